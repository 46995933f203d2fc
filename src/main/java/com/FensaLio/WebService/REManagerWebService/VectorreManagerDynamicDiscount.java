/*
 * Converts the nested SoapObject children of a ksoap2 SoapObject into ManagerDynamicDiscount
 * elements of this Vector and exposes them via KvmSerializable. The constructor does the one-time
 * load. The index-based getters follow the Vector's contents, and getPropertyInfo assigns the same
 * name and type to every index.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.ManagerDynamicDiscount;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorreManagerDynamicDiscount extends Vector<ManagerDynamicDiscount> implements KvmSerializable
{
	  /**
	   * Java serialization version id; instances stored under another value will not deserialize.
	   */
	  private static final long serialVersionUID = -846741858437688255L;
	  
      public VectorreManagerDynamicDiscount()
      {              
      }
      
      /**
       * Null input gives an empty list.
       */
      public VectorreManagerDynamicDiscount(SoapObject so)
      {
    	  if (so == null)
    		return;
    	  
    	  if (so != null)
          {
              int cnt = so.getPropertyCount();
              for (int i = 0; i < cnt; i++)
              {
            	  Object o = so.getProperty(i);
              	
                  // Non-null children whose class is exactly SoapObject each become a
                  // ManagerDynamicDiscount, and all others are ignored. So five children with two
                  // primitives give size 3.
                  if (o != null && o.getClass().equals(SoapObject.class))
                  {
                      SoapObject so2 = (SoapObject)so.getProperty(i);
                      ManagerDynamicDiscount diffgram = new ManagerDynamicDiscount(so2);
                      this.add(diffgram);
                  }
                  
                }
          }
            
      }

	/**
	 * Delegates to Vector.get, which throws outside 0..size()-1.
	 */
	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	/**
	 * Follows size(), so elements added later through Vector methods are counted too.
	 */
	@Override
	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * Every slot is named managerDynamicDiscount, a literal string kept separately from the class
	 * name, with type ManagerDynamicDiscount.class.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		info.name = "managerDynamicDiscount";
        info.type = ManagerDynamicDiscount.class;
		
	}

	/**
	 * Intentionally discards the value, so this method never alters the list.
	 */
	@Override
	public void setProperty(int index, Object value) {
		   // NOP
	}
}
