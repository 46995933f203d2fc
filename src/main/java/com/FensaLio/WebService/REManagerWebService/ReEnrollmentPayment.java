/*
 * Holds one enrolment payment and exposes its three fields to ksoap2 by index. getProperty and
 * getPropertyInfo share the order id, description, amount, and getPropertyCount bounds the indexes
 * they handle.
 */
package com.FensaLio.WebService.REManagerWebService;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Holder for one payment of an enrolment: an id, a description and an int amount. ReEnrollment
 * fills it from the JSON of paymentListJson, so it is never built from a SoapObject.
 */
public class ReEnrollmentPayment implements KvmSerializable {
	
    public int enrolmentPaymentId;
    
    public String description;
    
    public int amount;

	/**
	 * Getters exist for description and amount only; enrolmentPaymentId is read through the public
	 * field.
	 */
	public String getDescription() {
		return description;
	}

	public int getAmount() {
		return amount;
	}

    public ReEnrollmentPayment()
    {
        
    }
    
    @Override
    public Object getProperty(int index) {
        // Cases 0 and 2 autobox their ints to Integer; any other index falls through to the null
        // below.
        switch(index){
        case 0:
        {
        return enrolmentPaymentId;
        }
        case 1:
        {
        return description;
        }
        case 2:
        {
        return amount;
        }
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // 3 matches the three indexed cases in both switches.
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Fills the caller's PropertyInfo in place; the default case leaves it unchanged for
        // unknown indexes.
        switch(index){
        case 0:
        {
        info.type = PropertyInfo.INTEGER_CLASS;
        info.name = "enrolmentPaymentId";
        break;
        }
        case 1:
        {
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "description";
        break;
        }
        case 2:
        {
        info.type = PropertyInfo.INTEGER_CLASS;
        info.name = "amount";
        break;
        }
        default:break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
