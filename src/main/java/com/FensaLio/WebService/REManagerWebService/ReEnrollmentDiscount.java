/*
 * Holds one enrolment discount, made up of an id, a code and an amount, and converts it from a
 * ksoap2 SoapObject while exposing part of it back to the serializer. The constructor reads all
 * three properties by name. The index-based methods cover only code and discount. Identity rests
 * on enrolmentDiscountId alone: equals compares ids, and hashCode returns the id, so hash-based
 * collections treat two discounts with the same id as one entry.
 */
package com.FensaLio.WebService.REManagerWebService;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ReEnrollmentDiscount implements KvmSerializable {
	
    public int enrolmentDiscountId;
    
    public String code;
    
    public int discount;

	public int getEnrolmentDiscountId() {
		return enrolmentDiscountId;
	}

	public void setEnrolmentDiscountId(int enrolmentDiscountId) {
		this.enrolmentDiscountId = enrolmentDiscountId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getDiscount() {
		return discount;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}
    
    
	/**
	 * Shows all three fields, including the id that the index-based methods do not expose.
	 */
	@Override
	public String toString() {
		return "ReEnrollmentDiscount [enrolmentDiscountId=" + enrolmentDiscountId + ", code=" + code + ", discount="
				+ discount + "]";
	}


    public ReEnrollmentDiscount()
    {
        
    }
    
    /**
     * Fields missing from the SoapObject keep their defaults: 0 for the ints and null for code. A
     * null SoapObject returns at once. Numeric text is parsed with Integer.parseInt, so "10"
     * becomes 10, while text that is not a whole number throws.
     */
    public ReEnrollmentDiscount(SoapObject from)
    {
        if (from == null)
            return;
        if (from.hasProperty("enrolmentDiscountId"))
        {
            java.lang.Object obj = from.getProperty("enrolmentDiscountId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                enrolmentDiscountId = Integer.parseInt(j.toString());
                }
            else if (obj!= null && obj instanceof Number){
                enrolmentDiscountId = (Integer)obj;
            }
        }
        if (from.hasProperty("code"))
        {
            java.lang.Object obj = from.getProperty("code");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                code = j.toString();
                }
            else if (obj!= null && obj instanceof String){
                code = (String)obj;
            }
        }
        if (from.hasProperty("discount"))
        {
            java.lang.Object obj = from.getProperty("discount");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                discount = Integer.parseInt(j.toString());
                }
            else if (obj!= null && obj instanceof Number){
                discount = (Integer)obj;
            }
        }
        
    }
    
    /**
     * Only code (index 0) and discount (index 1) are exposed. enrolmentDiscountId is read in the
     * constructor but is not among the serialized properties.
     */
    @Override
    public Object getProperty(int index) {
        switch(index){
        case 0:
        {
        return code;
        }
        case 1:
        {
        return discount;
        }
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Two, matching the two cases in getProperty and getPropertyInfo.
        return 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch(index){
        case 0:
        {
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "code";
        break;
        }
        case 1:
        {
        info.type = PropertyInfo.INTEGER_CLASS;
        info.name = "discount";
        break;
        }
        default:break;
        }
    }

	@Override
	public boolean equals(Object o)
	{
		// Equality looks only at the id, whatever the code or discount. For example, two discounts
		// with id 7 and codes A and B compare equal.
		ReEnrollmentDiscount neww = (ReEnrollmentDiscount) o;
		return neww.getEnrolmentDiscountId() == this.getEnrolmentDiscountId();
	}

	@Override
	public int hashCode() {
		// Returns the id itself, so objects that are equal under equals always share a hash code.
		return enrolmentDiscountId;
	}
    
    @Override
    public void setProperty(int index, Object value) {
        switch(index){
        case 0:
        {
            break;
        }
        case 1:
        {
            break;
        }
        default:break;
        }
    }
}
