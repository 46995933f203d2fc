/*
 * Builds a Vector of Product from the nested SoapObject children of a ksoap2 response and offers
 * it back to ksoap2 through KvmSerializable. The SoapObject constructor is the only loading step.
 * getProperty and getPropertyCount follow the Vector, and getPropertyInfo gives every position the
 * same name and type.
 */
package com.FensaLio.WebService.REManagerWebService;

import cc.evvonix.lifecell.android.domain.Product;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

//This class Extends Vector and Implements the KvmSerializable Interface, This class makes easy to Map 1 to 1 with the Webservice Vector
public class VectorreProduct extends Vector<Product> implements KvmSerializable
{
	  /**
	   * Java serialization version id; keep it fixed so earlier serialized instances stay
	   * readable.
	   */
	  private static final long serialVersionUID = -2745797618919314282L;
	  
      public VectorreProduct()
      {              
      }
      
      /**
       * Null input is accepted and yields an empty list.
       */
      public VectorreProduct(SoapObject so)
      {
    	  if (so == null)
    		return;
    	  
    	  if (so != null)
          {
              int cnt = so.getPropertyCount();
              for (int i = 0; i < cnt; i++)
              {
            	  Object o = so.getProperty(i);
              	
                  // A child is turned into a Product only if it is non-null and exactly a
                  // SoapObject. With children [object, null, primitive, object], the list holds
                  // two Products in order.
                  if (o != null && o.getClass().equals(SoapObject.class))
                  {
                      SoapObject so2 = (SoapObject)so.getProperty(i);
                      Product diffgram = new Product(so2);
                      this.add(diffgram);
                  }
                  
                }
          }
            
      }

	/**
	 * Delegates to Vector.get; indices outside 0..size()-1 throw.
	 */
	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	/**
	 * Tracks size(), so it counts elements added after construction as well.
	 */
	@Override
	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * The arguments are unused; every element reports name Product and type Product.class.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		info.name = "Product";
        info.type = Product.class;
		
	}

	/**
	 * Deliberately empty, so the list is never changed from here.
	 */
	@Override
	public void setProperty(int index, Object value) {
		   // NOP
	}
}
