/*
 * Holds one enrolment row keyed by reId and enrolmentId, built from a ksoap2 SoapObject and handed
 * back to ksoap2 as five indexed properties. The constructor copies each named property that is
 * present. It parses SoapPrimitive text for the two int fields, takes strings as they are, and
 * leaves missing properties at 0 or null. getProperty and getPropertyInfo share the index order
 * reId, enrolmentId, customerName, reName, phoneNo, and getPropertyCount bounds it. Equality and
 * hashing use enrolmentId only.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EnrolmentByReDTO implements KvmSerializable {
	/**
	 * The fields are public as well as reachable through the getters and setters, so writes
	 * through either route change the same state.
	 */
	public int reId;
	public int enrolmentId;
	public String customerName;
	public String reName;
	public String phoneNo;

	public int getReId() {
		return reId;
	}

	public void setReId(int reId) {
		this.reId = reId;
	}

	public int getEnrolmentId() {
		return enrolmentId;
	}

	public void setEnrolmentId(int enrolmentId) {
		this.enrolmentId = enrolmentId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getReName() {
		return reName;
	}

	public void setReName(String reName) {
		this.reName = reName;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	/**
	 * This is the only constructor; passing null returns an instance with both ids 0 and all
	 * strings null.
	 */
	public EnrolmentByReDTO(SoapObject soapObject) {
		if (soapObject == null) {
			return;
		}

		if (soapObject.hasProperty("reId")) {
			Object obj = (soapObject.getProperty("reId"));
			// Only an object whose class is exactly SoapPrimitive takes the parsing branch; its
			// text must be a valid int or Integer.parseInt throws NumberFormatException.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.reId = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				this.reId = (Integer) obj;
			}
		}

		if (soapObject.hasProperty("enrolmentId")) {
			Object obj = (soapObject.getProperty("enrolmentId"));
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.enrolmentId = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				this.enrolmentId = (Integer) obj;
			}
		}

		if (soapObject.hasProperty("customerName")) {
			Object obj = (soapObject.getProperty("customerName"));
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.customerName = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.customerName = (String) obj;
			}
		}

		if (soapObject.hasProperty("reName")) {
			Object obj = (soapObject.getProperty("reName"));
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.reName = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.reName = (String) obj;
			}
		}

		if (soapObject.hasProperty("phoneNo")) {
			Object obj = (soapObject.getProperty("phoneNo"));
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.phoneNo = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.phoneNo = (String) obj;
			}
		}

	}

	@Override
	public Object getProperty(int index) {
		// Returns null for any index other than 0 to 4.
		switch (index) {
		case 0:
			return reId;
		case 1:
			return enrolmentId;
		case 2:
			return customerName;
		case 3:
			return reName;
		case 4:
			return phoneNo;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// ksoap2 queries indexes 0 through this value minus one, so it has to stay in step with
		// the switch cases here and in getPropertyInfo.
		return 5;
	}

	@Override
	public void setProperty(int index, Object value) {

	}

	@Override
	public void getPropertyInfo(int index, Hashtable h, PropertyInfo info) {
		// Sets the wire name and type for each index; an unknown index leaves info unchanged.
		switch (index) {
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "reId";
			break;
		case 1:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "enrolmentId";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "customerName";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "reName";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "phoneNo";
			break;
		}

	}

	@Override
	public boolean equals(Object o) {
		EnrolmentByReDTO enrolmentByReDTO = (EnrolmentByReDTO) o;
		// Instances with the same enrolmentId are equal even when names or phone numbers differ.
		return enrolmentByReDTO.getEnrolmentId() == this.enrolmentId;
	}

	@Override
	public int hashCode() {
		// Returning the id itself keeps hashCode consistent with equals.
		return enrolmentId;
	}
}
