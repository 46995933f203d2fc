/*
 * Holds one offer-code approval record exchanged with a SOAP service through ksoap2. The
 * SoapObject constructor copies each named property into the public fields. The KvmSerializable
 * methods hand the same eight fields back by index, so getProperty, getPropertyInfo and
 * getPropertyCount must stay aligned: index n must name, type and return the same field in all
 * three. The fields are public and also have getters and setters, so both paths read and write the
 * same state.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ApprovalOfferCodes implements KvmSerializable {

	/**
	 * Int fields stay 0 and String fields stay null when the SOAP reply lacks the property,
	 * because the constructor then skips them.
	 */
	public int requestedId;
	public String offerCode;
	public int appointmentId;
	public String appointment_status;
	public String createdDate;
	public int approved;
	public int reId;
	public String notes;
	
	/**
	 * @return the requestedId
	 */
	public int getRequestedId() {
		return requestedId;
	}
	/**
	 * @param requestedId the requestedId to set
	 */
	public void setRequestedId(int requestedId) {
		this.requestedId = requestedId;
	}
	/**
	 * @return the offerCode
	 */
	public String getOfferCode() {
		return offerCode;
	}
	/**
	 * @param offerCode the offerCode to set
	 */
	public void setOfferCode(String offerCode) {
		this.offerCode = offerCode;
	}
	/**
	 * @return the createdDate
	 */
	public String getCreatedDate() {
		return createdDate;
	}
	/**
	 * @param createdDate the createdDate to set
	 */
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}
	
	/**
	 * @return the appointmentId
	 */
	public int getAppointmentId() {
		return appointmentId;
	}
	/**
	 * @param appointmentId the appointmentId to set
	 */
	public void setAppointmentId(int appointmentId) {
		this.appointmentId = appointmentId;
	}
	/**
	 * @return the approved
	 */
	public int getApproved() {
		return approved;
	}
	/**
	 * @param approved the approved to set
	 */
	public void setApproved(int approved) {
		this.approved = approved;
	}
	/**
	 * @return the appointment_status
	 */
	public String getAppointment_status() {
		return appointment_status;
	}
	/**
	 * @param appointment_status the appointment_status to set
	 */
	public void setAppointment_status(String appointment_status) {
		this.appointment_status = appointment_status;
	}
	/**
	 * @return the reId
	 */
	public int getReId() {
		return reId;
	}
	/**
	 * @param reId the reId to set
	 */
	public void setReId(int reId) {
		this.reId = reId;
	}
	/**
	 * @return the notes
	 */
	public String getNotes() {
		return notes;
	}
	/**
	 * @param notes the notes to set
	 */
	public void setNotes(String notes) {
		this.notes = notes;
	}
	/**
	 * Strings are wrapped in single quotes and ints are printed bare, so an unset offer code shows
	 * as offerCode='null' while an unset id shows as 0.
	 */
	@Override
	public String toString() {
		return "ApprovalOfferCodes{" +
				"requestedId=" + requestedId + "" +
				", offerCode='" + offerCode + '\'' +
				", appointmentId=" + appointmentId + "" +
				", appointment_status='" + appointment_status + '\'' +
				", createdDate='" + createdDate + '\'' +
				", approved=" + approved + "" +
				", reId=" + reId + "" +
				", notes='" + notes + '\'' +
				'}';
	}

	/**
	 * Leaves every field at its default, for callers to fill through the setters or the public
	 * fields.
	 */
	public ApprovalOfferCodes() {
	}

	/**
	 * Reads each property only when the reply object has it, so a null argument or an absent name
	 * keeps the field's default.
	 */
	public ApprovalOfferCodes(SoapObject so) {
		if (so == null)
			return;
		if (so.hasProperty("requestedId")) {
			Object requestedId2 = so.getProperty("requestedId");
			// The exact-class check matches only SoapPrimitive itself, which holds the element's
			// raw text; its text goes through Integer.parseInt, so "42" yields 42, while empty or
			// non-numeric text throws NumberFormatException out of the constructor.
			if (requestedId2 != null
					&& requestedId2.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) requestedId2;
				requestedId = Integer.parseInt(j.toString());
			} else if (requestedId2 != null
					&& requestedId2 instanceof Integer) {
				requestedId = (Integer) requestedId2;
			}
		}

		if (so.hasProperty("offerCode")) {
			Object offerCode2 = so.getProperty("offerCode");
			if (offerCode2 != null
					&& offerCode2.getClass().equals(SoapPrimitive.class)) {
				// For text fields the SoapPrimitive's toString supplies the element's text
				// unchanged.
				SoapPrimitive j = (SoapPrimitive) offerCode2;
				offerCode = j.toString();
			} else if (offerCode2 != null
					&& offerCode2 instanceof String) {
				offerCode = (String) offerCode2;
			}
		}

		if (so.hasProperty("appointmentId")) {
			Object appointmentId2 = so.getProperty("appointmentId");
			if (appointmentId2 != null
					&& appointmentId2.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) appointmentId2;
				appointmentId = Integer.parseInt(j.toString());
			} else if (appointmentId2 != null
					&& appointmentId2 instanceof Integer) {
				appointmentId = (Integer) appointmentId2;
			}
		}

		if (so.hasProperty("appointment_status")) {
			Object appointment_status2 = so.getProperty("appointment_status");
			if (appointment_status2 != null
					&& appointment_status2.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) appointment_status2;
				appointment_status = j.toString();
			} else if (appointment_status2 != null
					&& appointment_status2 instanceof String) {
				appointment_status = (String) appointment_status2;
			}
		}

		if (so.hasProperty("createdDate")) {
			Object createdDate2 = so.getProperty("createdDate");
			if (createdDate2 != null
					&& createdDate2.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) createdDate2;
				createdDate = j.toString();
			} else if (createdDate2 != null
					&& createdDate2 instanceof String) {
				createdDate = (String) createdDate2;
			}
		}

		// The approved flag is an int, parsed exactly like the ids, so text such as "1" becomes 1.
		if (so.hasProperty("approved")) {
			Object approved2 = so.getProperty("approved");
			if (approved2 != null
					&& approved2.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) approved2;
				approved = Integer.parseInt(j.toString());
			} else if (approved2 != null
					&& approved2 instanceof Integer) {
				approved = (Integer) approved2;
			}
		}

		if (so.hasProperty("reId")) {
			Object reId2 = so.getProperty("reId");
			if (reId2 != null
					&& reId2.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) reId2;
				reId = Integer.parseInt(j.toString());
			} else if (reId2 != null
					&& reId2 instanceof Integer) {
				reId = (Integer) reId2;
			}
		}

		if (so.hasProperty("notes")) {
			Object notes2 = so.getProperty("notes");
			if (notes2 != null
					&& notes2.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) notes2;
				notes = j.toString();
			} else if (notes2 != null
					&& notes2 instanceof String) {
				notes = (String) notes2;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// The order here must match getPropertyInfo: 0 requestedId, 1 offerCode, 2 appointmentId,
		// 3 appointment_status, 4 createdDate, 5 approved, 6 reId, 7 notes; int fields come back
		// boxed as Integer.
		switch (index) {
			case 0:
				return requestedId;
			case 1:
				return offerCode;
			case 2:
				return appointmentId;
			case 3:
				return appointment_status;
			case 4:
				return createdDate;
			case 5:
				return approved;
			case 6:
				return reId;
			case 7:
				return notes;
		}
		// An index outside 0 to 7 returns null rather than throwing.
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of indices handled above, because ksoap2 walks indices 0 through
		// count minus 1 when it writes this object.
		return 8;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Fills the caller's PropertyInfo with the element name and type for each index; the
		// properties table is not read, and an unknown index leaves info as passed.
		switch (index) {
			case 0:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "requestedId";
				break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "offerCode";
				break;
			case 2:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "appointmentId";
				break;
			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "appointment_status";
				break;
			case 4:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "createdDate";
				break;
			case 5:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "approved";
				break;
				case 6:
					info.type = PropertyInfo.INTEGER_CLASS;
					info.name = "reId";
					break;
					case 7:
						info.type = PropertyInfo.STRING_CLASS;
						info.name = "notes";
						break;
			default:
				break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
