/*
 * Carries the details of one appointment (contact, doctor, hospital, product, dates, status and
 * lead values) and its list of ReAppointmentTrans entries, converting them from and to ksoap2 SOAP
 * objects. The SoapObject constructor copies each element it finds by name, taking string elements
 * as text, parsing numeric ones, and decoding a JSON array string with Gson into the entry list.
 * getPropertyCount, getPropertyInfo and getProperty then describe 17 values under one shared index
 * from 0 to 16 for ksoap2 serialization.
 */
package com.FensaLio.WebService.REManagerWebService;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ReAppointmentDetail implements KvmSerializable {
    public String address;
    public String doctorName;
    public String hospitalName;
    public String notes;
    public String productName;
    public String followupDate;
    public int appointmentId;
    public String apptDate;
    public String customerName;
    /**
     * Kept as a long, so lead numbers beyond the int range fit, unlike appointmentId and statusId.
     */
    public long leadId;
    public String phoneNo;
    public String altPhoneNo;
    public String statusDesc;
    public String edd;
    public int statusId;
    public String mediumDesc;
    public String leadSourceDesc;

    /**
     * Stays null unless the SoapObject carries a transListJson element; when that element exists,
     * a new list is always built, even if it ends up empty.
     */
    public List<ReAppointmentTrans> transList;

    /**
     * Leaves every string and the list null and every number 0; callers fill the public fields
     * directly.
     */
    public ReAppointmentDetail() {
    }

    /**
     * A null argument returns at once with all fields at their defaults. Each element is read
     * independently, so a missing element or a null value leaves only that field untouched, and
     * the order of the blocks matters only for which exception surfaces first on bad numeric text.
     */
    public ReAppointmentDetail(SoapObject soapObject) {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("address")) {
            Object obj = soapObject.getProperty("address");
            // For string fields, SoapPrimitive text is copied as is and a value already decoded to
            // a String is used directly; any other type, such as a nested SoapObject, leaves the
            // field null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    address = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                address = (String) obj;
            }
        }
        if (soapObject.hasProperty("doctorName")) {
            Object obj = soapObject.getProperty("doctorName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    doctorName = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                doctorName = (String) obj;
            }
        }
        if (soapObject.hasProperty("hospitalName")) {
            Object obj = soapObject.getProperty("hospitalName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    hospitalName = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                hospitalName = (String) obj;
            }
        }
        if (soapObject.hasProperty("notes")) {
            Object obj = soapObject.getProperty("notes");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    notes = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                notes = (String) obj;
            }
        }
        if (soapObject.hasProperty("productName")) {
            Object obj = soapObject.getProperty("productName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    productName = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                productName = (String) obj;
            }
        }

        // The transaction history arrives as a JSON array string
        Log.v("REMANAGERCELLAPP" , "Going to convert json");
        if (soapObject.hasProperty("transListJson")) {
            // Starting from an empty JSON array means a null element, or one that is neither a
            // SoapPrimitive nor a String, still parses into an empty list instead of reaching Gson
            // as null.
            String transListJson = "[]";
            Object obj = soapObject.getProperty("transListJson");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    transListJson = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                transListJson = "[]";
            }
            transList = new LinkedList<ReAppointmentTrans>();
            // The anonymous TypeToken subclass keeps the generic type List<Map<String, Object>> at
            // runtime, so Gson builds one map per JSON object instead of failing on an erased List
            // type.
            Type listType = new TypeToken<List<Map<String, Object>>>() {
            }.getType();
            Gson gson = new Gson();
            List<Map> list = gson.fromJson(transListJson, listType);
            // For input [{"RE_NAME":"A","USERNAME":"B"}] the loop adds one entry with reName "A"
            // and username "B", leaving the three other fields null; "[]" adds nothing.
            for (Map map : list) {
                ReAppointmentTrans trans = new ReAppointmentTrans();
                // Keys are upper case with underscores and are matched exactly; a key absent from
                // an object gives null, and keys not listed here are ignored. Each listed key must
                // hold a JSON string or null for the String cast to succeed.
                trans.transStatusDesc = (String) map.get("TRANS_STATUS_DESC");
                trans.lastModifiedDate = (String) map.get("LAST_MODIFIED_DATE_STRING");
                trans.reName = (String) map.get("RE_NAME");
                trans.transNotes = (String) map.get("TRANS_NOTES");
                trans.username = (String) map.get("USERNAME");
                transList.add(trans);
            }


        }


        // Dates such as followupDate, apptDate and edd are kept as the service's text; no date
        // parsing happens here.
        if (soapObject.hasProperty("followupDate")) {
            Object obj = soapObject.getProperty("followupDate");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    followupDate = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                followupDate = (String) obj;
            }
        }
        if (soapObject.hasProperty("appointmentId")) {
            Object obj = soapObject.getProperty("appointmentId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                // Integer.parseInt accepts only whole-number text, so "12" gives 12 while "12.0"
                // or an empty string throws NumberFormatException out of the constructor.
                appointmentId = Integer.parseInt(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                appointmentId = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("apptDate")) {
            Object obj = soapObject.getProperty("apptDate");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    apptDate = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                apptDate = (String) obj;
            }
        }
        if (soapObject.hasProperty("customerName")) {
            Object obj = soapObject.getProperty("customerName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    customerName = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                customerName = (String) obj;
            }
        }
        if (soapObject.hasProperty("leadId")) {
            Object obj = soapObject.getProperty("leadId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                // Long.parseLong takes the full long range, e.g. "12345678901", which would
                // overflow an int.
                leadId = Long.parseLong(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                // longValue accepts any Number subclass, so an Integer, Long or Double value all
                // convert; a Double such as 7.9 is truncated to 7.
                leadId = ((Number) obj).longValue();
            }
        }
        if (soapObject.hasProperty("phoneNo")) {
            Object obj = soapObject.getProperty("phoneNo");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    phoneNo = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                phoneNo = (String) obj;
            }
        }

        if (soapObject.hasProperty("altPhoneNo")) {
            Object obj = soapObject.getProperty("altPhoneNo");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    altPhoneNo = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                altPhoneNo = (String) obj;
            }
        }

        if (soapObject.hasProperty("statusDesc")) {
            Object obj = soapObject.getProperty("statusDesc");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    statusDesc = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                statusDesc = (String) obj;
            }
        }

        if (soapObject.hasProperty("edd")) {
            Object obj = soapObject.getProperty("edd");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    edd = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                edd = (String) obj;
            }
        }

        if (soapObject.hasProperty("statusId")) {
            Object obj = soapObject.getProperty("statusId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                // Same whole-number rule as appointmentId: decimal or empty text throws
                // NumberFormatException.
                statusId = Integer.parseInt(primitive.toString());
            } else if (obj != null && obj instanceof Number) {
                statusId = (Integer) obj;
            }
        }

        if (soapObject.hasProperty("mediumDesc")) {
            Object obj = soapObject.getProperty("mediumDesc");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    mediumDesc = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                mediumDesc = (String) obj;
            }
        }

        // Read last; nothing after it depends on the fields set so far.
        if (soapObject.hasProperty("leadSourceDesc")) {
            Object obj = soapObject.getProperty("leadSourceDesc");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    leadSourceDesc = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                leadSourceDesc = (String) obj;
            }
        }




    }

    @Override
    public Object getProperty(int index) {
        // The index order is the serialization order and differs from the field declaration order;
        // each index must name the same field here as in getPropertyInfo.
        switch (index) {
            case 0:
                return address;
            case 1:
                return doctorName;
            case 2:
                return hospitalName;
            case 3:
                return notes;
            case 4:
                return productName;
            case 5:
                // Returns the list built from the JSON string, or null if the SoapObject had no
                // transListJson element.
                return transList;
            case 6:
                return followupDate;
            case 7:
                // Numeric fields are autoboxed, so ksoap2 receives Integer for appointmentId and
                // statusId and Long for leadId.
                return appointmentId;
            case 8:
                return apptDate;
            case 9:
                return customerName;
            case 10:
                return leadId;
            case 11:
                return phoneNo;
            case 12:
                return statusDesc;
            case 13:
                return edd;
            case 14:
                return statusId;
            case 15:
                return mediumDesc;
            case 16:
                return leadSourceDesc;
        }
        // Indexes outside 0 to 16 fall through and yield null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in getProperty and getPropertyInfo, since ksoap2 requests
        // indexes 0 through this value minus one.
        return 17;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Sets the element name and type for one index on the caller's PropertyInfo; the
        // properties table is not used, and an index outside 0 to 16 leaves info unchanged.
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "address";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "doctorName";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "hospitalName";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "notes";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "productName";
                break;
            case 5:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "transList";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "followupDate";
                break;
            case 7:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "appointmentId";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "apptDate";
                break;
            case 9:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "customerName";
                break;
            case 10:
                // The type here matches the Long that getProperty returns for index 10 after
                // autoboxing leadId.
                info.type = Long.class;
                info.name = "leadId";
                break;
            case 11:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "phoneNo";
                break;
            case 12:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "statusDesc";
                break;
            case 13:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "edd";
                break;
            case 14:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "statusId";
                break;
            case 15:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "mediumDesc";
                break;
            case 16:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "leadSourceDesc";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        // nothing to do
    }

}
