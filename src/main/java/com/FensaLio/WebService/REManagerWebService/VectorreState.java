/*
 * Collects State records decoded from a SOAP response and lets ksoap2 walk them back out through
 * KvmSerializable, where the property count and indexes match the list size and positions.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.State;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorreState extends Vector<State> implements KvmSerializable {

    private static final long serialVersionUID = 8086272390582682577L;

    public VectorreState() {
    }

    public VectorreState(SoapObject soapObject) {

        // A null response leaves the list empty rather than throwing.
        if (soapObject == null)
            return;
        if (soapObject != null) {
            int propertyCount = soapObject.getPropertyCount();

            for (int i = 0; i < propertyCount; i++) {
                Object obj = soapObject.getProperty(i);

                // Children are kept only when their class equals SoapObject, so simple values
                // between them are dropped and element order follows child order.
                if (obj != null && obj.getClass().equals(SoapObject.class)) {
                    SoapObject child = (SoapObject) soapObject.getProperty(i);
                    this.add(new State(child));

                }
            }
        }
    }

    /**
     * Indexes at or beyond size throw from Vector.get.
     */
    public Object getProperty(int index) {
        return this.get(index);
    }

    public int getPropertyCount() {
        return this.size();
    }

    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
            PropertyInfo info) {
        info.name = "State";
        info.type = State.class;

    }

    public void setProperty(int index, Object value) {
    }
}
