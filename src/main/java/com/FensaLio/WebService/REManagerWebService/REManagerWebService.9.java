package com.FensaLio.WebService.REManagerWebService;
import cc.evvonix.lifecell.android.domain.KitboxDispatchDetails;
import cc.evvonix.lifecell.android.domain.REDoctorMeetingType;
import cc.evvonix.lifecell.android.domain.REDoctorMeetingWith;
import cc.evvonix.lifecell.android.domain.REDoctorMeetingWithUser;
import cc.evvonix.lifecell.android.domain.REManagerDoctorMeeting;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * SOAP client for the manager endpoints. Each call blocks until the response arrives or the
 * timeout passes, so on Android it must run off the main thread. Failures are never thrown to the
 * caller: they go to eventHandler, if one is set, and the method returns null.
 */
public class REManagerWebService {
    public String url = "https://webservice.example/app/REManagerWebService";
    /**
     * Timeout in milliseconds, so 60000 is one minute. It is read when each call builds its
     * transport, so changing it or url affects only later calls.
     */
    public int timeOut = 60000;
    /**
     * May stay null, in which case faults and exceptions are only printed and the caller sees
     * nothing but a null result.
     */
    public IFensaLioEvents eventHandler;
    
    /**
     * Returns the first property of the response as text. It returns null on a SOAP fault, on any
     * exception, or when the response has no properties. Unlike the other methods, this one has no
     * overload without headers, so callers pass null to send none.
     */
    public String sendEddSmsToCustomer(final String crmNo, final String mobile, final String token, final List<HeaderProperty> headers) {
        String __return = null;
        // 110 is the ksoap2 constant for SOAP 1.1. It applies to every method in this class.
        final SoapSerializationEnvelope __envelope = new SoapSerializationEnvelope(110);
        // Properties are written without xsi:type attributes, so the server has to infer the
        // parameter types from the element names.
        __envelope.implicitTypes = true;
        __envelope.dotNet = false;
        // The namespace must match the service's target namespace, or the server will not find the
        // operation.
        final SoapObject __soapReq = new SoapObject("http://webService.lifecell.evvonix.cc/", "managerSendEddSmsToCustomer");
        __soapReq.addProperty("crmNo", crmNo);
        __soapReq.addProperty("mobile", mobile);
        __soapReq.addProperty("token", token);
        __envelope.setOutputSoapObject(__soapReq);
        final HttpTransportSE __httpTransport = new HttpTransportSE(this.url, this.timeOut);
        try {
            // A null header list picks the call without extra HTTP headers. That is the path the
            // shorter overloads always take.
            if (headers != null) {
            	// The SOAPAction value keeps its surrounding double quotes, because SOAP 1.1 sends
            	// this header as a quoted string.
            	__httpTransport.call("\"http://webService.lifecell.evvonix.cc/REManagerWebService/managerSendEddSmsToCustomerRequest\"", __envelope, headers);
            }else {
            	__httpTransport.call("\"http://webService.lifecell.evvonix.cc/REManagerWebService/managerSendEddSmsToCustomerRequest\"", __envelope);
            }
            // The response body is read here only if call returned without throwing. A server
            // fault arrives here as a SoapFault, not as an exception.
            final Object __retObj = __envelope.bodyIn;
            if (__retObj instanceof SoapFault) {
                final SoapFault __fault = (SoapFault)__retObj;
                // Only the fault string is kept. The fault code and detail are dropped before the
                // handler sees the fault.
                final Exception __result = new Exception(__fault.faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(__result);
                }
            }
            else {
                SoapObject __result2 = (SoapObject)__retObj;
                // An empty response leaves __return null, the same value a failure gives.
                if (__result2.getPropertyCount() > 0) {
                    final Object __si = __result2.getProperty(0);
                    // This is an exact class match, so a subclass of SoapPrimitive does not take
                    // this branch.
                    if (__si != null && __si.getClass().equals(SoapPrimitive.class)) {
                        final SoapPrimitive primitive = (SoapPrimitive)__si;
                        __return = primitive.toString();
                    }
                    else if (__si != null && __si instanceof Number) {
                        __return = (String)__si;
                    }
                }
            }
        }
        catch (Exception __ex) {
            if (this.eventHandler != null) {
                this.eventHandler.FensaLioFinishedWithException(__ex);
            }
            __ex.printStackTrace();
        }
        return __return;
    }
    
    /**
     * Same as the overload below, but sends no extra HTTP headers.
     */
    public VectorreKitboxDetails trackiKitboxDetails(final String crmNo, final String orderId, final String mobileNo ,final String token) {
        return this.trackiKitboxDetails(crmNo, orderId, mobileNo, token, null);
    }
    
    /**
     * Returns a non-null vector, possibly empty, when the server answers without a fault. It
     * returns null on a fault or when the call throws.
     */
    public VectorreKitboxDetails trackiKitboxDetails(final String crmNo, final String orderId, final String mobileNo ,final String token, final List<HeaderProperty> headers) {
        VectorreKitboxDetails __return = null;
        final SoapSerializationEnvelope __envelope = new SoapSerializationEnvelope(110);
        __envelope.implicitTypes = true;
        __envelope.dotNet = false;
        // The operation name is spelled exactly as the server defines it. Correcting the spelling
        // here would stop the server from matching the request.
        final SoapObject __soapReq = new SoapObject("http://webService.lifecell.evvonix.cc/", "kitboxDispatchDeatilsForManager");
        __soapReq.addProperty("crmNo", crmNo);
        __soapReq.addProperty("orderId", orderId);
        __soapReq.addProperty("mobileNo", mobileNo);
        __soapReq.addProperty("token", token);
        __envelope.setOutputSoapObject(__soapReq);
        final HttpTransportSE __httpTransport = new HttpTransportSE(this.url, this.timeOut);
        try {
            if (headers != null) {
            	__httpTransport.call("\"http://webService.lifecell.evvonix.cc/REManagerWebService/kitboxDispatchDeatilsForManagerRequest\"", __envelope, headers);
            }else {
            	__httpTransport.call("\"http://webService.lifecell.evvonix.cc/REManagerWebService/kitboxDispatchDeatilsForManagerRequest\"", __envelope);
            }
            final Object __retObj = __envelope.bodyIn;
            if (__retObj instanceof SoapFault) {
                final SoapFault __fault = (SoapFault)__retObj;
                final Exception __result = new Exception(__fault.faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(__result);
                }
            }
            else {
                final SoapObject __result2 = (SoapObject)__retObj;
                // The vector is created before the items are converted. If a conversion throws,
                // the catch reports the error and this partly filled vector is still returned.
                __return = new VectorreKitboxDetails();
                for (int i = 0; i < __result2.getPropertyCount(); ++i) {
                    final Object item = __result2.getProperty(i);
                    // Each property must be a SoapObject. A primitive item throws, and the catch
                    // below handles it.
                    __return.add(new KitboxDispatchDetails((SoapObject)item));
                }
            }
        }
        catch (Exception __ex) {
            if (this.eventHandler != null) {
                this.eventHandler.FensaLioFinishedWithException(__ex);
            }
            __ex.printStackTrace();
        }
        return __return;
    }
    
    /**
     * Same as the overload below, but sends no extra HTTP headers.
     */
    public VectorReDoctorMeetingWith getDoctorMeetingWithList(final String lastModifiedDate, final String token) {
        return this.getDoctorMeetingWithList(lastModifiedDate, token, null);
    }
    
    /**
     * Returns null only on a fault or an exception. A successful response with no items gives an
     * empty vector.
     */
    public VectorReDoctorMeetingWith getDoctorMeetingWithList(final String lastModifiedDate, final String token, final List<HeaderProperty> headers) {
        VectorReDoctorMeetingWith __return = null;
        final SoapSerializationEnvelope __envelope = new SoapSerializationEnvelope(110);
        __envelope.implicitTypes = true;
        __envelope.dotNet = false;
        final SoapObject __soapReq = new SoapObject("http://webService.lifecell.evvonix.cc/", "syncDoctorMeetingWithListForManager");
        // lastModifiedDate is passed through as the caller formats it. It is not parsed or checked
        // here.
        __soapReq.addProperty("lastModifiedDate", lastModifiedDate);
        __soapReq.addProperty("token", token);
        __envelope.setOutputSoapObject(__soapReq);
        final HttpTransportSE __httpTransport = new HttpTransportSE(this.url, this.timeOut);
        try {
            if (headers != null) {
            	__httpTransport.call("\"http://webService.lifecell.evvonix.cc/REManagerWebService/syncDoctorMeetingWithListForManagerRequest\"", __envelope, headers);
            }else {
            	__httpTransport.call("\"http://webService.lifecell.evvonix.cc/REManagerWebService/syncDoctorMeetingWithListForManagerRequest\"", __envelope);
            }
            final Object __retObj = __envelope.bodyIn;
            if (__retObj instanceof SoapFault) {
                final SoapFault __fault = (SoapFault)__retObj;
                final Exception __result = new Exception(__fault.faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(__result);
                }
            }
            else {
                final SoapObject __result2 = (SoapObject)__retObj;
                __return = new VectorReDoctorMeetingWith();
                for (int i = 0; i < __result2.getPropertyCount(); ++i) {
                    final Object item = __result2.getProperty(i);
                    __return.add(new REDoctorMeetingWith((SoapObject)item));
                }
            }
        }
        catch (Exception __ex) {
            if (this.eventHandler != null) {
                this.eventHandler.FensaLioFinishedWithException(__ex);
            }
            __ex.printStackTrace();
        }
        return __return;
    }
    
    /**
     * Same as the overload below, but sends no extra HTTP headers.
     */
    public VectorReDoctorMeetingType getDoctorMeetingTypeList(final String lastModifiedDate, final String token) {
        return this.getDoctorMeetingTypeList(lastModifiedDate, token, null);
    }
    
    /**
     * Returns null only on a fault or an exception. A successful response with no items gives an
     * empty vector.
     */
    public VectorReDoctorMeetingType getDoctorMeetingTypeList(final String lastModifiedDate, final String token, final List<HeaderProperty> headers) {
        VectorReDoctorMeetingType __return = null;
        final SoapSerializationEnvelope __envelope = new SoapSerializationEnvelope(110);
        __envelope.implicitTypes = true;
        __envelope.dotNet = false;
        final SoapObject __soapReq = new SoapObject("http://webService.lifecell.evvonix.cc/", "syncDoctorMeetingTypeListForManager");
        __soapReq.addProperty("lastModifiedDate", lastModifiedDate);
        __soapReq.addProperty("token", token);
        __envelope.setOutputSoapObject(__soapReq);
        final HttpTransportSE __httpTransport = new HttpTransportSE(this.url, this.timeOut);
        try {
            if (headers != null) {
            	__httpTransport.call("\"http://webService.lifecell.evvonix.cc/REManagerWebService/syncDoctorMeetingTypeListForManagerRequest\"", __envelope, headers);
            }else {
            	__httpTransport.call("\"http://webService.lifecell.evvonix.cc/REManagerWebService/syncDoctorMeetingTypeListForManagerRequest\"", __envelope);
            }
            final Object __retObj = __envelope.bodyIn;
            if (__retObj instanceof SoapFault) {
                final SoapFault __fault = (SoapFault)__retObj;
                final Exception __result = new Exception(__fault.faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(__result);
                }
            }
            else {
                final SoapObject __result2 = (SoapObject)__retObj;
                __return = new VectorReDoctorMeetingType();
                for (int i = 0; i < __result2.getPropertyCount(); ++i) {
                    final Object item = __result2.getProperty(i);
                    __return.add(new REDoctorMeetingType((SoapObject)item));
                }
            }
        }
        catch (Exception __ex) {
            if (this.eventHandler != null) {
                this.eventHandler.FensaLioFinishedWithException(__ex);
            }
            __ex.printStackTrace();
        }
        return __return;
    }
    
    /**
     * Same as the overload below, but sends no extra HTTP headers.
     */
    public VectorReDoctorMeetingWithUser getDoctorMeetingWithUserByRoleId(final int roleId, final int userId, final String token) {
        return this.getDoctorMeetingWithUserByRoleId(roleId, userId, token, null);
    }
    
    /**
     * Returns null only on a fault or an exception. A successful response with no items gives an
     * empty vector.
     */
    public VectorReDoctorMeetingWithUser getDoctorMeetingWithUserByRoleId(final int roleId, final int userId, final String token, final List<HeaderProperty> headers) {
        VectorReDoctorMeetingWithUser __return = null;
        final SoapSerializationEnvelope __envelope = new SoapSerializationEnvelope(110);
        __envelope.implicitTypes = true;
        __envelope.dotNet = false;
        final SoapObject __soapReq = new SoapObject("http://webService.lifecell.evvonix.cc/", "getDoctorMeetingWithUserByRoleIdForManager");
        // The int arguments are added as boxed Integer values. With implicitTypes on, they are
        // sent without a type attribute.
        __soapReq.addProperty("roleId", roleId);
        __soapReq.addProperty("userId", userId);
        __soapReq.addProperty("token", token);
        __envelope.setOutputSoapObject(__soapReq);
        final HttpTransportSE __httpTransport = new HttpTransportSE(this.url, this.timeOut);
        try {
            if (headers != null) {
            	__httpTransport.call("\"http://webService.lifecell.evvonix.cc/REManagerWebService/getDoctorMeetingWithUserByRoleIdForManagerRequest\"", __envelope, headers);
            }else {
            	__httpTransport.call("\"http://webService.lifecell.evvonix.cc/REManagerWebService/getDoctorMeetingWithUserByRoleIdForManagerRequest\"", __envelope);
            }
            final Object __retObj = __envelope.bodyIn;
            if (__retObj instanceof SoapFault) {
                final SoapFault __fault = (SoapFault)__retObj;
                final Exception __result = new Exception(__fault.faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(__result);
                }
            }
            else {
                final SoapObject __result2 = (SoapObject)__retObj;
                __return = new VectorReDoctorMeetingWithUser();
                for (int i = 0; i < __result2.getPropertyCount(); ++i) {
                    final Object item = __result2.getProperty(i);
                    __return.add(new REDoctorMeetingWithUser((SoapObject)item));
                }
            }
        }
        catch (Exception __ex) {
            if (this.eventHandler != null) {
                this.eventHandler.FensaLioFinishedWithException(__ex);
            }
            __ex.printStackTrace();
        }
        return __return;
    }
    
    /**
     * Same as the overload below, but sends no extra HTTP headers.
     */
    public VectorREManagerDoctorMeeting getDoctorMeetingList(final int userId, final int period, final String token) {
        return this.getDoctorMeetingList(userId, period, token, null);
    }
    
    /**
     * Returns null only on a fault or an exception. A successful response with no items gives an
     * empty vector. period is sent unchanged.
     */
    public VectorREManagerDoctorMeeting getDoctorMeetingList(final int userId, final int period, final String token, final List<HeaderProperty> headers) {
        VectorREManagerDoctorMeeting __return = null;
        final SoapSerializationEnvelope __envelope = new SoapSerializationEnvelope(110);
        __envelope.implicitTypes = true;
        __envelope.dotNet = false;
        final SoapObject __soapReq = new SoapObject("http://webService.lifecell.evvonix.cc/", "getDoctorMeetingListForManager");
        __soapReq.addProperty("userId", userId);
        __soapReq.addProperty("period", period);
        __soapReq.addProperty("token", token);
        __envelope.setOutputSoapObject(__soapReq);
        final HttpTransportSE __httpTransport = new HttpTransportSE(this.url, this.timeOut);
        try {
            if (headers != null) {
            	__httpTransport.call("\"http://webService.lifecell.evvonix.cc/REManagerWebService/getDoctorMeetingListForManagerRequest\"", __envelope, headers);
            }else {
            	__httpTransport.call("\"http://webService.lifecell.evvonix.cc/REManagerWebService/getDoctorMeetingListForManagerRequest\"", __envelope);
            }
            final Object __retObj = __envelope.bodyIn;
            if (__retObj instanceof SoapFault) {
                final SoapFault __fault = (SoapFault)__retObj;
                final Exception __result = new Exception(__fault.faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(__result);
                }
            }
            else {
                final SoapObject __result2 = (SoapObject)__retObj;
                __return = new VectorREManagerDoctorMeeting();
                for (int i = 0; i < __result2.getPropertyCount(); ++i) {
                    final Object item = __result2.getProperty(i);
                    __return.add(new REManagerDoctorMeeting((SoapObject)item));
                }
            }
        }
        catch (Exception __ex) {
            if (this.eventHandler != null) {
                this.eventHandler.FensaLioFinishedWithException(__ex);
            }
            __ex.printStackTrace();
        }
        return __return;
    }
    
    /**
     * Same as the overload below, but sends no extra HTTP headers.
     */
    public String saveDoctorMeeting(final String roleId, final int userId, final REManagerDoctorMeeting doctorMeeting, final String token) {
        return this.saveDoctorMeeting(roleId, userId, doctorMeeting, token, null);
    }
    
    /**
     * roleId is a String here, while the other methods take it as an int. doctorMeeting must not
     * be null. The properties are read before the try block, so a null meeting throws straight to
     * the caller instead of reaching eventHandler.
     */
    public String saveDoctorMeeting(final String roleId, final int userId, final REManagerDoctorMeeting doctorMeeting, final String token, final List<HeaderProperty> headers) {
        String __return = null;
        final SoapSerializationEnvelope __envelope = new SoapSerializationEnvelope(110);
        __envelope.implicitTypes = true;
        __envelope.dotNet = false;
        final SoapObject __soapReq = new SoapObject("http://webService.lifecell.evvonix.cc/", "saveDoctorMeetingForManager");
        // Each meeting field becomes its own request parameter rather than a nested object. ksoap2
        // writes the properties in the order they are added.
        __soapReq.addProperty("stateId", doctorMeeting.getStateId());
        __soapReq.addProperty("city", doctorMeeting.getCity());
        __soapReq.addProperty("hospitalId", doctorMeeting.getHospitalId());
        __soapReq.addProperty("doctorId", doctorMeeting.getDoctorId());
        __soapReq.addProperty("visitDate", doctorMeeting.getVisitDate());
        __soapReq.addProperty("visitStopDate", doctorMeeting.getVisitStopDate());
        __soapReq.addProperty("jointVisit", doctorMeeting.getJointVisit());
        __soapReq.addProperty("doctorMeetingWithId", doctorMeeting.getDoctorMeetingWithId());
        __soapReq.addProperty("doctorMeetingWithUserId", doctorMeeting.getDoctorMeetingWithUserId());
        __soapReq.addProperty("topicDiscussed", doctorMeeting.getTopicDiscussed());
        // The getter name is singular but the parameter name is plural. The server matches on the
        // parameter name.
        __soapReq.addProperty("otherMeetingMembers", doctorMeeting.getOtherMeetingMember());
        __soapReq.addProperty("doctorMeetingTypeId", doctorMeeting.getDoctorMeetingTypeId());
        __soapReq.addProperty("userId", userId);
        __soapReq.addProperty("roleId", roleId);
        __soapReq.addProperty("token", token);
        __envelope.setOutputSoapObject(__soapReq);
        final HttpTransportSE __httpTransport = new HttpTransportSE(this.url, this.timeOut);
        try {
            if (headers != null) {
            	__httpTransport.call("\"http://webService.lifecell.evvonix.cc/REManagerWebService/saveDoctorMeetingForManagerRequest\"", __envelope, headers);
            }else {
            	__httpTransport.call("\"http://webService.lifecell.evvonix.cc/REManagerWebService/saveDoctorMeetingForManagerRequest\"", __envelope);
            }
            final Object __retObj = __envelope.bodyIn;
            if (__retObj instanceof SoapFault) {
                final SoapFault __fault = (SoapFault)__retObj;
                final Exception __result = new Exception(__fault.faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(__result);
                }
            }
            else {
                SoapObject __result2 = (SoapObject)__retObj;
                if (__result2.getPropertyCount() > 0) {
                    final Object __si = __result2.getProperty(0);
                    if (__si != null && __si.getClass().equals(SoapPrimitive.class)) {
                        final SoapPrimitive primitive = (SoapPrimitive)__si;
                        __return = primitive.toString();
                    }
                    else if (__si != null && __si instanceof Number) {
                        __return = (String)__si;
                    }
                }
            }
        }
        catch (Exception __ex) {
            if (this.eventHandler != null) {
                this.eventHandler.FensaLioFinishedWithException(__ex);
            }
            __ex.printStackTrace();
        }
        return __return;
    }
    
    /**
     * Same as the overload below, but sends no extra HTTP headers.
     */
    public String updateDoctorMeetingApprovalStatus(final int userId, final int statusId, final int meetingId, final String token) {
        return this.updateDoctorMeetingApprovalStatus(userId, statusId, meetingId, token, null);
    }
    
    /**
     * Returns the server's first response property as text, or null on a fault, an exception or an
     * empty response.
     */
    public String updateDoctorMeetingApprovalStatus(final int userId, final int statusId, final int meetingId, final String token, final List<HeaderProperty> headers) {
        String __return = null;
        final SoapSerializationEnvelope __envelope = new SoapSerializationEnvelope(110);
        __envelope.implicitTypes = true;
        __envelope.dotNet = false;
        final SoapObject __soapReq = new SoapObject("http://webService.lifecell.evvonix.cc/", "updateDoctorMeetingStatusById");
        // meetingId goes out under the parameter name "id", which is the name this operation
        // expects.
        __soapReq.addProperty("id", meetingId);
        __soapReq.addProperty("userId", userId);
        __soapReq.addProperty("statusId", statusId);
        __soapReq.addProperty("token", token);
        __envelope.setOutputSoapObject(__soapReq);
        final HttpTransportSE __httpTransport = new HttpTransportSE(this.url, this.timeOut);
        try {
            if (headers != null) {
            	__httpTransport.call("\"http://webService.lifecell.evvonix.cc/REManagerWebService/updateDoctorMeetingStatusByIdRequest\"", __envelope, headers);
            }else {
            	__httpTransport.call("\"http://webService.lifecell.evvonix.cc/REManagerWebService/updateDoctorMeetingStatusByIdRequest\"", __envelope);
            }
            final Object __retObj = __envelope.bodyIn;
            if (__retObj instanceof SoapFault) {
                final SoapFault __fault = (SoapFault)__retObj;
                final Exception __result = new Exception(__fault.faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(__result);
                }
            }
            else {
                SoapObject __result2 = (SoapObject)__retObj;
                if (__result2.getPropertyCount() > 0) {
                    final Object __si = __result2.getProperty(0);
                    if (__si != null && __si.getClass().equals(SoapPrimitive.class)) {
                        final SoapPrimitive primitive = (SoapPrimitive)__si;
                        __return = primitive.toString();
                    }
                    else if (__si != null && __si instanceof Number) {
                        __return = (String)__si;
                    }
                }
            }
        }
        catch (Exception __ex) {
            if (this.eventHandler != null) {
                this.eventHandler.FensaLioFinishedWithException(__ex);
            }
            __ex.printStackTrace();
        }
        return __return;
    }
    
    /**
     * Same as the overload below, but sends no extra HTTP headers.
     */
    public VectorREManagerDoctorMeeting getDoctorMeetingApprovalPendingList(final int userId, final String token) {
        return this.getDoctorMeetingApprovalPendingList(userId, token, null);
    }
    
    /**
     * Returns null only on a fault or an exception. A successful response with no pending meetings
     * gives an empty vector.
     */
    public VectorREManagerDoctorMeeting getDoctorMeetingApprovalPendingList(final int userId, final String token, final List<HeaderProperty> headers) {
        VectorREManagerDoctorMeeting __return = null;
        final SoapSerializationEnvelope __envelope = new SoapSerializationEnvelope(110);
        __envelope.implicitTypes = true;
        __envelope.dotNet = false;
        final SoapObject __soapReq = new SoapObject("http://webService.lifecell.evvonix.cc/", "getDoctorMeetingApprovalPendingList");
        __soapReq.addProperty("userId", userId);
        __soapReq.addProperty("token", token);
        __envelope.setOutputSoapObject(__soapReq);
        final HttpTransportSE __httpTransport = new HttpTransportSE(this.url, this.timeOut);
        try {
            if (headers != null) {
            	__httpTransport.call("\"http://webService.lifecell.evvonix.cc/REManagerWebService/getDoctorMeetingApprovalPendingListRequest\"", __envelope, headers);
            }else {
            	__httpTransport.call("\"http://webService.lifecell.evvonix.cc/REManagerWebService/getDoctorMeetingApprovalPendingListRequest\"", __envelope);
            }
            final Object __retObj = __envelope.bodyIn;
            if (__retObj instanceof SoapFault) {
                final SoapFault __fault = (SoapFault)__retObj;
                final Exception __result = new Exception(__fault.faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(__result);
                }
            }
            else {
                final SoapObject __result2 = (SoapObject)__retObj;
                // Items are parsed as REManagerDoctorMeeting, the same type getDoctorMeetingList
                // returns, so both lists can be handled by the same code.
                __return = new VectorREManagerDoctorMeeting();
                for (int i = 0; i < __result2.getPropertyCount(); ++i) {
                    final Object item = __result2.getProperty(i);
                    __return.add(new REManagerDoctorMeeting((SoapObject)item));
                }
            }
        }
        catch (Exception __ex) {
            if (this.eventHandler != null) {
                this.eventHandler.FensaLioFinishedWithException(__ex);
            }
            __ex.printStackTrace();
        }
        return __return;
    }
	
}
