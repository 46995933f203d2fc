/*
 * Carries one order awaiting doctor and hospital verification between a ksoap2 SoapObject and
 * fifteen public fields. The SoapObject constructor reads each element by name, parsing orderId as
 * a long and dStateId as an int. All other values, vendor ids included, are kept as text.
 * getPropertyCount, getProperty and getPropertyInfo then describe the same fifteen fields by index
 * 0 to 14 for ksoap2 serialisation, so the two switches and the count must keep the same order and
 * length. The paramedic-side and RE-side doctor and hospital each come as a name and vendor-id
 * pair, at indexes 5 to 8 and 9 to 12.
 */
package com.FensaLio.WebService.REManagerWebService;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Holder for one order whose doctor and hospital still have to be verified, exchanged through
 * ksoap2. It carries the doctor and hospital named by the paramedic and by the RE, each with its
 * vendor id.
 */
public class ReManagerUnverifiedVendor implements KvmSerializable {

	/**
	 * Read with Long.parseLong, so order ids beyond the int range are kept.
	 */
	public long orderId;

	/**
	 * The customer-facing order details are kept as received text and stay null when the reply
	 * omits them.
	 */
	public String crmNo;

	public String customerName;

	/**
	 * deliveryDate is not parsed, so its format is whatever the reply carried.
	 */
	public String deliveryDate;

	public String paramedicName;

	/**
	 * This is the paramedic-side doctor name; its matching vendor id is the next field and sits at
	 * index 6 in both switches.
	 */
	public String paramedicDoctorName;

	/**
	 * The four vendor ids are kept as text, as received. They are parsed only when the verify
	 * screen sends them back.
	 */
	public String paramedicDoctorVendorId;

	/**
	 * Paramedic-side hospital name at index 7; its vendor id follows at index 8.
	 */
	public String paramedicHospitalName;

	public String paramedicHospitalVendorId;

	/**
	 * The RE-side counterparts start here, at indexes 9 to 12, mirroring the paramedic pairs at 5
	 * to 8.
	 */
	public String reDoctorName;

	public String reDoctorVendorId;

	public String reHospitalName;

	public String reHospitalVendorId;

	/**
	 * This is the only int field besides the long orderId, and it is 0 when the reply omits it; it
	 * pairs with dCity, which stays text.
	 */
	public int dStateId;

	public String dCity;

	/**
	 * Leaves strings null and orderId and dStateId 0, for callers that assign the fields directly.
	 */
	public ReManagerUnverifiedVendor() {

	}

	/**
	 * A null argument returns at once with strings null and numbers 0. Only present, non-null
	 * properties are copied. Numeric text that does not parse throws NumberFormatException to the
	 * caller.
	 */
	public ReManagerUnverifiedVendor(SoapObject from) {
		// Returning early lets a null child element give an empty record without an exception.
		if (from == null)
			return;
		// Each block checks hasProperty before getProperty, so an absent element is simply
		// skipped.
		if (from.hasProperty("orderId")) {
			java.lang.Object obj = from.getProperty("orderId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				// The text "3000000000" parses to 3000000000, which parseInt would reject;
				// non-digit text still throws NumberFormatException.
				orderId = Long.parseLong(j.toString());
			} else if (obj != null && obj instanceof Number) {
				// Any Number subtype is accepted here, because longValue widens or truncates it
				// into the long field; Integer 42 becomes 42L.
				orderId = ((Number) obj).longValue();
			}
		}
		// String fields take a SoapPrimitive's text or a String as is; any other type is ignored
		// and the field stays null.
		if (from.hasProperty("crmNo")) {
			java.lang.Object obj = from.getProperty("crmNo");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				crmNo = j.toString();
			} else if (obj != null && obj instanceof String) {
				crmNo = (String) obj;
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
		if (from.hasProperty("deliveryDate")) {
			java.lang.Object obj = from.getProperty("deliveryDate");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				deliveryDate = j.toString();
			} else if (obj != null && obj instanceof String) {
				deliveryDate = (String) obj;
			}
		}
		if (from.hasProperty("paramedicName")) {
			java.lang.Object obj = from.getProperty("paramedicName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				paramedicName = j.toString();
			} else if (obj != null && obj instanceof String) {
				paramedicName = (String) obj;
			}
		}
		if (from.hasProperty("paramedicDoctorName")) {
			java.lang.Object obj = from.getProperty("paramedicDoctorName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				paramedicDoctorName = j.toString();
			} else if (obj != null && obj instanceof String) {
				paramedicDoctorName = (String) obj;
			}
		}
		// Leading zeros in the id survive because no number conversion happens at this point.
		if (from.hasProperty("paramedicDoctorVendorId")) {
			java.lang.Object obj = from.getProperty("paramedicDoctorVendorId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				paramedicDoctorVendorId = j.toString();
			} else if (obj != null && obj instanceof String) {
				paramedicDoctorVendorId = (String) obj;
			}
		}
		if (from.hasProperty("paramedicHospitalName")) {
			java.lang.Object obj = from.getProperty("paramedicHospitalName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				paramedicHospitalName = j.toString();
			} else if (obj != null && obj instanceof String) {
				paramedicHospitalName = (String) obj;
			}
		}
		if (from.hasProperty("paramedicHospitalVendorId")) {
			java.lang.Object obj = from.getProperty("paramedicHospitalVendorId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				paramedicHospitalVendorId = j.toString();
			} else if (obj != null && obj instanceof String) {
				paramedicHospitalVendorId = (String) obj;
			}
		}
		if (from.hasProperty("reDoctorName")) {
			java.lang.Object obj = from.getProperty("reDoctorName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				reDoctorName = j.toString();
			} else if (obj != null && obj instanceof String) {
				reDoctorName = (String) obj;
			}
		}
		if (from.hasProperty("reDoctorVendorId")) {
			java.lang.Object obj = from.getProperty("reDoctorVendorId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				reDoctorVendorId = j.toString();
			} else if (obj != null && obj instanceof String) {
				reDoctorVendorId = (String) obj;
			}
		}
		if (from.hasProperty("reHospitalName")) {
			java.lang.Object obj = from.getProperty("reHospitalName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				reHospitalName = j.toString();
			} else if (obj != null && obj instanceof String) {
				reHospitalName = (String) obj;
			}
		}
		if (from.hasProperty("reHospitalVendorId")) {
			java.lang.Object obj = from.getProperty("reHospitalVendorId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				reHospitalVendorId = j.toString();
			} else if (obj != null && obj instanceof String) {
				reHospitalVendorId = (String) obj;
			}
		}
		if (from.hasProperty("dStateId")) {
			java.lang.Object obj = from.getProperty("dStateId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				// The text "27" becomes 27; text that is not a whole number inside the int range
				// throws.
				dStateId = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				dStateId = (Integer) obj;
			}
		}
		if (from.hasProperty("dCity")) {
			java.lang.Object obj = from.getProperty("dCity");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				dCity = j.toString();
			} else if (obj != null && obj instanceof String) {
				dCity = (String) obj;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Same order as the fields above and as getPropertyInfo; an index outside the cases gives
		// null.
		switch (index) {
		case 0: {
			// orderId is autoboxed to Long, matching the Long.class type given for index 0.
			return orderId;
		}
		case 1: {
			return crmNo;
		}
		case 2: {
			return customerName;
		}
		case 3: {
			return deliveryDate;
		}
		case 4: {
			return paramedicName;
		}
		case 5: {
			return paramedicDoctorName;
		}
		case 6: {
			return paramedicDoctorVendorId;
		}
		case 7: {
			return paramedicHospitalName;
		}
		case 8: {
			return paramedicHospitalVendorId;
		}
		case 9: {
			return reDoctorName;
		}
		case 10: {
			return reDoctorVendorId;
		}
		case 11: {
			return reHospitalName;
		}
		case 12: {
			return reHospitalVendorId;
		}
		case 13: {
			// dStateId is autoboxed to Integer to match INTEGER_CLASS at index 13.
			return dStateId;
		}
		case 14: {
			return dCity;
		}
		}
		// This is reached for any index outside 0 to 14, negatives included.
		return null;
	}

	@Override
	public int getPropertyCount() {
		// 15 covers cases 0 to 14 of both switches.
		return 15;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Fills the caller's PropertyInfo in place with the element name and type ksoap2 writes
		// for that index; the default case leaves it untouched.
		switch (index) {
		case 0: {
			// Long.class is used rather than INTEGER_CLASS, so the 64-bit orderId is described
			// with its own width.
			info.type = Long.class;
			info.name = "orderId";
			break;
		}
		case 1: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "crmNo";
			break;
		}
		case 2: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "customerName";
			break;
		}
		case 3: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "deliveryDate";
			break;
		}
		case 4: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "paramedicName";
			break;
		}
		case 5: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "paramedicDoctorName";
			break;
		}
		case 6: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "paramedicDoctorVendorId";
			break;
		}
		case 7: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "paramedicHospitalName";
			break;
		}
		case 8: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "paramedicHospitalVendorId";
			break;
		}
		case 9: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "reDoctorName";
			break;
		}
		case 10: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "reDoctorVendorId";
			break;
		}
		case 11: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "reHospitalName";
			break;
		}
		case 12: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "reHospitalVendorId";
			break;
		}
		case 13: {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "dStateId";
			break;
		}
		// This is the last index; a new field would go after it as index 15, and the count would
		// rise to 16.
		case 14: {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "dCity";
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
