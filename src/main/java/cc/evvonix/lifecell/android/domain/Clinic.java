/*
 * Represents a clinic read from or sent to a SOAP service through ksoap2. The SoapObject
 * constructor fills four fields by name, and getProperty, getPropertyInfo and getPropertyCount
 * expose them by index: 0 clinicId, 1 clinicName, 2 lastModifiedDate, 3 active. equals and
 * hashCode treat the clinic id alone as identity, and toString yields just the name.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Clinic implements KvmSerializable {

	private int clinicId;
	private String clinicName;
	private String lastModifiedDate;
	public boolean active;
	
	/**
	 * @return the lastModifiedDate
	 */
	public String getLastModifiedDate() {
		return lastModifiedDate;
	}

	/**
	 * @param lastModifiedDate the lastModifiedDate to set
	 */
	public void setLastModifiedDate(String lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	/**
	 * @return the active
	 */
	public boolean isActive() {
		return active;
	}

	/**
	 * @param active the active to set
	 */
	public void setActive(boolean active) {
		this.active = active;
	}

	public int getClinicId() {
		return clinicId;
	}

	public void setClinicId(int clinicId) {
		this.clinicId = clinicId;
	}
	
	public String getClinicName() {
		return clinicName;
	}

	public void setClinicName(String clinicName) {
		this.clinicName = clinicName;
	}

	public Clinic() {
		super();
	}

	public Clinic(int clinicId, String clinicName) {
		super();
		this.clinicId = clinicId;
		this.clinicName = clinicName;
	}

	/**
	 * A null argument or an absent property leaves the defaults: id 0, name and date null, and
	 * active false.
	 */
	public Clinic(SoapObject so) {
		if (so == null)
			return;
		if (so.hasProperty("clinicId")) {
			Object clinicId2 = so.getProperty("clinicId");
			if (clinicId2 != null && clinicId2.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) clinicId2;
				clinicId = Integer.parseInt(j.toString());
			} else if (clinicId2 != null && clinicId2 instanceof Number) {
				// A non-SoapPrimitive number is cast to Integer and unboxed.
				clinicId = (Integer) clinicId2;
			}
		}

		if (so.hasProperty("clinicName")) {
			Object clinicName2 = so.getProperty("clinicName");
			if (clinicName2 != null && clinicName2.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) clinicName2;
				clinicName = j.toString();
			} else if (clinicName2 != null && clinicName2 instanceof String) {
				clinicName = (String) clinicName2;
			}
		}
		if (so.hasProperty("lastModifiedDate")) {
			Object lastModifiedDate2 = so.getProperty("lastModifiedDate");
			if (lastModifiedDate2 != null && lastModifiedDate2.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) lastModifiedDate2;
				lastModifiedDate = j.toString();
			} else if (lastModifiedDate2 != null && lastModifiedDate2 instanceof String) {
				lastModifiedDate = (String) lastModifiedDate2;
			}
		}
		if (so.hasProperty("active")) {
			Object active2 = so.getProperty("active");
			if (active2 != null && active2.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) active2;
				// Boolean.parseBoolean is true only for the text "true" in any letter case, so
				// "TRUE" gives true while "1" or "yes" give false.
				active = Boolean.parseBoolean(j.toString());
			} else if (active2 != null && active2 instanceof Boolean) {
				active = (Boolean) active2;
			}
		}	}

	@Override
	public Object getProperty(int index) {
		switch (index) {
			case 0:
				return clinicId;
			case 1:
				return clinicName;
			case 2:
				return lastModifiedDate;
			case 3:
				return active;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Matches the four indices, 0 through 3, handled by getProperty and getPropertyInfo.
		return 4;
	}

	@Override
	public void setProperty(int index, Object value) {

	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "clinicId";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "clinicName";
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
	public String toString() {
		// Returns the name alone, so it is null when the name was never set.
		return clinicName;
	}

	/**
	 * Two clinics are equal when their ids match, whatever their names, dates or active flags; for
	 * example Clinic(3,"A") equals Clinic(3,"B").
	 */
	@Override
	public boolean equals(Object o) {
		Clinic key = (Clinic) o;
		if (((Clinic) key).clinicId == this.clinicId) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return clinicId;
	}

	/**
	 * Converts the argument, not this clinic's own active field, into 1 for true and 0 for false.
	 */
	public int getActiveClinic(boolean isActive) {
		if (isActive) {
			return 1;
		}else {
			return 0;
		}
	}
}
