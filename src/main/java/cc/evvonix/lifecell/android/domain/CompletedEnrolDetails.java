/*
 * Holds one completed-enrolment record read from a SOAP response through ksoap2 and hands the same
 * 21 fields back to ksoap2 by position for serialization. The SoapObject constructor copies each
 * named property that is present: SoapPrimitive text is parsed into Integer or int for numeric
 * fields and kept as String for text fields. The no-argument constructor and the setters build
 * records by hand instead. getPropertyCount, getProperty and getPropertyInfo share one fixed index
 * order from 0 to 20, and the three must change together. Equality and hashing look only at
 * appointmentId, so hash-based collections treat two records with the same appointment as one
 * entry.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * ksoap2 walks this object by position: it asks getPropertyCount for the total, then calls
 * getPropertyInfo and getProperty for each index from 0 up to that total minus one.
 */
public class CompletedEnrolDetails implements KvmSerializable { 
    /**
     * Boxed Integer, so it stays null when the response has no reId element; the same holds for
     * appointmentId, enrolmentId and leadId.
     */
    private Integer reId;
    private String reName;
    private Integer appointmentId;
    private Integer enrolmentId;
    private String kitboxNo1;
    private String kitboxNo2;
    private String kitboxNo3;
    private String kitboxNo4;
    /**
     * Primitive int, so it reads 0 both when the response sends 0 and when the element is missing;
     * callers cannot tell the two cases apart.
     */
    private int noOfChild;

    /**
     * Holds a number rather than a boolean and is exposed as INTEGER_CLASS at index 9; it defaults
     * to 0 when absent.
     */
    private int isRejected;
    private String customerName;
    private Integer leadId;
    private String phoneNo;

    /**
     * Kept as the raw text from the response; nothing here parses it, so any date formatting or
     * comparison happens in the caller.
     */
    private String appointDate;

    /**
     * Primitive like noOfChild, so a missing apptStatusId also reads as 0.
     */
    private int apptStatusId;
    private String apptStatusDesc ;
    private String planCode ;
    private String planType ;
    private String discountCodes ;
    /**
     * Stored as text rather than a number; for example "150.00" stays "150.00", and any arithmetic
     * needs a caller-side parse.
     */
    private String discountAmount ;
    private String deductionReason ;

    /**
     * Every reference field starts null and every int field starts 0 until a setter assigns it.
     */
    public CompletedEnrolDetails(){}

    public Integer getReId() {
        return reId;
    }

    public void setReId(Integer reId) {
        this.reId = reId;
    }

    public String getReName() {
        return reName;
    }

    public void setReName(String reName) {
        this.reName = reName;
    }

    public Integer getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(Integer appointmentId) {
        this.appointmentId = appointmentId;
    }

    public Integer getEnrolmentId() {
        return enrolmentId;
    }

    public void setEnrolmentId(Integer enrolmentId) {
        this.enrolmentId = enrolmentId;
    }

    public String getKitboxNo1() {
        return kitboxNo1;
    }

    public void setKitboxNo1(String kitboxNo1) {
        this.kitboxNo1 = kitboxNo1;
    }

    public String getKitboxNo2() {
        return kitboxNo2;
    }

    public void setKitboxNo2(String kitboxNo2) {
        this.kitboxNo2 = kitboxNo2;
    }

    public String getKitboxNo3() {
        return kitboxNo3;
    }

    public void setKitboxNo3(String kitboxNo3) {
        this.kitboxNo3 = kitboxNo3;
    }

    public String getKitboxNo4() {
        return kitboxNo4;
    }

    public void setKitboxNo4(String kitboxNo4) {
        this.kitboxNo4 = kitboxNo4;
    }

    public int getNoOfChild() {
        return noOfChild;
    }

    public void setNoOfChild(int noOfChild) {
        this.noOfChild = noOfChild;
    }

    /**
     * Returns the numeric flag as sent by the server, not a boolean, so callers compare it against
     * a number.
     */
    public int getIsRejected() {
        return isRejected;
    }

    public void setIsRejected(int isRejected) {
        this.isRejected = isRejected;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Integer getLeadId() {
        return leadId;
    }

    public void setLeadId(Integer leadId) {
        this.leadId = leadId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    /**
     * Returns the unparsed text exactly as received or set.
     */
    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }

    public int getApptStatusId() {
        return apptStatusId;
    }

    public void setApptStatusId(int apptStatusId) {
        this.apptStatusId = apptStatusId;
    }

    public String getApptStatusDesc() {
        return apptStatusDesc;
    }

    public void setApptStatusDesc(String apptStatusDesc) {
        this.apptStatusDesc = apptStatusDesc;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getDiscountCodes() {
        return discountCodes;
    }

    public void setDiscountCodes(String discountCodes) {
        this.discountCodes = discountCodes;
    }

    /**
     * Returns text; callers that need a number must parse it themselves.
     */
    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDeductionReason() {
        return deductionReason;
    }

    public void setDeductionReason(String deductionReason) {
        this.deductionReason = deductionReason;
    }

    @Override
    public String toString() {
        // Null fields print as the word null. Text fields are wrapped in single quotes, except
        // phoneNo, which prints bare. For example, reId 5 and reName "A" start the output as
        // CompletedEnrolDetails{reId=5, reName='A', ...
        return "CompletedEnrolDetails{" +
                "reId=" + reId +
                ", reName='" + reName + '\'' +
                ", appointmentId=" + appointmentId +
                ", enrolmentId=" + enrolmentId +
                ", kitboxNo1='" + kitboxNo1 + '\'' +
                ", kitboxNo2='" + kitboxNo2 + '\'' +
                ", kitboxNo3='" + kitboxNo3 + '\'' +
                ", kitboxNo4='" + kitboxNo4 + '\'' +
                ", noOfChild=" + noOfChild +
                ", isRejected=" + isRejected +
                ", customerName='" + customerName + '\'' +
                ", leadId=" + leadId +
                ", phoneNo=" + phoneNo +
                ", appointDate='" + appointDate + '\'' +
                ", apptStatusId=" + apptStatusId +
                ", apptStatusDesc='" + apptStatusDesc + '\'' +
                ", planCode='" + planCode + '\'' +
                ", planType='" + planType + '\'' +
                ", discountCodes='" + discountCodes + '\'' +
                ", discountAmount='" + discountAmount + '\'' +
                ", deductionReason='" + deductionReason + '\'' +
                '}';
    }

    public CompletedEnrolDetails(SoapObject obj) {
        // A null response leaves the object as the no-argument constructor would, with nulls and
        // zeros.
        if(obj == null) {
            return;
        }

        // Each block runs only when the element name is present, so missing elements leave the
        // field at its default rather than failing. The element names here match the names
        // getPropertyInfo publishes.
        if(obj.hasProperty("reId")) {
            Object property = obj.getProperty("reId");
            // The class test is an exact match, so only a plain SoapPrimitive takes the parsing
            // branch. A null property, such as a nil element, skips both branches.
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                // Parses the primitive's text, for example "42" becomes 42. Non-numeric or empty
                // text throws NumberFormatException, which leaves this constructor, so no object
                // is built.
                reId =  Integer.parseInt(primitive.toString());
            } else if (property!=null && property instanceof Number){
                reId = (Integer) property;
            }
        }

        if(obj.hasProperty("reName")) {
            Object property = obj.getProperty("reName");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                // For text fields the primitive's toString yields its text unchanged. A property
                // of any other type leaves the field null.
                reName =  primitive.toString();
            } else if (property!=null && property instanceof String){
                reName = (String) property;
            }
        }

        if(obj.hasProperty("appointmentId")) {
            Object property = obj.getProperty("appointmentId");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                appointmentId =  Integer.parseInt(primitive.toString());
            } else if (property!=null && property instanceof Number){
                appointmentId = (Integer) property;
            }
        }

        // Parsed the same way as reId. A value too large for an int throws NumberFormatException;
        // for example, "3000000000" exceeds 2147483647.
        if(obj.hasProperty("enrolmentId")) {
            Object property = obj.getProperty("enrolmentId");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                enrolmentId =  Integer.parseInt(primitive.toString());
            } else if (property!=null && property instanceof Number){
                enrolmentId = (Integer) property;
            }
        }

        // The four kitbox fields are read independently, so any subset may stay null when the
        // response carries fewer than four.
        if(obj.hasProperty("kitboxNo1")) {
            Object property = obj.getProperty("kitboxNo1");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                kitboxNo1 =  primitive.toString();
            } else if (property!=null && property instanceof String){
                kitboxNo1 = (String) property;
            }
        }

        if(obj.hasProperty("kitboxNo2")) {
            Object property = obj.getProperty("kitboxNo2");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                kitboxNo2 =  primitive.toString();
            } else if (property!=null && property instanceof String){
                kitboxNo2 = (String) property;
            }
        }

        if(obj.hasProperty("kitboxNo3")) {
            Object property = obj.getProperty("kitboxNo3");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                kitboxNo3 =  primitive.toString();
            } else if (property!=null && property instanceof String){
                kitboxNo3 = (String) property;
            }
        }

        if(obj.hasProperty("kitboxNo4")) {
            Object property = obj.getProperty("kitboxNo4");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                kitboxNo4 =  primitive.toString();
            } else if (property!=null && property instanceof String){
                kitboxNo4 = (String) property;
            }
        }

        // Writes into the primitive field, so a missing element leaves it at 0.
        if(obj.hasProperty("noOfChild")) {
            Object property = obj.getProperty("noOfChild");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                noOfChild =  Integer.parseInt(primitive.toString());
            } else if (property!=null && property instanceof Number){
                noOfChild = (Integer) property;
            }
        }

        // Stays 0 unless the response supplies a value, so an absent flag reads the same as 0.
        if(obj.hasProperty("isRejected")) {
            Object property = obj.getProperty("isRejected");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                isRejected =  Integer.parseInt(primitive.toString());
            } else if (property!=null && property instanceof Number){
                isRejected = (Integer) property;
            }
        }

        if(obj.hasProperty("customerName")) {
            Object property = obj.getProperty("customerName");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                customerName =  primitive.toString();
            } else if (property!=null && property instanceof String){
                customerName = (String) property;
            }
        }

        // Here leadId is parsed as a number, so text such as "L-12" throws NumberFormatException.
        if(obj.hasProperty("leadId")) {
            Object property = obj.getProperty("leadId");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                leadId =  Integer.parseInt(primitive.toString());
            } else if (property!=null && property instanceof Number){
                leadId = (Integer) property;
            }
        }

        if(obj.hasProperty("phoneNo")) {
            Object property = obj.getProperty("phoneNo");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                phoneNo =  primitive.toString();
            } else if (property!=null && property instanceof String){
                phoneNo = (String) property;
            }
        }

        // Copied as text only, so no date format is checked here.
        if(obj.hasProperty("appointDate")) {
            Object property = obj.getProperty("appointDate");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                appointDate =  primitive.toString();
            } else if (property!=null && property instanceof String){
                appointDate = (String) property;
            }
        }

        // A missing status leaves the primitive at 0, the same value as an explicit 0.
        if(obj.hasProperty("apptStatusId")) {
            Object property = obj.getProperty("apptStatusId");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                apptStatusId =  Integer.parseInt(primitive.toString());
            } else if (property!=null && property instanceof Number){
                apptStatusId = (Integer) property;
            }
        }

        if(obj.hasProperty("apptStatusDesc")) {
            Object property = obj.getProperty("apptStatusDesc");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                apptStatusDesc =  primitive.toString();
            } else if (property!=null && property instanceof String){
                apptStatusDesc = (String) property;
            }
        }

        if(obj.hasProperty("planCode")) {
            Object property = obj.getProperty("planCode");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                planCode =  primitive.toString();
            } else if (property!=null && property instanceof String){
                planCode = (String) property;
            }
        }

        if(obj.hasProperty("planType")) {
            Object property = obj.getProperty("planType");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                planType =  primitive.toString();
            } else if (property!=null && property instanceof String){
                planType = (String) property;
            }
        }

        if(obj.hasProperty("discountCodes")) {
            Object property = obj.getProperty("discountCodes");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                discountCodes =  primitive.toString();
            } else if (property!=null && property instanceof String){
                discountCodes = (String) property;
            }
        }

        // The amount stays a string, so its decimal form passes through untouched.
        if(obj.hasProperty("discountAmount")) {
            Object property = obj.getProperty("discountAmount");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                discountAmount =  primitive.toString();
            } else if (property!=null && property instanceof String){
                discountAmount = (String) property;
            }
        }

        // This is the last of the 21 reads. Its order matches getProperty, but the order here has
        // no effect on the result because each block fills its own field.
        if(obj.hasProperty("deductionReason")) {
            Object property = obj.getProperty("deductionReason");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                deductionReason =  primitive.toString();
            } else if (property!=null && property instanceof String){
                deductionReason = (String) property;
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Index order: 0 reId, 1 reName, 2 appointmentId, 3 enrolmentId, 4 to 7 the kitbox
        // numbers, 8 noOfChild, 9 isRejected, 10 customerName, 11 leadId, 12 phoneNo, 13
        // appointDate, 14 apptStatusId, 15 apptStatusDesc, 16 planCode, 17 planType, 18
        // discountCodes, 19 discountAmount, 20 deductionReason.
        switch(index){
            case 0:
                return reId;
            case 1:
                return reName;
            case 2:
                return appointmentId;
            case 3:
                return enrolmentId;
            case 4:
                return kitboxNo1;
            case 5:
                return kitboxNo2;
            case 6:
                return kitboxNo3;
            case 7:
                return kitboxNo4;
            case 8:
                // The int field is autoboxed to Integer when it is returned as an Object.
                return noOfChild;
            case 9:
                return isRejected;
            case 10:
                return customerName;
            case 11:
                return leadId;
            case 12:
                return phoneNo;
            case 13:
                return appointDate;
            case 14:
                return apptStatusId;
            case 15:
                return apptStatusDesc;
            case 16:
                return planCode;
            case 17:
                return planType;
            case 18:
                return discountCodes;
            case 19:
                return discountAmount;
            case 20:
                return deductionReason;

        }

        // Any index outside 0 to 20 yields null.
        return null;
    }

    @Override
    public boolean equals(Object object) {
        // Only appointmentId is compared. Two records with the same appointment are equal even
        // when every other field differs, and two records with no appointmentId are also equal.
        Integer otherId = ((CompletedEnrolDetails) object).getAppointmentId();
        return (otherId == null ? this.appointmentId == null : otherId.equals(this.appointmentId));
    }

    @Override
    public int hashCode() {
        // Consistent with equals: null gives 0, and otherwise Integer's hash is the value itself,
        // so appointmentId 1234 hashes to 1234.
        return appointmentId == null ? 0 : appointmentId.hashCode();
    }

    @Override
    public int getPropertyCount() {
        // Must equal one more than the highest index handled in getProperty and getPropertyInfo; a
        // field added to one switch without updating this count is never serialized.
        return 21; // Number of properties
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        // Sets each field's wire name and type in the same index order as getProperty. The names
        // are the same strings the SoapObject constructor looks up, so a record written and read
        // back uses matching element names.
        switch(index)
        {
            case 0:
                // Numeric fields are declared INTEGER_CLASS here, including the primitive ones at
                // indices 8, 9 and 14.
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "reId";
                break;
            case 1:
                // Text fields, including discountAmount and appointDate, are declared
                // STRING_CLASS, matching how they are stored.
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "reName";
                break;
            case 2:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "appointmentId";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "enrolmentId";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "kitboxNo1";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "kitboxNo2";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "kitboxNo3";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "kitboxNo4";
                break;
            case 8:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "noOfChild";
                break;
            case 9:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "isRejected";
                break;
            case 10:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "customerName";
                break;
            case 11:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "leadId";
                break;
            case 12:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "phoneNo";
                break;
            case 13:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "appointDate";
                break;
            case 14:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "apptStatusId";
                break;
            case 15:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "apptStatusDesc";
                break;
            case 16:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "planCode";
                break;
            case 17:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "planType";
                break;
            case 18:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "discountCodes";
                break;
            case 19:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "discountAmount";
                break;
            // Index 20 is the last; any other index leaves info untouched.
            case 20:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "deductionReason";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

}
