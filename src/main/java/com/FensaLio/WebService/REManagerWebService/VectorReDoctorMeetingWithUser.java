/*
 * Turns the child SoapObjects of one ksoap2 response into REDoctorMeetingWithUser items and keeps
 * them in this Vector, which ksoap2 can then read back as a list. The constructor converts each
 * child in order. getPropertyCount returns the Vector's size, getProperty returns the item at an
 * index, and getPropertyInfo gives every index the same name and class.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.REDoctorMeetingWithUser;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * A list of REDoctorMeetingWithUser items that ksoap2 can read and write as one property.
 */
public class VectorReDoctorMeetingWithUser extends Vector<REDoctorMeetingWithUser> implements KvmSerializable {

    private static final long serialVersionUID = -4372627801677899121L;

    public VectorReDoctorMeetingWithUser() {
    }

    public VectorReDoctorMeetingWithUser(SoapObject soapObject) {

        // A null response leaves the list empty.
        if (soapObject == null)
            return;
        int propertyCount = soapObject.getPropertyCount();

        for (int i = 0; i < propertyCount; i++) {
            Object obj = soapObject.getProperty(i);

            // Only children whose class is exactly SoapObject are kept; plain values and nulls are
            // skipped.
            if (obj != null && obj.getClass().equals(SoapObject.class)) {
                // Each child is parsed by its own constructor, so an exception from that parsing
                // stops the loop and no list is returned.
                this.add(new REDoctorMeetingWithUser((SoapObject) obj));
            }
        }
    }

    public Object getProperty(int index) {
        // An index of size or more throws ArrayIndexOutOfBoundsException from Vector.get.
        return this.get(index);
    }

    public int getPropertyCount() {
        return this.size();
    }

    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
            PropertyInfo info) {
        // Every index gets the same name and type.
        info.name = "REDoctorMeetingWithUser";
        info.type = REDoctorMeetingWithUser.class;
    }

    /**
     * A no-op; the list changes only through the constructor or Vector's own methods.
     */
    public void setProperty(int index, Object value) {
    }
}
