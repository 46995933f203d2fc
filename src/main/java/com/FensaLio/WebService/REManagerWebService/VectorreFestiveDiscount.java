/*
 * Parses each nested SoapObject child of a ksoap2 SoapObject into a FestiveDiscountDTO and stores
 * it in this Vector, which ksoap2 can read back through KvmSerializable. The constructor loads the
 * data once. The getters expose elements by index, with one shared name and type for every
 * position.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.FestiveDiscountDTO;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorreFestiveDiscount extends Vector<FestiveDiscountDTO> implements KvmSerializable
{
	  /**
	   * Java serialization version id; altering it breaks reading instances stored under the old
	   * value.
	   */
	  private static final long serialVersionUID = -846741858437688255L;
	  
      public VectorreFestiveDiscount()
      {              
      }
      
      /**
       * A null argument leaves the Vector empty.
       */
      public VectorreFestiveDiscount(SoapObject so)
      {
    	  if (so == null)
    		return;
    	  
    	 
    	  int cnt = so.getPropertyCount();
          for (int i = 0; i < cnt; i++)
          {
        	  Object o = so.getProperty(i);
          	
              // The class must equal SoapObject exactly, so primitive children and subclasses are
              // ignored. Three children with one primitive yield two FestiveDiscountDTO elements.
              if (o != null && o.getClass().equals(SoapObject.class))
              {
                  SoapObject so2 = (SoapObject)so.getProperty(i);
                  FestiveDiscountDTO diffgram = new FestiveDiscountDTO(so2);
                  this.add(diffgram);
              }
              
            }
            
      }

	/**
	 * Backed by Vector.get; out-of-range indices throw.
	 */
	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	/**
	 * Equals size(), including elements added after construction.
	 */
	@Override
	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * Constant metadata: every index reports the name FestiveDiscountDTO and the type
	 * FestiveDiscountDTO.class.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		info.name = "FestiveDiscountDTO";
        info.type = FestiveDiscountDTO.class;
		
	}

	/**
	 * Values are discarded, so this method never modifies the list.
	 */
	@Override
	public void setProperty(int index, Object value) {
		   // NOP
	}
}
