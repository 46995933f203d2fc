/*
 * Builds a Vector of REManagerDoctorHospitalConfirmation from a ksoap2 SoapObject and exposes that
 * Vector back to ksoap2 through KvmSerializable. The SoapObject constructor fills the list once.
 * After that, getProperty, getPropertyCount and getPropertyInfo read it by index, and setProperty
 * drops whatever it is given.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.REManagerDoctorHospitalConfirmation;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorreApprovalDrHsCombination extends Vector<REManagerDoctorHospitalConfirmation> implements KvmSerializable
{
	  /**
	   * Java serialization version id; changing it makes previously serialized instances
	   * unreadable.
	   */
	  private static final long serialVersionUID = -846741858437688255L;
	  
      public VectorreApprovalDrHsCombination()
      {              
      }
      
      /**
       * A null SoapObject returns at once and leaves the list empty.
       */
      public VectorreApprovalDrHsCombination(SoapObject so)
      {
    	  if (so == null)
    		return;
    	  
    	  if (so != null)
          {
              int cnt = so.getPropertyCount();
              for (int i = 0; i < cnt; i++)
              {
            	  Object o = so.getProperty(i);
              	
                  // Only children whose runtime class is exactly SoapObject become elements.
                  // Nulls, primitive values and SoapObject subclasses are skipped, so five
                  // children with two primitives give a size of 3, in source order.
                  if (o != null && o.getClass().equals(SoapObject.class))
                  {
                      SoapObject so2 = (SoapObject)so.getProperty(i);
                      REManagerDoctorHospitalConfirmation diffgram = new REManagerDoctorHospitalConfirmation(so2);
                      this.add(diffgram);
                  }
                  
                }
          }
            
      }

	/**
	 * The index goes straight to Vector.get, so any value outside 0..size()-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	/**
	 * Equal to size(), which bounds the indices callers may use in getProperty.
	 */
	@Override
	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * Ignores index and the properties table, so every element reports the same name and type.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		info.name = "REManagerDoctorHospitalConfirmation";
        info.type = REManagerDoctorHospitalConfirmation.class;
		
	}

	/**
	 * Incoming values are discarded, so the contents change only through the SoapObject
	 * constructor or inherited Vector methods.
	 */
	@Override
	public void setProperty(int index, Object value) {
		   // NOP
	}
}
