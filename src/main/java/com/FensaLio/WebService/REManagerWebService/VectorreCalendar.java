/*
 * Collects ReCalendar objects parsed from the nested children of a ksoap2 SoapObject and exposes
 * the collection through KvmSerializable. Filling happens only in the SoapObject constructor. The
 * remaining methods read the Vector by index and describe every element with one name and type.
 */
package com.FensaLio.WebService.REManagerWebService;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorreCalendar extends Vector<ReCalendar> implements KvmSerializable
{
	  /**
	   * Java serialization version id for this class.
	   */
	  private static final long serialVersionUID = 6476704978609794436L;
	  
      public VectorreCalendar()
      {              
      }
      
      /**
       * With null input the constructor returns immediately and the Vector stays empty.
       */
      public VectorreCalendar(SoapObject so)
      {
    	  if (so == null)
    		return;
    	  
    	  if (so != null)
          {
              int cnt = so.getPropertyCount();
              for (int i = 0; i < cnt; i++)
              {
            	  Object o = so.getProperty(i);
              	
                  // Children that are not exactly SoapObject, such as nulls or primitive values,
                  // are skipped. So a SoapObject with two nested objects and one primitive
                  // produces two ReCalendar entries.
                  if (o != null && o.getClass().equals(SoapObject.class))
                  {
                      SoapObject so2 = (SoapObject)so.getProperty(i);
                      ReCalendar diffgram = new ReCalendar(so2);
                      this.add(diffgram);
                  }
                  
                }
          }
            
      }

	/**
	 * Plain Vector.get; an out-of-range index throws.
	 */
	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	/**
	 * Always equal to size().
	 */
	@Override
	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * The element name is the literal reCalendar, set apart from the class name, so renaming
	 * ReCalendar leaves it unchanged.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		info.name = "reCalendar";
        info.type = ReCalendar.class;
		
	}

	/**
	 * No-op; the list cannot be filled through this method.
	 */
	@Override
	public void setProperty(int index, Object value) {
		   // NOP
	}
}
