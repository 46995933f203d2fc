/*
 * Collects PlanType objects parsed from the nested SoapObject children of a ksoap2 response into
 * this Vector, exposing them through KvmSerializable. Reading SOAP data happens only in the
 * SoapObject constructor. The getters then reflect the Vector's contents, and every index is
 * described by one fixed name and type.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.PlanType;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorrePlanType extends Vector<PlanType> implements KvmSerializable
{
	  /**
	   * Serialization version id; changing it breaks deserialization of stored instances.
	   */
	  private static final long serialVersionUID = -6148161050627476315L;
	  
      public VectorrePlanType()
      {              
      }
      
      /**
       * A null SoapObject leaves the Vector empty.
       */
      public VectorrePlanType(SoapObject so)
      {
    	  if (so == null)
    		return;
    	  
    	  if (so != null)
          {
              int cnt = so.getPropertyCount();
              for (int i = 0; i < cnt; i++)
              {
            	  Object o = so.getProperty(i);
              	
                  // Only non-null children whose class equals SoapObject are converted, so
                  // primitive entries are dropped. Children [primitive, object, object] give two
                  // PlanType elements.
                  if (o != null && o.getClass().equals(SoapObject.class))
                  {
                      SoapObject so2 = (SoapObject)so.getProperty(i);
                      PlanType diffgram = new PlanType(so2);
                      this.add(diffgram);
                  }
                  
                }
          }
            
      }

	/**
	 * Passes the index to Vector.get, which throws outside 0..size()-1.
	 */
	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	/**
	 * Reports size(), consistent with the valid index range of getProperty.
	 */
	@Override
	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * Index-independent: all entries are named PlanType with type PlanType.class.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		info.name = "PlanType";
        info.type = PlanType.class;
		
	}

	/**
	 * Values are ignored, so this method cannot populate the list.
	 */
	@Override
	public void setProperty(int index, Object value) {
		   // NOP
	}
}
