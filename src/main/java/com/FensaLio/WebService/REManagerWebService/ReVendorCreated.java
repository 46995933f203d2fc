/*
 * Maps one vendor record between a ksoap2 SoapObject and six plain public fields. The SoapObject
 * constructor reads each property by name and takes the text of a SoapPrimitive or a value already
 * typed as String or Number. To write the record out, ksoap2 uses getPropertyCount,
 * getPropertyInfo and getProperty, which expose the same fields by index 0 to 5. Both switches
 * must keep the same index order, or a name would be paired with another field's value.
 * setProperty is empty, so reading a response fills the fields only through the constructor.
 */
package com.FensaLio.WebService.REManagerWebService;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Holder for one vendor (doctor or hospital) that an RE asked to be created, exchanged through
 * ksoap2. status is 1 pending, 2 approved or 3 rejected; reasonForRejection goes with 3.
 */
public class ReVendorCreated implements KvmSerializable {

	public String vendorName;

	public String vendorCode;

	public String vendorType;

	public String createdDate;

	public int status;

	public String reasonForRejection;

	/**
	 * Leaves every String null and status 0, the same state the SoapObject constructor keeps for
	 * any property it does not find.
	 */
	public ReVendorCreated() {

	}

	/**
	 * A null argument returns at once with strings null and status 0. Only present, non-null
	 * properties are copied. Status text that does not parse throws NumberFormatException to the
	 * caller.
	 */
	public ReVendorCreated(SoapObject from) {
		if (from == null)
			return;
		// Each block follows one pattern: a SoapPrimitive gives its text through toString, a value
		// already typed as String is used as it is, and anything else, null included, leaves the
		// field unchanged.
		if (from.hasProperty("vendorName")) {
			java.lang.Object obj = from.getProperty("vendorName");
			// The test is on the exact class, so a subclass of SoapPrimitive goes on to the
			// instanceof String test instead.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				vendorName = j.toString();
			} else if (obj != null && obj instanceof String) {
				vendorName = (String) obj;
			}
		}
		if (from.hasProperty("vendorCode")) {
			java.lang.Object obj = from.getProperty("vendorCode");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				vendorCode = j.toString();
			} else if (obj != null && obj instanceof String) {
				vendorCode = (String) obj;
			}
		}
		if (from.hasProperty("vendorType")) {
			java.lang.Object obj = from.getProperty("vendorType");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				vendorType = j.toString();
			} else if (obj != null && obj instanceof String) {
				vendorType = (String) obj;
			}
		}
		if (from.hasProperty("createdDate")) {
			java.lang.Object obj = from.getProperty("createdDate");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				createdDate = j.toString();
			} else if (obj != null && obj instanceof String) {
				createdDate = (String) obj;
			}
		}
		if (from.hasProperty("status")) {
			java.lang.Object obj = from.getProperty("status");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				// Text "3" sets status to 3; the text is not trimmed, so " 3" throws
				// NumberFormatException.
				status = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				status = (Integer) obj;
			}
		}
		if (from.hasProperty("reasonForRejection")) {
			java.lang.Object obj = from.getProperty("reasonForRejection");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				reasonForRejection = j.toString();
			} else if (obj != null && obj instanceof String) {
				reasonForRejection = (String) obj;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Same order as the fields above and as getPropertyInfo; an index outside the cases gives
		// null.
		switch (index) {
		case 0: {
			return vendorName;
		}
		case 1: {
			return vendorCode;
		}
		case 2: {
			return vendorType;
		}
		case 3: {
			return createdDate;
		}
		case 4: {
			// The int is boxed to an Integer here, which matches the INTEGER_CLASS type that
			// getPropertyInfo gives for index 4.
			return status;
		}
		case 5: {
			return reasonForRejection;
		}
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// 6 covers cases 0 to 5 of both switches.
		return 6;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "vendorName";
			break;
		}
		case 1: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "vendorCode";
			break;
		}
		case 2: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "vendorType";
			break;
		}
		case 3: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "createdDate";
			break;
		}
		case 4: {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "status";
			break;
		}
		case 5: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "reasonForRejection";
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Does nothing, so a value passed here is dropped; fields change only through the constructor
	 * or by direct assignment.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}

	@Override
	public String toString() {
		// Prints every field, with status as its number and any missing string as null.
		return "ReVendorCreated [vendorName=" + vendorName + ", vendorCode=" + vendorCode
				+ ", vendorType=" + vendorType + ", createdDate=" + createdDate + ", status="
				+ status + ", reasonForRejection=" + reasonForRejection + "]";
	}
}
