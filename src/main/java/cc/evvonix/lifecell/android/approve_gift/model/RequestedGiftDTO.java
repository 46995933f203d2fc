/*
 * Builds a serialisable record of one requested gift from a ksoap2 SoapObject reply. It reads each
 * known property by name and turns SOAP primitives into ints or strings, while the nested gift and
 * RE records are built by their own SoapObject constructors. After construction the object is a
 * plain bean: getters and setters read and replace the fields, and toString prints them all. The
 * reason for rejection is never read from the reply, so it holds only what a caller sets.
 */
package cc.evvonix.lifecell.android.approve_gift.model;

import android.util.Log;

import cc.evvonix.lifecell.android.domain.RE;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RequestedGiftDTO implements Serializable {

    private int id;
    private GiftDTO giftDTO;
    private RE re;
    /**
     * Boxed, so it stays null when the reply lacks appointmentId or carries a null there; the int
     * fields below fall back to 0 instead.
     */
    private Integer appointmentId;
    private String appointmentStatus;
    private String status;
    /**
     * Kept as the raw text of the reply, unparsed.
     */
    private String giftRequestedDate;
    /**
     * Not filled by the SOAP constructor; it is set only through setReasonForRejection.
     */
    private String ReasonForRejection;
    /**
     * Also boxed, so null means the reply had no usable stockLeft value.
     */
    private Integer stockLeft;
    private int deduction;
    private int noOFgifts;
    private int quantity;
    private int quantityUsed;


    /**
     * Reads each property only if it is present. A value of exact class SoapPrimitive is parsed
     * from its text, an already-typed value is cast, and anything else, including null, leaves the
     * field at its default.
     */
    public RequestedGiftDTO(SoapObject soapObject){
        // A null reply yields an object with every field at its default: null references and
        // zeros.
        if(soapObject==null)
            return;

        // One try covers all fields, so the first failure stops parsing: fields read before it
        // keep their values and later ones stay default. For example, an id with the text abc
        // makes parseInt throw, so stockLeft through quantityUsed stay null or 0, while
        // appointmentId, status and the other fields read earlier are kept.
        try {
            if (soapObject.hasProperty("appointmentId")) {
                Object appointmentIdobject = soapObject.getProperty("appointmentId");
                // getClass().equals matches SoapPrimitive exactly, not its subclasses.
                if (appointmentIdobject != null && appointmentIdobject.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)appointmentIdobject;
                    // Example: the text 17 gives 17, while blank or non-numeric text throws
                    // NumberFormatException and stops the remaining reads.
                    appointmentId = Integer.parseInt(j.toString());
                } else if (appointmentIdobject instanceof Number) {
                    // A Number that is not an Integer, such as a Long, throws ClassCastException
                    // here, which the catch below absorbs.
                    appointmentId = (Integer) appointmentIdobject;
                }
            }
            if (soapObject.hasProperty("appointmentStatus")) {
                Object appointmentStatusobject = soapObject.getProperty("appointmentStatus");
                if (appointmentStatusobject != null && appointmentStatusobject.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)appointmentStatusobject;
                    appointmentStatus = j.toString();
                } else if (appointmentStatusobject instanceof String) {
                    appointmentStatus = (String) appointmentStatusobject;
                }
            }
            if (soapObject.hasProperty("giftDTO"))
            {
                // The cast expects a nested complex element; a primitive here throws
                // ClassCastException and ends parsing through the catch.
                SoapObject giftDTOSoap=(SoapObject)soapObject.getProperty("giftDTO");
                giftDTO=new GiftDTO(giftDTOSoap);
            }
            if(soapObject.hasProperty("giftRequestedDate"))
            {
                Object giftRequestedDateObj = soapObject.getProperty("giftRequestedDate");
                if(giftRequestedDateObj!= null && giftRequestedDateObj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j= (SoapPrimitive)giftRequestedDateObj;
                    giftRequestedDate = j.toString();
                }else if (giftRequestedDateObj instanceof String)
                {
                    giftRequestedDate = (String) giftRequestedDateObj;
                }

            }
            if (soapObject.hasProperty("re"))
            {
                // Same cast as for giftDTO; the nested element is handed to the RE constructor.
                SoapObject reSoap=(SoapObject)soapObject.getProperty("re");
                re=new RE(reSoap);
            }
            if(soapObject.hasProperty("status"))
            {
                Object statusObj = soapObject.getProperty("status");
                if(statusObj!= null && statusObj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j= (SoapPrimitive)statusObj;
                    status = j.toString();
                }else if (statusObj instanceof String)
                {
                    status = (String) statusObj;
                }

            }
            // id is read after status, and this order decides which fields survive a failure, so
            // keep it in mind when adding properties.
            if(soapObject.hasProperty("id"))
            {
                Object idObj = soapObject.getProperty("id");
                if (idObj != null && idObj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)idObj;
                    id = Integer.parseInt(j.toString());
                } else if (idObj instanceof Number) {
                    id = (Integer) idObj;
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
            if(soapObject.hasProperty("deduction"))
            {
                Object deductionObj = soapObject.getProperty("deduction");
                if (deductionObj != null && deductionObj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)deductionObj;
                    deduction = Integer.parseInt(j.toString());
                } else if (deductionObj instanceof Number) {
                    deduction = (Integer) deductionObj;
                }
            }
            if(soapObject.hasProperty("noOFgifts"))
            {
                Object noOFgiftsObj = soapObject.getProperty("noOFgifts");
                if (noOFgiftsObj != null && noOFgiftsObj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)noOFgiftsObj;
                    noOFgifts = Integer.parseInt(j.toString());
                } else if (noOFgiftsObj instanceof Number) {
                    noOFgifts = (Integer) noOFgiftsObj;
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
            // Failures are logged and swallowed, so callers get an object back and cannot tell a
            // partial read from a full one.
            Log.i("REMANAGERCELLAPP","Inside catch ********************665");
            e.printStackTrace();
        }
    }

    /**
     * The getters and setters below read and replace fields with no checks; the setters accept any
     * value, including null for the boxed and reference fields.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public GiftDTO getGiftDTO() {
        return giftDTO;
    }

    public void setGiftDTO(GiftDTO giftDTO) {
        this.giftDTO = giftDTO;
    }

    public RE getRe() {
        return re;
    }

    public void setRe(RE re) {
        this.re = re;
    }

    public Integer getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(Integer appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(String appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGiftRequestedDate() {
        return giftRequestedDate;
    }

    public void setGiftRequestedDate(String giftRequestedDate) {
        this.giftRequestedDate = giftRequestedDate;
    }

    public String getReasonForRejection() {
        return ReasonForRejection;
    }

    public void setReasonForRejection(String reasonForRejection) {
        ReasonForRejection = reasonForRejection;
    }

    public Integer getStockLeft() {
        return stockLeft;
    }

    public void setStockLeft(Integer stockLeft) {
        this.stockLeft = stockLeft;
    }

    public int getDeduction() {
        return deduction;
    }

    public void setDeduction(int deduction) {
        this.deduction = deduction;
    }

    public int getNoOFgifts() {
        return noOFgifts;
    }

    public void setNoOFgifts(int noOFgifts) {
        this.noOFgifts = noOFgifts;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantityUsed() {
        return quantityUsed;
    }

    public void setQuantityUsed(int quantityUsed) {
        this.quantityUsed = quantityUsed;
    }

    @Override
    public String toString() {
        // Prints every field, including the nested giftDTO and re through their own toString; null
        // references print as null.
        return "RequestedGiftDTO{" +
                "id=" + id +
                ", giftDTO=" + giftDTO +
                ", re=" + re +
                ", appointmentId=" + appointmentId +
                ", appointmentStatus='" + appointmentStatus + '\'' +
                ", status='" + status + '\'' +
                ", giftRequestedDate='" + giftRequestedDate + '\'' +
                ", ReasonForRejection='" + ReasonForRejection + '\'' +
                ", stockLeft=" + stockLeft +
                ", deduction=" + deduction +
                ", noOFgifts=" + noOFgifts +
                ", quantity=" + quantity +
                ", quantityUsed=" + quantityUsed +
                '}';
    }
}
