package com.FensaLio.WebService.REManagerWebService;

import android.content.Context;
import android.util.Log;
import cc.evvonix.lifecell.android.domain.ManagerDynamicDiscount;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Blocking SOAP 1.1 client for the manager web service. Every call builds a new envelope and
 * transport, posts synchronously to url and maps the reply. No method throws. Faults and
 * exceptions go to eventHandler when it is set, and the method then returns its default: null for
 * objects and lists, -1 from sendSMSToRE and -2 from getverifyVendor. The network I/O runs on the
 * calling thread, so call these methods off the UI thread.
 */
public class REManagerWebService 
{
    
    /**
     * Both fields are read each time a transport is built, so a change applies from the next call
     * on. timeOut is in milliseconds: 60000 gives each call 60 seconds.
     */
    public String url = "https://service.example/app/REManagerWebService";public int timeOut = 60000;

    
    /**
     * Called only for SOAP faults and caught exceptions, never on success. It may be left null,
     * and every use checks for that first.
     */
    public IFensaLioEvents eventHandler;
    


	public ReEnrollment getEnrollmentDataForManager(int apptId, String token,Context context)
	{
		// Passing null headers selects the transport call that adds no extra HTTP headers.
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
        // The operation name on the wire is the request element name. It differs from the Java
        // method name and must match the service operation.
        final String METHOD_NAME = "getEnrollmentByApptIdForManager";
        final String NAMESPACE = "http://webService.service.example/";

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // implicitTypes leaves xsi:type attributes off the parameters. dotNet=false keeps ksoap2's
        // non-.NET encoding style.
        envelope.implicitTypes = true;
		envelope.dotNet=false;

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

        // Property names are the parameter names the service reads, so they must stay as spelled
        // here.
        request.addProperty("apptId",  apptId);
		request.addProperty("token", token);
		// Logs the appointment id at verbose level under this tag.
		Log.v("REMANAGERCELLAPP", "apptId="+apptId);


        envelope.setOutputSoapObject(request);        

        HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);        

        try
        {
			// The SOAPAction value includes literal double quotes, so the header is sent quoted.
			if(headers!=null)
				androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/getEnrollmentByApptIdForManagerRequest\"", envelope,headers);
			else
            	androidHttpTransport.call("\"http://webService.service.example/REManagerWebService/getEnrollmentByApptIdForManagerRequest\"", envelope);
    
						// bodyIn holds either a SoapFault or the response object. After a fault,
						// control falls through to the default return.
						Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){				
				SoapFault fault =(SoapFault) retObj;
				Exception ex= new Exception(fault.faultstring); if (eventHandler != null) eventHandler.FensaLioFinishedWithException(ex); 
			}else {				
				// Only the first property is read and any later ones are ignored. An empty reply
				// returns null. If bodyIn or the property is not a SoapObject, the cast throws,
				// the exception is caught, and the method returns null.
				SoapObject result=(SoapObject)retObj;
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
	 * Returns one ReManagerAppointment per response property, in reply order. An empty reply gives
	 * an empty vector, so null means only a fault or a caught exception.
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
				 // A property that is not a SoapObject makes the cast throw. The loop then stops,
				 // the items already added are discarded, and the method returns null.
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
	 * Returns one ReCalendar per response property. An empty reply gives an empty vector, and null
	 * means a fault or exception.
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
        // date is sent as the given string without any parsing, so its format is up to the caller.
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
	 * Returns the first response value as text, or null on a fault, an exception, an empty reply
	 * or an unexpected value type.
	 */
	public String reAssignedAppointment(int reId, int apptId, int newReId, String name,String token)
	{
		return reAssignedAppointment(reId, apptId, newReId, name,token,null);
	}

	/**
	* 
	* @param reId
	* @param apptId
	* @param newReId
	* @param name
	* @param token
    * @return Default: NULL
	*/
    public String reAssignedAppointment(int reId, int apptId, int newReId, String name,String token, List< HeaderProperty > headers)
    {
        final String METHOD_NAME = "reAssignedAppointment";
        final String NAMESPACE = "http://webService.service.example/";

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
		envelope.dotNet=false;

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

        // Wire names differ from the Java parameters here. apptId goes out as appointmentId,
        // newReId as userId and name as username.
        request.addProperty("reId",  reId);
		request.addProperty("appointmentId",  apptId);
		request.addProperty("userId",  newReId);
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
						// This is an exact class match, so a subclass of SoapPrimitive is not
						// taken here. It falls to the Number check or, failing that, to null.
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
	 * discountValue is a long and is added as such. The reply is handled as in
	 * reAssignedAppointment.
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
        final String METHOD_NAME = "generateDiscount";
        final String NAMESPACE = "http://webService.service.example/";

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
		envelope.dotNet=false;

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

        request.addProperty("reId",  reId);
		request.addProperty("userId",  userId);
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
						// An exact SoapPrimitive match or a Number gives its text. Any other type
						// returns null.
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
	 * roleId is a String while the ids are ints, and each is sent with the type given here.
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
				// An empty reply gives an empty vector. One element that is not a SoapObject makes
				// the whole call return null.
				VectorreManagerDynamicDiscount resultVector=new VectorreManagerDynamicDiscount();
				 for (int i = 0; i < result.getPropertyCount(); i++)
                {
					
                    Object obj = result.getProperty(i);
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
	 * Returns the integer from the reply. A fault, exception, empty reply or unparseable value
	 * gives -1.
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
				// Logs the whole response object at verbose level.
				Log.v("REMANAGERCELLAPP","result:"+result);
				if (result.getPropertyCount() > 0){
					Object obj = result.getProperty(0);
					if (obj!= null)
					{
						
						if (obj.getClass().equals(SoapPrimitive.class)){						
							SoapPrimitive j =(SoapPrimitive) result.getProperty(0);
							// parseInt accepts only a plain decimal int. Text such as "3.0", or a
							// value outside the int range, throws NumberFormatException, which is
							// caught and gives -1.
							int resultVariable = Integer.parseInt(j.toString());
							return resultVariable;}
                    	else if (obj instanceof Number){
							Log.v("REMANAGERCELLAPP","inside obj != null and it is number:");
							// The cast succeeds only for an Integer. Any other Number type throws
							// ClassCastException, which is caught and gives -1.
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
	 * Returns one ReManagerUnverifiedVendor per response property. An empty reply gives an empty
	 * vector, and null means a fault or exception.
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
	 * Returns the integer from the reply, or -2 on a fault, exception, empty reply or unparseable
	 * value.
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
        // The Java name getverifyVendor maps to the operation updateVerifiedVendor.
        final String METHOD_NAME = "updateVerifiedVendor";
        final String NAMESPACE = "http://webService.service.example/";

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
		envelope.dotNet=false;

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

        request.addProperty("userId",  userId);
		// orderId, hospitalVendorId and doctorVendorId are boxed types and are passed to
		// addProperty as given, including null.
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
							// As in sendSMSToRE, a non-integer value throws and is caught, and the
							// method then returns -2.
							int resultVariable = Integer.parseInt(j.toString());
							return resultVariable;}
                    	else if (obj instanceof Number){
						// Only an Integer passes this cast. Another Number type is caught and
						// gives -2.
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
 
        return -2;
    }

	/**
	 * Same request as getCalendarList with no extra headers. Both send the
	 * getCalendarListForManager operation.
	 */
	public VectorreCalendar getCalendarListForManager(int reId, String date, String token)
	{
		return getCalendarList(reId, date, token, null);
	}
	
}
