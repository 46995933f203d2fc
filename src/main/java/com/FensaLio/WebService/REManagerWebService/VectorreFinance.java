/*
 * Turns a ksoap2 SoapObject containing nested records into a Vector of Finance and exposes it via
 * KvmSerializable. The SoapObject constructor iterates the children and keeps only nested objects.
 * The getters then mirror Vector access, and one fixed name and type describe all entries.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.Finance;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorreFinance extends Vector<Finance> implements KvmSerializable
{
	  /**
	   * Version id for Java serialization of this Vector subclass.
	   */
	  private static final long serialVersionUID = -2846376353734392237L;
	  
      public VectorreFinance()
      {              
      }
      
      /**
       * Returns early on null, giving an empty list.
       */
      public VectorreFinance(SoapObject so)
      {
    	  if (so == null)
    		return;
    	  
    	  if (so != null)
          {
              int cnt = so.getPropertyCount();
              for (int i = 0; i < cnt; i++)
              {
            	  Object o = so.getProperty(i);
              	
                  // Each qualifying child becomes one Finance, in source order. A child that is
                  // null or not exactly a SoapObject adds nothing, so 4 children with 1 primitive
                  // give size 3.
                  if (o != null && o.getClass().equals(SoapObject.class))
                  {
                      SoapObject so2 = (SoapObject)so.getProperty(i);
                      Finance diffgram = new Finance(so2);
                      this.add(diffgram);
                  }
                  
                }
          }
            
      }

	/**
	 * Relies on Vector.get, which throws for an index outside 0..size()-1.
	 */
	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	/**
	 * The count is size(), kept in step with getProperty.
	 */
	@Override
	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * Index-independent: all entries share the name Finance and type Finance.class.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		info.name = "Finance";
        info.type = Finance.class;
		
	}

	/**
	 * Ignores its arguments, so assignments have no effect on the list.
	 */
	@Override
	public void setProperty(int index, Object value) {
		   // NOP
	}
}
