/*
 * Converts the child objects of a ksoap2 SoapObject into ApprovalDynamicDiscount elements held in
 * this Vector, and serves them back through the KvmSerializable methods. Construction from a
 * SoapObject is the only step that reads SOAP data. getProperty and getPropertyCount mirror the
 * Vector's get and size, while getPropertyInfo describes every slot identically.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.ApprovalDynamicDiscount;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorreApprovalDynamicDiscount extends Vector<ApprovalDynamicDiscount> implements KvmSerializable
{
	  /**
	   * Version id for Java serialization of this Vector subclass; instances written with another
	   * value fail to deserialize.
	   */
	  private static final long serialVersionUID = -846741858437688255L;
	  
      public VectorreApprovalDynamicDiscount()
      {              
      }
      
      /**
       * A null argument yields an empty list instead of an exception.
       */
      public VectorreApprovalDynamicDiscount(SoapObject so)
      {
    	  if (so == null)
    		return;
    	  
    	  if (so != null)
          {
              int cnt = so.getPropertyCount();
              for (int i = 0; i < cnt; i++)
              {
            	  Object o = so.getProperty(i);
              	
                  // The exact-class test lets only nested SoapObject children through, each
                  // wrapped by the ApprovalDynamicDiscount constructor. For children [object,
                  // primitive, object], two elements are added, keeping their order.
                  if (o != null && o.getClass().equals(SoapObject.class))
                  {
                      SoapObject so2 = (SoapObject)so.getProperty(i);
                      ApprovalDynamicDiscount diffgram = new ApprovalDynamicDiscount(so2);
                      this.add(diffgram);
                  }
                  
                }
          }
            
      }

	/**
	 * Delegates to Vector.get, so indices run 0..size()-1 and anything else throws.
	 */
	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	/**
	 * Reports the current element count, including elements added later through Vector methods.
	 */
	@Override
	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * The index is not consulted; each position gets the name ApprovalDynamicDiscount and that
	 * class as its type.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		info.name = "ApprovalDynamicDiscount";
        info.type = ApprovalDynamicDiscount.class;
		
	}

	/**
	 * Does nothing, so ksoap2 cannot fill this list through this method.
	 */
	@Override
	public void setProperty(int index, Object value) {
		   // NOP
	}
}
