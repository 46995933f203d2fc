/*
 * Fills a Vector of Emi from the nested SoapObject children of a ksoap2 response and lets ksoap2
 * read it back via KvmSerializable. The SoapObject constructor is the only place that reads SOAP
 * data. Index-based getters then expose the stored Emi objects, each described by the same name
 * and type.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.Emi;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

//This class Extends Vector and Implements the KvmSerializable Interface, This class makes easy to Map 1 to 1 with the Webservice Vector
public class VectorreEmi extends Vector<Emi> implements KvmSerializable
{
	  /**
	   * Serialization version id; keeping it fixed keeps older serialized instances readable.
	   */
	  private static final long serialVersionUID = 7101908613608364310L;
	  
      public VectorreEmi()
      {              
      }
      
      /**
       * Null input is tolerated and gives an empty Vector.
       */
      public VectorreEmi(SoapObject so)
      {
    	  if (so == null)
    		return;
    	  
    	  if (so != null)
          {
              int cnt = so.getPropertyCount();
              for (int i = 0; i < cnt; i++)
              {
            	  Object o = so.getProperty(i);
              	
                  // Only non-null children of class SoapObject are turned into Emi; other children
                  // are dropped. Example: children [SoapObject, SoapObject, primitive] give size
                  // 2, in the same order.
                  if (o != null && o.getClass().equals(SoapObject.class))
                  {
                      SoapObject so2 = (SoapObject)so.getProperty(i);
                      Emi diffgram = new Emi(so2);
                      this.add(diffgram);
                  }
                  
                }
          }
            
      }

	/**
	 * Indices must lie in 0..size()-1; Vector.get throws otherwise.
	 */
	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	/**
	 * Reports size(), keeping it consistent with getProperty's valid range.
	 */
	@Override
	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * Neither index nor properties affects the result; every slot is named Emi with type
	 * Emi.class.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		info.name = "Emi";
        info.type = Emi.class;
		
	}

	/**
	 * Intentionally empty, so assigned values are lost.
	 */
	@Override
	public void setProperty(int index, Object value) {
		   // NOP
	}
}
