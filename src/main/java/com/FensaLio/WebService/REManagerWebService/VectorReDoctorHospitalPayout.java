/*
 * Gathers ReDoctorHospitalPayout items from the child SoapObjects of a ksoap2 response into this
 * Vector and presents the Vector to ksoap2 as an indexed list. The constructor turns the children
 * into items in order. getPropertyCount and getProperty then give the size and the item at each
 * position, and getPropertyInfo labels every position with one name and class.
 */
package com.FensaLio.WebService.REManagerWebService;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * A list of ReDoctorHospitalPayout items that ksoap2 can read and write as one property.
 */
public class VectorReDoctorHospitalPayout extends Vector<ReDoctorHospitalPayout> implements KvmSerializable {

    private static final long serialVersionUID = -3015855823227600964L;

    public VectorReDoctorHospitalPayout() {
    }

    public VectorReDoctorHospitalPayout(SoapObject soapObject) {

        // A null response leaves the list empty.
        if (soapObject == null)
            return;
        int propertyCount = soapObject.getPropertyCount();

        for (int i = 0; i < propertyCount; i++) {
            Object obj = soapObject.getProperty(i);

            // Only children whose class is exactly SoapObject are kept; plain values and nulls are
            // skipped.
            if (obj != null && obj.getClass().equals(SoapObject.class)) {
                // Only the order of the kept children is preserved; a skipped child moves every
                // later item down one position.
                this.add(new ReDoctorHospitalPayout((SoapObject) obj));
            }
        }
    }

    public Object getProperty(int index) {
        // Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size minus
        // one.
        return this.get(index);
    }

    public int getPropertyCount() {
        return this.size();
    }

    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
            PropertyInfo info) {
        // Every index gets the same name and type.
        info.name = "ReDoctorHospitalPayout";
        info.type = ReDoctorHospitalPayout.class;
    }

    /**
     * Empty, so a value passed here has no effect on the list.
     */
    public void setProperty(int index, Object value) {
    }
}
