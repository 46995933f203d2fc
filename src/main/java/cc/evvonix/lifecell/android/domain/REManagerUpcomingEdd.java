/*
 * Carries one row of name, crmNo, mobile, edd, reId, enrolmentId, eddDiff and reName, filled from
 * a ksoap2 SoapObject and exposed back through KvmSerializable as 8 indexed properties. The
 * constructor reads each field by name and parses the int fields from text. getPropertyCount,
 * getProperty and getPropertyInfo must keep the same order of indices 0 to 7. Equality and hashing
 * depend only on crmNo.
 */
package cc.evvonix.lifecell.android.domain;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Has public fields plus getters and setters, and is Serializable so the whole row can go through
 * Java serialization.
 */
public class REManagerUpcomingEdd implements KvmSerializable, Serializable {
    public String name;
    public String crmNo;
    public String mobile;
    /**
     * Kept as the text received, not parsed into a date.
     */
    public String edd;
    public int reId;
    public int enrolmentId;
    /**
     * A whole number parsed from the response, and 0 when the response lacks it.
     */
    public int eddDiff;
    public String reName;

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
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
     * @return the edd
     */
    public String getEdd() {
        return edd;
    }

    /**
     * @param edd the edd to set
     */
    public void setEdd(String edd) {
        this.edd = edd;
    }

    /**
     * @return the reId
     */
    public int getReId() {
        return reId;
    }

    /**
     * @param reId the reId to set
     */
    public void setReId(int reId) {
        this.reId = reId;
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
     * @return the eddDiff
     */
    public int getEddDiff() {
        return eddDiff;
    }

    /**
     * @param eddDiff the eddDiff to set
     */
    public void setEddDiff(int eddDiff) {
        this.eddDiff = eddDiff;
    }

    /**
     * @return the reName
     */
    public String getReName() {
        return reName;
    }

    /**
     * @param reName the reName to set
     */
    public void setReName(String reName) {
        this.reName = reName;
    }

    @Override
    public String toString() {
        // Quotes every String field except reName, which is appended bare, so an unset reName
        // prints as null without quotes.
        return "REManagerUpcomingEdd{" + "name='" + name + "', crmNo='" + crmNo + "', mobile='" + mobile + "', edd='" + edd + "', reId=" + reId + ", enrolmentId=" + enrolmentId + ", eddDiff=" + eddDiff + ", reName=" + reName + '}';
    }
    
    public REManagerUpcomingEdd(){
        
    }

    /**
     * Returns with the default values (0 for the ints, null for the Strings) when obj is null.
     * Otherwise, for each property present and non-null, it takes a SoapPrimitive's text or a
     * value of the accepted type, and leaves the field at its default if neither matches.
     */
    public REManagerUpcomingEdd(SoapObject obj){
        if(obj==null)
            return;
        
        // For name, the second accepted type is Number, which is turned into its decimal text,
        // e.g. 12 becomes "12".
        if(obj.hasProperty("name")){
            Object property = obj.getProperty("name");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.name = j.toString();
            } else if (property!=null && property instanceof Number){
                this.name = property.toString();
            }
        }
        if(obj.hasProperty("crmNo")){
            Object property = obj.getProperty("crmNo");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.crmNo = j.toString();
            } else if (property!=null && property instanceof String){
                this.crmNo = (String)property;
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
        if(obj.hasProperty("edd")){
            Object property = obj.getProperty("edd");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.edd = j.toString();
            } else if (property!=null && property instanceof String){
                this.edd = (String)property;
            }
        }
        // reId, enrolmentId and eddDiff go through Integer.parseInt, so text such as "-3" gives
        // -3, while non-numeric text throws NumberFormatException out of the constructor.
        if(obj.hasProperty("reId")){
            Object property = obj.getProperty("reId");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.reId = Integer.parseInt(j.toString());
            } else if (property!=null && property instanceof String){
                this.reId = Integer.parseInt((String)property);
            }
        }
        if(obj.hasProperty("enrolmentId")){
            Object property = obj.getProperty("enrolmentId");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.enrolmentId = Integer.parseInt(j.toString());
            } else if (property!=null && property instanceof String){
                this.enrolmentId = Integer.parseInt((String)property);
            }
        }
        if(obj.hasProperty("eddDiff")){
            Object property = obj.getProperty("eddDiff");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.eddDiff = Integer.parseInt(j.toString());
            } else if (property!=null && property instanceof String){
                this.eddDiff = Integer.parseInt((String)property);
            }
        }
        if(obj.hasProperty("reName")){
            Object property = obj.getProperty("reName");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.reName = j.toString();
            } else if (property!=null && property instanceof String){
                this.reName = (String)property;
            }
        }
    }
    /**
     * Index order is name, crmNo, mobile, edd, reId, enrolmentId, eddDiff, reName. The int fields
     * are autoboxed, and any other index returns null.
     */
    @Override
    public Object getProperty(int i) {
        switch(i){
                case 0:
                    return name;
                case 1:
                    return crmNo;
                case 2:
                    return mobile;
                case 3:
                    return edd;
                case 4:
                    return reId;
                case 5:
                    return enrolmentId;
                case 6:
                    return eddDiff;
                case 7:
                    return reName;
                default:
                    return null;
            }
    }

    /**
     * Must equal the number of cases in getProperty and getPropertyInfo.
     */
    @Override
    public int getPropertyCount() {
        return 8;
    }

    @Override
    public void setProperty(int i, Object o) {
    }

    /**
     * Gives ksoap2 the element name and type for each index, using the same names that the
     * constructor reads. An unknown index leaves propertyInfo unchanged.
     */
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        switch(i){
            case 0:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "name";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "crmNo";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "mobile";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "edd";
                break;
            case 4:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "reId";
                break;
            case 5:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "enrolmentId";
                break;
            case 6:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "eddDiff";
                break;
            case 7:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "reName";
                break;
            default:
        }
    }
    
    /**
     * Rows are equal when their crmNo values match, and two null crmNo values count as a match.
     * For example, two rows with crmNo "A1" and different mobiles are equal.
     */
    public boolean equals(Object o){
        REManagerUpcomingEdd r = (REManagerUpcomingEdd) o;
        if(this.crmNo == null ? r.getCrmNo() == null : this.crmNo.equals(r.getCrmNo())){
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for a null crmNo and otherwise the String hash, so rows that equals treats as
     * equal always get the same hash.
     */
    @Override
    public int hashCode() {
        return crmNo == null ? 0 : crmNo.hashCode();
    }
}
