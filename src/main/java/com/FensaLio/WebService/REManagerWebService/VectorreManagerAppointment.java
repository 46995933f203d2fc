/*
 * Fills this Vector with ReManagerAppointment objects parsed from the nested children of a ksoap2
 * SoapObject, and offers them back through KvmSerializable. The SoapObject constructor is the
 * single loading step. The other methods read by index and report one name and type for all
 * elements.
 */
package com.FensaLio.WebService.REManagerWebService;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorreManagerAppointment extends Vector<ReManagerAppointment> implements KvmSerializable
{
	  /**
	   * Java serialization version id.
	   */
	  private static final long serialVersionUID = 8478118700839946697L;
	  
      public VectorreManagerAppointment()
      {              
      }
      
      /**
       * For null the constructor exits at once, leaving the list empty.
       */
      public VectorreManagerAppointment(SoapObject so)
      {
    	  if (so == null)
    		return;
    	  
    	  if (so != null)
          {
              int cnt = so.getPropertyCount();
              for (int i = 0; i < cnt; i++)
              {
            	  Object o = so.getProperty(i);
              	
                  // Only children of exact class SoapObject are passed to the ReManagerAppointment
                  // constructor, and the rest are skipped. Three children including one primitive
                  // give two appointments, in order.
                  if (o != null && o.getClass().equals(SoapObject.class))
                  {
                      SoapObject so2 = (SoapObject)so.getProperty(i);
                      ReManagerAppointment diffgram = new ReManagerAppointment(so2);
                      this.add(diffgram);
                  }
                  
                }
          }
            
      }

	/**
	 * Uses Vector.get; an index outside 0..size()-1 throws.
	 */
	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	/**
	 * Mirrors size().
	 */
	@Override
	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * The name is the literal reManagerAppointment, separate from the class name, and it is the
	 * same for every index.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		info.name = "reManagerAppointment";
        info.type = ReManagerAppointment.class;
		
	}

	/**
	 * No-op; values assigned here are dropped.
	 */
	@Override
	public void setProperty(int index, Object value) {
		   // NOP
	}
}
