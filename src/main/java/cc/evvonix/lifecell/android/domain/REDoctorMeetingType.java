/*
 * Represents a meeting type entry with an id, a description, an active flag and last-modified
 * text, built either from plain values or from a ksoap2 SoapObject. Identity rests on the id
 * alone: equals and hashCode both use it, so entries from different responses that share an id
 * collapse into one in sets and map keys. getProperty, getPropertyInfo and getPropertyCount expose
 * the four fields at indexes 0 to 3 for SOAP serialization.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class REDoctorMeetingType implements KvmSerializable {

    private int doctorMeetingTypeId;
    private String desc;
    private boolean active;
    private String lastModifiedDate;

    public int getDoctorMeetingTypeId() {
        return doctorMeetingTypeId;
    }

    public void setDoctorMeetingTypeId(int doctorMeetingTypeId) {
        this.doctorMeetingTypeId = doctorMeetingTypeId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    @Override
    public String toString() {
        // Returns only the description, so an entry whose desc was never set prints as null.
        return desc;
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal when their ids match, whatever their desc, flag or date. For
        // example, id 3 with description A equals id 3 with description B.
        REDoctorMeetingType rdm = (REDoctorMeetingType) obj;
        return rdm.doctorMeetingTypeId == this.doctorMeetingTypeId;
    }

    @Override
    public int hashCode() {
        // Uses the id itself, which is consistent with equals, so equal objects share a hash.
        return doctorMeetingTypeId;
    }

    public REDoctorMeetingType() {
    }

    /**
     * Sets all four fields directly from the arguments, without checking them.
     */
    public REDoctorMeetingType(int doctorMeetingTypeId, String desc, boolean active, String lastModifiedDate) {
        this.doctorMeetingTypeId = doctorMeetingTypeId;
        this.desc = desc;
        this.active = active;
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Reads each property by name. A missing value, a null value or one of an unexpected type
     * leaves its field at 0, null or false.
     */
    public REDoctorMeetingType(SoapObject so) {
        if (so == null) {
            return;
        }

        if (so.hasProperty("doctorMeetingTypeId")) {
            Object o = so.getProperty("doctorMeetingTypeId");
            if (o != null) {
                // SoapPrimitive text is parsed, and text that is not a whole number throws
                // NumberFormatException.
                if (o != null && o.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) o;
                    doctorMeetingTypeId = Integer.parseInt(j.toString());
                } else if (o != null && o instanceof Number) {
                    Integer j = (Integer) o;
                    doctorMeetingTypeId = j;
                }
            }
        }

        if (so.hasProperty("desc")) {
            Object o = so.getProperty("desc");
            if (o != null) {
                if (o != null && o.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) o;
                    desc = j.toString();
                } else if (o != null && o instanceof String) {
                    String j = (String) o;
                    desc = j.toString();
                }
            }
        }

        if (so.hasProperty("active")) {
            Object o = so.getProperty("active");
            if (o != null) {
                // parseBoolean accepts only true in any letter case, so the text 1 or yes becomes
                // false.
                if (o != null && o.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) o;
                    active = Boolean.parseBoolean(j.toString());
                } else if (o != null && o instanceof Boolean) {
                    Boolean j = (Boolean) o;
                    active = j.booleanValue();
                }
            }
        }

        if (so.hasProperty("lastModifiedDate")) {
            Object o = so.getProperty("lastModifiedDate");
            if (o != null) {
                if (o != null && o.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) o;
                    lastModifiedDate = j.toString();
                } else if (o != null && o instanceof String) {
                    String j = (String) o;
                    lastModifiedDate = j.toString();
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // The order must stay in step with getPropertyInfo. Unknown indexes return null.
        switch (index) {
            case 0:
                return doctorMeetingTypeId;
            case 1:
                return desc;
            case 2:
                return active;
            case 3:
                return lastModifiedDate;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in both index switches, because ksoap2 asks for each
        // index below it.
        return 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info) {
        // These names are the element names used when serializing. They mirror the names the
        // constructor reads, so renaming one side alone breaks round trips.
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "doctorMeetingTypeId";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "desc";
                break;
            case 2:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "active";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "lastModifiedDate";
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {

    }

}
