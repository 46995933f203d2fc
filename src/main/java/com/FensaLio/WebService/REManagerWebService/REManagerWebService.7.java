package com.FensaLio.WebService.REManagerWebService;

import android.util.Log;
import cc.evvonix.lifecell.android.approve_gift.model.RequestedGiftDTO;
import cc.evvonix.lifecell.android.approve_gift.model.VectorRequestedGift;
import cc.evvonix.lifecell.android.domain.ApprovalDynamicDiscount;
import cc.evvonix.lifecell.android.domain.FestiveDiscountDTO;
import cc.evvonix.lifecell.android.domain.RE;
import cc.evvonix.lifecell.android.domain.VectorKitboxList;
import cc.evvonix.lifecell.android.domain.VectorParamedicList;
import cc.evvonix.lifecell.android.domain.VectorVendor;
import cc.evvonix.lifecell.android.domain.Vendor;
import cc.evvonix.lifecell.android.kitbox.pojo.KitboxList;
import cc.evvonix.lifecell.android.kitbox.pojo.Paramedic;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

// Client for the REManager SOAP web service. Responses are converted into typed results;
// SOAP faults and exceptions are passed to the event handler.
public class REManagerWebService
{
    /**
     * The transport is built fresh on every call from this field, so a new url takes effect on the
     * next request without recreating the client.
     */
    public String url = "https://soap.example/app/REManagerWebService";
    /**
     * Passed to HttpTransportSE as the timeout in milliseconds, so 60000 lets one request wait up
     * to 60 seconds before failing into the catch block.
     */
    public int timeOut = 60000;
    /**
     * Optional. When it is null, faults and exceptions are only visible as a null or -1 return and
     * the printed stack trace.
     */
    public IFensaLioEvents eventHandler;

    /**
     * Without extra HTTP headers. Returns null after a fault or exception and an empty list when
     * the server returns no items.
     */
    public VectorreApprovalDynamicDiscount getApprovalDiscountList(int managerId, String token)
    {
        return this.getApprovalDiscountList(managerId, token, null);
    }

    public VectorreApprovalDynamicDiscount getApprovalDiscountList(int managerId, String token, List<HeaderProperty> headers)
    {
        VectorreApprovalDynamicDiscount result = null;
        // 110 is ksoap2's SOAP 1.1 envelope version. Every method here builds the same kind of
        // envelope, so the service is called as SOAP 1.1 throughout.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
        // Parameters are written without xsi:type attributes. The server has to infer the types of
        // managerId and token from the element names.
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        // The namespace and operation name must match the service's WSDL exactly, or the call
        // comes back as a SoapFault.
        SoapObject request = new SoapObject("http://services.soap.example/", "getRequestedDiscountListForManager");
        request.addProperty("managerId", managerId);
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        // The call blocks the calling thread for up to timeOut. On the Android main thread the
        // network access throws, and that exception is reported through the catch block like any
        // other failure.
        HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);
        Log.e("REMANAGERCELLAPP2812",""+this.url);
        try {
            if (headers != null) {
                // SOAP 1.1 expects the SOAPAction header value to be a quoted URI, so the embedded
                // quotes are part of the value.
                transport.call("\"http://services.soap.example/REManagerWebService/getRequestedDiscountListForManagerRequest\"",
                        envelope, headers);
            }
            else {
                transport.call("\"http://services.soap.example/REManagerWebService/getRequestedDiscountListForManagerRequest\"", envelope);
            }

            // A server fault is stored in bodyIn as a SoapFault rather than thrown, so it has to
            // be checked here explicitly.
            Object response = envelope.bodyIn;
            if ((response instanceof SoapFault)) {
                // Only the faultstring is kept. The fault code and detail do not reach the
                // handler.
                Exception fault = new Exception(((SoapFault)response).faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(fault);
                }
            }
            else {
                // Each child of the response body is one item. A child that is not a SoapObject
                // throws ClassCastException, which drops the whole list and returns null.
                SoapObject body =(SoapObject)response;
                result = new VectorreApprovalDynamicDiscount();
                int index = 0;
                while(index < body.getPropertyCount()) {
                    Object property = body.getProperty(index);
                    result.add((new ApprovalDynamicDiscount(((SoapObject)property))));
                    ++index;
                }
            }
            // On a fault, result was never assigned, so null is returned. Callers can tell a
            // failure (null) apart from an empty list.
            return result;
        }
        catch(Exception e) {
            if (this.eventHandler != null) {
                this.eventHandler.FensaLioFinishedWithException(e);
            }
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Without extra HTTP headers. Note that headers comes before deduction and reason in the full
     * overload.
     */
    public int updateApprovalStatusOfDiscount(int userId, int requestedId, int status, String rejectionReason, String token,int deduction, String reason)
    {
        return this.updateApprovalStatusOfDiscount(userId, requestedId, status, rejectionReason, token, null,deduction,reason);
    }

    /**
     * Returns the integer from the first property of the response. Stays -1 after a fault, an
     * exception, an empty body, or a first property that is neither a SoapPrimitive nor a Number.
     */
    public int updateApprovalStatusOfDiscount(int userId, int requestedId, int status, String rejectionReason, String token, List<HeaderProperty> headers,int deduction, String reason)
    {
        Object response;
        int result = -1;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://services.soap.example/", "updateApprovalStatusOfDiscount");
        request.addProperty("userId", userId);
        request.addProperty("requestedId", requestedId);
        request.addProperty("status", status);
        // rejectionReason and the deduction's reason are sent as separate fields. reason goes out
        // under the name deductionReason.
        request.addProperty("rejectionReason", rejectionReason);
        request.addProperty("token", token);
        request.addProperty("deduction",deduction);
        request.addProperty("deductionReason",reason);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);
        try {
            if (headers != null) {
                transport.call("\"http://services.soap.example/REWebService/updateApprovalStatusOfDiscountRequest\"", envelope, headers);
            }
            else {
                transport.call("\"http://services.soap.example/REWebService/updateApprovalStatusOfDiscountRequest\"", envelope);
            }

            response = envelope.bodyIn;
            if ((response instanceof SoapFault)) {
                Exception fault = new Exception(((SoapFault)response).faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(fault);
                }
            }
            else {
                SoapObject body = ((SoapObject)response);
                int propertyCount = body.getPropertyCount();
                // Only the first property is read. Any further properties in the reply are
                // ignored.
                if(propertyCount>0){
                Object property = body.getProperty(0);
                    if(property!=null&&property.getClass()
                        .equals(SoapPrimitive.class)){
                        // The primitive's text must be a plain integer. For example "12" gives 12,
                        // but "12.0" or empty text throws NumberFormatException, which is reported
                        // to the handler and leaves result at -1.
                        result = Integer.parseInt(((SoapPrimitive) property).toString());
                    }else if(property!=null&&property instanceof Number){
                        result = ((Integer) property).intValue();
                    }
                }
            }
        }
        catch(Exception e) {
            if (this.eventHandler != null) {
                this.eventHandler.FensaLioFinishedWithException(e);
            }
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Without extra HTTP headers. The full overload takes headers before deduction and reason.
     */
    public int updateAmountPostData(int userId, int requestedId, int updatedAmount, String token,int deduction, String reason)
    {
        return this.updateAmountPostData(userId, requestedId, updatedAmount, token, null,deduction,reason);
    }

    /**
     * Same reply handling as updateApprovalStatusOfDiscount: the first property is parsed as an
     * int, and -1 is returned on fault, exception, empty body or an unrecognised value.
     */
    public int updateAmountPostData(int userId, int requestedId, int updatedAmount, String token, List<HeaderProperty> headers,int deduction, String reason)
    {
        Object response;
        int result = -1;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://services.soap.example/", "updateApprovedAmount");
        request.addProperty("userId", userId);
        request.addProperty("requestedId", requestedId);
        request.addProperty("updatedAmount", updatedAmount);
        request.addProperty("token", token);
        request.addProperty("deduction",deduction);
        // The reason parameter is sent as deductionReason.
        request.addProperty("deductionReason",reason);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);
        try {
            if (headers != null) {
                transport.call("\"http://services.soap.example/REWebService/updateApprovedAmountRequest\"", envelope, headers);
            }
            else {
                transport.call("\"http://services.soap.example/REWebService/updateApprovedAmountRequest\"", envelope);
            }

            response = envelope.bodyIn;
            if ((response instanceof SoapFault)) {
                Exception fault = new Exception(((SoapFault)response).faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(fault);
                }

            }
            else {

                SoapObject body = ((SoapObject)response);
                int propertyCount = body.getPropertyCount();
                if(propertyCount > 0){
                Object property = body.getProperty(0);
                    if(property != null && property.getClass().equals(SoapPrimitive.class)){
                        result = Integer.parseInt(((SoapPrimitive) property).toString());
                    }else if(property != null && property instanceof Number){
                        result = ((Integer) property).intValue();
                    }
                }
            }
        }
        catch(Exception e) {
            if (this.eventHandler != null) {
                this.eventHandler.FensaLioFinishedWithException(e);
            }

            e.printStackTrace();
        }

        return result;
    }

    public VectorreFestiveDiscount getFestiveDiscountList(String token)
    {
        return this.getFestiveDiscountList(token, null);
    }

    /**
     * Returns null after a fault or exception and an empty list when the report has no rows.
     */
    public VectorreFestiveDiscount getFestiveDiscountList(String token, List<HeaderProperty> headers)
    {
        VectorreFestiveDiscount result = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://services.soap.example/", "getFestiveDiscountReportForManager");
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);
        try {
            if (headers != null) {
                transport.call("\"http://services.soap.example/REManagerWebService/getFestiveDiscountReportForManagerRequest\"", envelope, headers);
            }
            else {
                transport.call("\"http://services.soap.example/REManagerWebService/getFestiveDiscountReportForManagerRequest\"", envelope);
            }

            Object response = envelope.bodyIn;
            if ((response instanceof SoapFault)) {
                Exception fault = new Exception(((SoapFault)response).faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(fault);
                }
            }
            else {
                SoapObject body = ((SoapObject)response);
                result = new VectorreFestiveDiscount();
                int index = 0;
                while(index < body.getPropertyCount()) {
                    Object property = body.getProperty(index);
                    // Each child must be a SoapObject. Any other kind of child aborts the loop
                    // through the catch block, and the method returns null.
                    result.add((new FestiveDiscountDTO(((SoapObject)property))));
                    ++index;
                }
                // Returning inside the else branch means a fault falls through to the final return
                // null.
                return result;
            }
        }
        catch(Exception e) {
            if(this.eventHandler != null) {
                this.eventHandler.FensaLioFinishedWithException(e);
            }

            e.printStackTrace();
        }
        return null;
    }

    public VectorKitboxList getKitboxList(int clinicId, String token)
    {
        return this.getKitboxList(clinicId, token, null);
    }

    /**
     * Returns null after a fault or exception and an empty list when no kitboxes are listed.
     */
    public VectorKitboxList getKitboxList(int clinicId, String token, List<HeaderProperty> headers)
    {
        VectorKitboxList result = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://services.soap.example/", "getKitboxListToAssign");
        request.addProperty("clinicId", clinicId);
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);
        try {
            if (headers != null) {
                transport.call("\"http://services.soap.example/REManagerWebService/getKitboxListToAssignRequest\"", envelope, headers);
            }
            else {
                transport.call("\"http://services.soap.example/REManagerWebService/getKitboxListToAssignRequest\"", envelope);
            }

            Object response = envelope.bodyIn;
            if ((response instanceof SoapFault)) {
                Exception fault = new Exception(((SoapFault)response).faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(fault);
                }
            }
            else {
                SoapObject body = ((SoapObject)response);
                result = new VectorKitboxList();
                // Logs the whole response body at error level on every successful call.
                Log.e("REMANAGERCELLAPP2968",""+body);
                int index = 0;
                while(index < body.getPropertyCount()) {
                    Object property = body.getProperty(index);
                    result.add((new KitboxList(((SoapObject)property))));
                    ++index;
                }
                return result;
            }
        }
        catch(Exception e) {
            if (this.eventHandler != null) {
                this.eventHandler.FensaLioFinishedWithException(e);
            }

            e.printStackTrace();
        }
        return null;
    }

    public VectorParamedicList getParamedicListByClinicId(int clinicId, String token)
    {
        return this.getParamedicListByClinicId(clinicId, token, null);
    }

    /**
     * Returns null after a fault or exception and an empty list when the clinic has no paramedics.
     */
    public VectorParamedicList getParamedicListByClinicId(int clinicId, String token, List<HeaderProperty> headers)
    {
        VectorParamedicList result = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://services.soap.example/", "getParamedicListByClinicId");
        request.addProperty("clinicId", clinicId);
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);
        try {
            if (headers != null) {
                transport.call("\"http://services.soap.example/REManagerWebService/getParamedicListByClinicIdRequest\"", envelope, headers);
            }
            else {
                transport.call("\"http://services.soap.example/REManagerWebService/getParamedicListByClinicIdRequest\"", envelope);
            }

            Object response = envelope.bodyIn;
            if ((response instanceof SoapFault)) {
                Exception fault = new Exception(((SoapFault)response).faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(fault);
                }
            }
            else {
                SoapObject body = ((SoapObject)response);
                result = new VectorParamedicList();
                int index = 0;
                while(index < body.getPropertyCount()) {
                    Object property = body.getProperty(index);
                    result.add((new Paramedic(((SoapObject)property))));
                    ++index;
                }
                return result;
            }
        }
        catch(Exception e) {
            if (this.eventHandler != null) {
                this.eventHandler.FensaLioFinishedWithException(e);
            }

            e.printStackTrace();
        }

        return null;
    }

    public VectorRE getREListByClinicId(int clinicId, String token)
    {
        return this.getREListByClinicId(clinicId, token, null);
    }

    /**
     * Returns null after a fault or exception and an empty list when the clinic has no REs.
     */
    public VectorRE getREListByClinicId(int clinicId, String token, List<HeaderProperty> headers)
    {
        VectorRE result = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://services.soap.example/", "getReListByClinicId");
        request.addProperty("clinicId", clinicId);
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);
        try {
            if (headers != null) {
                transport.call("\"http://services.soap.example/REManagerWebService/getReListByClinicIdRequest\"", envelope, headers);
            }
            else {
                transport.call("\"http://services.soap.example/REManagerWebService/getReListByClinicIdRequest\"", envelope);
            }

            Object response = envelope.bodyIn;
            if ((response instanceof SoapFault)) {
                Exception fault = new Exception(((SoapFault)response).faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(fault);
                }
            }
            else {
                SoapObject body = ((SoapObject)response);
                result = new VectorRE();
                int index = 0;
                while(index < body.getPropertyCount()) {
                    Object property = body.getProperty(index);
                    result.add((new RE(((SoapObject)property))));
                    ++index;
                }
                return result;
            }
        }
        catch(Exception e) {
            if (this.eventHandler != null) {
                this.eventHandler.FensaLioFinishedWithException(e);
            }

            e.printStackTrace();
        }

        return null;
    }

    public VectorVendor getVendorListByClinicId(int clinicId, String token)
    {
        return this.getVendorListByClinicId(clinicId, token, null);
    }

    /**
     * Calls the getHospitalListByClinicId operation and maps each returned entry to a Vendor.
     * Returns null after a fault or exception.
     */
    public VectorVendor getVendorListByClinicId(int clinicId, String token, List<HeaderProperty> headers)
    {
        VectorVendor result = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://services.soap.example/", "getHospitalListByClinicId");
        request.addProperty("clinicId", clinicId);
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);
        try {
            if (headers != null) {
                transport.call("\"http://services.soap.example/REManagerWebService/getHospitalListByClinicIdRequest\"", envelope, headers);
            }
            else {
                transport.call("\"http://services.soap.example/REManagerWebService/getHospitalListByClinicIdRequest\"", envelope);
            }

            Object response = envelope.bodyIn;
            if ((response instanceof SoapFault)) {
                Exception fault = new Exception(((SoapFault)response).faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(fault);
                }
                // result is still null at this point, so a fault returns null just like the catch
                // path.
                return result;
            }

            SoapObject body = ((SoapObject)response);
            result = new VectorVendor();
            int index = 0;
            while(index < body.getPropertyCount()) {
                Object property = body.getProperty(index);
                result.add((new Vendor(((SoapObject)property))));
                ++index;
            }
            return result;
        }
        catch(Exception e) {
            if (this.eventHandler != null) {
                this.eventHandler.FensaLioFinishedWithException(e);
            }

            e.printStackTrace();
        }

        return null;
    }

    /**
     * There is no overload without headers, so callers pass null to send none. kitboxIds is sent
     * as one string exactly as given.
     */
    public int assignKitbox(String kitboxIds, String assignTo, int assignToId, String token, List<HeaderProperty> headers)
    {
        Object response;
        // Unlike the update methods, the default here is 0. A fault, an exception or an empty
        // reply all return 0, so a reply of 0 from the server looks the same as a failure.
        int result = 0;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://services.soap.example/", "assignKitbox");
        request.addProperty("kitboxIds", kitboxIds);
        request.addProperty("assignTo", assignTo);
        request.addProperty("assignToId", assignToId);
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);

        try {
            if (headers != null) {
                transport.call("\"http://services.soap.example/REManagerWebService/assignKitboxRequest\"", envelope, headers);
            }
            else {
                transport.call("\"http://services.soap.example/REManagerWebService/assignKitboxRequest\"", envelope);
            }

            response = envelope.bodyIn;
            if ((response instanceof SoapFault)) {
                Exception fault = new Exception(((SoapFault)response).faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(fault);
                }
            }
            else {

                SoapObject body = ((SoapObject)response);
                int propertyCount = body.getPropertyCount();
                if(propertyCount > 0){
                Object property = body.getProperty(0);
                    if(property != null && property.getClass().equals(SoapPrimitive.class)){
                        // Non-numeric text throws NumberFormatException, which is reported to the
                        // handler and leaves the result at 0.
                        result = Integer.parseInt(((SoapPrimitive) property).toString());
                    }else if(property != null && property instanceof Number){
                        result = ((Integer) property).intValue();
                    }
                }
            }
        }
        catch(Exception e) {
            if (this.eventHandler != null) {
                this.eventHandler.FensaLioFinishedWithException(e);
            }

            e.printStackTrace();
        }

        return result;
    }

    public VectorRequestedGift requestedGiftsForManager(String token)
    {
        return this.requestedGiftsForManager(token, null);
    }

    /**
     * Returns null after a fault or exception and an empty list when no gifts are pending.
     */
    public VectorRequestedGift requestedGiftsForManager(String token, List<HeaderProperty> headers)
    {
        VectorRequestedGift result = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://services.soap.example/", "requestedGiftsForManager");
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);
        try {
            if (headers != null) {
                transport.call("\"http://services.soap.example/REManagerWebService/requestedGiftsForManagerRequest\"", envelope, headers);
            }
            else {
                transport.call("\"http://services.soap.example/REManagerWebService/requestedGiftsForManagerRequest\"", envelope);
            }

            Object response = envelope.bodyIn;
            if ((response instanceof SoapFault)) {
                Exception fault = new Exception(((SoapFault)response).faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(fault);
                }
            }
            else {
                SoapObject body = ((SoapObject)response);
                result = new VectorRequestedGift();
                int index = 0;
                while(index < body.getPropertyCount()) {
                    Object property = body.getProperty(index);
                    // Each child must be a SoapObject. Any other kind of child aborts the whole
                    // list, and the method returns null.
                    result.add((new RequestedGiftDTO(((SoapObject)property))));
                    ++index;
                }
                return result;
            }
        }
        catch(Exception e) {
            if (this.eventHandler != null) {
                this.eventHandler.FensaLioFinishedWithException(e);
            }

            e.printStackTrace();
        }
        return null;
    }
}
