/*
 * Holds one appointment transaction record as five text fields and converts it to and from ksoap2
 * SOAP objects. The SoapObject constructor copies each property it finds by name into the matching
 * field. getPropertyCount, getProperty and getPropertyInfo together describe the same fields by
 * index, 0 to 4, so the ksoap2 serializer can write them back out with a name and a type. The
 * index order must stay the same in getProperty and getPropertyInfo, or values would go out under
 * the wrong names.
 */
package com.FensaLio.WebService.REManagerWebService;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ReAppointmentTrans implements KvmSerializable {
	
    public String lastModifiedDate;
    
    public String reName;
    
    public String transNotes;
    
    public String transStatusDesc;
    
    public String username;
    
    /**
     * Leaves all five fields null until they are assigned directly.
     */
    public ReAppointmentTrans()
    {
        
    }
    
    /**
     * Each field is filled only when its property is present and its value is a SoapPrimitive or a
     * String. A missing property, a null value or any other value type leaves that field null. A
     * null SoapObject returns at once, so every field stays null.
     */
    public ReAppointmentTrans(SoapObject from)
    {
        if (from == null)
            return;
        if (from.hasProperty("lastModifiedDate"))
        {
            java.lang.Object obj = from.getProperty("lastModifiedDate");
            // The exact-class test lets only a plain SoapPrimitive into this branch, where its
            // text form becomes the field value; a value already held as a String is taken by the
            // check below instead.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                lastModifiedDate = j.toString();
                }
            else if (obj!= null && obj instanceof String){
                lastModifiedDate = (String)obj;
            }
        }
        if (from.hasProperty("reName"))
        {
            java.lang.Object obj = from.getProperty("reName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                reName = j.toString();
                }
            else if (obj!= null && obj instanceof String){
                reName = (String)obj;
            }
        }
        if (from.hasProperty("transNotes"))
        {
            java.lang.Object obj = from.getProperty("transNotes");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                transNotes = j.toString();
                }
            else if (obj!= null && obj instanceof String){
                transNotes = (String)obj;
            }
        }
        if (from.hasProperty("transStatusDesc"))
        {
            java.lang.Object obj = from.getProperty("transStatusDesc");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                transStatusDesc = j.toString();
                }
            else if (obj!= null && obj instanceof String){
                transStatusDesc = (String)obj;
            }
        }
        if (from.hasProperty("username"))
        {
            java.lang.Object obj = from.getProperty("username");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                username = j.toString();
                }
            else if (obj!= null && obj instanceof String){
                username = (String)obj;
            }
        }
        
    }
    
    @Override
    public Object getProperty(int index) {
        // Index 0 is lastModifiedDate and index 4 is username. The serializer pairs each value
        // returned here with the name and type that getPropertyInfo gives for the same index.
        switch(index){
        case 0:
        {
        return lastModifiedDate;
        }
        case 1:
        {
        return reName;
        }
        case 2:
        {
        return transNotes;
        }
        case 3:
        {
        return transStatusDesc;
        }
        case 4:
        {
        return username;
        }
        }
        // Any index outside 0 to 4 yields null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Sets the range of indexes the serializer asks for, 0 to 4; a new field needs a new case
        // in both getProperty and getPropertyInfo as well as a higher count.
        return 5;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // All five properties are declared as strings, so each is written as a text element under
        // the name set here.
        switch(index){
        case 0:
        {
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "lastModifiedDate";
        break;
        }
        case 1:
        {
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "reName";
        break;
        }
        case 2:
        {
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "transNotes";
        break;
        }
        case 3:
        {
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "transStatusDesc";
        break;
        }
        case 4:
        {
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "username";
        break;
        }
        default:break;
        }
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
        case 2:
        {
            break;
        }
        case 3:
        {
            break;
        }
        case 4:
        {
            break;
        }
        default:break;
        }
    }
}
