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
 */
public class REManagerUser implements KvmSerializable
{
    ////Properties
    public int userId;
    
    List<Integer> clinicId;
    ////Constructor
    public REManagerUser()
    {

    }

    /**
     * A null object or a missing userId leaves userId at 0. Text that is not numeric makes
     * parseInt throw NumberFormatException.
     */
    public REManagerUser(SoapObject inObj)
    {
        if (inObj == null)
            return;
        Object property;
        if (inObj.hasProperty("userId"))
        {
            property = inObj.getProperty("userId");
            if (property!= null)
                if (property.getClass().equals(SoapPrimitive.class))
                    this.userId =Integer.parseInt(((SoapPrimitive)property).toString());
                else if (property instanceof Number)
                    this.userId = (Integer)property;
        }
    }
    @Override
    public Object getProperty(int propertyIndex)
    {
        if(propertyIndex==0)
        {
            return userId;
        }
        return null;
    }
    @Override
    public int getPropertyCount()
    {
        // Must stay 1 while getPropertyInfo ignores the index. Adding a property means adding
        // index checks there as well.
        return 1;
    }
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
    {
        // Only one property exists, so the index is not checked
        info.type = PropertyInfo.INTEGER_CLASS;
        info.name = "userId";
    }
    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }
    /**
     * Output shows userId only, for example "userId:42".
     */
    @Override
    public String toString(){
       return "userId:" + userId;
    }
}
