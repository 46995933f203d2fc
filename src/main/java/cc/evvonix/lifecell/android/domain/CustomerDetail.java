/*
 * Holds one customer and order record read from a SOAP response through ksoap2, and exposes its 11
 * fields to ksoap2 by index for serialization. Records are built in three ways: with the
 * no-argument constructor plus setters, with the all-fields constructor, or with the SoapObject
 * constructor. The SoapObject constructor copies each present element, parsing orderId as a long
 * and keeping every other field as text. getPropertyCount, getProperty and getPropertyInfo share
 * one index order from 0 to 10, which matches the all-fields constructor's parameter order.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * equals and hashCode are not overridden, so two records with identical fields are still distinct
 * objects in collections and comparisons.
 */
public class CustomerDetail implements KvmSerializable { 

    /**
     * All fields start null, orderId included, because it is a boxed Long.
     */
    public CustomerDetail(){

    }

    private String customerId;
    /**
     * The only numeric field in this class. It is a Long, so values above the int range fit, and
     * it stays null when absent.
     */
    private Long orderId;
    private String crmNo;
    private String customerName;
    private String phoneNo;
    /**
     * Held as text here, so any value the server sends is kept without numeric parsing.
     */
    private String leadId;
    private String hospitalName;
    private String product;
    private String enrolledBy;
    private String state;
    private String address;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getCrmNo() {
        return crmNo;
    }

    public void setCrmNo(String crmNo) {
        this.crmNo = crmNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getEnrolledBy() {
        return enrolledBy;
    }

    public void setEnrolledBy(String enrolledBy) {
        this.enrolledBy = enrolledBy;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        // The output is labelled CustomerOrderDTO rather than with this class's name, and values
        // print unquoted, so a null field and the text "null" look the same.
        return "CustomerOrderDTO{" +
                "customerId=" + customerId +
                ", orderId=" + orderId +
                ", crmNo=" + crmNo +
                ", customerName=" + customerName +
                ", phoneNo=" + phoneNo +
                ", leadId=" + leadId +
                ", hospitalName=" + hospitalName +
                ", product=" + product +
                ", enrolledBy=" + enrolledBy +
                ", state=" + state +
                ", address=" + address +
                '}';
    }

    /**
     * Assigns each argument directly, with no checks; any argument may be null. Parameter order
     * matches the getProperty index order.
     */
    public CustomerDetail (String customerId, Long orderId, String crmNo, String customerName, String phoneNo, String leadId, String hospitalName, String product, String enrolledBy, String state, String address) {
        this.customerId = customerId;
        this.orderId = orderId;
        this.crmNo = crmNo;
        this.customerName = customerName;
        this.phoneNo = phoneNo;
        this.leadId = leadId;
        this.hospitalName = hospitalName;
        this.product = product;
        this.enrolledBy = enrolledBy;
        this.state = state;
        this.address = address;
    }

    public CustomerDetail(SoapObject obj) {
        // A null response leaves every field null.
        if(obj == null) {
            return;
        }

        // Each block reads one element by name only when it is present, so missing elements leave
        // their field null.
        if(obj.hasProperty("customerId")) {
            Object property = obj.getProperty("customerId");
            // Only an exact SoapPrimitive is converted through its text; a null property skips
            // both branches.
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                customerId =  primitive.toString();
            } else if (property!=null && property instanceof String){
                customerId = (String) property;
            }
        }

        if(obj.hasProperty("orderId")) {
            Object property = obj.getProperty("orderId");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                // Parses the text as a long. For example, "9000000001" becomes 9000000001L, which
                // would not fit in an int. Non-numeric or empty text throws NumberFormatException
                // out of the constructor.
                orderId =  Long.parseLong(primitive.toString());
            } else if (property!=null && property instanceof Number){
                orderId = (Long) property;
            }
        }

        if(obj.hasProperty("crmNo")) {
            Object property = obj.getProperty("crmNo");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                crmNo =  primitive.toString();
            } else if (property!=null && property instanceof String){
                crmNo = (String) property;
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

        if(obj.hasProperty("phoneNo")) {
            Object property = obj.getProperty("phoneNo");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                phoneNo =  primitive.toString();
            } else if (property!=null && property instanceof String){
                phoneNo = (String) property;
            }
        }

        if(obj.hasProperty("leadId")) {
            Object property = obj.getProperty("leadId");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                // Kept as text, so a value such as "L-12" is stored as-is.
                leadId =  primitive.toString();
            } else if (property!=null && property instanceof String){
                leadId = (String) property;
            }
        }

        if(obj.hasProperty("hospitalName")) {
            Object property = obj.getProperty("hospitalName");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                hospitalName =  primitive.toString();
            } else if (property!=null && property instanceof String){
                hospitalName = (String) property;
            }
        }

        if(obj.hasProperty("product")) {
            Object property = obj.getProperty("product");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                product =  primitive.toString();
            } else if (property!=null && property instanceof String){
                product = (String) property;
            }
        }

        if(obj.hasProperty("enrolledBy")) {
            Object property = obj.getProperty("enrolledBy");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                enrolledBy =  primitive.toString();
            } else if (property!=null && property instanceof String){
                enrolledBy = (String) property;
            }
        }

        if(obj.hasProperty("state")) {
            Object property = obj.getProperty("state");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                state =  primitive.toString();
            } else if (property!=null && property instanceof String){
                state = (String) property;
            }
        }

        // The last element read; a property of any type other than SoapPrimitive or String leaves
        // address null.
        if(obj.hasProperty("address")) {
            Object property = obj.getProperty("address");
            if(property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive =(SoapPrimitive)property;
                address =  primitive.toString();
            } else if (property!=null && property instanceof String){
                address = (String) property;
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Index order: 0 customerId, 1 orderId, 2 crmNo, 3 customerName, 4 phoneNo, 5 leadId, 6
        // hospitalName, 7 product, 8 enrolledBy, 9 state, 10 address.
        switch(index){
            case 0:
                return customerId;
            case 1:
                return orderId;
            case 2:
                return crmNo;
            case 3:
                return customerName;
            case 4:
                return phoneNo;
            case 5:
                return leadId;
            case 6:
                return hospitalName;
            case 7:
                return product;
            case 8:
                return enrolledBy;
            case 9:
                return state;
            case 10:
                return address;
        }

        // Any index outside 0 to 10 yields null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal one more than the highest index handled in getProperty and getPropertyInfo.
        return 11; // Number of properties
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        // Publishes each field's element name and type in the same index order as getProperty; the
        // names match the strings the SoapObject constructor looks up.
        switch(index)
        {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "customerId";
                break;
            case 1:
                // orderId is the only field declared LONG_CLASS, which matches its Long storage
                // and the parseLong read; every other field is declared STRING_CLASS.
                info.type = PropertyInfo.LONG_CLASS;
                info.name = "orderId";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "crmNo";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "customerName";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "phoneNo";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "leadId";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "hospitalName";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "product";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "enrolledBy";
                break;
            case 9:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "state";
                break;
            // Index 10 is the last; any other index leaves info unchanged.
            case 10:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "address";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }


}
