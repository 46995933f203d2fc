/*
 * Parses a ksoap2 SoapObject's nested children into ReManagerUnverifiedVendor objects collected in
 * this Vector, which ksoap2 can also read back through KvmSerializable. Loading happens only in
 * the SoapObject constructor. getProperty and getPropertyCount then follow the Vector, and
 * getPropertyInfo labels every element the same way.
 */
package com.FensaLio.WebService.REManagerWebService;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

//This class Extends Vector and Implements the KvmSerializable Interface, This class makes easy to Map 1 to 1 with the Webservice Vector
public class VectorreManagerUnverifiedVendor extends Vector<ReManagerUnverifiedVendor> implements KvmSerializable
{
	  /**
	   * Serialization version id; it must stay unchanged for previously serialized instances to
	   * load.
	   */
	  private static final long serialVersionUID = 6128279801039655774L;
	  
      public VectorreManagerUnverifiedVendor()
      {              
      }
      
      /**
       * Passing null returns immediately with an empty Vector.
       */
      public VectorreManagerUnverifiedVendor(SoapObject so)
      {
    	  if (so == null)
    		return;
    	  
    	  if (so != null)
          {
              int cnt = so.getPropertyCount();
              for (int i = 0; i < cnt; i++)
              {
            	  Object o = so.getProperty(i);
              	
                  // The exact-class check means primitive values, nulls and SoapObject subclasses
                  // add nothing. For children [object, object, primitive], the list ends with two
                  // ReManagerUnverifiedVendor elements in that order.
                  if (o != null && o.getClass().equals(SoapObject.class))
                  {
                      SoapObject so2 = (SoapObject)so.getProperty(i);
                      ReManagerUnverifiedVendor diffgram = new ReManagerUnverifiedVendor(so2);
                      this.add(diffgram);
                  }
                  
                }
          }
            
      }

	/**
	 * Backed by Vector.get; indices outside 0..size()-1 throw ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	/**
	 * Returns size(), which sets the valid range for getProperty.
	 */
	@Override
	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * Ignores index and properties; every element gets name ReManagerUnverifiedVendor and type
	 * ReManagerUnverifiedVendor.class.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		info.name = "ReManagerUnverifiedVendor";
        info.type = ReManagerUnverifiedVendor.class;
		
	}

	/**
	 * Empty body, so calls leave the list unchanged.
	 */
	@Override
	public void setProperty(int index, Object value) {
		   // NOP
	}
}
