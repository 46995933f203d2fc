/*
 * Holds one record of branch, customer, doctor, hospital and purpleCard doctor and hospital values
 * as a ksoap2 KvmSerializable. The SoapObject constructor copies each named property that is
 * present into the field of the same name. getProperty, getPropertyInfo and getPropertyCount then
 * expose the same 17 fields by index 0 to 16, in declaration order, so ksoap2 can write them out.
 * The index lists in those three methods must stay in step: adding a field means adding it to each
 * and raising the count.
 */
package com.FensaLio.WebService.REManagerWebService;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Every field is public and is filled only by the SoapObject constructor. The no-argument
 * constructor leaves the strings and enrolmentId null and the int ids at 0.
 */
public class DoctorHospitalPayoutDataMismatch implements KvmSerializable
{
    ////Properties
    public String crmNumber;
    public String deliveringBranch;
    public String customerName;
    public String sefReadyDate;
    public String doctorName;
    public String doctorCode;
    public String hospitalName;
    public String hospitalCode;
    /**
     * Boxed, unlike the other ids, so it stays null when the response omits it, and getProperty
     * then returns null for index 8.
     */
    public Integer enrolmentId;
    /**
     * Primitive ids default to 0, so a missing property and an explicit 0 look the same.
     */
    public int hospitalId;
    public int doctorId;
    public int purpleCardDoctorId;
    public int purpleCardHospitalId;
    public String purpleCardDoctorName;
    public String purpleCardHospitalName;
    public String purpleCardDoctorCode;
    public String purpleCardHospitalCode;


    ////Constructor
    public DoctorHospitalPayoutDataMismatch()
    {

    }

    /**
     * Reads each property by its field name. A name that is absent, or present with a null value,
     * leaves the field at its default. A null inObj gives the same state as the no-argument
     * constructor.
     */
    public DoctorHospitalPayoutDataMismatch(SoapObject inObj)
    {
        if (inObj == null)
            return;
        Object property;
        // Text fields accept a plain String, or a value whose class is exactly SoapPrimitive,
        // through its string form. Any other type, such as a nested SoapObject or a subclass of
        // SoapPrimitive, is skipped without error.
        if (inObj.hasProperty("crmNumber"))
        {
            property = inObj.getProperty("crmNumber");
            // The null check comes first because calling getClass on a null property would throw
            // NullPointerException.
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.crmNumber = ((SoapPrimitive)property).toString();
                else if (property instanceof String)
                    this.crmNumber = (String)property;
        }
        if (inObj.hasProperty("deliveringBranch"))
        {
            property = inObj.getProperty("deliveringBranch");
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.deliveringBranch = ((SoapPrimitive)property).toString();
                else if (property instanceof String)
                    this.deliveringBranch = (String)property;
        }
        if (inObj.hasProperty("customerName"))
        {
            property = inObj.getProperty("customerName");
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.customerName = ((SoapPrimitive)property).toString();
                else if (property instanceof String)
                    this.customerName = (String)property;
        }
        // Kept as the text received; no date parsing happens here.
        if (inObj.hasProperty("sefReadyDate"))
        {
            property = inObj.getProperty("sefReadyDate");
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.sefReadyDate = ((SoapPrimitive)property).toString();
                else if (property instanceof String)
                    this.sefReadyDate = (String)property;
        }
        if (inObj.hasProperty("doctorName"))
        {
            property = inObj.getProperty("doctorName");
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.doctorName = ((SoapPrimitive)property).toString();
                else if (property instanceof String)
                    this.doctorName = (String)property;
        }
        if (inObj.hasProperty("doctorCode"))
        {
            property = inObj.getProperty("doctorCode");
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.doctorCode = ((SoapPrimitive)property).toString();
                else if (property instanceof String)
                    this.doctorCode = (String)property;
        }
        if (inObj.hasProperty("hospitalName"))
        {
            property = inObj.getProperty("hospitalName");
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.hospitalName = ((SoapPrimitive)property).toString();
                else if (property instanceof String)
                    this.hospitalName = (String)property;
        }
        if (inObj.hasProperty("hospitalCode"))
        {
            property = inObj.getProperty("hospitalCode");
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.hospitalCode = ((SoapPrimitive)property).toString();
                else if (property instanceof String)
                    this.hospitalCode = (String)property;
        }
        // Integer fields parse the SoapPrimitive text, so "42" gives 42. Text that is not a
        // decimal int makes parseInt throw NumberFormatException out of the constructor. The
        // Number branch casts to Integer, so only an Integer instance is accepted there; another
        // Number type would throw ClassCastException.
        if (inObj.hasProperty("enrolmentId"))
        {
            property = inObj.getProperty("enrolmentId");
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.enrolmentId =Integer.parseInt(((SoapPrimitive)property).toString());
                else if (property instanceof Number)
                    this.enrolmentId = (Integer)property;
        }
        // hospitalId and the ids below are int, so the Integer from parseInt or the cast is
        // unboxed. A value outside the int range, such as "3000000000", fails parsing.
        if (inObj.hasProperty("hospitalId"))
        {
            property = inObj.getProperty("hospitalId");
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.hospitalId =Integer.parseInt(((SoapPrimitive)property).toString());
                else if (property instanceof Number)
                    this.hospitalId = (Integer)property;
        }
        if (inObj.hasProperty("doctorId"))
        {
            property = inObj.getProperty("doctorId");
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.doctorId =Integer.parseInt(((SoapPrimitive)property).toString());
                else if (property instanceof Number)
                    this.doctorId = (Integer)property;
        }
        // The purpleCard ids use the same parsing and Integer cast as hospitalId.
        if (inObj.hasProperty("purpleCardDoctorId"))
        {
            property = inObj.getProperty("purpleCardDoctorId");
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.purpleCardDoctorId =Integer.parseInt(((SoapPrimitive)property).toString());
                else if (property instanceof Number)
                    this.purpleCardDoctorId = (Integer)property;
        }
        if (inObj.hasProperty("purpleCardHospitalId"))
        {
            property = inObj.getProperty("purpleCardHospitalId");
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.purpleCardHospitalId =Integer.parseInt(((SoapPrimitive)property).toString());
                else if (property instanceof Number)
                    this.purpleCardHospitalId = (Integer)property;
        }
        // The four purpleCard text fields follow the same String rules as crmNumber.
        if (inObj.hasProperty("purpleCardDoctorName"))
        {
            property = inObj.getProperty("purpleCardDoctorName");
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.purpleCardDoctorName = ((SoapPrimitive)property).toString();
                else if (property instanceof String)
                    this.purpleCardDoctorName = (String)property;
        }
        if (inObj.hasProperty("purpleCardHospitalName"))
        {
            property = inObj.getProperty("purpleCardHospitalName");
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.purpleCardHospitalName = ((SoapPrimitive)property).toString();
                else if (property instanceof String)
                    this.purpleCardHospitalName = (String)property;
        }
        if (inObj.hasProperty("purpleCardDoctorCode"))
        {
            property = inObj.getProperty("purpleCardDoctorCode");
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.purpleCardDoctorCode = ((SoapPrimitive)property).toString();
                else if (property instanceof String)
                    this.purpleCardDoctorCode = (String)property;
        }
        if (inObj.hasProperty("purpleCardHospitalCode"))
        {
            property = inObj.getProperty("purpleCardHospitalCode");
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.purpleCardHospitalCode = ((SoapPrimitive)property).toString();
                else if (property instanceof String)
                    this.purpleCardHospitalCode = (String)property;
        }
    }
    /**
     * Returns field values by position: indexes 0 to 7 are the first eight text fields, 8 to 12
     * the five ids, and 13 to 16 the purpleCard text fields. These match the names given in
     * getPropertyInfo. Any other index, including a negative one, returns null.
     */
    @Override
    public Object getProperty(int propertyIndex)
    {
        if(propertyIndex==0)
        {
            return crmNumber;
        }
        if(propertyIndex==1)
        {
            return deliveringBranch;
        }
        if(propertyIndex==2)
        {
            return customerName;
        }
        if(propertyIndex==3)
        {
            return sefReadyDate;
        }
        if(propertyIndex==4)
        {
            return doctorName;
        }
        if(propertyIndex==5)
        {
            return doctorCode;
        }
        if(propertyIndex==6)
        {
            return hospitalName;
        }
        if(propertyIndex==7)
        {
            return hospitalCode;
        }
        if(propertyIndex==8)
        {
            return enrolmentId;
        }
        if(propertyIndex==9)
        {
            // The int fields are autoboxed to Integer here, so indexes 9 to 12 never return null,
            // unlike index 8.
            return hospitalId;
        }
        if(propertyIndex==10)
        {
            return doctorId;
        }
        if(propertyIndex==11)
        {
            return purpleCardDoctorId;
        }
        if(propertyIndex==12)
        {
            return purpleCardHospitalId;
        }
        if(propertyIndex==13)
        {
            return purpleCardDoctorName;
        }
        if(propertyIndex==14)
        {
            return purpleCardHospitalName;
        }
        if(propertyIndex==15)
        {
            return purpleCardDoctorCode;
        }
        if(propertyIndex==16)
        {
            return purpleCardHospitalCode;
        }
        return null;
    }
    @Override
    public int getPropertyCount()
    {
        // Must equal the 17 indexes, 0 to 16, that getProperty and getPropertyInfo both handle.
        return 17;
    }
    /**
     * Fills in the name and type for an index, in the same order as getProperty. The names match
     * the keys the constructor reads. An index outside 0 to 16 leaves info unchanged, and the
     * Hashtable argument is not used.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
    {
        if(propertyIndex==0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "crmNumber";
        }
        if(propertyIndex==1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "deliveringBranch";
        }
        if(propertyIndex==2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "customerName";
        }
        if(propertyIndex==3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "sefReadyDate";
        }
        if(propertyIndex==4)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "doctorName";
        }
        if(propertyIndex==5)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "doctorCode";
        }
        if(propertyIndex==6)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "hospitalName";
        }
        if(propertyIndex==7)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "hospitalCode";
        }
        if(propertyIndex==8)
        {
            // enrolmentId is declared an integer like the int ids, though its value at index 8 may
            // be null.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "enrolmentId";
        }
        if(propertyIndex==9)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "hospitalId";
        }
        if(propertyIndex==10)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "doctorId";
        }
        if(propertyIndex==11)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "purpleCardDoctorId";
        }
        if(propertyIndex==12)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "purpleCardHospitalId";
        }
        if(propertyIndex==13)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "purpleCardDoctorName";
        }
        if(propertyIndex==14)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "purpleCardHospitalName";
        }
        if(propertyIndex==15)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "purpleCardDoctorCode";
        }
        if(propertyIndex==16)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "purpleCardHospitalCode";
        }
    }
    /**
     * Does nothing, so values reach this class only through the SoapObject constructor or direct
     * field writes.
     */
    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }
}
