/*
 * Wraps the manager-side SOAP service in blocking Java calls built on ksoap2. Most operations come
 * as a pair: a short overload that passes null headers, and a full one that builds a SoapObject
 * request, sends it through a fresh HttpTransportSE using the current url and timeOut, and reads
 * envelope.bodyIn. A SoapFault body or any thrown exception becomes an Exception handed to
 * eventHandler.FensaLioFinishedWithException when a handler is set, and the method then returns a
 * sentinel: null for objects, lists and strings, and -1, -2 or 0 for ints depending on the method.
 * List operations build one domain object per property of the response body, and single-result
 * operations read only property 0, parsing a SoapPrimitive's text or casting a boxed Number. The
 * public fields are the only state calls share: url and timeOut are read when a call builds its
 * transport and eventHandler when it reports a failure, and because each call blocks on network
 * I/O, Android requires it to run off the main thread.
 */
package com.FensaLio.WebService.REManagerWebService;

import android.content.Context;
import android.util.Log;
import cc.evvonix.lifecell.android.approve_gift.model.ApprovedGiftDTO;
import cc.evvonix.lifecell.android.approve_gift.model.GiftDTO;
import cc.evvonix.lifecell.android.approve_gift.model.RequestedGiftDTO;
import cc.evvonix.lifecell.android.approve_gift.model.VectorRequestedGift;
import cc.evvonix.lifecell.android.domain.ApprovalDynamicDiscount;
import cc.evvonix.lifecell.android.domain.ApprovalOfferCodes;
import cc.evvonix.lifecell.android.domain.Clinic;
import cc.evvonix.lifecell.android.domain.CollectionAmountShortFall;
import cc.evvonix.lifecell.android.domain.CompletedEnrolDetails;
import cc.evvonix.lifecell.android.domain.CustomerDetail;
import cc.evvonix.lifecell.android.domain.Emi;
import cc.evvonix.lifecell.android.domain.EnrolmentByReDTO;
import cc.evvonix.lifecell.android.domain.EnrolmentPaymentByReDTO;
import cc.evvonix.lifecell.android.domain.FestiveDiscountDTO;
import cc.evvonix.lifecell.android.domain.Finance;
import cc.evvonix.lifecell.android.domain.KitboxDispatchDetails;
import cc.evvonix.lifecell.android.domain.LeadSource;
import cc.evvonix.lifecell.android.domain.ManagerDynamicDiscount;
import cc.evvonix.lifecell.android.domain.Plan;
import cc.evvonix.lifecell.android.domain.PlanType;
import cc.evvonix.lifecell.android.domain.Product;
import cc.evvonix.lifecell.android.domain.RE;
import cc.evvonix.lifecell.android.domain.REDoctorMeetingType;
import cc.evvonix.lifecell.android.domain.REDoctorMeetingWith;
import cc.evvonix.lifecell.android.domain.REDoctorMeetingWithUser;
import cc.evvonix.lifecell.android.domain.REManagerDoctorHospitalConfirmation;
import cc.evvonix.lifecell.android.domain.REManagerDoctorMeeting;
import cc.evvonix.lifecell.android.domain.REManagerUpcomingEdd;
import cc.evvonix.lifecell.android.domain.REManagerUpcomingPayment;
import cc.evvonix.lifecell.android.domain.SampleCollectionBy;
import cc.evvonix.lifecell.android.domain.SamplePickupBy;
import cc.evvonix.lifecell.android.domain.SampleReceivedSEFNotCompleted;
import cc.evvonix.lifecell.android.domain.State;
import cc.evvonix.lifecell.android.domain.Storage;
import cc.evvonix.lifecell.android.domain.VectorKitboxList;
import cc.evvonix.lifecell.android.domain.VectorParamedicList;
import cc.evvonix.lifecell.android.domain.VectorVendor;
import cc.evvonix.lifecell.android.domain.Vendor;
import cc.evvonix.lifecell.android.domain.VendorMap;
import cc.evvonix.lifecell.android.domain.ZipCode;
import cc.evvonix.lifecell.android.kitbox.pojo.KitboxList;
import cc.evvonix.lifecell.android.kitbox.pojo.Paramedic;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Instances keep no per-call state. Each operation creates its own envelope, request object and
 * transport, so the public fields below are all that separate calls have in common, and changing
 * them between calls is the only way one call influences another.
 */
public class REManagerWebService {
    /**
     * The endpoint comes from the system property remanager.url when it is set and from the
     * built-in default otherwise. The property is read once, when the instance is created, so
     * setting it later does not affect existing instances; the two- and three-argument
     * constructors and setUrl replace the value entirely.
     */
    public String url = System.getProperty("remanager.url", "https://app.service.example/app/REManagerWebService");
    public String NAMESPACE = "http://soap.service.example/";
    /**
     * Connect and read timeout handed to each HttpTransportSE, in milliseconds; the default 60000
     * is sixty seconds. Assigning this public field directly skips the seconds-to-milliseconds
     * conversion that setTimeOut applies, so a direct write of 60 would mean sixty milliseconds.
     */
    public int timeOut = 60000;
    public WS_Enums.SoapProtocolVersion soapVersion;
    /**
     * Receives failures through FensaLioFinishedWithException. It may stay null; failure paths
     * check for that first, and callers then see a failure only as the method's sentinel return
     * value plus a printed stack trace.
     */
    public IFensaLioEvents eventHandler;

    /**
     * Leaves eventHandler null and keeps the default url and timeOut, so a caller using this
     * constructor has no way to read fault strings except from the printed stack traces.
     */
    public REManagerWebService() {
    }


    /**
     * Use this constructor to receive the events back
     */
    public REManagerWebService(IFensaLioEvents eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * Use this constructor to receive the events back and override the default URL
     */
    public REManagerWebService(IFensaLioEvents eventHandler, String _url) {
        this.eventHandler = eventHandler;
        // Overrides whatever url the field initialiser chose, including a value taken from the
        // remanager.url system property.
        url = _url;
    }

    /**
     * Use this constructor to receive the events back and override the default URL and timeOut (seconds)
     */
    public REManagerWebService(IFensaLioEvents eventHandler, String _url, int _timeout) {
        this.eventHandler = eventHandler;
        url = _url;
        // Routed through setTimeOut, so _timeout is read as seconds; passing 30 stores 30000
        // milliseconds in timeOut.
        setTimeOut(_timeout);
    }

    // The timeout is given in seconds and stored in milliseconds
    public void setTimeOut(int timeOut) {
        // No bound check is made. Arguments above 2147483 overflow int: 2147484 seconds gives
        // 2147484000, which wraps to -2147483296. Zero and negative arguments are stored as they
        // are and reach HttpTransportSE unchanged.
        this.timeOut = timeOut * 1000;
    }

    public void setUrl(String url) {
        // Each operation reads url when it constructs its transport, so a new value applies to
        // calls started afterwards and not to a call already in progress.
        this.url = url;

    }

    /**
     * Sends no extra HTTP headers; the null it passes selects the two-argument transport call in
     * the full overload.
     */
    public ReManagerUser authenticateReManagerAndroidUser(String username,
                                                          String password, String token) {
        return authenticateReManagerAndroidUser(username, password, token,
                null);
    }

    /**
     * Returns a ReManagerUser built from the first property of the response, or null after a
     * SoapFault, after any exception, or when the body has no properties. Only the first two cases
     * reach eventHandler, so an empty answer and a failure both look like null to a caller without
     * a handler.
     */
    public ReManagerUser authenticateReManagerAndroidUser(String username,
                                                          String password, String token, List<HeaderProperty> httpHeaders) {
        // implicitTypes set to true leaves xsi:type attributes off the outgoing parameters, and
        // dotNet set to false keeps ksoap2's non-.NET encoding of the request elements.
        SoapSerializationEnvelope scheme = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        scheme.implicitTypes = true;
        scheme.dotNet = false;

        // The namespace and element name of the request select the operation the server runs, and
        // they have to agree with the SOAPAction string passed to call below; changing one without
        // the other can make the server reject or misroute the request.
        SoapObject _rq = new SoapObject("http://soap.service.example/",
                "authenticateReManagerAndroidUser");

        // The values go out as child elements named username, password and token, in this order.
        // The element names, not the Java parameter names, are what the server reads.
        _rq.addProperty("username", username);
        _rq.addProperty("password", password);
        _rq.addProperty("token", token);
        Log.v("REMANAGERCELLAPP", "username=" + username);

        // Attaches the request as the envelope body. This must happen before call, because call
        // serialises whatever body is set at that moment.
        scheme.setOutputSoapObject(_rq);

        // A new transport per call picks up the url and timeOut current right now, so concurrent
        // calls never share a connection object.
        HttpTransportSE aht = new HttpTransportSE(url, timeOut);

        try {
            // A non-null list is passed through as extra HTTP request headers. An empty list still
            // takes this branch and simply adds nothing.
            if (httpHeaders != null) {
                // The SOAPAction value carries its own surrounding double quotes because SOAP 1.1
                // sends that HTTP header as a quoted string.
                aht.call("\"http://soap.service.example/REManagerWebService/authenticateReManagerAndroidUserRequest\"", scheme,
                        httpHeaders);
            } else {
                aht.call("\"http://soap.service.example/REManagerWebService/authenticateReManagerAndroidUserRequest\"",
                        scheme);
            }
            // Once call returns, bodyIn holds the parsed response body: a SoapFault when the
            // server answered with a fault, or the response element as a SoapObject otherwise.
            Object response = scheme.bodyIn;
            // A fault does not return here. After reporting, control falls to the final return
            // null, the same value an empty response produces.
            if (response instanceof SoapFault) {
                SoapFault fault = (SoapFault) response;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            } else {
                // Assumes a non-fault body is a SoapObject; any other type throws
                // ClassCastException, which the catch below reports like a network error.
                SoapObject result = (SoapObject) response;

                if (result.getPropertyCount() > 0) {
                    // The user record must be a complex element. A primitive in first place makes
                    // this cast throw, and the method returns null through the catch.
                    SoapObject j = (SoapObject) result.getProperty(0);
                    return new ReManagerUser(j);
                }
            }
        } catch (Exception e) {
            // Reached on I/O errors, timeouts, XML parse errors and failed casts alike. The
            // exception is logged, reported to eventHandler when set, printed, and the method
            // falls through to null.
            Log.v("REMANAGERCELLAPP", e.toString());
            if (eventHandler != null)
                eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
        // Reached after a fault, after an empty body, or after the catch; a successful parse
        // returns earlier.
        return null;
    }

    /**
     * Header-less form of apptCount.
     */
    public ReAppointmentCount apptCount(int userId, String token) {
        return apptCount(userId, token, null);
    }

    /**
     * Fetches the appointment counts for userId from the apptCountForManager operation. Returns
     * null on a fault, an exception or an empty body; only the first two notify eventHandler.
     */
    public ReAppointmentCount apptCount(int userId, String token, List<HeaderProperty> httpHeaders) {
        SoapSerializationEnvelope scheme = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        scheme.implicitTypes = true;
        scheme.dotNet = false;
        SoapObject _rq = new SoapObject("http://soap.service.example/", "apptCountForManager");
        // userId goes out as an integer element and token as text, in that order.
        _rq.addProperty("userId", userId);
        _rq.addProperty("token", token);
        scheme.setOutputSoapObject(_rq);
        HttpTransportSE aht = new HttpTransportSE(url, timeOut);

        try {
            if (httpHeaders != null) {
                aht.call("\"http://soap.service.example/REManagerWebService/apptCountForManagerRequest\"", scheme,
                        httpHeaders);
            } else {
                aht.call("\"http://soap.service.example/REManagerWebService/apptCountForManagerRequest\"", scheme);
            }
            Object response = scheme.bodyIn;
            if (response instanceof SoapFault) {
                SoapFault fault = (SoapFault) response;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) response;

                // An empty body returns null without any eventHandler call, so by value alone a
                // caller cannot tell "nothing came back" from a failed call.
                if (result.getPropertyCount() > 0) {
                    // Only property 0 is read; any further properties in the response are ignored.
                    SoapObject j = (SoapObject) result.getProperty(0);
                    ReAppointmentCount count = new ReAppointmentCount(j);
                    Log.i("REMANAGERCELLAPP", "177 :" + count.toString());
                    return count;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null)
                eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Delegates with null headers, so the return rules of the full overload, including the -2
     * fallback, apply unchanged.
     */
    public int changePassword(int userId, String oldPassword,
                              String newPassword, String token) {
        return changePassword(userId, oldPassword, newPassword, token, null);
    }

    /**
     * Returns the integer the service puts in the first property, or -2 when the call faults,
     * throws, returns nothing, or returns a value of neither handled type. The service's own codes
     * pass through without interpretation.
     */
    public int changePassword(int userId, String oldPassword,
                              String newPassword, String token, List<HeaderProperty> httpHeaders) {
        SoapSerializationEnvelope scheme = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        scheme.implicitTypes = true;
        scheme.dotNet = false;

        SoapObject _rq = new SoapObject("http://soap.service.example/", "changePassword");

        _rq.addProperty("userId", userId);
        _rq.addProperty("oldPassword", oldPassword);
        _rq.addProperty("newPassword", newPassword);
        _rq.addProperty("token", token);

        scheme.setOutputSoapObject(_rq);

        HttpTransportSE aht = new HttpTransportSE(url, timeOut);

        try {
            if (httpHeaders != null) {
                aht.call("\"http://soap.service.example/REManagerWebService/changePasswordRequest\"", scheme,
                        httpHeaders);
            } else {
                aht.call("\"http://soap.service.example/REManagerWebService/changePasswordRequest\"",
                        scheme);
            }

            Object response = scheme.bodyIn;
            if (response instanceof SoapFault) {
                SoapFault fault = (SoapFault) response;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) response;

                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    // getClass().equals matches SoapPrimitive exactly, not subclasses. Its text is
                    // parsed as a decimal int: "1" gives 1, while "1.0", "true" or text with
                    // spaces throw NumberFormatException and end in the catch with -2.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        return Integer.parseInt(j.toString());
                    } else if (obj != null && obj instanceof Number) {
                        Integer j = (Integer) obj;
                        return j;
                    }
                }
            }
        } catch (Exception e) {
            if (eventHandler != null)
                eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
        // -2 is the fallback for each path that did not return a parsed value, so a server that
        // itself answers -2 cannot be told apart from a failure by the return value.
        return -2;
    }

    /**
     * Passes null headers; lastModifiedDate is forwarded as a string with no format check here.
     */
    public VectorreState getStateList(String lastModifiedDate, String token) {
        return getStateList(lastModifiedDate, token, null);
    }

    /**
     * Downloads states changed since lastModifiedDate via syncStateList. Returns a possibly empty
     * VectorreState, or null after a fault or an exception.
     */
    public VectorreState getStateList(String lastModifiedDate, String token, List<HeaderProperty> httpHeaders) {
        SoapSerializationEnvelope scheme = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        scheme.implicitTypes = true;
        scheme.dotNet = false;
        SoapObject _rq = new SoapObject("http://soap.service.example/", "syncStateList");
        // The date goes out as the caller's string; no parsing or validation happens on this side,
        // so a malformed date is only noticed if the server faults on it.
        _rq.addProperty("lastModifiedDate", lastModifiedDate);
        _rq.addProperty("token", token);

        scheme.setOutputSoapObject(_rq);
        HttpTransportSE aht = new HttpTransportSE(url, timeOut);

        try {
            if (httpHeaders != null) {
                aht.call("\"http://soap.service.example/REManagerWebService/syncStateListRequest\"",
                        scheme, httpHeaders);
            } else {
                aht.call("\"http://soap.service.example/REManagerWebService/syncStateListRequest\"",
                        scheme);
            }

            Object response = scheme.bodyIn;
            if (response instanceof SoapFault) {
                SoapFault fault = (SoapFault) response;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) response;
                // Created before the loop, so a body with no properties yields an empty list
                // rather than null; null is kept for faults and exceptions.
                VectorreState retList = new VectorreState();
                // Each property becomes one State in response order. A single non-SoapObject
                // property, or a State constructor that throws, aborts the whole list: the catch
                // runs and the method returns null, discarding the entries already built.
                for (int index = 0; index < result.getPropertyCount(); index++) {
                    SoapObject singleResult = (SoapObject) result
                            .getProperty(index);
                    State _new = new State(
                            singleResult);
                    retList.add(_new);
                }
                // Returned only after all elements mapped, so a caller never receives a partial
                // list from this method.
                return retList;
            }
        } catch (Exception e) {
            if (eventHandler != null)
                eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
        // Reached only after a fault or an exception; a readable body returns above, even when it
        // has no properties.
        return null;
    }

    /**
     * Header-less form of getZipList.
     */
    public VectorreZipCode getZipList(String lastModifiedDate, String token) {
        return getZipList(lastModifiedDate, token, null);
    }

    /**
     * Same incremental-sync pattern as getStateList, against syncZipList and producing ZipCode
     * entries; null signals a fault or exception, an empty list signals that no rows came back.
     */
    public VectorreZipCode getZipList(String lastModifiedDate, String token, List<HeaderProperty> httpHeaders) {
        SoapSerializationEnvelope scheme = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        scheme.implicitTypes = true;
        scheme.dotNet = false;
        SoapObject _rq = new SoapObject("http://soap.service.example/", "syncZipList");
        _rq.addProperty("lastModifiedDate", lastModifiedDate);
        _rq.addProperty("token", token);
        scheme.setOutputSoapObject(_rq);
        HttpTransportSE aht = new HttpTransportSE(url, timeOut);

        try {
            if (httpHeaders != null) {
                aht.call("\"http://soap.service.example/REManagerWebService/syncZipListRequest\"",
                        scheme, httpHeaders);
            } else {
                aht.call("\"http://soap.service.example/REManagerWebService/syncZipListRequest\"",
                        scheme);
            }

            Object response = scheme.bodyIn;
            if (response instanceof SoapFault) {
                SoapFault fault = (SoapFault) response;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) response;
                // Entries are added in the order the service sends them; no sorting or
                // de-duplication happens here, so duplicates in the response remain duplicates in
                // the list.
                VectorreZipCode retList = new VectorreZipCode();
                for (int index = 0; index < result.getPropertyCount(); index++) {
                    SoapObject singleResult = (SoapObject) result
                            .getProperty(index);
                    ZipCode _new = new ZipCode(
                            singleResult);
                    retList.add(_new);
                }
                return retList;
            }
        } catch (Exception e) {
            if (eventHandler != null)
                eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
        // As in getStateList, null here means the call failed, not that no zip codes were
        // returned.
        return null;

    }

    /**
     * Header-less form; see the full overload for the -1 fallback.
     */
    public int getVendorListCount(String lastModifiedDate, String token) {
        return getVendorListCount(lastModifiedDate, token, null);
    }

    /**
     * Asks syncVendorListCount how many vendor rows match lastModifiedDate. Returns that number,
     * or -1 on a fault, an exception, an empty body, or an unhandled value type.
     */
    public int getVendorListCount(String lastModifiedDate, String token, List<HeaderProperty> httpHeaders) {
        SoapSerializationEnvelope scheme = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        scheme.implicitTypes = true;
        scheme.dotNet = false;
        SoapObject _rq = new SoapObject("http://soap.service.example/", "syncVendorListCount");

        _rq.addProperty("lastModifiedDate", lastModifiedDate);
        _rq.addProperty("token", token);
        scheme.setOutputSoapObject(_rq);
        HttpTransportSE aht = new HttpTransportSE(url, timeOut);

        try {
            if (httpHeaders != null) {
                aht.call("\"http://soap.service.example/REManagerWebService/syncVendorListCountRequest\"", scheme,
                        httpHeaders);
            } else {
                aht.call("\"http://soap.service.example/REManagerWebService/syncVendorListCountRequest\"", scheme);
            }

            Object response = scheme.bodyIn;
            if (response instanceof SoapFault) {
                SoapFault fault = (SoapFault) response;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) response;

                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        // Numeric text such as "250" becomes 250; text that is not a decimal int
                        // throws NumberFormatException, which the catch turns into -1.
                        return Integer.parseInt(j.toString());
                    } else if (obj != null && obj instanceof Number) {
                        Integer j = (Integer) obj;
                        return j;
                    }
                }
            }
        } catch (Exception e) {
            if (eventHandler != null)
                eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
        // -1 is the failure value here, unlike changePassword's -2; a count of 0 is a genuine
        // answer and comes back through the branches above.
        return -1;
    }

    /**
     * Header-less form; start and count are forwarded unchanged.
     */
    public VectorreVendor getVendorList(String lastModifiedDate, int start, int count, String token) {
        return getVendorList(lastModifiedDate, start, count, token, null);
    }

    /**
     * Fetches one slice of the vendors that match lastModifiedDate, sending start and count as
     * integers alongside the date. The slicing is done by the service; this method only maps
     * whatever rows come back into Vendor objects.
     */
    public VectorreVendor getVendorList(
            String lastModifiedDate, int start, int count, String token, List<HeaderProperty> httpHeaders) {
        SoapSerializationEnvelope scheme = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        scheme.implicitTypes = true;
        scheme.dotNet = false;
        SoapObject _rq = new SoapObject("http://soap.service.example/", "syncVendorList");
        _rq.addProperty("lastModifiedDate", lastModifiedDate);
        // start and count travel as integer elements between the date and the token; their order
        // in the XML follows these addProperty calls.
        _rq.addProperty("start", start);
        _rq.addProperty("count", count);
        _rq.addProperty("token", token);

        scheme.setOutputSoapObject(_rq);
        HttpTransportSE aht = new HttpTransportSE(url, timeOut);

        try {
            if (httpHeaders != null) {
                aht.call("\"http://soap.service.example/REManagerWebService/syncVendorListRequest\"",
                        scheme, httpHeaders);
            } else {
                aht.call("\"http://soap.service.example/REManagerWebService/syncVendorListRequest\"",
                        scheme);
            }

            Object response = scheme.bodyIn;
            if (response instanceof SoapFault) {
                SoapFault fault = (SoapFault) response;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) response;
                // Empty when the requested slice has no rows; null is reserved for faults and
                // exceptions.
                VectorreVendor retList = new VectorreVendor();
                for (int index = 0; index < result.getPropertyCount(); index++) {
                    SoapObject singleResult = (SoapObject) result
                            .getProperty(index);
                    Vendor _new = new Vendor(
                            singleResult);
                    retList.add(_new);
                }
                return retList;
            }
        } catch (Exception e) {
            if (eventHandler != null)
                eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Header-less form of the vendor-map count.
     */
    public int getVendorMapListCount(String lastModifiedDate, String token) {
        return getVendorMapListCount(lastModifiedDate, token, null);
    }

    /**
     * Count counterpart of getVendorMapList, calling syncVendorMapListCount; it uses the same -1
     * fallback and the same two-branch parsing as getVendorListCount.
     */
    public int getVendorMapListCount(String lastModifiedDate, String token, List<HeaderProperty> httpHeaders) {
        SoapSerializationEnvelope scheme = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        scheme.implicitTypes = true;
        scheme.dotNet = false;
        SoapObject _rq = new SoapObject("http://soap.service.example/",
                "syncVendorMapListCount");

        _rq.addProperty("lastModifiedDate", lastModifiedDate);
        _rq.addProperty("token", token);
        scheme.setOutputSoapObject(_rq);
        HttpTransportSE aht = new HttpTransportSE(url, timeOut);

        try {
            if (httpHeaders != null) {
                aht.call("\"http://soap.service.example/REManagerWebService/syncVendorMapListCountRequest\"",
                        scheme, httpHeaders);
            } else {
                aht.call("\"http://soap.service.example/REManagerWebService/syncVendorMapListCountRequest\"",
                        scheme);
            }

            Object response = scheme.bodyIn;
            if (response instanceof SoapFault) {
                SoapFault fault = (SoapFault) response;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) response;

                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        // An exact SoapPrimitive is parsed and a boxed Integer is cast. Any other
                        // type falls through to -1 without an eventHandler call.
                        return Integer.parseInt(j.toString());
                    } else if (obj != null && obj instanceof Number) {
                        Integer j = (Integer) obj;
                        return j;
                    }
                }
            }
        } catch (Exception e) {
            if (eventHandler != null)
                eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
        return -1;

    }

    /**
     * Header-less form; start and count are passed through unchanged.
     */
    public VectorreVendorMap getVendorMapList(String lastModifiedDate, int start, int count, String token) { return getVendorMapList(lastModifiedDate, start, count, token, null); }


    /**
     * Pages through vendor-map rows that match lastModifiedDate via syncVendorMapList, mapping
     * each returned element to a VendorMap. Empty list for no rows, null after a fault or
     * exception.
     */
    public VectorreVendorMap getVendorMapList(String lastModifiedDate, int start, int count, String token, List<HeaderProperty> httpHeaders) {
        SoapSerializationEnvelope scheme = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        scheme.implicitTypes = true;
        scheme.dotNet = false;
        SoapObject _rq = new SoapObject("http://soap.service.example/", "syncVendorMapList");


        _rq.addProperty("lastModifiedDate", lastModifiedDate);
        _rq.addProperty("start", start);
        _rq.addProperty("count", count);
        _rq.addProperty("token", token);
        scheme.setOutputSoapObject(_rq);
        HttpTransportSE aht = new HttpTransportSE(url, timeOut);

        try {
            if (httpHeaders != null) { aht.call("\"http://soap.service.example/REManagerWebService/syncVendorMapListRequest\"", scheme, httpHeaders); }
            else { aht.call("\"http://soap.service.example/REManagerWebService/syncVendorMapListRequest\"", scheme); }

            Object response = scheme.bodyIn;
            if (response instanceof SoapFault) {
                SoapFault fault = (SoapFault) response;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null) eventHandler.FensaLioFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) response;
                VectorreVendorMap retList = new VectorreVendorMap();
            for (int index = 0; index < result.getPropertyCount(); index++)
            {
                // A property that is not a SoapObject, such as a bare primitive, throws here and
                // discards the whole page in favour of null.
                SoapObject singleResult = (SoapObject)result.getProperty(index);
                VendorMap _new  = new  VendorMap (singleResult);
                    retList.add(_new);
                }
                return retList;
            }
        }catch(Exception e) {
                if(eventHandler != null) eventHandler.FensaLioFinishedWithException(e);
                e.printStackTrace();
            }
            // Reached only after a fault or an exception.
            return null;

    }

    /**
     * Header-less form of getClinicList.
     */
    public VectorREManagerClinic getClinicList(String lastModifiedDate, int userId, String token) {
        return getClinicList(lastModifiedDate, userId, token, null);
    }

    /**
     * Syncs clinics changed since lastModifiedDate for the given userId via syncClinicList.
     * Returns Clinic entries in response order, an empty list for none, or null after a fault or
     * exception.
     */
    public VectorREManagerClinic getClinicList(String lastModifiedDate, int userId, String token, List<HeaderProperty> httpHeaders) {
        SoapSerializationEnvelope scheme= new SoapSerializationEnvelope(SoapEnvelope.VER11);
        scheme.implicitTypes = true;
        scheme.dotNet=false;
        SoapObject _rq = new SoapObject("http://soap.service.example/", "syncClinicList");
        _rq.addProperty("lastModifiedDate", lastModifiedDate);
        _rq.addProperty("userId", userId);
        _rq.addProperty("token", token);
        scheme.setOutputSoapObject(_rq);
        HttpTransportSE aht = new HttpTransportSE( url, timeOut);
        try
        {
            if (httpHeaders != null) { aht.call("\"http://soap.service.example/REManagerWebService/syncClinicListRequest\"", scheme, httpHeaders); }
            else { aht.call("\"http://soap.service.example/REManagerWebService/syncClinicListRequest\"", scheme); }
            Object response = scheme.bodyIn;
            if(response instanceof SoapFault)
            {
                SoapFault fault = (SoapFault)response;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null) eventHandler.FensaLioFinishedWithException(ex);
            }
            else {
                SoapObject result = (SoapObject) response;
                VectorREManagerClinic retList = new VectorREManagerClinic();
            for (int index = 0; index < result.getPropertyCount(); index++)
            {
                SoapObject singleResult = (SoapObject)result.getProperty(index);
                Clinic _new  = new  Clinic(singleResult);
                    retList.add(_new);
                }
                return retList;
            }
        }
        catch(Exception e)
        {
            // Any exception from the transport or from a Clinic constructor ends up here, so the
            // caller gets null rather than a partly filled list.
            if(eventHandler != null) eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
        return null;

    }

    /**
     * The id is named userId here but supervisorId in the full overload; either way it goes out as
     * the userId element.
     */
    public VectorRE getREList(String lastModifiedDate, int userId, String token) {
        return getREList(lastModifiedDate, userId, token, null);
    }

	/**
	 * Retrieves the RE records changed since lastModifiedDate under supervisorId through
	 * syncREList. Empty list for none, null after a fault or exception.
	 */
	public VectorRE getREList(String lastModifiedDate, int supervisorId, String token, List<HeaderProperty> headers){
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11); 
		envelope.implicitTypes = true;
		envelope.dotNet = false;
		// From here through getStorageList the request and the SOAPAction strings use a different
		// namespace from the methods above; both have to match what the server expects for the
		// operation.
		SoapObject request = new SoapObject("http://webService.service.example/", "syncREList");
		request.addProperty("lastModifiedDate",lastModifiedDate);
		request.addProperty("userId",supervisorId);
        request.addProperty("token",token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(this.url,this.timeOut);        
        try{
        	if(headers!= null)
        		transport.call("\"http://webService.service.example/REManagerWebService/syncREListRequest"+"\"", envelope, headers);
        	else
        		transport.call("\"http://webService.service.example/REManagerWebService/syncREListRequest"+"\"", envelope);
        	// bodyIn is read twice, once for the fault test and once for the cast below; nothing
        	// runs in between, so both reads see the same object.
        	if (envelope.bodyIn instanceof SoapFault) {
    			Exception ex = new Exception(((SoapFault) envelope.bodyIn).faultstring);
    			if (this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex);            
    		} else {
    			SoapObject result=(SoapObject)envelope.bodyIn;
    			VectorRE resultVector = new VectorRE();
    			// One RE per property, built by the RE constructor. An element it cannot read
    			// throws, and the method returns null instead of a partial list.
    			for (int i = 0; i < result.getPropertyCount(); i++) {
    				SoapObject j =(SoapObject) result.getProperty(i);
    				RE objRE = new RE(j);
    				resultVector.add(objRE);
    			}
    			return resultVector;
    		}
    	}catch(Exception e) {
    		if (this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e);
    		e.printStackTrace();
    	}
		return null;
	}
	
	/**
	 * Header-less form of getProductList.
	 */
	public VectorreProduct getProductList(String lastModifiedDate, String token){
		return this.getProductList(lastModifiedDate, token, null);
	}
	
	/**
	 * Syncs products changed since lastModifiedDate through syncProductListForManager. Unlike
	 * getClinicList, no user id is sent, only the date and the token.
	 */
	public VectorreProduct getProductList(String lastModifiedDate, String token, List<HeaderProperty> headers){
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11); 
		envelope.implicitTypes = true;
		envelope.dotNet = false;
		SoapObject request = new SoapObject("http://webService.service.example/", "syncProductListForManager");
		request.addProperty("lastModifiedDate",lastModifiedDate);
        request.addProperty("token",token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(this.url,this.timeOut);        
        try{
        	if(headers!= null)
        		transport.call("\"http://webService.service.example/REManagerWebService/syncProductListForManagerRequest"+"\"", envelope, headers);
        	else
        		transport.call("\"http://webService.service.example/REManagerWebService/syncProductListForManagerRequest"+"\"", envelope);
        	if (envelope.bodyIn instanceof SoapFault) {
    			Exception ex = new Exception(((SoapFault) envelope.bodyIn).faultstring);
    			if (this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex);            
    		} else {
    			SoapObject result=(SoapObject)envelope.bodyIn;
    			VectorreProduct resultVector = new VectorreProduct();
    			for (int i = 0; i < result.getPropertyCount(); i++) {
    				SoapObject j =(SoapObject) result.getProperty(i);
    				Product objProduct = new Product(j);
    				resultVector.add(objProduct);
    			}
    			return resultVector;
    		}
    	}catch(Exception e) {
    		if (this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e);
    		e.printStackTrace();
    	}
		// Reached after a fault or an exception; a readable body, empty or not, returns a list
		// above.
		return null;
	}

	/**
	 * Header-less form of getPlanList.
	 */
	public VectorrePlan getPlanList(String lastModifiedDate, String token){
		return this.getPlanList(lastModifiedDate, token, null);
	}
	
	/**
	 * Syncs plans changed since lastModifiedDate via syncPlanListForManager and maps each element
	 * to Plan. An empty body gives an empty VectorrePlan; a fault or exception gives null.
	 */
	public VectorrePlan getPlanList(String lastModifiedDate, String token, List<HeaderProperty> headers){
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11); 
		envelope.implicitTypes = true;
		envelope.dotNet = false;
		SoapObject request = new SoapObject("http://webService.service.example/", "syncPlanListForManager");
		request.addProperty("lastModifiedDate",lastModifiedDate);
        request.addProperty("token",token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(this.url,this.timeOut);        
        try{
        	if(headers!= null)
        		transport.call("\"http://webService.service.example/REManagerWebService/syncPlanListForManagerRequest"+"\"", envelope, headers);
        	else
        		transport.call("\"http://webService.service.example/REManagerWebService/syncPlanListForManagerRequest"+"\"", envelope);
        	if (envelope.bodyIn instanceof SoapFault) {
    			Exception ex = new Exception(((SoapFault) envelope.bodyIn).faultstring);
    			if (this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex);            
    		} else {
    			SoapObject result=(SoapObject)envelope.bodyIn;
    			VectorrePlan resultVector = new VectorrePlan();
    			for (int i = 0; i < result.getPropertyCount(); i++) {
    				SoapObject j =(SoapObject) result.getProperty(i);
    				Plan objProduct = new Plan(j);
    				resultVector.add(objProduct);
    			}
    			return resultVector;
    		}
    	}catch(Exception e) {
    		if (this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e);
    		e.printStackTrace();
    	}
		return null;
	}
	
	/**
	 * Header-less form of getPlanTypeList.
	 */
	public VectorrePlanType getPlanTypeList(String lastModifiedDate, String token){
		return this.getPlanTypeList(lastModifiedDate, token, null);
	}
	
	/**
	 * Fetches plan types changed since lastModifiedDate from syncPlanTypeListForManager, one
	 * PlanType per response element, in response order.
	 */
	public VectorrePlanType getPlanTypeList(String lastModifiedDate, String token, List<HeaderProperty> headers){
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11); 
		envelope.implicitTypes = true;
		envelope.dotNet = false;
		SoapObject request = new SoapObject("http://webService.service.example/", "syncPlanTypeListForManager");
		request.addProperty("lastModifiedDate",lastModifiedDate);
        request.addProperty("token",token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(this.url,this.timeOut);        
        try{
        	if(headers!= null)
        		transport.call("\"http://webService.service.example/REManagerWebService/syncPlanTypeListForManagerRequest"+"\"", envelope, headers);
        	else
        		transport.call("\"http://webService.service.example/REManagerWebService/syncPlanTypeListForManagerRequest"+"\"", envelope);
        	if (envelope.bodyIn instanceof SoapFault) {
    			Exception ex = new Exception(((SoapFault) envelope.bodyIn).faultstring);
    			if (this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex);            
    		} else {
    			SoapObject result=(SoapObject)envelope.bodyIn;
    			VectorrePlanType resultVector = new VectorrePlanType();
    			for (int i = 0; i < result.getPropertyCount(); i++) {
    				SoapObject j =(SoapObject) result.getProperty(i);
    				PlanType objProduct = new PlanType(j);
    				resultVector.add(objProduct);
    			}
    			return resultVector;
    		}
    	}catch(Exception e) {
    		if (this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e);
    		e.printStackTrace();
    	}
		return null;
	}
	
	/**
	 * Header-less form of getFinanceList.
	 */
	public VectorreFinance getFinanceList(String lastModifiedDate, String token) {
		return this.getFinanceList(lastModifiedDate, token, null);
	}

	/**
	 * Syncs Finance records changed since lastModifiedDate via syncFinanceListForManager; empty
	 * list for none, null after a fault or exception.
	 */
	public VectorreFinance getFinanceList(String lastModifiedDate, String token, List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = false;
		SoapObject request = new SoapObject("http://webService.service.example/", "syncFinanceListForManager");
		request.addProperty("lastModifiedDate", lastModifiedDate);
		request.addProperty("token", token);
		envelope.setOutputSoapObject(request);
		HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);
		try {
			// The SOAPAction here names the REWebService path while the request element uses
			// syncFinanceListForManager; both strings are sent exactly as written.
			if (headers != null)
				transport.call("\"http://webService.service.example/REWebService/syncFinanceListForManagerRequest" + "\"", envelope, headers);
			else
				transport.call("\"http://webService.service.example/REWebService/syncFinanceListForManagerRequest" + "\"", envelope);
			if (envelope.bodyIn instanceof SoapFault) {
				Exception ex = new Exception(((SoapFault) envelope.bodyIn).faultstring);
				if (this.eventHandler != null)
					this.eventHandler.FensaLioFinishedWithException(ex);
			} else {
				SoapObject result = (SoapObject) envelope.bodyIn;
				// Logs the raw response object before mapping, so the server's reply is visible in
				// logcat even when a Finance constructor then rejects an element.
				Log.i("REMANAGERCELLAPP", "result=" + result);
				VectorreFinance resultVector = new VectorreFinance();
				for (int i = 0; i < result.getPropertyCount(); i++) {
					SoapObject j = (SoapObject) result.getProperty(i);
					Finance objFinance = new Finance(j);
					resultVector.add(objFinance);
				}
				return resultVector;
			}
		} catch (Exception e) {
			if (this.eventHandler != null)
				this.eventHandler.FensaLioFinishedWithException(e);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Header-less form of getEmiList.
	 */
	public VectorreEmi getEmiList(String lastModifiedDate, String token) {
		return this.getEmiList(lastModifiedDate, token, null);
	}

	/**
	 * Syncs Emi records changed since lastModifiedDate through syncEmiListForManager; like
	 * getFinanceList, its SOAPAction uses the REWebService path.
	 */
	public VectorreEmi getEmiList(String lastModifiedDate, String token, List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = false;
		SoapObject request = new SoapObject("http://webService.service.example/", "syncEmiListForManager");
		request.addProperty("lastModifiedDate", lastModifiedDate);
		request.addProperty("token", token);
		envelope.setOutputSoapObject(request);
		HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);
		try {
			if (headers != null)
				transport.call("\"http://webService.service.example/REWebService/syncEmiListForManagerRequest" + "\"", envelope, headers);
			else
				transport.call("\"http://webService.service.example/REWebService/syncEmiListForManagerRequest" + "\"", envelope);
			if (envelope.bodyIn instanceof SoapFault) {
				Exception ex = new Exception(((SoapFault) envelope.bodyIn).faultstring);
				if (this.eventHandler != null)
					this.eventHandler.FensaLioFinishedWithException(ex);
			} else {
				SoapObject result = (SoapObject) envelope.bodyIn;
				VectorreEmi resultVector = new VectorreEmi();
				for (int i = 0; i < result.getPropertyCount(); i++) {
					SoapObject j = (SoapObject) result.getProperty(i);
					Emi objEmi = new Emi(j);
					resultVector.add(objEmi);
				}
				return resultVector;
			}
		} catch (Exception e) {
			if (this.eventHandler != null)
				this.eventHandler.FensaLioFinishedWithException(e);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Header-less form of getSampleCollectionByList.
	 */
	public VectorreSampleCollectionBy getSampleCollectionByList(String lastModifiedDate, String token) {
		return this.getSampleCollectionByList(lastModifiedDate, token, null);
	}

	/**
	 * Syncs SampleCollectionBy entries changed since lastModifiedDate via
	 * syncSampleCollectionByListForManager; empty list for none, null after a fault or exception.
	 */
	public VectorreSampleCollectionBy getSampleCollectionByList(String lastModifiedDate, String token, List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = false;
		SoapObject request = new SoapObject("http://webService.service.example/", "syncSampleCollectionByListForManager");
		request.addProperty("lastModifiedDate", lastModifiedDate);
		request.addProperty("token", token);
		envelope.setOutputSoapObject(request);
		HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);
		try {
			if (headers != null)
				transport.call("\"http://webService.service.example/REManagerWebService/syncSampleCollectionByListForManagerRequest" + "\"", envelope, headers);
			else
				transport.call("\"http://webService.service.example/REManagerWebService/syncSampleCollectionByListForManagerRequest" + "\"", envelope);
			if (envelope.bodyIn instanceof SoapFault) {
				Exception ex = new Exception(((SoapFault) envelope.bodyIn).faultstring);
				if (this.eventHandler != null)
					this.eventHandler.FensaLioFinishedWithException(ex);
			} else {
				SoapObject result = (SoapObject) envelope.bodyIn;
				VectorreSampleCollectionBy resultVector = new VectorreSampleCollectionBy();
				for (int i = 0; i < result.getPropertyCount(); i++) {
					SoapObject j = (SoapObject) result.getProperty(i);
					SampleCollectionBy objSampleCollectionBy = new SampleCollectionBy(j);
					resultVector.add(objSampleCollectionBy);
				}
				// The list is logged only after mapping succeeds, so a failure inside the loop
				// leaves no line here, only the stack trace from the catch.
				Log.i("REMANAGERCELLAPP"," sample collection by in webservice " + resultVector);
				return resultVector;
			}
		} catch (Exception e) {
			if (this.eventHandler != null)
				this.eventHandler.FensaLioFinishedWithException(e);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Header-less form of getSamplePickupByList. Its full overload is declared after the short
	 * form of getLeadSourceList, which has no effect on how Java resolves the overloads.
	 */
	public VectorreSamplePickupBy getSamplePickupByList(String lastModifiedDate, String token) {
		return this.getSamplePickupByList(lastModifiedDate, token, null);
	}

	/**
	 * Header-less form of getLeadSourceList.
	 */
	public VectorreLeadSource getLeadSourceList(String lastModifiedDate, String token) {
		return this.getLeadSourceList(lastModifiedDate, token, null);
	}

	/**
	 * Syncs SamplePickupBy entries changed since lastModifiedDate via
	 * syncSamplePickupByListForManager, logging the finished list before returning it.
	 */
	public VectorreSamplePickupBy getSamplePickupByList(String lastModifiedDate, String token, List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = false;
		SoapObject request = new SoapObject("http://webService.service.example/", "syncSamplePickupByListForManager");
		request.addProperty("lastModifiedDate", lastModifiedDate);
		request.addProperty("token", token);
		envelope.setOutputSoapObject(request);
		HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);
		try {
			if (headers != null)
				transport.call("\"http://webService.service.example/REManagerWebService/syncSamplePickupByListForManagerRequest" + "\"", envelope, headers);
			else
				transport.call("\"http://webService.service.example/REManagerWebService/syncSamplePickupByListForManagerRequest" + "\"", envelope);
			if (envelope.bodyIn instanceof SoapFault) {
				Exception ex = new Exception(((SoapFault) envelope.bodyIn).faultstring);
				if (this.eventHandler != null)
					this.eventHandler.FensaLioFinishedWithException(ex);
			} else {
				SoapObject result = (SoapObject) envelope.bodyIn;
				VectorreSamplePickupBy resultVector = new VectorreSamplePickupBy();
				for (int i = 0; i < result.getPropertyCount(); i++) {
					SoapObject j = (SoapObject) result.getProperty(i);
					SamplePickupBy objSamplePickupBy = new SamplePickupBy(j);
					resultVector.add(objSamplePickupBy);
				}
				Log.i("REMANAGERCELLAPP"," sample pickup by in webservice " + resultVector);
				return resultVector;
			}
		} catch (Exception e) {
			if (this.eventHandler != null)
				this.eventHandler.FensaLioFinishedWithException(e);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Syncs lead sources through syncLeadSourceList, one LeadSource per element. The operation
	 * name carries no ForManager suffix, unlike most of its neighbours.
	 */
	public VectorreLeadSource getLeadSourceList(String lastModifiedDate, String token, List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = false;
		SoapObject request = new SoapObject("http://webService.service.example/", "syncLeadSourceList");
		request.addProperty("lastModifiedDate", lastModifiedDate);
		request.addProperty("token", token);
		envelope.setOutputSoapObject(request);
		HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);
		try {
			if (headers != null)
				transport.call("\"http://webService.service.example/REManagerWebService/syncLeadSourceListRequest" + "\"", envelope, headers);
			else
				transport.call("\"http://webService.service.example/REManagerWebService/syncLeadSourceListRequest" + "\"", envelope);
			if (envelope.bodyIn instanceof SoapFault) {
				Exception ex = new Exception(((SoapFault) envelope.bodyIn).faultstring);
				if (this.eventHandler != null)
					this.eventHandler.FensaLioFinishedWithException(ex);
			} else {
				SoapObject result = (SoapObject) envelope.bodyIn;
				VectorreLeadSource resultVector = new VectorreLeadSource();
				for (int i = 0; i < result.getPropertyCount(); i++) {
					SoapObject j = (SoapObject) result.getProperty(i);
					LeadSource objLeadSource = new LeadSource(j);
					resultVector.add(objLeadSource);
				}
				return resultVector;
			}
		} catch (Exception e) {
			if (this.eventHandler != null)
				this.eventHandler.FensaLioFinishedWithException(e);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Header-less form of getStorageList.
	 */
	public VectorreStorage getStorageList(String lastModifiedDate, String token) {
		return this.getStorageList(lastModifiedDate, token, null);
	}

	/**
	 * Syncs Storage records changed since lastModifiedDate through syncStorageListForManager, with
	 * the SOAPAction on the REWebService path; empty list for none, null after a fault or
	 * exception.
	 */
	public VectorreStorage getStorageList(String lastModifiedDate, String token, List<HeaderProperty> headers) {
		Log.i("REMANAGERCELLAPP","Inside getStorageList");
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = false;
		SoapObject request = new SoapObject("http://webService.service.example/", "syncStorageListForManager");
		request.addProperty("lastModifiedDate", lastModifiedDate);
		request.addProperty("token", token);
		envelope.setOutputSoapObject(request);
		HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);
		try {
			if (headers != null) {
				transport.call("\"http://webService.service.example/REWebService/syncStorageListForManagerRequest" + "\"", envelope, headers);
			} else {
				Log.i("REMANAGERCELLAPP",	"Inside getStorageList else");
				transport.call("\"http://webService.service.example/REWebService/syncStorageListForManagerRequest" + "\"", envelope);
			}
			if (envelope.bodyIn instanceof SoapFault) {
				Exception ex = new Exception(((SoapFault) envelope.bodyIn).faultstring);
				if (this.eventHandler != null)
					this.eventHandler.FensaLioFinishedWithException(ex);
			} else {
				SoapObject result = (SoapObject) envelope.bodyIn;
				Log.i("REMANAGERCELLAPP","result=" + result);
				VectorreStorage resultVector = new VectorreStorage();
				for (int i = 0; i < result.getPropertyCount(); i++) {
					SoapObject j = (SoapObject) result.getProperty(i);
					Storage objStorage = new Storage(j);
					resultVector.add(objStorage);
				}
				return resultVector;
			}
		} catch (Exception e) {
			if (this.eventHandler != null)
				this.eventHandler.FensaLioFinishedWithException(e);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Appointments of one RE for a period, sent with no extra HTTP headers.
	 */
	public VectorreManagerAppointment getApptList(int reId, int period, String token) {
		return this.getApptList(reId, period, token, null);
	}

    /**
     * Fetches the manager's appointment list for reId and period. Returns an empty vector when the
     * service sends no entries, and null after a fault or any exception. Callers can tell those
     * apart only through eventHandler. Pass null for headers to call without extra HTTP headers.
     */
    public VectorreManagerAppointment getApptList (int reId, int period, String token, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet =false;

        // The request and the SOAPAction use yet another namespace, shared by the methods through
        // getCompletedApptList.
        SoapObject request = new SoapObject("http://webService.soap.example/", "getApptListForManager");
        request.addProperty("reId",reId);
        // period is sent as a plain integer; its units and allowed values are defined by the
        // service and are not checked here.
        request.addProperty("period",period);
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        try
        {

            if(headers != null){
                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/getApptListForManagerRequest\"", envelope, headers);
            }
            else{
                androidHttpTransport.call("\"http://webService.soap.example/REManagerWebService/getApptListForManagerRequest\"", envelope);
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
                    // Each property is cast to SoapObject inside the constructor call. A primitive
                    // element throws ClassCastException and the whole call returns null.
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
     * Header-less form of getFollowupList.
     */
    public VectorreManagerAppointment getFollowupList (int reId, String token){
        return getFollowupList(reId,  token, null);
    }

    /**
     * Fetches follow-up appointments for reId via getFollowupListForManager. It shares
     * ReManagerAppointment and its vector type with getApptList, so both results can feed the same
     * consumers.
     */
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
                // The vector is returned only when all elements mapped; an exception in the loop
                // reaches the catch and yields null.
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
     * Header-less form of getCollectioAmtShortfallList.
     */
    public VectorCollectionAmountShortFall getCollectioAmtShortfallList (int userId, String token){
        return getCollectioAmtShortfallList(userId,   token, null);
    }

    /**
     * Lists CollectionAmountShortFall entries for userId from getCollectionAmountShortFallList.
     * Empty list for none, null after a fault or exception.
     */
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
            // Logs bodyIn before the fault test. If bodyIn were null, toString would throw
            // NullPointerException here, and the catch would report it before the method returned
            // null.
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
     * Header-less form of sefNotCompletedList.
     */
    public VectorSampleReceivedSEFNotCompleted    sefNotCompletedList(int userId, String token){
        return sefNotCompletedList(userId,  token, null);
    }

    /**
     * Lists SampleReceivedSEFNotCompleted entries for userId from
     * sefNotCompletedSampleReceivedList, in response order; empty for none, null after a fault or
     * exception.
     */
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
            // Same pre-check logging as in the shortfall list: a null bodyIn throws here, before
            // the fault test, and ends in the catch.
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

    /**
     * Header-less form; userId is a String in this pair, unlike the int ids used in most other
     * methods.
     */
    public VectorDoctorHospitalPayoutDataMismatch    getMismatchDoctorHospitalList (String userId, String token){
        return getMismatchDoctorHospitalList(userId, token, null);
    }

    /**
     * Lists DoctorHospitalPayoutDataMismatch entries for userId. The same type is returned one at
     * a time by getMismatchDoctorHospitalDetails.
     */
    public VectorDoctorHospitalPayoutDataMismatch    getMismatchDoctorHospitalList (String userId, String token, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet =false;

        SoapObject request = new SoapObject("http://webService.soap.example/", "getMismatchDoctorHospitalList");
        // A String userId is serialised as element text, whereas the int ids elsewhere are added
        // as integers.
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
     * Header-less form of enrollmentList.
     */
    public VectorreManagerAppointment    enrollmentList (int reId, String token){
        return enrollmentList(reId,  token, null);
    }

    /**
     * Fetches the enrollment list for reId via enrollmentListForManager. Rows are mapped to
     * ReManagerAppointment, the same type the appointment lists use.
     */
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
     * Header-less form of searchProspect.
     */
    public VectorreManagerAppointment    searchProspect    (int leadId, String name, String phoneNumber, int userId, String token){
        return searchProspect(leadId, name, phoneNumber, userId,token, null);
    }

    /**
     * Searches prospects through searchProspectForManager, sending leadId, name, phoneNumber and
     * userId together. How the service combines or ignores these criteria is decided on its side;
     * matches come back as ReManagerAppointment rows, empty when none match.
     */
    public VectorreManagerAppointment    searchProspect    (int leadId,String name, String phoneNumber, int userId, String token, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet =false;

        SoapObject request = new SoapObject("http://webService.soap.example/", "searchProspectForManager");
        request.addProperty("leadId",leadId);
        // name and phoneNumber reach addProperty exactly as given; no trimming or validation
        // happens here.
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

    /**
     * Header-less form of getMismatchDoctorHospitalDetails.
     */
    public DoctorHospitalPayoutDataMismatch getMismatchDoctorHospitalDetails(String enrolmentId,String token){
        return getMismatchDoctorHospitalDetails(enrolmentId, token, null);
    }

    /**
     * Loads one DoctorHospitalPayoutDataMismatch for enrolmentId from
     * getDoctorHospitalPayoutDataMismatchForManager. Returns null after a fault, an exception or
     * an empty body.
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

                Log.v("REMANAGERCELLAPP",result.getPropertyCount()+" properties received");
                // Only the first property is used, so any further records the service sends are
                // dropped.
                if(result.getPropertyCount()>0){
                    SoapObject s_j=(SoapObject)result.getProperty(0);

                    DoctorHospitalPayoutDataMismatch j =new DoctorHospitalPayoutDataMismatch(s_j);

                    // customerName is read from the freshly built object only for this log line.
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
     * Header-less form of getApptDetail.
     */
    public ReAppointmentDetail getApptDetail(int apptId, String token){
        return getApptDetail(apptId, token, null);
    }

    /**
     * Loads the ReAppointmentDetail for apptId through getApptDetailForManager, following the same
     * single-result rules as getMismatchDoctorHospitalDetails.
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
     * Header-less form of getCompletedApptList.
     */
    public VectorreManagerAppointment getCompletedApptList (int userId, int period, String token){
        return getCompletedApptList( userId,   period, token, null);
    }

    /**
     * Lists completed appointments for userId within period via getCompletedApptListForManager;
     * the id sent here is userId, where getApptList sends reId.
     */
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

	/**
	 * Header-less form. context is forwarded as the last argument, after the null headers,
	 * matching the full overload's parameter order.
	 */
	public ReEnrollment getEnrollmentDataForManager(int apptId, String token,Context context)
	{
		return getEnrollmentDataForManager(apptId, token,null, context);
	}

	/**
	* 
	* @param apptId
	* @param token
    * @return Default: null
	*/
    public ReEnrollment getEnrollmentDataForManager(int apptId, String token, List< HeaderProperty > headers, Context context)
    {
        // Local constants name the operation and namespace; this NAMESPACE shadows the instance
        // field of the same name within the method.
        final String METHOD_NAME = "getEnrollmentByApptIdForManager";
        final String NAMESPACE = "http://webService.service.example/";

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
		envelope.dotNet=false;

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

        request.addProperty("apptId",  apptId);
		request.addProperty("token", token);
		Log.v("REMANAGERCELLAPP", "apptId="+apptId);


        envelope.setOutputSoapObject(request);        

        HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);        

        try
        {
			// The transport call does not use context; it is needed only if a readable reply
			// arrives.
			if(headers!=null)
				androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/getEnrollmentByApptIdForManagerRequest\"", envelope,headers);
			else
            	androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/getEnrollmentByApptIdForManagerRequest\"", envelope);
    
						Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){				
				SoapFault fault =(SoapFault) retObj;
				Exception ex= new Exception(fault.faultstring); if (eventHandler != null) eventHandler.FensaLioFinishedWithException(ex); 
			}else {				
				SoapObject result=(SoapObject)retObj;
				// A non-empty body yields a ReEnrollment built from property 0 together with the
				// caller's Context. An empty body returns null without notifying eventHandler.
				if (result.getPropertyCount() > 0){
					Object obj = result.getProperty(0);
					return new ReEnrollment((SoapObject)obj,context);
				}    
			} 
			
		}
        catch (Exception e)
        {
			Log.v("REMANAGERCELLAPP", e.toString());
            if (eventHandler != null) eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
 
        return null;
    }



	/**
	 * Header-less form of getActivitiyList.
	 */
	public VectorreManagerAppointment getActivitiyList(int userId, int period, String token)
	{
		return getActivitiyList(userId, period, token, null);
	}

	/**
	* 
	* @param userId
	* @param period
	* @param token
    * @return Default: null
	*/
    public VectorreManagerAppointment getActivitiyList(int userId, int period, String token, List< HeaderProperty > headers)
    {
        // Activity list for userId and period from getActivityListForManager, returned as
        // ReManagerAppointment rows.
        final String METHOD_NAME = "getActivityListForManager";
        final String NAMESPACE = "http://webService.service.example/";

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
		envelope.dotNet=false;

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

        request.addProperty("userId",  userId);
		request.addProperty("period",  period);
		request.addProperty("token", token);


        envelope.setOutputSoapObject(request);        

        HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);        

        try
        {
			if(headers!=null)
				androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/getActivityListForManagerRequest\"", envelope,headers);
			else
            	androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/getActivityListForManagerRequest\"", envelope);
    
						Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){				
				SoapFault fault =(SoapFault) retObj;
				Exception ex= new Exception(fault.faultstring); if (eventHandler != null) eventHandler.FensaLioFinishedWithException(ex); 
			}else {				
				SoapObject result=(SoapObject)retObj;
				VectorreManagerAppointment resultVector=new VectorreManagerAppointment();
				 // One ReManagerAppointment per property; an empty body returns an empty vector,
				 // and a failing element makes the method return null.
				 for (int i = 0; i < result.getPropertyCount(); i++)
                {
					
                    Object obj = result.getProperty(i);
					resultVector.add(new ReManagerAppointment((SoapObject)obj));
                }
				return resultVector;    
			} 
			
		}
        catch (Exception e)
        {
            if (eventHandler != null) eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
 
        return null;
    }

	/**
	 * Header-less form of getCalendarList.
	 */
	public VectorreCalendar getCalendarList(int reId, String date, String token)
	{
		return getCalendarList(reId, date, token,null);
	}

	/**
	* 
	* @param reId
	* @param date
	* @param token
    * @return Default: null
	*/
    public VectorreCalendar getCalendarList(int reId, String date, String token, List< HeaderProperty > headers)
    {
        // Calendar entries for reId on date from getCalendarListForManager. date is sent as the
        // caller's string, with no parsing or format check here.
        final String METHOD_NAME = "getCalendarListForManager";
        final String NAMESPACE = "http://webService.service.example/";

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
		envelope.dotNet=false;

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

        request.addProperty("reId",  reId);
		request.addProperty("date", date);
		request.addProperty("token", token);


        envelope.setOutputSoapObject(request);        

        HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);        

        try
        {
			if(headers!=null)
				androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/getCalendarListForManagerRequest\"", envelope,headers);
			else
            	androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/getCalendarListForManagerRequest\"", envelope);
    
						Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){				
				SoapFault fault =(SoapFault) retObj;
				Exception ex= new Exception(fault.faultstring); if (eventHandler != null) eventHandler.FensaLioFinishedWithException(ex); 
			}else {				
				SoapObject result=(SoapObject)retObj;
				VectorreCalendar resultVector=new VectorreCalendar();
				 for (int i = 0; i < result.getPropertyCount(); i++)
                {
					
                    Object obj = result.getProperty(i);
					// Each element becomes a ReCalendar; a non-SoapObject element aborts the call
					// and yields null.
					resultVector.add(new ReCalendar((SoapObject)obj));
                }
				return resultVector;    
			} 
			
		}
        catch (Exception e)
        {
            if (eventHandler != null) eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
 
        return null;
    }



	/**
	 * Header-less form of reAssignedAppointment.
	 */
	public String reAssignedAppointment(int reId, int apptId, int userId, String name,String token)
	{
		return reAssignedAppointment(reId, apptId, userId, name,token,null);
	}

	/**
	* 
	* @param reId
	* @param apptId
	* @param userId
	* @param name
	* @param token
    * @return Default: NULL
	*/
    public String reAssignedAppointment(int reId, int apptId, int userId, String name,String token, List< HeaderProperty > headers)
    {
        // Reassigns appointment apptId to reId through the reAssignedAppointment operation.
        // Returns the first property as text, or null on a fault, an exception, an empty body or a
        // value of another type.
        final String METHOD_NAME = "reAssignedAppointment";
        final String NAMESPACE = "http://webService.service.example/";

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
		envelope.dotNet=false;

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

        // Wire names differ from the Java parameters here. apptId goes out as appointmentId and
        // name as username.
        request.addProperty("reId",  reId);
		request.addProperty("appointmentId",  apptId);
		request.addProperty("userId",  userId);
		request.addProperty("username", name);
		request.addProperty("token", token);


        envelope.setOutputSoapObject(request);        

        HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);        

        try
        {
			if(headers!=null)
				androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/reAssignedAppointmentRequest\"", envelope,headers);
			else
            	androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/reAssignedAppointmentRequest\"", envelope);
    
						Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){				
				SoapFault fault =(SoapFault) retObj;
				Exception ex= new Exception(fault.faultstring); if (eventHandler != null) eventHandler.FensaLioFinishedWithException(ex); 
			}else {				
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0){
					Object obj = result.getProperty(0);
					if (obj!= null)
					{
						// A primitive reply is returned as its text and a decoded Number via
						// toString, so a reply of 5 and one of "5" both come back as "5".
						if (obj.getClass().equals(SoapPrimitive.class)){						
							SoapPrimitive j =(SoapPrimitive) result.getProperty(0);
							String resultVariable = j.toString();
							return resultVariable;}
                    else if (obj instanceof Number){
						String response = obj.toString();
						return response;}
					}
				}    
			} 
			
		}
        catch (Exception e)
        {
            // Exceptions here, including a failed cast of the body, are reported and the method
            // returns null.
            if (eventHandler != null) eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
 
        return null;
    }



	/**
	 * Returns the integer from the reply: 1 updated, 2 date not valid, 0 not updated. A fault,
	 * exception, empty reply or unparseable value gives -1.
	 */
	public int updateApptStatus(int apptId, int statusId, String rescheduledDate, String rescheduledBy, String followupDate, String revisitDate, String freebie, String droppedReason, String notes, int userId, String token)
	{
		return updateApptStatus(apptId, statusId, rescheduledDate, rescheduledBy, followupDate, revisitDate, freebie, droppedReason, notes, userId, token, null);
	}

	/**
	* 
	* @param apptId
	* @param statusId
	* @param rescheduledDate
	* @param rescheduledBy
	* @param followupDate
	* @param revisitDate
	* @param freebie
	* @param droppedReason
	* @param notes
	* @param userId
	* @param token
    * @return Default: -1
	*/
    public int updateApptStatus(int apptId, int statusId, String rescheduledDate, String rescheduledBy, String followupDate, String revisitDate, String freebie, String droppedReason, String notes, int userId, String token, List< HeaderProperty > headers)
    {
        // updateApptStatusForManager receives all eleven values in one request. The date and text
        // fields are sent as the caller's strings, so fields a status does not use are still sent
        // with whatever the caller passes.
        final String METHOD_NAME = "updateApptStatusForManager";
        final String NAMESPACE = "http://webService.service.example/";

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
		envelope.dotNet=false;

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("apptId",  apptId);
		request.addProperty("statusId",  statusId);
		request.addProperty("rescheduledDate",  rescheduledDate);
		request.addProperty("rescheduledBy",  rescheduledBy);
		request.addProperty("followupDate",  followupDate);
		request.addProperty("revisitDate",  revisitDate);
		request.addProperty("freebie",  freebie);
		request.addProperty("droppedReason",  droppedReason);
		request.addProperty("notes",  notes);
		request.addProperty("userId",  userId);
		request.addProperty("token", token);


        envelope.setOutputSoapObject(request);        

        HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);        

        try
        {
			if(headers!=null)
				androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/updateApptStatusForManagerRequest\"", envelope,headers);
			else
            	androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/updateApptStatusForManagerRequest\"", envelope);
    
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){				
				SoapFault fault =(SoapFault) retObj;
				Exception ex= new Exception(fault.faultstring); if (eventHandler != null) eventHandler.FensaLioFinishedWithException(ex); 
			}else {				
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0){
					Object obj = result.getProperty(0);
					if (obj!= null)
					{
						// The reply text is parsed as an int, so "2" gives 2; a non-numeric reply
						// ends in the catch and the method returns -1.
						if (obj.getClass().equals(SoapPrimitive.class)){						
							SoapPrimitive j =(SoapPrimitive) result.getProperty(0);
							int resultVariable = Integer.parseInt(j.toString());
							return resultVariable;}
                    	else if (obj instanceof Number){
							// A decoded Integer is returned directly; any other Number subtype
							// fails the cast and yields -1 through the catch.
							Integer  response =(Integer) obj;
							return response;}
					}
				}    
			} 
			
		}
        catch (Exception e)
        {
            if (eventHandler != null) eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
 
        return -1;
    }



	/**
	 * Header-less form of generateDiscount.
	 */
	public String generateDiscount(int reId, int userId, long discountValue, String discountReason, int typeOfDiscount, String token)
	{
		return generateDiscount(reId, userId, discountValue, discountReason, typeOfDiscount, token,null);
	}

	/**
	* 
	* @param reId
	* @param userId
	* @param discountValue
	* @param discountReason
	* @param typeOfDiscount
	* @param token
    * @return Default: NULL
	*/
    public String generateDiscount(int reId, int userId, long discountValue, String discountReason, int typeOfDiscount, String token, List< HeaderProperty > headers)
    {
        // Returns the service's first property as text without interpreting it, or null on a
        // fault, an exception, an empty body or an unhandled type.
        final String METHOD_NAME = "generateDiscount";
        final String NAMESPACE = "http://webService.service.example/";

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
		envelope.dotNet=false;

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

        request.addProperty("reId",  reId);
		request.addProperty("userId",  userId);
		// discountValue is a long and is added as such, so ksoap2 serialises it as a long value
		// rather than an int.
		request.addProperty("discountValue",  discountValue);
		request.addProperty("discountReason",  discountReason);
		request.addProperty("typeOfDiscount",  typeOfDiscount);
		request.addProperty("token", token);


        envelope.setOutputSoapObject(request);        

        HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);        

        try
        {
			if(headers!=null)
				androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/generateDiscountRequest\"", envelope,headers);
			else
            	androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/generateDiscountRequest\"", envelope);
    
						Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){				
				SoapFault fault =(SoapFault) retObj;
				Exception ex= new Exception(fault.faultstring); if (eventHandler != null) eventHandler.FensaLioFinishedWithException(ex); 
			}else {				
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0){
					Object obj = result.getProperty(0);
					if (obj!= null)
					{
						if (obj.getClass().equals(SoapPrimitive.class)){						
							SoapPrimitive j =(SoapPrimitive) result.getProperty(0);
							String resultVariable = j.toString();
							return resultVariable;}
                    else if (obj instanceof Number){
						String response = obj.toString();
						return response;}
					}
				}    
			} 
			
		}
        catch (Exception e)
        {
            if (eventHandler != null) eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
 
        return null;
    }

	/**
	 * Header-less form of getDynamicDiscountList.
	 */
	public VectorreManagerDynamicDiscount getDynamicDiscountList(int userId, String roleId, int period, String token)
	{
		return getDynamicDiscountList(userId, roleId, period, token, null);
	}

	/**
	* 
	* @param userId
	* @param roleId
	* @param period
	* @param token
    * @return Default: null
	*/
    public VectorreManagerDynamicDiscount getDynamicDiscountList(int userId, String roleId, int period, String token, List< HeaderProperty > headers)
    {
        // Dynamic discounts for userId, roleId and period from getDynamicDiscountListForManager;
        // roleId is a String in this call.
        final String METHOD_NAME = "getDynamicDiscountListForManager";
        final String NAMESPACE = "http://webService.service.example/";

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
		envelope.dotNet=false;

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

        request.addProperty("userId",  userId);
		request.addProperty("roleId",  roleId);
		request.addProperty("period",  period);
		request.addProperty("token", token);


        envelope.setOutputSoapObject(request);        

        HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);        

        try
        {
			if(headers!=null)
				androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/getDynamicDiscountListForManagerRequest\"", envelope,headers);
			else
            	androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/getDynamicDiscountListForManagerRequest\"", envelope);
    
						Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){				
				SoapFault fault =(SoapFault) retObj;
				Exception ex= new Exception(fault.faultstring); if (eventHandler != null) eventHandler.FensaLioFinishedWithException(ex); 
			}else {				
				SoapObject result=(SoapObject)retObj;
				VectorreManagerDynamicDiscount resultVector=new VectorreManagerDynamicDiscount();
				 for (int i = 0; i < result.getPropertyCount(); i++)
                {
					
                    Object obj = result.getProperty(i);
					// Each element becomes a ManagerDynamicDiscount. An empty body gives an empty
					// vector; a fault or exception gives null.
					resultVector.add(new ManagerDynamicDiscount((SoapObject)obj));
                }
				return resultVector;    
			} 
			
		}
        catch (Exception e)
        {
            if (eventHandler != null) eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
 
        return null;
    }

	/**
	 * Header-less form of sendSMSToRE.
	 */
	public int sendSMSToRE(int userId, String reMobileNo, String discountCode, String token)
	{
		return sendSMSToRE(userId, reMobileNo, discountCode, token, null);
	}

	/**
	* 
	* @param userId
	* @param reMobileNo
	* @param discountCode
	* @param token
    * @return Default: -1
	*/
    public int sendSMSToRE(int userId, String reMobileNo, String discountCode, String token, List< HeaderProperty > headers)
    {
        // The operation called is sendDiscountcodeViaSmsToRe, not a name matching the method.
        // Returns its integer reply, or -1 on a fault, an exception, an empty body or an unhandled
        // type.
        final String METHOD_NAME = "sendDiscountcodeViaSmsToRe";
        final String NAMESPACE = "http://webService.service.example/";

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
		envelope.dotNet=false;

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("userId",  userId);
        request.addProperty("reMobileNo",  reMobileNo);
		request.addProperty("discountCode",  discountCode);
		request.addProperty("token", token);


        envelope.setOutputSoapObject(request);        

        HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);        

        try
        {
			if(headers!=null)
				androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/sendDiscountcodeViaSmsToReRequest\"", envelope,headers);
			else
            	androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/sendDiscountcodeViaSmsToReRequest\"", envelope);
    
						Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){				
				SoapFault fault =(SoapFault) retObj;
				Exception ex= new Exception(fault.faultstring); if (eventHandler != null) eventHandler.FensaLioFinishedWithException(ex); 
			}else {				
				SoapObject result=(SoapObject)retObj;
				Log.v("REMANAGERCELLAPP","result:"+result);
				if (result.getPropertyCount() > 0){
					Object obj = result.getProperty(0);
					if (obj!= null)
					{
						
						if (obj.getClass().equals(SoapPrimitive.class)){						
							SoapPrimitive j =(SoapPrimitive) result.getProperty(0);
							// Text such as "1" parses to 1; a non-numeric reply throws, is logged
							// and reported in the catch, and -1 comes back.
							int resultVariable = Integer.parseInt(j.toString());
							return resultVariable;}
                    	else if (obj instanceof Number){
							Log.v("REMANAGERCELLAPP","inside obj != null and it is number:");
							Integer  response =(Integer) obj;
							Log.v("REMANAGERCELLAPP","resultVariable:"+response);
							return response;}
					}
				}    
			} 
			
		}
        catch (Exception e)
        {
			Log.v("REMANAGERCELLAPP", e.toString());
            if (eventHandler != null) eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
 
        return -1;
    }


	/**
	 * Header-less form of getUnverifiedVendorList.
	 */
	public VectorreManagerUnverifiedVendor getUnverifiedVendorList(int clinicId, String token)
	{
		return getUnverifiedVendorList(clinicId, token, null);
	}

	/**
	* 
	* @param clinicId
	* @param token
    * @return Default: null
	*/
    public VectorreManagerUnverifiedVendor getUnverifiedVendorList(int clinicId, String token, List< HeaderProperty > headers)
    {
        // Unverified vendors for clinicId from getUnverifiedVendors, one ReManagerUnverifiedVendor
        // per element; empty for none, null after a fault or exception.
        final String METHOD_NAME = "getUnverifiedVendors";
        final String NAMESPACE = "http://webService.service.example/";

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
		envelope.dotNet=false;

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

        request.addProperty("clinicId",  clinicId);
		request.addProperty("token", token);


        envelope.setOutputSoapObject(request);        

        HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);        

        try
        {
			if(headers!=null)
				androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/getUnverifiedVendorsRequest\"", envelope,headers);
			else
            	androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/getUnverifiedVendorsRequest\"", envelope);
    
						Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){				
				SoapFault fault =(SoapFault) retObj;
				Exception ex= new Exception(fault.faultstring); if (eventHandler != null) eventHandler.FensaLioFinishedWithException(ex); 
			}else {				
				SoapObject result=(SoapObject)retObj;
				VectorreManagerUnverifiedVendor resultVector=new VectorreManagerUnverifiedVendor();
				 for (int i = 0; i < result.getPropertyCount(); i++)
                {
					
                    Object obj = result.getProperty(i);
					resultVector.add(new ReManagerUnverifiedVendor((SoapObject)obj));
                }
				return resultVector;    
			} 
			
		}
        catch (Exception e)
        {
            if (eventHandler != null) eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
 
        return null;
    }


	/**
	 * Header-less form of getverifyVendor; the boxed arguments are forwarded as given.
	 */
	public int getverifyVendor(int userId, Long orderId, Integer hospitalVendorId, Integer doctorVendorId, String token)
	{
		return getverifyVendor(userId, orderId, hospitalVendorId, doctorVendorId, token, null);
	}

	/**
	* 
	* @param userId
	* @param orderId
	* @param hospitalVendorId
	* @param doctorVendorId
	* @param token
    * @return Default: -2
	*/
    public int getverifyVendor(int userId, Long orderId, Integer hospitalVendorId, Integer doctorVendorId, String token, List< HeaderProperty > headers)
    {
        // The operation called is updateVerifiedVendor. orderId, hospitalVendorId and
        // doctorVendorId are boxed types, so callers can pass null for any of them; the values
        // reach addProperty unchanged.
        final String METHOD_NAME = "updateVerifiedVendor";
        final String NAMESPACE = "http://webService.service.example/";

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
		envelope.dotNet=false;

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

        request.addProperty("userId",  userId);
		request.addProperty("orderId",  orderId);
        request.addProperty("hospitalVendorId",  hospitalVendorId);
		request.addProperty("doctorVendorId",  doctorVendorId);
		request.addProperty("token", token);


        envelope.setOutputSoapObject(request);        

        HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);        

        try
        {
			if(headers!=null)
				androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/updateVerifiedVendorRequest\"", envelope,headers);
			else
            	androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/updateVerifiedVendorRequest\"", envelope);
    
						Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){				
				SoapFault fault =(SoapFault) retObj;
				Exception ex= new Exception(fault.faultstring); if (eventHandler != null) eventHandler.FensaLioFinishedWithException(ex); 
			}else {				
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0){
					Object obj = result.getProperty(0);
					if (obj!= null)
					{
						if (obj.getClass().equals(SoapPrimitive.class)){						
							SoapPrimitive j =(SoapPrimitive) result.getProperty(0);
							// A reply such as "1" gives 1; a non-numeric reply throws
							// NumberFormatException and ends at -2 through the catch.
							int resultVariable = Integer.parseInt(j.toString());
							return resultVariable;}
                    	else if (obj instanceof Number){
						Integer  response =(Integer) obj;
						return response;}
					}
				}    
			} 
			
		}
        catch (Exception e)
        {
            if (eventHandler != null) eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
 
        // -2 is this method's fallback, the same value changePassword uses, so a genuine reply of
        // -2 is indistinguishable from failure.
        return -2;
    }

	public VectorreCalendar getCalendarListForManager(int reId, String date, String token)
	{
		return getCalendarList(reId, date, token, null);
	}

    /**
     * Fetches the manager's own calendar for userId on date via getManagerCalendarList. Returns an
     * empty vector when no entries come back and null after a fault or exception.
     */
    public  VectorreCalendar getCalendarListForManager(
             int userId
            ,String date
            ,String token
            ,List<HeaderProperty> headerList
    )  {
        // The same three envelope settings are repeated in every operation.
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes=true;
        envelope.dotNet = false;

        // The methods from here through correctDoctorHospitalCombination share this request
        // namespace and the matching SOAPAction prefix.
        SoapObject request = new SoapObject("http://webService.portal.vendor.example/", "getManagerCalendarList");
        request.addProperty("userId", userId);
        request.addProperty("date", date);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);

        HttpTransportSE httpTransport = new HttpTransportSE(url,timeOut);

        try
        {
            if(headerList != null) {
                httpTransport.call("\"http://webService.portal.vendor.example/REManagerWebService/getManagerCalendarListRequest\"",envelope, headerList);
            } else {
                httpTransport.call("\"http://webService.portal.vendor.example/REManagerWebService/getManagerCalendarListRequest\"", envelope);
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
                 VectorreCalendar resultVector = new  VectorreCalendar();
                // The size check only skips the loop; an empty body still returns the empty vector
                // created above.
                if (result.getPropertyCount() > 0)
                {
                    for (int i = 0; i < result.getPropertyCount(); i++)
                    {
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
        return null;
    }

    /**
     * Header-less form of blockCalender.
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
     * Blocks the calendar for userId between startDate and stopDate, with a reason and notes,
     * through blockCalender. Returns the service's integer, or -1 on a fault, an exception, an
     * empty body or an unhandled type.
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
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes=true;
        envelope.dotNet = false;

        SoapObject request = new SoapObject("http://webService.portal.vendor.example/", "blockCalender");
        request.addProperty("userId", userId);
        // startDate and stopDate are sent as the caller's strings; no ordering check is made, so a
        // stop date before the start date reaches the server as given.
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
                int j = -1;
                if (result.getPropertyCount() > 0)
                {
                    Object obj = result.getProperty(0);
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j2 =(SoapPrimitive) obj;
                        // Text such as "0" parses to 0; text that fails to parse throws
                        // NumberFormatException, the catch reports it, and -1 comes back.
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
     * Header-less form of deleteBlock.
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
     * Removes the block identified by reId and appointmentId via deleteBlock. Integer reply, or -1
     * on the same failure paths as blockCalender.
     */
    public  int deleteBlock(
             int reId
            ,int appointmentId
            ,String token
            ,List<HeaderProperty> headerList
    )  {
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(SoapEnvelope.VER11);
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
     * Header-less form of updateBlock.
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
     * Changes the reason on the block identified by reId and appointmentId via updateBlock;
     * integer reply or -1.
     */
    public  int updateBlock(
             int reId
            ,int appointmentId
            ,String reason
            ,String token
            ,List<HeaderProperty> headerList
    )  {
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(SoapEnvelope.VER11);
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
     * Header-less form of markAsNotComplete.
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
     * Marks appointmentId for reId as not complete, with a reason, via markAsNotComplete; integer
     * reply or -1 on a fault, an exception, an empty body or an unhandled type.
     */
    public  int markAsNotComplete(
             int reId
            ,int appointmentId
            ,String reason
            ,String token
            ,List<HeaderProperty> headerList
    )  {
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(SoapEnvelope.VER11);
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
     * Header-less form of registerMobile.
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
     * Registers regId for userId through registerForManagerPhone. Returns the integer reply or -1;
     * regId is passed through without checks.
     */
    public  int registerMobile(
             String regId
            ,int userId
            ,String token
            ,List<HeaderProperty> headerList
    )  {
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes=true;
        envelope.dotNet = false;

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
                        // Logs the decoded value before returning it; the primitive branch above
                        // returns without logging.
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
     * Header-less form of unregisterMobile.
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

    /**
     * Unregisters regId through unregisterForManagerPhone. No user id is sent, so the request
     * carries only regId and token; integer reply or -1.
     */
    public  int unregisterMobile(
             String regId
            ,String token
            ,List<HeaderProperty> headerList
    )  {
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes=true;
        envelope.dotNet = false;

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
     * Has no header-less overload, so callers pass null for headerList explicitly. Returns a
     * CustomerDetail for crmNo from getCustomerDetailForREManagerTask, or null on a fault, an
     * exception or an empty body.
     */
    public  CustomerDetail getCustomerDetailsForTaskCreation(
             String crmNo
            ,String token
            ,List<HeaderProperty> headerList
    )  {
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(SoapEnvelope.VER11);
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
                // Only property 0 is mapped; an empty body leaves j null and the method returns
                // null without notifying eventHandler.
                if (result.getPropertyCount() > 0)
                {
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
     * No header-less overload exists; pass null for headerList. Creates a task through
     * createTaskFromREManager and returns its integer reply, or -1 on a fault, an exception, an
     * empty body or an unhandled type.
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
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes=true;
        envelope.dotNet = false;

        SoapObject request = new SoapObject("http://webService.portal.vendor.example/", "createTaskFromREManager");
        // Properties are added in a different order from the parameters. ksoap2 writes child
        // elements in addProperty order, so reordering these lines changes the XML the server
        // receives.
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
     * Header-less form of correctDoctorHospitalCombination. The parameter names pupleCardDoctorId
     * and pupleCardHospitalId match the element names that are sent.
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
     * Sends the chosen doctorId and hospitalId together with the pupleCard ids for enrolmentId
     * through correctDoctorHospitalCombination. Returns the integer reply or -1.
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
        SoapSerializationEnvelope envelope  = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes=true;
        envelope.dotNet = false;

        SoapObject request = new SoapObject("http://webService.portal.vendor.example/", "correctDoctorHospitalCombination");
        Log.i("REMANAGERCELLAPP","selectedDoctorId in reWebservice:"+doctorId);
        // userId is written first in the XML even though it is the third parameter.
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
     * because several neighbouring parameters share a type. Swapping name and mobile, or stateId
     * and clinicId, would still compile.
     */
    public  int creteNewLead(
             int reId
            ,int userId
            ,String name
            ,String mobile
            ,String email
            ,int stateId
            ,String city
            ,String pinCode
            ,int clinicId
            ,String edd
            ,String street
            ,String hospitalName
            ,String doctorName
            ,int leadSource
            ,int apptProductId
            ,String apptType
            ,String apptDate
            ,String notes
            ,int isReferralFlag
            ,String crmLeadNo
            ,String token
    )  {
        return creteNewLead(
                 reId
                ,userId
                ,name
                ,mobile
                ,email
                ,stateId
                ,city
                ,pinCode
                ,clinicId
                ,edd
                ,street
                ,hospitalName
                ,doctorName
                ,leadSource
                ,apptProductId
                ,apptType
                ,apptDate
                ,notes
                ,isReferralFlag
                ,crmLeadNo
                ,token
                ,null
        );
    }

    /**
     * Creates a lead and an appointment in one request through LeadAndApptPostDataForManager.
     * Returns the integer reply, or -1 on a fault, an exception, an empty body or an unhandled
     * type.
     */
    public int creteNewLead(int reId,int userId,String name,String mobile,String email,int stateId,String city,String pinCode,int clinicId,String edd,String street,
                            String hospitalName,String doctorName,int leadSource,int apptProductId,String apptType,String apptDate,String notes,int isReferralFlag,
                            String crmLeadNo,String token, List< HeaderProperty > headers){
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;

        // The namespace and operation name must match the service's WSDL. The server sees the
        // property names below, not the Java parameter names: mobile goes out as "phone" and
        // pinCode as "zipCode".
        SoapObject request = new SoapObject("http://webService.app.example/", "LeadAndApptPostDataForManager");

        Log.i("REMANAGERCELLAPP","selectedStateId in reWebservice:"+stateId);

        request.addProperty("reId", reId);
        request.addProperty("userId", userId);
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
        // More values change name on the wire: leadSource goes out as leadSourceId, apptProductId
        // as productId, apptDate as apptStartDate, crmLeadNo as crmNo, email as emailId, and
        // hospitalName and doctorName as hospital and doctor.
        request.addProperty("leadSourceId", leadSource);
        request.addProperty("productId", apptProductId);
        request.addProperty("apptType", apptType);
        request.addProperty("apptStartDate",apptDate);
        request.addProperty("notes",notes);
        // isReferralFlag is an int, not a boolean, and is sent as whatever number the caller
        // gives.
        request.addProperty("isReferral",isReferralFlag);
        request.addProperty("crmNo",crmLeadNo);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        Object retObj = null;
        try
        {
            if( headers != null )
                androidHttpTransport.call("\"http://webService.app.example/REWebService/LeadAndApptPostDataForManagerRequest\"", envelope, headers);
            else
                androidHttpTransport.call("\"http://webService.app.example/REWebService/LeadAndApptPostDataForManagerRequest\"", envelope);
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
                        // A reply such as "7" parses to 7; a non-numeric reply throws, is reported
                        // in the catch, and -1 comes back.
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
     * Header-less form; all eighteen arguments are forwarded in declaration order, with null
     * headers appended last.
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
    )
    {
        // Many adjacent parameters are ints, so swapping two of them, such as two payout amounts,
        // still compiles; keep this argument list in step with the full overload.
        return createDoctorHospitalPayout(selectedHospitalId, selectedDoctorId, doctorPayoutAmount, hospitalPayoutAmount, lifeCellPayoutAmount
                , toBeCollected, selectedClinicId, selectedReId, collectionBy, collectionCharge, pickupBy, pickupCharge, userId, token, lifecellSelect, feeCollectedBy, agreement,payoutCollectedBy, null);
    }

    /**
     * Records doctor and hospital payout details through createDoctorHospitalPayout. Returns the
     * integer reply, or -1 on a fault, an exception, an empty body or an unhandled type.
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

        request.addProperty("selectedHospitalId", selectedHospitalId);
        request.addProperty("selectedDoctorId", selectedDoctorId);
        // Amounts are renamed on the wire to doctorPayoutAmt, lifecellPayoutAmt and
        // hospitalPayoutAmt, and lifeCellPayoutAmount is written before hospitalPayoutAmount, the
        // reverse of the parameter order.
        request.addProperty("doctorPayoutAmt", doctorPayoutAmount);
        request.addProperty("lifecellPayoutAmt", lifeCellPayoutAmount);
        request.addProperty("hospitalPayoutAmt", hospitalPayoutAmount);
        request.addProperty("toBeCollected", toBeCollected);
        // userId is a String in this method and is serialised as element text.
        request.addProperty("userId",userId);
        request.addProperty("collectionBy",collectionBy);
        request.addProperty("collectionCharge",collectionCharge);
        request.addProperty("pickupBy",pickupBy);
        request.addProperty("pickupCharge",pickupCharge);
        request.addProperty("selectedClinicId",selectedClinicId);
        request.addProperty("token", token);
        request.addProperty("selectedReId", selectedReId);
        // lifecellSelect is the only boolean in this request and is added as a boolean value.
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
     * Only a full overload exists; pass null for headers. Lists ReDoctorHospitalPayout entries for
     * userId, empty when none come back and null after a fault or exception.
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
            // toString runs before the fault test, so a null bodyIn throws here and the catch
            // returns null.
            Log.i("REMANAGERCELLAPP","retObj>>>>>>>>>"+retObj.toString());
            if (retObj instanceof org.ksoap2.SoapFault){
                SoapFault fault = (SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            }else{
                SoapObject result =(SoapObject)retObj;
                VectorReDoctorHospitalPayout resultVector = new VectorReDoctorHospitalPayout();
                for (int i = 0; i < result.getPropertyCount(); i++){
                    Object obj = result.getProperty(i);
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
     * Only a full overload exists. Lists ReVendorCreated entries for reId from listOfREVendors,
     * with the SOAPAction on the REWebService path.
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
                    Object obj = result.getProperty(i);
                    ReVendorCreated j = new ReVendorCreated((SoapObject)obj);
                    Log.d("REMANAGERCELLAPP","r2575: "+j);
                    resultVector.add(j);
                }
                // Returned only after all elements mapped; a failing element sends control to the
                // catch and the method returns null.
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
     * Header-less form of getEnrolmentPaymentListByRe.
     */
    public VectorEnrolmentByReDTO getEnrolmentPaymentListByRe(int reId, String token){
        return getEnrolmentPaymentListByRe(reId,token,null);
    }


    /**
     * The operation called is enrolmentListByRe and each element becomes an EnrolmentByReDTO.
     * Empty for none, null after a fault or exception.
     */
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
                    Object obj = result.getProperty(i);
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
     * Header-less form of getEnrolmentPaymentListByEnrolmentId.
     */
    public VectorEnrolmentPaymentByReDTO getEnrolmentPaymentListByEnrolmentId(int enrolmentId, String token){
        return getEnrolmentPaymentListByEnrolmentId(enrolmentId,token,null);
    }


    /**
     * Payments of one enrolment from enrolmentPaymentListByRe, mapped to EnrolmentPaymentByReDTO.
     * The enrolment id is an int here, while getMismatchDoctorHospitalDetails takes it as a
     * String.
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
                androidHttpTransport.call("\"http://webService.app.example/REManagerWebService/enrolmentPaymentListByReRequest\"", envelope);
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
                    Object obj = result.getProperty(i);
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
     * Header-less form of getApprovalOfferCodeList.
     */
    public VectorreApprovalOfferCode getApprovalOfferCodeList(int managerId, String token){
        return getApprovalOfferCodeList( managerId,  token , null);
    }

    /**
     * Requested offer codes for managerId from getRequestedOfferCodeListForManager, one
     * ApprovalOfferCodes per element; empty for none, null after a fault or exception.
     */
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
                    Object obj = result.getProperty(i);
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
     * Header-less form of updateOfferCodeRequest.
     */
    public int updateOfferCodeRequest(int userId, int requestedOfferCode, int status, String notes, String token){
        return updateOfferCodeRequest(userId, requestedOfferCode, status, notes, token,null);
    }


    /**
     * Sets status and notes on a requested offer code; requestedOfferCode goes out as requestedId.
     * Integer reply, or -1 on a fault, an exception, an empty body or an unhandled type.
     */
    public int updateOfferCodeRequest(int userId, int requestedOfferCode, int status, String notes, String token, List< HeaderProperty > headers){
        SoapSerializationEnvelope
                envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;

        SoapObject request = new SoapObject("http://webService.app.example/", "updateOfferCodeRequest");

        request.addProperty("userId",userId);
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
     * Header-less form of getOfferCodeReportList.
     */
    public VectorreApprovalOfferCode getOfferCodeReportList(int managerId, String token){
        return getOfferCodeReportList(managerId, token,null);
    }

    /**
     * Report rows for managerId from getOfferCodeReportListForManager. They reuse
     * ApprovalOfferCodes and VectorreApprovalOfferCode, the same types as the approval list.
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
                    Object obj = result.getProperty(i);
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
     * Header-less form of getApprovalDiscountList.
     */
    public VectorreApprovalDynamicDiscount getApprovalDiscountList(int managerId, String token)
    {
        return this.getApprovalDiscountList(managerId, token, null);
    }

    public VectorreApprovalDynamicDiscount getApprovalDiscountList(int managerId, String token, List<HeaderProperty> headers)
    {
        // Stays null unless a non-fault body is parsed. The return after the branches hands back
        // null for a fault and the filled list otherwise, while an exception in the loop skips
        // that return and reaches the final null.
        VectorreApprovalDynamicDiscount result = null;
        // Every method here builds the same kind of envelope, so the service is called as SOAP 1.1
        // throughout.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://services.soap.example/", "getRequestedDiscountListForManager");
        request.addProperty("managerId", managerId);
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);
        Log.e("REMANAGERCELLAPP2812",""+this.url);
        try {
            if (headers != null) {
                transport.call("\"http://services.soap.example/REManagerWebService/getRequestedDiscountListForManagerRequest\"",
                        envelope, headers);
            }
            else {
                transport.call("\"http://services.soap.example/REManagerWebService/getRequestedDiscountListForManagerRequest\"", envelope);
            }

            Object response = envelope.bodyIn;
            if ((response instanceof SoapFault)) {
                Exception fault = new Exception(((SoapFault)response).faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(fault);
                }
            }
            else {
                SoapObject body =(SoapObject)response;
                result = new VectorreApprovalDynamicDiscount();
                int index = 0;
                // A while loop with a manual index: one ApprovalDynamicDiscount per property, and
                // an empty list for an empty body.
                while(index < body.getPropertyCount()) {
                    Object property = body.getProperty(index);
                    result.add((new ApprovalDynamicDiscount(((SoapObject)property))));
                    ++index;
                }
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
     * Header-less form. In the full overload headers sits before deduction and reason, not last,
     * so adding arguments requires care with the order.
     */
    public int updateApprovalStatusOfDiscount(int userId, int requestedId, int status, String rejectionReason, String token,int deduction, String reason)
    {
        return this.updateApprovalStatusOfDiscount(userId, requestedId, status, rejectionReason, token, null,deduction,reason);
    }

    /**
     * Updates the approval status of requestedId with a rejection reason and a deduction; reason
     * is sent as deductionReason. Returns the integer reply or -1.
     */
    public int updateApprovalStatusOfDiscount(int userId, int requestedId, int status, String rejectionReason, String token, List<HeaderProperty> headers,int deduction, String reason)
    {
        Object response;
        // Starts at -1 and is overwritten only by a parsed reply, so a fault, an exception, an
        // empty body or an unhandled type leave -1 for the single return at the end.
        int result = -1;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://services.soap.example/", "updateApprovalStatusOfDiscount");
        request.addProperty("userId", userId);
        request.addProperty("requestedId", requestedId);
        request.addProperty("status", status);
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
                if(propertyCount>0){
                Object property = body.getProperty(0);
                    if(property!=null&&property.getClass()
                        .equals(SoapPrimitive.class)){
                        // A parsing failure jumps to the catch before this assignment completes,
                        // leaving result at -1.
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
     * Header-less form; headers again sits before deduction and reason in the full overload.
     */
    public int updateAmountPostData(int userId, int requestedId, int updatedAmount, String token,int deduction, String reason)
    {
        return this.updateAmountPostData(userId, requestedId, updatedAmount, token, null,deduction,reason);
    }

    /**
     * Sends updatedAmount for requestedId to updateApprovedAmount along with the deduction and its
     * reason. Integer reply or -1, using the same result-variable pattern as
     * updateApprovalStatusOfDiscount.
     */
    public int updateAmountPostData(int userId, int requestedId, int updatedAmount, String token, List<HeaderProperty> headers,int deduction, String reason)
    {
        Object response;
        int result = -1;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://services.soap.example/", "updateApprovedAmount");
        request.addProperty("userId", userId);
        request.addProperty("requestedId", requestedId);
        request.addProperty("updatedAmount", updatedAmount);
        request.addProperty("token", token);
        request.addProperty("deduction",deduction);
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

    /**
     * Header-less form of getFestiveDiscountList.
     */
    public VectorreFestiveDiscount getFestiveDiscountList(String token)
    {
        return this.getFestiveDiscountList(token, null);
    }

    /**
     * Fetches the festive discount report from getFestiveDiscountReportForManager; only the token
     * is sent. One FestiveDiscountDTO per element, empty for none, null after a fault or
     * exception.
     */
    public VectorreFestiveDiscount getFestiveDiscountList(String token, List<HeaderProperty> headers)
    {
        VectorreFestiveDiscount result = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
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
                    result.add((new FestiveDiscountDTO(((SoapObject)property))));
                    ++index;
                }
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

    /**
     * Header-less form of getKitboxList.
     */
    public VectorKitboxList getKitboxList(int clinicId, String token)
    {
        return this.getKitboxList(clinicId, token, null);
    }

    /**
     * Kitboxes returned by getKitboxListToAssign for clinicId, one KitboxList object per element;
     * empty for none, null after a fault or exception.
     */
    public VectorKitboxList getKitboxList(int clinicId, String token, List<HeaderProperty> headers)
    {
        VectorKitboxList result = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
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

    /**
     * Header-less form of getParamedicListByClinicId.
     */
    public VectorParamedicList getParamedicListByClinicId(int clinicId, String token)
    {
        return this.getParamedicListByClinicId(clinicId, token, null);
    }

    /**
     * Paramedics of clinicId from getParamedicListByClinicId, each element mapped to Paramedic; a
     * failing element makes the method return null.
     */
    public VectorParamedicList getParamedicListByClinicId(int clinicId, String token, List<HeaderProperty> headers)
    {
        VectorParamedicList result = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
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

    /**
     * Header-less form of getREListByClinicId.
     */
    public VectorRE getREListByClinicId(int clinicId, String token)
    {
        return this.getREListByClinicId(clinicId, token, null);
    }

    /**
     * REs of clinicId from getReListByClinicId. It returns the same VectorRE type as getREList, so
     * both results can feed the same consumers.
     */
    public VectorRE getREListByClinicId(int clinicId, String token, List<HeaderProperty> headers)
    {
        VectorRE result = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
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

    /**
     * Header-less form of getVendorListByClinicId.
     */
    public VectorVendor getVendorListByClinicId(int clinicId, String token)
    {
        return this.getVendorListByClinicId(clinicId, token, null);
    }

    /**
     * Returns Vendor objects, but the operation called is getHospitalListByClinicId. Empty for
     * none, null after a fault or exception.
     */
    public VectorVendor getVendorListByClinicId(int clinicId, String token, List<HeaderProperty> headers)
    {
        VectorVendor result = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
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
                // On a fault this returns result, which is still null, so the fault path ends
                // earlier than in sibling methods but with the same value.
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
     * Only a full overload exists. Assigns the kitboxes named in kitboxIds, a single string whose
     * format the service defines, to assignTo and assignToId via assignKitbox.
     */
    public int assignKitbox(String kitboxIds, String assignTo, int assignToId, String token, List<HeaderProperty> headers)
    {
        Object response;
        // Starts at 0 rather than -1, so a fault, an exception, an empty body or an unhandled type
        // all return 0; a caller cannot tell these from a real 0 reply except through
        // eventHandler.
        int result = 0;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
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

    /**
     * Header-less form of requestedGiftsForManager.
     */
    public VectorRequestedGift requestedGiftsForManager(String token)
    {
        return this.requestedGiftsForManager(token, null);
    }

    /**
     * Gift requests for the manager from requestedGiftsForManager, mapped to RequestedGiftDTO;
     * only the token is sent. Empty for none, null after a fault or exception.
     */
    public VectorRequestedGift requestedGiftsForManager(String token, List<HeaderProperty> headers)
    {
        VectorRequestedGift result = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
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

    /**
     * Returns the gift requests the manager has decided (approved or rejected), null after a fault
     * or exception and an empty list when none is decided.
     */
    public List<ApprovedGiftDTO> approvedGiftsForManager(String token)
    {
        // This operation has no headers overload; the call below never passes extra HTTP headers.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://services.soap.example/", "approvedGiftsForManager");
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);
        try {
            transport.call("\"http://services.soap.example/REManagerWebService/approvedGiftsForManagerRequest\"", envelope);

            Object response = envelope.bodyIn;
            if ((response instanceof SoapFault)) {
                Exception fault = new Exception(((SoapFault)response).faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(fault);
                }
            }
            else {
                SoapObject body = ((SoapObject)response);
                // A plain ArrayList rather than one of the Vector wrapper types used elsewhere;
                // callers get a List of ApprovedGiftDTO.
                List<ApprovedGiftDTO> result = new ArrayList<ApprovedGiftDTO>();
                int index = 0;
                while(index < body.getPropertyCount()) {
                    result.add((new ApprovedGiftDTO(((SoapObject)body.getProperty(index)))));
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

    /**
     * Header-less form of acceptRejectByRequestIdManager.
     */
    public int acceptRejectByRequestIdManager(String token, int id, int flag, String date_of_rejection, String reasonOfRejection, int appointmentId, int deduction, int noOfGifts)
    {
        return this.acceptRejectByRequestIdManager(token, id, flag, date_of_rejection, reasonOfRejection, appointmentId, deduction, noOfGifts,null);
    }
    /**
     * Accepts or rejects request id according to flag, sending the rejection date and reason,
     * appointmentId, deduction and noOfGifts. Returns the integer reply, or 0 when the call
     * faults, throws, returns nothing or returns an unhandled type.
     */
    public int acceptRejectByRequestIdManager(String token, int id, int flag, String date_of_rejection, String reasonOfRejection, int appointmentId, int deduction, int noOfGifts,
                                              List<HeaderProperty> httpHeaders)
    {
        int __return = 0;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://webService.soap-api.example/", "acceptRejectByRequestIdManager");
        request.addProperty("token", token);
        request.addProperty("id", id);
        request.addProperty("appointmentId",appointmentId);
        request.addProperty("flag", flag);
        request.addProperty("reasonOfRejection",reasonOfRejection);
        // date_of_rejection goes out as dateOfRejection. The token is the first element of this
        // request, unlike most others where it comes last.
        request.addProperty("dateOfRejection",date_of_rejection);
        request.addProperty("deduction",deduction);
        request.addProperty("noOfGifts",noOfGifts);

        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
        Log.e("REMANAGERCELLAPP-3284", "id="+id+",apptId="+appointmentId+",flag="+flag+",date_of_rejection="+date_of_rejection+",reasonOfRejection="+reasonOfRejection);
        try
        {
            if(httpHeaders != null)
            {
                androidHttpTransport.call("\"http://webService.soap-api.example/REManagerWebService/acceptRejectByRequestIdManagerRequest\"", envelope, httpHeaders);
            }
            else
            {
                androidHttpTransport.call("\"http://webService.soap-api.example/REManagerWebService/acceptRejectByRequestIdManagerRequest\"", envelope);
            }

            if (envelope.bodyIn instanceof SoapFault)
            {
                String str = ((SoapFault) envelope.bodyIn).faultstring;
                Exception ex = new Exception(str);
                if (eventHandler != null)
                {
                    this.eventHandler.FensaLioFinishedWithException(ex);
                }


            }
            else
            {

                SoapObject result = (SoapObject) envelope.bodyIn;
                Log.e("REMANAGERCELLAPP3301", ""+result);

                if ((result.getPropertyCount() > 0))
                {
                    Object obj = result.getProperty(0);
                    if ((obj != null) && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        // A reply such as "1" parses to 1; a parse failure jumps to the catch and
                        // leaves __return at 0.
                        __return = Integer.parseInt(j.toString());

                    }
                    else if (obj != null && obj instanceof Number)
                    {
                        __return = (Integer) obj;

                    }
                }


            }
        } catch (Exception e)
        {

            if (eventHandler != null)
            {
                this.eventHandler.FensaLioFinishedWithException(e);
            }
            e.printStackTrace();

        }


        return __return;
    }

    /**
     * Header-less form of listOfGiftsAlert.
     */
    public List<GiftDTO> listOfGiftsAlert(String token)
    {
        return this.listOfGiftsAlert(token, null);
    }

    /**
     * Gift alerts from listOfGiftsAlertForManager, with the SOAPAction on the REWebService path.
     * Returns a plain List of GiftDTO, empty for none, null after a fault or exception.
     */
    public List<GiftDTO> listOfGiftsAlert(String token, List<HeaderProperty> httpHeaders)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://webService.soap-api.example/", "listOfGiftsAlertForManager");
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);
        try
        {
            if(httpHeaders != null)
            {
                androidHttpTransport.call("\"http://webService.soap-api.example/REWebService/listOfGiftsAlertForManagerRequest\"", envelope, httpHeaders);
            }
            else
            {
                androidHttpTransport.call("\"http://webService.soap-api.example/REWebService/listOfGiftsAlertForManagerRequest\"", envelope);
            }
            if (envelope.bodyIn instanceof SoapFault)
            {
                String str = ((SoapFault) envelope.bodyIn).faultstring;
                Exception ex = new Exception(str);
                if (eventHandler != null)
                {
                    this.eventHandler.FensaLioFinishedWithException(ex);
                }

            }
            else
            {
                SoapObject result = (SoapObject) envelope.bodyIn;
                List<GiftDTO> retList = new ArrayList<GiftDTO>();
                int size = result.getPropertyCount();
                // Writes the size to standard output as well; on Android that output goes to
                // logcat.
                System.out.println("result size: "+size);
                for (int i = 0; i < size; i++)
                {
                    Object obj = result.getProperty(i);
                    // obj.toString runs before the cast, so a null element throws
                    // NullPointerException and the whole list is dropped in favour of null.
                    Log.v("REMANAGERCELLAPP", "GIFT OBJ@@@" + obj.toString());
                    SoapObject newResult = (SoapObject) obj;
                    Log.i("REMANAGERCELLAPP", "********************");
                    retList.add(new GiftDTO(newResult));



                }
                return retList;
            }
        }
        catch (Exception fault)
        {

            if (eventHandler != null)
            {
                this.eventHandler.FensaLioFinishedWithException(fault);
            }
            fault.printStackTrace();

        }
        return null;
    }

    /**
     * Header-less form of getCombinationListForApproval.
     */
    public VectorreApprovalDrHsCombination getCombinationListForApproval(int userId, String token)
    {
        return this.getCombinationListForApproval(userId,token,null);
    }
    /**
     * Doctor-hospital confirmations for userId from managerPendingDoctorHospitalConfirmation, one
     * REManagerDoctorHospitalConfirmation per element. From here through
     * upcomingStoragePaymentList the methods share one request namespace.
     */
    public VectorreApprovalDrHsCombination getCombinationListForApproval(int userId, String token,
                                                                         List<HeaderProperty> httpHeaders)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://webService.soap-api.example/", "managerPendingDoctorHospitalConfirmation");
        request.addProperty("userId", userId);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
        Log.e("REMANAGERCELLAPP2812", ""+url);
        try
        {
            if(httpHeaders != null)
            {
                androidHttpTransport.call("\"http://webService.soap-api.example/REManagerWebService/managerPendingDoctorHospitalConfirmationRequest\"", envelope, httpHeaders);
            }
            else
            {
                androidHttpTransport.call("\"http://webService.soap-api.example/REManagerWebService/managerPendingDoctorHospitalConfirmationRequest\"", envelope);
            }

            if (envelope.bodyIn instanceof SoapFault)
            {
                String str = ((SoapFault) envelope.bodyIn).faultstring;
                Exception ex = new Exception(str);
                if (eventHandler != null)
                {
                    this.eventHandler.FensaLioFinishedWithException(ex);
                }


            }
            else
            {

                SoapObject result = (SoapObject) envelope.bodyIn;
                VectorreApprovalDrHsCombination retList = new VectorreApprovalDrHsCombination();

                for (int i = 0; i < result.getPropertyCount(); i++)
                {
                    Object obj = result.getProperty(i);

                    SoapObject j = (SoapObject) obj;
                    retList.add(new REManagerDoctorHospitalConfirmation(j));

                }

                return retList;
            }
        } catch (Exception e)
        {

            if (eventHandler != null)
            {
                this.eventHandler.FensaLioFinishedWithException(e);
            }
            e.printStackTrace();

        }


        return null;
    }

    /**
     * Header-less form of updateReDoctorHospitalConfirmation.
     */
    public String updateReDoctorHospitalConfirmation(int userId, int sampleDeliveryDetailId, int stateId, String city, int hospitalId, int doctorId, int collectionCharges, String token)
    {
        return this.updateReDoctorHospitalConfirmation(userId,sampleDeliveryDetailId,stateId,city,hospitalId,doctorId,collectionCharges,token,null);
    }
    /**
     * Sends the doctor, hospital, state, city and collectionCharges for sampleDeliveryDetailId
     * through doUpdateReDoctorHospitalConfirmation. Returns the reply as text, or null on a fault,
     * an exception, an empty body or an unhandled type.
     */
    public String updateReDoctorHospitalConfirmation(int userId, int sampleDeliveryDetailId, int stateId, String city, int hospitalId, int doctorId, int collectionCharges, String token,
                                                     List<HeaderProperty> httpHeaders)
    {
        // Assigned only on a readable reply; the single return at the end gives null otherwise.
        String __return = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://webService.soap-api.example/", "doUpdateReDoctorHospitalConfirmation");
        request.addProperty("userId", userId);
        request.addProperty("sampleDeliveryDetailId", sampleDeliveryDetailId);
        request.addProperty("stateId", stateId);
        request.addProperty("city", city);
        request.addProperty("hospitalId", hospitalId);
        request.addProperty("doctorId", doctorId);
        request.addProperty("collectionCharges",collectionCharges);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
        try
        {
            if(httpHeaders != null)
            {
                androidHttpTransport.call("\"http://webService.soap-api.example/REManagerWebService/doUpdateReDoctorHospitalConfirmationRequest\"", envelope, httpHeaders);
            }
            else
            {
                androidHttpTransport.call("\"http://webService.soap-api.example/REManagerWebService/doUpdateReDoctorHospitalConfirmationRequest\"", envelope);
            }

            if (envelope.bodyIn instanceof SoapFault)
            {
                String str = ((SoapFault) envelope.bodyIn).faultstring;
                Exception ex = new Exception(str);
                if (eventHandler != null)
                {
                    this.eventHandler.FensaLioFinishedWithException(ex);
                }
            }
            else
            {
                SoapObject result = (SoapObject) envelope.bodyIn;
                if ((result.getPropertyCount() > 0))
                {
                    Object obj = result.getProperty(0);
                    if ((obj != null) && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        __return = j.toString();
                    }
                    else if (obj != null && obj instanceof Number)
                    {
                        __return = obj.toString();
                    }
                }
            }
        } catch (Exception e)
        {
            if (eventHandler != null)
            {
                this.eventHandler.FensaLioFinishedWithException(e);
            }
            e.printStackTrace();

        }
        return __return;
    }

    /**
     * Header-less form of searchSEF.
     */
    public CompletedEnrolDetails searchSEF(String contactNo, String crmNo, int reId,String token)

    {
        return this.searchSEF(contactNo, crmNo, reId,token,null);
    }
    /**
     * Looks up completed enrolment details by contactNo, crmNo and reId via
     * completedSefDetailsFormanager. Returns one CompletedEnrolDetails built from property 0, or
     * null on a fault, an exception or an empty body.
     */
    public CompletedEnrolDetails searchSEF(String contactNo, String crmNo, int reId,String token,
                                           List<HeaderProperty> httpHeaders)

    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://webService.soap-api.example/", "completedSefDetailsFormanager");
        request.addProperty("contactNo", contactNo);
        request.addProperty("crmNo", crmNo);
        request.addProperty("reId",reId);
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
        try
        {
            if(httpHeaders != null)
            {
                androidHttpTransport.call("\"http://webService.soap-api.example/REManagerWebService/completedSefDetailsFormanagerRequest\"", envelope, httpHeaders);
            }
            else
            {
                androidHttpTransport.call("\"http://webService.soap-api.example/REManagerWebService/completedSefDetailsFormanagerRequest\"", envelope);
            }

            if (envelope.bodyIn instanceof SoapFault)
            {
                String str = ((SoapFault) envelope.bodyIn).faultstring;
                Exception ex = new Exception(str);
                if (eventHandler != null)
                {
                    this.eventHandler.FensaLioFinishedWithException(ex);
                }

            }
            else
            {
                SoapObject result = (SoapObject) envelope.bodyIn;

                if ((result.getPropertyCount() > 0))
                {
                    SoapObject j = (SoapObject) result.getProperty(0);
                    CompletedEnrolDetails ret = new CompletedEnrolDetails(j);
                    Log.v("REMANAGERCELLAPP",ret+" got data");
                    return ret;
                }
            }
        } catch (Exception e) {

            if (eventHandler != null)
            {
                this.eventHandler.FensaLioFinishedWithException(e);
            }
            e.printStackTrace();

        }
        return null;
    }

    /**
     * Header-less form of upcomingEddList.
     */
    public VectorreUpcomingEdd upcomingEddList(int userId, String token)
    {
        return this.upcomingEddList(userId,token,null);
    }
    /**
     * REManagerUpcomingEdd entries for userId from getManagerUpcomingEddList; empty for none, null
     * after a fault or exception.
     */
    public VectorreUpcomingEdd upcomingEddList(int userId, String token, List<HeaderProperty> httpHeaders)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://webService.soap-api.example/", "getManagerUpcomingEddList");
        request.addProperty("userId", userId);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
        Log.e("REMANAGERCELLAPP2812", ""+url);
        try
        {
            if(httpHeaders != null)
            {
                androidHttpTransport.call("\"http://webService.soap-api.example/REManagerWebService/getManagerUpcomingEddListRequest\"", envelope, httpHeaders);
            }
            else
            {
                androidHttpTransport.call("\"http://webService.soap-api.example/REManagerWebService/getManagerUpcomingEddListRequest\"", envelope);
            }

            if (envelope.bodyIn instanceof SoapFault)
            {
                String str = ((SoapFault) envelope.bodyIn).faultstring;
                Exception ex = new Exception(str);
                if (eventHandler != null)
                {
                    this.eventHandler.FensaLioFinishedWithException(ex);
                }


            }
            else
            {

                SoapObject result = (SoapObject) envelope.bodyIn;
                VectorreUpcomingEdd retList = new VectorreUpcomingEdd();

                for (int i = 0; i < result.getPropertyCount(); i++)
                {
                    Object obj = result.getProperty(i);

                    SoapObject j = (SoapObject) obj;
                    retList.add(new REManagerUpcomingEdd(j));

                }

                return retList;
            }
        } catch (Exception e)
        {

            if (eventHandler != null)
            {
                this.eventHandler.FensaLioFinishedWithException(e);
            }
            e.printStackTrace();

        }


        return null;
    }

    /**
     * Header-less form of upcomingInitialPaymentList.
     */
    public VectorreUpcomingPayment upcomingInitialPaymentList(int userId, String token)
    {
        return this.upcomingInitialPaymentList(userId, token,null);
    }
    /**
     * Upcoming initial payments for userId from getManagerUpcomingInitialPaymentList, as
     * REManagerUpcomingPayment entries.
     */
    public VectorreUpcomingPayment upcomingInitialPaymentList(int userId, String token,
                                                              List<HeaderProperty> httpHeaders)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://webService.soap-api.example/", "getManagerUpcomingInitialPaymentList");
        request.addProperty("userId", userId);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
        Log.e("REMANAGERCELLAPP2812", ""+url);
        try
        {
            if(httpHeaders != null)
            {
                androidHttpTransport.call("\"http://webService.soap-api.example/REManagerWebService/getManagerUpcomingInitialPaymentListRequest\"", envelope, httpHeaders);
            }
            else
            {
                androidHttpTransport.call("\"http://webService.soap-api.example/REManagerWebService/getManagerUpcomingInitialPaymentListRequest\"", envelope);
            }

            if (envelope.bodyIn instanceof SoapFault)
            {
                String str = ((SoapFault) envelope.bodyIn).faultstring;
                Exception ex = new Exception(str);
                if (eventHandler != null)
                {
                    this.eventHandler.FensaLioFinishedWithException(ex);
                }


            }
            else
            {

                SoapObject result = (SoapObject) envelope.bodyIn;
                VectorreUpcomingPayment retList = new VectorreUpcomingPayment();

                for (int i = 0; i < result.getPropertyCount(); i++)
                {
                    Object obj = result.getProperty(i);

                    SoapObject j = (SoapObject) obj;
                    retList.add(new REManagerUpcomingPayment(j));

                }

                return retList;
            }
        } catch (Exception e)
        {

            if (eventHandler != null)
            {
                this.eventHandler.FensaLioFinishedWithException(e);
            }
            e.printStackTrace();

        }


        return null;
    }

    /**
     * Header-less form of upcomingInitialBalancePaymentList.
     */
    public VectorreUpcomingPayment upcomingInitialBalancePaymentList(int userId, String token)
    {
        return this.upcomingInitialBalancePaymentList(userId, token, null);
    }

    /**
     * Calls getManagerUpcomingInitialBalanceChequeList but reuses REManagerUpcomingPayment and
     * VectorreUpcomingPayment, so callers handle its rows like the other upcoming-payment lists.
     */
    public VectorreUpcomingPayment upcomingInitialBalancePaymentList(int userId, String token,
                                                                     List<HeaderProperty> httpHeaders)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://webService.soap-api.example/", "getManagerUpcomingInitialBalanceChequeList");
        request.addProperty("userId", userId);
        request.addProperty("token", token);
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
        Log.e("REMANAGERCELLAPP2812", ""+url);
        try
        {
            if(httpHeaders != null)
            {
                androidHttpTransport.call("\"http://webService.soap-api.example/REManagerWebService/getManagerUpcomingInitialBalanceChequeListRequest\"", envelope, httpHeaders);
            }
            else
            {
                androidHttpTransport.call("\"http://webService.soap-api.example/REManagerWebService/getManagerUpcomingInitialBalanceChequeListRequest\"", envelope);
            }

            if (envelope.bodyIn instanceof SoapFault)
            {
                String str = ((SoapFault) envelope.bodyIn).faultstring;
                Exception ex = new Exception(str);
                if (eventHandler != null)
                {
                    this.eventHandler.FensaLioFinishedWithException(ex);
                }


            }
            else
            {

                SoapObject result = (SoapObject) envelope.bodyIn;
                VectorreUpcomingPayment retList = new VectorreUpcomingPayment();

                for (int i = 0; i < result.getPropertyCount(); i++)
                {
                    Object obj = result.getProperty(i);

                    SoapObject j = (SoapObject) obj;
                    retList.add(new REManagerUpcomingPayment(j));

                }

                return retList;
            }
        } catch (Exception e)
        {

            if (eventHandler != null)
            {
                this.eventHandler.FensaLioFinishedWithException(e);
            }
            e.printStackTrace();

        }


        return null;
    }

    /**
     * Header-less form of upcomingStoragePaymentList.
     */
    public VectorreUpcomingPayment upcomingStoragePaymentList(int userId, String token)
    {
        return this.upcomingStoragePaymentList(userId, token, null);
    }

    /**
     * Upcoming storage payments for userId from getManagerUpcomingStoragePaymentList; the third
     * method here that maps rows to REManagerUpcomingPayment.
     */
    public VectorreUpcomingPayment upcomingStoragePaymentList(int userId, String token,
                                                              List<HeaderProperty> httpHeaders)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        SoapObject request = new SoapObject("http://webService.soap-api.example/", "getManagerUpcomingStoragePaymentList");
        request.addProperty("userId", userId);
        request.addProperty("token", token);

        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
        Log.e("REMANAGERCELLAPP2812", ""+url);
        try
        {
            if(httpHeaders != null)
            {
                androidHttpTransport.call("\"http://webService.soap-api.example/REManagerWebService/getManagerUpcomingStoragePaymentListRequest\"", envelope, httpHeaders);
            }
            else
            {
                androidHttpTransport.call("\"http://webService.soap-api.example/REManagerWebService/getManagerUpcomingStoragePaymentListRequest\"", envelope);
            }

            if (envelope.bodyIn instanceof SoapFault)
            {
                String str = ((SoapFault) envelope.bodyIn).faultstring;
                Exception ex = new Exception(str);
                if (eventHandler != null)
                {
                    this.eventHandler.FensaLioFinishedWithException(ex);
                }


            }
            else
            {

                SoapObject result = (SoapObject) envelope.bodyIn;
                VectorreUpcomingPayment retList = new VectorreUpcomingPayment();

                for (int i = 0; i < result.getPropertyCount(); i++)
                {
                    Object obj = result.getProperty(i);

                    SoapObject j = (SoapObject) obj;
                    retList.add(new REManagerUpcomingPayment(j));

                }

                return retList;
            }
        } catch (Exception e)
        {

            if (eventHandler != null)
            {
                this.eventHandler.FensaLioFinishedWithException(e);
            }
            e.printStackTrace();

        }


        return null;
    }

    /**
     * Header-less form of sendEddSmsToCustomer.
     */
    public String sendEddSmsToCustomer(String crmNo, String mobile, String token)
    {
        return this.sendEddSmsToCustomer(crmNo, mobile, token,null);
    }

    /**
     * Returns the first property of the response as text. It returns null on a SOAP fault, on any
     * exception, or when the response has no properties. Pass null for headers to send none.
     */
    public String sendEddSmsToCustomer(final String crmNo, final String mobile, final String token, final List<HeaderProperty> headers) {
        String __return = null;
        final SoapSerializationEnvelope __envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        __envelope.implicitTypes = true;
        __envelope.dotNet = false;
        // The methods from here to the end of the class share this request namespace and the
        // matching SOAPAction prefix.
        final SoapObject __soapReq = new SoapObject("http://webService.lifecell.evvonix.cc/", "managerSendEddSmsToCustomer");
        __soapReq.addProperty("crmNo", crmNo);
        __soapReq.addProperty("mobile", mobile);
        __soapReq.addProperty("token", token);
        __envelope.setOutputSoapObject(__soapReq);
        final HttpTransportSE __httpTransport = new HttpTransportSE(this.url, this.timeOut);
        try {
            if (headers != null) {
            	__httpTransport.call("\"http://webService.lifecell.evvonix.cc/REManagerWebService/managerSendEddSmsToCustomerRequest\"", __envelope, headers);
            }else {
            	__httpTransport.call("\"http://webService.lifecell.evvonix.cc/REManagerWebService/managerSendEddSmsToCustomerRequest\"", __envelope);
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
                    // An exact SoapPrimitive yields its text and a decoded Number yields toString,
                    // so 1 and "1" both give "1".
                    if (__si != null && __si.getClass().equals(SoapPrimitive.class)) {
                        final SoapPrimitive primitive = (SoapPrimitive)__si;
                        __return = primitive.toString();
                    }
                    else if (__si != null && __si instanceof Number) {
                        __return = __si.toString();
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
     * Sends the payment reminder of one enrolment to its customer, with the given contact number.
     * Returns the first property of the response as text; null on a SOAP fault or any exception.
     */
    public String sendPaymentSmsToCustomer(final String enrolmentId, final String mobile, final String token) {
        String __return = null;
        final SoapSerializationEnvelope __envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        __envelope.implicitTypes = true;
        __envelope.dotNet = false;
        final SoapObject __soapReq = new SoapObject("http://webService.lifecell.evvonix.cc/", "managerSendPaymentSmsToCustomer");
        __soapReq.addProperty("enrolmentId", enrolmentId);
        __soapReq.addProperty("mobile", mobile);
        __soapReq.addProperty("token", token);
        __envelope.setOutputSoapObject(__soapReq);
        final HttpTransportSE __httpTransport = new HttpTransportSE(this.url, this.timeOut);
        try {
            // No headers overload exists, so this call always goes without extra HTTP headers.
            __httpTransport.call("\"http://webService.lifecell.evvonix.cc/REManagerWebService/managerSendPaymentSmsToCustomerRequest\"", __envelope);
            final Object __retObj = __envelope.bodyIn;
            if (__retObj instanceof SoapFault) {
                final Exception __result = new Exception(((SoapFault)__retObj).faultstring);
                if (this.eventHandler != null) {
                    this.eventHandler.FensaLioFinishedWithException(__result);
                }
            }
            else {
                SoapObject __result2 = (SoapObject)__retObj;
                // Uses instanceof, which also accepts SoapPrimitive subclasses, and has no Number
                // branch, so a decoded Number or an empty body leaves the result null without an
                // eventHandler call.
                if (__result2.getPropertyCount() > 0 && __result2.getProperty(0) instanceof SoapPrimitive) {
                    __return = __result2.getProperty(0).toString();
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
     * Header-less form of trackiKitboxDetails.
     */
    public VectorreKitboxDetails trackiKitboxDetails(final String crmNo, final String orderId, final String mobileNo ,final String token) {
        return this.trackiKitboxDetails(crmNo, orderId, mobileNo, token, null);
    }
    
    /**
     * Kitbox dispatch details for crmNo, orderId and mobileNo from
     * kitboxDispatchDeatilsForManager, one KitboxDispatchDetails per element. __return stays null
     * after a fault and is the method's single return value.
     */
    public VectorreKitboxDetails trackiKitboxDetails(final String crmNo, final String orderId, final String mobileNo ,final String token, final List<HeaderProperty> headers) {
        VectorreKitboxDetails __return = null;
        final SoapSerializationEnvelope __envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        __envelope.implicitTypes = true;
        __envelope.dotNet = false;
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
                // Assigned before the loop, so if an element fails to map, the catch reports it
                // and the method returns this list with the elements added so far, unlike the
                // earlier list methods that return null.
                __return = new VectorreKitboxDetails();
                for (int i = 0; i < __result2.getPropertyCount(); ++i) {
                    final Object item = __result2.getProperty(i);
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
     * Header-less form of getDoctorMeetingWithList.
     */
    public VectorReDoctorMeetingWith getDoctorMeetingWithList(final String lastModifiedDate, final String token) {
        return this.getDoctorMeetingWithList(lastModifiedDate, token, null);
    }
    
    /**
     * REDoctorMeetingWith entries changed since lastModifiedDate from
     * syncDoctorMeetingWithListForManager. Empty for none, null after a fault, and partial if an
     * element fails after the list was created.
     */
    public VectorReDoctorMeetingWith getDoctorMeetingWithList(final String lastModifiedDate, final String token, final List<HeaderProperty> headers) {
        VectorReDoctorMeetingWith __return = null;
        final SoapSerializationEnvelope __envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        __envelope.implicitTypes = true;
        __envelope.dotNet = false;
        final SoapObject __soapReq = new SoapObject("http://webService.lifecell.evvonix.cc/", "syncDoctorMeetingWithListForManager");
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
     * Header-less form of getDoctorMeetingTypeList.
     */
    public VectorReDoctorMeetingType getDoctorMeetingTypeList(final String lastModifiedDate, final String token) {
        return this.getDoctorMeetingTypeList(lastModifiedDate, token, null);
    }
    
    /**
     * REDoctorMeetingType entries changed since lastModifiedDate from
     * syncDoctorMeetingTypeListForManager, following the same partial-list behaviour on a mapping
     * failure as getDoctorMeetingWithList.
     */
    public VectorReDoctorMeetingType getDoctorMeetingTypeList(final String lastModifiedDate, final String token, final List<HeaderProperty> headers) {
        VectorReDoctorMeetingType __return = null;
        final SoapSerializationEnvelope __envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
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
     * Header-less form of getDoctorMeetingWithUserByRoleId.
     */
    public VectorReDoctorMeetingWithUser getDoctorMeetingWithUserByRoleId(final int roleId, final int userId, final String token) {
        return this.getDoctorMeetingWithUserByRoleId(roleId, userId, token, null);
    }
    
    /**
     * Users for roleId and userId from getDoctorMeetingWithUserByRoleIdForManager, as
     * REDoctorMeetingWithUser entries; roleId is an int here but a String in saveDoctorMeeting.
     */
    public VectorReDoctorMeetingWithUser getDoctorMeetingWithUserByRoleId(final int roleId, final int userId, final String token, final List<HeaderProperty> headers) {
        VectorReDoctorMeetingWithUser __return = null;
        final SoapSerializationEnvelope __envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        __envelope.implicitTypes = true;
        __envelope.dotNet = false;
        final SoapObject __soapReq = new SoapObject("http://webService.lifecell.evvonix.cc/", "getDoctorMeetingWithUserByRoleIdForManager");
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
     * Header-less form of getDoctorMeetingList.
     */
    public VectorREManagerDoctorMeeting getDoctorMeetingList(final int userId, final int period, final String token) {
        return this.getDoctorMeetingList(userId, period, token, null);
    }
    
    /**
     * Doctor meetings for userId within period from getDoctorMeetingListForManager, as
     * REManagerDoctorMeeting entries; null after a fault, partial if an element fails mid-loop.
     */
    public VectorREManagerDoctorMeeting getDoctorMeetingList(final int userId, final int period, final String token, final List<HeaderProperty> headers) {
        VectorREManagerDoctorMeeting __return = null;
        final SoapSerializationEnvelope __envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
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
     * Header-less form of saveDoctorMeeting.
     */
    public String saveDoctorMeeting(final String roleId, final int userId, final REManagerDoctorMeeting doctorMeeting, final String token) {
        return this.saveDoctorMeeting(roleId, userId, doctorMeeting, token, null);
    }
    
    /**
     * Saves doctorMeeting via saveDoctorMeetingForManager. Returns the reply as text, or null on a
     * fault, an exception, an empty body or an unhandled type.
     */
    public String saveDoctorMeeting(final String roleId, final int userId, final REManagerDoctorMeeting doctorMeeting, final String token, final List<HeaderProperty> headers) {
        String __return = null;
        final SoapSerializationEnvelope __envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        __envelope.implicitTypes = true;
        __envelope.dotNet = false;
        final SoapObject __soapReq = new SoapObject("http://webService.lifecell.evvonix.cc/", "saveDoctorMeetingForManager");
        // doctorMeeting must not be null: these getters run before the try block, so a null
        // argument throws NullPointerException straight to the caller and eventHandler is not
        // told.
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
        // The element is named otherMeetingMembers, plural, and is filled from
        // getOtherMeetingMember.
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
                        __return = __si.toString();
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
     * Header-less form of updateDoctorMeetingApprovalStatus.
     */
    public String updateDoctorMeetingApprovalStatus(final int userId, final int statusId, final int meetingId, final String token) {
        return this.updateDoctorMeetingApprovalStatus(userId, statusId, meetingId, token, null);
    }
    
    /**
     * Sets statusId on meeting meetingId on behalf of userId via updateDoctorMeetingStatusById.
     * Returns the reply as text, or null on a fault, an exception, an empty body or an unhandled
     * type.
     */
    public String updateDoctorMeetingApprovalStatus(final int userId, final int statusId, final int meetingId, final String token, final List<HeaderProperty> headers) {
        String __return = null;
        final SoapSerializationEnvelope __envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        __envelope.implicitTypes = true;
        __envelope.dotNet = false;
        final SoapObject __soapReq = new SoapObject("http://webService.lifecell.evvonix.cc/", "updateDoctorMeetingStatusById");
        // meetingId goes out as id and is written first, before userId and statusId, regardless of
        // the parameter order.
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
                        __return = __si.toString();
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
     * Header-less form of getDoctorMeetingApprovalPendingList.
     */
    public VectorREManagerDoctorMeeting getDoctorMeetingApprovalPendingList(final int userId, final String token) {
        return this.getDoctorMeetingApprovalPendingList(userId, token, null);
    }
    
    /**
     * Meetings awaiting approval for userId from getDoctorMeetingApprovalPendingList, as
     * REManagerDoctorMeeting entries like getDoctorMeetingList.
     */
    public VectorREManagerDoctorMeeting getDoctorMeetingApprovalPendingList(final int userId, final String token, final List<HeaderProperty> headers) {
        VectorREManagerDoctorMeeting __return = null;
        final SoapSerializationEnvelope __envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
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
                // Created before the loop, so a mapping failure returns the entries built so far
                // rather than null, after the catch has reported the exception.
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
