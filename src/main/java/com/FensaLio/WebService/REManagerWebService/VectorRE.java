/*
 * Fills a Vector of RE items from the child SoapObjects of one ksoap2 response and offers that
 * Vector back to ksoap2 as an indexed list. The constructor converts each child in order. The
 * getters then read straight from the Vector: its size is the count, its items are the properties
 * by position, and every entry has the same name and class.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.RE;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * A list of RE items that ksoap2 can read and write as one property.
 */
public class VectorRE extends Vector<RE> implements KvmSerializable {

    private static final long serialVersionUID = -821763780228348770L;

    public VectorRE() {
    }

    public VectorRE(SoapObject soapObject) {

        // A null response leaves the list empty.
        if (soapObject == null)
            return;
        int propertyCount = soapObject.getPropertyCount();

        for (int i = 0; i < propertyCount; i++) {
            Object obj = soapObject.getProperty(i);

            // Only children whose class is exactly SoapObject are kept; plain values and nulls are
            // skipped.
            if (obj != null && obj.getClass().equals(SoapObject.class)) {
                // Because skipped children leave no gap, the list can be shorter than the
                // SoapObject's property count.
                this.add(new RE((SoapObject) obj));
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
        info.name = "RE";
        info.type = RE.class;
    }

    /**
     * Ignores its arguments, so nothing is stored through this path.
     */
    public void setProperty(int index, Object value) {
    }
}
