/*
 * Holds a zip code with its city and circle. It is filled from a SOAP reply by the SoapObject
 * constructor and exposed to ksoap2 as four indexed properties, whose order in getProperty matches
 * getPropertyInfo. toString shows only the city name.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ZipCode implements KvmSerializable {
	private String cityName;
	private String zipCode;
	/**
	 * Kept as a long, unlike the int circleId in Vendor, and serialized as LONG_CLASS.
	 */
	private long circleId;
	private String lastModifiedDate;

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public long getCircleId() {
		return circleId;
	}

	public void setCircleId(long circleId) {
		this.circleId = circleId;
	}

	public String getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(String lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	@SuppressWarnings("rawtypes")
	public ZipCode() {
		super();
	}

	@SuppressWarnings("rawtypes")
	public ZipCode(SoapObject modifiedObject) {
		if (modifiedObject == null) {
			return;
		}
		if (modifiedObject.hasProperty("cityName")) {
			Object property = modifiedObject.getProperty("cityName");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				cityName = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				cityName = (String) property;
			}
		}

		if (modifiedObject.hasProperty("zipCode")) {
			Object property = modifiedObject.getProperty("zipCode");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				zipCode = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				zipCode = (String) property;
			}
		}

		if (modifiedObject.hasProperty("circleId")) {
			Object property = modifiedObject.getProperty("circleId");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				// The text goes through Long.parseLong, so a non-integer value throws
				// NumberFormatException.
				circleId = Long.parseLong(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				// Any Number subtype is accepted and converted by longValue, e.g. a Double of 7.9
				// becomes 7.
				circleId = ((Number) property).longValue();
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

	}

	@Override
	public Object getProperty(int arg0) {
		// The index order is city, zip, circle, then date; any other index returns null.
		switch (arg0) {
		case 0:
			return cityName;
		case 1:
			return zipCode;
		case 2:
			return circleId;
		case 3:
			return lastModifiedDate;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must match the four cases in getProperty and getPropertyInfo.
		return 4;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "cityName";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "zipCode";
			break;
		case 2:
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "circleId";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "lastModifiedDate";
			break;
		}

	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}

	@Override
	public String toString() {
		return cityName;

	}

}
