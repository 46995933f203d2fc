/*
 * Holds a user id and a username exchanged through ksoap2, either read from a SoapObject or
 * created locally from a name alone. Equality and hashing use only userId, while toString returns
 * the username.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class REDoctorMeetingWithUser implements KvmSerializable {

    private String username;
    private int userId;

    /**
     * Leaves userId at 0, so every instance made this way compares equal to the others and to any
     * record with id 0.
     */
    public REDoctorMeetingWithUser(String username) {
        this.username = username;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return username;
    }

    public REDoctorMeetingWithUser() {
    }

    /**
     * A missing or null property keeps the field at 0 or null. A null argument leaves both
     * defaults.
     */
    public REDoctorMeetingWithUser(SoapObject so) {
        if (so == null) {
            return;
        }

        if (so.hasProperty("userId")) {
            Object o = so.getProperty("userId");
            if (o != null) {
                // SoapPrimitive text is parsed as an int and throws NumberFormatException for
                // non-numeric text.
                if (o != null && o.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) o;
                    userId = Integer.parseInt(j.toString());
                } else if (o != null && o instanceof Number) {
                    Integer j = (Integer) o;
                    userId = j;
                }
            }
        }

        if (so.hasProperty("username")) {
            Object o = so.getProperty("username");
            if (o != null) {
                if (o != null && o.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) o;
                    username = j.toString();
                } else if (o != null && o instanceof String) {
                    String j = (String) o;
                    username = j;
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Index 0 is the id and index 1 the name, the same order getPropertyInfo reports. Other
        // indexes give null.
        switch (index) {
            case 0:
                return userId;
            case 1:
                return username;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "userId";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "username";
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {

    }

    @Override
    public boolean equals(Object obj) {
        REDoctorMeetingWithUser rdm = (REDoctorMeetingWithUser) obj;
        // Compares ids only, so two records with the same id but different usernames are equal.
        return rdm.getUserId() == this.getUserId() ;
    }

    @Override
    public int hashCode() {
        return userId;
    }

}
