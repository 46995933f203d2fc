package com.FensaLio.WebService.REManagerWebService;
import android.util.Log;
import cc.evvonix.lifecell.android.domain.CustomerDetail;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * SOAP client for the manager-side service. Every operation builds its own envelope and transport,
 * so calls share no state apart from the public url, timeOut and eventHandler fields. A failure is
 * reported twice: once to eventHandler when one is set, and once as the method's fallback return
 * value (-1 or null).
 */
public class REManagerWebService {
    /**
     * Read each time a call builds its transport, so a change here affects only later calls. All
     * operations post to this one endpoint, including those whose SOAPAction names REWebService.
     */
    public String url ="https://portal.vendor.example/portal/REManagerWebService";
    /**
     * Passed to HttpTransportSE as the timeout in milliseconds. 60000 is one minute per call.
     */
    public int    timeOut = 60000;
    /**
     * May be null. In that case faults and exceptions surface only as the -1 or null return value
     * and a printed stack trace.
     */
    public  IFensaLioEvents eventHandler;

    /**
     * Returns an empty VectorreCalendar when the response has no children, and null on a SOAP
     * fault or any exception. An empty list therefore still means success. The call blocks for up
     * to timeOut, and there is no overload without a header list.
     */
    public  VectorreCalendar getCalendarListForManager(
             int userId
            ,String date
            ,String token
            ,List<HeaderProperty> headerList
    )  {
        // 110 is ksoap2's SOAP 1.1 envelope version (SoapEnvelope.VER11). The same three settings
        // are repeated in every operation.
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(110);
        // With implicitTypes set, no xsi:type attributes are written for the request properties.
        envelope.implicitTypes=true;
        envelope.dotNet = false;

        SoapObject request = new SoapObject("http://webService.portal.vendor.example/", "getManagerCalendarList");
        request.addProperty("userId", userId);
        request.addProperty("date", date);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);

        HttpTransportSE httpTransport = new HttpTransportSE(url,timeOut);

        try
        {
            // A null headerList selects the two-argument call, so no extra HTTP headers are sent.
            // A non-null but empty list takes the other branch.
            if(headerList != null) {
                // The SOAPAction is passed with literal double quotes inside the string, so the
                // header value goes out quoted. Every operation keeps this form.
                httpTransport.call("\"http://webService.portal.vendor.example/REManagerWebService/getManagerCalendarListRequest\"",envelope, headerList);
            } else {
                httpTransport.call("\"http://webService.portal.vendor.example/REManagerWebService/getManagerCalendarListRequest\"", envelope);
            }
            // bodyIn holds either a SoapFault or the response SoapObject. A fault does not throw
            // here; the branch below handles it.
            Object retObj = envelope.bodyIn;
            // On a fault the handler is notified, then control falls out of the try to the
            // fallback return. The fault string becomes the exception message.
            if (retObj instanceof org.ksoap2.SoapFault)
            {
                SoapFault fault =(SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            }
            else
            {
                SoapObject result=(SoapObject)retObj;
                 VectorreCalendar resultVector = new  VectorreCalendar();
                // This check only guards the loop, which would run zero times anyway. Zero
                // children gives the empty vector returned below.
                if (result.getPropertyCount() > 0)
                {
                    for (int i = 0; i < result.getPropertyCount(); i++)
                    {
                         // Each child must be a SoapObject. A primitive child throws
                         // ClassCastException, which the catch turns into a null return and
                         // discards any items built so far.
                         SoapObject j =(SoapObject) result.getProperty(i);
                        ReCalendar  j1 = new  ReCalendar(j);
                        resultVector .add(j1);
                    }
                }
                return resultVector;
            }
        }
        catch (Exception e)
        {
            if(eventHandler != null)
                eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
        // Reached after a fault or an exception. Null here means failure, never an empty result.
        return null;
    }

    /**
     * Convenience overload that sends no extra HTTP headers.
     */
    public  int blockCalender(
             int userId
            ,String startDate
            ,String stopDate
            ,String reason
            ,String notes
            ,String token
    )  {
        return blockCalender(
                 userId
                ,startDate
                ,stopDate
                ,reason
                ,notes
                ,token
                ,null
        );
    }

    /**
     * Returns the first response value as an int, or -1 on a fault, an exception, an empty
     * response, or a first value that is null or of another type. A server reply of -1 cannot be
     * told apart from a failure. Later int operations follow the same pattern.
     */
    public  int blockCalender(
             int userId
            ,String startDate
            ,String stopDate
            ,String reason
            ,String notes
            ,String token
            ,List<HeaderProperty> headerList
    )  {
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(110);
        envelope.implicitTypes=true;
        envelope.dotNet = false;

        SoapObject request = new SoapObject("http://webService.portal.vendor.example/", "blockCalender");
        request.addProperty("userId", userId);
        request.addProperty("startDate", startDate);
        request.addProperty("stopDate", stopDate);
        request.addProperty("reason", reason);
        request.addProperty("notes", notes);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);

        HttpTransportSE httpTransport = new HttpTransportSE(url,timeOut);

        try
        {
            if(headerList != null) {
                httpTransport.call("\"http://webService.portal.vendor.example/REManagerWebService/blockCalenderRequest\"",envelope, headerList);
            } else {
                httpTransport.call("\"http://webService.portal.vendor.example/REManagerWebService/blockCalenderRequest\"", envelope);
            }
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault)
            {
                SoapFault fault =(SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            }
            else
            {
                SoapObject result=(SoapObject)retObj;
                // Starts as the failure value. Only the two branches below return anything else.
                int j = -1;
                if (result.getPropertyCount() > 0)
                {
                    // Only property 0 is read; any further children are ignored.
                    Object obj = result.getProperty(0);
                    // An exact class match, so a subclass of SoapPrimitive skips this branch and
                    // falls to the Number check.
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j2 =(SoapPrimitive) obj;
                        // The primitive's text must be a plain decimal int. For example, "12"
                        // gives 12, while "12.0" or an empty value throws NumberFormatException,
                        // which is caught and ends as -1.
                        j = Integer.parseInt(j2.toString());
                        return j;
                    }
                    else if (obj!= null && obj instanceof Number)
                    {
                        // This cast assumes an Integer. Any other Number, such as a Long, throws
                        // ClassCastException and ends as -1.
                        int j1 =(Integer) obj;
                        return j1;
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
        // Shared fallback for a fault, an exception and an unrecognised response alike.
        return -1;
    }

    /**
     * Sends no extra HTTP headers. The result follows blockCalender's int contract.
     */
    public  int deleteBlock(
             int reId
            ,int appointmentId
            ,String token
    )  {
        return deleteBlock(
                 reId
                ,appointmentId
                ,token
                ,null
        );
    }

    /**
     * The result is the first response value as an int, or -1 on failure, with the same parsing
     * rules as blockCalender.
     */
    public  int deleteBlock(
             int reId
            ,int appointmentId
            ,String token
            ,List<HeaderProperty> headerList
    )  {
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(110);
        envelope.implicitTypes=true;
        envelope.dotNet = false;

        SoapObject request = new SoapObject("http://webService.portal.vendor.example/", "deleteBlock");
        request.addProperty("reId", reId);
        request.addProperty("appointmentId", appointmentId);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);

        HttpTransportSE httpTransport = new HttpTransportSE(url,timeOut);

        try
        {
            if(headerList != null) {
                httpTransport.call("\"http://webService.portal.vendor.example/REManagerWebService/deleteBlockRequest\"",envelope, headerList);
            } else {
                httpTransport.call("\"http://webService.portal.vendor.example/REManagerWebService/deleteBlockRequest\"", envelope);
            }
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault)
            {
                SoapFault fault =(SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            }
            else
            {
                SoapObject result=(SoapObject)retObj;
                int j = -1;
                if (result.getPropertyCount() > 0)
                {
                    Object obj = result.getProperty(0);
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j2 =(SoapPrimitive) obj;
                        j = Integer.parseInt(j2.toString());
                        return j;
                    }
                    else if (obj!= null && obj instanceof Number)
                    {
                        int j1 =(Integer) obj;
                        return j1;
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
     * Sends no extra HTTP headers and delegates to the overload below.
     */
    public  int updateBlock(
             int reId
            ,int appointmentId
            ,String reason
            ,String token
    )  {
        return updateBlock(
                 reId
                ,appointmentId
                ,reason
                ,token
                ,null
        );
    }

    /**
     * Sends reason with the ids. The result follows the shared int contract, so -1 also covers
     * faults and exceptions.
     */
    public  int updateBlock(
             int reId
            ,int appointmentId
            ,String reason
            ,String token
            ,List<HeaderProperty> headerList
    )  {
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(110);
        envelope.implicitTypes=true;
        envelope.dotNet = false;

        SoapObject request = new SoapObject("http://webService.portal.vendor.example/", "updateBlock");
        request.addProperty("reId", reId);
        request.addProperty("appointmentId", appointmentId);
        request.addProperty("reason", reason);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);

        HttpTransportSE httpTransport = new HttpTransportSE(url,timeOut);

        try
        {
            if(headerList != null) {
                httpTransport.call("\"http://webService.portal.vendor.example/REManagerWebService/updateBlockRequest\"",envelope, headerList);
            } else {
                httpTransport.call("\"http://webService.portal.vendor.example/REManagerWebService/updateBlockRequest\"", envelope);
            }
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault)
            {
                SoapFault fault =(SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            }
            else
            {
                SoapObject result=(SoapObject)retObj;
                int j = -1;
                if (result.getPropertyCount() > 0)
                {
                    Object obj = result.getProperty(0);
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j2 =(SoapPrimitive) obj;
                        j = Integer.parseInt(j2.toString());
                        return j;
                    }
                    else if (obj!= null && obj instanceof Number)
                    {
                        int j1 =(Integer) obj;
                        return j1;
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
     * Sends no extra HTTP headers and delegates to the overload below.
     */
    public  int markAsNotComplete(
             int reId
            ,int appointmentId
            ,String reason
            ,String token
    )  {
        return markAsNotComplete(
                 reId
                ,appointmentId
                ,reason
                ,token
                ,null
        );
    }

    /**
     * Same request shape as updateBlock, under a different operation name. Success and -1 have the
     * same meanings.
     */
    public  int markAsNotComplete(
             int reId
            ,int appointmentId
            ,String reason
            ,String token
            ,List<HeaderProperty> headerList
    )  {
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(110);
        envelope.implicitTypes=true;
        envelope.dotNet = false;

        SoapObject request = new SoapObject("http://webService.portal.vendor.example/", "markAsNotComplete");
        request.addProperty("reId", reId);
        request.addProperty("appointmentId", appointmentId);
        request.addProperty("reason", reason);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);

        HttpTransportSE httpTransport = new HttpTransportSE(url,timeOut);

        try
        {
            if(headerList != null) {
                httpTransport.call("\"http://webService.portal.vendor.example/REManagerWebService/markAsNotCompleteRequest\"",envelope, headerList);
            } else {
                httpTransport.call("\"http://webService.portal.vendor.example/REManagerWebService/markAsNotCompleteRequest\"", envelope);
            }
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault)
            {
                SoapFault fault =(SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            }
            else
            {
                SoapObject result=(SoapObject)retObj;
                int j = -1;
                if (result.getPropertyCount() > 0)
                {
                    Object obj = result.getProperty(0);
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j2 =(SoapPrimitive) obj;
                        j = Integer.parseInt(j2.toString());
                        return j;
                    }
                    else if (obj!= null && obj instanceof Number)
                    {
                        int j1 =(Integer) obj;
                        return j1;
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
     * Sends no extra HTTP headers and delegates to the overload below.
     */
    public  int registerMobile(
             String regId
            ,int userId
            ,String token
    )  {
        return registerMobile(
                 regId
                ,userId
                ,token
                ,null
        );
    }

    /**
     * The Java method name differs from the SOAP operation it calls, registerForManagerPhone.
     */
    public  int registerMobile(
             String regId
            ,int userId
            ,String token
            ,List<HeaderProperty> headerList
    )  {
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(110);
        envelope.implicitTypes=true;
        envelope.dotNet = false;

        // The operation name and SOAPAction must stay paired. Renaming the Java method does not
        // change either.
        SoapObject request = new SoapObject("http://webService.portal.vendor.example/", "registerForManagerPhone");
        request.addProperty("regId", regId);
        request.addProperty("userId", userId);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);

        HttpTransportSE httpTransport = new HttpTransportSE(url,timeOut);

        try
        {
            if(headerList != null) {
                httpTransport.call("\"http://webService.portal.vendor.example/REManagerWebService/registerForManagerPhoneRequest\"",envelope, headerList);
            } else {
                httpTransport.call("\"http://webService.portal.vendor.example/REManagerWebService/registerForManagerPhoneRequest\"", envelope);
            }
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault)
            {
                SoapFault fault =(SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            }
            else
            {
                SoapObject result=(SoapObject)retObj;
                int j = -1;
                if (result.getPropertyCount() > 0)
                {
                    Object obj = result.getProperty(0);
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j2 =(SoapPrimitive) obj;
                        j = Integer.parseInt(j2.toString());
                        return j;
                    }
                    else if (obj!= null && obj instanceof Number)
                    {
                        int j1 =(Integer) obj;
                        // Logged only on the Integer path. A SoapPrimitive result returns above
                        // without logging.
                        Log.i("REMANAGERCELLAPP", "result"+j1);
                        return j1;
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
     * Sends no extra HTTP headers and delegates to the overload below.
     */
    public  int unregisterMobile(
             String regId
            ,String token
    )  {
        return unregisterMobile(
                 regId
                ,token
                ,null
        );
    }

    public  int unregisterMobile(
             String regId
            ,String token
            ,List<HeaderProperty> headerList
    )  {
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(110);
        envelope.implicitTypes=true;
        envelope.dotNet = false;

        // Only regId and token are sent, so no user id goes with the unregister.
        SoapObject request = new SoapObject("http://webService.portal.vendor.example/", "unregisterForManagerPhone");
        request.addProperty("regId", regId);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);

        HttpTransportSE httpTransport = new HttpTransportSE(url,timeOut);

        try
        {
            if(headerList != null) {
                httpTransport.call("\"http://webService.portal.vendor.example/REManagerWebService/unregisterForManagerPhoneRequest\"",envelope, headerList);
            } else {
                httpTransport.call("\"http://webService.portal.vendor.example/REManagerWebService/unregisterForManagerPhoneRequest\"", envelope);
            }
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault)
            {
                SoapFault fault =(SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            }
            else
            {
                SoapObject result=(SoapObject)retObj;
                int j = -1;
                if (result.getPropertyCount() > 0)
                {
                    Object obj = result.getProperty(0);
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j2 =(SoapPrimitive) obj;
                        j = Integer.parseInt(j2.toString());
                        return j;
                    }
                    else if (obj!= null && obj instanceof Number)
                    {
                        int j1 =(Integer) obj;
                        return j1;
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
     * Returns null on a fault, an exception or an empty response. Any other outcome builds a
     * CustomerDetail from the first child. There is no overload without a header list.
     */
    public  CustomerDetail getCustomerDetailsForTaskCreation(
             String crmNo
            ,String token
            ,List<HeaderProperty> headerList
    )  {
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(110);
        envelope.implicitTypes=true;
        envelope.dotNet = false;

        SoapObject request = new SoapObject("http://webService.portal.vendor.example/", "getCustomerDetailForREManagerTask");
        request.addProperty("crmNo", crmNo);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);

        HttpTransportSE httpTransport = new HttpTransportSE(url,timeOut);

        try
        {
            if(headerList != null) {
                // This SOAPAction names REWebService while the request still goes to url. The same
                // holds for createTaskFromMobile and correctDoctorHospitalCombination.
                httpTransport.call("\"http://webService.portal.vendor.example/REWebService/getCustomerDetailRequest\"",envelope, headerList);
            } else {
                httpTransport.call("\"http://webService.portal.vendor.example/REWebService/getCustomerDetailRequest\"", envelope);
            }
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault)
            {
                SoapFault fault =(SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            }
            else
            {
                SoapObject result=(SoapObject)retObj;
                 CustomerDetail j = null;
                if (result.getPropertyCount() > 0)
                {
                    // The first child must be a SoapObject. A primitive here throws
                    // ClassCastException and the method returns null.
                    SoapObject j1 =(SoapObject) result.getProperty(0);
                    j = new  CustomerDetail(j1);
                    return j;
                }
            }
        }
        catch (Exception e)
        {
            if(eventHandler != null)
                eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes the header list directly; pass null to send no extra HTTP headers. Returns the first
     * response value as an int, or -1 on failure.
     */
    public  int createTaskFromMobile(
             int reId
            ,int userId
            ,String collectionDateTime
            ,String crmNo
            ,String orderId
            ,String notes
            ,String callerName
            ,String callerNo
            ,String token
            ,List<HeaderProperty> headerList
    )  {
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(110);
        envelope.implicitTypes=true;
        envelope.dotNet = false;

        SoapObject request = new SoapObject("http://webService.portal.vendor.example/", "createTaskFromREManager");
        // Elements are written in addProperty order, which differs from the parameter order.
        // callerName, for instance, comes before crmNo and collectionDateTime. Moving these lines
        // changes the request XML.
        request.addProperty("reId", reId);
        request.addProperty("userId", userId);
        request.addProperty("callerName", callerName);
        request.addProperty("crmNo", crmNo);
        request.addProperty("orderId", orderId);
        request.addProperty("notes", notes);
        request.addProperty("collectionDateTime", collectionDateTime);
        request.addProperty("callerNo", callerNo);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);

        HttpTransportSE httpTransport = new HttpTransportSE(url,timeOut);

        try
        {
            if(headerList != null) {
                httpTransport.call("\"http://webService.portal.vendor.example/REWebService/createTaskFromRERequest\"",envelope, headerList);
            } else {
                httpTransport.call("\"http://webService.portal.vendor.example/REWebService/createTaskFromRERequest\"", envelope);
            }
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault)
            {
                SoapFault fault =(SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            }
            else
            {
                SoapObject result=(SoapObject)retObj;
                int j = -1;
                if (result.getPropertyCount() > 0)
                {
                    Object obj = result.getProperty(0);
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j2 =(SoapPrimitive) obj;
                        j = Integer.parseInt(j2.toString());
                        return j;
                    }
                    else if (obj!= null && obj instanceof Number)
                    {
                        int j1 =(Integer) obj;
                        return j1;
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
     * Sends no extra HTTP headers and delegates to the overload below.
     */
    public  int correctDoctorHospitalCombination(
             int doctorId
            ,int hospitalId
            ,int userId
            ,String enrolmentId
            ,int pupleCardDoctorId
            ,int pupleCardHospitalId
            ,String token
    )  {
        return correctDoctorHospitalCombination(
                 doctorId
                ,hospitalId
                ,userId
                ,enrolmentId
                ,pupleCardDoctorId
                ,pupleCardHospitalId
                ,token
                ,null
        );
    }

    /**
     * The result follows the shared int contract. userId is written before doctorId, which differs
     * from the parameter order.
     */
    public  int correctDoctorHospitalCombination(
             int doctorId
            ,int hospitalId
            ,int userId
            ,String enrolmentId
            ,int pupleCardDoctorId
            ,int pupleCardHospitalId
            ,String token
            ,List<HeaderProperty> headerList
    )  {
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(110);
        envelope.implicitTypes=true;
        envelope.dotNet = false;

        SoapObject request = new SoapObject("http://webService.portal.vendor.example/", "correctDoctorHospitalCombination");
        // Logs doctorId at info level on every call, before the request is sent.
        Log.i("REMANAGERCELLAPP","selectedDoctorId in reWebservice:"+doctorId);
        request.addProperty("userId", userId);
        request.addProperty("doctorId", doctorId);
        request.addProperty("hospitalId", hospitalId);
        request.addProperty("enrolmentId", enrolmentId);
        request.addProperty("pupleCardDoctorId", pupleCardDoctorId);
        request.addProperty("pupleCardHospitalId", pupleCardHospitalId);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);

        HttpTransportSE httpTransport = new HttpTransportSE(url,timeOut);

        try
        {
            if(headerList != null) {
                httpTransport.call("\"http://webService.portal.vendor.example/REWebService/correctDoctorHospitalCombinationRequest\"",envelope, headerList);
            } else {
                httpTransport.call("\"http://webService.portal.vendor.example/REWebService/correctDoctorHospitalCombinationRequest\"", envelope);
            }
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault)
            {
                SoapFault fault =(SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            }
            else
            {
                SoapObject result=(SoapObject)retObj;
                int j = -1;
                if (result.getPropertyCount() > 0)
                {
                    Object obj = result.getProperty(0);
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j2 =(SoapPrimitive) obj;
                        j = Integer.parseInt(j2.toString());
                        return j;
                    }
                    else if (obj!= null && obj instanceof Number)
                    {
                        int j1 =(Integer) obj;
                        return j1;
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
     * Sends no extra HTTP headers. The parameter order must match the delegated overload exactly,
     * because several neighbouring parameters share a type. Swapping collectionDateTime and crmNo,
     * or cityId and regionId, would still compile.
     */
    public  int creteNewLead(
             int reId
            ,int userId
            ,String collectionDateTime
            ,String crmNo
            ,String orderId
            ,int doctorId
            ,String callerName
            ,String callerNo
            ,int productId
            ,String firstName
            ,String lastName
            ,String email
            ,String address
            ,int cityId
            ,int regionId
            ,String title
            ,String remarks
            ,String notes
            ,int sourceId
            ,String leadTime
            ,String leadDate
    )  {
        // The trailing null is the header list, so the call goes out without extra HTTP headers.
        return creteNewLead(
                 reId
                ,userId
                ,collectionDateTime
                ,crmNo
                ,orderId
                ,doctorId
                ,callerName
                ,callerNo
                ,productId
                ,firstName
                ,lastName
                ,email
                ,address
                ,cityId
                ,regionId
                ,title
                ,remarks
                ,notes
                ,sourceId
                ,leadTime
                ,leadDate
                ,null
        );
    }

}
