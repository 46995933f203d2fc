package com.FensaLio.WebService.REManagerWebService;
import android.util.Log;

import cc.evvonix.lifecell.android.approve_gift.model.GiftDTO;
import cc.evvonix.lifecell.android.domain.CompletedEnrolDetails;
import cc.evvonix.lifecell.android.domain.REManagerDoctorHospitalConfirmation;
import cc.evvonix.lifecell.android.domain.REManagerUpcomingEdd;
import cc.evvonix.lifecell.android.domain.REManagerUpcomingPayment;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class REManagerWebService
{
    /**
     * Both url and timeOut are public and are read when each call starts, so a change takes effect
     * on the next request. timeOut is in milliseconds: 60000 gives each call 60 seconds.
     */
    public String url = "https://soap-api.example/app/REManagerWebService";
    public int timeOut = 60000;
    /**
     * This may be null, so every failure path checks it before reporting. When it is null,
     * failures are only printed and show up as the default return value.
     */
    public IFensaLioEvents eventHandler;

    /**
     * Passing null for the headers makes the transport send the request without extra HTTP
     * headers.
     */
    public int acceptRejectByRequestIdManager(String token, int id, int flag, String date_of_rejection, String reasonOfRejection, int appointmentId, int deduction, int noOfGifts)
    {
        return this.acceptRejectByRequestIdManager(token, id, flag, date_of_rejection, reasonOfRejection, appointmentId, deduction, noOfGifts,null);
    }
    /**
     * Returns the int the service puts in the first response property; see the return statement
     * for when 0 is returned instead.
     */
    public int acceptRejectByRequestIdManager(String token, int id, int flag, String date_of_rejection, String reasonOfRejection, int appointmentId, int deduction, int noOfGifts,
                                              List<HeaderProperty> httpHeaders)
    {
        int __return = 0;

        // A SOAP 1.1 envelope is used. implicitTypes leaves the xsi:type attributes off the
        // parameters, and dotNet stays false so ksoap2 uses its non-.NET element layout. Every
        // method in this class builds its envelope the same way.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = false;
        // ksoap2 writes the properties in the order they are added, not in the order of the method
        // parameters. Here appointmentId goes before flag, and date_of_rejection is sent under the
        // name dateOfRejection.
        SoapObject request = new SoapObject("http://webService.soap-api.example/", "acceptRejectByRequestIdManager");
        request.addProperty("token", token);
        request.addProperty("id", id);
        request.addProperty("appointmentId",appointmentId);
        request.addProperty("flag", flag);
        request.addProperty("reasonOfRejection",reasonOfRejection);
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
                // ksoap2 sends this string unchanged as the SOAPAction header, so the embedded
                // double quotes become part of the header value; keep them when changing the
                // action path.
                androidHttpTransport.call("\"http://webService.soap-api.example/REManagerWebService/acceptRejectByRequestIdManagerRequest\"", envelope, httpHeaders);
            }
            else
            {
                androidHttpTransport.call("\"http://webService.soap-api.example/REManagerWebService/acceptRejectByRequestIdManagerRequest\"", envelope);
            }

            // A fault must be detected before the cast below, because bodyIn holds a SoapFault
            // rather than a SoapObject when the server faults. A fault is reported to eventHandler
            // only, and the method still returns 0.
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
                    Object obj = (Object) result.getProperty(0);
                    // The equals check matches SoapPrimitive exactly and excludes subclasses; only
                    // the first property is read, and any further ones are ignored.
                    if ((obj != null) && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        // If the primitive's text is not a plain int, parseInt throws
                        // NumberFormatException. The outer catch handles it, eventHandler is
                        // notified, and 0 is returned.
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
            // The stack trace is printed whether or not a handler was notified.
            e.printStackTrace();

        }


        // Returns 0 for a fault, a thrown exception, an empty response, or a first property that
        // is neither a SoapPrimitive nor a Number. Callers cannot tell these apart from a real 0
        // without listening on eventHandler.
        return __return;
    }

    /**
     * Passing null for the headers makes the transport send the request without extra HTTP
     * headers.
     */
    public List<GiftDTO> listOfGiftsAlert(String token)
    {
        return this.listOfGiftsAlert(token, null);
    }

    /**
     * Asks the listOfGiftsAlertForManager operation for gifts and builds one GiftDTO per top-level
     * response element, in response order.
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
                // The returned list is empty when the response has no properties. null is returned
                // only after a fault or an exception, so callers can tell "no gifts" from "request
                // failed".
                SoapObject result = (SoapObject) envelope.bodyIn;
                List<GiftDTO> retList = new ArrayList<GiftDTO>();
                int size = result.getPropertyCount();
                System.out.println("result size: "+size);
                for (int i = 0; i < size; i++)
                {
                    Object obj = result.getProperty(i);
                    Log.v("REMANAGERCELLAPP", "GIFT OBJ@@@" + obj.toString());
                    // Each child must be a complex element. A primitive child throws
                    // ClassCastException and a null child throws NullPointerException in the log
                    // line above it. Either one drops the whole list, and the method returns null.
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
        // This is reached after a fault as well as after an exception; the handler has already
        // been told in both cases.
        return null;
    }

    public VectorreApprovalDrHsCombination getCombinationListForApproval(int userId, String token)
    {
        return this.getCombinationListForApproval(userId,token,null);
    }
    /**
     * Builds one REManagerDoctorHospitalConfirmation per top-level response element, in response
     * order. It returns an empty collection when there are none, and null after a fault or an
     * exception.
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
                    Object obj = (Object) result.getProperty(i);

                    // A non-complex child throws here. The catch below then discards every entry
                    // already built and the method returns null.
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

    public String updateReDoctorHospitalConfirmation(int userId, int sampleDeliveryDetailId, int stateId, String city, int hospitalId, int doctorId, int collectionCharges, String token)
    {
        return this.updateReDoctorHospitalConfirmation(userId,sampleDeliveryDetailId,stateId,city,hospitalId,doctorId,collectionCharges,token,null);
    }
    /**
     * Returns the text of the first response property. It returns null on a fault, an exception,
     * an empty response, or an unrecognized property type.
     */
    public String updateReDoctorHospitalConfirmation(int userId, int sampleDeliveryDetailId, int stateId, String city, int hospitalId, int doctorId, int collectionCharges, String token,
                                                     List<HeaderProperty> httpHeaders)
    {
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
                    Object obj = (Object) result.getProperty(0);
                    if ((obj != null) && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        // A SoapPrimitive is returned as its text form, so a numeric reply arrives
                        // as digits in a String.
                        __return = j.toString();
                    }
                    else if (obj != null && obj instanceof Number)
                    {
                        __return = (String) obj;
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

    public CompletedEnrolDetails searchSEF(String contactNo, String crmNo, int reId,String token)

    {
        return this.searchSEF(contactNo, crmNo, reId,token,null);
    }
    /**
     * Only the first response property is turned into a CompletedEnrolDetails; any further
     * properties are ignored. It returns null when the response is empty, and after a fault or an
     * exception.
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
                    // The first property must be a complex element, otherwise a ClassCastException
                    // makes the method return null.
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

    public VectorreUpcomingEdd upcomingEddList(int userId, String token)
    {
        return this.upcomingEddList(userId,token,null);
    }
    /**
     * Builds one REManagerUpcomingEdd per top-level response element. It returns an empty
     * collection when there are none, and null after a fault or an exception.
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
                    Object obj = (Object) result.getProperty(i);

                    // A non-complex child throws here, and the partly built collection is
                    // discarded.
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

    public VectorreUpcomingPayment upcomingInitialPaymentList(int userId, String token)
    {
        return this.upcomingInitialPaymentList(userId, token,null);
    }
    /**
     * Builds one REManagerUpcomingPayment per top-level response element of
     * getManagerUpcomingInitialPaymentList. It returns an empty collection when there are none,
     * and null on failure.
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
                    Object obj = (Object) result.getProperty(i);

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

    public VectorreUpcomingPayment upcomingInitialBalancePaymentList(int userId, String token)
    {
        return this.upcomingInitialBalancePaymentList(userId, token, null);
    }

    /**
     * This uses the same REManagerUpcomingPayment mapping as the other payment lists, but calls
     * the getManagerUpcomingInitialBalanceChequeList operation. It returns an empty collection
     * when there are none, and null on failure.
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
                    Object obj = (Object) result.getProperty(i);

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

    public VectorreUpcomingPayment upcomingStoragePaymentList(int userId, String token)
    {
        return this.upcomingStoragePaymentList(userId, token, null);
    }

    /**
     * Builds one REManagerUpcomingPayment per top-level element of
     * getManagerUpcomingStoragePaymentList. It returns an empty collection when there are none,
     * and null on failure.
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
                    Object obj = (Object) result.getProperty(i);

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
     * Passing null for the headers makes the transport send the request without extra HTTP
     * headers.
     */
    public String sendEddSmsToCustomer(String token, String crmno, String reId)
    {
        return this.sendEddSmsToCustomer(token, crmno, reId,null);
    }
}
