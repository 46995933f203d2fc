/*
 * Holds a list of SamplePickupBy records in the shape ksoap2 serializes: the SoapObject
 * constructor fills it from a response, and the KvmSerializable getters expose each element by its
 * list position.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.SamplePickupBy;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorreSamplePickupBy extends Vector<SamplePickupBy> implements KvmSerializable {

    private static final long serialVersionUID = -6148161050627476315L;

    public VectorreSamplePickupBy() {
    }

    public VectorreSamplePickupBy(SoapObject soapObject) {

        if (soapObject == null)
            return;
        if (soapObject != null) {
            int propertyCount = soapObject.getPropertyCount();

            for (int i = 0; i < propertyCount; i++) {
                Object obj = soapObject.getProperty(i);

                // The exact class test skips nulls, primitive values and any SoapObject subclass,
                // so a parent with three children, one of them a primitive, yields two elements.
                if (obj != null && obj.getClass().equals(SoapObject.class)) {
                    SoapObject child = (SoapObject) soapObject.getProperty(i);
                    this.add(new SamplePickupBy(child));

                }
            }
        }
    }

    public Object getProperty(int index) {
        return this.get(index);
    }

    public int getPropertyCount() {
        return this.size();
    }

    /**
     * The index is ignored because every element is described with the same name and type.
     */
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
            PropertyInfo info) {
        info.name = "SamplePickupBy";
        info.type = SamplePickupBy.class;

    }

    public void setProperty(int index, Object value) {
    }
}
