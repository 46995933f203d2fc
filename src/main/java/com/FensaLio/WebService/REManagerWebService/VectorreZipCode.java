/*
 * Fills a ZipCode list from the complex children of a SOAP response and lets ksoap2 read it back
 * element by element via the KvmSerializable methods.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.ZipCode;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorreZipCode extends Vector<ZipCode> implements KvmSerializable {

    private static final long serialVersionUID = 7032215878552448097L;

    public VectorreZipCode() {
    }

    public VectorreZipCode(SoapObject soapObject) {

        if (soapObject == null)
            return;
        if (soapObject != null) {
            int propertyCount = soapObject.getPropertyCount();

            // Reading the count once up front bounds the loop to the response's children; an empty
            // response adds nothing.
            for (int i = 0; i < propertyCount; i++) {
                Object obj = soapObject.getProperty(i);

                // Only exact SoapObject children become ZipCode entries, so two nested objects and
                // one primitive give a size of two.
                if (obj != null && obj.getClass().equals(SoapObject.class)) {
                    SoapObject child = (SoapObject) soapObject.getProperty(i);
                    this.add(new ZipCode(child));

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
        // The index is not consulted; all entries share this name and type.
        info.name = "ZipCode";
        info.type = ZipCode.class;

    }

    public void setProperty(int index, Object value) {
    }
}
