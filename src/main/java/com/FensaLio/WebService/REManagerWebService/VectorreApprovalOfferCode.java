/*
 * Wraps a ksoap2 SoapObject response as a Vector of ApprovalOfferCodes that also implements
 * KvmSerializable. The SoapObject constructor walks the children once and keeps the nested
 * objects. The KvmSerializable methods then present the stored elements by index under one fixed
 * name and type.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.ApprovalOfferCodes;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorreApprovalOfferCode extends Vector<ApprovalOfferCodes> implements KvmSerializable
{
	  /**
	   * Serialization version id; it must stay fixed for already-serialized instances to load.
	   */
	  private static final long serialVersionUID = -846741858437688255L;
	  
      public VectorreApprovalOfferCode()
      {              
      }
      
      /**
       * Passing null returns before the loop and leaves an empty list.
       */
      public VectorreApprovalOfferCode(SoapObject so)
      {
    	  if (so == null)
    		return;
    	  
    	  if (so != null)
          {
              int cnt = so.getPropertyCount();
              for (int i = 0; i < cnt; i++)
              {
            	  Object o = so.getProperty(i);
              	
                  // A child is converted only when it is non-null and its class equals SoapObject
                  // exactly. With four children of which one is null, the list ends with three
                  // ApprovalOfferCodes.
                  if (o != null && o.getClass().equals(SoapObject.class))
                  {
                      SoapObject so2 = (SoapObject)so.getProperty(i);
                      ApprovalOfferCodes diffgram = new ApprovalOfferCodes(so2);
                      this.add(diffgram);
                  }
                  
                }
          }
            
      }

	/**
	 * Returns the stored element; Vector.get throws ArrayIndexOutOfBoundsException for indices
	 * outside 0..size()-1.
	 */
	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	/**
	 * Tracks size(), so it matches whatever elements the Vector holds at call time.
	 */
	@Override
	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * Same metadata for all indices: name ApprovalOfferCodes, type ApprovalOfferCodes.class.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		info.name = "ApprovalOfferCodes";
        info.type = ApprovalOfferCodes.class;
		
	}

	/**
	 * Deliberately empty: values offered here never reach the list.
	 */
	@Override
	public void setProperty(int index, Object value) {
		   // NOP
	}
}
