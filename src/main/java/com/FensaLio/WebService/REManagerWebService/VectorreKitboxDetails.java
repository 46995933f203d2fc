/*
 * Reads the nested SoapObject children of a ksoap2 response into KitboxDispatchDetails elements of
 * this Vector and exposes them through KvmSerializable. All parsing happens in the SoapObject
 * constructor. Afterwards, getProperty and getPropertyCount follow the Vector's contents, and
 * getPropertyInfo gives every element the same description.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.KitboxDispatchDetails;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

//This class Extends Vector and Implements the KvmSerializable Interface, This class makes easy to Map 1 to 1 with the Webservice Vector
public class VectorreKitboxDetails extends Vector<KitboxDispatchDetails> implements KvmSerializable
{
	  /**
	   * Java serialization version id; it must remain stable for stored instances to deserialize.
	   */
	  private static final long serialVersionUID = 6735788343027825178L;
	  
      public VectorreKitboxDetails()
      {              
      }
      
      /**
       * Null input leaves the list empty without throwing.
       */
      public VectorreKitboxDetails(SoapObject so)
      {
    	  if (so == null)
    		return;
    	  
    	  if (so != null)
          {
              int cnt = so.getPropertyCount();
              for (int i = 0; i < cnt; i++)
              {
            	  Object o = so.getProperty(i);
              	
                  // The exact class comparison skips nulls, primitive values and SoapObject
                  // subclasses. For example, children [object, null, object, primitive] produce
                  // two KitboxDispatchDetails.
                  if (o != null && o.getClass().equals(SoapObject.class))
                  {
                      SoapObject so2 = (SoapObject)so.getProperty(i);
                      KitboxDispatchDetails diffgram = new KitboxDispatchDetails(so2);
                      this.add(diffgram);
                  }
                  
                }
          }
            
      }

	/**
	 * Index goes directly to Vector.get; any value outside 0..size()-1 raises
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	/**
	 * Reports size(), which defines the valid index range for getProperty.
	 */
	@Override
	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * Every index reports name KitboxDispatchDetails and type KitboxDispatchDetails.class; the
	 * index and properties arguments are unused.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		info.name = "KitboxDispatchDetails";
        info.type = KitboxDispatchDetails.class;
		
	}

	/**
	 * Empty, so values passed in never change the list.
	 */
	@Override
	public void setProperty(int index, Object value) {
		   // NOP
	}
}
