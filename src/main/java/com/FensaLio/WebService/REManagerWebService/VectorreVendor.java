/*
 * Builds a Vendor list from a SOAP response and exposes it to ksoap2 by index, so ksoap2 can
 * serialize it back as a sequence of Vendor elements.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.Vendor;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorreVendor extends Vector<Vendor> implements KvmSerializable {

    private static final long serialVersionUID = 6128279801039655774L;

    public VectorreVendor() {
    }

    public VectorreVendor(SoapObject soapObject) {

        if (soapObject == null)
            return;
        if (soapObject != null) {
            int propertyCount = soapObject.getPropertyCount();

            for (int i = 0; i < propertyCount; i++) {
                Object obj = soapObject.getProperty(i);

                // Nulls and non-SoapObject values such as plain strings are left out, so the list
                // can be shorter than the response's child count.
                if (obj != null && obj.getClass().equals(SoapObject.class)) {
                    SoapObject child = (SoapObject) soapObject.getProperty(i);
                    this.add(new Vendor(child));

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

    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
            PropertyInfo info) {
        // Every index reports this same name and type, matching the single element type of the
        // list.
        info.name = "Vendor";
        info.type = Vendor.class;

    }

    public void setProperty(int index, Object value) {
    }
}
