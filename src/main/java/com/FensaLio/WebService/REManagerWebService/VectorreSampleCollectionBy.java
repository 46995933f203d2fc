/*
 * Converts the nested children of a ksoap2 SoapObject into SampleCollectionBy objects held in this
 * Vector, and exposes them via KvmSerializable. The SoapObject constructor performs the single
 * load. The getters read by index, with one shared name and type for all elements.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.SampleCollectionBy;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorreSampleCollectionBy extends Vector<SampleCollectionBy> implements KvmSerializable
{
	  /**
	   * Java serialization version id; a different value makes older serialized instances fail to
	   * load.
	   */
	  private static final long serialVersionUID = -6148161050627476315L;
	  
      public VectorreSampleCollectionBy()
      {              
      }
      
      /**
       * Null input returns early and leaves the Vector empty.
       */
      public VectorreSampleCollectionBy(SoapObject so)
      {
    	  if (so == null)
    		return;
    	  
    	  if (so != null)
          {
              int cnt = so.getPropertyCount();
              for (int i = 0; i < cnt; i++)
              {
            	  Object o = so.getProperty(i);
              	
                  // Children that are null or not exactly SoapObject are skipped, and the rest
                  // become SampleCollectionBy in source order. Three children with one primitive
                  // give a size of 2.
                  if (o != null && o.getClass().equals(SoapObject.class))
                  {
                      SoapObject so2 = (SoapObject)so.getProperty(i);
                      SampleCollectionBy diffgram = new SampleCollectionBy(so2);
                      this.add(diffgram);
                  }
                  
                }
          }
            
      }

	/**
	 * Relies on Vector.get, so an index outside 0..size()-1 throws.
	 */
	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	/**
	 * Equal to size(), matching getProperty's valid range.
	 */
	@Override
	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * Ignores index; every slot reports name SampleCollectionBy and type SampleCollectionBy.class.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		info.name = "SampleCollectionBy";
        info.type = SampleCollectionBy.class;
		
	}

	/**
	 * No-op: values passed in are discarded and the list stays as it was.
	 */
	@Override
	public void setProperty(int index, Object value) {
		   // NOP
	}
}
