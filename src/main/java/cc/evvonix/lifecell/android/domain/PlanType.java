/*
 * Holds one plan type record (long id, type name, last-modified text) and reads it from a ksoap2
 * SoapObject response. The SoapObject constructor fills each field only when the response names
 * it. getPropertyCount, getProperty and getPropertyInfo share the index order 0 to 2 used to write
 * it out, and equality and hashing use only planTypeId.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PlanType implements KvmSerializable{
	
	private long planTypeId;
	private String planType;
    private String lastModifiedDate;
    
    
	public String getLastModifiedDate() {
		return lastModifiedDate;
	}
	public void setLastModifiedDate(String lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}
	
	public long getPlanTypeId() {
		return planTypeId;
	}

	public void setPlanTypeId(long planTypeId) {
		this.planTypeId = planTypeId;
	}

	public String getPlanType() {
		return planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	@Override
	public String toString() {
		// Converting the object to text shows the type name, or null when none was read or set.
		return planType;
	}
	
	
    
    public PlanType(){
    	
    }
    /* Reads the fields from a SOAP response object */
	public PlanType(SoapObject obj) {
		// A null response leaves planTypeId 0 and both strings null, the same as the no-arg
		// constructor.
		if (obj == null)
			return;
		// SoapPrimitive text is parsed as a long, so "7" gives 7. Other Number values are widened
		// through longValue, and an absent property keeps 0.
		if (obj.hasProperty("planTypeId")) { 
			Object property = obj.getProperty("planTypeId");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) property;
				 planTypeId = Long.parseLong(primitive.toString());
				}
	        else if (property != null && property instanceof Number){
	        	planTypeId = ((Number) property).longValue();
	        }
		}
		

		if (obj.hasProperty("planType")) { 
			Object property = obj.getProperty("planType");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) property;
				 planType = primitive.toString();
				}
	        else if (property != null && property instanceof String){
	        	planType = (String) property;
	        }
		}

		if (obj.hasProperty("lastModifiedDate")) { 
			Object property = obj.getProperty("lastModifiedDate");

			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) property;
				 lastModifiedDate = primitive.toString();
				}
	        else if (property != null && property instanceof Number){
	        	lastModifiedDate = property.toString();
	        }
		}
	}
	
	
	@Override
	public Object getProperty(int index) {

		// Index 0 is the id, 1 the name and 2 the date, matching getPropertyInfo and the count of
		// 3; any other index returns null.
		switch (index) {
		case 0:
			return planTypeId;
		case 1:
			return planType;
		case 2:
			return lastModifiedDate;
		
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

		switch (index) {
		case 0:
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "planTypeId";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "planType";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "lastModifiedDate";
			break;
		}

	}

	@Override
	public void setProperty(int index, Object value) {

	}
	
	public boolean equals(Object o2){
		// Only planTypeId is compared.
		PlanType t2 = (PlanType) o2;
		return (t2.planTypeId == this.planTypeId);
		
	}

	@Override
	public int hashCode() {
		// Folds the high 32 bits into the low 32 the same way Long.hashCode does, so id 7 hashes
		// to 7. Equal ids always give equal hashes.
		return (int) (planTypeId ^ (planTypeId >>> 32));
	}

}
