/*
 * Describes a storage option with an id, a description, a modification date and an active flag.
 * Values come either from a SOAP response or directly from the four-argument constructor and the
 * setters. The SoapObject constructor copies each named property that is present, converting
 * SoapPrimitive text to int or boolean. getPropertyCount, getProperty and getPropertyInfo expose
 * the same four fields at indexes 0 to 3 for ksoap2. Identity rests on the id alone.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Storage implements KvmSerializable {
	private int storageId;
	private String storageDesc;
	private String lastModifiedDate;
	/**
	 * Unlike the public flag in State, this flag is private and is reached through isActive and
	 * setActive.
	 */
	private boolean active;

	public int getStorageId() {
		return storageId;
	}

	public void setStorageId(int storageId) {
		this.storageId = storageId;
	}

	public String getStorageDesc() {
		return storageDesc;
	}

	public void setStorageDesc(String storageDesc) {
		this.storageDesc = storageDesc;
	}
	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public String getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(String lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	@Override
	public String toString() {
		// Returns only the description, so the printed form is null when no description was
		// received.
		return storageDesc;
	}
	@Override
	public boolean equals(Object obj) {
		Storage s = (Storage)obj;
		// Only ids are compared, so an entry whose id property was missing, and is therefore 0,
		// equals any other entry that also lacks an id.
		return s.storageId == this.storageId;
	}

	@Override
	public int hashCode() {
		return storageId;
	}
	public Storage(){ }
	public Storage(int storageId, String storageDesc, String lastModifiedDate, boolean active) {
		this.storageId = storageId;
		this.storageDesc = storageDesc;
		this.lastModifiedDate = lastModifiedDate;
		this.active=active;
	}
	
	/**
	 * A null argument returns early, leaving the id at 0, the strings null and active false.
	 */
	public Storage(SoapObject soapObject) {
		if (soapObject == null)
			return;
		if (soapObject.hasProperty("storageId")) {
			Object obj = soapObject.getProperty("storageId");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				// Text that is not a whole number makes Integer.parseInt throw
				// NumberFormatException here.
				this.storageId = Integer.parseInt(primitive.toString());
			} else if (obj!=null && obj instanceof Number){
				this.storageId = (Integer) obj;
			}
		}

		if (soapObject.hasProperty("storageDesc")) {
			Object obj = soapObject.getProperty("storageDesc");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				this.storageDesc = primitive.toString();
			} else if (obj!=null && obj instanceof String){
				this.storageDesc = (String) obj;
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
				// Only the text "true", in any letter case, sets the flag; text such as "1" leaves
				// it false.
				this.active = Boolean.parseBoolean(primitive.toString());
			} else if (obj!=null && obj instanceof Boolean){
				this.active = (Boolean) obj;
			}
		}
	}
	
	
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return storageId;
		case 1:
			return storageDesc;
		case 2:
			return lastModifiedDate;
		case 3:
			// The flag is autoboxed as a Boolean, matching BOOLEAN_CLASS at index 3 in
			// getPropertyInfo.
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
			info.name = "storageId";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "storageDesc";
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
}
