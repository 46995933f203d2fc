/*
 * Describes a paramedic with contact, location, audit and clinic details, but the SOAP constructor
 * fills in only paramedicId and paramedicName. Every other field starts at its Java default until
 * its setter runs. A SoapPrimitive value is read through its text, while a value already of the
 * target type is cast directly. toString joins the name and id so the pair travels together as one
 * string.
 */
package cc.evvonix.lifecell.android.kitbox.pojo;

import cc.evvonix.lifecell.android.domain.Clinic;

import java.io.Serializable;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Paramedic implements Serializable {

	/**
	 * Boxed, so it stays null when the reply lacks the id, where an int field would read 0.
	 */
	private Integer paramedicId;
	private String paramedicName;
	private String paramedicZip;
	private String mobileNo1;
	private String mobileNo2;
	private String email;
	private String paramedicAddress;
	/**
	 * Primitive flags and coordinates default to false and 0.0 until a setter runs, because the
	 * constructor never reads them.
	 */
	private boolean active;
	private double paramedicLatitude;
	private double paramedicLogitude;
	private Circle circle;
	private User paramedicUserId;
	private User createdBy;
	private Date createdDate;
	private Date lastModifiedDate;
	private Clinic clinic;
	private boolean clinicHD;
	private String empCode;
	private String designation;
	private String paramedicAvailability;
	
	/*-
	 * Transform Soap Object into native object.
	 */
	public Paramedic(SoapObject soapObject) {
		super();

		// With a null SoapObject, both the id and the name stay null.
		if (soapObject == null)
			return;
		if (soapObject.hasProperty("paramedicId")) {

			Object obj = soapObject.getProperty("paramedicId");
			// Only an exact SoapPrimitive reaches the parse. Text such as "abc" makes
			// Integer.parseInt throw NumberFormatException out of the constructor.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				paramedicId = Integer.parseInt(j.toString());

			} else if (obj != null && obj instanceof Number) {
				paramedicId = (Integer) obj;
			}
		}
		// Read the same way as the id but without parsing: primitive text is used as is, and a
		// String value is assigned directly.
		if (soapObject.hasProperty("paramedicName")) {

			Object obj = soapObject.getProperty("paramedicName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				paramedicName = j.toString();

			} else if (obj != null && obj instanceof String) {
				paramedicName = (String) obj;
			}
		}
	}
	
	/**
	 * Returns null when the reply had no id, so unboxing the result into an int throws
	 * NullPointerException.
	 */
	public Integer getParamedicId() {
		return paramedicId;
	}
	public void setParamedicId(Integer paramedicId) {
		this.paramedicId = paramedicId;
	}
	public String getParamedicName() {
		return paramedicName;
	}
	public void setParamedicName(String paramedicName) {
		this.paramedicName = paramedicName;
	}
	public String getParamedicZip() {
		return paramedicZip;
	}
	public void setParamedicZip(String paramedicZip) {
		this.paramedicZip = paramedicZip;
	}
	public String getMobileNo1() {
		return mobileNo1;
	}
	public void setMobileNo1(String mobileNo1) {
		this.mobileNo1 = mobileNo1;
	}
	public String getMobileNo2() {
		return mobileNo2;
	}
	public void setMobileNo2(String mobileNo2) {
		this.mobileNo2 = mobileNo2;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getParamedicAddress() {
		return paramedicAddress;
	}
	public void setParamedicAddress(String paramedicAddress) {
		this.paramedicAddress = paramedicAddress;
	}
	public boolean isActive() {
		return active;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	public double getParamedicLatitude() {
		return paramedicLatitude;
	}
	public void setParamedicLatitude(double paramedicLatitude) {
		this.paramedicLatitude = paramedicLatitude;
	}
	public double getParamedicLogitude() {
		return paramedicLogitude;
	}
	public void setParamedicLogitude(double paramedicLogitude) {
		this.paramedicLogitude = paramedicLogitude;
	}
	public Circle getCircle() {
		return circle;
	}
	public void setCircle(Circle circle) {
		this.circle = circle;
	}
	public User getParamedicUserId() {
		return paramedicUserId;
	}
	public void setParamedicUserId(User paramedicUserId) {
		this.paramedicUserId = paramedicUserId;
	}
	public User getCreatedBy() {
		return createdBy;
	}
	public void setCreatedBy(User createdBy) {
		this.createdBy = createdBy;
	}
	public Date getCreatedDate() {
		return createdDate;
	}
	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}
	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}
	public void setLastModifiedDate(Date lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}
	public Clinic getClinic() {
		return clinic;
	}
	public void setClinic(Clinic clinic) {
		this.clinic = clinic;
	}
	public boolean isClinicHD() {
		return clinicHD;
	}
	public void setClinicHD(boolean clinicHD) {
		this.clinicHD = clinicHD;
	}

	public String getEmpCode() {
		return empCode;
	}

	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	public String getDesignation() {
		return designation;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	
	public String getParamedicAvailability() {
		return paramedicAvailability;
	}

	public void setParamedicAvailability(String paramedicAvailability) {
		this.paramedicAvailability = paramedicAvailability;
	}

	/**
	 * Joins the name and id with a tilde, e.g. name "Unit A" and id 12 give "Unit A~12". Unset
	 * values print as "null", as in "null~null".
	 */
	@Override
	public String toString() {		
		return paramedicName+"~"+paramedicId;
	}
}
