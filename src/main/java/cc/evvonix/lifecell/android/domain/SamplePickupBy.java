/*
 * Holds one pickup option read from a SOAP response and hands the same values back to the ksoap2
 * serializer. The SoapObject constructor copies each of three named properties into the fields
 * when that property is present. It accepts either a SoapPrimitive, whose text is parsed, or a
 * value that is already typed. getPropertyCount, getProperty and getPropertyInfo then describe the
 * same three fields at indexes 0 to 2, in the same order. equals and hashCode rest on the numeric
 * id alone, and toString returns the description text.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SamplePickupBy implements KvmSerializable {
	
	private int samplePickupById;
	private String samplePickupByDesc;
	private String lastModifiedDate;

	public int getSamplePickupById() {
		return samplePickupById;
	}

	public void setSamplePickupById(int samplePickupById) {
		this.samplePickupById = samplePickupById;
	}

	public String getSamplePickupByDesc() {
		return samplePickupByDesc;
	}

	public void setSamplePickupByDesc(String samplePickupByDesc) {
		this.samplePickupByDesc = samplePickupByDesc;
	}
	
	public String getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(String lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}


	public SamplePickupBy() {
	}

	/**
	 * A missing property leaves its field at the default, 0 or null, so a partial response still
	 * builds an object; a null argument returns at once with every field at its default.
	 */
	public SamplePickupBy(SoapObject soapObject) {
		if (soapObject == null)
			return;
		if (soapObject.hasProperty("samplePickupById")) {
			Object obj = soapObject.getProperty("samplePickupById");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				// Text that is not a whole number makes Integer.parseInt throw
				// NumberFormatException, which ends construction at this field.
				this.samplePickupById = Integer.parseInt(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				this.samplePickupById = (Integer) obj;
			}
		}

		if (soapObject.hasProperty("samplePickupByDesc")) {
			Object obj = soapObject.getProperty("samplePickupByDesc");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				this.samplePickupByDesc = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				this.samplePickupByDesc = (String) obj;
			}
		}
		
		if (soapObject.hasProperty("lastModifiedDate")) {
			Object obj = soapObject.getProperty("lastModifiedDate");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				this.lastModifiedDate = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				this.lastModifiedDate = (String) obj;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Index order must match getPropertyInfo and the count of 3: index 0 is the id boxed as an
		// Integer, 1 the description and 2 the date; any other index returns null.
		switch (index) {
		case 0:
			return samplePickupById;

		case 1:
			return samplePickupByDesc;
			
		case 2:
			return lastModifiedDate;
		}
		return null;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "samplePickupById";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "samplePickupByDesc";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "lastModifiedDate";
			break;
		default:
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	@Override
	public boolean equals(Object o) {
		SamplePickupBy s = (SamplePickupBy) o;
		// Two objects with id 7 are equal even when their descriptions differ, which keeps equals
		// consistent with hashCode, since hashCode returns that same id.
		return s.samplePickupById == this.samplePickupById;
	}

	@Override
	public int hashCode() {
		return samplePickupById;
	}
	
	@Override
	public String toString(){
		return samplePickupByDesc;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

}
