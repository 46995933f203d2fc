/*
 * Represents a state lookup entry with an id, a description, a modification date and an active
 * flag. It is built either directly through the four-argument constructor or from a SOAP response.
 * The SoapObject constructor reads four named properties, parsing SoapPrimitive text into int or
 * boolean and also accepting values that are already typed. The serializer methods report the same
 * four fields at indexes 0 to 3. Equality and hashing use the id alone, and toString gives the
 * description.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class State implements KvmSerializable {
	private int stateId;
	private String stateDesc;
	private String lastModifiedDate;
	/**
	 * This field is public and has no accessor, unlike the other three, so callers read and write
	 * it directly.
	 */
	public boolean active;
	
	public int getStateId() {
		return stateId;
	}
	public void setStateId(int stateId) {
		this.stateId = stateId;
	}
	public String getStateDesc() {
		return stateDesc;
	}
	public void setStateDesc(String stateDesc) {
		this.stateDesc = stateDesc;
	}
	public String getLastModifiedDate() {
		return lastModifiedDate;
	}
	public void setLastModifiedDate(String lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}
	
	@Override
	public boolean equals(Object obj) {
		State s = (State)obj;
		// Two states with id 3 compare equal whatever their descriptions or flags, which matches
		// hashCode returning the id.
		return s.stateId == this.stateId;
	}

	@Override
	public int hashCode() {
		return stateId;
	}
	public State(){ }
	/**
	 * Builds an entry locally, without going through a SOAP response.
	 */
	public State(int stateId, String stateDesc, String lastModifiedDate, boolean active) {
		this.stateId = stateId;
		this.stateDesc = stateDesc;
		this.lastModifiedDate = lastModifiedDate;
		this.active=active;
	}
	
	public State(SoapObject soapObject) {
		if (soapObject == null)
			return;
		if (soapObject.hasProperty("stateId")) {
			Object obj = soapObject.getProperty("stateId");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				// Integer.parseInt throws NumberFormatException on text that is not a whole
				// number, and that ends construction.
				this.stateId = Integer.parseInt(primitive.toString());
			} else if (obj!=null && obj instanceof Number){
				this.stateId = (Integer) obj;
			}
		}

		if (soapObject.hasProperty("stateDesc")) {
			Object obj = soapObject.getProperty("stateDesc");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				this.stateDesc = primitive.toString();
			} else if (obj!=null && obj instanceof String){
				this.stateDesc = (String) obj;
			}
		}
		
		if (soapObject.hasProperty("lastModifiedDate")) {
			Object obj = soapObject.getProperty("lastModifiedDate");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				this.lastModifiedDate = primitive.toString();
			} else if (obj!=null && obj instanceof String){
				this.lastModifiedDate = (String) obj;
			}
		}
		
		if (soapObject.hasProperty("active")) {
			Object obj = soapObject.getProperty("active");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				// Boolean.parseBoolean returns true only for the text "true" in any letter case,
				// so text such as "1" leaves the flag false.
				this.active = Boolean.parseBoolean(primitive.toString());
			} else if (obj!=null && obj instanceof Boolean){
				this.active = (Boolean) obj;
			}
		}
	}
	
	
	@Override
	public Object getProperty(int index) {
		// Index 3 returns the flag boxed as a Boolean, matching BOOLEAN_CLASS in getPropertyInfo;
		// indexes outside 0 to 3 return null.
		switch (index) {
		case 0:
			return stateId;
		case 1:
			return stateDesc;
		case 2:
			return lastModifiedDate;
		case 3:
			return active;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 4;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "stateId";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "stateDesc";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "lastModifiedDate";
			break;
		case 3:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "active";
			break;
		default:
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
	
	@Override
	public String toString(){
		return stateDesc;
	}
}
