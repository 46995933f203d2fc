/*
 * Holds one plan record with long ids and amounts, three int flags or counts, an active flag and
 * last-modified text, and reads it from a ksoap2 SoapObject response. The SoapObject constructor
 * fills each field only when the response names it, parsing the text of a SoapPrimitive or else
 * using a String or Number value. getPropertyCount, getProperty and getPropertyInfo share one
 * index order 0 to 10, which ksoap2 walks to write the object out. toString, getDetails and
 * getDescription give three text forms of the same data.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Plan implements KvmSerializable {

	private long planId;
	private String planCode;
	private long productId;
	private long planTypeId;
	/**
	 * The three int fields below are read from the response as integers and written out as
	 * INTEGER_CLASS at indexes 4 to 6.
	 */
	private int babyShield;
	private int dualStorage;
	private int cloudNine;
	private long initialAmount;
	private long planAmount;
	/**
	 * Public as well as reachable through isActive and setActive; written out at index 9.
	 */
	public boolean active;

	

	private String lastModifiedDate;

	

	public long getPlanId() {
		return planId;
	}

	public void setPlanId(long planId) {
		this.planId = planId;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public int getBabyShield() {
		return babyShield;
	}

	public void setBabyShield(int babyShield) {
		this.babyShield = babyShield;
	}

	public int getDualStorage() {
		return dualStorage;
	}

	public void setDualStorage(int dualStorage) {
		this.dualStorage = dualStorage;
	}

	public int getCloudNine() {
		return cloudNine;
	}

	public void setCloudNine(int cloudNine) {
		this.cloudNine = cloudNine;
	}

	public long getInitialAmount() {
		return initialAmount;
	}

	public void setInitialAmount(long initialAmount) {
		this.initialAmount = initialAmount;
	}

	public long getPlanAmount() {
		return planAmount;
	}

	public void setPlanAmount(long planAmount) {
		this.planAmount = planAmount;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public long getProductId() {
		return productId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public long getPlanTypeId() {
		return planTypeId;
	}

	public void setPlanTypeId(long planTypeId) {
		this.planTypeId = planTypeId;
	}

	public String getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(String lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	
	/**
	 * Converting the object to text shows only planCode, or null when none was read or set.
	 */
	public String toString() {
		return planCode;
	}
	
	/**
	 * Builds a text listing of every field in declaration order, with null strings shown as
	 * "null".
	 */
	public String getDetails() {
		return "Plan [planId=" + planId + ", planCode=" + planCode
				+ ", productId=" + productId + ", planTypeId=" + planTypeId
				+ ", babyShield=" + babyShield + ", dualStorage=" + dualStorage
				+ ", cloudNine=" + cloudNine + ", initialAmount="
				+ initialAmount + ", planAmount=" + planAmount + ", active="
				+ active + ", lastModifiedDate=" + lastModifiedDate + "]";
	}

	/**
	 * Leaves every field at its Java default: numbers 0, strings null, active false.
	 */
	public Plan(){}
	/* Reads the fields from a SOAP response object */
	public Plan(SoapObject obj) {
		// A null response yields the same all-default object as the no-arg constructor.
		if (obj == null)
			return;
		// Each property is read only when present, so an absent one keeps its default.
		// SoapPrimitive is matched by exact class and its text parsed: "42" becomes planId 42.
		// Non-numeric text throws NumberFormatException out of the constructor.
		if (obj.hasProperty("planId")) { 
			Object property = obj.getProperty("planId");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) property;
				 planId = Long.parseLong(primitive.toString());
				}
	        else if (property != null && property instanceof Number){
	        	// A boxed number of any Number type is widened through longValue.
	        	planId = ((Number) property).longValue();
	        }
		}

		if (obj.hasProperty("planCode")) { 
			Object property = obj.getProperty("planCode");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) property;
				 planCode = primitive.toString();
				}
	        else if (property != null && property instanceof String){
	        	planCode = (String) property;
	        }
		}

		// Here the fallback accepts a String value rather than a Number and parses it the same way
		// as SoapPrimitive text.
		if (obj.hasProperty("productId")) { 
			Object property = obj.getProperty("productId");

			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) property;
				productId = Long.parseLong(primitive.toString());
				}
	        else if (property != null && property instanceof String){
	        	productId = Long.parseLong((String) property);
	        }
		}
		
		if (obj.hasProperty("planTypeId")) { 
			Object property = obj.getProperty("planTypeId");

			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) property;
				planTypeId = Long.parseLong(primitive.toString());
				}
	        else if (property != null && property instanceof String){
	        	planTypeId = Integer.parseInt((String) property);
	        }
		}
		
		if (obj.hasProperty("babyShield")) { 
			Object property = obj.getProperty("babyShield");

			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) property;
				// The text must fit an int. "3" gives 3, while a value above 2147483647 throws
				// NumberFormatException.
				babyShield = Integer.parseInt(primitive.toString());
				}
	        else if (property != null && property instanceof Number){
	        	babyShield = (Integer) property;
	        }
		}
				

		if (obj.hasProperty("dualStorage")) { 
			Object property = obj.getProperty("dualStorage");

			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) property;
				dualStorage = Integer.parseInt(primitive.toString());
				}
	        else if (property != null && property instanceof String){
	        	dualStorage = Integer.parseInt((String) property);
	        }
		}
		
		if (obj.hasProperty("cloudNine")) { 
			Object property = obj.getProperty("cloudNine");

			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) property;
				cloudNine = Integer.parseInt(primitive.toString());
				} 
	        else if (property != null && property instanceof String){
	        	cloudNine = Integer.parseInt((String) property);
	        }
		}

		
		if (obj.hasProperty("initialAmount")) { 
			Object property = obj.getProperty("initialAmount");

			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) property;
				// SoapPrimitive text is parsed as a long, so "5000000000" is accepted on this
				// path.
				initialAmount = Long.parseLong(primitive.toString());
				} 
	        else if (property != null && property instanceof String){
	        	initialAmount = Integer.parseInt((String) property);
	        }
		}
		
		
		
		if (obj.hasProperty("planAmount")) { 
			Object property = obj.getProperty("planAmount");

			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) property;
				planAmount = Long.parseLong(primitive.toString());
				}
	        else if (property != null && property instanceof String){
	        	planAmount = Integer.parseInt((String) property);
	        }
		}
		
		if (obj.hasProperty("active")) { 
			Object property = obj.getProperty("active");

			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) property;
				// Boolean.parseBoolean gives true only for "true" in any letter case; any other
				// text gives false.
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
				lastModifiedDate =primitive.toString();
				}
	        else if (property != null && property instanceof String){
	        	lastModifiedDate = (String) property;
	        }
		}
	}
	@Override
	public Object getProperty(int index) {

		// Indexes follow the field order, from planId at 0 to lastModifiedDate at 10. The order
		// must stay aligned with getPropertyInfo and the count of 11; any other index returns
		// null.
		switch (index) {
		case 0:
			return planId;
		case 1:
			return planCode;
		case 2:
			return productId;
		case 3:
			return planTypeId;
		case 4:
			return babyShield;
		case 5:
			return dualStorage;
		case 6:
			return cloudNine;
		case 7:
			return initialAmount;
		case 8:
			return planAmount;
		case 9:
			return active;
		case 10:
			return lastModifiedDate;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 11;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

		// Each case gives the wire name and type for the same index that getProperty returns. An
		// unmatched index leaves info unchanged.
		switch (index) {
		case 0:
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "planId";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "planCode";
			break;
		case 2:
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "productId";
			break;
		case 3:
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "planTypeId";
			break;
		case 4:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "babyShield";
			break;
		case 5:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "dualStorage";
			break;
		case 6:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "cloudNine";
			break;
		case 7:
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "initialAmount";
			break;	
		case 8:
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "planAmount";
			break;
		case 9:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "active";
			break;
		case 10:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "lastModifiedDate";
			break;
		}

	}

	@Override
	public void setProperty(int index, Object value) {

	}

	/**
	 * Joins planCode and planAmount: code "GOLD" with amount 1500 gives "GOLD: Amt - 1500", and a
	 * null code appears as "null".
	 */
	public String getDescription() {
		StringBuilder sb = new StringBuilder();
		try{
			sb.append(planCode);
			sb.append(": Amt - " );
			sb.append(planAmount);
			sb.toString();
			return sb.toString();
		}
		catch (Exception e){
			// Fixed text returned if building the string throws.
			return "Can't determine plan";
		}
		
	}
	
	
	
}
