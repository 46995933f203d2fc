/*
 * Carries an enrolment discount id, a discount value and a result code read from a SOAP response,
 * and exposes them through ksoap2's indexed property interface. The SoapObject constructor reads
 * each field by name. getProperty and getPropertyInfo expose the same three integers at indexes 0
 * to 2, which matches getPropertyCount.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class REDiscountIdAndValue implements KvmSerializable {

	private int enrolmentDiscountId;
	private int discountValue;
	private int result;
	
	public int getDiscountValue() {
		return discountValue;
	}

	public void setDiscountValue(int discountValue) {
		this.discountValue = discountValue;
	}

	public int getEnrolmentDiscountId() {
		return enrolmentDiscountId;
	}

	public void setEnrolmentDiscountId(int enrolmentDiscountId) {
		this.enrolmentDiscountId = enrolmentDiscountId;
	}
	
	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	@Override
	public String toString() {
		// Prints discountValue before enrolmentDiscountId, an order that differs from the
		// serialization index order.
		return "REDiscountIdAndValue{" +
				"discountValue=" + discountValue +
				", enrolmentDiscountId=" + enrolmentDiscountId +
				", result=" + result +
				'}';
	}

	public REDiscountIdAndValue() {
		
	}
	
	/**
	 * Every field is an int handled the same way: SoapPrimitive text goes through
	 * Integer.parseInt, so the text 15 sets 15. A missing or null property leaves 0, so a zero
	 * cannot tell an absent value from one that was sent.
	 */
	public REDiscountIdAndValue(SoapObject so) {
		if(so==null) {
			return; 
		}

		if(so.hasProperty("enrolmentDiscountId")) {
			Object o=so.getProperty("enrolmentDiscountId");
			if(o!=null){
				if(o!=null && o.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) o;
					enrolmentDiscountId=Integer.parseInt(j.toString());
				}
				else if(o!=null && o instanceof Number) {
					Integer j =(Integer) o;
					enrolmentDiscountId=j;
				}
			}
		}
		
		if(so.hasProperty("discountValue")) {
			Object o=so.getProperty("discountValue");
			if(o!=null){
				if(o!=null && o.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) o;
					discountValue=Integer.parseInt(j.toString());
				}
				else if(o!=null && o instanceof Number) {
					Integer j =(Integer) o;
					discountValue=j;
				}
			}
		}
		
		if(so.hasProperty("result")) {
			Object o=so.getProperty("result");
			if(o!=null){
				if(o!=null && o.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) o;
					result=Integer.parseInt(j.toString());
				}
				else if(o!=null && o instanceof Number) {
					Integer j =(Integer) o;
					result=j;
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// The indexes match getPropertyInfo, and any other index yields null.
		switch(index) {
		case 0:
			return enrolmentDiscountId;
		case 1:
			return discountValue;
		case 2:
			return result;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info) {
		// All three fields are declared as INTEGER_CLASS. An index outside 0 to 2 leaves info
		// unchanged.
		switch(index)
		{
			case 0:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "enrolmentDiscountId";
				break;
			case 1:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "discountValue";
				break;
			case 2:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "result";
				break;
			default:
				break;
		}
	}

	@Override
	public void setProperty(int index, Object o) {
		
	}
	
}
