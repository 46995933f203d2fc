package com.FensaLio.WebService.REManagerWebService;
import android.util.Log;
import cc.evvonix.lifecell.android.domain.Emi;
import cc.evvonix.lifecell.android.domain.Finance;
import cc.evvonix.lifecell.android.domain.LeadSource;
import cc.evvonix.lifecell.android.domain.Plan;
import cc.evvonix.lifecell.android.domain.PlanType;
import cc.evvonix.lifecell.android.domain.Product;
import cc.evvonix.lifecell.android.domain.RE;
import cc.evvonix.lifecell.android.domain.SampleCollectionBy;
import cc.evvonix.lifecell.android.domain.SamplePickupBy;
import cc.evvonix.lifecell.android.domain.Storage;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Client for the manager sync calls. Every list method follows one pattern: build a SOAP 1.1
 * request, post it to url, and map each child of the response body to one domain object. No
 * failure is thrown to the caller. Each one returns null and is passed to eventHandler when that
 * is set.
 */
public class REManagerWebService {

	/**
	 * Read on every call, so changing url or timeOut affects only calls started afterwards; each
	 * call builds its own HttpTransportSE.
	 */
	public String url = "https://service.example/app/REManagerWebService";
	/**
	 * Milliseconds, handed to HttpTransportSE; 60000 gives each request a 60 second limit.
	 */
	public int timeOut = 60000;
	/**
	 * May be null. Faults and exceptions are then only printed, and the caller sees nothing but
	 * the null return.
	 */
	public IFensaLioEvents eventHandler;

	/**
	 * Fetches RE records for one supervisor changed since lastModifiedDate. Returns an empty
	 * vector when the body has no children, and null on a SOAP fault or any exception. This list
	 * has no overload without headers, so pass null to send none.
	 */
	public VectorRE getREList(String lastModifiedDate, int supervisorId, String token, List<HeaderProperty> headers){
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11); 
		// With implicitTypes set, ksoap2 leaves xsi:type attributes off the request properties.
		envelope.implicitTypes = true;
		envelope.dotNet = false;
		SoapObject request = new SoapObject("http://webService.service.example/", "syncREList");
		request.addProperty("lastModifiedDate",lastModifiedDate);
		// The service parameter is named userId, so the supervisor id is sent under that name.
		request.addProperty("userId",supervisorId);
        request.addProperty("token",token);
        // The request must be attached before call, which serializes the envelope's output object.
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(this.url,this.timeOut);        
        try{
        	// A null list selects the call overload that adds no extra HTTP headers. The
        	// SOAPAction string carries its own surrounding double quotes, so the header value is
        	// sent quoted.
        	if(headers!= null)
        		transport.call("\"http://webService.service.example/REManagerWebService/syncREListRequest"+"\"", envelope, headers);
        	else
        		transport.call("\"http://webService.service.example/REManagerWebService/syncREListRequest"+"\"", envelope);
        	// A fault body is wrapped in a plain Exception holding only its fault string. This
        	// branch falls through to the final return null.
        	if (envelope.bodyIn instanceof SoapFault) {
    			Exception ex = new Exception(((SoapFault) envelope.bodyIn).faultstring);
    			if (this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex);            
    		} else {
    			// A body that is not a fault is assumed to be a SoapObject; anything else throws
    			// here and is handled by the catch.
    			SoapObject result=(SoapObject)envelope.bodyIn;
    			VectorRE resultVector = new VectorRE();
    			for (int i = 0; i < result.getPropertyCount(); i++) {
    				// Every child must itself be a SoapObject. A primitive child throws
    				// ClassCastException, and the whole list is then dropped and null is returned,
    				// even if earlier items had been built.
    				SoapObject j =(SoapObject) result.getProperty(i);
    				RE objRE = new RE(j);
    				resultVector.add(objRE);
    			}
    			// An empty vector here means the call succeeded with no rows. Callers must keep
    			// that apart from null, which means failure.
    			return resultVector;
    		}
    	}catch(Exception e) {
    		if (this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e);
    		e.printStackTrace();
    	}
		// Reached after a SOAP fault as well as after an exception.
		return null;
	}
	
	/**
	 * Sends no extra HTTP headers. Same result rules as the three-argument form.
	 */
	public VectorreProduct getProductList(String lastModifiedDate, String token){
		return this.getProductList(lastModifiedDate, token, null);
	}
	
	/**
	 * Products changed since lastModifiedDate. Returns an empty vector for no rows and null on a
	 * fault or exception, which is reported to eventHandler when set.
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
    				// Same rule as the other lists: a child that is not a SoapObject makes the
    				// whole call return null.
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
		return null;
	}

	/**
	 * Sends no extra HTTP headers.
	 */
	public VectorrePlan getPlanList(String lastModifiedDate, String token){
		return this.getPlanList(lastModifiedDate, token, null);
	}
	
	/**
	 * Plans changed since lastModifiedDate. Returns an empty vector for no rows and null on
	 * failure.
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
	 * Sends no extra HTTP headers.
	 */
	public VectorrePlanType getPlanTypeList(String lastModifiedDate, String token){
		return this.getPlanTypeList(lastModifiedDate, token, null);
	}
	
	/**
	 * Plan types changed since lastModifiedDate. Returns an empty vector for no rows and null on
	 * failure.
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
	 * Sends no extra HTTP headers.
	 */
	public VectorreFinance getFinanceList(String lastModifiedDate, String token) {
		return this.getFinanceList(lastModifiedDate, token, null);
	}

	/**
	 * Finance records changed since lastModifiedDate. Returns an empty vector for no rows and null
	 * on failure.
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
				// Logs the whole parsed body before mapping, so the log line appears even if
				// mapping then fails.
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
	 * Sends no extra HTTP headers.
	 */
	public VectorreEmi getEmiList(String lastModifiedDate, String token) {
		return this.getEmiList(lastModifiedDate, token, null);
	}

	/**
	 * EMI records changed since lastModifiedDate. Returns an empty vector for no rows and null on
	 * failure.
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
	 * Sends no extra HTTP headers.
	 */
	public VectorreSampleCollectionBy getSampleCollectionByList(String lastModifiedDate, String token) {
		return this.getSampleCollectionByList(lastModifiedDate, token, null);
	}

	/**
	 * Sample collection options changed since lastModifiedDate. Returns an empty vector for no
	 * rows and null on failure.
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
				// Logged only after every child has mapped. A failed mapping skips this line.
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
	 * Sends no extra HTTP headers.
	 */
	public VectorreSamplePickupBy getSamplePickupByList(String lastModifiedDate, String token) {
		return this.getSamplePickupByList(lastModifiedDate, token, null);
	}

	/**
	 * Sends no extra HTTP headers.
	 */
	public VectorreLeadSource getLeadSourceList(String lastModifiedDate, String token) {
		return this.getLeadSourceList(lastModifiedDate, token, null);
	}

	/**
	 * Sample pickup options changed since lastModifiedDate. Returns an empty vector for no rows
	 * and null on failure.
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
	 * Lead sources changed since lastModifiedDate. Returns an empty vector for no rows and null on
	 * failure.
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
			// The two branches pass different SOAPAction strings, so whether headers is null
			// decides more than the extra HTTP headers.
			if (headers != null)
				transport.call("\"http://webService.service.example/REManagerWebService/syncLeadSourceListRequest" + "\"", envelope, headers);
			else
				transport.call("\"http://webService.service.example/REWebService/syncLeadSourceListRequest" + "\"", envelope);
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
	 * Sends no extra HTTP headers.
	 */
	public VectorreStorage getStorageList(String lastModifiedDate, String token) {
		return this.getStorageList(lastModifiedDate, token, null);
	}

	/**
	 * Storage options changed since lastModifiedDate. Returns an empty vector for no rows and null
	 * on failure.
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
				// Logs the whole parsed body before mapping, so the log line appears even if
				// mapping then fails.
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
	 * Appointments for one user and appointment id, sent with no extra HTTP headers.
	 */
	public VectorreManagerAppointment getApptList(int userId, int appointmentId, String token) {
		return this.getApptList(userId, appointmentId, token, null);
	}
}
