/*
 * Gathers REManagerUpcomingPayment entries from a SOAP response and presents them to ksoap2 as an
 * indexed property list whose entries all carry the same element name and type.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.REManagerUpcomingPayment;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorreUpcomingPayment extends Vector<REManagerUpcomingPayment> implements KvmSerializable {

    private static final long serialVersionUID = -846741858437688255L;

    public VectorreUpcomingPayment() {
    }

    public VectorreUpcomingPayment(SoapObject soapObject) {

        // A null response returns early, leaving an empty list.
        if (soapObject == null)
            return;
        if (soapObject != null) {
            int propertyCount = soapObject.getPropertyCount();

            for (int i = 0; i < propertyCount; i++) {
                Object obj = soapObject.getProperty(i);

                // Only children whose class equals SoapObject are converted; for example, a
                // response of four properties holding one string yields three entries.
                if (obj != null && obj.getClass().equals(SoapObject.class)) {
                    SoapObject child = (SoapObject) soapObject.getProperty(i);
                    this.add(new REManagerUpcomingPayment(child));

                }
            }
        }
    }

    /**
     * Positions follow the kept entries, not the response's original child indexes.
     */
    public Object getProperty(int index) {
        return this.get(index);
    }

    public int getPropertyCount() {
        return this.size();
    }

    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
            PropertyInfo info) {
        info.name = "REManagerUpcomingPayment";
        info.type = REManagerUpcomingPayment.class;

    }

    public void setProperty(int index, Object value) {
    }
}
