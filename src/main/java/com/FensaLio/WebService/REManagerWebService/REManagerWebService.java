package com.FensaLio.WebService.REManagerWebService;

import android.util.Log;
import cc.evvonix.lifecell.android.domain.Clinic;
import cc.evvonix.lifecell.android.domain.State;
import cc.evvonix.lifecell.android.domain.Vendor;
import cc.evvonix.lifecell.android.domain.VendorMap;
import cc.evvonix.lifecell.android.domain.ZipCode;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class REManagerWebService {
    public String url = "https://app.service.example/app/REManagerWebService";
    public String NAMESPACE = "http://soap.service.example/";
    /**
     * This is in milliseconds and is read each time a call builds its transport. A change applies
     * to the next call, not one already running.
     */
    public int timeOut = 60000;
    public WS_Enums.SoapProtocolVersion soapVersion;
    public IFensaLioEvents eventHandler;

    public REManagerWebService() {
    }


    /**
     * Use this constructor to receive the events back
     */
    public REManagerWebService(IFensaLioEvents eventHandler) {
        // Without a handler, faults and exceptions from every call are seen only as null or
        // negative return values.
        this.eventHandler = eventHandler;
    }

    /**
     * Use this constructor to receive the events back and override the default URL
     */
    public REManagerWebService(IFensaLioEvents eventHandler, String _url) {
        this.eventHandler = eventHandler;
        url = _url;
    }

    /**
     * Use this constructor to receive the events back and override the default URL and timeOut (seconds)
     */
    public REManagerWebService(IFensaLioEvents eventHandler, String _url, int _timeout) {
        this.eventHandler = eventHandler;
        url = _url;
        // This goes through setTimeOut, so _timeout is taken as seconds and not stored raw.
        setTimeOut(_timeout);
    }

    // The timeout is given in seconds and stored in milliseconds
    public void setTimeOut(int timeOut) {
        // The argument is in seconds and is multiplied into milliseconds, so 30 becomes 30000. Any
        // value above 2147483 overflows int. Code that writes the public field directly must give
        // milliseconds, as the 60000 default does.
        this.timeOut = timeOut * 1000;
    }

    public void setUrl(String url) {
        // Every call builds a new HttpTransportSE from this field, so the new address applies from
        // the next call on.
        this.url = url;

    }

    public ReManagerUser authenticateReManagerAndroidUser(String username,
                                                          String password, String token) {
        // A null header list makes the full overload use the call without extra HTTP headers.
        return authenticateReManagerAndroidUser(username, password, token,
                null);
    }

    public ReManagerUser authenticateReManagerAndroidUser(String username,
                                                          String password, String token, List<HeaderProperty> httpHeaders) {
        // 110 is SOAP version 1.1
        SoapSerializationEnvelope scheme = new SoapSerializationEnvelope(
                110);
        // With implicitTypes set, ksoap2 leaves xsi:type attributes off the request parameters.
        // The other methods repeat this setup for each call.
        scheme.implicitTypes = true;
        // With dotNet off, ksoap2 does not use .NET-style encoding for the request.
        scheme.dotNet = false;

        SoapObject _rq = new SoapObject("http://soap.service.example/",
                "authenticateReManagerAndroidUser");

        _rq.addProperty("username", username);
        _rq.addProperty("password", password);
        _rq.addProperty("token", token);
        // Only the username is logged. The password and token are added to the request above but
        // are not written to the log.
        Log.v("REMANAGERCELLAPP", "username=" + username);

        scheme.setOutputSoapObject(_rq);

        HttpTransportSE aht = new HttpTransportSE(url, timeOut);

        try {
            if (httpHeaders != null) {
                // The SOAPAction value carries its own double quotes inside the Java string.
                // Passing null headers elsewhere selects the two-argument call without extra
                // headers.
                aht.call("\"http://soap.service.example/REManagerWebService/authenticateReManagerAndroidUserRequest\"", scheme,
                        httpHeaders);
            } else {
                aht.call("\"http://soap.service.example/REManagerWebService/authenticateReManagerAndroidUserRequest\"",
                        scheme);
            }
            Object response = scheme.bodyIn;
            // The server's fault is handed to the handler as a plain Exception that holds only the
            // fault string. Control then falls through to the null return, so a fault looks the
            // same to the caller as an empty result.
            if (response instanceof SoapFault) {
                SoapFault fault = (SoapFault) response;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null)
                    eventHandler.FensaLioFinishedWithException(ex);
            } else {
                // If bodyIn is not a SoapObject, this cast throws ClassCastException. The catch
                // below reports it, and the method then returns null.
                SoapObject result = (SoapObject) response;

                // An empty result is not passed to the handler. The caller only sees null.
                if (result.getPropertyCount() > 0) {
                    // Only the first property is read, and it must be a complex object. Any later
                    // properties are ignored.
                    SoapObject j = (SoapObject) result.getProperty(0);
                    return new ReManagerUser(j);
                }
            }
        } catch (Exception e) {
            // Of all the methods here, only this one logs the exception with the app tag before
            // notifying the handler.
            Log.v("REMANAGERCELLAPP", e.toString());
            // With no handler set, errors surface only through printStackTrace. The caller still
            // gets null.
            if (eventHandler != null)
                eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
        return null;
    }

    public ReAppointmentCount apptCount(int userId, String token) {
        return apptCount(userId, token, null);
    }

    public ReAppointmentCount apptCount(int userId, String token, List<HeaderProperty> httpHeaders) {
        SoapSerializationEnvelope scheme = new SoapSerializationEnvelope(
                110);
        scheme.implicitTypes = true;
        scheme.dotNet = false;
        SoapObject _rq = new SoapObject("http://soap.service.example/", "apptCountForManager");
        // userId is sent as an int property, with no check that it is positive.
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

                if (result.getPropertyCount() > 0) {
                    SoapObject j = (SoapObject) result.getProperty(0);
                    // Like the login call, only the first property is parsed, and an empty result
                    // returns null without notifying the handler.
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

    public int changePassword(int userId, String oldPassword,
                              String newPassword, String token) {
        return changePassword(userId, oldPassword, newPassword, token, null);
    }

    public int changePassword(int userId, String oldPassword,
                              String newPassword, String token, List<HeaderProperty> httpHeaders) {
        SoapSerializationEnvelope scheme = new SoapSerializationEnvelope(
                110);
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
                    // The test is an exact class match, so a subclass of SoapPrimitive falls
                    // through to the Number branch. Text that is not a whole number makes parseInt
                    // throw NumberFormatException, which the catch below reports before the method
                    // returns -2.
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
        // Minus two is the failure value for every path that does not return a parsed number: a
        // fault, an exception, an empty result or a first property of another type. Callers cannot
        // tell these cases apart from the return value alone.
        return -2;
    }

    public VectorreState getStateList(String lastModifiedDate, String token) {
        return getStateList(lastModifiedDate, token, null);
    }

    public VectorreState getStateList(String lastModifiedDate, String token, List<HeaderProperty> httpHeaders) {
        SoapSerializationEnvelope scheme = new SoapSerializationEnvelope(
                110);
        scheme.implicitTypes = true;
        scheme.dotNet = false;
        SoapObject _rq = new SoapObject("http://soap.service.example/", "syncStateList");
        // The date string is passed through unchanged. Any format rules are left to the server.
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
                // An empty response still gives an empty list rather than null. This keeps
                // "nothing changed since lastModifiedDate" apart from a failure, which returns
                // null.
                VectorreState retList = new VectorreState();
                for (int index = 0; index < result.getPropertyCount(); index++) {
                    // Every property must be a complex object. One primitive entry throws, and the
                    // catch drops the whole list, returning null instead of the rows parsed so
                    // far.
                    SoapObject singleResult = (SoapObject) result
                            .getProperty(index);
                    State _new = new State(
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

    public VectorreZipCode getZipList(String lastModifiedDate, String token) {
        return getZipList(lastModifiedDate, token, null);
    }

    public VectorreZipCode getZipList(String lastModifiedDate, String token, List<HeaderProperty> httpHeaders) {
        SoapSerializationEnvelope scheme = new SoapSerializationEnvelope(
                110);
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
                // An empty response gives an empty list, while failure gives null. A single
                // non-object entry discards the whole list.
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
        return null;

    }

    public int getVendorListCount(String lastModifiedDate, String token) {
        return getVendorListCount(lastModifiedDate, token, null);
    }

    public int getVendorListCount(String lastModifiedDate, String token, List<HeaderProperty> httpHeaders) {
        SoapSerializationEnvelope scheme = new SoapSerializationEnvelope(
                110);
        scheme.implicitTypes = true;
        scheme.dotNet = false;
        SoapObject _rq = new SoapObject("http://soap.service.example/", "syncVendorListCount");

        // This count pairs with the paged fetch further down: both send the same lastModifiedDate
        // and token.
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
                    // The test is an exact class match. Non-numeric text makes parseInt throw, and
                    // the catch below turns that into the -1 result.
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
        // Minus one means no count was obtained, whether from a fault, an exception or an empty
        // result. A real count of zero comes back as zero, so callers can test for a negative
        // value.
        return -1;
    }

    public VectorreVendor getVendorList(String lastModifiedDate, int start, int count, String token) {
        return getVendorList(lastModifiedDate, start, count, token, null);
    }

    public VectorreVendor getVendorList(
            String lastModifiedDate, int start, int count, String token, List<HeaderProperty> httpHeaders) {
        SoapSerializationEnvelope scheme = new SoapSerializationEnvelope(
                110);
        scheme.implicitTypes = true;
        scheme.dotNet = false;
        SoapObject _rq = new SoapObject("http://soap.service.example/", "syncVendorList");
        _rq.addProperty("lastModifiedDate", lastModifiedDate);
        // start and count go out unchanged. Any paging beyond the end depends on what the server
        // returns.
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
                // The list holds only the page asked for through start and count. Both are sent as
                // given, with no range check here.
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

    public int getVendorMapListCount(String lastModifiedDate, String token) {
        return getVendorMapListCount(lastModifiedDate, token, null);
    }

    public int getVendorMapListCount(String lastModifiedDate, String token, List<HeaderProperty> httpHeaders) {
        SoapSerializationEnvelope scheme = new SoapSerializationEnvelope(
                110);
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
        // Minus one means no count was obtained, whether from a fault, an exception or an empty
        // result. It stays distinct from a real count of zero.
        return -1;

    }

    public VectorreVendorMap getVendorMapList(String lastModifiedDate, int start, int count, String token) { return getVendorMapList(lastModifiedDate, start, count, token, null); }


    public VectorreVendorMap getVendorMapList(String lastModifiedDate, int start, int count, String token, List<HeaderProperty> httpHeaders) {
        SoapSerializationEnvelope scheme = new SoapSerializationEnvelope(110);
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
                // An empty page gives an empty list, while failure gives null. A single non-object
                // entry discards the whole page.
                VectorreVendorMap retList = new VectorreVendorMap();
            for (int index = 0; index < result.getPropertyCount(); index++)
            {
                // Each entry is cast to a complex object. A primitive entry throws and is
                // reported, and the method returns null.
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
            return null;

    }

    public VectorREManagerClinic getClinicList(String lastModifiedDate, int userId, String token) {
        return getClinicList(lastModifiedDate, userId, token, null);
    }

    public VectorREManagerClinic getClinicList(String lastModifiedDate, int userId, String token, List<HeaderProperty> httpHeaders) {
        SoapSerializationEnvelope scheme= new SoapSerializationEnvelope(110);
        scheme.implicitTypes = true;
        scheme.dotNet=false;
        SoapObject _rq = new SoapObject("http://soap.service.example/", "syncClinicList");
        _rq.addProperty("lastModifiedDate", lastModifiedDate);
        // The clinic request is also filtered by userId, unlike the state, zip and vendor syncs.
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
                // An empty response gives an empty list, while failure gives null.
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
            if(eventHandler != null) eventHandler.FensaLioFinishedWithException(e);
            e.printStackTrace();
        }
        return null;

    }

    public VectorRE getREList(String lastModifiedDate, int userId, String token) {
        // This passes null headers to the five-argument overload, following the same pattern as
        // the other short overloads.
        return getREList(lastModifiedDate, userId, token, null);
    }

}
