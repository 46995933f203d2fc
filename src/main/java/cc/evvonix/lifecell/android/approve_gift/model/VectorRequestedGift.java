/*
 * Holds a list of requested gifts parsed from a SOAP reply and exposes it to ksoap2 as a
 * KvmSerializable whose properties are the list's elements by index.
 */
package cc.evvonix.lifecell.android.approve_gift.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorRequestedGift extends Vector<RequestedGiftDTO> implements KvmSerializable {

    public VectorRequestedGift(){}

    public VectorRequestedGift(SoapObject soapObject){
        if (soapObject==null)
            return;
        if (soapObject!=null){
            int size=soapObject.getPropertyCount();
            for (int i=0;i<size;i++){
                Object object=soapObject.getProperty(i);
                // Only children of exact class SoapObject become RequestedGiftDTO entries;
                // primitives and nulls are skipped, and the reply's order is kept.
                if(object!=null && object.getClass().equals(SoapObject.class)){
                    SoapObject j=(SoapObject)soapObject.getProperty(i);
                    this.add(new RequestedGiftDTO(j));
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Valid indexes run from 0 to getPropertyCount() minus one; an index out of range throws
        // from Vector.get.
        return this.get(index);
    }

    @Override
    public int getPropertyCount() {
        return  this.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

        info.name="DispatchBy";
        info.type = GiftDTO.class;
    }

    @Override
    public void setProperty(int index, Object value) {

    }
}
