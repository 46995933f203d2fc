/*
 * Reads a list of EnrolmentByReDTO records from a ksoap2 SoapObject into this Vector and exposes
 * the list to ksoap2 through KvmSerializable. The constructor converts the children one by one in
 * their given order. The three getters then work on the Vector itself: its size is the property
 * count, its items are the properties, and every position shares one name and class.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.EnrolmentByReDTO;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * A list of EnrolmentByReDTO items that ksoap2 can read and write as one property.
 */
public class VectorEnrolmentByReDTO extends Vector<EnrolmentByReDTO> implements KvmSerializable {

    private static final long serialVersionUID = 7408142916441925933L;

    public VectorEnrolmentByReDTO() {
    }

    public VectorEnrolmentByReDTO(SoapObject soapObject) {

        // A null response leaves the list empty.
        if (soapObject == null)
            return;
        int propertyCount = soapObject.getPropertyCount();

        for (int i = 0; i < propertyCount; i++) {
            Object obj = soapObject.getProperty(i);

            // Only children whose class is exactly SoapObject are kept; plain values and nulls are
            // skipped.
            if (obj != null && obj.getClass().equals(SoapObject.class)) {
                // Positions shift when a child is skipped, so item i need not come from child i.
                this.add(new EnrolmentByReDTO((SoapObject) obj));
            }
        }
    }

    public Object getProperty(int index) {
        // Backed by Vector.get, so an index of size or more throws ArrayIndexOutOfBoundsException.
        return this.get(index);
    }

    public int getPropertyCount() {
        return this.size();
    }

    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
            PropertyInfo info) {
        // Every index gets the same name and type.
        info.name = "EnrolmentByReDTO";
        info.type = EnrolmentByReDTO.class;
    }

    /**
     * Empty, so values set through this method are dropped.
     */
    public void setProperty(int index, Object value) {
    }
}
