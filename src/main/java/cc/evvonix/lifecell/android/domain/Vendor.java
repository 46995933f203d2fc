/*
 * Holds one vendor record exchanged with a SOAP service through ksoap2. The SoapObject constructor
 * fills the fields from a reply, and the KvmSerializable methods expose the same nine values by
 * index when an object is written out. The index positions in getProperty and getPropertyInfo must
 * line up, and getPropertyCount bounds them at nine. Equality and hashing rest on vendorId alone,
 * so two records with the same id count as the same vendor whatever their other fields hold.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Vendor implements KvmSerializable {

	/**
	 * Sole key for equals and hashCode, and read from the reply's vendorId element.
	 */
	private int vendorId;
	private String vendorName;
	private String vendorType;
	private String cityName;
	private int circleId;
	private String lastModifiedDate;
	/**
	 * Public, so it can be changed without setActive; it is serialized at index 6 as
	 * BOOLEAN_CLASS.
	 */
	public boolean active;
	private int payoutForDoctor;
	/**
	 * Set only by the SoapObject constructor or its setter; neither field-list constructor takes
	 * it, so it stays 0 there.
	 */
	private int lifecellSelect;

	public boolean isActive() {
		return active;
	}

	/**
	 * Stores the argument as given; both branches amount to a plain assignment.
	 */
	public void setActive(boolean active) {
		if (active) {
			this.active = true;
		} else {
			this.active = false;
		}
	}

	public int getVendorId() {
		return vendorId;
	}

	public void setVendorId(int vendorId) {
		this.vendorId = vendorId;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public String getVendorType() {
		return vendorType;
	}

	public void setVendorType(String vendorType) {
		this.vendorType = vendorType;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(String lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	/**
	 * Widens the int field to long, while setCircleId still takes an int.
	 */
	public long getCircleId() {
		return circleId;
	}

	public void setCircleId(int circleId) {
		this.circleId = circleId;
	}

	public int getPayoutForDoctor() {
		return payoutForDoctor;
	}

	public void setPayoutForDoctor(int payoutForDoctor) {
		this.payoutForDoctor = payoutForDoctor;
	}

	public int getLifecellSelect() {
		return lifecellSelect;
	}

	public void setLifecellSelect(int lifecellSelect) {
		this.lifecellSelect = lifecellSelect;
	}

	@SuppressWarnings("rawtypes")
	public Vendor(int vendorId, String vendorName, String vendorType,
			String cityName, int circleId, String lastModifiedDate,
			boolean active) {
		super();
		this.vendorId = vendorId;
		this.vendorName = vendorName;
		this.vendorType = vendorType;
		this.cityName = cityName;
		this.circleId = circleId;
		this.lastModifiedDate = lastModifiedDate;
		this.active = active;
	}

	/**
	 * Same as the seven-argument constructor, plus payout, which fills payoutForDoctor;
	 * lifecellSelect stays 0.
	 */
	@SuppressWarnings("rawtypes")
	public Vendor(int vendorId, String vendorName, String vendorType,
			String cityName, int circleId, String lastModifiedDate,
			boolean active, int payout) {
		super();
		this.vendorId = vendorId;
		this.vendorName = vendorName;
		this.vendorType = vendorType;
		this.cityName = cityName;
		this.circleId = circleId;
		this.lastModifiedDate = lastModifiedDate;
		this.active = active;
		this.payoutForDoctor = payout;

	}

	/**
	 * Joins the name and id with a tilde, e.g. name North and id 12 give North~12; an unset name
	 * prints as null~12.
	 */
	public String toString() {
		return vendorName + "~" + getVendorId();
	}

	public Vendor() {
		super();
	}

	@SuppressWarnings("rawtypes")
	public Vendor(SoapObject modifiedObject) {
		if (modifiedObject == null) {
			return;
		}
		if (modifiedObject.hasProperty("vendorId")) {
			Object property = modifiedObject.getProperty("vendorId");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				// SoapPrimitive text goes through Integer.parseInt, so text such as 12.0 or an
				// empty value throws NumberFormatException and the constructor fails.
				vendorId = Integer.parseInt(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				vendorId = (Integer) property;
			}
		}

		if (modifiedObject.hasProperty("vendorName")) {
			Object property = modifiedObject.getProperty("vendorName");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				vendorName = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				vendorName = (String) property;
			}
		}

		if (modifiedObject.hasProperty("vendorType")) {
			Object property = modifiedObject.getProperty("vendorType");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				vendorType = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				vendorType = (String) property;
			}
		}

		if (modifiedObject.hasProperty("cityName")) {
			Object property = modifiedObject.getProperty("cityName");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				cityName = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				cityName = (String) property;
			}
		}

		if (modifiedObject.hasProperty("circleId")) {
			Object property = modifiedObject.getProperty("circleId");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				circleId = Integer.parseInt(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				circleId = (Integer) property;
			}
		}

		if (modifiedObject.hasProperty("lastModifiedDate")) {
			Object property = modifiedObject.getProperty("lastModifiedDate");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				lastModifiedDate = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				lastModifiedDate = (String) property;
			}
		}

		if (modifiedObject.hasProperty("active")) {
			Object property = modifiedObject.getProperty("active");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				// Boolean.parseBoolean gives true only for the text true in any letter case, so 1
				// or yes read as false.
				active = Boolean.parseBoolean(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof String) {
				active = Boolean.parseBoolean((String) property);
			}
		}

		if (modifiedObject.hasProperty("payoutForDoctor")) {
			Object property = modifiedObject.getProperty("payoutForDoctor");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				payoutForDoctor = Integer.parseInt(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				payoutForDoctor = (Integer) property;
			}
		}

		if (modifiedObject.hasProperty("lifecellSelect")) {
			Object property = modifiedObject.getProperty("lifecellSelect");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				lifecellSelect = Integer.parseInt(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				lifecellSelect = (Integer) property;
			}
		}

	}

	@Override
	public Object getProperty(int arg0) {
		// Positions match getPropertyInfo case for case; any index outside 0 to 8 returns null.
		switch (arg0) {
		case 0:
			return vendorId;
		case 1:
			return vendorName;
		case 2:
			return vendorType;
		case 3:
			return cityName;
		case 4:
			return circleId;
		case 5:
			return lastModifiedDate;
		case 6:
			return active;
		case 7:
			return payoutForDoctor;
		case 8:
			return lifecellSelect;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// The serializer walks indexes 0 to 8, so adding a property means raising this and adding
		// a case to both getProperty and getPropertyInfo.
		return 9;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		// An index outside 0 to 8 leaves info untouched.
		switch (index) {
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "vendorId";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "vendorName";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "vendorType";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "cityName";
			break;
		case 4:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "circleId";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "lastModifiedDate";
			break;
		case 6:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "active";
			break;
		case 7:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "payoutForDoctor";
			break;
		case 8:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "lifecellSelect";
			break;
		}

	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}

	/**
	 * Two vendors are equal when their ids match, whatever their names, types or flags hold.
	 */
	public boolean equals(Object o) {
		return ((Vendor) o).getVendorId() == this.vendorId;
	}

	@Override
	public int hashCode() {
		// Returns the id itself, which keeps hashing consistent with equals comparing only ids.
		return vendorId;
	}

	/**
	 * Converts the passed flag, not the active field, to 1 for true or 0 for false.
	 */
	public int getActive(boolean active) {
		if (active) {
			return 1;
		} else {
			return 0;
		}

	}

}
