/*
 * Decodes a SOAP response into a list of Storage records and reports that list to ksoap2 as
 * indexed properties, one property per stored element.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.Storage;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorreStorage extends Vector<Storage> implements KvmSerializable {

    private static final long serialVersionUID = 6735788343027825178L;

    public VectorreStorage() {
    }

    public VectorreStorage(SoapObject soapObject) {

        if (soapObject == null)
            return;
        if (soapObject != null) {
            int propertyCount = soapObject.getPropertyCount();

            // Each child index is visited once; a response with zero properties produces an empty
            // list.
            for (int i = 0; i < propertyCount; i++) {
                Object obj = soapObject.getProperty(i);

                // A child must be exactly a SoapObject to become a Storage; any other value is
                // passed over silently.
                if (obj != null && obj.getClass().equals(SoapObject.class)) {
                    SoapObject child = (SoapObject) soapObject.getProperty(i);
                    this.add(new Storage(child));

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
     * Name and type are fixed for all indexes, so the index argument is unused.
     */
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
            PropertyInfo info) {
        info.name = "Storage";
        info.type = Storage.class;

    }

    public void setProperty(int index, Object value) {
    }
}
