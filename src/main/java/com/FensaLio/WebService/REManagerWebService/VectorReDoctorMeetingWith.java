/*
 * Fills this Vector with REDoctorMeetingWith items parsed from the child SoapObjects of a ksoap2
 * response, and lets ksoap2 read the Vector back as a list. The constructor converts the children
 * one by one and keeps their order. getPropertyCount and getProperty read the Vector's size and
 * its items by index, and getPropertyInfo returns one fixed name and class for all of them.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.REDoctorMeetingWith;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * A list of REDoctorMeetingWith items that ksoap2 can read and write as one property.
 */
public class VectorReDoctorMeetingWith extends Vector<REDoctorMeetingWith> implements KvmSerializable {

    private static final long serialVersionUID = -8375401781902674751L;

    public VectorReDoctorMeetingWith() {
    }

    public VectorReDoctorMeetingWith(SoapObject soapObject) {

        // A null response leaves the list empty.
        if (soapObject == null)
            return;
        int propertyCount = soapObject.getPropertyCount();

        for (int i = 0; i < propertyCount; i++) {
            Object obj = soapObject.getProperty(i);

            // Only children whose class is exactly SoapObject are kept; plain values and nulls are
            // skipped.
            if (obj != null && obj.getClass().equals(SoapObject.class)) {
                // Skipped children leave no gap, so the item count can be below the SoapObject's
                // property count.
                this.add(new REDoctorMeetingWith((SoapObject) obj));
            }
        }
    }

    public Object getProperty(int index) {
        // Vector.get throws ArrayIndexOutOfBoundsException when the index is outside the list.
        return this.get(index);
    }

    public int getPropertyCount() {
        return this.size();
    }

    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
            PropertyInfo info) {
        // Every index gets the same name and type.
        info.name = "REDoctorMeetingWith";
        info.type = REDoctorMeetingWith.class;
    }

    /**
     * Ignores the index and the value, so nothing is written through this setter.
     */
    public void setProperty(int index, Object value) {
    }
}
