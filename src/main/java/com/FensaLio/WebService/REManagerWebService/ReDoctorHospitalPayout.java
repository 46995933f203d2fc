/*
 * Holds one doctor–hospital record, with its names, audit fields, status and rejection reason, and
 * converts it to and from ksoap2 SOAP objects. The SoapObject constructor reads nine properties by
 * name, parsing the id, audit-user and status values as ints. getPropertyCount, getProperty and
 * getPropertyInfo expose the same nine fields by index, 0 to 8, so the serializer can write each
 * value with its name and type. Their index order differs from the order in which the fields are
 * declared, but the two index-based methods agree with each other.
 */
package com.FensaLio.WebService.REManagerWebService;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ReDoctorHospitalPayout implements KvmSerializable {

	public int doctorHospitalId;

	public String doctorName;

	public String hospitalName;

	public String createdDate;

	public String lastModifiedDate;

	public int createdBy;

	public int lastModifiedBy;

	/**
	 * An int, so a record without a status property keeps 0.
	 */
	public int status;

	public String reasonForRejection;

	public ReDoctorHospitalPayout() {

	}

	/**
	 * Each field is copied only when its property is present and its value is a SoapPrimitive, or
	 * a String or Number of the matching kind. Otherwise it keeps its default: null for strings, 0
	 * for ints. A null SoapObject returns at once.
	 */
	public ReDoctorHospitalPayout(SoapObject from) {
		if (from == null)
			return;
		if (from.hasProperty("doctorHospitalId")) {
			java.lang.Object obj = from.getProperty("doctorHospitalId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				// A primitive with text "15" gives 15, while text that is not a whole number makes
				// Integer.parseInt throw out of the constructor.
				doctorHospitalId = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				doctorHospitalId = (Integer) obj;
			}
		}
		if (from.hasProperty("doctorName")) {
			java.lang.Object obj = from.getProperty("doctorName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				doctorName = j.toString();
			} else if (obj != null && obj instanceof String) {
				doctorName = (String) obj;
			}
		}
		if (from.hasProperty("hospitalName")) {
			java.lang.Object obj = from.getProperty("hospitalName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				hospitalName = j.toString();
			} else if (obj != null && obj instanceof String) {
				hospitalName = (String) obj;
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
		if (from.hasProperty("lastModifiedDate")) {
			java.lang.Object obj = from.getProperty("lastModifiedDate");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				lastModifiedDate = j.toString();
			} else if (obj != null && obj instanceof String) {
				lastModifiedDate = (String) obj;
			}
		}
		if (from.hasProperty("createdBy")) {
			java.lang.Object obj = from.getProperty("createdBy");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				// createdBy and lastModifiedBy are parsed as int values, and the two dates stay as
				// unparsed text.
				createdBy = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				createdBy = (Integer) obj;
			}
		}
		if (from.hasProperty("lastModifiedBy")) {
			java.lang.Object obj = from.getProperty("lastModifiedBy");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				lastModifiedBy = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				lastModifiedBy = (Integer) obj;
			}
		}
		if (from.hasProperty("status")) {
			java.lang.Object obj = from.getProperty("status");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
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
		// The order here is 3 createdBy, 4 createdDate, 5 lastModifiedBy and 6 lastModifiedDate,
		// not the declaration order. getPropertyInfo uses the same order, which keeps each name
		// paired with its value.
		switch (index) {
		case 0: {
			return doctorHospitalId;
		}
		case 1: {
			return doctorName;
		}
		case 2: {
			return hospitalName;
		}
		case 3: {
			return createdBy;
		}
		case 4: {
			return createdDate;
		}
		case 5: {
			return lastModifiedBy;
		}
		case 6: {
			return lastModifiedDate;
		}
		case 7: {
			return status;
		}
		case 8: {
			return reasonForRejection;
		}
		}
		// Any index outside 0 to 8 yields null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Matches the nine cases in getProperty and getPropertyInfo.
		return 9;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// The int fields are declared as integers and the rest as strings, so the dates go out as
		// text.
		switch (index) {
		case 0: {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "doctorHospitalId";
			break;
		}
		case 1: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "doctorName";
			break;
		}
		case 2: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "hospitalName";
			break;
		}
		case 3: {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "createdBy";
			break;
		}
		case 4: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "createdDate";
			break;
		}
		case 5: {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "lastModifiedBy";
			break;
		}
		case 6: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "lastModifiedDate";
			break;
		}
		case 7: {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "status";
			break;
		}
		case 8: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "reasonForRejection";
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0: {
			break;
		}
		case 1: {
			break;
		}
		case 2: {
			break;
		}
		case 3: {
			break;
		}
		case 4: {
			break;
		}
		case 5: {
			break;
		}
		case 6: {
			break;
		}
		case 7: {
			break;
		}
		case 8: {
			break;
		}
		default:
			break;
		}
	}
}
