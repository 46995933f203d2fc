/*
 * Holds a discount record, with requester name, amount, reason, approval code and related fields,
 * built either from a ksoap2 SoapObject reply or field by field through setters. It is handed back
 * to ksoap2 as a KvmSerializable with thirteen indexed properties. The SoapObject constructor
 * reads each named property, parsing SOAP primitives and casting already-typed values. getProperty
 * and getPropertyInfo map the same indexes to values and to names with types, and getPropertyCount
 * bounds them. Some getters reshape stored values for display: the created date is cut to ten
 * characters and the pdc code becomes a label.
 */
package cc.evvonix.lifecell.android.domain;

import android.content.Context;

import cc.evvonix.lifecell.android.sql.EmiDataSource;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ApprovalDynamicDiscount implements KvmSerializable {

    public String reName;
    public int requestedId;
    public int discount;
    public String reasonForDiscount;
    public String createdDate;
    public int pdc;
    public int appointmentId;
    public int approved;
    public int discountLimit;
    public String plantype;
    public String financeDesc;
    /**
     * Boxed Double, so it is null when the reply lacks totalDiscountOffered; it is read from SOAP
     * but is not among the serialised properties.
     */
    public Double totalDiscountOffered;
    /**
     * Never filled from the reply, so it stays 0 unless set; it is not serialised either.
     */
    private int deductionValue;
    private String deductionReason;
    private int approvedAmount;
    private String zonalHeadName;
    private String branchName;
    private String emiId;
    /**
     * Set only through setEmi; the reply yields just emiId.
     */
    private Emi emi;
    /**
     * Static, so every instance shares one data source, and each ApprovalDynamicDiscount(Context)
     * call replaces it for all of them.
     */
    private static EmiDataSource emiDataSource;
    public Emi getEmi() {
        return emi;
    }

    public void setEmi(Emi emi) {
        this.emi = emi;
    }
    public String getEmiId() {
        return emiId;
    }

    public void setEmiId(String emiId) {
        this.emiId = emiId;
    }


    public String getFinanceDesc() {
        return financeDesc;
    }
    public void setFinanceDesc(String financeDesc) {
        this.financeDesc = financeDesc;
    }
    public Double getTotalDiscountOffered() {
        return totalDiscountOffered;
    }
    public void setTotalDiscountOffered(Double totalDiscountOffered) {
        this.totalDiscountOffered = totalDiscountOffered;
    }

    public String getReName() {
        return reName;
    }

    public void setReName(String reName) {
        this.reName = reName;
    }

    public int getRequestedId() {
        return requestedId;
    }

    public void setRequestedId(int requestedId) {
        this.requestedId = requestedId;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getReasonForDiscount() {
        return reasonForDiscount;
    }

    public void setReasonForDiscount(String reasonForDiscount) {
        this.reasonForDiscount = reasonForDiscount;
    }

    /**
     * Returns the first ten characters of the stored text. It throws NullPointerException while
     * createdDate is null and StringIndexOutOfBoundsException if the text has fewer than ten
     * characters. toString and getProperty still use the full stored value.
     */
    public String getCreatedDate() {
        return createdDate.substring(0, 10);
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Turns the stored code into a label: 1 gives Storage, 0 gives Initial and any other value
     * gives --. The setter takes the raw int, so reading back does not return what was set.
     */
    public String getPdc() {
        String val = "--";
        if(pdc  == 1) {
            val = "Storage";
        }
        else if (pdc == 0){
            val = "Initial";
        }
        return val;
    }

    public void setPdc(int pdc) {
        this.pdc = pdc;
    }

    public int getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(int appointmentId) {
        this.appointmentId = appointmentId;
    }

    public int getApproved() {
        return approved;
    }

    public void setApproved(int approved) {
        this.approved = approved;
    }

    public int getDiscountLimit() {
        return discountLimit;
    }

    public void setDiscountLimit(int discountLimit) {
        this.discountLimit = discountLimit;
    }

    public String getPlantype() {
        return plantype;
    }

    public void setPlantype(String plantype) {
        this.plantype = plantype;
    }

    public int getDeductionValue() {
        return deductionValue;
    }

    public void setDeductionValue(int deductionValue) {
        this.deductionValue = deductionValue;
    }

    public String getDeductionReason() {
        return deductionReason;
    }

    public void setDeductionReason(String deductionReason) {
        this.deductionReason = deductionReason;
    }

    public int getApprovedAmount() {
        return approvedAmount;
    }

    public void setApprovedAmount(int approvedAmount) {
        this.approvedAmount = approvedAmount;
    }
    public String getZonalHeadName() {
        return zonalHeadName;
    }

    public void setZonalHeadName(String zonalHeadName) {
        this.zonalHeadName = zonalHeadName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    @Override
    public String toString() {
        // Prints the full createdDate and the raw pdc code, not the getter forms; zonalHeadName,
        // branchName and emi are not included.
        return "ApprovalDynamicDiscount{" +
                "reName='" + reName + '\'' +
                ", requestedId=" + requestedId +
                ", discount=" + discount +
                ", reasonForDiscount='" + reasonForDiscount + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", pdc=" + pdc +
                ", appointmentId=" + appointmentId +
                ", approved=" + approved +
                ", discountLimit=" + discountLimit +
                ", plantype='" + plantype + '\'' +
                ", financeDesc='" + financeDesc + '\'' +
                ", totalDiscountOffered=" + totalDiscountOffered +
                ", deductionValue=" + deductionValue +
                ", deductionReason='" + deductionReason + '\'' +
                ", approvedAmount=" + approvedAmount +
                ", emiId=" + emiId +
                '}';
    }

    /**
     * Only sets the shared static data source; every other field keeps its default.
     */
    public ApprovalDynamicDiscount(Context c) {
        emiDataSource = new EmiDataSource(c);
    }
    public ApprovalDynamicDiscount() {
    }

    /**
     * Each property is read only if present: a value of exact class SoapPrimitive is parsed from
     * its text, an already-typed Integer, Double or String is cast, and any other value or null
     * leaves the field unchanged. Nothing here is caught, so text that is not a number makes
     * parseInt or parseDouble throw NumberFormatException out of the constructor.
     */
    public ApprovalDynamicDiscount(SoapObject soapObject) {

        // Prints before the null check, so a null reply prints as null and then returns with all
        // defaults.
        System.out.println("Soap object loop "+soapObject);
        if(soapObject == null) {

            return;
        }

        if (soapObject.hasProperty("reName")) {
            Object j = soapObject.getProperty("reName");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j1 = (SoapPrimitive) j;
                reName = j1.toString();
            } else if (j != null && j instanceof String) {
                reName = (String) j;
            }
        }
        if (soapObject.hasProperty("requestedId")) {
            Object j = soapObject.getProperty("requestedId");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j1 = (SoapPrimitive) j;
                // Example: a primitive whose text is 42 sets requestedId to 42, while text such as
                // 4.5 throws NumberFormatException.
                requestedId = Integer.parseInt(j1.toString());
            } else if (j != null && j instanceof Integer) {
                // Unboxes the Integer; the instanceof check above keeps this cast from throwing.
                requestedId = (int) j;
            }
        }
        if (soapObject.hasProperty("discount")) {
            Object j = soapObject.getProperty("discount");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j1 = (SoapPrimitive) j;
                discount = Integer.parseInt(j1.toString());
            } else if (j != null && j instanceof Integer) {
                discount = (int) j;
            }
        }
        if (soapObject.hasProperty("reasonForDiscount")) {
            Object j = soapObject.getProperty("reasonForDiscount");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j1 = (SoapPrimitive) j;
                reasonForDiscount = j1.toString();
            } else if (j != null && j instanceof String) {
                reasonForDiscount = (String) j;
            }
        }
        if (soapObject.hasProperty("createdDate")) {
            Object j = soapObject.getProperty("createdDate");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j1 = (SoapPrimitive) j;
                createdDate = j1.toString();
            } else if (j != null && j instanceof String) {
                createdDate = (String) j;
            }
        }
        if (soapObject.hasProperty("pdc")) {
            Object j = soapObject.getProperty("pdc");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j1 = (SoapPrimitive) j;
                pdc = Integer.parseInt(j1.toString());
            } else if (j != null && j instanceof Integer) {
                // Stored raw; getPdc maps it to a label.
                pdc = (int) j;
            }
        }
        if (soapObject.hasProperty("appointmentId")) {
            Object j = soapObject.getProperty("appointmentId");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j1 = (SoapPrimitive) j;
                appointmentId = Integer.parseInt(j1.toString());
            } else if (j != null && j instanceof Integer) {
                appointmentId = (int) j;
            }
        }
        // Stored as a raw int code; nothing in this class turns it into a label.
        if (soapObject.hasProperty("approved")) {
            Object j = soapObject.getProperty("approved");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j1 = (SoapPrimitive) j;
                approved = Integer.parseInt(j1.toString());
            } else if (j != null && j instanceof Integer) {
                approved = (int) j;
            }
        }
        // Read from the reply but not sent back through getProperty.
        if (soapObject.hasProperty("discountLimit")) {
            Object j = soapObject.getProperty("discountLimit");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j1 = (SoapPrimitive) j;
                discountLimit = Integer.parseInt(j1.toString());
            } else if (j != null && j instanceof Integer) {
                discountLimit = (int) j;
            }
        }
        // plantype and financeDesc are also read here but are left out of the serialised
        // properties.
        if (soapObject.hasProperty("plantype")) {
            Object j = soapObject.getProperty("plantype");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j1 = (SoapPrimitive) j;
                plantype = j1.toString();
            } else if (j != null && j instanceof String) {
                plantype = (String) j;
            }
        }
        if (soapObject.hasProperty("financeDesc")) {
            Object j = soapObject.getProperty("financeDesc");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j1 = (SoapPrimitive) j;
                financeDesc = j1.toString();
            } else if (j != null && j instanceof String) {
                financeDesc = (String) j;
            }
        }
        if (soapObject.hasProperty("totalDiscountOffered")) {
            Object j = soapObject.getProperty("totalDiscountOffered");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j1 = (SoapPrimitive) j;
                // Parsed as a double, so text such as 12.5 keeps its fraction, unlike the int
                // fields.
                totalDiscountOffered = Double.parseDouble(j1.toString());
            } else if (j != null && j instanceof Double) {
                totalDiscountOffered = (Double) j;
            }
        }

        // No deductionValue property is read; only the reason and the approved amount follow.
        if (soapObject.hasProperty("deductionReason")) {
            Object j = soapObject.getProperty("deductionReason");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j1 = (SoapPrimitive) j;
                deductionReason = j1.toString();
            } else if (j != null && j instanceof String) {
                deductionReason = (String) j;
            }
        }
        if (soapObject.hasProperty("approvedAmount")) {
            Object j = soapObject.getProperty("approvedAmount");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j1 = (SoapPrimitive) j;
                approvedAmount = Integer.parseInt(j1.toString());
            } else if (j != null && j instanceof Integer) {
                approvedAmount = (int) j;
            }
        }
        if (soapObject.hasProperty("zonalHeadName")) {
            Object j = soapObject.getProperty("zonalHeadName");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j1 = (SoapPrimitive) j;
                zonalHeadName = j1.toString();
            } else if (j != null && j instanceof String) {
                zonalHeadName = (String) j;
            }
        }
        if (soapObject.hasProperty("branchName")) {
            Object j = soapObject.getProperty("branchName");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j1 = (SoapPrimitive) j;
                branchName = j1.toString();
            } else if (j != null && j instanceof String) {
                branchName = (String) j;
            }
        }

        // Kept as text even when numeric; the Emi object itself is not fetched here.
        if (soapObject.hasProperty("emiId")) {
            Object j = soapObject.getProperty("emiId");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j1 = (SoapPrimitive) j;
                emiId = j1.toString();
            } else if (j != null && j instanceof String) {
                emiId = (String) j;
            }
        }



    }
    @Override
    public Object getProperty(int index) {
        // Index order must match getPropertyInfo and stay below getPropertyCount: indexes 0 to 12
        // map to reName through emiId. financeDesc, plantype, discountLimit, totalDiscountOffered
        // and deductionValue are not exposed. The full createdDate goes out, not the ten-character
        // form from getCreatedDate.
        switch (index) {
            case 0:
                return reName;
            case 1:
                // int fields are autoboxed to Integer on return.
                return requestedId;
            case 2:
                return discount;
            case 3:
                return reasonForDiscount;
            case 4:
                return createdDate;
            case 5:
                return pdc;
            case 6:
                return appointmentId;
            case 7:
                return approved;
            case 8:
                return deductionReason;
            case 9:
                return approvedAmount;
            case 10:
                return zonalHeadName;
            case 11:
                return branchName;
            case 12:
                return emiId;

            default:
                // Indexes outside 0 to 12 yield null.
                return null;
        }
    }

    @Override
    public int getPropertyCount() {

        // Must equal the number of cases in getProperty and getPropertyInfo; adding a property
        // means raising this count and adding a case to both.
        return 13;
    }

    @Override
    public void setProperty(int index, Object value) {

    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Gives ksoap2 the element name and type for each index; names and order must line up with
        // getProperty.
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "reName";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "requestedId";
                break;
            case 2:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "discount";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "reasonForDiscount";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "createdDate";
                break;
            case 5:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "pdc";
                break;
            case 6:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "appointmentId";
                break;
            case 7:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "approved";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "deductionReason";
                break;
            case 9:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "approvedAmount";
                break;
            case 10:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "zonalHeadName";
                break;
            case 11:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "branchName";
                break;

            case 12:
                info.type = PropertyInfo.STRING_CLASS;
                // Falls through to default, which does nothing more.
                info.name = "emiId";

            // Any other index leaves info untouched.
            default:
                break;
        }
    }

}
