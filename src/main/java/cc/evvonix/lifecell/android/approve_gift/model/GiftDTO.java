/*
 * Turns one gift SOAP element into a GiftDTO that holds the gift's reason text and four
 * whole-number counts, each read by property name and exposed only through getters.
 */
package cc.evvonix.lifecell.android.approve_gift.model;

import android.util.Log;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A gift with its stock, built from a SOAP response, either on its own (the gift alert list) or
 * nested in a RequestedGiftDTO. A property missing from the response leaves its field at the Java
 * default: 0 for the counts and null for reasonForGift.
 */
public class GiftDTO implements Serializable {

    private String reasonForGift;
    /**
     * Counts parsed from the response; nothing here checks how they relate to each other.
     */
    private int stock;
    private int stockLeft;
    private int quantity;
    private int quantityUsed;

    /**
     * A null soapObject (a nil giftDTO element) yields an object with every field at its default.
     */
    public GiftDTO(SoapObject soapObject){
        if(soapObject==null)
            return;

        // As in RequestedGiftDTO, one try covers all properties: the first failure skips every
        // property read after it, and the fields already read keep their values.
        try {
            // A property is read only if it is present; a present property whose value is null
            // matches neither branch and leaves the field at its default.
            if(soapObject.hasProperty("reasonForGift"))
            {
                Object reasonForGiftObj = soapObject.getProperty("reasonForGift");
                // The exact class check takes the SoapPrimitive's text; a value already unwrapped
                // to a String is used as it is.
                if (reasonForGiftObj != null && reasonForGiftObj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)reasonForGiftObj;
                    reasonForGift = j.toString();
                } else if (reasonForGiftObj instanceof String) {
                    reasonForGift = (String) reasonForGiftObj;
                }
            }
            if(soapObject.hasProperty("stock"))
            {
                Object stockObj = soapObject.getProperty("stock");
                // Worked case: a stock element with text 12 gives 12. Text 12.5 throws
                // NumberFormatException, which is caught below, so stock and every count after it
                // stay 0.
                if (stockObj != null && stockObj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)stockObj;
                    stock = Integer.parseInt(j.toString());
                } else if (stockObj instanceof Number) {
                    // The cast succeeds for Integer values; any other Number type throws, and the
                    // catch below takes it like a parse failure.
                    stock = (Integer) stockObj;
                }
            }
            if(soapObject.hasProperty("stockLeft"))
            {
                Object stockLeftObj = soapObject.getProperty("stockLeft");
                if (stockLeftObj != null && stockLeftObj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)stockLeftObj;
                    stockLeft = Integer.parseInt(j.toString());
                } else if (stockLeftObj instanceof Number) {
                    stockLeft = (Integer) stockLeftObj;
                }
            }
            if(soapObject.hasProperty("quantity"))
            {
                Object quantityObj = soapObject.getProperty("quantity");
                if (quantityObj != null && quantityObj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)quantityObj;
                    quantity = Integer.parseInt(j.toString());
                } else if (quantityObj instanceof Number) {
                    quantity = (Integer) quantityObj;
                }
            }
            if(soapObject.hasProperty("quantityUsed"))
            {
                Object quantityUsedObj = soapObject.getProperty("quantityUsed");
                if (quantityUsedObj != null && quantityUsedObj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)quantityUsedObj;
                    quantityUsed = Integer.parseInt(j.toString());
                } else if (quantityUsedObj instanceof Number) {
                    quantityUsed = (Integer) quantityUsedObj;
                }
            }
        }catch (Exception e){
            // Failures are only logged; the caller still gets an object, with the fields read
            // before the failure filled in.
            Log.i("REMANAGERCELLAPP","Inside catch of GiftDTO");
            e.printStackTrace();
        }
    }

    public String getReasonForGift() {
        return reasonForGift;
    }

    public int getStock() {
        return stock;
    }

    public int getStockLeft() {
        return stockLeft;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getQuantityUsed() {
        return quantityUsed;
    }
}
