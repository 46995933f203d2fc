/*
 * Shows the unverified vendor entries for the first locally stored clinic and lets the user open
 * one for verification. onCreate checks the stored login and sends the user to LoginActivity if
 * there is none. When a network is present, it creates the progress dialog and starts
 * GetUnverifiedVendors. That task reads clinics from SQLite, calls the web service off the UI
 * thread and records the outcome in dataFetchResult. onPostExecute reads that code to build the
 * table, show an error popup or show a toast, and tapping a row passes the vendor's fields to
 * VerifyVendorActivity.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.Clinic;
import cc.evvonix.lifecell.android.sql.ClinicDataSource;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.ReManagerUnverifiedVendor;
import com.FensaLio.WebService.REManagerWebService.VectorreManagerUnverifiedVendor;

import java.util.List;

public class VendorVerificationActivity extends Activity {

	/**
	 * Filled by doInBackground and read in onPostExecute; AsyncTask runs onPostExecute on the UI
	 * thread only after the background work ends.
	 */
	VectorreManagerUnverifiedVendor vendorList; 
	String userId;
	/**
	 * Outcome code shared between the task's phases: 0 is set in onPreExecute, 3 when rows
	 * arrived, 4 when the list was empty and 5 when any exception was thrown.
	 */
	int dataFetchResult = 0;
	/**
	 * Created only in the online branch of onCreate, so it stays null when no task runs; onDestroy
	 * checks for that.
	 */
	ProgressDialog pd;
	/**
	 * Set to this activity just before a row opens VerifyVendorActivity; being static, it is
	 * shared by every instance of this class.
	 */
	static Context cntxofParent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vendor_verification);
		Log.i("REMANAGERCELLAPP","VendorVerificationActivity");
		// check if login stored in SharedPreferences, if not then go to LoginActivity
		if(CommonUtilities.validateLogin(getApplicationContext())){
			Log.i("REMANAGERCELLAPP","Logged in so proceed");
			userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
			if(CommonUtilities.isInternetPresent(getApplicationContext())){
				// The dialog must exist before execute(), because onPreExecute configures and
				// shows it.
				pd = new ProgressDialog(VendorVerificationActivity.this); 
				new GetUnverifiedVendors().execute();
			}else{
				CommonUtilities.showErrorPopup(VendorVerificationActivity.this, getString(R.string.errorInternet));
			}
		}else{
			Log.i("REMANAGERCELLAPP","Not logged in so sending to LoginActivity");
			Intent myIntent = new Intent(VendorVerificationActivity.this, LoginActivity.class);
			startActivity(myIntent);
			finish();
		}

	}

	@Override
	protected void onDestroy() {
		// Dismissing a dialog that is still showing stops Android from reporting a leaked window
		// when the activity closes mid-fetch.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	/*
	# Use of menu options
	# For back, refresh and help buttons
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_refresh_help_back, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle item selection
		switch (item.getItemId()) {
		case R.id.options_refresh:
			// Finishing and restarting with the same intent recreates the screen, so onCreate
			// repeats the login check and the fetch.
			Intent intentR = getIntent();
			finish();
			startActivity(intentR);    		       		  	
			return true;
		case R.id.options_help:
			startActivity(new Intent(this,HelpActivity.class));
			return true;
		case R.id.options_back:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	class GetUnverifiedVendors extends AsyncTask<Void, Void, Void>{
		@Override
		protected Void doInBackground(Void... params) {
			// Read reId from the intent, get clinic from Local SQLite database and fetch unverified vendors
			try{
				getIntent().getIntExtra("reId", 0);
				//## get data from Local SQLite database
				ClinicDataSource clinicDataSource = new ClinicDataSource(getApplicationContext());
				clinicDataSource.open();
				// If no clinic is stored, get(0) below throws and the catch records 5; only the
				// first clinic's ID is queried.
				List<Clinic> clinicList = clinicDataSource.getAllClinic();
				clinicDataSource.close();
				// get unverified vendor list
				REManagerWebService restService=new REManagerWebService();
				Log.i("REMANAGERCELLAPP","Going to call WebService -clinicList "+ clinicList.get(0).getClinicId());
				vendorList = restService.getUnverifiedVendorList(clinicList.get(0).getClinicId(),"SERVICE_PASSWORD_PLACEHOLDER");
				// An empty list gives 4, while a null result would throw here and land in the
				// catch as 5.
				if(vendorList.isEmpty()){
					dataFetchResult  = 4;
					Log.i("REMANAGERCELLAPP", "No Data fetched from server");
				}else{
					dataFetchResult = 3;
					Log.i("REMANAGERCELLAPP",	"Got "+vendorList.size()+" rows from server."); 
				}
			}catch(Exception e){
				Log.e("REMANAGERCELLAPP", "Could not connect to Server");
				e.printStackTrace();
				// Any failure, whether from the database, the clinic lookup or the web call, maps
				// to 5, which is shown as a network error popup.
				dataFetchResult = 5;
			}
			Log.i("REMANAGERCELLAPP", "DataFetch="+dataFetchResult);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The dialog is dismissed before branching, so every outcome removes it.
			pd.dismiss();
			Log.i("REMANAGERCELLAPP","Reached OnPostExecute");
			if (dataFetchResult == 3){
				Log.i("REMANAGERCELLAPP", "Received data correctly");
				if(vendorList.size()>0){
					TableLayout tl = (TableLayout)findViewById(R.id.unverifiedVendorsTable); 
					// Clearing first drops any rows already in the layout before the new ones go
					// in.
					tl.removeAllViews();
					for (int i = 0; i < vendorList.size(); i++) {
						// add row for vendor
						final ReManagerUnverifiedVendor r = (ReManagerUnverifiedVendor)vendorList.get(i);
						// A failure while building one row is logged and skipped, so the remaining
						// vendors still render.
						try{
							TableRow row = (TableRow) getLayoutInflater().inflate(R.layout.unverified_vendor_list_row, null);
							// Copied to final locals so the click listener can capture them.
							final String customerName = r.customerName;
							final String crmNo = r.crmNo;
							final String deliveryDate = r.deliveryDate;
							final String paramedicName = r.paramedicName;
							((TextView)row.findViewById(R.id.customerName)).setText(customerName);
							((TextView)row.findViewById(R.id.crmNo)).setText(crmNo);
							((TextView)row.findViewById(R.id.deliveryDate)).setText(deliveryDate);
							((TextView)row.findViewById(R.id.paramedicName)).setText(paramedicName);	
							row.setOnClickListener(new View.OnClickListener(){
								
								public void onClick(View v) {
									Log.i("REMANAGERCELLAPP","Button clicked for View crmNo= "+r.crmNo + "paramedicDoctorName" + r.paramedicDoctorName + " r.paramedicHospitalName" + r.paramedicHospitalName + " r.reDoctorName"+ r.reDoctorName+"r.reHospitalName"+ r.reHospitalName+"r.dCity"+r.dCity);
									Intent myIntent = new Intent(VendorVerificationActivity.this, VerifyVendorActivity.class);
									// These keys must match the ones VerifyVendorActivity reads;
									// dStateId goes in as an int and orderId as a long, so they
									// need the matching getters.
									Bundle basket = new Bundle();
									basket.putString("crmNo", crmNo);
									basket.putString("customerName", customerName);
									basket.putString("paramedicDoctor", r.paramedicDoctorName);
									basket.putString("paramedicHospital", r.paramedicHospitalName);
									basket.putString("reDoctor", r.reDoctorName);
									basket.putString("reHospital", r.reHospitalName);
									basket.putString("dCity", r.dCity);
									basket.putInt("dStateId", r.dStateId);
									basket.putLong("orderId", r.orderId);
									basket.putString("paramedicHospitalVendorId", r.paramedicHospitalVendorId);
									basket.putString("paramedicDoctorVendorId", r.paramedicDoctorVendorId);
									basket.putString("reHospitalVendorId", r.reHospitalVendorId);
									basket.putString("reDoctorVendorId", r.reDoctorVendorId);

									cntxofParent = VendorVerificationActivity.this;
									myIntent.putExtras(basket);
									startActivity(myIntent);	    
								}
							});
							row.setLongClickable(false);
							tl.addView(row);
							// Each vendor adds a data row followed by a divider row, so n vendors
							// give 2n table children when none fail.
							row = (TableRow) getLayoutInflater().inflate(R.layout.tabl_row_divider, null);
							tl.addView(row);		    		
						}
						catch(Exception ex){
							Log.i("REMANAGERCELLAPP", Log.getStackTraceString(ex));
						}
					}
				}
			}else{
				// Code 5 shows a popup and 4 shows a short toast; any other code, such as 0, is
				// only logged.
				if(dataFetchResult==5){
					CommonUtilities.showErrorPopup(VendorVerificationActivity.this, getString(R.string.errorNetworkError));
				}else{
					Log.i("REMANAGERCELLAPP","Could not receive data");
					if(dataFetchResult==4){
						Toast.makeText(VendorVerificationActivity.this, R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT).show();
					}
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage(getString(R.string.msgRetreiving));
	        pd.setCancelable(false);
	        pd.show();
	        // Reset before the background work so each run starts from a neutral code.
	        dataFetchResult = 0;
		}
	}
}
