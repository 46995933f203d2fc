/*
 * Carries one calendar appointment entry, with its customer, lead, status, time slot and
 * doctor-meeting details, and converts it to and from ksoap2 SOAP objects. The SoapObject
 * constructor looks up each of fourteen properties by name and converts text primitives to int,
 * Long or String as each field needs. getPropertyCount, getProperty and getPropertyInfo expose the
 * same fourteen fields by index, 0 to 13, in one shared order, so the serializer can write each
 * value with its name and type. toString renders every field for inspection.
 */
package com.FensaLio.WebService.REManagerWebService;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ReCalendar implements KvmSerializable {
	
    /**
     * An int, so it stays 0 when the response has no appointmentId.
     */
    public int appointmentId;
    
    public String apptDate;
    
    public String customerName;
    
    /**
     * A boxed Long, so unlike the int fields it stays null when leadId is absent, and getProperty
     * then returns null at index 3.
     */
    public Long leadId;
    
    public String phoneNo;
    
    public String statusDesc;
    
    public int statusId;
    
    public String statusType;
    
    public String timeSlot;
    
    public String reason;
    
    public String notes;
	/**
	 * The three fields from here on are private and reached through accessors, unlike the public
	 * fields above. The constructor and the index-based methods still read and expose them the
	 * same way as the others.
	 */
	private int doctorMeetingStatusId;
	
	private int jointVisit;
	
	private String doctorMeetingStatusName;
	
	public int getDoctorMeetingStatusId() {
		return doctorMeetingStatusId;
	}

	public void setDoctorMeetingStatusId(int doctorMeetingStatusId) {
		this.doctorMeetingStatusId = doctorMeetingStatusId;
	}

	public int getJointVisit() {
		return jointVisit;
	}

	public void setJointVisit(int jointVisit) {
		this.jointVisit = jointVisit;
	}

	/**
	 * Leaves the String fields and leadId null and the int fields 0.
	 */
	public ReCalendar()
    {
        
    }
    
    public String getDoctorMeetingStatusName() {
		return doctorMeetingStatusName;
	}

	public void setDoctorMeetingStatusName(String doctorMeetingStatusName) {
		this.doctorMeetingStatusName = doctorMeetingStatusName;
	}

	/**
	 * Each property is copied only when present and held as a SoapPrimitive, or as a String or
	 * Number of the expected kind. Anything else leaves the field at its default: null for strings
	 * and leadId, 0 for the ints. A null SoapObject returns at once with all defaults.
	 */
	public ReCalendar(SoapObject from)
    {
        if (from == null)
            return;
        if (from.hasProperty("appointmentId"))
        {
            java.lang.Object obj = from.getProperty("appointmentId");
            // The text of the primitive is parsed as a whole number. For example, "1057" gives
            // 1057, while text that is not a whole number makes Integer.parseInt throw
            // NumberFormatException out of the constructor.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                appointmentId = Integer.parseInt(j.toString());
                }
            else if (obj!= null && obj instanceof Number){
                appointmentId = (Integer)obj;
            }
        }
        if (from.hasProperty("apptDate"))
        {
            java.lang.Object obj = from.getProperty("apptDate");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                apptDate = j.toString();
                }
            else if (obj!= null && obj instanceof String){
                apptDate = (String)obj;
            }
        }
        if (from.hasProperty("customerName"))
        {
            java.lang.Object obj = from.getProperty("customerName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                customerName = j.toString();
                }
            else if (obj!= null && obj instanceof String){
                customerName = (String)obj;
            }
        }
        if (from.hasProperty("leadId"))
        {
            java.lang.Object obj = from.getProperty("leadId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                // Parsed as a long, so text such as "3000000000", which is too large for an int,
                // still parses here.
                leadId = Long.parseLong(j.toString());
                }
            else if (obj!= null && obj instanceof Number){
                leadId = (Long)obj;
            }
        }
        if (from.hasProperty("phoneNo"))
        {
            java.lang.Object obj = from.getProperty("phoneNo");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                phoneNo = j.toString();
                }
            else if (obj!= null && obj instanceof String){
                phoneNo = (String)obj;
            }
        }
        if (from.hasProperty("statusDesc"))
        {
            java.lang.Object obj = from.getProperty("statusDesc");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                statusDesc = j.toString();
                }
            else if (obj!= null && obj instanceof String){
                statusDesc = (String)obj;
            }
        }
        if (from.hasProperty("statusId"))
        {
            java.lang.Object obj = from.getProperty("statusId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                // Same parsing as appointmentId. A status that cannot be parsed throws, while an
                // absent one leaves statusId at 0.
                statusId = Integer.parseInt(j.toString());
                }
            else if (obj!= null && obj instanceof Number){
                statusId = (Integer)obj;
            }
        }
        if (from.hasProperty("statusType"))
        {
            java.lang.Object obj = from.getProperty("statusType");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                statusType = j.toString();
                }
            else if (obj!= null && obj instanceof String){
                statusType = (String)obj;
            }
        }
        if (from.hasProperty("timeSlot"))
        {
            java.lang.Object obj = from.getProperty("timeSlot");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                timeSlot = j.toString();
                }
            else if (obj!= null && obj instanceof String){
                timeSlot = (String)obj;
            }
        }
        if (from.hasProperty("reason"))
        {
            java.lang.Object obj = from.getProperty("reason");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                reason = j.toString();
                }
            else if (obj!= null && obj instanceof String){
                reason = (String)obj;
            }
        }
        if (from.hasProperty("notes"))
        {
            java.lang.Object obj = from.getProperty("notes");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                notes = j.toString();
                }
            else if (obj!= null && obj instanceof String){
                notes = (String)obj;
            }
        }
        if (from.hasProperty("doctorMeetingStatusId"))
        {
            java.lang.Object obj = from.getProperty("doctorMeetingStatusId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                // Assigns the private field directly rather than through setDoctorMeetingStatusId.
                doctorMeetingStatusId = Integer.parseInt(j.toString());
                }
            else if (obj!= null && obj instanceof Number){
                doctorMeetingStatusId = (Integer)obj;
            }
        }
        if (from.hasProperty("jointVisit"))
        {
            java.lang.Object obj = from.getProperty("jointVisit");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                // jointVisit arrives as a whole number and is parsed like the other int fields,
                // not as a boolean.
                jointVisit = Integer.parseInt(j.toString());
                }
            else if (obj!= null && obj instanceof Number){
            	jointVisit = (Integer)obj;
            }
        }
        
        if (from.hasProperty("doctorMeetingStatusName"))
        {
            java.lang.Object obj = from.getProperty("doctorMeetingStatusName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                doctorMeetingStatusName = j.toString();
                }
            else if (obj!= null && obj instanceof String){
                doctorMeetingStatusName = (String)obj;
            }
        }
    }
    
    @Override
    public Object getProperty(int index) {
        // Index order: 0 appointmentId, 1 apptDate, 2 customerName, 3 leadId, 4 phoneNo, 5
        // statusDesc, 6 statusId, 7 statusType, 8 timeSlot, 9 reason, 10 notes, 11
        // doctorMeetingStatusId, 12 jointVisit, 13 doctorMeetingStatusName. getPropertyInfo
        // follows the same order.
        switch(index){
        case 0:
        {
        // The int fields are autoboxed to Integer when returned through this Object-typed method.
        return appointmentId;
        }
        case 1:
        {
        return apptDate;
        }
        case 2:
        {
        return customerName;
        }
        case 3:
        {
        return leadId;
        }
        case 4:
        {
        return phoneNo;
        }
        case 5:
        {
        return statusDesc;
        }
        case 6:
        {
        return statusId;
        }
        case 7:
        {
        return statusType;
        }
        case 8:
        {
        return timeSlot;
        }
        case 9:
        {
        return reason;
        }
        case 10:
        {
        return notes;
        }
        case 11:
        {
        return doctorMeetingStatusId;
        }
        case 12:
        {
        return jointVisit;
        }
        case 13:
        {
        return doctorMeetingStatusName;
        }
        }
        // Any index outside 0 to 13 yields null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Matches the fourteen cases in getProperty and getPropertyInfo; the three must change
        // together.
        return 14;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Each case sets the wire name and type for the value that getProperty returns at the same
        // index.
        switch(index){
        case 0:
        {
        info.type = PropertyInfo.INTEGER_CLASS;
        info.name = "appointmentId";
        break;
        }
        case 1:
        {
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "apptDate";
        break;
        }
        case 2:
        {
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "customerName";
        break;
        }
        case 3:
        {
        // Typed with Long.class so that leadId is described as a long, which agrees with the boxed
        // Long that getProperty returns at index 3.
        info.type = Long.class;
        info.name = "leadId";
        break;
        }
        case 4:
        {
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "phoneNo";
        break;
        }
        case 5:
        {
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "statusDesc";
        break;
        }
        case 6:
        {
        info.type = PropertyInfo.INTEGER_CLASS;
        info.name = "statusId";
        break;
        }
        case 7:
        {
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "statusType";
        break;
        }
        case 8:
        {
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "timeSlot";
        break;
        }
        case 9:
        {
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "reason";
        break;
        }
        case 10:
        {
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "notes";
        break;
        }
        case 11:
        {
        // Declared as an integer, like the other int fields, so its value is written as a number
        // under this name.
        info.type = PropertyInfo.INTEGER_CLASS;
        info.name = "doctorMeetingStatusId";
        break;
        }
        case 12:
        {
        info.type = PropertyInfo.INTEGER_CLASS;
        info.name = "jointVisit";
        break;
        }
        case 13:
        {
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "doctorMeetingStatusName";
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
        case 5:
        {
            break;
        }
        case 6:
        {
            break;
        }
        case 7:
        {
            break;
        }
        case 8:
        {
            break;
        }
        case 9:
        {
            break;
        }
        case 10:
        {
            break;
        }
        case 11:
        {
            break;
        }
        case 12:
        {
            break;
        }
        case 13:
        {
            break;
        }
        default:break;
        }
    }
    
	/**
	 * Concatenates all fourteen fields into one line. A null string or a null leadId appears as
	 * the text null.
	 */
	@Override
	public String toString() {
		return "ReCalendar [appointmentId=" + appointmentId + ", apptDate="
				+ apptDate + ", customerName=" + customerName + ", leadId="
				+ leadId + ", phoneNo=" + phoneNo + ", statusDesc="
				+ statusDesc + ", statusId=" + statusId + ", statusType="
				+ statusType + ", timeSlot=" + timeSlot
				+ ", reason=" + reason + ", notes=" + notes + "" +
						"doctorMeetingStatusId"+doctorMeetingStatusId
						+"jointVisit"+jointVisit
						+"doctorMeetingStatusName="+doctorMeetingStatusName
						+ "]";
	}
}
