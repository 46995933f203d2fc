/*
 * Carries one row of a SOAP listing holding a record number, a customer name and a ready date, all
 * kept as text. The SoapObject constructor fills each public field only when the response has a
 * property of that name, taking either a SoapPrimitive's text or a plain String. The three
 * serializer methods report the same fields at indexes 0 to 2. Unlike the lookup classes beside
 * it, it keeps Object's equals and hashCode, and toString prints all three fields.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SampleReceivedSEFNotCompleted implements KvmSerializable {

	public String crmNumber;
	public String customerName;
	public String SEFReadyDate;

	public SampleReceivedSEFNotCompleted() {

	}

	public SampleReceivedSEFNotCompleted(SoapObject soapObject) {
		if (soapObject == null)
			return;
		// A field stays null when its property is missing or holds any other kind of value, such
		// as a nested SoapObject.
		if (soapObject.hasProperty("crmNumber")) {
			Object obj = soapObject.getProperty("crmNumber");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				this.crmNumber = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				this.crmNumber = (String) obj;
			}
		}

		if (soapObject.hasProperty("customerName")) {
			Object obj = soapObject.getProperty("customerName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				this.customerName = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				this.customerName = (String) obj;
			}
		}

		if (soapObject.hasProperty("SEFReadyDate")) {
			Object obj = soapObject.getProperty("SEFReadyDate");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				this.SEFReadyDate = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				this.SEFReadyDate = (String) obj;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// The serializer pairs this method with getPropertyInfo by index, so the order 0 to 2 and
		// the count of 3 must stay aligned; other indexes give null.
		switch (index) {
		case 0:
			return crmNumber;
		case 1:
			return customerName;
		case 2:
			return SEFReadyDate;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "crmNumber";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "customerName";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SEFReadyDate";
			break;
		default:
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	@Override
	public String toString() {
		return "SampleReceivedSEFNotCompleted [crmNumber=" + crmNumber
				+ ", customerName=" + customerName + ", SEFReadyDate="
				+ SEFReadyDate + "]";
	}

}
