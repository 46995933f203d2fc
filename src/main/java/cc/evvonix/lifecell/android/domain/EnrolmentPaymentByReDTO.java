/*
 * Holds one payment entry for an enrolment, filled from a ksoap2 SoapObject and offered back to
 * ksoap2 as eight indexed properties. The constructor reads each named property that is present,
 * parses SoapPrimitive text into the four int fields and copies the four string fields; anything
 * absent stays 0 or null. getProperty and getPropertyInfo put the four ints first (enrolmentId,
 * enrolmentPaymentId, paymentSystemId, reId) and the strings after. That order differs from the
 * declaration order, so both switches must be changed together. Equality and hashing use
 * enrolmentId only.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EnrolmentPaymentByReDTO implements KvmSerializable {
	/**
	 * The public fields duplicate the getters and setters; writes through either route change the
	 * same state.
	 */
	public int reId;
	public int enrolmentId;
	public int enrolmentPaymentId;
	public int paymentSystemId;
	public String paymentSystemName;
	public String paymentDate;
	public String paymentStatus;
	public String reName;

	public int getEnrolmentId() {
		return enrolmentId;
	}

	public void setEnrolmentId(int enrolmentId) {
		this.enrolmentId = enrolmentId;
	}

	public int getEnrolmentPaymentId() {
		return enrolmentPaymentId;
	}

	public void setEnrolmentPaymentId(int enrolmentPaymentId) {
		this.enrolmentPaymentId = enrolmentPaymentId;
	}

	public int getPaymentSystemId() {
		return paymentSystemId;
	}

	public void setPaymentSystemId(int paymentSystemId) {
		this.paymentSystemId = paymentSystemId;
	}

	public String getPaymentSystemName() {
		return paymentSystemName;
	}

	public void setPaymentSystemName(String paymentSystemName) {
		this.paymentSystemName = paymentSystemName;
	}

	public String getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(String paymentDate) {
		this.paymentDate = paymentDate;
	}

	public String getPaymentStatus() {
		return paymentStatus;
	}

	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public String getReName() {
		return reName;
	}

	public void setReName(String reName) {
		this.reName = reName;
	}

	public int getReId() {
		return reId;
	}

	public void setReId(int reId) {
		this.reId = reId;
	}

	/**
	 * No other constructor exists; null input returns an instance with every field at its default.
	 */
	public EnrolmentPaymentByReDTO(SoapObject soapObject) {
		if (soapObject == null) {
			return;
		}

		if (soapObject.hasProperty("reId")) {
			Object obj = (soapObject.getProperty("reId"));
			// The parse branch needs the property to be exactly a SoapPrimitive; non-numeric text
			// makes Integer.parseInt throw NumberFormatException, which aborts construction.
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

		// Each block is independent, so one missing property leaves the others unaffected.
		if (soapObject.hasProperty("enrolmentPaymentId")) {
			Object obj = (soapObject.getProperty("enrolmentPaymentId"));
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.enrolmentPaymentId = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				this.enrolmentPaymentId = (Integer) obj;
			}
		}

		if (soapObject.hasProperty("paymentSystemId")) {
			Object obj = (soapObject.getProperty("paymentSystemId"));
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.paymentSystemId = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				this.paymentSystemId = (Integer) obj;
			}
		}

		if (soapObject.hasProperty("paymentSystemName")) {
			Object obj = (soapObject.getProperty("paymentSystemName"));
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.paymentSystemName = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.paymentSystemName = (String) obj;
			}
		}

		if (soapObject.hasProperty("paymentDate")) {
			Object obj = (soapObject.getProperty("paymentDate"));
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.paymentDate = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.paymentDate = (String) obj;
			}
		}

		if (soapObject.hasProperty("paymentStatus")) {
			Object obj = (soapObject.getProperty("paymentStatus"));
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.paymentStatus = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.paymentStatus = (String) obj;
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

	}

	@Override
	public Object getProperty(int index) {
		// Index 3 is reId here although reId is declared first, and the same index must name reId
		// in getPropertyInfo; out-of-range indexes return null.
		switch (index) {
		case 0:
			return enrolmentId;
		case 1:
			return enrolmentPaymentId;
		case 2:
			return paymentSystemId;
		case 3:
			return reId;
		case 4:
			return paymentSystemName;
		case 5:
			return paymentDate;
		case 6:
			return paymentStatus;
		case 7:
			return reName;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Eight matches cases 0 to 7 in both switches, and ksoap2 iterates up to this count.
		return 8;
	}

	@Override
	public void setProperty(int index, Object value) {

	}

	@Override
	public void getPropertyInfo(int index, Hashtable h, PropertyInfo info) {
		// Gives ksoap2 the element name and type for each index; indexes outside 0 to 7 leave info
		// as passed in.
		switch (index) {
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "enrolmentId";
			break;
		case 1:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "enrolmentPaymentId";
			break;
		case 2:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "paymentSystemId";
			break;
		case 3:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "reId";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "paymentSystemName";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "paymentDate";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "paymentStatus";
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "reName";
			break;
		}

	}

	@Override
	public boolean equals(Object o) {
		// The payment id plays no part here, so two entries for the same enrolmentId with
		// different enrolmentPaymentId compare equal and a hash-based set keeps only one of them.
		EnrolmentPaymentByReDTO enrolmentPaymentByReDTO = (EnrolmentPaymentByReDTO) o;
		return enrolmentPaymentByReDTO.getEnrolmentId() == this.enrolmentId;
	}

	@Override
	public int hashCode() {
		// Returning enrolmentId keeps equal objects in the same hash bucket, matching equals.
		return enrolmentId;
	}
}
