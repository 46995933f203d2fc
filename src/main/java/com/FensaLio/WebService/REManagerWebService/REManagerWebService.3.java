package com.FensaLio.WebService.REManagerWebService;
import android.util.Log;
import cc.evvonix.lifecell.android.domain.CollectionAmountShortFall;
import cc.evvonix.lifecell.android.domain.SampleReceivedSEFNotCompleted;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

// SOAP client for the RE manager web service: calls that query appointments, follow-ups,
// collection shortfalls, SEF lists, doctor/hospital mismatches and appointment details.
public class REManagerWebService
{
    /**
     * Each call builds a new HttpTransportSE from url and timeOut at call time, so changing these
     * fields affects only calls started afterwards.
     */
    public String url="https://soap.example/service/REManagerWebService";
    /**
     * Milliseconds handed to HttpTransportSE, so 60000 allows one minute per call.
     */
    public int timeOut=60000;
    /**
     * Optional. When null, faults and exceptions are only printed, and the caller sees nothing but
     * a null result.
     */
    public IFensaLioEvents eventHandler;

    /**
     * Fetches the manager's appointment list for reId and period. Returns an empty vector when the
     * service sends no entries, and null after a fault or any exception. Callers can tell those
     * apart only through eventHandler. There is no overload without headers, so pass null to call
     * without extra HTTP headers.
     */
    public VectorreManagerAppointment getApptList (int reId, int period, String token, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        // Sends request values without xsi:type attributes. With dotNet off, ksoap2 does not apply
        // its .NET-style encoding, so the service must accept this request shape.
        envelope.implicitTypes = true;
        envelope.dotNet =false;

        SoapObject request = new SoapObject("http://webService.soap.example/", "getApptListForManager");
        // Request elements are written in the order they are added here.
        request.addProperty("reId",reId);
        request.addProperty("period",period);
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        try
        {

            if(headers != null){
                // The SOAPAction value carries its own double quotes because SOAP 1.1 sends that
                // header as a quoted string. Removing them changes the header value the server
                // matches on.
                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/getApptListForManagerRequest\"", envelope, headers);
            }
            else{
                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/getApptListForManagerRequest\"", envelope);
            }
            Object  retObj= envelope.bodyIn;
            // A SOAP fault is not thrown by the transport. It arrives as the body, is wrapped in
            // an Exception for eventHandler, and control then falls through to return null.
            if (retObj instanceof SoapFault){
                SoapFault fault =(SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if(this.eventHandler != null){
                    this.eventHandler.FensaLioFinishedWithException(ex);
                }
            }else{
                SoapObject result= (SoapObject)retObj;
                // Entries keep the order in which the service returned them, because children are
                // read by ascending index.
                VectorreManagerAppointment resultVector= new VectorreManagerAppointment();
                for (int i = 0; i < result.getPropertyCount(); i++) {
                    Object obj = result.getProperty(i);
                    // Every child of the response must be a SoapObject. A primitive child throws
                    // ClassCastException, the catch below reports it, and the whole list is lost
                    // rather than just that entry.
                    ReManagerAppointment j =new ReManagerAppointment((SoapObject)obj);
                    resultVector.add(j);
                }
                return resultVector;
            }
        }
        catch(Exception e)
        {
            if(this.eventHandler != null){
                this.eventHandler.FensaLioFinishedWithException(e);
            }
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Calls the full overload with null headers, so no extra HTTP headers are sent.
     */
    public VectorreManagerAppointment getFollowupList (int reId, String token){
        return getFollowupList(reId,  token, null);
    }

    public VectorreManagerAppointment getFollowupList (int reId, String token, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet =false;

        SoapObject request = new SoapObject("http://webService.soap.example/", "getFollowupListForManager");
        request.addProperty("reId",reId);
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        try
        {

            if(headers != null){
                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/getFollowupListForManager\"", envelope, headers);
            }
            else{
                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/getFollowupListForManager\"", envelope);
            }
            Object  retObj= envelope.bodyIn;
            if (retObj instanceof SoapFault){
                SoapFault fault =(SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if(this.eventHandler != null){
                    this.eventHandler.FensaLioFinishedWithException(ex);
                }
            }else{
                SoapObject result= (SoapObject)retObj;
                VectorreManagerAppointment resultVector= new VectorreManagerAppointment();
                for (int i = 0; i < result.getPropertyCount(); i++) {
                    Object obj = result.getProperty(i);
                    ReManagerAppointment j =new ReManagerAppointment((SoapObject)obj);
                    resultVector.add(j);
                }
                return resultVector;
            }
        }
        catch(Exception e)
        {
            if(this.eventHandler != null){
                this.eventHandler.FensaLioFinishedWithException(e);
            }
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Calls the full overload with null headers, so no extra HTTP headers are sent.
     */
    public VectorCollectionAmountShortFall getCollectioAmtShortfallList (int userId, String token){
        return getCollectioAmtShortfallList(userId,   token, null);
    }

    public VectorCollectionAmountShortFall getCollectioAmtShortfallList (int userId, String token, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet =false;

        SoapObject request = new SoapObject("http://webService.soap.example/", "getCollectionAmountShortFallList");
        request.addProperty("userId",userId);
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        try
        {

            if(headers != null){
                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/getCollectionAmountShortFallListRequest\"", envelope, headers);
            }
            else{

                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/getCollectionAmountShortFallListRequest\"", envelope);
            }
            Object  retObj= envelope.bodyIn;
            // Logs the whole response body before the fault check. If bodyIn is null, toString
            // throws here, and the catch below reports that through eventHandler.
            Log.i("REMANAGERCELLAPP", "retObj>>>>>>>>>"+retObj.toString());
            if (retObj instanceof SoapFault){
                SoapFault fault =(SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if(this.eventHandler != null){
                    this.eventHandler.FensaLioFinishedWithException(ex);
                }
            }else{
                SoapObject result= (SoapObject)retObj;
                VectorCollectionAmountShortFall resultVector= new VectorCollectionAmountShortFall();
                for (int i = 0; i < result.getPropertyCount(); i++) {
                    Object obj = result.getProperty(i);
                    CollectionAmountShortFall j =new CollectionAmountShortFall((SoapObject)obj);
                    resultVector.add(j);
                }
                return resultVector;
            }
        }
        catch(Exception e)
        {
            if(this.eventHandler != null){
                this.eventHandler.FensaLioFinishedWithException(e);
            }
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Calls the full overload with null headers, so no extra HTTP headers are sent.
     */
    public VectorSampleReceivedSEFNotCompleted    sefNotCompletedList(int userId, String token){
        return sefNotCompletedList(userId,  token, null);
    }

    public VectorSampleReceivedSEFNotCompleted    sefNotCompletedList(int userId, String token, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet =false;

        SoapObject request = new SoapObject("http://webService.soap.example/", "sefNotCompletedSampleReceivedList");
        request.addProperty("userId",userId);
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        try
        {

            if(headers != null){
                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/sefNotCompletedSampleReceivedListRequest\"", envelope, headers);
            }
            else{

                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/sefNotCompletedSampleReceivedListRequest\"", envelope);
            }
            Object  retObj= envelope.bodyIn;
            Log.i("REMANAGERCELLAPP", "retObj>>>>>>>>>"+retObj.toString());
            if (retObj instanceof SoapFault){
                SoapFault fault =(SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if(this.eventHandler != null){
                    this.eventHandler.FensaLioFinishedWithException(ex);
                }
            }else{
                SoapObject result= (SoapObject)retObj;
                VectorSampleReceivedSEFNotCompleted resultVector= new VectorSampleReceivedSEFNotCompleted();
                for (int i = 0; i < result.getPropertyCount(); i++) {
                    Object obj = result.getProperty(i);
                    SampleReceivedSEFNotCompleted j =new SampleReceivedSEFNotCompleted((SoapObject)obj);
                    resultVector.add(j);
                }
                return resultVector;
            }
        }
        catch(Exception e)
        {
            if(this.eventHandler != null){
                this.eventHandler.FensaLioFinishedWithException(e);
            }
            e.printStackTrace();
        }
        return null;
    }

    public VectorDoctorHospitalPayoutDataMismatch    getMismatchDoctorHospitalList (String userId, String token){
        return getMismatchDoctorHospitalList(userId, token, null);
    }

    public VectorDoctorHospitalPayoutDataMismatch    getMismatchDoctorHospitalList (String userId, String token, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet =false;

        SoapObject request = new SoapObject("http://webService.soap.example/", "getMismatchDoctorHospitalList");
        // userId is sent as a String in this call, while the other list calls send an int.
        request.addProperty("userId",userId);
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        try
        {

            if(headers != null){
                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/getMismatchDoctorHospitalListRequest\"", envelope, headers);
            }
            else{

                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/getMismatchDoctorHospitalListRequest\"", envelope);
            }
            Object  retObj= envelope.bodyIn;
            Log.i("REMANAGERCELLAPP", "retObj>>>>>>>>>"+retObj.toString());
            if (retObj instanceof SoapFault){
                SoapFault fault =(SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if(this.eventHandler != null){
                    this.eventHandler.FensaLioFinishedWithException(ex);
                }
            }else{
                SoapObject result= (SoapObject)retObj;
                VectorDoctorHospitalPayoutDataMismatch resultVector= new VectorDoctorHospitalPayoutDataMismatch();
                for (int i = 0; i < result.getPropertyCount(); i++) {
                    Object obj = result.getProperty(i);
                    DoctorHospitalPayoutDataMismatch j =new DoctorHospitalPayoutDataMismatch((SoapObject)obj);
                    resultVector.add(j);
                }
                return resultVector;
            }
        }
        catch(Exception e)
        {
            if(this.eventHandler != null){
                this.eventHandler.FensaLioFinishedWithException(e);
            }
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Calls the full overload with null headers, so no extra HTTP headers are sent.
     */
    public VectorreManagerAppointment    enrollmentList (int reId, String token){
        return enrollmentList(reId,  token, null);
    }

    public VectorreManagerAppointment    enrollmentList (int reId, String token, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet =false;

        SoapObject request = new SoapObject("http://webService.soap.example/", "enrollmentListForManager");
        request.addProperty("reId",reId);
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        try
        {

            if(headers != null){
                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/enrollmentListForManagerRequest\"", envelope, headers);
            }
            else{

                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/enrollmentListForManagerRequest\"", envelope);
            }
            Object  retObj= envelope.bodyIn;
            Log.i("REMANAGERCELLAPP", "retObj>>>>>>>>>"+retObj.toString());
            if (retObj instanceof SoapFault){
                SoapFault fault =(SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if(this.eventHandler != null){
                    this.eventHandler.FensaLioFinishedWithException(ex);
                }
            }else{
                SoapObject result= (SoapObject)retObj;
                VectorreManagerAppointment resultVector= new VectorreManagerAppointment();
                for (int i = 0; i < result.getPropertyCount(); i++) {
                    Object obj = result.getProperty(i);
                    ReManagerAppointment j =new ReManagerAppointment((SoapObject)obj);
                    resultVector.add(j);
                }
                return resultVector;
            }
        }
        catch(Exception e)
        {
            if(this.eventHandler != null){
                this.eventHandler.FensaLioFinishedWithException(e);
            }
            e.printStackTrace();
        }
        return null;
    }

    /**
     * leadId, name and phoneNumber are all sent on every call as given. This method does not check
     * or drop empty search fields.
     */
    public VectorreManagerAppointment    searchProspect    (int leadId, String name, String phoneNumber, int userId, String token){
        return searchProspect(leadId, name, phoneNumber, userId,token, null);
    }

    public VectorreManagerAppointment    searchProspect    (int leadId,String name, String phoneNumber, int userId, String token, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet =false;

        SoapObject request = new SoapObject("http://webService.soap.example/", "searchProspectForManager");
        request.addProperty("leadId",leadId);
        request.addProperty("name",name);
        request.addProperty("phoneNumber",phoneNumber);
        request.addProperty("userId",userId);
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null){
                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/searchProspectForManagerRequest\"", envelope, headers);
            }
            else{
                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/searchProspectForManagerRequest\"", envelope);
            }
            Object  retObj= envelope.bodyIn;
            if (retObj instanceof SoapFault){
                SoapFault fault =(SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if(this.eventHandler != null){
                    this.eventHandler.FensaLioFinishedWithException(ex);
                }
            }else{
                SoapObject result= (SoapObject)retObj;
                VectorreManagerAppointment resultVector= new VectorreManagerAppointment();
                for (int i = 0; i < result.getPropertyCount(); i++) {
                    Object obj = result.getProperty(i);
                    ReManagerAppointment j =new ReManagerAppointment((SoapObject)obj);
                    resultVector.add(j);
                }
                return resultVector;
            }
        }
        catch(Exception e)
        {
            if(this.eventHandler != null){
                this.eventHandler.FensaLioFinishedWithException(e);
            }
            e.printStackTrace();
        }
        return null;
    }

    public DoctorHospitalPayoutDataMismatch getMismatchDoctorHospitalDetails(String enrolmentId,String token){
        return getMismatchDoctorHospitalDetails(enrolmentId, token, null);
    }

    /**
     * Fetches one mismatch record by enrolmentId. Only the first child of the response is read,
     * and any further children are ignored.
     */
    public DoctorHospitalPayoutDataMismatch getMismatchDoctorHospitalDetails(String enrolmentId, String token, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

        envelope.implicitTypes = true;
        envelope.dotNet =false;

        SoapObject request = new SoapObject("http://webService.soap.example/", "getDoctorHospitalPayoutDataMismatchForManager");
        request.addProperty("enrolmentId",enrolmentId);
        request.addProperty("token",token);

        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null){
                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/getDoctorHospitalPayoutDataMismatchForManagerRequest\"", envelope, headers);
            }
            else{
                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/getDoctorHospitalPayoutDataMismatchForManagerRequest\"", envelope);
            }

            Object  retObj= envelope.bodyIn;
            if (retObj instanceof SoapFault){
                SoapFault fault =(SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if(this.eventHandler != null){
                    this.eventHandler.FensaLioFinishedWithException(ex);
                }
            }else{
                SoapObject result= (SoapObject)retObj;

                // Logs the child count so that an empty reply can be seen before the null return.
                Log.v("REMANAGERCELLAPP",result.getPropertyCount()+" properties received");
                // With no children, execution leaves the try and returns null. That is the same
                // value a fault or exception gives, and in this case eventHandler is not notified.
                if(result.getPropertyCount()>0){
                    SoapObject s_j=(SoapObject)result.getProperty(0);

                    DoctorHospitalPayoutDataMismatch j =new DoctorHospitalPayoutDataMismatch(s_j);

                    // Reads customerName only for logging. A missing name logs as "null" rather
                    // than failing.
                    Log.v("REMANAGERCELLAPP",j.customerName+" got for customer");

                    return j;
                }

            }
        }
        catch(Exception e)
        {
            if(this.eventHandler != null){
                this.eventHandler.FensaLioFinishedWithException(e);
            }
            e.printStackTrace();
        }
        return null;
    }


    public ReAppointmentDetail getApptDetail(int apptId, String token){
        return getApptDetail(apptId, token, null);
    }

    /**
     * Follows the same pattern as getMismatchDoctorHospitalDetails: only the first child is read,
     * and the result is null when the response is empty, faulted or failed.
     */
    public ReAppointmentDetail getApptDetail(int apptId, String token, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

        envelope.implicitTypes = true;
        envelope.dotNet =false;

        SoapObject request = new SoapObject("http://webService.soap.example/", "getApptDetailForManager");
        request.addProperty("apptId",apptId);
        request.addProperty("token",token);

        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null){
                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/getApptDetailForManagerRequest\"", envelope, headers);
            }
            else{
                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/getApptDetailForManagerRequest\"", envelope);
            }

            Object  retObj= envelope.bodyIn;
            if (retObj instanceof SoapFault){
                SoapFault fault =(SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if(this.eventHandler != null){
                    this.eventHandler.FensaLioFinishedWithException(ex);
                }
            }else{
                SoapObject result= (SoapObject)retObj;

                Log.v("REMANAGERCELLAPP",result.getPropertyCount()+" properties received");

                if(result.getPropertyCount()>0){
                    // A non-SoapObject first child throws ClassCastException here, which ends in
                    // the catch and a null return.
                    SoapObject s_j=(SoapObject)result.getProperty(0);

                    ReAppointmentDetail j =new ReAppointmentDetail(s_j);

                    Log.v("REMANAGERCELLAPP",j.customerName+" got for customer");

                    return j;
                }

            }
        }
        catch(Exception e)
        {
            if(this.eventHandler != null){
                this.eventHandler.FensaLioFinishedWithException(e);
            }
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Same request and parsing pattern as getApptList, but keyed by userId instead of reId.
     */
    public VectorreManagerAppointment getCompletedApptList (int userId, int period, String token){
        return getCompletedApptList( userId,   period, token, null);
    }

    public VectorreManagerAppointment getCompletedApptList (int userId, int period, String token, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet =false;

        SoapObject request = new SoapObject("http://webService.soap.example/", "getCompletedApptListForManager");
        request.addProperty("userId",userId);
        request.addProperty("period",period);
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        try
        {

            if(headers != null){
                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/getCompletedApptListForManagerRequest\"", envelope, headers);
            }
            else{
                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/getCompletedApptListForManagerRequest\"", envelope);
            }
            Object  retObj= envelope.bodyIn;
            if (retObj instanceof SoapFault){
                SoapFault fault =(SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if(this.eventHandler != null){
                    this.eventHandler.FensaLioFinishedWithException(ex);
                }
            }else{
                SoapObject result= (SoapObject)retObj;
                VectorreManagerAppointment resultVector= new VectorreManagerAppointment();
                for (int i = 0; i < result.getPropertyCount(); i++) {
                    Object obj = result.getProperty(i);
                    ReManagerAppointment j =new ReManagerAppointment((SoapObject)obj);
                    resultVector.add(j);
                }
                return resultVector;
            }
        }
        catch(Exception e)
        {
            if(this.eventHandler != null){
                this.eventHandler.FensaLioFinishedWithException(e);
            }
            e.printStackTrace();
        }
        return null;
    }
}
