/*
 * Holds one product record (long id, name, long type id, last-modified text, active flag) and
 * reads it from a ksoap2 SoapObject response. The SoapObject constructor fills each field only
 * when the response names it, parsing SoapPrimitive text or else using a value of another accepted
 * type. getPropertyInfo describes five properties in index order 0 to 4, matching
 * getPropertyCount. Equality and hashing use only productId.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Product implements KvmSerializable {

	private long productId;
	private String productName;
	private long productTypeId;
	private String lastModifiedDate;
	/**
	 * Public as well as reachable through isActive and setActive; described at index 4 as a
	 * boolean.
	 */
	public boolean active;
	
	
	
	public long getProductId() {
		return productId;
	}
	public void setProductId(long productId) {
		this.productId = productId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public long getProductTypeId() {
		return productTypeId;
	}
	public void setProductTypeId(long productTypeId) {
		this.productTypeId = productTypeId;
	}
	public String getLastModifiedDate() {
		return lastModifiedDate;
	}
	public void setLastModifiedDate(String lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}
	public boolean isActive() {
		return active;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	@Override
	public String toString() {
		// Converting the object to text shows the product name, or null when none was read or set.
		return productName;
	}
	
	
	/**
	 * Leaves every field at its Java default: ids 0, strings null, active false.
	 */
	public Product() {
	}
	/* Reads the fields from a SOAP response object */
	public Product(SoapObject  obj) {
		// A null response yields the same all-default object as the no-arg constructor.
		if(obj == null) return;
		// SoapPrimitive is matched by exact class and its text parsed as a long, so "15" gives 15.
		// Non-numeric text throws NumberFormatException, and an absent property keeps 0.
		if(obj.hasProperty("productId")){
			Object property = obj.getProperty("productId");
			if(property!=null && property.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) property;
				productId= Long.parseLong(primitive.toString());
			}
			else if(property!=null && property instanceof Number){
				productId = ((Number) property).longValue();
			}
		}
		if(obj.hasProperty("productName")){
			Object property = obj.getProperty("productName");
			if(property!=null && property.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) property;
				productName= primitive.toString();
			}
			else if(property!=null && property instanceof String){
				productName = (String) property;
			}
		}
		if(obj.hasProperty("productTypeId")){
			Object property = obj.getProperty("productTypeId");
			if(property!=null && property.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) property;
				// The SoapPrimitive path parses as a long, while the String fallback below parses
				// as an int.
				productTypeId= Long.parseLong(primitive.toString());
			}
			else if(property!=null && property instanceof String){
				productTypeId = Integer.parseInt((String) property);
			}
		}
		if(obj.hasProperty("lastModifiedDate")){
			Object property = obj.getProperty("lastModifiedDate");
			if(property!=null && property.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) property;
				lastModifiedDate = primitive.toString();
			}
			else if(property!=null && property instanceof String){
				lastModifiedDate = (String) property;
			}
		}
		if(obj.hasProperty("active")){
			Object property = obj.getProperty("active");
			if(property!=null && property.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) property;
				// Boolean.parseBoolean gives true only for "true" in any letter case; any other
				// text gives false.
				active= Boolean.parseBoolean(primitive.toString());
			}
			else if(property!=null && property instanceof String){
				active = (Boolean  )property;
			}
		}
		
	}
	@Override
	public Object getProperty(int props) {
		return null;
	}
	@Override
	public int getPropertyCount() {
		return 5;
	}
	//defines Properties
	@Override
	public void getPropertyInfo(int props, Hashtable properties, PropertyInfo info) {
		// Index 0 is productId, 1 productName, 2 productTypeId, 3 lastModifiedDate and 4 active.
		// An unmatched index leaves info unchanged.
		switch(props){
		case 0: 
			info.type=PropertyInfo.LONG_CLASS;
			info.name="productId";
			break;
		case 1: 
			info.type=PropertyInfo.STRING_CLASS;
			info.name="productName";
			break;
		case 2: 
			info.type=PropertyInfo.LONG_CLASS;
			info.name="productTypeId";
			break;
		case 3: 
			info.type=PropertyInfo.STRING_CLASS;
			info.name="lastModifiedDate";
			break;
		case 4: 
			info.type=PropertyInfo.BOOLEAN_CLASS;
			info.name="active";
			break;
		}
	}

	@Override
	public void setProperty(int props, Object value) {
		
	}
	public boolean equals(Object o2){
		Product t2 = (Product) o2;
		// Only productId is compared.
		return (t2.productId == this.productId);
		
	}

	@Override
	public int hashCode() {
		// Folds the high 32 bits of the id into the low 32, as Long.hashCode does, so equal ids
		// always hash alike.
		return (int) (productId ^ (productId >>> 32));
	}
	

}
