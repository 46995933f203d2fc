/*
 * Maps each nested object in a SOAP response to a VendorMap and keeps the results in list order,
 * exposing them to ksoap2 as properties counted and indexed by the Vector itself.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.VendorMap;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorreVendorMap extends Vector<VendorMap> implements KvmSerializable {

    private static final long serialVersionUID = -1441255851885311013L;

    public VectorreVendorMap() {
    }

    public VectorreVendorMap(SoapObject soapObject) {

        // A null input yields an empty list.
        if (soapObject == null)
            return;
        if (soapObject != null) {
            int propertyCount = soapObject.getPropertyCount();

            for (int i = 0; i < propertyCount; i++) {
                Object obj = soapObject.getProperty(i);

                // The exact class match means a SoapObject subclass child would also be skipped,
                // along with nulls and primitive values.
                if (obj != null && obj.getClass().equals(SoapObject.class)) {
                    SoapObject child = (SoapObject) soapObject.getProperty(i);
                    this.add(new VendorMap(child));

                }
            }
        }
    }

    /**
     * An index outside the list throws from Vector.get.
     */
    public Object getProperty(int index) {
        return this.get(index);
    }

    public int getPropertyCount() {
        return this.size();
    }

    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
            PropertyInfo info) {
        info.name = "VendorMap";
        info.type = VendorMap.class;

    }

    public void setProperty(int index, Object value) {
    }
}
