/*
 * Carries one shortfall record from a SOAP reply: a CRM number, a customer name, completion-date
 * text, an appointment id and a shortfall amount. The only constructor parses these from a
 * SoapObject by property name, and the KvmSerializable methods expose the five fields by index.
 * The index order puts the three strings first and the two ints after, which differs from the
 * declaration order, so getProperty and getPropertyInfo must be changed together.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CollectionAmountShortFall implements KvmSerializable {
	public String crmNumber;
	public int appointmentId;
	public String customerName;
	public int shortFallAmount;
	public String SEFCompletedDate;

	/**
	 * A null SoapObject leaves the strings null and the ints 0, and any absent property keeps its
	 * default.
	 */
	public CollectionAmountShortFall(SoapObject so) {
		if(so==null) return;
		if(so.hasProperty("crmNumber")){
			Object crmNumber2 = so.getProperty("crmNumber");
			if(crmNumber2!=null && crmNumber2.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) crmNumber2;
				crmNumber = j.toString();
			}else if(crmNumber2!=null && crmNumber2 instanceof String){
				crmNumber = (String) crmNumber2;
			}
		}
		if(so.hasProperty("customerName")){
			Object customerName2 = so.getProperty("customerName");
			if(customerName2!=null && customerName2.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) customerName2;
				customerName = j.toString();
			}else if(customerName2!=null && customerName2 instanceof String){
				customerName = (String) customerName2;
			}
		}
		if(so.hasProperty("SEFCompletedDate")){
			Object SEFCompletedDate2 = so.getProperty("SEFCompletedDate");
			if(SEFCompletedDate2!=null && SEFCompletedDate2.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) SEFCompletedDate2;
				SEFCompletedDate = j.toString();
			}else if(SEFCompletedDate2!=null && SEFCompletedDate2 instanceof String){
				SEFCompletedDate = (String) SEFCompletedDate2;
			}
		}
		if(so.hasProperty("appointmentId")){
			Object appointmentId2 = so.getProperty("appointmentId");
			if(appointmentId2!=null && appointmentId2.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) appointmentId2;
				appointmentId = Integer.parseInt(j.toString());
			}else if(appointmentId2!=null && appointmentId2 instanceof Number){
				// A non-SoapPrimitive number is cast to Integer and unboxed.
				appointmentId = (Integer) appointmentId2;
			}
		}
		if(so.hasProperty("shortFallAmount")){
			Object shortFallAmount2 = so.getProperty("shortFallAmount");
			if(shortFallAmount2!=null && shortFallAmount2.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) shortFallAmount2;
				// The amount must be whole-number text: "1500" parses to 1500, while "1500.00" or
				// empty text throws NumberFormatException out of the constructor.
				shortFallAmount = Integer.parseInt(j.toString());
			}else if(shortFallAmount2!=null && shortFallAmount2 instanceof Number){
				shortFallAmount = (Integer) shortFallAmount2;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Indices 0 to 2 are the strings and 3 to 4 the ints, matching getPropertyInfo; any other
		// index gives null.
		switch (index) {
		case 0:
			return crmNumber;
		case 1:
			return customerName;
		case 2:
			return SEFCompletedDate;
		case 3:
			return appointmentId;
		case 4:
			return shortFallAmount;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the five indices handled above, since ksoap2 walks 0 through count minus 1
		// when it writes this object.
		return 5;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Sets the element name and type for each index; the default case leaves info as passed.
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
			info.name = "SEFCompletedDate";
			break;
		case 3:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "appointmentId";
			break;
		case 4:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "shortFallAmount";
			break;
		default:
			break;
		}
	}
}
