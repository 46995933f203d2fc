/*
 * Builds a list of LeadSource from a ksoap2 SoapObject whose children are nested objects, and
 * presents that list to ksoap2 through KvmSerializable. Only the SoapObject constructor reads SOAP
 * input. The getters then expose elements by position, all sharing one property name and type.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.LeadSource;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

//This class Extends Vector and Implements the KvmSerializable Interface, This class makes easy to Map 1 to 1 with the Webservice Vector
public class VectorreLeadSource extends Vector<LeadSource> implements KvmSerializable
{
	  /**
	   * Serialization version id of this class; changing it invalidates earlier serialized forms.
	   */
	  private static final long serialVersionUID = -7202107743037345447L;
	  
      public VectorreLeadSource()
      {              
      }
      
      /**
       * A null SoapObject produces an empty Vector.
       */
      public VectorreLeadSource(SoapObject so)
      {
    	  if (so == null)
    		return;
    	  
    	  if (so != null)
          {
              int cnt = so.getPropertyCount();
              for (int i = 0; i < cnt; i++)
              {
            	  Object o = so.getProperty(i);
              	
                  // Children are kept only if non-null and of class exactly SoapObject. Each kept
                  // child becomes a LeadSource in order, so children [object, primitive, object]
                  // produce a size of 2.
                  if (o != null && o.getClass().equals(SoapObject.class))
                  {
                      SoapObject so2 = (SoapObject)so.getProperty(i);
                      LeadSource diffgram = new LeadSource(so2);
                      this.add(diffgram);
                  }
                  
                }
          }
            
      }

	/**
	 * Wraps Vector.get, so indices outside 0..size()-1 throw.
	 */
	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	/**
	 * Equal to size(), so it stays in step with any Vector method that adds or removes entries.
	 */
	@Override
	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * The index is ignored; every element is named LeadSource with type LeadSource.class.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		info.name = "LeadSource";
        info.type = LeadSource.class;
		
	}

	/**
	 * Does nothing; this list cannot be set element by element from ksoap2.
	 */
	@Override
	public void setProperty(int index, Object value) {
		   // NOP
	}
}
