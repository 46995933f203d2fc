/*
 * Downloads reference tables from the REManager web service and writes them into the app's local
 * tables, then sends the user on to the home screen. onCreate checks login, password verification
 * and connectivity before it starts SyncDb. SyncDb.onPreExecute builds one data source per table
 * and reads each table's last sync date. doInBackground then fetches every table changed since
 * that date and hands it to the matching insert method, and onPostExecute reports the outcome. The
 * fetched lists are activity fields shared between doInBackground and the insert methods, so each
 * list must be assigned before its insert method runs. Most insert methods first delete, in
 * batches, the rows whose ids arrived, then insert the fetched rows as batched value tuples.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.Clinic;
import cc.evvonix.lifecell.android.domain.Emi;
import cc.evvonix.lifecell.android.domain.Finance;
import cc.evvonix.lifecell.android.domain.LeadSource;
import cc.evvonix.lifecell.android.domain.Plan;
import cc.evvonix.lifecell.android.domain.PlanType;
import cc.evvonix.lifecell.android.domain.Product;
import cc.evvonix.lifecell.android.domain.RE;
import cc.evvonix.lifecell.android.domain.REDoctorMeetingType;
import cc.evvonix.lifecell.android.domain.REDoctorMeetingWith;
import cc.evvonix.lifecell.android.domain.SampleCollectionBy;
import cc.evvonix.lifecell.android.domain.SamplePickupBy;
import cc.evvonix.lifecell.android.domain.State;
import cc.evvonix.lifecell.android.domain.Storage;
import cc.evvonix.lifecell.android.domain.Vendor;
import cc.evvonix.lifecell.android.domain.VendorMap;
import cc.evvonix.lifecell.android.domain.ZipCode;
import cc.evvonix.lifecell.android.sql.BranchDataSource;
import cc.evvonix.lifecell.android.sql.DoctorMeetingTypeDataSource;
import cc.evvonix.lifecell.android.sql.DoctorMeetingWithDataSource;
import cc.evvonix.lifecell.android.sql.EmiDataSource;
import cc.evvonix.lifecell.android.sql.FinanceDataSource;
import cc.evvonix.lifecell.android.sql.LeadSourceDataSource;
import cc.evvonix.lifecell.android.sql.PlanDataSource;
import cc.evvonix.lifecell.android.sql.PlanTypeDataSource;
import cc.evvonix.lifecell.android.sql.ProductDataSource;
import cc.evvonix.lifecell.android.sql.REDataSource;
import cc.evvonix.lifecell.android.sql.SampleCollectionByDataSource;
import cc.evvonix.lifecell.android.sql.SamplePickupByDataSource;
import cc.evvonix.lifecell.android.sql.StateDataSource;
import cc.evvonix.lifecell.android.sql.StorageDataSource;
import cc.evvonix.lifecell.android.sql.VendorDataSource;
import cc.evvonix.lifecell.android.sql.VendorMapDataSource;
import cc.evvonix.lifecell.android.sql.ZipCodeDataSource;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.VectorRE;
import com.FensaLio.WebService.REManagerWebService.VectorREManagerClinic;
import com.FensaLio.WebService.REManagerWebService.VectorReDoctorMeetingType;
import com.FensaLio.WebService.REManagerWebService.VectorReDoctorMeetingWith;
import com.FensaLio.WebService.REManagerWebService.VectorreEmi;
import com.FensaLio.WebService.REManagerWebService.VectorreFinance;
import com.FensaLio.WebService.REManagerWebService.VectorreLeadSource;
import com.FensaLio.WebService.REManagerWebService.VectorrePlan;
import com.FensaLio.WebService.REManagerWebService.VectorrePlanType;
import com.FensaLio.WebService.REManagerWebService.VectorreProduct;
import com.FensaLio.WebService.REManagerWebService.VectorreSampleCollectionBy;
import com.FensaLio.WebService.REManagerWebService.VectorreSamplePickupBy;
import com.FensaLio.WebService.REManagerWebService.VectorreState;
import com.FensaLio.WebService.REManagerWebService.VectorreStorage;
import com.FensaLio.WebService.REManagerWebService.VectorreVendor;
import com.FensaLio.WebService.REManagerWebService.VectorreVendorMap;
import com.FensaLio.WebService.REManagerWebService.VectorreZipCode;

/**
 * @category INSERT DATA IN LOCAL DATABASE BY FETCHING FROM SERVICE
 */

public class SyncDatabaseActivity extends Activity {

	// key sent with every web service call
	private static final String API_KEY = "YOUR_API_KEY";

	/**
	 * Server responses, one per table. Each is assigned in doInBackground just before its insert
	 * method reads it and is set back to null right after, so outside that window these fields are
	 * null.
	 */
	private VectorREManagerClinic clinicList;
	private VectorRE reList;
	private VectorreProduct productList;
	private VectorreState stateList;
	private VectorreZipCode zipCodeList;
	private VectorreVendor vendorList;
	private VectorreVendorMap vendorMapList;
	private VectorrePlan planList;
	private VectorrePlanType planTypeList;
	private VectorreFinance financeList;
	private VectorreEmi emiList;
	private VectorreStorage storageList;
	private VectorreSampleCollectionBy sampleCollectionList;
	private VectorreSamplePickupBy samplePickupByList;	
	private VectorreLeadSource leadSourceList;
	private VectorReDoctorMeetingWith doctorMeetingWithList;
	private VectorReDoctorMeetingType doctorMeetingTypeList;
	
	/**
	 * One data source per local table, all created in SyncDb.onPreExecute. Each insert method
	 * calls open() and close() around its own work, so none of them can run before onPreExecute
	 * has built these objects.
	 */
	private BranchDataSource clinicDataSource;
	private REDataSource reDataSource;
	private ProductDataSource productDataSource;
	private StateDataSource stateDatasource;
	private ZipCodeDataSource zipCodeDataSource;
	private VendorDataSource vendorDataSource;
	private VendorMapDataSource vendorMapDataSource;
	private PlanDataSource planDataSource;
	private PlanTypeDataSource planTypeDataSource;
	private FinanceDataSource financeDataSource;
	private EmiDataSource emiDataSource;
	private StorageDataSource storageDataSource;
	private SampleCollectionByDataSource collectionByDataSource;
	private SamplePickupByDataSource pickupByDataSource;	
	private LeadSourceDataSource leadSourceDataSource;
	private DoctorMeetingWithDataSource doctorMeetingWithDataSource;
	private DoctorMeetingTypeDataSource doctorMeetingTypeDataSource;
	
	/**
	 * Created in onCreate before SyncDb starts, because SyncDb.onPreExecute sets its title and
	 * message and shows it.
	 */
	ProgressDialog pd;
	/**
	 * Only onCreate's not-logged-in branch writes this field. SyncDb declares its own
	 * dataFetchResult, and that inner field is the one doInBackground sets and onPostExecute
	 * reads.
	 */
	private int dataFetchResult;
	/**
	 * Total changed-row counts reported by the service, used to page the vendor and vendor map
	 * downloads in steps of 5000.
	 */
	private int countVendorList;
	private int countVendorMapList;
	/**
	 * Text of the exception that stopped doInBackground; onPostExecute shows it in a toast when
	 * the result code is 5.
	 */
	private String exceptionMessage;
	
	/**
	 * Loaded in onCreate from shared preferences. When it is false, the sync is not started even
	 * if the device is online.
	 */
	boolean isVerifiedPwd;

	// doubles single quotes so a value can sit inside a quoted SQL literal
	private static String escapeSql(Object value) {
		// String.valueOf turns a null into the text null, so a null field is stored as that word
		// rather than as SQL NULL. A value such as it's becomes it''s.
		return String.valueOf(value).replace("'", "''");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// There are three outcomes. A user who is not logged in is sent to LoginActivity and this
		// screen closes. A logged-in user who is offline or has no verified password sees the
		// internet error popup and stays here. Otherwise the sync task starts.
		super.onCreate(savedInstanceState);
		//if user is valid then do data synchronisation otherwise redirect to login screen
		if (CommonUtilities.validateLogin(getApplicationContext())) {
			Log.i("REMANAGERCELLAPP", "inside SyncDatabaseActivity ");
			isVerifiedPwd = CommonUtilities.getIsPwdVerifiedFromSharedPreferences(getApplicationContext());
			if (!CommonUtilities.isInternetPresent(this.getApplicationContext()) || !isVerifiedPwd) {
				CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));
			} else {
				// The dialog has to exist before execute(), since onPreExecute runs on the main
				// thread and immediately configures and shows it.
				pd = new ProgressDialog(this);
				Log.i("REMANAGERCELLAPP", "PD :" + pd.toString());
				(new SyncDb()).execute();
			}
		} else {
			Log.i("REMANAGERCELLAPP","Not logged in or login expired so show the login screen");
			dataFetchResult = 0;
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		}	
	}

	@Override
	protected void onDestroy() {
		// Dismissing a dialog that is still showing before the activity is destroyed keeps Android
		// from reporting a leaked window, for example when the screen closes while the sync is
		// still running.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * @category COLLECTS INSERT QUERY IN VARIABLE AND CALL THE DATA SOURCE TO
	 *           INSERT DATA IN STATE TABLE
	 */
	void insertStateList() {
		// The state source stays open for both passes. The delete pass finishes before the insert
		// pass, so every fetched id is removed before it is written again, which makes the method
		// a replace of exactly the fetched rows.
		stateDatasource.open();
		
		//delete existing rows of the fetched records
		StringBuilder insertValues = new StringBuilder();
		StringBuilder deleteValues = new StringBuilder();
		
		
		int i = 1;
		//create list of ids to delete
		for (State s : stateList) {
			// The counter starts at 1 and the check runs before appending. So the first delete
			// call fires at i=100 carrying 99 ids, and later calls carry 100 each. Trimming the
			// last character drops the trailing comma, leaving a list such as 5,7,9.
			if((i%100)==0) {
				deleteValues.delete(deleteValues.length()-1, deleteValues.length());
				stateDatasource.deleteBulkState(deleteValues.toString());
				deleteValues.delete(0, deleteValues.length());
			}
			deleteValues.append(s.getStateId()).append(",");			
			i++;
		}
		// Sends the ids left over after the loop. An empty response leaves the builder empty, and
		// the call is skipped.
		if(deleteValues.length() > 1) {
			deleteValues.delete(deleteValues.length()-1, deleteValues.length());
			stateDatasource.deleteBulkState(deleteValues.toString());
			deleteValues.delete(0, deleteValues.length());		
		}
		
		i=1;
		//insert query
		for (State s : stateList) {
			// An inactive state is deleted by id and never written back, so a deactivation on the
			// server removes the row locally.
			if(s.active) {
				// When the check fires, the trailing comma is replaced by a semicolon and the
				// pending tuples go out in one call; the builder is then cleared for the next
				// batch.
				if((i%500)==0 && i>1) {
					insertValues.delete(insertValues.length()-1, insertValues.length());
					insertValues.append(";");
					stateDatasource.insertBulkState(insertValues.toString());
					insertValues.delete(0, insertValues.length());
				}
				// Each tuple has the form (id,'description','lastModified'). Only the two text
				// values are quoted and escaped; the numeric id is appended as is.
				insertValues.append("(")
				.append(s.getStateId()).append(",")
				.append("'").append(escapeSql(s.getStateDesc())).append("',")
				.append("'").append(escapeSql(s.getLastModifiedDate())).append("'),");
			i++;
			} else {
				stateDatasource.deleteState(s.getStateId());
			}
			
			i++;
		}
		// Final batch: the trailing comma becomes a semicolon before the last send. When no active
		// state was fetched, the builder is empty and nothing is sent.
		if(insertValues.length() > 1) {
			insertValues.delete(insertValues.length()-1, insertValues.length());
			insertValues.append(";");			
			stateDatasource.insertBulkState(insertValues.toString());
		}
		
		stateDatasource.close();
	}
	
	/**
	 * @category COLLECTS INSERT QUERY IN VARIABLE AND CALL THE DATA SOURCE TO
	 *           INSERT DATA IN ZIPCODE TABLE
	 */
	void insertZipCodeList() {
		// Performs the same two-pass replace as insertStateList, keyed by zip code. However, every
		// fetched row is inserted with no active check, and batches are sent without a closing
		// semicolon.
		zipCodeDataSource.open();
		
		
		//delete existing rows of the fetched records
		StringBuilder insertValues = new StringBuilder();
		StringBuilder deleteValues = new StringBuilder();
		
		
		int i = 1;
		//create list of ids to delete
		for (ZipCode z : zipCodeList) {
			if((i%100)==0) {
				deleteValues.delete(deleteValues.length()-1, deleteValues.length());
				zipCodeDataSource.deleteBulkZipCode(deleteValues.toString());
				deleteValues.delete(0, deleteValues.length());
			}
			// The zip code goes into the delete list unquoted, the same way numeric ids do, while
			// the insert tuple below quotes and escapes it.
			deleteValues.append(z.getZipCode()).append(",");			
			i++;
		}
		if(deleteValues.length() > 1) {
			deleteValues.delete(deleteValues.length()-1, deleteValues.length());
			zipCodeDataSource.deleteBulkZipCode(deleteValues.toString());
			deleteValues.delete(0, deleteValues.length());		
		}
		
		i=1;
		//insert query
		for (ZipCode z : zipCodeList) {
			// A send fires when the counter reaches a multiple of 500, before the current row is
			// appended: 499 tuples on the first send, then 500 each, with the trailing comma
			// trimmed.
			if((i%500)==0) {
				insertValues.delete(insertValues.length()-1, insertValues.length());
				zipCodeDataSource.insertBulkZipCode(insertValues.toString());
				insertValues.delete(0, insertValues.length());				
			}			
			// Tuple layout: ('zip', circleId, 'city', 'lastModified'). circleId is the only
			// unquoted value.
			insertValues.append("('")
			.append(escapeSql(z.getZipCode())).append("',")
			.append(z.getCircleId()).append(", '")
			.append(escapeSql(z.getCityName())).append("', '")
			.append(escapeSql(z.getLastModifiedDate())).append("'),");
			i++;
		}
		if(insertValues.length() > 1) {
			insertValues.delete(insertValues.length()-1, insertValues.length());
			zipCodeDataSource.insertBulkZipCode(insertValues.toString());
		}
		
		zipCodeDataSource.close();
	}

	/**
	 * @category COLLECTS INSERT QUERY IN VARIABLE AND CALL THE DATA SOURCE TO
	 *           INSERT DATA IN VENDOR TABLE
	 */
	void insertVendorList(){
		// doInBackground calls this once per 5000-row page, so each call replaces only the vendors
		// in the current vendorList and opens and closes the source on its own.
		vendorDataSource.open();
				
		//delete existing rows of the fetched records
		StringBuilder insertValues = new StringBuilder();
		StringBuilder deleteValues = new StringBuilder();
		
		
		int i = 1;
		//create list of ids to delete
		for (Vendor v : vendorList) {
			if((i%100)==0) {
				deleteValues.delete(deleteValues.length()-1, deleteValues.length());
				vendorDataSource.deleteBulkVendor(deleteValues.toString());
				deleteValues.delete(0, deleteValues.length());
			}
			deleteValues.append(v.getVendorId()).append(",");			
			i++;
		}
		if(deleteValues.length() > 1) {
			deleteValues.delete(deleteValues.length()-1, deleteValues.length());
			vendorDataSource.deleteBulkVendor(deleteValues.toString());
			deleteValues.delete(0, deleteValues.length());		
		}
		
		i=1;
		//insert query
		for (Vendor v : vendorList) {
			if((i%500)==0) {
				insertValues.delete(insertValues.length()-1, insertValues.length());
				vendorDataSource.insertBulkVendor(insertValues.toString());
				insertValues.delete(0, insertValues.length());
			}
			// Ten-column tuple. The vendor id, circle id, active flag and payoutForDoctor are
			// appended unquoted, with the flag taken from getActive(isActive()). The name, type,
			// city, date and lifecell-select values are quoted and escaped.
			insertValues.append("(")
			.append(v.getVendorId()).append(",")
			.append("'").append(escapeSql(v.getVendorName())).append("', ")
			.append("'").append(escapeSql(v.getVendorType())).append("', ")
			.append("'").append(escapeSql(v.getCityName())).append("',")
			.append(v.getCircleId()).append(",")
			.append(v.getActive(v.isActive())).append(",")
			.append("'").append(escapeSql(v.getLastModifiedDate())).append("',")
			.append(v.getPayoutForDoctor()).append(",")
			.append("'").append(escapeSql(v.getLifecellSelect())).append("' ),");
			i++;
		}
		if(insertValues.length() > 1) {
			insertValues.delete(insertValues.length()-1, insertValues.length());
			vendorDataSource.insertBulkVendor(insertValues.toString());
		}
		
		vendorDataSource.close();
	}

	/**
	 * @category COLLECTS INSERT QUERY IN VARIABLE AND CALL THE DATA SOURCE TO
	 *           INSERT DATA IN VENDOR MAP TABLE
	 */
	void insertVendorMapList() {
		// Also called once per page. Rows are keyed by the doctor-hospital id, deleted in batches
		// of up to 100, and reinserted whatever their active state, which is stored in a column
		// instead.
		vendorMapDataSource.open();	
				
		//delete existing rows of the fetched records
		StringBuilder insertValues = new StringBuilder();
		StringBuilder deleteValues = new StringBuilder();
		
		
		int i = 1;
		//create list of ids to delete
		for (VendorMap vm : vendorMapList) {
			if((i%100)==0) {
				deleteValues.delete(deleteValues.length()-1, deleteValues.length());
				vendorMapDataSource.deleteBulkVendorMap(deleteValues.toString());
				deleteValues.delete(0, deleteValues.length());
			}
			deleteValues.append(vm.getDoctorHospitalId()).append(",");			
			i++;
		}
		if(deleteValues.length() > 1) {
			deleteValues.delete(deleteValues.length()-1, deleteValues.length());
			vendorMapDataSource.deleteBulkVendorMap(deleteValues.toString());
			deleteValues.delete(0, deleteValues.length());		
		}
		
		i=1;
		//insert query
		for (VendorMap vm : vendorMapList) {
			if((i%500)==0) {
				insertValues.delete(insertValues.length()-1, insertValues.length());
				vendorMapDataSource.insertBulkVendorMap(insertValues.toString());
				insertValues.delete(0, insertValues.length());
			}
		
			// Fourteen values in a fixed order, passed as is to insertBulkVendorMap. The
			// doctor-hospital, doctor and hospital ids are unquoted, as are the two flags from
			// getActive. The payouts, branch, RE name, sample fields, date and fees value are
			// quoted and escaped.
			insertValues.append("(").append(vm.getDoctorHospitalId()).append(",")							
			.append(vm.getDoctorId()).append(",")
			.append("'").append(escapeSql(vm.getPayoutToDoctor())).append("',")
			.append(vm.getHospitalId()).append(",")
			.append("'").append(escapeSql(vm.getPayoutToHospital())).append("',")
			.append("'").append(escapeSql(vm.getPayoutToLifecell())).append("'")
			.append(", '").append(escapeSql(vm.getBranchName())).append("', ")
			.append((vm.getActive(vm.isToBeCollectedByLifecell()))).append(", ")
			.append("'").append(escapeSql(vm.getReName())).append("'")
			.append(", '").append(escapeSql(vm.getSampleCollectionBy())).append("', ")
			.append("'").append(escapeSql(vm.getSamplePickupBy())).append("' ,")
			.append((vm.getActive(vm.isActive()))).append(",")
			.append("'").append(escapeSql(vm.getLastModifiedDate())).append("', ").append("'")
			.append(escapeSql(vm.getFeesNotCollectedByLifecell())).append("' ),");
			i++;
		}	
		
		if(insertValues.length() > 1) {
			insertValues.delete(insertValues.length()-1, insertValues.length());
			Log.i("REMANAGERCELLAPP", "vendorMapValues "+ insertValues.toString());
			vendorMapDataSource.insertBulkVendorMap(insertValues.toString());
		}
		
		vendorMapDataSource.close();
	}

	/**
	 * Clinics are replaced row by row through the data source's own delete and insert methods
	 * instead of built tuples: one delete, then one insert, per fetched record.
	 */
	void insertClinicList() {
		clinicDataSource.open();
		for(Clinic clinic : clinicList) {
			clinicDataSource.deleteClinic(clinic.getClinicId());
			clinicDataSource.insertClinic(clinic);	
		}		
		clinicDataSource.close();
	}

	void insertReList() {
		reDataSource.open();
		// Follows the same per-row delete-then-insert pattern as clinics, keyed by RE id.
		for(RE re : reList) {
			reDataSource.deleteRe(re.getReId());
			reDataSource.insertRe(re);	
		}
		reDataSource.close();
	}

	/**
	 * Products are deleted in batches of 50, but all active products go into a single insert call
	 * with no batching.
	 */
	void insertProductList() {
		productDataSource.open();
		
		//delete existing rows of the fetched records
		StringBuilder insertValues = new StringBuilder();
		StringBuilder deleteValues = new StringBuilder();
		
		
		int i = 1;
		//create list of ids to delete
		for (Product p : productList) {
			// Trace: the first delete call fires at i=50 with 49 ids; later calls carry 50 ids
			// each.
			if((i%50)==0) {
				deleteValues.delete(deleteValues.length()-1, deleteValues.length());
				productDataSource.deleteBulkProduct(deleteValues.toString());
				deleteValues.delete(0, deleteValues.length());
			}
			deleteValues.append(p.getProductId()).append(",");			
			i++;
		}
		if(deleteValues.length() > 1) {
			deleteValues.delete(deleteValues.length()-1, deleteValues.length());
			productDataSource.deleteBulkProduct(deleteValues.toString());
			deleteValues.delete(0, deleteValues.length());		
		}
		
		//insert query
		for (Product p : productList) {
			// An inactive product is removed locally and left out of the insert. Only active ones
			// become (id,'name',productTypeId,'lastModified') tuples.
			if((p.active)) {
				insertValues.append("(").append(p.getProductId())
				.append(",'").append(escapeSql(p.getProductName()))
				.append("',").append(p.getProductTypeId()).append(",'")
				.append(escapeSql(p.getLastModifiedDate())).append("'),");
			} else {
				productDataSource.deleteProduct(p.getProductId());
			}
		}
		if(insertValues.length() > 1) {
			insertValues.delete(insertValues.length()-1, insertValues.length());		
			productDataSource.insertBulkProduct(insertValues.toString());			
		}
		
		productDataSource.close();
	}

	/**
	 * Replaces plans in two passes, each batched at 50. Inactive plans are deleted one by one and
	 * not reinserted.
	 */
	void insertPlanList() {
		planDataSource.open();
			
		//delete existing rows of the fetched records
		StringBuilder insertValues = new StringBuilder();
		StringBuilder deleteValues = new StringBuilder();
		
		
		int i = 1;
		//create list of ids to delete
		for(Plan p : planList) {
			if((i%50)==0) {
				deleteValues.delete(deleteValues.length()-1, deleteValues.length());
				planDataSource.deleteBulkPlan(deleteValues.toString());
				deleteValues.delete(0, deleteValues.length());
			}
			deleteValues.append(p.getPlanId()).append(",");			
			i++;
		}
		if(deleteValues.length() > 1) {
			deleteValues.delete(deleteValues.length()-1, deleteValues.length());
			planDataSource.deleteBulkPlan(deleteValues.toString());
			deleteValues.delete(0, deleteValues.length());		
		}
		
		i=1;
		//insert query
		for(Plan p : planList) {
			if(p.active) {
				// The counter advances only for active plans. So the first flush fires on reaching
				// the 50th active plan and sends the 49 before it; later flushes send 49 tuples
				// each.
				if((i%50)==0) {
					insertValues.delete(insertValues.length()-1, insertValues.length());
					planDataSource.insertBulkPlan(insertValues.toString());
					insertValues.delete(0, insertValues.length());
				}
				// Tuple order: id, quoted plan code, then the product id, plan type id,
				// babyShield, dualStorage and cloudNine values, initial amount and plan amount,
				// all unquoted, then the quoted date.
				insertValues.append("(")
				.append(p.getPlanId()).append(",")
				.append("'").append(escapeSql(p.getPlanCode())).append("',")
				.append(p.getProductId()).append(",")
				.append(p.getPlanTypeId()).append(",")
				.append(p.getBabyShield()).append(",")
				.append(p.getDualStorage()).append(",")
				.append(p.getCloudNine()).append(",")
				.append(p.getInitialAmount()).append(",")
				.append(p.getPlanAmount()).append(",")
				.append("'").append(escapeSql(p.getLastModifiedDate())).append("'),");
				i++;
			} else {
				planDataSource.deletePlan(p.getPlanId());
			}	
		}
		
		if(insertValues.length() > 1) {
			insertValues.delete(insertValues.length()-1, insertValues.length());		
			planDataSource.insertBulkPlan(insertValues.toString());
		}
				
		planDataSource.close();
	}

	/**
	 * Replaces plan types using 50-row batches for both passes. Every fetched row is inserted,
	 * with no active check.
	 */
	void insertPlanTypeList() {
		planTypeDataSource.open();
		
		//delete existing rows of the fetched records
		StringBuilder insertValues = new StringBuilder();
		StringBuilder deleteValues = new StringBuilder();
		
		
		int i = 1;
		//create list of ids to delete
		for(PlanType p : planTypeList) {
			if((i%50)==0) {
				deleteValues.delete(deleteValues.length()-1, deleteValues.length());
				planTypeDataSource.deleteBulkPlanType(deleteValues.toString());
				deleteValues.delete(0, deleteValues.length());
			}
			deleteValues.append(p.getPlanTypeId()).append(",");			
			i++;
		}
		if(deleteValues.length() > 1) {
			deleteValues.delete(deleteValues.length()-1, deleteValues.length());
			planTypeDataSource.deleteBulkPlanType(deleteValues.toString());
			deleteValues.delete(0, deleteValues.length());		
		}
		
		i=1;
		//insert query
		for(PlanType p : planTypeList) {
			if((i%50)==0) {
				insertValues.delete(insertValues.length()-1, insertValues.length());
				planTypeDataSource.insertBulkPlanType(insertValues.toString());
				insertValues.delete(0, insertValues.length());
				
			}
			// Tuple layout: (id,'type','lastModified').
			insertValues.append("(").append(p.getPlanTypeId()).append(",'")
			.append(escapeSql(p.getPlanType())).append("','").append(escapeSql(p.getLastModifiedDate())).append("'),");
			i++;
		}
		
		if(insertValues.length() > 1) {
			insertValues.delete(insertValues.length()-1, insertValues.length());
			planTypeDataSource.insertBulkPlanType(insertValues.toString());			
		}
		
		planTypeDataSource.close();
	}

	/**
	 * Replaces finance options in two batched passes. Only active ones are reinserted, and
	 * inactive ones are deleted by id.
	 */
	void insertFinanceList() {
		financeDataSource.open();
				
		//delete existing rows of the fetched records
		StringBuilder insertValues = new StringBuilder();
		StringBuilder deleteValues = new StringBuilder();
		
		
		int i = 1;
		//create list of ids to delete
		for(Finance f : financeList) {
			if((i%50)==0) {
				deleteValues.delete(deleteValues.length()-1, deleteValues.length());
				financeDataSource.deleteBulkFinance(deleteValues.toString());
				deleteValues.delete(0, deleteValues.length());
			}
			deleteValues.append(f.getFinanceId()).append(",");			
			i++;
		}
		if(deleteValues.length() > 1) {
			deleteValues.delete(deleteValues.length()-1, deleteValues.length());
			financeDataSource.deleteBulkFinance(deleteValues.toString());
			deleteValues.delete(0, deleteValues.length());		
		}
		
		i=1;
		//insert query
		for(Finance f : financeList) {
			// As with plans, the counter moves only for active rows, so the first insert flush
			// carries 49 tuples.
			if(f.active) {
				if((i%50)==0) {
					insertValues.delete(insertValues.length()-1, insertValues.length());
					financeDataSource.insertBulkFinance(insertValues.toString());
					insertValues.delete(0, insertValues.length());
			}
			// The application fee, downpayment method, minimum downpayment and percentage are
			// appended unquoted, in their string forms. Only the name and date are quoted and
			// escaped.
			insertValues.append("(").append(f.getFinanceId()).append(",'")
			.append(escapeSql(f.getFinanceName())).append("',")
			.append(f.getApplicationFee()).append(",")
			.append(f.getDownpaymentMethod()).append(",")
			.append(f.getMinimumDownpayment()).append(",")
			.append(f.getPercentageOfDownPayment()).append(",'")
			.append(escapeSql(f.getLastModifiedDate())).append("'),");
			i++;
			} else {
				financeDataSource.deleteFinance(f.getFinanceId());
			}			
		}
		
		if(insertValues.length() > 1) {
			insertValues.delete(insertValues.length()-1, insertValues.length());			
			financeDataSource.insertBulkFinance(insertValues.toString());
		}		
		
		financeDataSource.close();
	}

	/**
	 * Replaces EMI rows in two 50-row batched passes, writing every fetched row regardless of
	 * status.
	 */
	void insertEmiList() {
		emiDataSource.open();
		
		//delete existing rows of the fetched records
		StringBuilder insertValues = new StringBuilder();
		StringBuilder deleteValues = new StringBuilder();
		
		
		int i = 1;
		//create list of ids to delete
		for(Emi e : emiList) {
			if((i%50)==0) {
				deleteValues.delete(deleteValues.length()-1, deleteValues.length());
				emiDataSource.deleteBulkEmi(deleteValues.toString());
				deleteValues.delete(0, deleteValues.length());
			}
			deleteValues.append(e.getEmiId()).append(",");			
			i++;
		}
		if(deleteValues.length() > 1) {
			deleteValues.delete(deleteValues.length()-1, deleteValues.length());
			emiDataSource.deleteBulkEmi(deleteValues.toString());
			deleteValues.delete(0, deleteValues.length());		
		}
		
		i=1;
		//insert query
		for(Emi e : emiList) {
			if((i%50)==0) {
				insertValues.delete(insertValues.length()-1, insertValues.length());
				emiDataSource.insertBulkEmi(insertValues.toString());				
				insertValues.delete(0, insertValues.length());
			}
			// Tuple layout: (id,'description',count,'lastModified'). count is appended unquoted.
			insertValues.append("(").append(e.getEmiId()).append(",'")
			.append(escapeSql(e.getEmiDescription())).append("',")
			.append(e.getCount()).append(",'")
			.append(escapeSql(e.getLastModifiedDate())).append("'),");
			i++;
		}
		
		if(insertValues.length() > 1) {
			insertValues.delete(insertValues.length()-1, insertValues.length());			
			emiDataSource.insertBulkEmi(insertValues.toString());
		}
		
		emiDataSource.close();

	}

	/**
	 * Storage rows use the per-row delete-then-insert path through the data source, keyed by
	 * storage id.
	 */
	void insertStorageList() {
		storageDataSource.open();
		for(Storage storage : storageList) {
			storageDataSource.deleteStorage(storage.getStorageId());
			storageDataSource.insertStorage(storage);			
		}
		storageDataSource.close();
	}

	/**
	 * Replaces sample-collection options in two 50-row batched passes. Every fetched row is
	 * reinserted.
	 */
	void insertSampleCollectionByList() {
		collectionByDataSource.open();
		
		//delete existing rows of the fetched records
		StringBuilder insertValues = new StringBuilder();
		StringBuilder deleteValues = new StringBuilder();
		
		
		int i = 1;
		//create list of ids to delete
		for(SampleCollectionBy sc : sampleCollectionList) {
			if((i%50)==0) {
				deleteValues.delete(deleteValues.length()-1, deleteValues.length());
				collectionByDataSource.deleteBulkSampleCollectionBy(deleteValues.toString());
				deleteValues.delete(0, deleteValues.length());
			}
			deleteValues.append(sc.getSampleCollectionById()).append(",");			
			i++;
		}
		if(deleteValues.length() > 1) {
			deleteValues.delete(deleteValues.length()-1, deleteValues.length());
			collectionByDataSource.deleteBulkSampleCollectionBy(deleteValues.toString());
			deleteValues.delete(0, deleteValues.length());		
		}
		
		i=1;
		//insert query
		for(SampleCollectionBy sc : sampleCollectionList) {
			if((i%50)==0) {
				insertValues.delete(insertValues.length()-1, insertValues.length());
				collectionByDataSource.insertBulkSampleCollectionBy(insertValues.toString());
				insertValues.delete(0, insertValues.length());
			}
			// Tuple layout: (id,'description','lastModified'), with both text values escaped.
			insertValues.append("(").append(sc.getSampleCollectionById()).append(",'")
			.append(escapeSql(sc.getSampleCollectionByDesc())).append("','")
			.append(escapeSql(sc.getLastModifiedDate())).append("'),");
			i++;
		}
		
		if(insertValues.length() > 1) {
			insertValues.delete(insertValues.length()-1, insertValues.length());			
			collectionByDataSource.insertBulkSampleCollectionBy(insertValues.toString());
		}	
		
		collectionByDataSource.close();
	}

	/**
	 * Applies the same two-pass, 50-row replace to sample-pickup options, with no active filter.
	 */
	void insertSamplePickupByList() {
		pickupByDataSource.open();
		
		//delete existing rows of the fetched records
		StringBuilder insertValues = new StringBuilder();
		StringBuilder deleteValues = new StringBuilder();
		
		
		int i = 1;
		//create list of ids to delete
		for(SamplePickupBy sp : samplePickupByList) {
			if((i%50)==0) {
				deleteValues.delete(deleteValues.length()-1, deleteValues.length());
				pickupByDataSource.deleteBulkSamplePickupBy(deleteValues.toString());
				deleteValues.delete(0, deleteValues.length());
			}
			deleteValues.append(sp.getSamplePickupById()).append(",");			
			i++;
		}
		if(deleteValues.length() > 1) {
			deleteValues.delete(deleteValues.length()-1, deleteValues.length());
			pickupByDataSource.deleteBulkSamplePickupBy(deleteValues.toString());
			deleteValues.delete(0, deleteValues.length());		
		}
		
		i=1;
		//insert query
		for(SamplePickupBy sp : samplePickupByList) {			
			if((i%50)==0) {
				insertValues.delete(insertValues.length()-1, insertValues.length());
				pickupByDataSource.insertBulkSamplePickupBy(insertValues.toString());
				insertValues.delete(0, insertValues.length());				
			}
			// Tuple layout: (id,'description','lastModified').
			insertValues.append("(").append(sp.getSamplePickupById()).append(",'")
			.append(escapeSql(sp.getSamplePickupByDesc())).append("','")
			.append(escapeSql(sp.getLastModifiedDate())).append("'),");
			i++;
		}
		
		if(insertValues.length() > 1) {
			insertValues.delete(insertValues.length()-1, insertValues.length());		
			pickupByDataSource.insertBulkSamplePickupBy(insertValues.toString());
		}			
		pickupByDataSource.close();
	}

	/**
	 * Replaces lead sources. Inactive ones are deleted by id, and only active ones are counted and
	 * reinserted.
	 */
	void insertLeadSourceList() {
		leadSourceDataSource.open();
		
		//delete existing rows of the fetched records
		StringBuilder insertValues = new StringBuilder();
		StringBuilder deleteValues = new StringBuilder();
		
		
		int i = 1;
		//create list of ids to delete
		for(LeadSource ls : leadSourceList) {
			if((i%50)==0) {
				deleteValues.delete(deleteValues.length()-1, deleteValues.length());
				leadSourceDataSource.deleteBulkLeadSource(deleteValues.toString());
				deleteValues.delete(0, deleteValues.length());
			}
			deleteValues.append(ls.getLeadSourceId()).append(",");			
			i++;
		}
		if(deleteValues.length() > 1) {
			deleteValues.delete(deleteValues.length()-1, deleteValues.length());
			leadSourceDataSource.deleteBulkLeadSource(deleteValues.toString());
			deleteValues.delete(0, deleteValues.length());		
		}
		
		i=1;
		//insert query
		for(LeadSource ls : leadSourceList) {
			// The counter advances only for active rows, so the first insert flush sends the 49
			// active tuples gathered before the 50th.
			if(ls.active) {
				if((i%50)==0) {
					insertValues.delete(insertValues.length()-1, insertValues.length());
					leadSourceDataSource.insertBulkLeadSource(insertValues.toString());
					insertValues.delete(0, insertValues.length());	
				}
				insertValues.append("(").append(ls.getLeadSourceId()).append(",'")
				.append(escapeSql(ls.getLeadSourceDesc())).append("','")
				.append(escapeSql(ls.getLastModifiedDate())).append("'),");
				i++;
			} else {
				leadSourceDataSource.deleteLeadSource(ls.getLeadSourceId());
			}	
		}

		if(insertValues.length() > 1) {
			insertValues.delete(insertValues.length()-1, insertValues.length());			
			leadSourceDataSource.insertBulkLeadSource(insertValues.toString());	
		}		
		leadSourceDataSource.close();
	}
	
	/**
	 * Replaces doctor-meeting-with options in two 50-row batched passes. Every fetched row is
	 * reinserted.
	 */
	void insertDoctorMeetingWithList() {
		doctorMeetingWithDataSource.open();		
		//delete existing rows of the fetched records
		StringBuilder insertValues = new StringBuilder();
		StringBuilder deleteValues = new StringBuilder();
		
		
		int i = 1;
		//create list of ids to delete
		for(REDoctorMeetingWith dmw : doctorMeetingWithList) {
			if((i%50)==0) {
				deleteValues.delete(deleteValues.length()-1, deleteValues.length());
				doctorMeetingWithDataSource.deleteBulkDoctorMeetingWith(deleteValues.toString());
				deleteValues.delete(0, deleteValues.length());
			}
			deleteValues.append(dmw.getDoctorMeetingWithId()).append(",");			
			i++;
		}
		if(deleteValues.length() > 1) {
			deleteValues.delete(deleteValues.length()-1, deleteValues.length());
			doctorMeetingWithDataSource.deleteBulkDoctorMeetingWith(deleteValues.toString());
			deleteValues.delete(0, deleteValues.length());		
		}
		
		i=1;
		//insert query
		for(REDoctorMeetingWith dmw : doctorMeetingWithList) {
			if((i%50)==0) {
				insertValues.delete(insertValues.length()-1, insertValues.length());
				doctorMeetingWithDataSource.insertBulkDoctorMeetingWith(insertValues.toString());
				insertValues.delete(0, insertValues.length());	
			}
			insertValues.append("(")
			.append(dmw.getDoctorMeetingWithId()).append(",'")
			.append(escapeSql(dmw.getDesc())).append("',")
			.append(dmw.isActive()?1:0).append(",'")
			.append(escapeSql(dmw.getLastModifiedDate())).append("'),");
			i++;
		}

		if(insertValues.length() > 1) {
			insertValues.delete(insertValues.length()-1, insertValues.length());			
			doctorMeetingWithDataSource.insertBulkDoctorMeetingWith(insertValues.toString());	
		}		
		doctorMeetingWithDataSource.close();
	}
	
	/**
	 * Works like insertDoctorMeetingWithList for meeting types: batched delete, then every row
	 * reinserted with a 1/0 active flag.
	 */
	void insertDoctorMeetingTypeList() {
		doctorMeetingTypeDataSource.open();
		
		//delete existing rows of the fetched records
		StringBuilder insertValues = new StringBuilder();
		StringBuilder deleteValues = new StringBuilder();
		
		
		int i = 1;
		//create list of ids to delete
		for(REDoctorMeetingType dmt : doctorMeetingTypeList) {
			if((i%50)==0) {
				deleteValues.delete(deleteValues.length()-1, deleteValues.length());
				doctorMeetingTypeDataSource.deleteBulkDoctorMeetingType(deleteValues.toString());
				deleteValues.delete(0, deleteValues.length());
			}
			deleteValues.append(dmt.getDoctorMeetingTypeId()).append(",");			
			i++;
		}
		if(deleteValues.length() > 1) {
			deleteValues.delete(deleteValues.length()-1, deleteValues.length());
			doctorMeetingTypeDataSource.deleteBulkDoctorMeetingType(deleteValues.toString());
			deleteValues.delete(0, deleteValues.length());		
		}
		
		i=1;
		//insert query
		for(REDoctorMeetingType dmt : doctorMeetingTypeList) {	
			if((i%50)==0) {
				insertValues.delete(insertValues.length()-1, insertValues.length());
				doctorMeetingTypeDataSource.insertBulkDoctorMeetingType(insertValues.toString());
				insertValues.delete(0, insertValues.length());	
			}
			insertValues.append("(")
			.append(dmt.getDoctorMeetingTypeId()).append(",'")
			.append(escapeSql(dmt.getDesc())).append("',")
			.append(dmt.isActive()?1:0).append(",'")
			.append(escapeSql(dmt.getLastModifiedDate())).append("'),");
			i++;	
		}
		
		if(insertValues.length() > 1) {
			insertValues.delete(insertValues.length()-1, insertValues.length());			
			doctorMeetingTypeDataSource.insertBulkDoctorMeetingType(insertValues.toString());	
		}		
		doctorMeetingTypeDataSource.close();
	}

	/**
	 * Runs the sync in three stages. onPreExecute, on the main thread, shows the dialog and reads
	 * the sync dates. doInBackground downloads and writes each table in a fixed order.
	 * onPostExecute, back on the main thread, routes to HomeActivity.
	 */
	class SyncDb extends AsyncTask<Void, Void, Void> {
		
		private String userId;
		/**
		 * Result code read by onPostExecute. It is 0 until doInBackground finishes, 3 after every
		 * table has been written, and 5 after any exception.
		 */
		private int dataFetchResult;
		
		/**
		 * Per-table last sync dates read in onPreExecute and passed to the service, so it returns
		 * only rows changed since then. A date that could not be read stays null and is sent as
		 * null.
		 */
		private String lastModifiedDateClinic;
		private String lastModifiedDateRe;
		private String lastModifiedDateProduct;
		private String lastModifiedDateState;
		private String lastModifiedDateZip;
		private String lastModifiedDateVendor;
		private String lastModifiedDateVendorMap;
		private String lastModifiedDatePlan;
		private String lastModifiedDatePlanType;
		private String lastModifiedDateFinance;
		private String lastModifiedDateEmi;
		private String lastModifiedDateStorage;
		private String lastModifiedDateCollection;
		private String lastModifiedDatePickup;
		private String lastModifiedDateLeadSource;
		private String lastModifiedDateMeetingWith;
		private String lastModifiedDateMeetingType;
		
		
		private String syncResult;

		public SyncDb() {
			super();
			Log.i("REMANAGERCELLAPP", "Inside constructor of SyncDb");
			dataFetchResult = 0;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.i("REMANAGERCELLAPP", "Reached preExecute of SyncDb");
			pd.setTitle(getString(R.string.syncTitle));
			pd.setMessage(getString(R.string.syncMessage1));
			pd.setCancelable(false);
			pd.setIndeterminate(true);
			pd.show();
			
			// get last modified date for each table
			userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
			Log.i("REMANAGERCELLAPP", "UserId :" + userId);
			// All data sources are built before any is opened, so the finally block can close
			// whichever exist if an open or read throws. The exception is only printed, and the
			// task still continues into doInBackground.
			try {
				stateDatasource = new StateDataSource(getApplicationContext());
				zipCodeDataSource = new ZipCodeDataSource(getApplicationContext());
				vendorDataSource = new VendorDataSource(getApplicationContext());
				vendorMapDataSource = new VendorMapDataSource(getApplicationContext());
				clinicDataSource = new BranchDataSource(getApplicationContext());
				reDataSource = new REDataSource(getApplicationContext());
				productDataSource = new ProductDataSource(getApplicationContext());
				planDataSource = new PlanDataSource(getApplicationContext());
				planTypeDataSource = new PlanTypeDataSource(getApplicationContext());
				financeDataSource = new FinanceDataSource(getApplicationContext());
				emiDataSource = new EmiDataSource(getApplicationContext());
				storageDataSource = new StorageDataSource(getApplicationContext());
				collectionByDataSource = new SampleCollectionByDataSource(getApplicationContext());
				pickupByDataSource = new SamplePickupByDataSource(getApplicationContext());
				leadSourceDataSource = new LeadSourceDataSource(getApplicationContext());
				doctorMeetingWithDataSource = new DoctorMeetingWithDataSource(getApplicationContext());
				doctorMeetingTypeDataSource = new DoctorMeetingTypeDataSource(getApplicationContext());
				
				Log.i("REMANAGERCELLAPP", "datasource created");

				// Each source is opened here only to read its latest stored sync date. The finally
				// block closes them, and the insert methods reopen them later.
				stateDatasource.open();
				lastModifiedDateState = stateDatasource.getLastSyncDate();
				Log.i("REMANAGERCELLAPP","lastModifiedDateState :" + lastModifiedDateState);
				zipCodeDataSource.open();
				lastModifiedDateZip = zipCodeDataSource.getLastSyncDate();
				vendorDataSource.open();
				lastModifiedDateVendor = vendorDataSource.getLastSyncDate();
				vendorMapDataSource.open();
				lastModifiedDateVendorMap = vendorMapDataSource.getLastSyncDate();
				System.out.println("vendormapsyncdate" + lastModifiedDateVendorMap);

				clinicDataSource.open();
				lastModifiedDateClinic = clinicDataSource.getLastSyncDate();

				reDataSource.open();
				lastModifiedDateRe = reDataSource.getLastSyncDate();

				productDataSource.open();
				lastModifiedDateProduct = productDataSource.getLastSyncDate();

				planDataSource.open();
				lastModifiedDatePlan = planDataSource.getLastSyncDate();

				planTypeDataSource.open();
				lastModifiedDatePlanType = planTypeDataSource.getLastSyncDate();

				financeDataSource.open();
				lastModifiedDateFinance = financeDataSource.getLastSyncDate();

				emiDataSource.open();
				lastModifiedDateEmi = emiDataSource.getLastSyncDate();

				storageDataSource.open();
				lastModifiedDateStorage = storageDataSource.getLastSyncDate();

				collectionByDataSource.open();
				lastModifiedDateCollection = collectionByDataSource.getLastSyncDate();

				pickupByDataSource.open();
				lastModifiedDatePickup = pickupByDataSource.getLastSyncDate();
				
				leadSourceDataSource.open();
				lastModifiedDateLeadSource = leadSourceDataSource.getLastSyncDate();
				Log.i("REMANAGERCELLAPP","lastModifiedDateLeadSource :" + lastModifiedDateLeadSource);
				
				doctorMeetingWithDataSource.open();
				lastModifiedDateMeetingWith = doctorMeetingWithDataSource.getLastSyncDate();
				Log.i("REMANAGERCELLAPP","lastModifiedDateMeetingWith :" + lastModifiedDateMeetingWith);
				
				doctorMeetingTypeDataSource.open();
				lastModifiedDateMeetingType = doctorMeetingTypeDataSource.getLastSyncDate();
				Log.i("REMANAGERCELLAPP","lastModifiedDateMeetingType :" + lastModifiedDateMeetingType);
				
			} catch (Exception e) {
				e.printStackTrace();			
			} finally {
				if(stateDatasource!=null)
					stateDatasource.close();
				if(zipCodeDataSource!=null)
					zipCodeDataSource.close();
				if(vendorDataSource!=null)
					vendorDataSource.close();
				if(vendorMapDataSource!=null)
					vendorMapDataSource.close();
				if(clinicDataSource!=null)
					clinicDataSource.close();
				if(reDataSource!=null)
					reDataSource.close();
				if(productDataSource!=null)
					productDataSource.close();
				if(planDataSource!=null)
					planDataSource.close();
				if(financeDataSource!=null)
					financeDataSource.close();
				if(emiDataSource!=null)
					emiDataSource.close();
				if(storageDataSource!=null)
					storageDataSource.close();
				if(collectionByDataSource!=null)
					collectionByDataSource.close();
				if(leadSourceDataSource!=null)
					leadSourceDataSource.close();		
				if (pickupByDataSource != null)
					pickupByDataSource.close();
				if (doctorMeetingWithDataSource!=null)
					doctorMeetingWithDataSource.close();
				if (doctorMeetingTypeDataSource!=null)
					doctorMeetingTypeDataSource.close();
			}

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				// Tables are fetched and written strictly one after another. The first exception
				// skips every later table, while tables already written keep their new rows.
				REManagerWebService service = new REManagerWebService();
				
				//State List
				stateList = service.getStateList(lastModifiedDateState, API_KEY);
				insertStateList();
				stateList = null;
					
				//Zip Code List
				zipCodeList = service.getZipList(lastModifiedDateZip, API_KEY);
				insertZipCodeList();
				Log.d("REMANAGERCELLAPP", "zipcodelist: " + zipCodeList);
				zipCodeList = null;
			
				//Vendor List
				int count;
				// Vendors are paged. The service first reports how many rows changed, then the
				// loop requests 5000 rows at offsets 0, 5000, 10000 and so on. A count of 12000
				// gives three calls, and a count of exactly 10000 also gives a call at offset
				// 10000.
				countVendorList = service.getVendorListCount(lastModifiedDateVendor, API_KEY);
				
				System.out.println("x345 "+countVendorList+" "+lastModifiedDateVendor);
				for (int i = 0; i <= countVendorList; i = i + 5000) {
				// Both branches leave count equal to i, so the offset passed is just the loop
				// position.
				if (i==0){
					count = 0;
				}
				else
				{
					count = i;
				}
				System.out.println("xcount"+count+" "+lastModifiedDateVendor);
				
				vendorList = service.getVendorList(lastModifiedDateVendor,count, 5000, API_KEY);
				System.out.println("X444 "+vendorList.toString()+lastModifiedDateVendor);
				insertVendorList();
				vendorList = null;
				}
				
				//VendorMap List
				countVendorMapList = service.getVendorMapListCount(lastModifiedDateVendorMap, API_KEY);
				Log.d("REMANAGERCELLAPP", " x320 : " +countVendorMapList);				
				for (int i = 0; i <= countVendorMapList; i = i + 5000) {
					Log.d("REMANAGERCELLAPP","x324: "+i);	
					System.out.println("lstmodifieddata "+lastModifiedDateVendorMap);
					vendorMapList = service.getVendorMapList(lastModifiedDateVendorMap, i, 5000, API_KEY);
					Log.d("REMANAGERCELLAPP","x3vv24: "+vendorMapList.toString()+lastModifiedDateVendorMap);
					insertVendorMapList();
					vendorMapList = null;
				}

				// Clinic List
				clinicList = service.getClinicList("2013-01-01 00:00:00",Integer.parseInt(userId), API_KEY);
				Log.i("REMANAGERCELLAPP301", String.valueOf(clinicList)+ "," + userId);
				insertClinicList();
				clinicList = null;

				// RE List	
				reList = service.getREList("2013-01-01 00:00:00",Integer.parseInt(userId), API_KEY);
				insertReList();
				reList = null;

				// Product List
				productList = service.getProductList(lastModifiedDateProduct, API_KEY);
				insertProductList();
				productList = null;

				// Plan List
				planList = service.getPlanList(lastModifiedDatePlan, API_KEY);
				insertPlanList();
				planList = null;

				// Plan Type List
				planTypeList = service.getPlanTypeList(lastModifiedDatePlanType, API_KEY);
				insertPlanTypeList();
				planTypeList = null;

				// Finance List
				financeList = service.getFinanceList(lastModifiedDateFinance, API_KEY);
				insertFinanceList();
				financeList = null;

				// EMI List
				emiList = service.getEmiList(lastModifiedDateEmi, API_KEY);
				insertEmiList();
				emiList = null;

				// Storage List
				storageList = service.getStorageList(lastModifiedDateStorage, API_KEY);
				insertStorageList();
				storageList = null;

				// Sample Collection By List
				sampleCollectionList = service.getSampleCollectionByList(lastModifiedDateCollection, API_KEY);
				insertSampleCollectionByList();
				sampleCollectionList = null;

				// Sample PickUp By List
				samplePickupByList = service.getSamplePickupByList(lastModifiedDatePickup, API_KEY);
				insertSamplePickupByList();
				samplePickupByList = null;
				
				//Lead Source List
				leadSourceList = service.getLeadSourceList(lastModifiedDateLeadSource, API_KEY);
				insertLeadSourceList();
				leadSourceList = null;
				
				//Doctor Meeting With list
				doctorMeetingWithList = service.getDoctorMeetingWithList(lastModifiedDateMeetingWith, API_KEY);
				System.out.println("doctorMeetingWithList " +doctorMeetingWithList);
				insertDoctorMeetingWithList();
				doctorMeetingWithList = null;
				
				//Doctor Meeting Type List
				doctorMeetingTypeList = service.getDoctorMeetingTypeList(lastModifiedDateMeetingType, API_KEY);
				System.out.println("doctorMeetingTypeList " +doctorMeetingTypeList);
				insertDoctorMeetingTypeList();
				doctorMeetingTypeList = null;

				// Reached only when every table above was fetched and written without an
				// exception.
				dataFetchResult = 3;
			} catch (Exception e) {
				Log.e("REMANAGERCELLAPP", "Could not connect to Server :" + e.toString());
				e.printStackTrace();
				// Saved in the activity field so that onPostExecute, running on the main thread,
				// can show it in a toast.
				exceptionMessage = e.toString();	
				dataFetchResult = 5;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The dialog is dismissed first on every path. Both known result codes then show a
			// toast, open HomeActivity and finish this activity, so the user leaves this screen
			// after success and after failure alike.
			pd.dismiss();
			try {
				if (dataFetchResult == 3) {
					Log.i("REMANAGERCELLAPP", "Reached PostExecute OF ASYNC DB");
					Toast.makeText(getApplicationContext(),"Synchronization Completed",Toast.LENGTH_LONG).show();
					Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
					startActivity(intent);
					
					if(pd!=null) {
						pd.dismiss();
					}
					SyncDatabaseActivity.this.finish();
				
				} else if (dataFetchResult == 5) {
					Toast.makeText(getApplicationContext(),exceptionMessage,Toast.LENGTH_LONG).show();
					Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
					startActivity(intent);
					
					if(pd!=null) {
						pd.dismiss();
					}
					SyncDatabaseActivity.this.finish();
				}
			} catch (Exception e) {
				// If the success or failure routing itself throws, a non-cancelable alert shows
				// the exception text, and its OK button performs the same navigation home.
				Log.i("REMANAGERCELLAPP", "INSIDE CATCH ");
				Log.e("REMANAGERCELLAPP", e.toString());

				String str = e.toString();
				// The builder takes the activity rather than the application context, because an
				// AlertDialog needs an activity window to attach to.
				AlertDialog alertDialog = new AlertDialog.Builder(SyncDatabaseActivity.this).create();
				alertDialog.setTitle("Synchronize Error ");
				alertDialog.setMessage("Error : " + str);
				alertDialog.setIcon(R.drawable.warning);

				// Setting OK Button
				alertDialog.setCancelable(false);
				alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Pressing OK tells the user the sync did not complete, opens HomeActivity
						// and finishes this activity.
						Toast.makeText(getApplicationContext(),"Synchronization Not Completed due to some error",Toast.LENGTH_LONG).show();
						Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
						startActivity(intent);
						SyncDatabaseActivity.this.finish();
						//dismiss the dialog
						if(pd!=null) {
							pd.dismiss();
						}
						SyncDatabaseActivity.this.finish();
					}
				});
				alertDialog.show();
			}
		}
	}
}
