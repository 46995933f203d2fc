/*
 * Represents a meeting-with entry holding an id, a description, an active flag and last-modified
 * text, created from values or from a ksoap2 SoapObject. equals and hashCode both depend only on
 * the id, so two entries with the same id are treated as one in collections. The indexed methods
 * expose the four fields in the order id, desc, active, date, and that order has to agree with
 * getPropertyCount.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class REDoctorMeetingWith implements KvmSerializable {

    private int doctorMeetingWithId;
    private String desc;
    private boolean active;
    private String lastModifiedDate;

    public int getDoctorMeetingWithId() {
        return doctorMeetingWithId;
    }

    public void setDoctorMeetingWithId(int doctorMeetingWithId) {
        this.doctorMeetingWithId = doctorMeetingWithId;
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
        // Shows the description alone, so an entry without one prints as null.
        return desc;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the ids are compared. An entry with id 5 and description X equals one with id 5 and
        // description Y.
        REDoctorMeetingWith rdw = (REDoctorMeetingWith) obj;
        return rdw.doctorMeetingWithId == this.doctorMeetingWithId;
    }

    @Override
    public int hashCode() {
        // Returns the id unchanged, which matches the equality rule.
        return doctorMeetingWithId;
    }

    /**
     * Assigns every field from its argument with no validation.
     */
    public REDoctorMeetingWith(int doctorMeetingWithId, String desc, boolean active, String lastModifiedDate) {
        this.doctorMeetingWithId = doctorMeetingWithId;
        this.desc = desc;
        this.active = active;
        this.lastModifiedDate = lastModifiedDate;
    }

    public REDoctorMeetingWith() {
    }

    /**
     * A null argument returns at once with all fields at their defaults. Otherwise each field is
     * set only when its property is present and has a recognised type.
     */
    public REDoctorMeetingWith(SoapObject so) {
        if (so == null) {
            return;
        }

        if (so.hasProperty("doctorMeetingWithId")) {
            Object o = so.getProperty("doctorMeetingWithId");
            if (o != null) {
                // The text of a SoapPrimitive is converted with Integer.parseInt. Text such as 7
                // gives 7, while letters throw NumberFormatException.
                if (o != null && o.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) o;
                    doctorMeetingWithId = Integer.parseInt(j.toString());
                } else if (o != null && o instanceof Number) {
                    Integer j = (Integer) o;
                    doctorMeetingWithId = j;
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
                // Any text other than true in some letter case, for example 1, results in false.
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
        // Indexes 0 to 3 match the cases in getPropertyInfo, and anything else returns null.
        switch (index) {
            case 0:
                return doctorMeetingWithId;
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
        return 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info) {
        // Declares the SOAP name and type for each index. The names match those read in the
        // constructor, so they must change together.
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "doctorMeetingWithId";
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
