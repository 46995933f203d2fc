/*
 * Turns the complex children of a SOAP response into REManagerUpcomingEdd entries and hands them
 * back to ksoap2 through the KvmSerializable accessors, which read straight from the underlying
 * Vector.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.REManagerUpcomingEdd;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorreUpcomingEdd extends Vector<REManagerUpcomingEdd> implements KvmSerializable {

    private static final long serialVersionUID = -846741858437688255L;

    public VectorreUpcomingEdd() {
    }

    public VectorreUpcomingEdd(SoapObject soapObject) {

        // Without a response the list stays empty.
        if (soapObject == null)
            return;
        if (soapObject != null) {
            int propertyCount = soapObject.getPropertyCount();

            for (int i = 0; i < propertyCount; i++) {
                Object obj = soapObject.getProperty(i);

                // The check on the exact class skips null and primitive children, so only nested
                // objects reach the REManagerUpcomingEdd constructor.
                if (obj != null && obj.getClass().equals(SoapObject.class)) {
                    SoapObject child = (SoapObject) soapObject.getProperty(i);
                    this.add(new REManagerUpcomingEdd(child));

                }
            }
        }
    }

    public Object getProperty(int index) {
        return this.get(index);
    }

    /**
     * The count is the number of kept entries, which can be lower than the response's property
     * count.
     */
    public int getPropertyCount() {
        return this.size();
    }

    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
            PropertyInfo info) {
        info.name = "REManagerUpcomingEdd";
        info.type = REManagerUpcomingEdd.class;

    }

    public void setProperty(int index, Object value) {
    }
}
