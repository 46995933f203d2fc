/*
 * Builds a kit box entry from a ksoap2 SoapObject by copying the kitBoxId, kitboxNo and clinicCode
 * properties when they are present, and shows itself as just its box number. Setters let callers
 * fill in or change the same three fields after construction.
 */
package cc.evvonix.lifecell.android.kitbox.pojo;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class KitboxList implements Serializable{
	private int kitBoxId;
	private String kitboxNo;
	private String clinicCode;
	public int getKitBoxId() {
		return kitBoxId;
	}

	public void setKitBoxId(int kitBoxId) {
		this.kitBoxId = kitBoxId;
	}

	public String getKitboxNo() {
		return kitboxNo;
	}

	public void setKitboxNo(String kitboxNo) {
		this.kitboxNo = kitboxNo;
	}

	public String getClinicCode() {
		return clinicCode;
	}

	public void setClinicCode(String clinicCode) {
		this.clinicCode = clinicCode;
	}

	/*-
	 * Transform Soap Object into native object.
	 */
	public KitboxList(SoapObject soapObject) {
		super();

		// A null SoapObject yields an object with id 0 and a null number and code.
		if (soapObject == null)
			return;
		if (soapObject.hasProperty("kitBoxId")) {

			Object obj = soapObject.getProperty("kitBoxId");
			// The class test is exact, so only a plain SoapPrimitive takes this branch. Its text
			// is parsed, and a non-numeric value such as "12a" throws NumberFormatException out of
			// the constructor.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				kitBoxId = Integer.parseInt(j.toString());

			} else if (obj != null && obj instanceof Number) {
				kitBoxId = (Integer) obj;
			}
		}
		// A missing or null property leaves the field null, so a reply without kitboxNo gives a
		// toString of null.
		if (soapObject.hasProperty("kitboxNo")) {

			Object obj = soapObject.getProperty("kitboxNo");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				kitboxNo = j.toString();

			} else if (obj != null && obj instanceof String) {
				kitboxNo = (String) obj;
			}
		}
		if (soapObject.hasProperty("clinicCode")) {

			Object obj = soapObject.getProperty("clinicCode");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				clinicCode = j.toString();

			} else if (obj != null && obj instanceof String) {
				clinicCode = (String) obj;
			}
		}
	}


	/**
	 * Returns only the box number, e.g. "KB-7" for kitboxNo "KB-7", and null if it was never set.
	 */
	public String toString() {		
		return kitboxNo;
	}
}
