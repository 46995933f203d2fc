/*
 * Carries one doctor meeting between the app and the web service through ksoap2. The SoapObject
 * constructor reads a reply element by property name, and the setters fill in a meeting the user
 * is creating. getProperty, getPropertyInfo and getPropertyCount describe the same twenty fields
 * by index when ksoap2 writes the object into a request. The two switches must agree case by case,
 * and getPropertyCount must equal the number of cases, or a value is written under another
 * element's name or left out. Fields without a setter get values only from the SoapObject
 * constructor.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One doctor meeting (doctor visit) of the manager, read from a ksoap2 SoapObject or filled
 * through the setters before it is saved. Its ksoap2 properties are numbered in the order the
 * fields are declared here.
 */
public class REManagerDoctorMeeting implements KvmSerializable {

    /**
     * Has no setter, so a meeting built with the no-argument constructor sends 0 as property 0.
     */
    private int doctorMeetingId;
    /**
     * Visit start and stop are kept as the text the server or the caller gives; nothing here
     * parses or compares them.
     */
    private String visitDate;
    private String visitStopDate;
    /**
     * stateId is sent as an integer and city as free text; the two are not checked against each
     * other here.
     */
    private int stateId;
    private String city;
    /**
     * hospitalId and doctorId can be set, while the hospital and doctor names come only from a
     * parsed reply.
     */
    private int hospitalId;
    private String hospital;
    private int doctorId;
    private String doctor;
    /**
     * Sent as an integer at index 9; no name field is paired with it in this class.
     */
    private int doctorMeetingTypeId;
    /**
     * 1 for a joint visit, 0 otherwise.
     */
    private int jointVisit;
    /**
     * The meeting-with id and user id have setters; their description and user name are filled
     * only from a reply.
     */
    private int doctorMeetingWithId;
    private String doctorMeetingWithDesc;
    private int doctorMeetingWithUserId;
    private String doctorMeetingWithUserName;
    /**
     * Free text, copied in and out unchanged.
     */
    private String topicDiscussed;
    /**
     * Read from otherMeetingMember or, failing that, otherMeetingMembers, but always written as
     * otherMeetingMember at index 16.
     */
    private String otherMeetingMember;
    /**
     * 2 pending, 3 approved, 4 rejected.
     */
    private int doctorMeetingStatusId;
    /**
     * Comes only from a reply, like the status id, since neither has a setter.
     */
    private String doctorMeetingStatusName;
    /**
     * Text as the server sends it; nothing on this side sets it.
     */
    private String createdBy;

    public int getDoctorMeetingId() {
        return doctorMeetingId;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getVisitStopDate() {
        return visitStopDate;
    }

    public void setVisitStopDate(String visitStopDate) {
        this.visitStopDate = visitStopDate;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospital() {
        return hospital;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctor() {
        return doctor;
    }

    public int getDoctorMeetingTypeId() {
        return doctorMeetingTypeId;
    }

    public void setDoctorMeetingTypeId(int doctorMeetingTypeId) {
        this.doctorMeetingTypeId = doctorMeetingTypeId;
    }

    public int getJointVisit() {
        return jointVisit;
    }

    public void setJointVisit(int jointVisit) {
        this.jointVisit = jointVisit;
    }

    public int getDoctorMeetingWithId() {
        return doctorMeetingWithId;
    }

    public void setDoctorMeetingWithId(int doctorMeetingWithId) {
        this.doctorMeetingWithId = doctorMeetingWithId;
    }

    public String getDoctorMeetingWithDesc() {
        return doctorMeetingWithDesc;
    }

    public int getDoctorMeetingWithUserId() {
        return doctorMeetingWithUserId;
    }

    public void setDoctorMeetingWithUserId(int doctorMeetingWithUserId) {
        this.doctorMeetingWithUserId = doctorMeetingWithUserId;
    }

    public String getDoctorMeetingWithUserName() {
        return doctorMeetingWithUserName;
    }

    public String getTopicDiscussed() {
        return topicDiscussed;
    }

    public void setTopicDiscussed(String topicDiscussed) {
        this.topicDiscussed = topicDiscussed;
    }

    public String getOtherMeetingMember() {
        return otherMeetingMember;
    }

    public void setOtherMeetingMember(String otherMeetingMember) {
        this.otherMeetingMember = otherMeetingMember;
    }

    public int getDoctorMeetingStatusId() {
        return doctorMeetingStatusId;
    }

    public String getDoctorMeetingStatusName() {
        return doctorMeetingStatusName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Leaves every field at its default until the setters run.
     */
    public REManagerDoctorMeeting() {
    }

    /**
     * A null object, or an absent or null property, leaves the field at its default: 0 for the
     * ints, null for the strings. Numeric text that does not parse throws NumberFormatException.
     */
    public REManagerDoctorMeeting(SoapObject obj) {
        // A null element returns at once, leaving all defaults.
        if (obj == null) {
            return;
        }

        // Every block below follows one pattern. A present property that is a SoapPrimitive is
        // taken by its text, parsed with Integer.parseInt for int fields; a value already
        // unwrapped is cast; anything else, including null, is skipped.
        if(obj.hasProperty("doctorMeetingId")){
            Object property = obj.getProperty("doctorMeetingId");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                // There is no try here: text such as 12a throws NumberFormatException out of the
                // constructor, so the caller gets no object at all, unlike the gift DTOs, which
                // catch the error and keep partial data.
                this.doctorMeetingId = Integer.parseInt(j.toString());
            } else if (property!=null && property instanceof Number){
                // The cast to Integer lets only Integer values through; any other Number type
                // throws ClassCastException to the caller.
                this.doctorMeetingId = (Integer)property;
            }
        }
        // Kept exactly as the element's text; no date parsing happens, so whatever format the
        // server sends passes through.
        if(obj.hasProperty("visitDate")){
            Object property = obj.getProperty("visitDate");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.visitDate = j.toString();
            } else if (property!=null && property instanceof String){
                this.visitDate = (String)property;
            }
        }
        if(obj.hasProperty("visitStopDate")){
            Object property = obj.getProperty("visitStopDate");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.visitStopDate = j.toString();
            } else if (property!=null && property instanceof String){
                this.visitStopDate = (String)property;
            }
        }
        if(obj.hasProperty("stateId")){
            Object property = obj.getProperty("stateId");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.stateId = Integer.parseInt(j.toString());
            } else if (property!=null && property instanceof Number){
                this.stateId = (Integer)property;
            }
        }
        if(obj.hasProperty("city")){
            Object property = obj.getProperty("city");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.city = j.toString();
            } else if (property!=null && property instanceof String){
                this.city = (String)property;
            }
        }
        if(obj.hasProperty("hospitalId")){
            Object property = obj.getProperty("hospitalId");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.hospitalId = Integer.parseInt(j.toString());
            } else if (property!=null && property instanceof Number){
                this.hospitalId = (Integer)property;
            }
        }
        if(obj.hasProperty("hospital")){
            Object property = obj.getProperty("hospital");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.hospital = j.toString();
            } else if (property!=null && property instanceof String){
                this.hospital = (String)property;
            }
        }
        if(obj.hasProperty("doctorId")){
            Object property = obj.getProperty("doctorId");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.doctorId = Integer.parseInt(j.toString());
            } else if (property!=null && property instanceof Number){
                this.doctorId = (Integer)property;
            }
        }
        if(obj.hasProperty("doctor")){
            Object property = obj.getProperty("doctor");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.doctor = j.toString();
            } else if (property!=null && property instanceof String){
                this.doctor = (String)property;
            }
        }
        if(obj.hasProperty("doctorMeetingTypeId")){
            Object property = obj.getProperty("doctorMeetingTypeId");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.doctorMeetingTypeId = Integer.parseInt(j.toString());
            } else if (property!=null && property instanceof Number){
                this.doctorMeetingTypeId = (Integer)property;
            }
        }
        // Worked case: a jointVisit element with text 1 sets 1, a joint visit; a missing element
        // leaves 0.
        if(obj.hasProperty("jointVisit")){
            Object property = obj.getProperty("jointVisit");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.jointVisit = Integer.parseInt(j.toString());
            } else if (property!=null && property instanceof Number){
                this.jointVisit = (Integer)property;
            }
        }
        if(obj.hasProperty("doctorMeetingWithId")){
            Object property = obj.getProperty("doctorMeetingWithId");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.doctorMeetingWithId = Integer.parseInt(j.toString());
            } else if (property!=null && property instanceof Number){
                this.doctorMeetingWithId = (Integer)property;
            }
        }
        if(obj.hasProperty("doctorMeetingWithDesc")){
            Object property = obj.getProperty("doctorMeetingWithDesc");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.doctorMeetingWithDesc = j.toString();
            } else if (property!=null && property instanceof String){
                this.doctorMeetingWithDesc = (String)property;
            }
        }
        if(obj.hasProperty("doctorMeetingWithUserId")){
            Object property = obj.getProperty("doctorMeetingWithUserId");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.doctorMeetingWithUserId = Integer.parseInt(j.toString());
            } else if (property!=null && property instanceof Number){
                this.doctorMeetingWithUserId = (Integer)property;
            }
        }
        if(obj.hasProperty("doctorMeetingWithUserName")){
            Object property = obj.getProperty("doctorMeetingWithUserName");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.doctorMeetingWithUserName = j.toString();
            } else if (property!=null && property instanceof String){
                this.doctorMeetingWithUserName = (String)property;
            }
        }
        if(obj.hasProperty("topicDiscussed")){
            Object property = obj.getProperty("topicDiscussed");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.topicDiscussed = j.toString();
            } else if (property!=null && property instanceof String){
                this.topicDiscussed = (String)property;
            }
        }
        // The reply element is otherMeetingMember; the plural otherMeetingMembers, the name the save
        // request uses, is taken when the singular is absent.
        String otherMeetingMemberName = obj.hasProperty("otherMeetingMember") ? "otherMeetingMember" : "otherMeetingMembers";
        // If neither name is present this check fails, and otherMeetingMember stays null.
        if(obj.hasProperty(otherMeetingMemberName)){
            Object property = obj.getProperty(otherMeetingMemberName);
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.otherMeetingMember = j.toString();
            } else if (property!=null && property instanceof String){
                this.otherMeetingMember = (String)property;
            }
        }
        // Status text 3 sets doctorMeetingStatusId to 3; doctorMeetingStatusName is read
        // separately and is not checked against it.
        if(obj.hasProperty("doctorMeetingStatusId")){
            Object property = obj.getProperty("doctorMeetingStatusId");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.doctorMeetingStatusId = Integer.parseInt(j.toString());
            } else if (property!=null && property instanceof Number){
                this.doctorMeetingStatusId = (Integer)property;
            }
        }
        if(obj.hasProperty("doctorMeetingStatusName")){
            Object property = obj.getProperty("doctorMeetingStatusName");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.doctorMeetingStatusName = j.toString();
            } else if (property!=null && property instanceof String){
                this.doctorMeetingStatusName = (String)property;
            }
        }
        if(obj.hasProperty("createdBy")){
            Object property = obj.getProperty("createdBy");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.createdBy = j.toString();
            } else if (property!=null && property instanceof String){
                this.createdBy = (String)property;
            }
        }
    }

    /**
     * Order here must match getPropertyInfo so each value is written under its own element name.
     * Indexes outside the cases return null.
     */
    @Override
    public Object getProperty(int i) {
        // Returns int fields boxed as Integer and string fields as String or null, matching
        // INTEGER_CLASS and STRING_CLASS at the same index in getPropertyInfo. For example, index
        // 10 returns jointVisit, and index 10 there names it jointVisit.
        switch(i){
            case 0:
                // Autoboxing means ksoap2 receives an Integer even for the default 0.
                return doctorMeetingId;
            case 1:
                return visitDate;
            case 2:
                return visitStopDate;
            case 3:
                return stateId;
            case 4:
                return city;
            case 5:
                return hospitalId;
            case 6:
                return hospital;
            case 7:
                return doctorId;
            case 8:
                return doctor;
            case 9:
                return doctorMeetingTypeId;
            case 10:
                return jointVisit;
            case 11:
                return doctorMeetingWithId;
            case 12:
                return doctorMeetingWithDesc;
            case 13:
                return doctorMeetingWithUserId;
            case 14:
                return doctorMeetingWithUserName;
            case 15:
                return topicDiscussed;
            case 16:
                return otherMeetingMember;
            case 17:
                return doctorMeetingStatusId;
            case 18:
                return doctorMeetingStatusName;
            case 19:
                return createdBy;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // 20 covers indexes 0 to 19 of both switches.
        return 20;
    }

    /**
     * Ignores both arguments, so values given by index are not stored; the fields change only
     * through the SoapObject constructor and the setters.
     */
    @Override
    public void setProperty(int i, Object o) {
    }

    /**
     * Fills in the element name and type for the value at the same index of getProperty; the
     * hashtable argument is not used.
     */
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Case order follows the field declaration order, so a new field needs the same index
        // here, in getProperty and in the count.
        switch(i){
            case 0:
                // INTEGER_CLASS for int fields and STRING_CLASS for String ones; changing a
                // field's type means changing its case here too.
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "doctorMeetingId";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "visitDate";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "visitStopDate";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "stateId";
                break;
            case 4:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "city";
                break;
            case 5:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "hospitalId";
                break;
            case 6:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "hospital";
                break;
            case 7:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "doctorId";
                break;
            case 8:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "doctor";
                break;
            case 9:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "doctorMeetingTypeId";
                break;
            case 10:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "jointVisit";
                break;
            case 11:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "doctorMeetingWithId";
                break;
            case 12:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "doctorMeetingWithDesc";
                break;
            case 13:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "doctorMeetingWithUserId";
                break;
            case 14:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "doctorMeetingWithUserName";
                break;
            case 15:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "topicDiscussed";
                break;
            case 16:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "otherMeetingMember";
                break;
            case 17:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "doctorMeetingStatusId";
                break;
            case 18:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "doctorMeetingStatusName";
                break;
            case 19:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "createdBy";
                break;
            // Any other index leaves propertyInfo as the caller passed it.
            default:
        }
    }

    /**
     * Lists all twenty fields in declaration order, showing null strings as null.
     */
    @Override
    public String toString() {
        return "REManagerDoctorMeeting{"
                + "doctorMeetingId=" + doctorMeetingId
                + ", visitDate=" + visitDate
                + ", visitStopDate=" + visitStopDate
                + ", stateId=" + stateId
                + ", city=" + city
                + ", hospitalId=" + hospitalId
                + ", hospital=" + hospital
                + ", doctorId=" + doctorId
                + ", doctor=" + doctor
                + ", doctorMeetingTypeId=" + doctorMeetingTypeId
                + ", jointVisit=" + jointVisit
                + ", doctorMeetingWithId=" + doctorMeetingWithId
                + ", doctorMeetingWithDesc=" + doctorMeetingWithDesc
                + ", doctorMeetingWithUserId=" + doctorMeetingWithUserId
                + ", doctorMeetingWithUserName=" + doctorMeetingWithUserName
                + ", topicDiscussed=" + topicDiscussed
                + ", otherMeetingMember=" + otherMeetingMember
                + ", doctorMeetingStatusId=" + doctorMeetingStatusId
                + ", doctorMeetingStatusName=" + doctorMeetingStatusName
                + ", createdBy=" + createdBy + '}';
    }
}
