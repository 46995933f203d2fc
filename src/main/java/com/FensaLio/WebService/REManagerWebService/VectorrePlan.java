/*
 * Turns a ksoap2 SoapObject of nested records into a Vector of Plan and exposes it through
 * KvmSerializable. The SoapObject constructor loads the children once. After that, the getters
 * read elements by index, and one name and type describe every entry.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.Plan;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorrePlan extends Vector<Plan> implements KvmSerializable
{
	  /**
	   * Java serialization version id for this class.
	   */
	  private static final long serialVersionUID = -5906132256201339883L;
	  
      public VectorrePlan()
      {              
      }
      
      /**
       * On null the list is left empty.
       */
      public VectorrePlan(SoapObject so)
      {
    	  if (so == null)
    		return;
    	  
    	  if (so != null)
          {
              int cnt = so.getPropertyCount();
              for (int i = 0; i < cnt; i++)
              {
            	  Object o = so.getProperty(i);
              	
                  // Each non-null child of exact class SoapObject becomes one Plan, and other
                  // children are skipped. Example: four children with one primitive give three
                  // Plans, in source order.
                  if (o != null && o.getClass().equals(SoapObject.class))
                  {
                      SoapObject so2 = (SoapObject)so.getProperty(i);
                      Plan diffgram = new Plan(so2);
                      this.add(diffgram);
                  }
                  
                }
          }
            
      }

	/**
	 * Vector.get underneath, so an out-of-range index throws.
	 */
	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	/**
	 * Equal to size().
	 */
	@Override
	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * Same metadata at every index: name Plan, type Plan.class.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		info.name = "Plan";
        info.type = Plan.class;
		
	}

	/**
	 * No-op; assigned values are never stored.
	 */
	@Override
	public void setProperty(int index, Object value) {
		   // NOP
	}
}
