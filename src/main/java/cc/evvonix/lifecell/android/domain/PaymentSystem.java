/*
 * Holds one payment system record (numeric id, description, label, active flag, last-modified
 * text) and reads it from a ksoap2 SoapObject response. The SoapObject constructor fills each
 * field only when the response names it, taking the text of a SoapPrimitive or else a value
 * already of the expected Java type. getPropertyCount, getProperty and getPropertyInfo share one
 * index order 0 to 4, which ksoap2 walks to write the object out. Equality and hashing use only
 * paymentSystemId.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PaymentSystem implements KvmSerializable {

	private int paymentSystemId;
	private String description;
	private String label;
	/**
	 * Public as well as reachable through isActive and setActive; written out at index 3 as a
	 * boolean.
	 */
	public boolean active; 

	private String lastModifiedDate;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getPaymentSystemId() {
		return paymentSystemId;
	}

	public void setPaymentSystemId(int paymentSystemId) {
		this.paymentSystemId = paymentSystemId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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
		return description;
	}

	
	
	/**
	 * Leaves every field at its Java default: id 0, strings null, active false.
	 */
	public PaymentSystem(){
		
	}
	/* Reads the fields from a SOAP response object */

	public PaymentSystem(SoapObject obj) {
		// A null response yields the same all-default object as the no-arg constructor.
		if (obj == null)
			return;
		// Each property is read only when present, so an absent one keeps its default. The
		// SoapPrimitive test matches the exact class, and its text is parsed: "12" becomes 12.
		// Non-numeric text throws NumberFormatException out of the constructor.
		if (obj.hasProperty("paymentSystemId")) { 
			Object property = obj.getProperty("paymentSystemId");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) property;
				 paymentSystemId = Integer.parseInt(primitive.toString());
				}
	        else if (property != null && property instanceof Number){
	        	paymentSystemId = (Integer) property;
	        }
		}

		if (obj.hasProperty("description")) { 
			Object property = obj.getProperty("description");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) property;
				 description = primitive.toString();
				}
	        else if (property != null && property instanceof String){
	        	description = (String) property;
	        }
		}

		if (obj.hasProperty("label")) { 
			Object property = obj.getProperty("label");

			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) property;
				 label = primitive.toString();
				}
	        else if (property != null && property instanceof String){
	        	label = (String) property;
	        }
		}
		
		if (obj.hasProperty("active")) { 
			Object property = obj.getProperty("active");

			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) property;
				 // Boolean.parseBoolean gives true only for "true" in any letter case, so "1" or
				 // "yes" reads as false.
				 active = Boolean.parseBoolean(primitive.toString());
				}
	        else if (property != null && property instanceof String){
	        	active = Boolean.parseBoolean((String) property);
	        }
		}
		
		
		
		if (obj.hasProperty("lastModifiedDate")) { 
			Object property = obj.getProperty("lastModifiedDate");

			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) property;
				 lastModifiedDate = primitive.toString();
				}
	        else if (property != null && property instanceof String){
	        	lastModifiedDate = (String) property;
	        }
		}
	}
	
	
	@Override
	public Object getProperty(int index) {

		// The index order must match getPropertyInfo and the count of 5 from getPropertyCount, or
		// names and values get paired wrongly; any other index returns null.
		switch (index) {
		case 0:
			return paymentSystemId;
		case 1:
			return description;
		case 2:
			return label;
		case 3:
			return active;
		case 4:
			return lastModifiedDate;
		
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 5;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

		// An index outside 0 to 4 leaves info unchanged.
		switch (index) {
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "paymentSystemId";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "description";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "label";
			break;
		case 3:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "active";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "lastModifiedDate";
			break;
		}

	}

	@Override
	public void setProperty(int index, Object value) {

	}
	
	public boolean equals(Object o2){
		// Only paymentSystemId is compared, so two records with different descriptions but the
		// same id count as equal.
		PaymentSystem t2 = (PaymentSystem) o2;
		return (t2.getPaymentSystemId() == this.paymentSystemId);
		
	}

	@Override
	public int hashCode() {
		// Returns the id itself, which keeps hashing consistent with equals on the id.
		return paymentSystemId;
	}

}
