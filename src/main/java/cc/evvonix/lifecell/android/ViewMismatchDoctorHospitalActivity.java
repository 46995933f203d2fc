/*
 * Shows one enrolment's doctor/hospital payout mismatch and lets the user post a corrected doctor
 * and hospital pair to the web service. onCreate needs a logged-in user, internet access and an
 * enrolmentId extra; it then loads states from the local database, wires four cascading spinners
 * (state, city, hospital, doctor) and starts a background fetch of the mismatch details. Each
 * spinner selection reloads the next spinner's list from a local data source and records the
 * chosen value or id in fields. submitDataToServer checks those fields and the fetch result code
 * before it starts the background post, and both tasks share the one progress dialog pd. A
 * successful post finishes this screen and opens HomeActivity.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.State;
import cc.evvonix.lifecell.android.domain.Vendor;
import cc.evvonix.lifecell.android.sql.StateDataSource;
import cc.evvonix.lifecell.android.sql.VendorDataSource;
import cc.evvonix.lifecell.android.sql.ZipCodeDataSource;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.DoctorHospitalPayoutDataMismatch;
import com.FensaLio.WebService.REManagerWebService.REManagerWebService;

import java.util.LinkedList;
import java.util.List;

public class ViewMismatchDoctorHospitalActivity extends Activity {
	/**
	 * Outcome code of the details fetch: 0 while the fetch runs, 3 when details arrived, 4 when
	 * the service returned null, 5 when the call threw. submitDataToServer only posts when it is
	 * 3.
	 */
	int dataFetchResult;
	/**
	 * Set on the background thread by the fetch task and read in its onPostExecute on the UI
	 * thread; null until a fetch returns data.
	 */
	DoctorHospitalPayoutDataMismatch mismatchDoctorHospitalDetails;
	/**
	 * Read from the launching intent's "enrolmentId" extra; stays null when the extra is missing,
	 * which sends the user back.
	 */
	String enrolmentId = null;
	ProgressDialog pd;
	String userId;
	/**
	 * Outcome code of the post: the task sets it to 5 before sending, the service result replaces
	 * it, and 0 marks a thrown exception; only 1 counts as success.
	 */
	int dataPostResult=5; //Data Post Result
	/**
	 * Replacement doctor id parsed from the doctor spinner item; reset to 0 whenever a new
	 * hospital is picked.
	 */
	int selectedDoctorId;
	/**
	 * Ids taken from the fetched details and sent back with the correction; they are copied only
	 * after the text views are filled.
	 */
	int purpleCardDoctorId,purpleCardHospitalId;
	private StateDataSource stateDatasource;
	private ZipCodeDataSource zipCodeDatasource;
	private VendorDataSource vendorDataSource;
	/**
	 * Replaced with the database result in onCreate before buildSpinner builds the state adapter
	 * from it.
	 */
	List<State> stateList = new LinkedList<State>();
	/**
	 * These start empty so the first adapters built in buildSpinner get non-null lists; each
	 * listener later swaps in a new list and a new adapter.
	 */
	List<String> deliveringCityList = new LinkedList<String>();
	List<Vendor> hospitalList = new LinkedList<Vendor>();
    List<Vendor> doctorList = new LinkedList<Vendor>();
    private Spinner spinnerState;
	private Spinner spinnerCity;
	private Spinner spinnerHospital;
	private Spinner spinnerDoctor;
	private int selectedDeliveringStateId;
	private String selectedDeliveringCity;
	private String selectedHospital;
	/**
	 * Parsed from the text after "~" in the selected hospital item; 0 until a hospital is chosen.
	 */
	private int selectedHospitalId=0;
	private String selectedDoctor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_mismatch_doctor_hospital);
		Log.i("REMANAGERCELLAPP", "Reached ViewMismatchDoctorHospitalActivity");
		// Checking if user has logged in before, otherwise redirecting to LoginActivity
		if (CommonUtilities.validateLogin(getApplicationContext())) {
		//user logged in so proceed
		Log.i("REMANAGERCELLAPP", "Logged in so proceed");
		// userId is kept as a string and parsed to an int only when the correction is posted.
		userId = CommonUtilities
				.getUserIdFromSharedPreferences(getApplicationContext());
		 pd = new ProgressDialog(this);
		 // Without a connection nothing is loaded and buildSpinner is not called, so the spinners
		 // get no adapters; only an error popup is shown.
		 if (CommonUtilities.isInternetPresent(getApplicationContext())){//Check internet availability
				if(this.getIntent().getExtras()!=null){
					Bundle bundle = this.getIntent().getExtras();
					enrolmentId = bundle.getString("enrolmentId");
				}
				Log.i("REMANAGERCELLAPP", "enrolmentId=" + enrolmentId);
				if (enrolmentId == null) { //Go back if no enrolmentId
					Log.i("REMANAGERCELLAPP",
							"No enrolmentId so going back to ShowUpcomingAppointmentActivity");
					onBackPressed();
				} else { //Yes you got a valid EnrolmentId
					Log.i("REMANAGERCELLAPP", "apptId found");
					Log.i("REMANAGERCELLAPP",
							"Trying to get MismatchDoctorHospital for enrolmentId-"
									+ enrolmentId);
					// States are read on the UI thread and the source is closed before
					// buildSpinner runs, since the adapter only needs the returned list.
					stateDatasource = new StateDataSource(
							getApplicationContext());
					stateDatasource.open();
					stateList = stateDatasource.getAllStates();
					stateDatasource.close();
					// The spinners are wired before the fetch starts, so the user can pick a
					// replacement while the details load; submitting still waits for
					// dataFetchResult 3.
					buildSpinner();
					pd = new ProgressDialog(this);
					// The fetch task's onPreExecute shows pd, so pd must exist before execute() is
					// called.
					new GetMismatchDoctorHospitalFromWebService().execute();
				}
		 }else{
				CommonUtilities.showErrorPopup(ViewMismatchDoctorHospitalActivity.this,getString(R.string.errorInternet));
		 }
		
		} else {
			//user isn't logged in
			Log.i("REMANAGERCELLAPP",
					"Not logged in so sending to LoginActivity");
			// finish() removes this screen, so pressing back on the login screen does not return
			// here.
			Intent login = new Intent(this, LoginActivity.class);
			startActivity(login);
			finish();
		}
		
	}

	@Override
	protected void onDestroy() {
		// A dialog still showing when its activity is destroyed would leak its window; pd is null
		// when the user was not logged in, hence the null check.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}
	
	/**
	 * Wires the cascade state to city to hospital to doctor: each listener reads its selection,
	 * queries a local data source with it and gives the next spinner a fresh adapter, which in
	 * turn drives that spinner's listener. stateList must be loaded before this is called.
	 */
	public void buildSpinner() {

		spinnerState = (Spinner)findViewById(R.id.spinnerMismatchState);
		spinnerCity = (Spinner) findViewById(R.id.spinnerMismatchCity);
        spinnerHospital = (Spinner) findViewById(R.id.spinnerMismatchHospital);
        spinnerDoctor = (Spinner) findViewById(R.id.spinnerMismatchDoctor);
        
        final ArrayAdapter adapter = new ArrayAdapter(
				getApplicationContext(), R.layout.spinner_row,
				stateList);
        spinnerState.setAdapter(adapter);
        spinnerState.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// ArrayAdapter reports an item's id as its position, so id indexes stateList
				// directly; for example the third entry gives id 2 and stateList.get(2).
				selectedDeliveringStateId = stateList.get((int) id).getStateId();
				
				spinnerCity.setAdapter(null);	
				 zipCodeDatasource = new ZipCodeDataSource(getApplicationContext());
					zipCodeDatasource.open();
					deliveringCityList = null;
					// Each selection opens and closes its own data source instance, so no database
					// handle stays open between selections.
					deliveringCityList = zipCodeDatasource.getCityByStateId(selectedDeliveringStateId);
				zipCodeDatasource.close();
				
				final ArrayAdapter adapter = new ArrayAdapter(
						getApplicationContext(), R.layout.spinner_row,
						deliveringCityList);
				spinnerCity.setAdapter(adapter);
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
					
			}
			
		});
        
        // The first city and hospital adapters wrap the empty lists from the field initializers;
        // the listener above them replaces these once a selection is made.
        final ArrayAdapter cityAdapter = new ArrayAdapter(
				getApplicationContext(), R.layout.spinner_row,
				deliveringCityList);
        spinnerCity.setAdapter(cityAdapter);
        spinnerCity.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				// The selected item is a String from the city list returned by the zip code
				// source, used as is for the hospital query.
				selectedDeliveringCity = (String) ((Spinner) findViewById(R.id.spinnerMismatchCity)).getSelectedItem();
				
				vendorDataSource = new VendorDataSource(getApplicationContext());
				vendorDataSource.open();
				hospitalList = null;
				hospitalList = vendorDataSource.getHospitalsByCity(selectedDeliveringCity);
				vendorDataSource.close();
				
				final ArrayAdapter adapter = new ArrayAdapter(
						getApplicationContext(), R.layout.spinner_row,
						hospitalList);
				spinnerHospital.setAdapter(null);
				spinnerHospital.setAdapter(adapter);
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
					
			}
			
		});
        
        final ArrayAdapter hospitalAdapter = new ArrayAdapter(
				getApplicationContext(), R.layout.spinner_row,
				hospitalList);
        spinnerHospital.setAdapter(hospitalAdapter);
        spinnerHospital.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				selectedHospital = ((Spinner) findViewById(R.id.spinnerMismatchHospital)).getSelectedItem().toString();
				//the part after "~" is the HospitalId
				String[] hospitalShelf = selectedHospital.split("~");
				selectedHospitalId = Integer.parseInt(hospitalShelf[1]);
				
				vendorDataSource = new VendorDataSource(getApplicationContext());
				vendorDataSource.open();
				doctorList = null;
				doctorList = vendorDataSource.getDoctorsByHospital(selectedHospitalId);
				// Clearing the doctor choice means a doctor from the new hospital must be selected
				// before submitDataToServer will post.
				selectedDoctor = null;
				selectedDoctorId = 0;
				// Only logs each doctor item; the list goes unchanged to the adapter below.
				for(int i=0; i < doctorList.size(); i++){
					Log.i("REMANAGERCELLAPP", "doctorList in spinner >> "+doctorList.get(i));
				}
				vendorDataSource.close();
				
				final ArrayAdapter adapter = new ArrayAdapter(
						getApplicationContext(), R.layout.spinner_row,
						doctorList);
				spinnerDoctor.setAdapter(null);
				spinnerDoctor.setAdapter(adapter);
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
					
			}
			
		});
        
        spinnerDoctor.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				selectedDoctor = ((Spinner) findViewById(R.id.spinnerMismatchDoctor)).getSelectedItem().toString();
				// Same "~" format as the hospital items; the integer after "~" becomes the doctor
				// id sent to the server.
				String[] doctorShelf = selectedDoctor.split("~");
				selectedDoctorId = Integer.parseInt(doctorShelf[1]);
				Log.i("REMANAGERCELLAPP","selectedDoctorId in doctor Spinner >> "+selectedDoctorId);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
					
			}
			
		});
        
     }
	
	//Post corrected doctor/hospital combination to server web service
	public void submitDataToServer(View v) {
		// Checks run in order hospital, doctor, fetched details, and only the first failing check
		// shows a toast; the post also needs the details fetch to have succeeded.
		if (selectedHospital == null || selectedHospital.length() == 0) {
			Toast.makeText(ViewMismatchDoctorHospitalActivity.this, R.string.msgSelectHospital,
			Toast.LENGTH_SHORT).show();
		}//Check if Doctor Name spinner selected or not
		else if (selectedDoctor == null || selectedDoctor.length() == 0) {
			Toast.makeText(ViewMismatchDoctorHospitalActivity.this, R.string.msgSelectDoctor,
			Toast.LENGTH_SHORT).show();
		}
		else if (dataFetchResult != 3) {
			Toast.makeText(ViewMismatchDoctorHospitalActivity.this, R.string.errorNoData,
			Toast.LENGTH_SHORT).show();
		}
		else {
			//Submit correction to server
			 Log.i("REMANAGERCELLAPP", "going to call webservice correction");
			 new PostDataToServerWebService().execute();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu items for use in the action bar
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_refresh_help_back, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
		case R.id.options_refresh:
			// Refresh restarts this activity with the same intent, so the enrolmentId extra
			// carries over and the details are fetched again.
			Intent intent = getIntent();
			finish();
			startActivity(intent);
			return true;
		case R.id.options_help:
			Intent help = new Intent(this, HelpActivity.class);
			startActivity(help);
			return true;
		case R.id.options_back:
			onBackPressed();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Fetches the mismatch details off the UI thread and fills the read-only text views; results
	 * travel through the outer fields dataFetchResult and mismatchDoctorHospitalDetails, not
	 * through AsyncTask's result type.
	 */
	class GetMismatchDoctorHospitalFromWebService extends
			AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			try {
				

				// Create an instance of the WebService Class
				REManagerWebService createWebServicecall = new REManagerWebService();
				Log.i("REMANAGERCELLAPP",
						"Going to call WebService -enrolmentId=" + enrolmentId);
				// Assigning the data returned from the web service call to the
				// mismatch details object
				mismatchDoctorHospitalDetails = createWebServicecall
						.getMismatchDoctorHospitalDetails(enrolmentId,"WEBSERVICE_TOKEN_PLACEHOLDER");
				
				//Check for NULL in obtained mismatch details
				if (mismatchDoctorHospitalDetails == null) {
					// A null reply counts as no data (4), kept apart from a failed call (5) below.
					dataFetchResult = 4;
					Log.i("REMANAGERCELLAPP", "No Data fetched from server");
				} else {
					dataFetchResult = 3;
					Log.i("REMANAGERCELLAPP", "Got apptDetails for "
							+ mismatchDoctorHospitalDetails.customerName);
				}

			} catch (Exception e) {
				Log.e("REMANAGERCELLAPP", "Could not connect to Server");
				e.printStackTrace();
				// Any exception thrown during the call, such as a network failure, is reported as
				// 5.
				dataFetchResult = 5;
			}

			Log.i("REMANAGERCELLAPP", "DataFetch=" + dataFetchResult);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			pd.dismiss();
			// Depending on the value of DataFetch we create the dialog
			// accordingly
			if (dataFetchResult == 3) { // Data have been received from the
										// server
				Log.i("REMANAGERCELLAPP", "Received data");
				try {

					// Each text view below shows name, id and code joined as "name-id-(code)".
					Log.i("REMANAGERCELLAPP",
							"Data are (" + enrolmentId + ")="
									+ mismatchDoctorHospitalDetails.customerName);
					((TextView) findViewById(R.id.mismatchCustomerName))
					.setText(mismatchDoctorHospitalDetails.customerName);
					((TextView) findViewById(R.id.mismatchCrmNo))
							.setText(mismatchDoctorHospitalDetails.crmNumber);
					((TextView) findViewById(R.id.mismatchExistingDoctor))
							.setText(mismatchDoctorHospitalDetails.doctorName+ "-"
									+ mismatchDoctorHospitalDetails.doctorId+ "-("
									+ mismatchDoctorHospitalDetails.doctorCode+ ")");
					((TextView) findViewById(R.id.mismatchExistingHospital))
							.setText(mismatchDoctorHospitalDetails.hospitalName+ "-"
									+ mismatchDoctorHospitalDetails.hospitalId+ "-("
									+ mismatchDoctorHospitalDetails.hospitalCode+ ")");
					((TextView) findViewById(R.id.mismatchSufalamDoctor))
							.setText(mismatchDoctorHospitalDetails.purpleCardDoctorName+ "-"
									+ mismatchDoctorHospitalDetails.purpleCardDoctorId+ "-("
									+ mismatchDoctorHospitalDetails.purpleCardDoctorCode+ ")");
					((TextView) findViewById(R.id.mismatchSufalamHospital))
							.setText(mismatchDoctorHospitalDetails.purpleCardHospitalName+ "-"
									+ mismatchDoctorHospitalDetails.purpleCardHospitalId+ "-("
									+ mismatchDoctorHospitalDetails.purpleCardHospitalCode+ ")");
					
					// Copied after every text view is set, so an exception while filling the views
					// leaves these ids unchanged.
					purpleCardDoctorId = mismatchDoctorHospitalDetails.purpleCardDoctorId;
					purpleCardHospitalId = mismatchDoctorHospitalDetails.purpleCardHospitalId;
					
				} catch (Exception e) {
					// Display errors are only logged; dataFetchResult stays 3, so submitting
					// remains allowed.
					Log.i("REMANAGERCELLAPP", Log.getStackTraceString(e));
				}

			} else {
				Log.i("REMANAGERCELLAPP", "Could not get data");
				// Some error occured, the specifics of which are held in DataFetch
				AlertDialog.Builder ad;
				// Only codes 4 and 5 open a dialog, each with its own message.
				switch (dataFetchResult) {
				case 4:
					ad = new AlertDialog.Builder(ViewMismatchDoctorHospitalActivity.this);
					ad.setTitle(R.string.error);
					ad.setMessage(R.string.errorNoData);
					ad.setNeutralButton(R.string.btnOK, null);
					ad.create().show();
					break;
				case 5:
					ad = new AlertDialog.Builder(ViewMismatchDoctorHospitalActivity.this);
					ad.setTitle(R.string.error);
					ad.setMessage(R.string.errorNetworkError);
					ad.setNeutralButton(getString(R.string.btnOK), null);
					ad.create().show();
					break;
				} // End of Switch

			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Show dialog box while downloading data
			pd.setMessage(getString(R.string.msgRetreiving));
			pd.setCancelable(false);
			pd.show();
			// Marks the fetch as pending; submitDataToServer rejects any value other than 3 until
			// doInBackground sets it.
			dataFetchResult = 0;
		}
	}

	/**
	 * Posts the selected doctor and hospital ids together with the user, enrolment and purpleCard
	 * ids, then reports the outcome; the submit button stays disabled while the post runs.
	 */
	class PostDataToServerWebService extends AsyncTask<Void, Void, Void> {

		/**
		 * Looked up when submitDataToServer constructs the task on the UI thread, so onPreExecute
		 * and onPostExecute can toggle it.
		 */
		Button btnSubmitDocHospCombination = (Button)findViewById(R.id.mismatchDataSubmit);;
		
		@Override
		protected Void doInBackground(Void... params) {
			//  Sending selectedDoctorId,selectedHospitalId,userId,enrolmentId,purpleCardDoctorId,purpleCardHospitalId to server
			Log.i("REMANAGERCELLAPP","Reached doInBackground in correction");
			try {
			REManagerWebService createWebServicecall = new REManagerWebService();
			// userId must parse as an integer; otherwise the NumberFormatException is caught and
			// the post counts as failed (0).
			dataPostResult = createWebServicecall.correctDoctorHospitalCombination(selectedDoctorId,selectedHospitalId,Integer.parseInt(userId),
					enrolmentId,purpleCardDoctorId,purpleCardHospitalId,"WEBSERVICE_TOKEN_PLACEHOLDER");
			} catch (Exception e) {
				Log.e("REMANAGERCELLAPP", Log.getStackTraceString(e));
				dataPostResult = 0;
			}
	           
			Log.i("REMANAGERCELLAPP", "dataPostResult after calling webservice correction "+dataPostResult);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pd.dismiss(); // Closing the dialog box
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			// 0 and any code other than 1 show the same not-updated toast; only 1 leaves the
			// screen.
			if (dataPostResult == 0) {
				Toast.makeText(
						ViewMismatchDoctorHospitalActivity.this,
						R.string.msgErrorDocHospCombNotUpdated,
						Toast.LENGTH_SHORT).show();
			} else if(dataPostResult == 1) {
				Toast toast = Toast.makeText(ViewMismatchDoctorHospitalActivity.this, R.string.msgErrorDocHospCombUpdated, Toast.LENGTH_SHORT);
				// Go to homepage
				Intent mainIntent = new Intent(ViewMismatchDoctorHospitalActivity.this, HomeActivity.class);
				// On success this screen is finished and HomeActivity started, with the toast
				// created beforehand and shown between the two calls.
				ViewMismatchDoctorHospitalActivity.this.finish();
				toast.show();
				ViewMismatchDoctorHospitalActivity.this.startActivity(mainIntent);
			}else{
				Toast.makeText(
						ViewMismatchDoctorHospitalActivity.this,
						R.string.msgErrorDocHospCombNotUpdated,
						Toast.LENGTH_SHORT).show();
			}
			
			//Enable Button
			btnSubmitDocHospCombination.setEnabled(true);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Show dialog box while sending data
			pd.setMessage(getString(R.string.msgConnecting));
			pd.show();
			// Marks the post as pending; doInBackground always overwrites it with the service
			// result or 0.
			dataPostResult = 5;
			//Disable button to prevent multiple submission
			btnSubmitDocHospCombination.setEnabled(false);
		}
	}
}
