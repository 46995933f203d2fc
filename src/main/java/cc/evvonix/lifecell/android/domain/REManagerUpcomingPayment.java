/*
 * Maps one upcoming-payment record between a ksoap2 SoapObject reply and nine public fields. The
 * SoapObject constructor pulls each field by element name, turning SoapPrimitive text into a
 * String or an int. getPropertyCount, getProperty and getPropertyInfo then expose the same nine
 * fields by index 0 to 8 so ksoap2 can serialise the object. The two switches and the count must
 * stay aligned: adding a field means a new case in each switch and a higher count.
 */
package cc.evvonix.lifecell.android.domain;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One upcoming-payment row from a SOAP reply (initial payment, balance cheque or storage
 * payment), carried as ksoap2 properties and also Serializable. Index order follows the field
 * order.
 */
public class REManagerUpcomingPayment implements KvmSerializable, Serializable {
    /**
     * The text fields (crmNo to reName, then paymentId, paymentSystem and chequeDate) stay null
     * until the constructor finds a value for them.
     */
    public String crmNo;
    public String name;
    public String mobile;
    public String reName;
    /**
     * Primitive ints default to 0, so a reply without enrolmentId or amount looks the same as one
     * that sends 0.
     */
    public int enrolmentId;
    public int amount;
    public String paymentId;
    public String paymentSystem;
    public String chequeDate;

    /**
     * Leaves every String null and both ints 0, for callers that set the public fields directly.
     */
    public REManagerUpcomingPayment(){
        
    }

    /**
     * Fills fields from the reply under the same rules as the other domain classes. A missing key
     * or null value leaves the default, and a null obj gives an empty record. enrolmentId and
     * amount must be whole numbers: other text throws NumberFormatException.
     */
    public REManagerUpcomingPayment(SoapObject obj){
        // Checking first means a null SoapObject gives an empty record instead of an exception.
        if(obj==null)
            return;
        
        // hasProperty is checked before getProperty so an absent element is skipped; the same
        // two-step pattern repeats for every field below.
        if(obj.hasProperty("crmNo")){
            Object property = obj.getProperty("crmNo");
            // The class comparison is exact, so only SoapPrimitive itself takes this branch; its
            // toString gives the element's text, which is stored as is.
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.crmNo = j.toString();
            } else if (property!=null && property instanceof String){
                this.crmNo = (String)property;
            }
        }
        if(obj.hasProperty("name")){
            Object property = obj.getProperty("name");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.name = j.toString();
            } else if (property!=null && property instanceof String){
                this.name = (String)property;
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
        if(obj.hasProperty("reName")){
            Object property = obj.getProperty("reName");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.reName = j.toString();
            } else if (property!=null && property instanceof String){
                this.reName = (String)property;
            }
        }
        // Unlike the text fields, enrolmentId goes through Integer.parseInt: text "4021" becomes
        // 4021, while "4021.0" or anything above 2147483647 throws NumberFormatException out of
        // the constructor, so no object is produced.
        if(obj.hasProperty("enrolmentId")){
            Object property = obj.getProperty("enrolmentId");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.enrolmentId = Integer.parseInt(j.toString());
            } else if (property!=null && property instanceof Number){
                this.enrolmentId = (Integer)property;
            }
        }
        // amount is parsed the same way, so it holds whole units only; the text "1500" is stored
        // as 1500.
        if(obj.hasProperty("amount")){
            Object property = obj.getProperty("amount");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.amount = Integer.parseInt(j.toString());
            } else if (property!=null && property instanceof Number){
                this.amount = (Integer)property;
            }
        }
        // paymentId stays text even though it is an id, so leading zeros or non-digits in it
        // survive unchanged.
        if(obj.hasProperty("paymentId")){
            Object property = obj.getProperty("paymentId");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.paymentId = j.toString();
            } else if (property!=null && property instanceof String){
                this.paymentId = (String)property;
            }
        }
        if(obj.hasProperty("paymentSystem")){
            Object property = obj.getProperty("paymentSystem");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.paymentSystem = j.toString();
            } else if (property!=null && property instanceof String){
                this.paymentSystem = (String)property;
            }
        }
        // chequeDate is kept as the raw text received; no date parsing happens here, so its format
        // is whatever the reply carries.
        if(obj.hasProperty("chequeDate")){
            Object property = obj.getProperty("chequeDate");
            if (property!=null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j = (SoapPrimitive)property;
                this.chequeDate = j.toString();
            } else if (property!=null && property instanceof String){
                this.chequeDate = (String)property;
            }
        }
    }
    /**
     * Order here must match getPropertyInfo so each value is written under its own element name.
     * Indexes outside the cases return null.
     */
    @Override
    public Object getProperty(int i) {
        // Indexes 4 and 5 autobox their ints to Integer on return, matching the INTEGER_CLASS type
        // declared for them in getPropertyInfo.
        switch(i){
            case 0:
                return crmNo;
            case 1:
                return name;
            case 2:
                return mobile;
            case 3:
                return reName;
            case 4:
                return enrolmentId;
            case 5:
                return amount;
            case 6:
                return paymentId;
            case 7:
                return paymentSystem;
            case 8:
                return chequeDate;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // 9 covers indexes 0 to 8 of both switches.
        return 9;
    }

    @Override
    public void setProperty(int i, Object o) {
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Each case fills the caller's PropertyInfo in place with the element name and type ksoap2
        // uses for index i; an unknown index leaves it untouched.
        switch(i){
            case 0:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "crmNo";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "name";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "mobile";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "reName";
                break;
            case 4:
                // INTEGER_CLASS here and at case 5 pairs with the boxed ints that getProperty
                // returns for the same indexes.
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "enrolmentId";
                break;
            case 5:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "amount";
                break;
            case 6:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "paymentId";
                break;
            case 7:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "paymentSystem";
                break;
            case 8:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "chequeDate";
                break;
            default:
        }
    }
}
