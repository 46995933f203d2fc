/*
 * Builds a user record from a ksoap2 SoapObject response. Each property that is present is copied
 * into the field of the same name, with SoapPrimitive text converted to int, String or boolean.
 * For sending, it exposes a single property at index 0 through getProperty, getPropertyCount and
 * getPropertyInfo, and toString reports that same value.
 */
package com.FensaLio.WebService.REManagerWebService;

import java.util.Hashtable;
import java.util.List;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Only userId takes part in serialization. clinicId is neither read from the response nor counted
 * in getPropertyCount, so it stays null unless set directly.
 * reId, roleId, isExpiredPwd and chContactNo are read from the response under their field names,
 * but are not written out either.
 */
public class ReManagerUser implements KvmSerializable
{
    ////Properties
    public int userId;
    
    public int reId;
    
    public String roleId;
    
    public boolean isExpiredPwd;
    
    public String chContactNo;
    
    /**
     * Package-private, so only code in this package can set it.
     */
    List<Integer> clinicId;
    ////Constructor
    public ReManagerUser()
    {

    }

    /**
     * A null inObj, or a response lacking a property, leaves userId and reId at 0, roleId and
     * chContactNo null, and isExpiredPwd false.
     */
    public ReManagerUser(SoapObject inObj)
    {
        if (inObj == null)
            return;
        Object property;
        if (inObj.hasProperty("userId"))
        {
            property = inObj.getProperty("userId");
            // Text such as "15" parses to 15, while non-numeric text makes parseInt throw
            // NumberFormatException out of the constructor. A Number that is not an Integer would
            // fail the cast.
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.userId =Integer.parseInt(((SoapPrimitive)property).toString());
                else if (property instanceof Number)
                    this.userId = (Integer)property;
        }
        if (inObj.hasProperty("reId"))
        {
            property = inObj.getProperty("reId");
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.reId =Integer.parseInt(((SoapPrimitive)property).toString());
                else if (property instanceof Number)
                    this.reId = (Integer)property;
        }
        if (inObj.hasProperty("roleId"))
        {
            property = inObj.getProperty("roleId");
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.roleId =((SoapPrimitive)property).toString();
                else if (property instanceof String)
                    this.roleId = (String)property;
        }
        // Boolean.parseBoolean gives true only for "true" in any case; anything else is false.
        if (inObj.hasProperty("isExpiredPwd"))
        {
            property = inObj.getProperty("isExpiredPwd");
            // A Boolean value is used as is; other types, including SoapObject, leave isExpiredPwd
            // false.
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.isExpiredPwd =Boolean.parseBoolean(((SoapPrimitive)property).toString());
                else if (property instanceof Boolean)
                    this.isExpiredPwd = (Boolean)property;
        }
        if (inObj.hasProperty("chContactNo"))
        {
            property = inObj.getProperty("chContactNo");
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.chContactNo =((SoapPrimitive)property).toString();
                else if (property instanceof String)
                    this.chContactNo = (String)property;
        }
    }
    @Override
    public Object getProperty(int propertyIndex)
    {
        // Index 0 returns userId boxed as an Integer; every other index returns null.
        if(propertyIndex==0)
        {
            return userId;
        }
        return null;
    }
    @Override
    public int getPropertyCount()
    {
        // Must stay at 1 while getProperty and getPropertyInfo describe only index 0.
        return 1;
    }
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
    {
        // Only one property exists, so the index is not checked
        info.type = PropertyInfo.INTEGER_CLASS;
        info.name = "userId";
    }
    /**
     * Does nothing, so values arrive only through the SoapObject constructor or direct field
     * writes.
     */
    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }
    @Override
    public String toString(){
       // Gives only the id, for example "userId:7" for userId 7, and none of the other fields.
       return "userId:" + userId;
    }
}
