package com.FensaLio.WebService.REManagerWebService;
import android.util.Log;
import cc.evvonix.lifecell.android.domain.ApprovalOfferCodes;
import cc.evvonix.lifecell.android.domain.EnrolmentByReDTO;
import cc.evvonix.lifecell.android.domain.EnrolmentPaymentByReDTO;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Client for the manager SOAP operations. Each method builds a SOAP 1.1 request, posts it to url
 * with a blocking call on the calling thread, and maps the response body to a Java result.
 * Failures go to eventHandler when it is set and end as -1 for int methods or null for list
 * methods. Nothing is thrown to the caller.
 */
public class REManagerWebService {

    /**
     * The field is read at each call, so setting it affects only later requests.
     */
    public String url = "https://app.example/app/REManagerWebService";
    /**
     * The value is in milliseconds and is passed to HttpTransportSE, so 60000 is a 60-second limit
     * per call.
     */
    public int timeOut = 60000;

    /**
     * The handler is optional. When it is null, failures are only printed as stack traces.
     */
    public IFensaLioEvents eventHandler;

    /**
     * Sends one lead with its appointment details. Returns the integer the server puts first in
     * the response, or -1 on any failure.
     */
    public int creteNewLead(int reId,int usetId,String name,String mobile,String email,int stateId,String city,String pinCode,int clinicId,String edd,String street,
                            String hospitalName,String doctorName,int leadSource,int apptProductId,String apptType,String apptDate,String notes,int isReferralFlag,
                            String crmLeadNo,String token, List< HeaderProperty > headers){
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // With implicitTypes set, ksoap2 writes no xsi:type attributes on the outgoing values, and
        // dotNet false keeps the non-.NET element style. Every method in this class uses the same
        // pair, so change them together.
        envelope.implicitTypes = true;
        envelope.dotNet = false;

        // The namespace and operation name must match the service's WSDL. The server sees the
        // property names below, not the Java parameter names: usetId goes out as "userId", mobile
        // as "phone" and pinCode as "zipCode".
        SoapObject request = new SoapObject("http://webService.app.example/", "LeadAndApptPostDataForManager");

        // Writes only stateId to the log.
        Log.i("REMANAGERCELLAPP","selectedStateId in reWebservice:"+stateId);

        // Properties are written as child elements in the order they are added. Keep this order in
        // line with the operation's schema if the server expects a fixed sequence.
        request.addProperty("reId", reId);
        request.addProperty("userId", usetId);
        request.addProperty("name", name);
        request.addProperty("phone", mobile);
        request.addProperty("emailId", email);
        request.addProperty("stateId", stateId);
        request.addProperty("city", city);
        request.addProperty("zipCode", pinCode);
        request.addProperty("clinicId", clinicId);
        request.addProperty("edd", edd);
        request.addProperty("street",street);
        request.addProperty("hospital",hospitalName);
        request.addProperty("doctor",doctorName);
        request.addProperty("leadSourceId", leadSource);
        request.addProperty("productId", apptProductId);
        request.addProperty("apptType", apptType);
        request.addProperty("apptStartDate",apptDate);
        request.addProperty("notes",notes);
        request.addProperty("isReferral",isReferralFlag);
        request.addProperty("crmNo",crmLeadNo);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        Object retObj = null;
        try
        {
            // A null list picks the call overload that sends no extra HTTP headers. The SOAPAction
            // value keeps its surrounding double quotes because it is sent verbatim as the header
            // value.
            if( headers != null )
                androidHttpTransport.call("\"http://webService.app.example/REWebService/LeadAndApptPostDataForManagerRequest\"", envelope, headers);
            else
                androidHttpTransport.call("\"http://webService.app.example/REWebService/LeadAndApptPostDataForManagerRequest\"", envelope);
            // After call(), bodyIn holds either a SoapFault or the response SoapObject. A fault is
            // passed to eventHandler but not thrown, so the method goes on to its failure return.
            retObj= envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault){
                SoapFault fault = (SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            }else{
                SoapObject result = (SoapObject)retObj;
                if (result.getPropertyCount() > 0){
                    Object obj = result.getProperty(0);
                    // The class check is exact, so only a plain SoapPrimitive takes this branch.
                    // Its text must be a whole number in int range. For example, "42" gives 42,
                    // while "42.0" or an empty value makes parseInt throw, and the catch below
                    // turns that into -1.
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        int resultVariable = Integer.parseInt(j.toString());
                        return resultVariable;
                    }else if (obj!= null && obj instanceof Number){
                        int result1 = (Integer) obj;
                        return result1;
                    }
                }
            }
        }
        catch (Exception e)
        {
            if(eventHandler != null)
                eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
        // -1 comes back for a SOAP fault, any exception, an empty response body, or a first
        // property of another type. A server that itself answers -1 looks the same to the caller,
        // so rely on eventHandler, not the value, when the cause matters.
        return -1;
    }

    public int createDoctorHospitalPayout(
            int selectedHospitalId
            ,int selectedDoctorId
            ,int doctorPayoutAmount
            ,int hospitalPayoutAmount
            ,int lifeCellPayoutAmount
            ,int toBeCollected
            ,int selectedClinicId
            ,int selectedReId
            ,int collectionBy
            ,int collectionCharge
            ,int pickupBy
            ,int pickupCharge
            ,String userId
            ,String token
            ,boolean lifecellSelect
            ,int feeCollectedBy
            ,int agreement
    ,int payoutCollectedBy
    )
    {
        // Same call with no extra HTTP headers.
        return createDoctorHospitalPayout(selectedHospitalId, selectedDoctorId, doctorPayoutAmount, hospitalPayoutAmount, lifeCellPayoutAmount
                , toBeCollected, selectedClinicId, selectedReId, collectionBy, collectionCharge, pickupBy, pickupCharge, userId, token, lifecellSelect, feeCollectedBy, agreement,payoutCollectedBy, null);
    }

    /**
     * Result handling is the same as in creteNewLead: the first integer in the response, or -1 on
     * fault, exception or an unrecognised body.
     */
    public int createDoctorHospitalPayout(
            int selectedHospitalId
            ,int selectedDoctorId
            ,int doctorPayoutAmount
            ,int hospitalPayoutAmount
            ,int lifeCellPayoutAmount
            ,int toBeCollected
            ,int selectedClinicId
            ,int selectedReId
            ,int collectionBy
            ,int collectionCharge
            ,int pickupBy
            ,int pickupCharge
            ,String userId
            ,String token
            ,boolean lifecellSelect
            ,int feeCollectedBy
            ,int agreement
            ,int payoutCollectedBy
            , List< HeaderProperty > headers)
    {
        SoapSerializationEnvelope
                envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;

        SoapObject request = new SoapObject("http://webService.app.example/", "createDoctorHospitalPayout");

        // Wire names differ from the parameters, so doctorPayoutAmount is sent as
        // "doctorPayoutAmt". The element order also differs from the parameter order, with the
        // lifecell amount going before the hospital amount.
        request.addProperty("selectedHospitalId", selectedHospitalId);
        request.addProperty("selectedDoctorId", selectedDoctorId);
        request.addProperty("doctorPayoutAmt", doctorPayoutAmount);
        request.addProperty("lifecellPayoutAmt", lifeCellPayoutAmount);
        request.addProperty("hospitalPayoutAmt", hospitalPayoutAmount);
        request.addProperty("toBeCollected", toBeCollected);
        request.addProperty("userId",userId);
        request.addProperty("collectionBy",collectionBy);
        request.addProperty("collectionCharge",collectionCharge);
        request.addProperty("pickupBy",pickupBy);
        request.addProperty("pickupCharge",pickupCharge);
        request.addProperty("selectedClinicId",selectedClinicId);
        request.addProperty("token", token);
        request.addProperty("selectedReId", selectedReId);
        // The boolean is serialized as the text "true" or "false".
        request.addProperty("lifecellSelect", lifecellSelect);
        request.addProperty("feeCollectedBy", feeCollectedBy);
        request.addProperty("agreement", agreement);
        request.addProperty("payoutCollectedBy", payoutCollectedBy);

        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        Object retObj = null;
        try
        {
            if( headers != null )
                androidHttpTransport.call("\"http://webService.app.example/REManagerWebService/createDoctorHospitalPayoutRequest\"", envelope, headers);
            else
                androidHttpTransport.call("\"http://webService.app.example/REManagerWebService/createDoctorHospitalPayoutRequest\"", envelope);
            retObj= envelope.bodyIn;
            if (retObj instanceof SoapFault){
                SoapFault fault = (SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            }else{
                SoapObject result = (SoapObject)retObj;
                if (result.getPropertyCount() > 0){
                    Object obj = result.getProperty(0);
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        int resultVariable = Integer.parseInt(j.toString());
                        return resultVariable;
                    }else if (obj!= null && obj instanceof Number){
                        int result1 = (Integer) obj;
                        return result1;
                    }
                }
            }
        }
        catch (Exception e)
        {
            if(eventHandler != null)
                eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns one ReDoctorHospitalPayout per child of the response. Returns null only on fault or
     * exception.
     */
    public VectorReDoctorHospitalPayout getDoctorHospitalPayoutList(String userId,String token, List< HeaderProperty > headers ){
        SoapSerializationEnvelope
                envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;

        SoapObject request = new SoapObject("http://webService.app.example/", "getDoctorHospitalPayoutList");

        request.addProperty("userId",userId);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
        Object retObj = null;
        try
        {
            if( headers != null )
                androidHttpTransport.call("\"http://webService.app.example/REManagerWebService/getDoctorHospitalPayoutListRequest\"", envelope, headers);
            else
                androidHttpTransport.call("\"http://webService.app.example/REManagerWebService/getDoctorHospitalPayoutListRequest\"", envelope);
            retObj= envelope.bodyIn;
            // Logs the raw response, fault or not, before it is checked.
            Log.i("REMANAGERCELLAPP","retObj>>>>>>>>>"+retObj.toString());
            if (retObj instanceof org.ksoap2.SoapFault){
                SoapFault fault = (SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            }else{
                SoapObject result =(SoapObject)retObj;
                VectorReDoctorHospitalPayout resultVector = new VectorReDoctorHospitalPayout();
                // An empty response yields an empty vector, not null, so null from this method
                // always means a fault or an exception. Every child must be a SoapObject.
                // Otherwise the cast throws and the whole list is dropped rather than returned in
                // part.
                for (int i = 0; i < result.getPropertyCount(); i++){
                    Object obj = (Object) result.getProperty(i);
                    ReDoctorHospitalPayout j = new ReDoctorHospitalPayout((SoapObject)obj);
                    resultVector.add(j);
                }
                return resultVector;
            }
        } catch (Exception e) {
            if(eventHandler != null)
                eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns one ReVendorCreated per child of the response. Returns null only on fault or
     * exception.
     */
    public VectorReVendorCreated getReVendorCreatedList(int reId, String token, List< HeaderProperty > headers ){
        SoapSerializationEnvelope
                envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;

        SoapObject request = new SoapObject("http://webService.app.example/", "listOfREVendors");

        request.addProperty("reId",reId);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
        Object retObj = null;
        try
        {
            if( headers != null )
                androidHttpTransport.call("\"http://webService.app.example/REWebService/listOfREVendorsRequest\"", envelope, headers);
            else
                androidHttpTransport.call("\"http://webService.app.example/REWebService/listOfREVendorsRequest\"", envelope);
            retObj= envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault){
                SoapFault fault = (SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            }else{
                SoapObject result =(SoapObject)retObj;
                VectorReVendorCreated resultVector = new VectorReVendorCreated();
                for (int i = 0; i < result.getPropertyCount(); i++){
                    Object obj = (Object) result.getProperty(i);
                    ReVendorCreated j = new ReVendorCreated((SoapObject)obj);
                    // Writes one log line per parsed vendor.
                    Log.d("REMANAGERCELLAPP","r2575: "+j);
                    resultVector.add(j);
                }
                return resultVector;
            }
        } catch (Exception e) {
            if(eventHandler != null)
                eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shorthand with no extra HTTP headers. A null return means failure, and an empty vector means
     * no rows.
     */
    public VectorEnrolmentByReDTO getEnrolmentPaymentListByRe(int reId, String token){
        return getEnrolmentPaymentListByRe(reId,token,null);
    }


    public VectorEnrolmentByReDTO getEnrolmentPaymentListByRe(int reId, String token, List< HeaderProperty > headers ){
        SoapSerializationEnvelope
                envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;

        SoapObject request = new SoapObject("http://webService.app.example/", "enrolmentListByRe");

        request.addProperty("reId",reId);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
        Object retObj = null;
        try
        {
            if( headers != null )
                androidHttpTransport.call("\"http://webService.app.example/REManagerWebService/enrolmentListByReRequest\"", envelope, headers);
            else
                androidHttpTransport.call("\"http://webService.app.example/REManagerWebService/enrolmentListByReRequest\"", envelope);
            retObj= envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault){
                SoapFault fault = (SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            }else{
                SoapObject result =(SoapObject)retObj;
                VectorEnrolmentByReDTO resultVector = new VectorEnrolmentByReDTO();
                for (int i = 0; i < result.getPropertyCount(); i++){
                    Object obj = (Object) result.getProperty(i);
                    EnrolmentByReDTO j = new EnrolmentByReDTO((SoapObject)obj);
                    resultVector.add(j);
                }
                return resultVector;
            }
        } catch (Exception e) {
            if(eventHandler != null)
                eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Shorthand with no extra HTTP headers. A null return means failure, and an empty vector means
     * no rows.
     */
    public VectorEnrolmentPaymentByReDTO getEnrolmentPaymentListByEnrolmentId(int enrolmentId, String token){
        return getEnrolmentPaymentListByEnrolmentId(enrolmentId,token,null);
    }


    /**
     * Returns one EnrolmentPaymentByReDTO per child of the response, or null on fault or
     * exception.
     */
    public VectorEnrolmentPaymentByReDTO getEnrolmentPaymentListByEnrolmentId(int enrolmentId, String token, List< HeaderProperty > headers ){
        SoapSerializationEnvelope
                envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;

        SoapObject request = new SoapObject("http://webService.app.example/", "enrolmentPaymentListByRe");

        request.addProperty("enrolmentId",enrolmentId);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
        Object retObj = null;
        try
        {
            if( headers != null )
                androidHttpTransport.call("\"http://webService.app.example/REManagerWebService/enrolmentPaymentListByReRequest\"", envelope, headers);
            else
                androidHttpTransport.call("\"http://webService.app.example/REManagerWebService/enrolmentPaymentListByReeRequest\"", envelope);
            retObj= envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault){
                SoapFault fault = (SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            }else{
                SoapObject result =(SoapObject)retObj;
                VectorEnrolmentPaymentByReDTO resultVector = new VectorEnrolmentPaymentByReDTO();
                for (int i = 0; i < result.getPropertyCount(); i++){
                    Object obj = (Object) result.getProperty(i);
                    EnrolmentPaymentByReDTO j = new EnrolmentPaymentByReDTO((SoapObject)obj);
                    resultVector.add(j);
                }
                return resultVector;
            }
        } catch (Exception e) {
            if(eventHandler != null)
                eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shorthand with no extra HTTP headers. A null return means failure, and an empty vector means
     * no rows.
     */
    public VectorreApprovalOfferCode getApprovalOfferCodeList(int managerId, String token){
        return getApprovalOfferCodeList( managerId,  token , null);
    }

    public VectorreApprovalOfferCode getApprovalOfferCodeList(int managerId, String token , List< HeaderProperty > headers){
        SoapSerializationEnvelope
                envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;

        SoapObject request = new SoapObject("http://webService.app.example/", "getRequestedOfferCodeListForManager");

        request.addProperty("managerId",managerId);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);


        Object retObj = null;
        try
        {
            if( headers != null )
                androidHttpTransport.call("\"http://webService.app.example/REManagerWebService/getRequestedOfferCodeListForManagerRequest\"", envelope, headers);
            else
                androidHttpTransport.call("\"http://webService.app.example/REManagerWebService/getRequestedOfferCodeListForManagerRequest\"", envelope);

            retObj= envelope.bodyIn;

            if (retObj instanceof org.ksoap2.SoapFault){

                SoapFault fault = (SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);

            }else{

                SoapObject result =(SoapObject)retObj;
                VectorreApprovalOfferCode resultVector = new VectorreApprovalOfferCode();
                for (int i = 0; i < result.getPropertyCount(); i++){
                    Object obj = (Object) result.getProperty(i);
                    ApprovalOfferCodes j = new ApprovalOfferCodes((SoapObject)obj);
                    resultVector.add(j);
                }

                return resultVector;
            }

        } catch (Exception e) {

            if(eventHandler != null)
                eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Shorthand with no extra HTTP headers. It returns -1 on failure, like the full form.
     */
    public int updateOfferCodeRequest(int userId, int requestedOfferCode, int status, String notes, String token){
        return updateOfferCodeRequest(userId, requestedOfferCode, status, notes, token,null);
    }


    /**
     * Returns the first integer in the response, or -1 on fault, exception or an unrecognised
     * body.
     */
    public int updateOfferCodeRequest(int userId, int requestedOfferCode, int status, String notes, String token, List< HeaderProperty > headers){
        SoapSerializationEnvelope
                envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;

        SoapObject request = new SoapObject("http://webService.app.example/", "updateOfferCodeRequest");

        request.addProperty("userId",userId);
        // The request id goes out under the name "requestedId".
        request.addProperty("requestedId",requestedOfferCode);
        request.addProperty("status", status);
        request.addProperty("notes",notes);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);


        Object retObj = null;
        try
        {
            if( headers != null )
                androidHttpTransport.call("\"http://webService.app.example/REWebService/updateOfferCodeRequestRequest\"", envelope, headers);
            else
                androidHttpTransport.call("\"http://webService.app.example/REWebService/updateOfferCodeRequestRequest\"", envelope);
            retObj= envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault){
                SoapFault fault = (SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            }else{
                SoapObject result = (SoapObject)retObj;
                if (result.getPropertyCount() > 0){
                    Object obj = result.getProperty(0);
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        int resultVariable = Integer.parseInt(j.toString());
                        return resultVariable;
                    }else if (obj!= null && obj instanceof Number){
                        int result1 = (Integer) obj;
                        return result1;
                    }
                }
            }
        }
        catch (Exception e)
        {
            if(eventHandler != null)
                eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Shorthand with no extra HTTP headers. A null return means failure, and an empty vector means
     * no rows.
     */
    public VectorreApprovalOfferCode getOfferCodeReportList(int managerId, String token){
        return getOfferCodeReportList(managerId, token,null);
    }

    /**
     * Returns the same ApprovalOfferCodes element type as getApprovalOfferCodeList, parsed the
     * same way from each child of the response.
     */
    public VectorreApprovalOfferCode getOfferCodeReportList(int managerId, String token, List< HeaderProperty > headers){
        SoapSerializationEnvelope
                envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;

        SoapObject request = new SoapObject("http://webService.app.example/", "getOfferCodeReportListForManager");

        request.addProperty("managerId",managerId);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);


        Object retObj = null;
        try
        {
            if( headers != null )
                androidHttpTransport.call("\"http://webService.app.example/REManagerWebService/getOfferCodeReportListForManagerRequest\"", envelope, headers);
            else
                androidHttpTransport.call("\"http://webService.app.example/REManagerWebService/getOfferCodeReportListForManagerRequest\"", envelope);

            retObj= envelope.bodyIn;

            if (retObj instanceof org.ksoap2.SoapFault){

                SoapFault fault = (SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);

            }else{

                SoapObject result =(SoapObject)retObj;
                VectorreApprovalOfferCode resultVector = new VectorreApprovalOfferCode();
                for (int i = 0; i < result.getPropertyCount(); i++){
                    Object obj = (Object) result.getProperty(i);
                    ApprovalOfferCodes j = new ApprovalOfferCodes((SoapObject)obj);
                    resultVector.add(j);
                }

                return resultVector;
            }

        } catch (Exception e) {

            if(eventHandler != null)
                eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }

        return null;
    }

}
