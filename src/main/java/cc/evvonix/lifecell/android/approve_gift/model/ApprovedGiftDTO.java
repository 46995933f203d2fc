/*
 * Reads four properties of a gift-status entry from a ksoap2 SoapObject into read-only fields
 * served by getters.
 */
package cc.evvonix.lifecell.android.approve_gift.model;

import android.util.Log;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A gift request after the manager's decision, listed by GiftStatusListActivity. Parsed like
 * RequestedGiftDTO: a property missing from the response leaves its field at the Java default.
 */
public class ApprovedGiftDTO implements Serializable {

    private String reasonForGift;
    private String reName;
    private int noOFgifts;
    private String status;

    /**
     * Each property is taken as the text of a SoapPrimitive or as a plain String or Number; a null
     * object leaves every field at its default.
     */
    public ApprovedGiftDTO(SoapObject soapObject){
        if(soapObject==null)
            return;

        // One try spans all four reads. If noOFgifts holds text such as abc, the
        // NumberFormatException is caught here and status is never read, so it stays null, while
        // the two names already read keep their values.
        try {
            if (soapObject.hasProperty("reasonForGift")) {
                Object obj = soapObject.getProperty("reasonForGift");
                // getClass().equals matches SoapPrimitive exactly; a subclass falls through to the
                // String or Number check.
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    reasonForGift = obj.toString();
                } else if (obj instanceof String) {
                    reasonForGift = (String) obj;
                }
            }
            if (soapObject.hasProperty("reName")) {
                Object obj = soapObject.getProperty("reName");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    reName = obj.toString();
                } else if (obj instanceof String) {
                    reName = (String) obj;
                }
            }
            if (soapObject.hasProperty("noOFgifts")) {
                Object obj = soapObject.getProperty("noOFgifts");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    noOFgifts = Integer.parseInt(obj.toString());
                } else if (obj instanceof Number) {
                    noOFgifts = (Integer) obj;
                }
            }
            if (soapObject.hasProperty("status")) {
                Object obj = soapObject.getProperty("status");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    status = obj.toString();
                } else if (obj instanceof String) {
                    status = (String) obj;
                }
            }
        }catch (Exception e){
            Log.i("REMANAGERCELLAPP","Inside catch of ApprovedGiftDTO");
            e.printStackTrace();
        }
    }

    public String getReasonForGift() {
        return reasonForGift;
    }

    public String getReName() {
        return reName;
    }

    public int getNoOFgifts() {
        return noOFgifts;
    }

    public String getStatus() {
        return status;
    }
}
