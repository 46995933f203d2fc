/*
 * Holds one re-enrolment record for the ksoap2 web-service layer. A record is built empty, from a
 * Context, or from a SoapObject reply, and goes back out through the indexed KvmSerializable
 * methods. Id setters such as setStateId, setHospitalId and setPlan1Id each open a static data
 * source, load the matching domain object and close the source again, so the record carries both
 * the raw id and the resolved object. The data sources are static and shared by every instance, so
 * a constructor that takes a Context must have run before any lookup setter is called. The SOAP
 * constructor reads properties in a fixed order and parses two JSON strings into the discount and
 * payment lists; the total methods then sum those lists and the up to four resolved plans.
 */
package com.FensaLio.WebService.REManagerWebService;

import android.content.Context;
import android.util.Log;

import cc.evvonix.lifecell.android.domain.Emi;
import cc.evvonix.lifecell.android.domain.Finance;
import cc.evvonix.lifecell.android.domain.Plan;
import cc.evvonix.lifecell.android.domain.PlanType;
import cc.evvonix.lifecell.android.domain.Product;
import cc.evvonix.lifecell.android.domain.State;
import cc.evvonix.lifecell.android.domain.Vendor;
import cc.evvonix.lifecell.android.sql.EmiDataSource;
import cc.evvonix.lifecell.android.sql.FinanceDataSource;
import cc.evvonix.lifecell.android.sql.PlanDataSource;
import cc.evvonix.lifecell.android.sql.PlanTypeDataSource;
import cc.evvonix.lifecell.android.sql.ProductDataSource;
import cc.evvonix.lifecell.android.sql.StateDataSource;
import cc.evvonix.lifecell.android.sql.StorageDataSource;
import cc.evvonix.lifecell.android.sql.VendorDataSource;
import cc.evvonix.lifecell.android.sql.VendorMapDataSource;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Implements KvmSerializable so ksoap2 can write the record one property at a time.
 * getPropertyCount fixes the number of slots, and getProperty and getPropertyInfo must agree on
 * the same index-to-field mapping, because ksoap2 pairs each value with the name and type found at
 * the same index.
 */
public class ReEnrollment implements KvmSerializable
{
    
	/**
	 * These are static, so every ReEnrollment shares one set. Each constructor that takes a
	 * Context builds new ones and overwrites the fields, even when other records still use the old
	 * set. The lookup setters reach the database only through these fields; until such a
	 * constructor has run, the fields are null and those setters cannot work.
	 */
	private static	StorageDataSource storageDataSource;
    private static	StateDataSource stateDataSource;
    private static	VendorDataSource vendorDataSource;
    private static	PlanTypeDataSource planTypeDataSource;
    private static	PlanDataSource planDataSource;
    private static	ProductDataSource productDataSource;
    private static	FinanceDataSource financeDataSource;
    private static	EmiDataSource emiDataSource;
    private static	VendorMapDataSource vendorMapDataSource;
    
		
    /**
     * Plain ints default to 0 when the reply lacks the property. The Integer fields below stay
     * null instead, and the lookup setters skip their query for a null id.
     */
    private 	int 	enrolmentId;                                	//	INTEGER
    private 	int 	appointmentId;                                	//	INTEGER
    private 	String 	enrolmentFormNo;                            	//	STRING
    private 	String 	fname;                                      	//	STRING
    private 	String 	lname;                                      	//  STRING
    private 	String 	street1;                                    	//  STRING
    private 	String 	street2;                                    	//  STRING
    /**
     * Paired with the state object. setStateId fills both fields, but setState changes only the
     * object, so the id and the object drift apart if setState is used alone. Only the id is
     * serialized.
     */
    private 	Integer 	stateId;                                	//  INTEGER
    private 	State 	 	state;
    private 	String 	city;                                       	//  STRING
    private 	String 	zipCode;                                    	//  STRING
    private 	String 	mobile;                                     	//  STRING
    private 	String 	phone1;                                     	//  STRING
    private 	String 	phone2;                                     	//  STRING
    private 	String 	email;                                      	//  STRING
    private 	String 	edd;                                        	//  STRING
    /**
     * Paired with dState in the same way as stateId and state: setdStateId fills both, and
     * setdState changes only the object.
     */
    private 	Integer 	dStateId;                               	//  INTEGER
    private 	Integer 	noOfChild;                                  	//	INTEGER
    private 	State 	dState;
    private 	String 	dCity;                                      	//  STRING
    /**
     * Besides resolving the hospital Vendor, this id is read by setDoctorId as the second key of
     * the collection-charge lookup. It must therefore hold its final value before the doctor id is
     * set.
     */
    private 	Integer 	hospitalId;                             	//  INTEGER
    private 	Vendor 	hospital;									//	VENDOR
    private 	Integer 	doctorId;                               	//  INTEGER
    private 	Vendor 	doctor;										//	VENDOR
    private 	Integer 	productId;                              	//  INTEGER
    private 	Product product;
    private 	Integer 	planTypeId;                             	//  INTEGER
    private 	PlanType planType;
    /**
     * Stored as plain ints and serialized as INTEGER_CLASS. The SOAP constructor accepts them
     * either as SoapPrimitive text or as an Integer.
     */
    private 	int 	babyshield;                                 	//  INTEGER
    private 	int 	dualstorage;                                	//  INTEGER
    /**
     * Four independent plan slots, each an id plus its resolved Plan. getTotalPlanCost adds the
     * amount of every non-null Plan and skips empty slots.
     */
    private 	Integer 	plan1Id;                                	//	INTEGER
    private 	Plan 	plan1;										//	PLAN
    private 	Integer 	plan2Id;                                	//	INTEGER
    private 	Plan 	plan2;										//	PLAN
    private 	Integer 	plan3Id;                                	//	INTEGER
    private 	Plan 	plan3;										//	PLAN
    private 	Integer 	plan4Id;                                	//	INTEGER
    private 	Plan 	plan4;										//	PLAN
    private 	Integer 	financeId;                              	//  INTEGER
    private 	Finance finance;
    private 	Integer 	emiId;                                  	//  INTEGER
    private 	Emi 	emi;
    private 	String 	applicationNo;                              	//  STRING
    private 	String 	crmNo;                              			//  STRING
    private		String	referralCrmNo;
    private 	String 	crmNo1;                              			//  STRING
    private 	String 	crmNo2;                              			//  STRING
    private 	String 	crmNo3;                              			//  STRING
    private 	String 	crmNo4;                              			//  STRING
    private 	String 	customerCode;                              		//  STRING
    /**
     * These four amounts only come from the SOAP reply or from their setters. Nothing in this
     * class derives them from the plans or the lists, and an absent value stays null rather than
     * 0.
     */
    private	 	Integer		collectionCharges;
    private 	Integer 	invoiceValue;
    private 	Integer        initialAmount;
    private     Integer         serviceTaxAmount;
    
	/**
	 * Public and null until setDiscountList, setPaymentList or the SOAP constructor assigns them.
	 * The total methods iterate them directly, so a list must be set before its total is asked
	 * for.
	 */
	public List<ReEnrollmentDiscount> 	discountList;	//	LIST
    public List<ReEnrollmentPayment> 	paymentList;	//	LIST
    
    // Pricing Related Fields
    private 	int 				singleEnrolmentCharge;

    /**
     * Leaves the shared data sources exactly as the last Context constructor set them. All Integer
     * fields and both lists start as null.
     */
    public ReEnrollment() {
    }

    /**
     * Adds the amount of every entry in paymentList. An empty list gives 0, and a null list cannot
     * be iterated. Worked example: payments of 5000 and 2500 give 7500. The sum is an int, so
     * totals past Integer.MAX_VALUE wrap around.
     */
    public int getTotalPayment() {
    	int total 	= 0;
    	for(ReEnrollmentPayment payment : this.paymentList) {
    		total+=payment.getAmount();
    	}
    	return total;
    }

    /**
     * Adds the discount of every entry in discountList, with the same empty and null rules as
     * getTotalPayment. Worked example: discounts of 300 and 200 give 500.
     */
    public int getTotalDiscount() {
    	int total 	= 0;
    	for(ReEnrollmentDiscount discount : this.discountList) {
    		total+=discount.getDiscount();
    	}
    	return total;
    }

    /**
     * Adds the planAmount of each filled slot and skips null slots in any position. Worked
     * example: plan1 at 1000, plan2 and plan4 empty and plan3 at 500 give 1500. The slots are the
     * resolved Plan objects, so an id set without a successful lookup adds nothing.
     */
    public int getTotalPlanCost() {
    	int total 	= 0;
    	if(plan1 != null) {
    		total+=plan1.getPlanAmount();
    	}
    	if(plan2 != null) {
    		total+=plan2.getPlanAmount();
    	}
    	if(plan3 != null) {
    		total+=plan3.getPlanAmount();
    	}
    	if(plan4 != null) {
    		total+=plan4.getPlanAmount();
    	}
    	return total;
    }


    /**
     * Builds all nine data sources from the given context and stores them in the shared static
     * fields, replacing those left by any earlier instance. Every other field keeps its default,
     * so the record starts empty but ready for the lookup setters.
     */
    public ReEnrollment(Context context) {
    	stateDataSource     	= new StateDataSource(context);
        vendorDataSource     	= new VendorDataSource(context);
        planDataSource     		= new PlanDataSource(context);
        productDataSource   	= new ProductDataSource(context);
        planTypeDataSource 	    = new PlanTypeDataSource(context);
        financeDataSource 	    = new FinanceDataSource(context);
        emiDataSource      	    = new EmiDataSource(context);
        vendorMapDataSource     = new VendorMapDataSource(context);
        storageDataSource       = new StorageDataSource(context);

    }


    
    public String getReferralCrmNo() {
		return referralCrmNo;
	}

	public void setReferralCrmNo(String referralCrmNo) {
		this.referralCrmNo = referralCrmNo;
	}

	public String getCrmNo1() {
		return crmNo1;
	}



	public void setCrmNo1(String crmNo1) {
		this.crmNo1 = crmNo1;
	}



	public String getCrmNo2() {
		return crmNo2;
	}



	public void setCrmNo2(String crmNo2) {
		this.crmNo2 = crmNo2;
	}



	public String getCrmNo3() {
		return crmNo3;
	}



	public void setCrmNo3(String crmNo3) {
		this.crmNo3 = crmNo3;
	}



	public String getCrmNo4() {
		return crmNo4;
	}



	public void setCrmNo4(String crmNo4) {
		this.crmNo4 = crmNo4;
	}



	public String getCustomerCode() {
		return customerCode;
	}


	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}


	public String getCrmNo() {
		return crmNo;
	}


	public void setCrmNo(String crmNo) {
		this.crmNo = crmNo;
	}


	/**
	 * Returns the list itself, so entries the caller adds or removes change what getTotalDiscount
	 * returns.
	 */
	public List<ReEnrollmentDiscount> getDiscountList() {
		return discountList;
	}


	/**
	 * Stores the given reference as is. Pass an empty list rather than null if getTotalDiscount
	 * will be called.
	 */
	public void setDiscountList(List<ReEnrollmentDiscount> discountList) {
		this.discountList = discountList;
	}


	/**
	 * Returns the live payment list, so changes by the caller show up in getTotalPayment.
	 */
	public List<ReEnrollmentPayment> getPaymentList() {
		return paymentList;
	}


	public void setPaymentList(List<ReEnrollmentPayment> paymentList) {
		this.paymentList = paymentList;
	}


	public int getEnrolmentId() {
		return enrolmentId;
	}


	public void setEnrolmentId(int enrolmentId) {

		this.enrolmentId = enrolmentId;
	}


	public int getAppointmentId() {
		return appointmentId;
	}


	public void setAppointmentId(int appointmentId) {

		this.appointmentId = appointmentId;
	}


	public String getEnrolmentFormNo() {
		return enrolmentFormNo;
	}


	public void setEnrolmentFormNo(String enrolmentFormNo) {

		this.enrolmentFormNo = enrolmentFormNo;
	}


	public String getFname() {
		return fname;
	}


	public void setFname(String fname) {

		this.fname = fname;
	}


	public String getLname() {
		return lname;
	}


	public void setLname(String lname) {

		this.lname = lname;
	}


	public String getStreet1() {
		return street1;
	}


	public void setStreet1(String street1) {

		this.street1 = street1;
	}


	public String getStreet2() {
		return street2;
	}


	public void setStreet2(String street2) {

		this.street2 = street2;
	}


	public Integer getStateId() {
		return stateId;
	}


	/**
	 * Stores the id first. For a non-null id it then opens the state source, loads the State and
	 * closes the source again. A null id skips the query, so a State loaded by an earlier call
	 * stays in place.
	 */
	public void setStateId(Integer stateId) {
		this.stateId = stateId;
		Log.i("REMANAGERCELLAPP", "Going to db for State (" + stateId + ") ");
		if (stateId != null) {
			stateDataSource.open();
			this.state = stateDataSource.getStateForStateId(stateId);
			stateDataSource.close();
		}
	}

	
	public String getCity() {
		return city;
	}


	public void setCity(String city) {

		this.city = city;
	}


	public String getZipCode() {
		return zipCode;
	}


	public void setZipCode(String zipCode) {

		this.zipCode = zipCode;
	}


	public String getMobile() {
		return mobile;
	}


	public void setMobile(String mobile) {

		this.mobile = mobile;
	}


	public String getPhone1() {
		return phone1;
	}


	public void setPhone1(String phone1) {

		this.phone1 = phone1;
	}


	public String getPhone2() {
		return phone2;
	}


	public void setPhone2(String phone2) {

		this.phone2 = phone2;
	}


	public String getEmail() {
		return email;
	}


	public void setEmail(String email) {

		this.email = email;
	}


	public String getEdd() {
		return edd;
	}


	public void setEdd(String edd) {

		this.edd = edd;
	}


	public Integer getdStateId() {
		return dStateId;
	}


	/**
	 * Same lookup pattern as setStateId, filling dState from the shared stateDataSource. Here the
	 * log line is written only when the id is non-null.
	 */
	public void setdStateId(Integer dStateId) {
		this.dStateId = dStateId;
		if (dStateId!=null) {
			Log.i("REMANAGERCELLAPP", "Going to db for DState (" + dStateId + ") ");
			stateDataSource.open();
			this.dState = stateDataSource.getStateForStateId(dStateId);
			stateDataSource.close();
		}
	}


	public String getdCity() {
		return dCity;
	}


	public void setdCity(String dCity) {

		this.dCity = dCity;
	}


	public Integer getHospitalId() {
		return hospitalId;

	}


	/**
	 * Resolves the hospital Vendor through vendorDataSource. It does not recompute
	 * singleEnrolmentCharge; only setDoctorId does that, using whatever hospitalId holds at that
	 * moment.
	 */
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
		if(hospitalId != null) {
			Log.i("REMANAGERCELLAPP", "Going to db for Hospital (" + hospitalId + ") ");
			vendorDataSource.open();
			this.hospital = vendorDataSource.getVendorByVendorId(hospitalId);
			vendorDataSource.close();
		}
	}


	public Integer getDoctorId() {
		return doctorId;
	}


	/**
	 * Runs two lookups in sequence: the doctor Vendor from vendorDataSource, then the collection
	 * charge from vendorMapDataSource. Each source is opened and closed around its own query. A
	 * null id skips both, leaving the earlier doctor and charge in place.
	 */
	public void setDoctorId(Integer doctorId) {
		this.doctorId = doctorId;
		if(doctorId != null) {
			vendorDataSource.open();
			Log.i("REMANAGERCELLAPP", "Going to db for Dr (" + doctorId + ") ");
			this.doctor = vendorDataSource.getVendorByVendorId(doctorId);
			vendorDataSource.close();
			Log.i("REMANAGERCELLAPP", "Going to db for Collection (" + hospitalId + ", " + doctorId + ") ");
			vendorMapDataSource.open();
			// Keys the lookup on the doctor and the current hospitalId, which is still null if the
			// hospital was never set. The returned object's total collection charge overwrites
			// singleEnrolmentCharge each time a doctor is set.
			this.singleEnrolmentCharge = vendorMapDataSource.getCollectionCharge(doctorId, hospitalId).getTotalCollectionCharge();
			vendorMapDataSource.close();
		}
	}

	public Integer getProductId() {
		return productId;
	}


	/**
	 * The source is opened before the try block, so the query in the catch block can use the same
	 * open connection. close is reached after whichever branch completes. When the catch branch
	 * runs, productId no longer equals the value that was passed in.
	 */
	public void setProductId(Integer productId) {
		this.productId = productId;
		if(productId != null) {
			productDataSource.open();
			Log.i("REMANAGERCELLAPP", "Going to db for Product (" + productId + ") ");
			try {
				this.product = productDataSource.getProductById(productId);
			} catch (Exception e) {
				// Fall back to product 5 when the lookup fails
				this.productId = 5;
				this.product = productDataSource.getProductById(5);
			}
			productDataSource.close();
		}
	}


	public Integer getNoOfChild() {
		return noOfChild;
	}


	public void setNoOfChild(Integer noOfChild) {
		this.noOfChild = noOfChild;
	}


	public Integer getPlanTypeId() {
		return planTypeId;
	}


	/**
	 * Loads the PlanType for a non-null id and closes the source right after the query. A null id
	 * keeps any earlier PlanType.
	 */
	public void setPlanTypeId(Integer planTypeId) {
		this.planTypeId = planTypeId;
		if(planTypeId != null) {
			planTypeDataSource.open();
			Log.i("REMANAGERCELLAPP", "Going to db for planType (" + planTypeId + ") ");
			this.planType = planTypeDataSource.getPlanTypeById(planTypeId);
			planTypeDataSource.close();
		}
	}


	public int getBabyshield() {
		return babyshield;
	}


	public void setBabyshield(int babyshield) {
		this.babyshield = babyshield;
	}


	public int getDualstorage() {
		return dualstorage;
	}


	public void setDualstorage(int dualstorage) {
		this.dualstorage = dualstorage;
	}


	public Integer getPlan1Id() {
		return plan1Id;
	}



	/**
	 * All four plan setters share the single planDataSource, opening and closing it on every call,
	 * so the slots load independently and in any order. A null id skips the query, so the slot's
	 * earlier Plan still counts in getTotalPlanCost.
	 */
	public void setPlan1Id(Integer plan1Id) {
		this.plan1Id = plan1Id;
		if(plan1Id != null) {
			planDataSource.open();
			Log.i("REMANAGERCELLAPP", "Going to db for Plan1 (" + plan1Id + ") ");
			this.plan1 = planDataSource.getPlanByPlanId(plan1Id);
			planDataSource.close();
		}
	}


	public Integer getPlan2Id() {
		return plan2Id;
	}


	public void setPlan2Id(Integer plan2Id) {
		this.plan2Id = plan2Id;
		if(plan2Id != null) {
			planDataSource.open();
			Log.i("REMANAGERCELLAPP", "Going to db for Plan2 (" + plan2Id + ") ");
			this.plan2 = planDataSource.getPlanByPlanId(plan2Id);
			planDataSource.close();
		}
	}


	public Integer getPlan3Id() {
		return plan3Id;
	}


	public void setPlan3Id(Integer plan3Id) {
		this.plan3Id = plan3Id;
		if(plan3Id != null) {
			Log.i("REMANAGERCELLAPP", "Going to db for Plan3 (" + plan3Id + ") ");
			planDataSource.open();
			this.plan3 = planDataSource.getPlanByPlanId(plan3Id);
			planDataSource.close();
		}
	}


	public Integer getPlan4Id() {
		return plan4Id;
	}


	/**
	 * Same pattern as the other plan setters for the fourth slot. Here the log line is written
	 * before the source is opened.
	 */
	public void setPlan4Id(Integer plan4Id) {
		this.plan4Id = plan4Id;
		if(plan4Id != null) {
			Log.i("REMANAGERCELLAPP", "Going to db for Plan4 (" + plan4Id + ") ");
			planDataSource.open();
			this.plan4 = planDataSource.getPlanByPlanId(plan4Id);
			planDataSource.close();
		}
	}


	public Integer getFinanceId() {
		return financeId;
	}

	/**
	 * The numbered "inside finance" log lines bracket each step. The last one that appears in the
	 * log shows whether open, the query or close was reached.
	 */
	public void setFinanceId(Integer financeId) {


		Log.i("REMANAGERCELLAPP", "inside finance 1");
		this.financeId = financeId;
		Log.i("REMANAGERCELLAPP", "inside finance 2");
		if (financeId != null) {
			Log.i("REMANAGERCELLAPP", "inside finance a");
			financeDataSource.open();
			Log.i("REMANAGERCELLAPP", "inside finance b");

			this.finance = financeDataSource.getFinanceByFinanceId(financeId);
			Log.i("REMANAGERCELLAPP", "inside finance c");

			financeDataSource.close();
			Log.i("REMANAGERCELLAPP", "inside finance d");

		}
	}


	public Integer getEmiId() {
		return emiId;
	}

	/**
	 * Opens the EMI source, loads the Emi for the given id and closes the source. This setter has
	 * no branch on the id, so every call goes to the database.
	 */
	public void setEmiId(Integer emiId) {
		this.emiId = emiId;
		emiDataSource.open();
		Log.i("REMANAGERCELLAPP", "Going to db for Emi (" + emiId + ") ");
		this.emi = emiDataSource.getEmiByEmiId(emiId);
		emiDataSource.close();
	}

	public String getApplicationNo() {
		return applicationNo;
	}


	public void setApplicationNo(String applicationNo) {

		this.applicationNo = applicationNo;
	}


	public State getState() {
		return state;
	}


	/**
	 * Replaces only the object. stateId keeps its old value, and stateId is what getProperty
	 * sends.
	 */
	public void setState(State state) {
		this.state = state;
	}


	public State getdState() {
		return dState;
	}


	public void setdState(State dState) {
		this.dState = dState;
	}


	public Vendor getHospital() {
		return hospital;
	}


	/**
	 * Replaces only the Vendor. hospitalId and singleEnrolmentCharge stay as they were.
	 */
	public void setHospital(Vendor hospital) {
		this.hospital = hospital;
	}


	public Vendor getDoctor() {
		return doctor;
	}


	/**
	 * Sets the doctor object without a lookup, so neither doctorId nor singleEnrolmentCharge
	 * changes.
	 */
	public void setDoctor(Vendor doctor) {
		this.doctor = doctor;
	}


	public PlanType getPlanType() {
		return planType;
	}


	public void setPlanType(PlanType planType) {
		this.planType = planType;
	}


	public Product getProduct() {
		return product;
	}


	public void setProduct(Product product) {
		this.product = product;
	}


	public Plan getPlan1() {
		return plan1;
	}


	/**
	 * Replaces the Plan that getTotalPlanCost reads without touching plan1Id, which is the value
	 * that gets serialized.
	 */
	public void setPlan1(Plan plan1) {
		this.plan1 = plan1;
	}


	public Plan getPlan2() {
		return plan2;
	}


	public void setPlan2(Plan plan2) {
		this.plan2 = plan2;
	}


	public Plan getPlan3() {
		return plan3;
	}


	public void setPlan3(Plan plan3) {
		this.plan3 = plan3;
	}


	public Plan getPlan4() {
		return plan4;
	}


	public void setPlan4(Plan plan4) {
		this.plan4 = plan4;
	}


	public Finance getFinance() {
		return finance;
	}


	public void setFinance(Finance finance) {
		this.finance = finance;
	}


	public Emi getEmi() {
		return emi;
	}


	public void setEmi(Emi emi) {
		this.emi = emi;
	}
	
	/**
	 * Holds the total collection charge last fetched by setDoctorId, or the value given to
	 * setSingleEnrolmentCharge. It is not one of the serialized properties.
	 */
	public int getSingleEnrolmentCharge() {
		return singleEnrolmentCharge;
	}

	public void setSingleEnrolmentCharge(int singleEnrolmentCharge) {
		this.singleEnrolmentCharge = singleEnrolmentCharge;
	}
	

	public Integer getCollectionCharges() {
		return collectionCharges;
	}
	public void setCollectionCharges(Integer collectionCharges) {
		this.collectionCharges = collectionCharges;
	}
	public Integer getInvoiceValue() {
		return invoiceValue;
	}
	public void setInvoiceValue(Integer invoiceValue) {
		this.invoiceValue = invoiceValue;
	}
	public Integer getInitialAmount() {
		return initialAmount;
	}
	public void setInitialAmount(Integer initialAmount) {
		this.initialAmount = initialAmount;
	}
	public Integer getServiceTaxAmount() {
		return serviceTaxAmount;
	}
	public void setServiceTaxAmount(Integer serviceTaxAmount) {
		this.serviceTaxAmount = serviceTaxAmount;
	}


	/**
	 * Concatenates every field, including the resolved objects and both lists through their own
	 * toString. A null object or list prints as "null".
	 */
	@Override
	public String toString() {
		return "ReEnrollment [enrolmentId=" + enrolmentId + ", appointmentId=" + appointmentId + ", enrolmentFormNo="
				+ enrolmentFormNo + ", fname=" + fname + ", lname=" + lname + ", street1=" + street1 + ", street2="
				+ street2 + ", stateId=" + stateId + ", city=" + city + ", zipCode=" + zipCode + ", mobile=" + mobile
				+ ", phone1=" + phone1 + ", phone2=" + phone2 + ", email=" + email + ", edd=" + edd + ", dStateId="
				+ dStateId + ", dCity=" + dCity + ", hospitalId=" + hospitalId + ", doctorId=" + doctorId
				+ ", productId=" + productId + ", noOfChild=" + noOfChild + ", planTypeId=" + planTypeId
				+ ", babyshield=" + babyshield + ", dualstorage=" + dualstorage + ", plan1Id=" + plan1Id + ", plan2Id="
				+ plan2Id + ", plan3Id=" + plan3Id + ", plan4Id=" + plan4Id + ", financeId=" + financeId + ", emiId="
				+ emiId + ", applicationNo=" + applicationNo + ", crmNo=" + crmNo + ", referralCrmNo=" + referralCrmNo
				+ ", crmNo1=" + crmNo1 + ", crmNo2=" + crmNo2 + ", crmNo3=" + crmNo3 + ", crmNo4=" + crmNo4
				+ ", customerCode=" + customerCode + ", collectionCharges=" + collectionCharges + ", invoiceValue="
				+ invoiceValue + ", initialAmount=" + initialAmount + ", serviceTaxAmount=" + serviceTaxAmount
				+ ", state=" + state + ", dState=" + dState + ", hospital=" + hospital + ", doctor=" + doctor
				+ ", planType=" + planType + ", product=" + product + ", plan1=" + plan1 + ", plan2=" + plan2
				+ ", plan3=" + plan3 + ", plan4=" + plan4 + ", finance=" + finance + ", emi=" + emi
				+ ", singleEnrolmentCharge=" + singleEnrolmentCharge + ", discountList=" + discountList
				+ ", paymentList=" + paymentList + "]";
	}


    /**
     * Creates eight of the shared data sources; storageDataSource keeps whatever an earlier
     * ReEnrollment(Context) assigned. It then copies each property that is present in the reply.
     * Every block accepts either a SoapPrimitive, converted through its text, or an already typed
     * value; a missing or null property leaves the field at its default. Ids that need a lookup go
     * through their setters, so database reads happen during construction.
     */
    public ReEnrollment(SoapObject so, Context context) {
        //  Create data sources
    	stateDataSource     	= new StateDataSource(context);
        vendorDataSource     	= new VendorDataSource(context);
        planDataSource     		= new PlanDataSource(context);
        productDataSource   	= new ProductDataSource(context);
        financeDataSource 	    = new FinanceDataSource(context);
        planTypeDataSource 	    = new PlanTypeDataSource(context);
        emiDataSource      	    = new EmiDataSource(context);
        vendorMapDataSource     = new VendorMapDataSource(context);

        // A null reply still replaces the shared data sources before returning, which leaves every
        // field at its default and both lists null.
        if (so == null) {
            return;
        }


        if (so.hasProperty("enrolmentId")) {
            Object obj = so.getProperty("enrolmentId");
            // Matches the exact SoapPrimitive class, not subclasses. Its text goes through
            // Integer.parseInt, so non-numeric text throws NumberFormatException out of the
            // constructor. Worked example: text "42" gives 42.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.enrolmentId = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                // This branch casts to Integer, so it expects the value to be an Integer instance
                // rather than any other Number type.
                this.enrolmentId = (Integer) obj;
            }
        }

        // Each "done" log line marks how far parsing got. A failure therefore lies between the
        // last logged field and the next one.
        Log.i("REMANAGERCELLAPP", "enrolmentId done");
        if (so.hasProperty("appointmentId")) {
            Object obj = so.getProperty("appointmentId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.appointmentId = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                this.appointmentId = (Integer) obj;
            }

            Log.i("REMANAGERCELLAPP", "apptId done");
        }
        if (so.hasProperty("enrolmentFormNo")) {
            Object obj = so.getProperty("enrolmentFormNo");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                // String properties take the SoapPrimitive's text as is, or a value that already
                // arrives as a String.
                this.enrolmentFormNo = ((SoapPrimitive) obj).toString();
            } else if (obj != null && obj instanceof String) {
                this.enrolmentFormNo = (String) obj;
            }
        }

        Log.i("REMANAGERCELLAPP", "enrolmentFormNo done");
        if (so.hasProperty("fname")) {
            Object obj = so.getProperty("fname");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                this.fname = ((SoapPrimitive) obj).toString();
            } else if (obj != null && obj instanceof String) {
                this.fname = (String) obj;
            }
        }

        Log.i("REMANAGERCELLAPP", "fname done");
        if (so.hasProperty("lname")) {
            Object obj = so.getProperty("lname");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                this.lname = ((SoapPrimitive) obj).toString();
            } else if (obj != null && obj instanceof String) {
                this.lname = (String) obj;
            }
        }

        Log.i("REMANAGERCELLAPP", "lname done");
        if (so.hasProperty("street1")) {
            Object obj = so.getProperty("street1");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                this.street1 = ((SoapPrimitive) obj).toString();
            } else if (obj != null && obj instanceof String) {
                this.street1 = (String) obj;
            }
        }

        Log.i("REMANAGERCELLAPP", "street 1 done");
        if (so.hasProperty("street2")) {
            Object obj = so.getProperty("street2");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                this.street2 = ((SoapPrimitive) obj).toString();
            } else if (obj != null && obj instanceof String) {
                this.street2 = (String) obj;
            }
        }

        Log.i("REMANAGERCELLAPP", "street 2 done");
        if (so.hasProperty("stateId")) {
            Object obj = so.getProperty("stateId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                // Goes through setStateId rather than assigning the field, so the State object is
                // loaded now, using the stateDataSource created at the top of this constructor.
                setStateId(Integer.parseInt(j.toString()));
            } else if (obj != null && obj instanceof Number) {
                this.setStateId((Integer) obj);
            }
        }

        Log.i("REMANAGERCELLAPP", "stateId done");
        if (so.hasProperty("city")) {
            Object obj = so.getProperty("city");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                this.city = ((SoapPrimitive) obj).toString();
            } else if (obj != null && obj instanceof String) {
                this.city = (String) obj;
            }
        }
        Log.i("REMANAGERCELLAPP", "city done");

        // Takes the text of a SoapPrimitive or the string form of a Number; for example, the
        // number 560001 becomes "560001". A plain String value matches neither branch and leaves
        // zipCode null.
        if (so.hasProperty("zipCode")) {
            Object obj = so.getProperty("zipCode");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                this.zipCode = ((SoapPrimitive) obj).toString();
            } else if (obj != null && obj instanceof Number) {
                this.zipCode = obj.toString();
            }
        }


        Log.i("REMANAGERCELLAPP", "zipcode done");
        if (so.hasProperty("mobile")) {
            Object obj = so.getProperty("mobile");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                this.mobile = ((SoapPrimitive) obj).toString();
            } else if (obj != null && obj instanceof String) {
                this.mobile = (String) obj;
            }
        }

        Log.i("REMANAGERCELLAPP", "mobile done");
        if (so.hasProperty("phone1")) {
            Object obj = so.getProperty("phone1");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                this.phone1 = ((SoapPrimitive) obj).toString();
            } else if (obj != null && obj instanceof String) {
                this.phone1 = (String) obj;
            }
        }

        Log.i("REMANAGERCELLAPP", "phone 1 done");
        if (so.hasProperty("phone2")) {
            Object obj = so.getProperty("phone2");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                this.phone2 = ((SoapPrimitive) obj).toString();
            } else if (obj != null && obj instanceof String) {
                this.phone2 = (String) obj;
            }
        }

        Log.i("REMANAGERCELLAPP", "phone 2 done");
        if (so.hasProperty("email")) {
            Object obj = so.getProperty("email");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                this.email = ((SoapPrimitive) obj).toString();
            } else if (obj != null && obj instanceof String) {
                this.email = (String) obj;
            }
        }

        Log.i("REMANAGERCELLAPP", "email done");
        if (so.hasProperty("edd")) {
            Object obj = so.getProperty("edd");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                this.edd = ((SoapPrimitive) obj).toString();
            } else if (obj != null && obj instanceof String) {
                this.edd = (String) obj;
            }
        }

        Log.i("REMANAGERCELLAPP", "edd done");
        if (so.hasProperty("dStateId")) {
            Object obj = so.getProperty("dStateId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                // The parsed id is passed to setdStateId, which also loads dState through the
                // shared stateDataSource.
                this.setdStateId(Integer.parseInt(j.toString()));
            } else if (obj != null && obj instanceof String) {
                this.setdStateId((Integer) obj);
            }
        }

        Log.i("REMANAGERCELLAPP", "dstateId done");

        if (so.hasProperty("dCity")) {
            Object obj = so.getProperty("dCity");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                this.dCity = ((SoapPrimitive) obj).toString();
            } else if (obj != null && obj instanceof String) {
                this.dCity = (String) obj;
            }
        }

        Log.i("REMANAGERCELLAPP", "dcity done");
        // This block must stay above the doctorId block. setDoctorId reads hospitalId for the
        // collection-charge lookup, so moving this below it would pass an old or null hospital id.
        if (so.hasProperty("hospitalId")) {
            Object obj = so.getProperty("hospitalId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.setHospitalId(Integer.parseInt(j.toString()));
            } else if (obj != null && obj instanceof String) {
                this.setHospitalId((Integer) obj);
            }
        }


        Log.i("REMANAGERCELLAPP", "hospitalId done");
        // Through setDoctorId this triggers the doctor lookup and sets singleEnrolmentCharge from
        // the hospital and doctor pair parsed just above.
        if (so.hasProperty("doctorId")) {
            Object obj = so.getProperty("doctorId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.setDoctorId(Integer.parseInt(j.toString()));
            } else if (obj != null && obj instanceof String) {
                this.setDoctorId((Integer) obj);
            }
        }


        Log.i("REMANAGERCELLAPP", "doctorId done");

        // setProductId may replace the parsed id with its fallback value when the product lookup
        // throws.
        if (so.hasProperty("productId")) {
            Object obj = so.getProperty("productId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.setProductId(Integer.parseInt(j.toString()));
            } else if (obj != null && obj instanceof String) {
                this.setProductId((Integer) obj);
            }
        }

        Log.i("REMANAGERCELLAPP", "productId done");
        if (so.hasProperty("noOfChild")) {
            Object obj = so.getProperty("noOfChild");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                // Both branches parse text, so a SoapPrimitive "2" and a String "2" each give 2.
                this.noOfChild = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof String) {
                this.noOfChild = Integer.parseInt((String) obj);
            }
        }

        Log.i("REMANAGERCELLAPP", "no of child done");
        if (so.hasProperty("planTypeId")) {
            Object obj = so.getProperty("planTypeId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.setPlanTypeId(Integer.parseInt(j.toString()));
            } else if (obj != null && obj instanceof String) {
                this.setPlanTypeId((Integer) obj);
            }
        }

        Log.i("REMANAGERCELLAPP", "planTYpe Id done");
        if (so.hasProperty("babyshield")) {
            Object obj = so.getProperty("babyshield");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.babyshield = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                this.babyshield = (Integer) obj;
            }
        }

        Log.i("REMANAGERCELLAPP", "babyShield done");
        if (so.hasProperty("dualstorage")) {
            Object obj = so.getProperty("dualstorage");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.dualstorage = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                this.dualstorage = (Integer) obj;
            }
        }

        Log.i("REMANAGERCELLAPP", "dualStorage done");

        Log.i("REMANAGERCELLAPP", "Going tostart plan1");

        // Each of the four plan blocks resolves its Plan during construction. After construction,
        // getTotalPlanCost covers exactly the plan ids the reply contained.
        if (so.hasProperty("plan1Id")) {
            Object obj = so.getProperty("plan1Id");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.setPlan1Id(Integer.parseInt(j.toString()));
            } else if (obj != null && obj instanceof Number) {
                this.setPlan1Id((Integer) obj);
            }
        }


        Log.i("REMANAGERCELLAPP", "Going tostart plan2");
        if (so.hasProperty("plan2Id")) {
            Object obj = so.getProperty("plan2Id");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.setPlan2Id(Integer.parseInt(j.toString()));
            } else if (obj != null && obj instanceof Number) {
                this.setPlan2Id((Integer) obj);
            }
        }

        Log.i("REMANAGERCELLAPP", "Going tostart plan3");
        if (so.hasProperty("plan3Id")) {
            Object obj = so.getProperty("plan3Id");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.setPlan3Id(Integer.parseInt(j.toString()));
            } else if (obj != null && obj instanceof Number) {
                this.setPlan3Id((Integer) obj);
            }
        }

        Log.i("REMANAGERCELLAPP", "Going tostart plan4");
        if (so.hasProperty("plan4Id")) {
            Object obj = so.getProperty("plan4Id");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.setPlan4Id(Integer.parseInt(j.toString()));
            } else if (obj != null && obj instanceof Number) {
                this.setPlan4Id((Integer) obj);
            }
        }

        Log.i("REMANAGERCELLAPP", "Going tostart finance");

        if (so.hasProperty("financeId")) {
            Object obj = so.getProperty("financeId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                // setFinanceId loads the Finance object now, with its step-by-step log lines.
                this.setFinanceId(Integer.parseInt(j.toString()));
            } else if (obj != null && obj instanceof Number) {
                this.setFinanceId((Integer) obj);
            }
        }

        Log.i("REMANAGERCELLAPP", "Going tostart emi");
        if (so.hasProperty("emiId")) {
            Object obj = so.getProperty("emiId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                // Only reached when the reply has an emiId property. setEmiId then queries the EMI
                // source.
                this.setEmiId(Integer.parseInt(j.toString()));
            } else if (obj != null && obj instanceof Number) {
                this.setEmiId((Integer) obj);
            }
        }

        // Identifier-like fields accept a SoapPrimitive or a Number and store text either way; for
        // example, the number 1024 becomes "1024". A plain String value matches neither branch.
        if (so.hasProperty("applicationNo")) {
            Object obj = so.getProperty("applicationNo");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                this.applicationNo = ((SoapPrimitive) obj).toString();
            } else if (obj != null && obj instanceof Number) {
                this.applicationNo = obj.toString();
            }
        }

        if (so.hasProperty("crmNo")) {
            Object obj = so.getProperty("crmNo");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                this.crmNo = ((SoapPrimitive) obj).toString();
            } else if (obj != null && obj instanceof Number) {
                this.crmNo = obj.toString();
            }
        }

        if (so.hasProperty("referralCrmNo")) {
            Object obj = so.getProperty("referralCrmNo");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                this.referralCrmNo = ((SoapPrimitive) obj).toString();
            } else if (obj != null && obj instanceof Number) {
                this.referralCrmNo = obj.toString();
            }
        }
        
        if (so.hasProperty("crmNo1")) {
        	Object obj = so.getProperty("crmNo1");
        	if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
        		this.crmNo1 = ((SoapPrimitive) obj).toString();
        	} else if (obj != null && obj instanceof Number) {
        		this.crmNo1 = obj.toString();
        	}
        }
        
        if (so.hasProperty("crmNo2")) {
        	Object obj = so.getProperty("crmNo2");
        	if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
        		this.crmNo2 = ((SoapPrimitive) obj).toString();
        	} else if (obj != null && obj instanceof Number) {
        		this.crmNo2 = obj.toString();
        	}
        }
        
        if (so.hasProperty("crmNo3")) {
        	Object obj = so.getProperty("crmNo3");
        	if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
        		this.crmNo3 = ((SoapPrimitive) obj).toString();
        	} else if (obj != null && obj instanceof Number) {
        		this.crmNo3 = obj.toString();
        	}
        }
        
        if (so.hasProperty("crmNo4")) {
        	Object obj = so.getProperty("crmNo4");
        	if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
        		this.crmNo4 = ((SoapPrimitive) obj).toString();
        	} else if (obj != null && obj instanceof Number) {
        		this.crmNo4 = obj.toString();
        	}
        }
		
		if (so.hasProperty("customerCode")) {
			Object obj = so.getProperty("customerCode");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				this.customerCode = ((SoapPrimitive) obj).toString();
			} else if (obj != null && obj instanceof Number) {
				this.customerCode = obj.toString();
			}
		}
		
		// Amounts are kept as Integer, parsed from SoapPrimitive text or taken as an Integer. An
		// absent amount stays null rather than 0.
		if (so.hasProperty("collectionCharges")) {
			Object obj = so.getProperty("collectionCharges");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.collectionCharges = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				this.collectionCharges = (Integer) obj;
			}
		}
		
		if (so.hasProperty("invoiceValue")) {
			Object obj = so.getProperty("invoiceValue");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.invoiceValue = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				this.invoiceValue = (Integer) obj;
			}
		}
		
		if (so.hasProperty("initialAmount")) {
			Object obj = so.getProperty("initialAmount");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.initialAmount = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				this.initialAmount = (Integer) obj;
			}
		}
		
		if (so.hasProperty("serviceTaxAmount")) {
			Object obj = so.getProperty("serviceTaxAmount");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.serviceTaxAmount = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				this.serviceTaxAmount = (Integer) obj;
			}
		}

		// Only a SoapPrimitive supplies JSON. A null or any other value keeps "[]", so the list is
		// built empty. discountList becomes a new LinkedList whenever the property exists and
		// stays null when it does not.
		if (so.hasProperty("discountListJson")) {

			Object obj = so.getProperty("discountListJson");
			String discountListJson = "[]";
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				discountListJson = j.toString();
			} else if (obj != null && obj instanceof String) {
				discountListJson = "[]";
			}
			discountList  = new LinkedList<ReEnrollmentDiscount>();
			// Parses the JSON array into untyped maps. Gson turns JSON numbers inside such maps
			// into Double, which is why the values below are cast to Double and then converted
			// with intValue.
			Type listType = new TypeToken<List<Map<String, Object>>>(){}.getType();
			List<Map<String,Object>> fList = new Gson().fromJson(discountListJson, listType);
			Iterator<Map<String, Object>> itr = fList.iterator();
			while (itr.hasNext()) {
				Map<String, Object> data = itr.next();
				ReEnrollmentDiscount discount=new ReEnrollmentDiscount();
				Log.i("REMANAGERCELLAPP"," Before Description Of Discount :");
				// intValue truncates, so 12.0 gives 12 and 12.9 also gives 12. A missing key
				// yields null and fails at the unboxing.
				discount.enrolmentDiscountId = ((Double) data.get("ENROLMENT_DISCOUNT_ID")).intValue();
				Log.i("REMANAGERCELLAPP", "Enrolment Discount Id :"+data.get("ENROLMENT_DISCOUNT_ID"));
				discount.code = (String) data.get("CODE");
				Log.i("REMANAGERCELLAPP", "Code :"+data.get("CODE"));
				// This log line calls getClass on the DISCOUNT value, so a missing DISCOUNT key
				// already fails here, before the conversion below.
				Log.i("REMANAGERCELLAPP", "Discount :"+data.get("DISCOUNT").getClass());
				discount.discount = ((Double) data.get("DISCOUNT")).intValue();
				Log.i("REMANAGERCELLAPP", "Discount :"+data.get("DISCOUNT"));
				// Entries keep the JSON array order; getTotalDiscount adds them regardless of
				// order.
				discountList.add(discount);
			}
		}
		// Uses the same scheme as the discounts: SoapPrimitive text or "[]", with paymentList
		// replaced by a new list only when the property exists.
		if (so.hasProperty("paymentListJson")) {
			Object obj = so.getProperty("paymentListJson");
			String paymentListJson = "[]";
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				paymentListJson = j.toString();
			} else if (obj != null && obj instanceof String) {
				paymentListJson = "[]";
			}
			paymentList  = new LinkedList<ReEnrollmentPayment>();
			Type listType = new TypeToken<List<Map<String, Object>>>(){}.getType();
			List<Map<String,Object>> fList = new Gson().fromJson(paymentListJson, listType);
			Iterator<Map<String, Object>> itr = fList.iterator();
			while (itr.hasNext()) {
				Map<String, Object> data = itr.next();
				ReEnrollmentPayment payment=new ReEnrollmentPayment();
				Log.i("REMANAGERCELLAPP", " Before Description of Payment:");
				payment.enrolmentPaymentId = ((Double) data.get("ENROLMENT_PAYMENT_ID")).intValue();
				Log.i("REMANAGERCELLAPP", "EnrolmentPaymentId :"+data.get("ENROLMENT_PAYMENT_ID"));
				payment.description = (String) data.get("DESCRIPTION");
				Log.i("REMANAGERCELLAPP", "Description :"+data.get("DESCRIPTION"));
				// An AMOUNT of 1500.0 becomes 1500, and getTotalPayment sums these truncated ints.
				payment.amount = ((Double) data.get("AMOUNT")).intValue();
				Log.i("REMANAGERCELLAPP", "Amount :"+data.get("AMOUNT"));
				paymentList.add(payment);
			}
		}

    }

    /**
     * Index order must match getPropertyInfo case for case. Indexes outside 0 to 42 return null.
     * emiId, singleEnrolmentCharge and the resolved objects have no index here, so they are never
     * written out.
     */
    @Override
    public Object getProperty(int arg0) {
        switch (arg0) {
            case 0:
                return enrolmentId;
            case 1:
                return appointmentId;
            case 2:
                return enrolmentFormNo;
            case 3:
                return fname;
            case 4:
                return lname;
            case 5:
                return street1;
            case 6:
                return street2;
            case 7:
                // Integer ids are returned as they are, so an unset id reaches ksoap2 as null.
                return stateId;
            case 8:
                return city;
            case 9:
                return zipCode;
            case 10:
                return mobile;
            case 11:
                return phone1;
            case 12:
                return phone2;
            case 13:
                return email;
            case 14:
                return edd;
            case 15:
                return dStateId;
            case 16:
                return dCity;
            case 17:
                return hospitalId;
            case 18:
                return doctorId;
            case 19:
                return productId;
            case 20:
                return noOfChild;
            case 21:
                return planTypeId;
            case 22:
                // The int fields are autoboxed to Integer on return.
                return babyshield;
            case 23:
                return dualstorage;
            case 24:
                return plan1Id;
            case 25:
                return plan2Id;
            case 26:
                return plan3Id;
            case 27:
                return plan4Id;
            case 28:
                return financeId;
            case 29:
                return applicationNo;
            case 30:
                return crmNo;
            case 31:
                return referralCrmNo;
            case 32:
            	return crmNo1;
            case 33:
            	return crmNo2;
            case 34:
            	return crmNo3;
            case 35:
            	return crmNo4;
            case 36:
            	return customerCode;
            case 37:
            	return collectionCharges;
            case 38:
                return invoiceValue;
            case 39:
            	return initialAmount;
            case 40:
            	return serviceTaxAmount;
            case 41:
                // Returns the list objects themselves, which are null when never set.
                return discountList;
            case 42:
                return paymentList;
            default:
                return null;
        }
    }

    /**
     * 43 covers indexes 0 to 42. Adding a property means raising this count and adding a matching
     * case to both switches.
     */
    @Override
    public int getPropertyCount() {
        return 43;
    }

    /**
     * Fills in the name and type for the given index; the Hashtable argument is not read. An index
     * outside the cases leaves info untouched.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "enrolmentId";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "appointmentId";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "enrolmentFormNo";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "fname";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "lname";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "street1";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "street2";
                break;
            case 7:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "stateId";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "city";
                break;
            case 9:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "zipCode";
                break;
            case 10:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "mobile";
                break;
            case 11:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "phone1";
                break;
            case 12:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "phone2";
                break;
            case 13:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "email";
                break;
            case 14:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "edd";
                break;
            case 15:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "dStateId";
                break;
            case 16:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "dCity";
                break;
            case 17:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "hospitalId";
                break;
            case 18:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "doctorId";
                break;
            case 19:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "productId";
                break;
            case 20:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "noOfChild";
                break;
            case 21:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "planTypeId";
                break;
            case 22:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "babyshield";
                break;
            case 23:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "dualstorage";
                break;
            case 24:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "plan1Id";
                break;
            case 25:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "plan2Id";
                break;
            case 26:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "plan3Id";
                break;
            case 27:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "plan4Id";
                break;
            case 28:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "financeId";
                break;
            case 29:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "applicationNo";
                break;
            case 30:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "crmNo";
                break;
            case 31:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "referralCrmNo";
                break;
            case 32:
            	info.type = PropertyInfo.STRING_CLASS;
            	info.name = "crmNo1";
            	break;
            case 33:
            	info.type = PropertyInfo.STRING_CLASS;
            	info.name = "crmNo2";
            	break;
            case 34:
            	info.type = PropertyInfo.STRING_CLASS;
            	info.name = "crmNo3";
            	break;
            case 35:
            	info.type = PropertyInfo.STRING_CLASS;
            	info.name = "crmNo4";
            	break;
            case 36:
            	info.type = PropertyInfo.STRING_CLASS;
            	info.name = "customerCode";
            	break;
            case 37:
            	info.type = PropertyInfo.INTEGER_CLASS;
            	info.name = "collectionCharges";
            	break;
            case 38:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "invoiceValue";
                break;
            case 39:
            	info.type = PropertyInfo.INTEGER_CLASS;
            	info.name = "initialAmount";
            	break;
            case 40:
            	info.type = PropertyInfo.INTEGER_CLASS;
            	info.name = "serviceTaxAmount";
            	break;
            case 41:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "discountList";
                break;
            case 42:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "paymentList";
                break;

            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object arg1) {
    }
}
