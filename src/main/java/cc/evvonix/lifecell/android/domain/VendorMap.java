/*
 * Holds one doctor-hospital link with its payout amounts. It is read from a SOAP reply by the
 * SoapObject constructor and written back through fourteen KvmSerializable properties. The three
 * payouts are kept as text and are only turned into numbers when getTotalCollectionCharge adds
 * them. Indexes in getProperty and getPropertyInfo must stay aligned, and getPropertyCount caps
 * them at fourteen. Without an equals or hashCode override, two instances compare by identity.
 */
package cc.evvonix.lifecell.android.domain;

import android.util.Log;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class VendorMap implements KvmSerializable {

	private int doctorHospitalId;
	private int doctorId;

	/**
	 * Stored as the text the reply sends; getTotalCollectionCharge needs it to hold an integer.
	 */
	private String payoutToDoctor;
	private int hospitalId;
	private String payoutToHospital;
	private String payoutToLifecell;
	private String lastModifiedDate;
	private String branchName;
	/**
	 * The reply path reads this with Boolean.parseBoolean, while the String setter reads the text
	 * 1 as true, so the two paths accept different spellings.
	 */
	private boolean toBeCollectedByLifecell;
	private String reName;
	private String sampleCollectionBy;
	private String samplePickupBy;
	public boolean active;
	/**
	 * Public, and filled from either of two element names in the reply; serialized at index 13 as
	 * INTEGER_CLASS.
	 */
	public int feesNotCollectedByLifecell;

	public String getPayoutToLifecell() {
		return payoutToLifecell;
	}

	public void setPayoutToLifecell(String payoutToLifecell) {
		this.payoutToLifecell = payoutToLifecell;
	}

	public int getDoctorHospitalId() {
		return doctorHospitalId;
	}

	public void setDoctorHospitalId(int doctorHospitalId) {
		this.doctorHospitalId = doctorHospitalId;
	}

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

	public String getPayoutToDoctor() {
		return payoutToDoctor;
	}

	public void setPayoutToDoctor(String payoutToDoctor) {
		this.payoutToDoctor = payoutToDoctor;
	}

	public String getPayoutToHospital() {
		return payoutToHospital;
	}

	public void setPayoutToHospital(String payoutToHospital) {
		this.payoutToHospital = payoutToHospital;
	}

	public int getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(int doctorId) {
		this.doctorId = doctorId;
	}

	public int getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(int hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(String lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public boolean isToBeCollectedByLifecell() {
		return toBeCollectedByLifecell;
	}

	public void setToBeCollectedByLifecell(boolean toBeCollectedByLifecell) {
		this.toBeCollectedByLifecell = toBeCollectedByLifecell;
	}

	/**
	 * Logs the raw value under the tag REMANAGERCELLAPP, then sets true only for the exact text 1;
	 * 0, true or any other text gives false. The argument must not be null, because equals is
	 * called on it.
	 */
	public void setToBeCollectedByLifecell(String string) {
		Log.i("REMANAGERCELLAPP", "toBeCollectedByLifecell " + string);
		if (string.equals("1")) {
			this.toBeCollectedByLifecell = true;
		} else {
			this.toBeCollectedByLifecell = false;
		}

	}

	public String getReName() {
		return reName;
	}

	public void setReName(String reName) {
		this.reName = reName;
	}

	public String getSamplePickupBy() {
		return samplePickupBy;
	}

	public void setSamplePickupBy(String samplePickupBy) {
		this.samplePickupBy = samplePickupBy;
	}

	public String getSampleCollectionBy() {
		return sampleCollectionBy;
	}

	public void setSampleCollectionBy(String sampleCollectionBy) {
		this.sampleCollectionBy = sampleCollectionBy;
	}

	public int getFeesNotCollectedByLifecell() {
		return feesNotCollectedByLifecell;
	}

	public void setFeesNotCollectedByLifecell(int feesNotCollectedByLifecell) {
		this.feesNotCollectedByLifecell = feesNotCollectedByLifecell;
	}

	/**
	 * Parses each payout and sums them, e.g. 300, 200 and 50 give 550. If any of the three is null
	 * or not an integer, Integer.parseInt throws NumberFormatException, so all three must be set
	 * before calling this.
	 */
	public int getTotalCollectionCharge() {
		int i = Integer.parseInt(payoutToDoctor) + Integer.parseInt(payoutToHospital) + Integer.parseInt(payoutToLifecell);
		return i;
	}

	@SuppressWarnings("rawtypes")
	public VendorMap() {
		super();
	}

	@SuppressWarnings("rawtypes")
	public VendorMap(SoapObject modifiedObject) {
		if (modifiedObject == null) {
			return;
		}
		if (modifiedObject.hasProperty("doctorHospitalId")) {
			Object property = modifiedObject.getProperty("doctorHospitalId");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				doctorHospitalId = Integer.parseInt(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				doctorHospitalId = (Integer) property;
			}
		}
		if (modifiedObject.hasProperty("doctorId")) {
			Object property = modifiedObject.getProperty("doctorId");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				doctorId = Integer.parseInt(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				doctorId = (Integer) property;
			}
		}

		if (modifiedObject.hasProperty("payoutToDoctor")) {
			Object property = modifiedObject.getProperty("payoutToDoctor");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				// Kept as raw text with no numeric check, so a non-integer amount is stored here
				// without error and only fails later in getTotalCollectionCharge.
				payoutToDoctor = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				payoutToDoctor = (String) property;
			}
		}

		if (modifiedObject.hasProperty("hospitalId")) {
			Object property = modifiedObject.getProperty("hospitalId");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				hospitalId = Integer.parseInt(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				hospitalId = (Integer) property;
			}
		}

		if (modifiedObject.hasProperty("payoutToHospital")) {
			Object property = modifiedObject.getProperty("payoutToHospital");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				payoutToHospital = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				payoutToHospital = (String) property;
			}
		}

		if (modifiedObject.hasProperty("payoutToLifecell")) {
			Object property = modifiedObject.getProperty("payoutToLifecell");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				payoutToLifecell = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				payoutToLifecell = (String) property;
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

		if (modifiedObject.hasProperty("branchName")) {
			Object property = modifiedObject.getProperty("branchName");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				branchName = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				branchName = (String) property;
			}
		}

		if (modifiedObject.hasProperty("toBeCollectedByLifecell")) {
			Object property = modifiedObject.getProperty("toBeCollectedByLifecell");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				// Only the text true in any letter case gives true here, so a reply sending 1
				// yields false, unlike the String setter.
				toBeCollectedByLifecell = Boolean.parseBoolean(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof String) {
				toBeCollectedByLifecell = Boolean.parseBoolean((String) property);
			}

		}

		if (modifiedObject.hasProperty("reName")) {
			Object property = modifiedObject.getProperty("reName");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				reName = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				reName = (String) property;
			}
		}

		if (modifiedObject.hasProperty("sampleCollectionBy")) {
			Object property = modifiedObject.getProperty("sampleCollectionBy");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				sampleCollectionBy = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				sampleCollectionBy = (String) property;
			}
		}

		if (modifiedObject.hasProperty("samplePickupBy")) {
			Object property = modifiedObject.getProperty("samplePickupBy");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				samplePickupBy = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				samplePickupBy = (String) property;
			}
		}

		if (modifiedObject.hasProperty("active")) {
			Object property = modifiedObject.getProperty("active");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				// Same parsing as toBeCollectedByLifecell: any text other than true in some letter
				// case leaves this false.
				active = Boolean.parseBoolean(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof String) {
				active = Boolean.parseBoolean((String) property);
			}
		}

		// The reply element is feeNotCollectedByLifecell; feesNotCollectedByLifecell, the name
		// getPropertyInfo gives the field, is taken when it is absent. A response with neither
		// leaves the field at 0.
		// The fallback branch takes a String, not a Number, so a boxed number also leaves it at 0.
		// Non-integer text throws NumberFormatException.
		String feesNotCollectedName = modifiedObject.hasProperty("feeNotCollectedByLifecell") ? "feeNotCollectedByLifecell" : "feesNotCollectedByLifecell";
		if (modifiedObject.hasProperty(feesNotCollectedName)) {
			Object property = modifiedObject.getProperty(feesNotCollectedName);
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				feesNotCollectedByLifecell = Integer.parseInt(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof String) {
				feesNotCollectedByLifecell = Integer.parseInt((String) property);
			}
		}

	}

	@Override
	public Object getProperty(int arg0) {
		// Indexes 10 and 11 return samplePickupBy then sampleCollectionBy, the reverse of the
		// field order, and getPropertyInfo uses the same order. Any index outside 0 to 13 returns
		// null.
		switch (arg0) {
		case 0:
			return doctorHospitalId;
		case 1:
			return doctorId;
		case 2:
			return payoutToDoctor;
		case 3:
			return hospitalId;
		case 4:
			return payoutToHospital;
		case 5:
			return payoutToLifecell;
		case 6:
			return lastModifiedDate;
		case 7:
			return branchName;
		case 8:
			return toBeCollectedByLifecell;
		case 9:
			return reName;
		case 10:
			return samplePickupBy;
		case 11:
			return sampleCollectionBy;
		case 12:
			return active;
		case 13:
			return feesNotCollectedByLifecell;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of cases in getProperty and getPropertyInfo; adding a property
		// needs all three changed together.
		return 14;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		// An index outside 0 to 13 leaves info unchanged.
		switch (index) {
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "doctorHospitalId";
			break;
		case 1:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "doctorId";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "payoutToDoctor";
			break;
		case 3:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "hospitalId";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "payoutToHospital";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "payoutToLifecell";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "lastModifiedDate";
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "branchName";
			break;
		case 8:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "toBeCollectedByLifecell";
			break;
		case 9:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "reName";
			break;
		case 10:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "samplePickupBy";
			break;
		case 11:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "sampleCollectionBy";
			break;
		case 12:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "active";
			break;
		case 13:
			info.type = PropertyInfo.INTEGER_CLASS;
			// Serialized under the plural name, while the constructor looks first for the singular
			// element in a reply.
			info.name = "feesNotCollectedByLifecell";
			break;
		}

	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}

	/**
	 * Maps the argument, not the active field, to 1 for true or 0 for false.
	 */
	public int getActive(boolean active) {
		if (active) {
			return 1;
		} else {
			return 0;
		}
	}

}
