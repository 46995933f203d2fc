/*
 * Describes a festive discount: its code, amount, where and to which plan types it applies, why,
 * and its start and stop dates. The values are read from a ksoap2 SoapObject and exposed to ksoap2
 * as ten indexed properties. The SoapObject constructor copies each named property that is
 * present, parses SoapPrimitive text for the int discount and takes strings as they are. Several
 * getters format for display: states, clinics and reason substitute placeholder text when empty,
 * and the two date getters cut the value to its first ten characters. getProperty, getPropertyInfo
 * and toString work on the raw fields, so the display defaults never reach serialization.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class FestiveDiscountDTO implements KvmSerializable {
	/**
	 * The accessor names below do not follow the field names (getCODE reads code, getStates reads
	 * statesList), so match each method by the field it returns.
	 */
	private String code;
	private String statesList;
	private String clinicsList;
	private int discount;
	private String planTypeNameList;
	private String discountLocationName;
	private String reasonForDiscount;
	private String startDate;
	private String stopDate;
	private String discountTypeStr;

	public String getCODE() {
		return code;
	}

	public void setCODE(String code) {
		this.code = code;
	}

	/**
	 * Both null and the empty string return "---"; any other value, including one made only of
	 * blanks, is returned unchanged.
	 */
	public String getStates() {
		if (statesList != null && !statesList.isEmpty())
			return statesList;
		else
			return "---";
	}

	public void setStates(String statesList) {
		this.statesList = statesList;
	}

	public String getClinics() {
		if (this.clinicsList != null && !this.clinicsList.isEmpty())
			return this.clinicsList;
		else
			return "---";
	}

	public void setClinics(String clinicsList) {
		this.clinicsList = clinicsList;
	}

	public int getDISCOUNT() {
		return discount;
	}

	public void setDISCOUNT(int discount) {
		this.discount = discount;
	}

	public String getPlan_type_names() {
		return planTypeNameList;
	}

	public void setPlan_type_names(String planTypeNameList) {
		this.planTypeNameList = planTypeNameList;
	}

	public String getDiscountLocation() {
		return discountLocationName;
	}

	public void setDiscountLocation(String discountLocationName) {
		this.discountLocationName = discountLocationName;
	}

	/**
	 * A null or empty reason gives "No Reason." instead.
	 */
	public String getREASON_FOR_DISCOUNT() {
		if (reasonForDiscount != null && !reasonForDiscount.isEmpty())
			return reasonForDiscount;
		else
			return "No Reason.";
	}

	public void setREASON_FOR_DISCOUNT(String reasonForDiscount) {
		this.reasonForDiscount = reasonForDiscount;
	}

	// Only the leading date part (first 10 characters) is returned
	public String getDISCOUNT_START_DATE() {
		// A non-empty value must have at least ten characters, otherwise substring throws
		// StringIndexOutOfBoundsException; null and "" pass through as they are, and for a
		// 19-character value only the first 10 characters come back.
		if (startDate != null && !startDate.isEmpty())
			return this.startDate.substring(0, 10);
		else
			return startDate;
	}

	public void setDISCOUNT_START_DATE(String startDate) {
		this.startDate = startDate;
	}

	public String getDISCOUNT_STOP_DATE() {
		// Follows the same rule as the start date: at least ten characters when non-empty, with
		// null or empty returned unchanged.
		if (stopDate != null && !stopDate.isEmpty())
			return this.stopDate.substring(0, 10);
		else
			return stopDate;
	}

	public void setDISCOUNT_STOP_DATE(String stopDate) {
		this.stopDate = stopDate;
	}

	public String getDiscountTypeStr() {
		return discountTypeStr;
	}

	public void setDiscountTypeStr(String discountTypeStr) {
		this.discountTypeStr = discountTypeStr;
	}

	@Override
	public String toString() {
		// Prints the stored fields directly, so a null shows as null here rather than as the
		// getter placeholder; discountTypeStr is not included.
		return "FestiveDiscountDTO{" + "code='" + code + '\'' + ", statesList='" + statesList + '\'' + ", clinicsList='"
				+ clinicsList + '\'' + ", discount=" + discount + ", planTypeNameList='" + planTypeNameList + '\''
				+ ", discountLocationName='" + discountLocationName + '\'' + ", reasonForDiscount='" + reasonForDiscount
				+ '\'' + ", startDate='" + startDate + '\'' + ", stopDate='" + stopDate + '\'' + '}';
	}

	/**
	 * Leaves every field null or 0 for filling through the setters.
	 */
	public FestiveDiscountDTO() {
	}

	public FestiveDiscountDTO(SoapObject soapObject) {
		// Runs before the null check, so a null argument prints as null and then yields the empty
		// state.
		System.out.println("Soap object loop " + soapObject);
		if (soapObject == null) {
			return;
		}

		if (soapObject.hasProperty("code")) {
			Object obj = (soapObject.getProperty("code"));
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.code = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.code = (String) obj;
			}
		}

		if (soapObject.hasProperty("statesList")) {
			Object obj = (soapObject.getProperty("statesList"));
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.statesList = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.statesList = (String) obj;
			}
		}

		if (soapObject.hasProperty("clinicsList")) {
			Object obj = (soapObject.getProperty("clinicsList"));
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.clinicsList = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.clinicsList = (String) obj;
			}
		}

		if (soapObject.hasProperty("discount")) {
			Object obj = (soapObject.getProperty("discount"));
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				// Text that is not a valid int makes Integer.parseInt throw NumberFormatException
				// and construction fails.
				this.discount = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Integer) {
				// Unlike the string fields, the typed branch here accepts only an Integer
				// instance; any other Number leaves discount at 0.
				this.discount = (Integer) obj;
			}
		}

		if (soapObject.hasProperty("planTypeNameList")) {
			Object obj = (soapObject.getProperty("planTypeNameList"));
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.planTypeNameList = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.planTypeNameList = (String) obj;
			}
		}

		if (soapObject.hasProperty("discountLocationName")) {
			Object obj = (soapObject.getProperty("discountLocationName"));
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.discountLocationName = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.discountLocationName = (String) obj;
			}
		}

		if (soapObject.hasProperty("reasonForDiscount")) {
			Object obj = (soapObject.getProperty("reasonForDiscount"));
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.reasonForDiscount = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.reasonForDiscount = (String) obj;
			}
		}

		if (soapObject.hasProperty("startDate")) {
			Object obj = (soapObject.getProperty("startDate"));
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.startDate = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.startDate = (String) obj;
			}
		}

		if (soapObject.hasProperty("stopDate")) {
			Object obj = (soapObject.getProperty("stopDate"));
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.stopDate = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.stopDate = (String) obj;
			}
		}

		if (soapObject.hasProperty("discountTypeStr")) {
			Object obj = (soapObject.getProperty("discountTypeStr"));
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.discountTypeStr = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.discountTypeStr = (String) obj;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// The index order follows the field declaration order 0 to 9; out-of-range indexes return
		// null.
		switch (index) {
			case 0:
				return code;
			case 1:
				return statesList;
			case 2:
				return clinicsList;
			case 3:
				return discount;
			case 4:
				return planTypeNameList;
			case 5:
				return discountLocationName;
			case 6:
				return reasonForDiscount;
			case 7:
				return startDate;
			case 8:
				return stopDate;
			case 9:
				return discountTypeStr;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Ten matches cases 0 to 9 here and in getPropertyInfo, and ksoap2 asks only for indexes
		// below this count.
		return 10;
	}

	@Override
	public void setProperty(int index, Object value) {

	}

	@Override
	public void getPropertyInfo(int index, Hashtable h, PropertyInfo info) {
		// Only discount is sent as an integer; the other nine, the dates included, go as strings,
		// and an unknown index leaves info untouched.
		switch (index) {
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "code";
				break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "statesList";
				break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "clinicsList";
				break;
			case 3:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "discount";
				break;
			case 4:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "planTypeNameList";
				break;
			case 5:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "discountLocationName";
				break;
			case 6:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "reasonForDiscount";
				break;
			case 7:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "startDate";
				break;
			case 8:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "stopDate";
				break;
			case 9:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "discountTypeStr";
				break;
		}

	}
}
