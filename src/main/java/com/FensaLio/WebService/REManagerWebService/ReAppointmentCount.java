/*
 * Holds appointment, enrollment and follow-up counts for today, tomorrow and a pending bucket,
 * each paired with a Specified flag, plus one integer pending-confirmation count, and maps them
 * between ksoap2 SOAP objects and Java fields. The SoapObject constructor is the inbound path: it
 * looks up each value by its element name and converts SoapPrimitive text or an already decoded
 * Java value into the field. The outbound path is getPropertyCount, getPropertyInfo and
 * getProperty, which must agree on one shared index from 0 to 18 so that a name, a type and a
 * value line up for each property when ksoap2 serializes the object.
 */
package com.FensaLio.WebService.REManagerWebService;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The field order below does not decide the wire order; only the index used in getProperty and
 * getPropertyInfo does, so new fields need a new case in both switches and a higher count.
 */
public class ReAppointmentCount implements KvmSerializable {

    public double todaysAppt;

    /**
     * Each Specified flag sits beside its count and is read and written under its own element
     * name; the constructor sets it only from the service's value, never from whether the count
     * itself was present.
     */
    public boolean todaysApptSpecified;

    public double todaysEnrollment;

    public boolean todaysEnrollmentSpecified;

    public double todaysFollowup;

    public boolean todaysFollowupSpecified;

    public double tommorrowAppt;

    public boolean tommorrowApptSpecified;

    public double tommorrowEnrollment;

    public boolean tommorrowEnrollmentSpecified;

    public double tommorrowFollowup;

    public boolean tommorrowFollowupSpecified;

    public double pendingAppt;

    public boolean pendingApptSpecified;

    public double pendingEnrollment;

    public boolean pendingEnrollmentSpecified;

    public double pendingFollowup;

    public boolean pendingFollowupSpecified;

    /**
     * This is the only integer count, so it is parsed with Integer.parseInt and declared as
     * INTEGER_CLASS, unlike the double-valued counts above.
     */
    public int pendingDrHsConfirmation;

    /**
     * Leaves every count at 0 and every flag false; callers fill the public fields directly when
     * no SoapObject is involved.
     */
    public ReAppointmentCount() {
    }

    /**
     * A null argument returns at once, leaving all defaults in place. Each property is then
     * handled on its own, so a missing element, or one whose value is null, keeps its default
     * (0.0, false or 0) without affecting the others.
     */
    public ReAppointmentCount(SoapObject soapObject) {
        if (soapObject == null)
            return;
        // The string passed to hasProperty and getProperty must match the service's element name
        // exactly, including case; a mismatch silently leaves the field at its default.
        if (soapObject.hasProperty("pendingAppt")) {
            Object obj = soapObject.getProperty("pendingAppt");
            // The exact class check means only a plain SoapPrimitive takes this branch; its text
            // is parsed, so "3" becomes 3.0 and "2.5" becomes 2.5, while non-numeric text throws
            // NumberFormatException out of the constructor and no object is returned.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                pendingAppt = Double.parseDouble(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                pendingAppt = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("pendingApptSpecified")) {
            Object obj = soapObject.getProperty("pendingApptSpecified");
            // Same two-branch pattern for a flag: SoapPrimitive text is parsed, an already decoded
            // Boolean is unboxed, and any other type leaves the flag false.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // Boolean.parseBoolean is true only for "true" in any letter case; "1", "yes"
                    // or an empty string all give false without an exception.
                    pendingApptSpecified = Boolean.parseBoolean(primitive.toString());
                }
            } else if (obj != null && obj instanceof Boolean) {
                pendingApptSpecified = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("pendingEnrollment")) {
            Object obj = soapObject.getProperty("pendingEnrollment");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                pendingEnrollment = Double.parseDouble(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                pendingEnrollment = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("pendingEnrollmentSpecified")) {
            Object obj = soapObject.getProperty("pendingEnrollmentSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    pendingEnrollmentSpecified = Boolean.parseBoolean(primitive.toString());
                }
            } else if (obj != null && obj instanceof Boolean) {
                pendingEnrollmentSpecified = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("pendingFollowup")) {
            Object obj = soapObject.getProperty("pendingFollowup");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                pendingFollowup = Double.parseDouble(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                pendingFollowup = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("pendingFollowupSpecified")) {
            Object obj = soapObject.getProperty("pendingFollowupSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    pendingFollowupSpecified = Boolean.parseBoolean(primitive.toString());
                }
            } else if (obj != null && obj instanceof Boolean) {
                pendingFollowupSpecified = (Boolean) obj;
            }
        }
        // The today and tomorrow groups repeat the pending group's pattern; the order of these
        // blocks does not matter because each writes only its own field.
        if (soapObject.hasProperty("todaysAppt")) {
            Object obj = soapObject.getProperty("todaysAppt");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                todaysAppt = Double.parseDouble(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                todaysAppt = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("todaysApptSpecified")) {
            Object obj = soapObject.getProperty("todaysApptSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    todaysApptSpecified = Boolean.parseBoolean(primitive.toString());
                }
            } else if (obj != null && obj instanceof Boolean) {
                todaysApptSpecified = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("todaysEnrollment")) {
            Object obj = soapObject.getProperty("todaysEnrollment");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                todaysEnrollment = Double.parseDouble(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                todaysEnrollment = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("todaysEnrollmentSpecified")) {
            Object obj = soapObject.getProperty("todaysEnrollmentSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    todaysEnrollmentSpecified = Boolean.parseBoolean(primitive.toString());
                }
            } else if (obj != null && obj instanceof Boolean) {
                todaysEnrollmentSpecified = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("todaysFollowup")) {
            Object obj = soapObject.getProperty("todaysFollowup");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                todaysFollowup = Double.parseDouble(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                todaysFollowup = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("todaysFollowupSpecified")) {
            Object obj = soapObject.getProperty("todaysFollowupSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    todaysFollowupSpecified = Boolean.parseBoolean(primitive.toString());
                }
            } else if (obj != null && obj instanceof Boolean) {
                todaysFollowupSpecified = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("tommorrowAppt")) {
            Object obj = soapObject.getProperty("tommorrowAppt");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                tommorrowAppt = Double.parseDouble(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                tommorrowAppt = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("tommorrowApptSpecified")) {
            Object obj = soapObject.getProperty("tommorrowApptSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    tommorrowApptSpecified = Boolean.parseBoolean(primitive.toString());
                }
            } else if (obj != null && obj instanceof Boolean) {
                tommorrowApptSpecified = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("tommorrowEnrollment")) {
            Object obj = soapObject.getProperty("tommorrowEnrollment");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                tommorrowEnrollment = Double.parseDouble(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                tommorrowEnrollment = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("tommorrowEnrollmentSpecified")) {
            Object obj = soapObject.getProperty("tommorrowEnrollmentSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    tommorrowEnrollmentSpecified = Boolean.parseBoolean(primitive.toString());
                }
            } else if (obj != null && obj instanceof Boolean) {
                tommorrowEnrollmentSpecified = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("tommorrowFollowup")) {
            Object obj = soapObject.getProperty("tommorrowFollowup");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                tommorrowFollowup = Double.parseDouble(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                tommorrowFollowup = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("tommorrowFollowupSpecified")) {
            Object obj = soapObject.getProperty("tommorrowFollowupSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    tommorrowFollowupSpecified = Boolean.parseBoolean(primitive.toString());
                }
            } else if (obj != null && obj instanceof Boolean) {
                tommorrowFollowupSpecified = (Boolean) obj;
            }
        }
        // Read last; like the others it is independent of the blocks before it.
        if (soapObject.hasProperty("pendingDrHsConfirmation")) {
            Object obj = soapObject.getProperty("pendingDrHsConfirmation");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                // Integer.parseInt rejects decimal text, so "4" gives 4 but "4.0" throws
                // NumberFormatException out of the constructor.
                pendingDrHsConfirmation = Integer.parseInt(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                pendingDrHsConfirmation = (Integer) obj;
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Indexes run pending (0 to 5), today (6 to 11), tomorrow (12 to 17), then the
        // confirmation count at 18, each count followed by its flag. Primitive fields are
        // autoboxed, so ksoap2 receives Double, Boolean or Integer objects.
        switch (index) {
            case 0:
                return pendingAppt;
            case 1:
                return pendingApptSpecified;
            case 2:
                return pendingEnrollment;
            case 3:
                return pendingEnrollmentSpecified;
            case 4:
                return pendingFollowup;
            case 5:
                return pendingFollowupSpecified;
            case 6:
                return todaysAppt;
            case 7:
                return todaysApptSpecified;
            case 8:
                return todaysEnrollment;
            case 9:
                return todaysEnrollmentSpecified;
            case 10:
                return todaysFollowup;
            case 11:
                return todaysFollowupSpecified;
            case 12:
                return tommorrowAppt;
            case 13:
                return tommorrowApptSpecified;
            case 14:
                return tommorrowEnrollment;
            case 15:
                return tommorrowEnrollmentSpecified;
            case 16:
                return tommorrowFollowup;
            case 17:
                return tommorrowFollowupSpecified;
            case 18:
                return pendingDrHsConfirmation;
        }
        // Any index outside 0 to 18 falls through and yields null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // ksoap2 asks for indexes 0 through this count minus one, so it must equal the number of
        // cases in getProperty and getPropertyInfo; raising it without new cases would expose null
        // values with no name or type.
        return 19;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Fills the caller's PropertyInfo in place with the element name and type for one index;
        // the properties table is not consulted, and an unknown index leaves info exactly as it
        // was passed in.
        switch (index) {
            case 0:
                // Double.class describes the double counts, while the flags and the integer count
                // use the PropertyInfo constants; these types should stay in step with the boxed
                // values getProperty returns for the same index.
                info.type = Double.class;
                info.name = "pendingAppt";
                break;
            case 1:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "pendingApptSpecified";
                break;
            case 2:
                info.type = Double.class;
                info.name = "pendingEnrollment";
                break;
            case 3:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "pendingEnrollmentSpecified";
                break;
            case 4:
                info.type = Double.class;
                info.name = "pendingFollowup";
                break;
            case 5:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "pendingFollowupSpecified";
                break;
            case 6:
                info.type = Double.class;
                info.name = "todaysAppt";
                break;
            case 7:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "todaysApptSpecified";
                break;
            case 8:
                info.type = Double.class;
                info.name = "todaysEnrollment";
                break;
            case 9:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "todaysEnrollmentSpecified";
                break;
            case 10:
                info.type = Double.class;
                info.name = "todaysFollowup";
                break;
            case 11:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "todaysFollowupSpecified";
                break;
            case 12:
                info.type = Double.class;
                info.name = "tommorrowAppt";
                break;
            case 13:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "tommorrowApptSpecified";
                break;
            case 14:
                info.type = Double.class;
                info.name = "tommorrowEnrollment";
                break;
            case 15:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "tommorrowEnrollmentSpecified";
                break;
            case 16:
                info.type = Double.class;
                info.name = "tommorrowFollowup";
                break;
            case 17:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "tommorrowFollowupSpecified";
                break;
            case 18:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "pendingDrHsConfirmation";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        // nothing to do
    }

    @Override
    public String toString() {
        // Only the nine counts appear, three per group, without the flags or the confirmation
        // count; doubles print with a decimal part, e.g. "Todays:2.0,1.0,0.0 Tomorrows:3.0,0.0,1.0
        // Pending:5.0,2.0,4.0".
        return "Todays:" + todaysAppt + "," + todaysEnrollment + "," +
                todaysFollowup + " Tomorrows:" + tommorrowAppt + "," + tommorrowEnrollment
                + "," + tommorrowFollowup + " Pending:" + pendingAppt + "," +
                pendingEnrollment + "," + pendingFollowup;
    }
}
