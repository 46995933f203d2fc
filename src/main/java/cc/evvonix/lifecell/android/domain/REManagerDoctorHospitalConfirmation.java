/*
 * Holds one appointment record that ties a person to a state, city, hospital, doctor, collection
 * charge and sample-delivery detail. The SoapObject constructor copies each named property it
 * finds in a ksoap2 response, and parses the numeric ones with Integer.parseInt. Through
 * KvmSerializable, getPropertyCount, getProperty and getPropertyInfo describe the same 18 fields
 * by index 0 to 17, so all three must keep one order. Equality and hashing rest on
 * sampleDeliveryDetailId alone.
 */
package cc.evvonix.lifecell.android.domain;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Each field is public and also has a getter and setter, so callers may use either. Serializable
 * allows standard Java serialization of the whole record, and KvmSerializable lets ksoap2 read it
 * property by property.
 */
public class REManagerDoctorHospitalConfirmation implements KvmSerializable, Serializable{
    /**
     * A plain int, so it stays 0 when the response lacks the property or the constructor is given
     * null.
     */
    public int appointmentId;
    public int enrolmentId;
    public String crmNo;
    public String fname;
    public String lname;
    public String mobile;
    
    /**
     * This and the other boxed Integer fields (hospitalId, doctorId, collectionCharges) stay null
     * when absent, unlike the int fields, which default to 0.
     */
    public Integer dStateId;
    public String dState;
    
    public String dCity;
    
    // Hospital
    public Integer hospitalId;
    public String hospital;
    
    // Doctor
    public Integer doctorId;
    public String doctor;
    
    // Collection charges
    public Integer collectionCharges;
    
    /**
     * sefDate and expireOn keep the raw text from the response and are not parsed into dates here.
     */
    public String sefDate;
    public String expireOn;
    
    /**
     * The only value that equals and hashCode look at.
     */
    public int sampleDeliveryDetailId;
	/**
	 * Parsed from the response text as a whole number and reported to ksoap2 as an integer
	 * property.
	 */
	public int expired;

    /**
     * @return the appointmentId
     */
    public int getAppointmentId() {
        return appointmentId;
    }

    /**
     * @param appointmentId the appointmentId to set
     */
    public void setAppointmentId(int appointmentId) {
        this.appointmentId = appointmentId;
    }

    /**
     * @return the enrolmentId
     */
    public int getEnrolmentId() {
        return enrolmentId;
    }

    /**
     * @param enrolmentId the enrolmentId to set
     */
    public void setEnrolmentId(int enrolmentId) {
        this.enrolmentId = enrolmentId;
    }

    /**
     * @return the crmNo
     */
    public String getCrmNo() {
        return crmNo;
    }

    /**
     * @param crmNo the crmNo to set
     */
    public void setCrmNo(String crmNo) {
        this.crmNo = crmNo;
    }

    /**
     * @return the fname
     */
    public String getFname() {
        return fname;
    }

    /**
     * @param fname the fname to set
     */
    public void setFname(String fname) {
        this.fname = fname;
    }

    /**
     * @return the lname
     */
    public String getLname() {
        return lname;
    }

    /**
     * @param lname the lname to set
     */
    public void setLname(String lname) {
        this.lname = lname;
    }

    /**
     * @return the mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * @param mobile the mobile to set
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * @return the dStateId
     */
    public Integer getdStateId() {
        return dStateId;
    }

    /**
     * @param dStateId the dStateId to set
     */
    public void setdStateId(Integer dStateId) {
        this.dStateId = dStateId;
    }

    /**
     * @return the dState
     */
    public String getdState() {
        return dState;
    }

    /**
     * @param dState the dState to set
     */
    public void setdState(String dState) {
        this.dState = dState;
    }

    /**
     * @return the dCity
     */
    public String getdCity() {
        return dCity;
    }

    /**
     * @param dCity the dCity to set
     */
    public void setdCity(String dCity) {
        this.dCity = dCity;
    }

    /**
     * @return the hospitalId
     */
    public Integer getHospitalId() {
        return hospitalId;
    }

    /**
     * @param hospitalId the hospitalId to set
     */
    public void setHospitalId(Integer hospitalId) {
        this.hospitalId = hospitalId;
    }

    /**
     * @return the hospital
     */
    public String getHospital() {
        return hospital;
    }

    /**
     * @param hospital the hospital to set
     */
    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    /**
     * @return the doctorId
     */
    public Integer getDoctorId() {
        return doctorId;
    }

    /**
     * @param doctorId the doctorId to set
     */
    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    /**
     * @return the doctor
     */
    public String getDoctor() {
        return doctor;
    }

    /**
     * @param doctor the doctor to set
     */
    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }
    
    /**
     * @return the collectionCharges
     */
    public Integer getCollectionCharges() {
        return collectionCharges;
    }

    /**
     * @param collectionCharges the collectionCharges to set
     */
    public void setCollectionCharges(Integer collectionCharges) {
        this.collectionCharges = collectionCharges;
    }

    /**
     * @return the sefDate
     */
    public String getSefDate() {
        return sefDate;
    }

    /**
     * @param sefDate the sefDate to set
     */
    public void setSefDate(String sefDate) {
        this.sefDate = sefDate;
    }

    /**
     * @return the expireOn
     */
    public String getExpireOn() {
        return expireOn;
    }

    /**
     * @param expireOn the expireOn to set
     */
    public void setExpireOn(String expireOn) {
        this.expireOn = expireOn;
    }
    
    /**
	 * @return the sampleDeliveryDetailId
	 */
	public int getSampleDeliveryDetailId() {
		return sampleDeliveryDetailId;
	}

	/**
	 * @param sampleDeliveryDetailId the sampleDeliveryDetailId to set
	 */
	public void setSampleDeliveryDetailId(int sampleDeliveryDetailId) {
		this.sampleDeliveryDetailId = sampleDeliveryDetailId;
	}

	/**
	 * @return the expired
	 */
	public int getExpired() {
		return expired;
	}

	/**
	 * @param expired the expired to set
	 */
	public void setExpired(int expired) {
		this.expired = expired;
	}

	/**
	 * Lists every field in declaration order. String fields are wrapped in single quotes and
	 * numbers are not, and an unset reference prints as null.
	 */
	@Override
    public String toString() {
        return "REManagerDoctorHospitalConfirmation{" + "appointmentId=" + appointmentId + ", enrolmentId=" + enrolmentId + ", crmNo='" + crmNo + "', fname='" + fname + "', lname='" + lname + "', mobile='" + mobile + "', dStateId=" + dStateId + ", dState='" + dState + "', dCity='" + dCity + "', hospitalId=" + hospitalId + ", hospital='" + hospital + "', doctorId=" + doctorId + ", doctor='" + doctor + "', collectionCharges=" + collectionCharges + ", sefDate='" + sefDate + "', expireOn='" + expireOn + "', sampleDeliveryDetailId=" + sampleDeliveryDetailId + ", expired=" + expired + '}';
    }
    
    /**
     * Leaves the int fields at 0 and the references at null, for callers that fill the record
     * through setters.
     */
    public REManagerDoctorHospitalConfirmation(){
        
    }

    /**
     * Reads each field by name from obj with the same three checks: the property must exist, must
     * be non-null and must match an accepted type. Any field whose property fails a check keeps
     * its default.
     */
    public REManagerDoctorHospitalConfirmation(SoapObject obj){
        // A null response gives an object with the same defaults as the no-argument constructor.
        if(obj==null)
            return;
        
        // hasProperty is checked first, so a missing name leaves the default instead of going on
        // to the getProperty lookup.
        if(obj.hasProperty("appointmentId")){
            Object property = obj.getProperty("appointmentId");
            // The class is compared exactly, so only a SoapPrimitive itself takes this branch, and
            // its toString gives the element text. For example, the text "1205" becomes 1205.
            // Non-numeric text throws NumberFormatException out of the constructor, and no object
            // is produced.
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.appointmentId = Integer.parseInt(j.toString());
            } else if (property!=null && property instanceof Number){
                this.appointmentId = (Integer)property;
            }
        }
        
        // Besides a SoapPrimitive, a plain String is also accepted here and parsed the same way,
        // e.g. "88" gives 88.
        if(obj.hasProperty("enrolmentId")){
            Object property = obj.getProperty("enrolmentId");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.enrolmentId = Integer.parseInt(j.toString());
            } else if (property!=null && property instanceof String){
                this.enrolmentId = Integer.parseInt((String)property);
            }
        }
        
        // String fields take the SoapPrimitive text or a String as is. A value of any other type
        // leaves the field null.
        if(obj.hasProperty("crmNo")){
            Object property = obj.getProperty("crmNo");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.crmNo = j.toString();
            } else if (property!=null && property instanceof String){
                this.crmNo = (String)property;
            }
        }
        
        if(obj.hasProperty("fname")){
            Object property = obj.getProperty("fname");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.fname = j.toString();
            } else if (property!=null && property instanceof String){
                this.fname = (String)property;
            }
        }
        
        if(obj.hasProperty("lname")){
            Object property = obj.getProperty("lname");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.lname = j.toString();
            } else if (property!=null && property instanceof String){
                this.lname = (String)property;
            }
        }
        
        if(obj.hasProperty("mobile")){
            Object property = obj.getProperty("mobile");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.mobile = j.toString();
            } else if (property!=null && property instanceof String){
                this.mobile = (String)property;
            }
        }
        
        // Parsed into a boxed Integer, e.g. "7" gives Integer 7. A property that is present but
        // null leaves dStateId null rather than 0.
        if(obj.hasProperty("dStateId")){
            Object property = obj.getProperty("dStateId");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.dStateId = Integer.parseInt(j.toString());
            } else if (property!=null && property instanceof String){
                this.dStateId = Integer.parseInt((String) property);
            }
        }
        
        if(obj.hasProperty("dState")){
            Object property = obj.getProperty("dState");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.dState = j.toString();
            } else if (property!=null && property instanceof String){
                this.dState = (String)property;
            }
        }
        
        if(obj.hasProperty("dCity")){
            Object property = obj.getProperty("dCity");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.dCity = j.toString();
            } else if (property!=null && property instanceof String){
                this.dCity = (String)property;
            }
        }
        
        if(obj.hasProperty("hospitalId")){
            Object property = obj.getProperty("hospitalId");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.hospitalId = Integer.parseInt(j.toString());
            } else if (property!=null && property instanceof String){
                this.hospitalId = Integer.parseInt((String) property);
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
            } else if (property!=null && property instanceof String){
                this.doctorId = Integer.parseInt((String) property);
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
        
        // Parsed as a whole number, so text with a fractional part such as "150.00" throws
        // NumberFormatException, as any non-numeric text does.
        if(obj.hasProperty("collectionCharges")){
            Object property = obj.getProperty("collectionCharges");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.collectionCharges = Integer.parseInt(j.toString());
            } else if (property!=null && property instanceof String){
                this.collectionCharges = Integer.parseInt((String) property);
            }
        }
        
        // Dates are copied as text, with no format check.
        if(obj.hasProperty("sefDate")){
            Object property = obj.getProperty("sefDate");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.sefDate = j.toString();
            } else if (property!=null && property instanceof String){
                this.sefDate = (String)property;
            }
        }
        
        if(obj.hasProperty("expireOn")){
            Object property = obj.getProperty("expireOn");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.expireOn = j.toString();
            } else if (property!=null && property instanceof String){
                this.expireOn = (String)property;
            }
        }
        
        // Because this field sets identity, every record built from a response that lacks it has 0
        // here, and all such records compare equal to each other.
        if(obj.hasProperty("sampleDeliveryDetailId")){
            Object property = obj.getProperty("sampleDeliveryDetailId");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.sampleDeliveryDetailId = Integer.parseInt(j.toString());
            } else if (property!=null && property instanceof String){
                this.sampleDeliveryDetailId = Integer.parseInt((String) property);
            }
        }
        
        // Parsed like the other int fields, so "1" gives 1, and the field stays 0 when absent.
        if(obj.hasProperty("expired")){
            Object property = obj.getProperty("expired");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.expired = Integer.parseInt(j.toString());
            } else if (property!=null && property instanceof String){
                this.expired = Integer.parseInt((String) property);
            }
        }
    }
    
    /**
     * Maps an index to the field at the same position in getPropertyInfo. The int fields are
     * autoboxed to Integer, and any index outside 0 to 17 returns null.
     */
    @Override
    public Object getProperty(int i) {
        switch(i){
            case 0:
                return appointmentId;
            case 1:
                return enrolmentId;
            case 2:
                return crmNo;
            case 3:
                return fname;
            case 4:
                return lname;
            case 5:
                return mobile;
            case 6:
                return dStateId;
            case 7:
                return dState;
            case 8:
                return dCity;
            case 9:
                return hospitalId;
            case 10:
                return hospital;
            case 11:
                return doctorId;
            case 12:
                return doctor;
            case 13:
                return collectionCharges;
            case 14:
                return sefDate;
            case 15:
                return expireOn;
            case 16:
                return sampleDeliveryDetailId;
            case 17:
                return expired;
            default:
                return null;
        }
    }

    /**
     * Must equal the number of cases handled in getProperty and getPropertyInfo, because ksoap2
     * asks for indices 0 up to this count minus one.
     */
    @Override
    public int getPropertyCount() {
        return 18;
    }

    @Override
    public void setProperty(int i, Object o) {
    }

    /**
     * Sets the element name and the ksoap2 type for each index. The names match the keys that the
     * SoapObject constructor reads, so a record sent back uses the same element names it was read
     * from. An index outside 0 to 17 leaves propertyInfo unchanged.
     */
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        switch(i){
            case 0:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "appointmentId";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "enrolmentId";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "crmNo";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "fname";
                break;
            case 4:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "lname";
                break;
            case 5:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "mobile";
                break;
            case 6:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "dStateId";
                break;
            case 7:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "dState";
                break;
            case 8:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "dCity";
                break;
            case 9:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "hospitalId";
                break;
            case 10:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "hospital";
                break;
            case 11:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "doctorId";
                break;
            case 12:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "doctor";
                break;
            case 13:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "collectionCharges";
                break;
            case 14:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "sefDate";
                break;
            case 15:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "expireOn";
                break;
            case 16:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "sampleDeliveryDetailId";
                break;
            case 17:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "expired";
                break;
            default:
        }
    }
    
    /**
     * Two records are equal when their sampleDeliveryDetailId values match, whatever their other
     * fields hold. For example, two records with id 42 and appointmentIds 3 and 9 are equal, so a
     * HashSet keeps only one of them.
     */
    public boolean equals(Object o){
        REManagerDoctorHospitalConfirmation r = (REManagerDoctorHospitalConfirmation) o;
        if(r.getSampleDeliveryDetailId()==this.sampleDeliveryDetailId){
            return true;
        }
        return false;
    }

    /**
     * Returns the id itself, which agrees with equals: equal records always share a hash code.
     */
    @Override
    public int hashCode() {
        return sampleDeliveryDetailId;
    }
}
