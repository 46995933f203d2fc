/*
 * Converts one manager-list row between a ksoap2 SoapObject and ten public fields. The SoapObject
 * constructor reads each element by name, turning SoapPrimitive text into a String or an int and
 * storing enrolmentId boxed. getPropertyCount, getProperty and getPropertyInfo then describe the
 * same ten fields by index for ksoap2 serialisation. Both switches and the count must change
 * together whenever a field is added or moved.
 */
package com.FensaLio.WebService.REManagerWebService;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Holder for one appointment, follow-up, enrolment or task row of the manager lists, exchanged
 * through ksoap2. Every field is read under its own name.
 */
public class ReManagerAppointment implements KvmSerializable {

	/**
	 * Like reId and statusId, this int stays 0 when the reply omits it, so an omitted value looks
	 * the same as a sent zero.
	 */
	public int appointmentId;

	public int reId;

	/**
	 * The date is kept as the received text; nothing here parses it or checks its format.
	 */
	public String apptDate;

	public String customerName;

	public String phoneNo;

	public String reName;

	public String statusDesc;

	/**
	 * statusId, statusDesc and statusType arrive as separate elements; nothing here keeps them
	 * consistent with one another.
	 */
	public int statusId;

	public String statusType;

	/**
	 * Boxed, so it stays null when the reply does not carry it. Callers treat null as "no
	 * enrolment yet".
	 */
	public Integer enrolmentId;

	/**
	 * Builds an empty row, with strings and enrolmentId null and ints 0, for callers that assign
	 * the public fields directly.
	 */
	public ReManagerAppointment() {

	}

	/**
	 * A null argument returns at once with strings null, ints 0 and enrolmentId null. Only present,
	 * non-null properties are copied. Numeric text that does not parse throws
	 * NumberFormatException to the caller.
	 */
	public ReManagerAppointment(SoapObject from) {
		// Returning early on null lets a missing child element produce an empty row instead of an
		// exception.
		if (from == null)
			return;
		// Each block checks hasProperty first, so an absent element is skipped and its field keeps
		// its default.
		if (from.hasProperty("appointmentId")) {
			java.lang.Object obj = from.getProperty("appointmentId");
			// The class match is exact, so only a SoapPrimitive reaches the parse; its toString is
			// the element text, so "15" becomes 15, and values above 2147483647 throw.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				appointmentId = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				appointmentId = (Integer) obj;
			}
		}
		if (from.hasProperty("reId")) {
			java.lang.Object obj = from.getProperty("reId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				reId = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				reId = (Integer) obj;
			}
		}
		// Text fields copy a SoapPrimitive's text or a String as is; any other value type is
		// ignored and the field stays null.
		if (from.hasProperty("apptDate")) {
			java.lang.Object obj = from.getProperty("apptDate");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				apptDate = j.toString();
			} else if (obj != null && obj instanceof String) {
				apptDate = (String) obj;
			}
		}
		if (from.hasProperty("customerName")) {
			java.lang.Object obj = from.getProperty("customerName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				customerName = j.toString();
			} else if (obj != null && obj instanceof String) {
				customerName = (String) obj;
			}
		}
		if (from.hasProperty("phoneNo")) {
			java.lang.Object obj = from.getProperty("phoneNo");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				phoneNo = j.toString();
			} else if (obj != null && obj instanceof String) {
				phoneNo = (String) obj;
			}
		}
		if (from.hasProperty("reName")) {
			java.lang.Object obj = from.getProperty("reName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				reName = j.toString();
			} else if (obj != null && obj instanceof String) {
				reName = (String) obj;
			}
		}
		if (from.hasProperty("statusDesc")) {
			java.lang.Object obj = from.getProperty("statusDesc");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				statusDesc = j.toString();
			} else if (obj != null && obj instanceof String) {
				statusDesc = (String) obj;
			}
		}
		if (from.hasProperty("statusId")) {
			java.lang.Object obj = from.getProperty("statusId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				statusId = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				statusId = (Integer) obj;
			}
		}
		if (from.hasProperty("statusType")) {
			java.lang.Object obj = from.getProperty("statusType");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				statusType = j.toString();
			} else if (obj != null && obj instanceof String) {
				statusType = (String) obj;
			}
		}
		// Parsing into the boxed field turns the text "88" into Integer 88, so enrolmentId becomes
		// non-null only when the element carries a value.
		if (from.hasProperty("enrolmentId")) {
			java.lang.Object obj = from.getProperty("enrolmentId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				enrolmentId = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				enrolmentId = (Integer) obj;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Same order as the fields above and as getPropertyInfo; an index outside the cases gives
		// null.
		switch (index) {
		case 0: {
			return appointmentId;
		}
		case 1: {
			return reId;
		}
		case 2: {
			return apptDate;
		}
		case 3: {
			return customerName;
		}
		case 4: {
			return phoneNo;
		}
		case 5: {
			return reName;
		}
		case 6: {
			return statusDesc;
		}
		case 7: {
			return statusId;
		}
		case 8: {
			return statusType;
		}
		case 9: {
			// Returns the boxed enrolmentId itself, so null reaches ksoap2 when no enrolment was
			// received.
			return enrolmentId;
		}
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// 10 covers cases 0 to 9 of both switches.
		return 10;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Fills the caller's PropertyInfo in place. The types mirror the fields: INTEGER_CLASS for
		// indexes 0, 1, 7 and 9 and STRING_CLASS for the rest. An unknown index leaves info
		// unchanged.
		switch (index) {
		case 0: {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "appointmentId";
			break;
		}
		case 1: {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "reId";
			break;
		}
		case 2: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "apptDate";
			break;
		}
		case 3: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "customerName";
			break;
		}
		case 4: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "phoneNo";
			break;
		}
		case 5: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "reName";
			break;
		}
		case 6: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "statusDesc";
			break;
		}
		case 7: {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "statusId";
			break;
		}
		case 8: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "statusType";
			break;
		}
		case 9: {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "enrolmentId";
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
