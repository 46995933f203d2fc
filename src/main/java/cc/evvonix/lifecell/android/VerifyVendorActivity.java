/*
 * Lets a signed-in user pick a state, city, hospital and doctor for an order and send that choice
 * to the web service for verification. onCreate reads the order details from the launching intent,
 * checks login and connectivity, fills the four labels and loads every state, then buildSpinner
 * wires the spinners as a cascade. Picking a state loads its cities, a city loads its hospitals,
 * and a hospital loads its doctors. Each step preselects the value passed in extras when it is
 * found. onVerify then runs GetvendorVerify, which posts the selected ids off the UI thread and
 * shows an outcome that depends on the service's result code.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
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
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.State;
import cc.evvonix.lifecell.android.domain.Vendor;
import cc.evvonix.lifecell.android.sql.StateDataSource;
import cc.evvonix.lifecell.android.sql.VendorDataSource;
import cc.evvonix.lifecell.android.sql.VendorMapDataSource;
import cc.evvonix.lifecell.android.sql.ZipCodeDataSource;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;

import java.util.LinkedList;
import java.util.List;

public class VerifyVendorActivity extends Activity {
	/**
	 * The spinners are only assigned in buildSpinner, so they stay null when login or connectivity
	 * fails.
	 */
	Spinner spinnerCity, spinnerHospital, spinnerDoctor, spinnerState;
	/**
	 * Each list backs the adapter of its spinner and is replaced, not cleared, whenever the
	 * spinner above it changes.
	 */
	List<State> stateList = new LinkedList<State>();
	List<String> cityList = new LinkedList<String>();
	List<Vendor> hospitalList = new LinkedList<Vendor>();
	List<Vendor> doctorList = new LinkedList<Vendor>();
	String reHospital, reDoctor, crmNo, customerName, paramedicDoctor,
			paramedicHospital;
	private String selectedDeliveringCity;
	String hospitalName, doctorName;
	String paramedicHospitalVendorId, paramedicDoctorVendorId;
	Long orderId;
	private StateDataSource stateDatasource;
	private ZipCodeDataSource zipCodeDatasource;
	private VendorDataSource vendorDataSource;
	private VendorMapDataSource vendorMapDataSource;
	RadioGroup radioGroup;
	String dCity;
	String userId;
	/**
	 * These stay null until the matching spinner's listener parses an id. The hospital and doctor
	 * ids are sent as they are when verifying.
	 */
	private Integer selectedDoctorId = null, selectedHospitalId = null,
			selectedStateId = null, selectedcityId = null;
	ProgressDialog pd;
	int result;
	/**
	 * Holds the outcome code that doInBackground sets and onPostExecute reads: 3 success, 4 not
	 * verified, 5 network or server error, 9 invalid token, 0 not yet set.
	 */
	int dataFetchResult = 0;
	/**
	 * Bundle.getInt returns 0 when "dStateId" is absent, so 0 means no state to preselect.
	 */
	int stateId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_vendor);

		/* fetch from bundle and set values in the text field */
		Bundle extras = getIntent().getExtras();
		// getExtras can return null when the intent carries no extras, and these reads assume it
		// does not.
		crmNo = extras.getString("crmNo");
		customerName = extras.getString("customerName");
		paramedicDoctor = extras.getString("paramedicDoctor");
		paramedicHospital = extras.getString("paramedicHospital");
		reDoctor = extras.getString("reDoctor");
		reHospital = extras.getString("reHospital");
		dCity = extras.getString("dCity");
		stateId = extras.getInt("dStateId");
		orderId = extras.getLong("orderId");
		paramedicHospitalVendorId = extras.getString("paramedicHospitalVendorId");
		paramedicDoctorVendorId = extras.getString("paramedicDoctorVendorId");

		// Without a login the user is sent to LoginActivity and this screen finishes. Without a
		// connection only an error popup shows and the spinners are never built.
		if (CommonUtilities.validateLogin(getApplicationContext())) {
			Log.i("REMANAGERCELLAPP", "Logged in so proceed");
			userId = CommonUtilities
					.getUserIdFromSharedPreferences(getApplicationContext());
			if (CommonUtilities.isInternetPresent(getApplicationContext())) {
				pd = new ProgressDialog(this);

				TextView sefHos = (TextView) findViewById(R.id.sefHospitalText);
				sefHos.setText(reHospital);
				TextView sefDoc = (TextView) findViewById(R.id.sefDoctorText);
				sefDoc.setText(reDoctor);
				TextView pHos = (TextView) findViewById(R.id.pHospitalText);
				pHos.setText(paramedicHospital);
				TextView pDoc = (TextView) findViewById(R.id.pDoctorText);
				pDoc.setText(paramedicDoctor);

				Log.i("REMANAGERCELLAPP", "dCity" + dCity);

				Log.i("REMANAGERCELLAPP", "Details: " + customerName + " "
						+ paramedicDoctor + " " + paramedicHospital + " "
						+ reDoctor + " " + reHospital + " " + dCity);

				// States come from the local database and must be loaded before buildSpinner,
				// which builds its adapter from stateList.
				stateDatasource = new StateDataSource(getApplicationContext());
				stateDatasource.open();
				stateList = stateDatasource.getAllStates();
				stateDatasource.close();
				buildSpinner();
			} else {
				CommonUtilities.showErrorPopup(this,
						getString(R.string.errorInternet));
			}
		} else {
			Log.i("REMANAGERCELLAPP",
					"Not logged in so sending to LoginActivity");
			Intent loginIntent = new Intent(this, LoginActivity.class);
			startActivity(loginIntent);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissing a dialog that is still showing before the window goes away keeps Android from
		// reporting a leaked window.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * This function populates the spinner of state and city with the stored
	 * data in the sql lite db
	 */
	public void buildSpinner() {
		spinnerState = (Spinner) findViewById(R.id.stateSpinner);
		spinnerCity = (Spinner) findViewById(R.id.citySpinner);
		spinnerHospital = (Spinner) findViewById(R.id.hospitalSpinner);
		spinnerDoctor = (Spinner) findViewById(R.id.doctorSpinner);
		vendorDataSource = new VendorDataSource(getApplicationContext());

		Log.i("REMANAGERCELLAPP", "stateList" + stateList);
		Log.i("REMANAGERCELLAPP", "stateId" + stateId);
		Log.i("REMANAGERCELLAPP", "Satelist size :" + stateList.size());

		ArrayAdapter<State> states = new ArrayAdapter<State>(
				getApplicationContext(), R.layout.spinner_row, stateList);
		spinnerState.setAdapter(states);

		if (stateId != 0) {
			// Builds a State holding only the id, so indexOf can find the matching entry through
			// State.equals.
			State stateOBject = new State(stateId, "", "", true);
			Log.i("REMANAGERCELLAPP", "stateOBject :" + stateOBject
					+ "index in list :" + stateList.indexOf(stateOBject));
			spinnerState.setSelection(stateList.indexOf(stateOBject));
		}
		spinnerState.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// ArrayAdapter uses the position as the item id, so id indexes stateList directly.
				selectedStateId = stateList.get((int) id).getStateId();
				spinnerCity.setAdapter(null);
				Log.i("REMANAGERCELLAPP", "for getting city based on stateId");

				zipCodeDatasource = new ZipCodeDataSource(
						getApplicationContext());
				zipCodeDatasource.open();
				// The list is swapped for the cities of the new state, and the city spinner gets a
				// fresh adapter over it.
				cityList = null;
				cityList = zipCodeDatasource.getCityByStateId(selectedStateId);
				zipCodeDatasource.close();

				Log.i("REMANAGERCELLAPP", "cityList" + cityList);
				ArrayAdapter<String> cities = new ArrayAdapter<String>(
						getApplicationContext(), R.layout.spinner_row, cityList);

				spinnerCity.setAdapter(cities);

				// Preselects the delivering city from extras. The same dCity is applied again each
				// time a state is picked.
				if (dCity!=null) {
					spinnerCity.setSelection(cityList.indexOf(dCity));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
		Log.i("REMANAGERCELLAPP", "cityList" + cityList);
		Log.i("REMANAGERCELLAPP", "dCity" + dCity);
		Log.i("REMANAGERCELLAPP", "index" + cityList.indexOf(dCity));

		// stateList is still in memory here and no state listener has run yet, so this adapter
		// wraps the initial empty city list until a state selection replaces it.
		ArrayAdapter<String> city = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.spinner_row, cityList);
		spinnerCity.setAdapter(city);

		spinnerCity.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				Spinner Spinner1 = (Spinner) findViewById(R.id.citySpinner);
				// Reads the selected city name from the spinner rather than from the position,
				// then loads the hospitals in that city.
				selectedDeliveringCity = (String) Spinner1.getSelectedItem();
				vendorDataSource = new VendorDataSource(
						getApplicationContext());
				vendorDataSource.open();
				hospitalList = null;
				hospitalList = vendorDataSource
						.getHospitalsByCity(selectedDeliveringCity);
				
				
				Log.i("REMANAGERCELLAPP", "Hos List :" + hospitalList.size());

				vendorDataSource.close();
				ArrayAdapter<Vendor> hospitalAdapter = new ArrayAdapter<Vendor>(
						getApplicationContext(), R.layout.spinner_row,
						hospitalList);

				// Clearing the adapter before setting the new one detaches the previous hospital
				// list.
				spinnerHospital.setAdapter(null);
				spinnerHospital.setAdapter(hospitalAdapter);

				if (paramedicHospitalVendorId != null
						&& !paramedicHospitalVendorId.isEmpty()) {
					// Builds a placeholder Vendor holding only the extras' vendor id so indexOf
					// can locate it. parseInt throws if the extra is not numeric.
					Vendor hospitalObj = new Vendor(
							Integer.parseInt(paramedicHospitalVendorId), "", "",
							"", 0, "", true);
					spinnerHospital.setSelection(hospitalList
							.indexOf(hospitalObj));
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		ArrayAdapter<Vendor> hospitalAdapter = new ArrayAdapter<Vendor>(
				getApplicationContext(), R.layout.spinner_row, hospitalList);
		spinnerHospital.setAdapter(hospitalAdapter);
		
		spinnerHospital.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Resets both ids and the doctor list, so the doctor from the previous hospital
				// cannot remain selected.
				selectedHospitalId=null;
				
				selectedDoctorId = null;
				doctorList = null;

				// spinner items are formatted as "name~id"
				Spinner Spin = (Spinner) findViewById(R.id.hospitalSpinner);
				// The text must contain '~' followed by an integer. For "City Care~42" the split
				// gives ["City Care", "42"] and the id becomes 42. Without '~' the second piece is
				// missing and this handler throws.
				String[] data = Spin.getSelectedItem().toString().split("~");
				selectedHospitalId = (Integer.parseInt(data[1]));
				
				Log.i("REMANAGERCELLAPP", " selectedHospitalId :"
						+ String.valueOf(selectedHospitalId));

				vendorMapDataSource = new VendorMapDataSource(
						getApplicationContext());
				vendorMapDataSource.open();
				doctorList = null;
				// Doctors come from the vendor-map table, keyed by the hospital id just parsed.
				doctorList = vendorMapDataSource
						.getDoctorsByHospitalId(selectedHospitalId);

				vendorMapDataSource.close();

				Log.i("REMANAGERCELLAPP", " doctorList :" + doctorList);

				ArrayAdapter<Vendor> doctorSpinner = new ArrayAdapter<Vendor>(
						getApplicationContext(), R.layout.spinner_row,
						doctorList);

				spinnerDoctor.setAdapter(doctorSpinner);
				
				
				if (paramedicDoctorVendorId != null
						&& !paramedicDoctorVendorId.isEmpty()) {
					Vendor doctorId= new Vendor(
							Integer.parseInt(paramedicDoctorVendorId), "", "", "",
							0,"",true);
					
					// Preselects only when the doctor from extras is in this hospital's list.
					// indexOf returns -1 otherwise.
					if(doctorList.indexOf(doctorId)>-1){
						spinnerDoctor.setSelection(doctorList.indexOf(doctorId));
					}
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		spinnerDoctor.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				

				Spinner Spin = (Spinner) findViewById(R.id.doctorSpinner);
				// Parses the doctor id from the spinner text in the same "name~id" form used for
				// hospitals.
				String[] data = Spin.getSelectedItem().toString().split("~");
				selectedDoctorId = (Integer.parseInt(data[1]));
				Log.i("REMANAGERCELLAPP", " selectedDoctorId :"
						+ String.valueOf(selectedDoctorId));

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});

	}

	public void onVerify(View v) {

		if (CommonUtilities.isInternetPresent(getApplicationContext())) {

		
			// Verification needs a non-empty hospital list and a non-empty doctor list. An empty
			// hospital list is reported first, and only after that an empty doctor list.
			if(hospitalList.size()==0 || doctorList.size()==0 ){
				if(hospitalList.size()==0){
					Toast.makeText(this,R.string.msgSelectHospital,
							Toast.LENGTH_SHORT).show();
					return;
				}else{
					Toast.makeText(this, R.string.msgSelectDoctor,
							Toast.LENGTH_SHORT).show();
					return;
				}
				
			}

			// An AsyncTask instance can run only once, so each tap creates a new one.
			GetvendorVerify gs = new GetvendorVerify();
			gs.execute();
		} else {
			CommonUtilities.showErrorPopup(this,
					getString(R.string.errorInternet));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_refresh_help_back, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.options_help:
			Intent helpIntent = new Intent(this, HelpActivity.class);
			startActivity(helpIntent);
			return true;
		case R.id.options_refresh:
			// Refresh finishes this activity and restarts it with the same intent, so all extras
			// are read again and the spinners are rebuilt.
			Intent intent = getIntent();
			finish();
			startActivity(intent);
			return true;
		case R.id.options_back:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	class GetvendorVerify extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			try {
				REManagerWebService webService = new REManagerWebService();
				// Sends the user, order, hospital and doctor ids. parseInt of userId, like any
				// network failure, falls into the catch below.
				result = webService.getverifyVendor(
						Integer.parseInt(userId), orderId, selectedHospitalId,
						selectedDoctorId, "YOUR_APP_TOKEN");

				// Maps the service result into dataFetchResult: 0 gives 4 (not verified), -1 gives
				// 9 (invalid token), -2 gives 5 (error), and any other value gives 3 (success).
				if (result == 0) {
					dataFetchResult = 4;
					Log.i("REMANAGERCELLAPP",
							"Could not verify" + result );
				} else if (result == -1) 
                {
					dataFetchResult = 9;
					Log.i("REMANAGERCELLAPP",
							" INVALID_TOKEN" + result );
					
				}else if (result == -2) 
                {
					dataFetchResult = 5;
					Log.i("REMANAGERCELLAPP",
							"Could not verify" + result );
				}
				else {
					dataFetchResult = 3;
					Log.i("REMANAGERCELLAPP", "result=" + result);
				}
			} catch (Exception e) {
				Log.e("REMANAGERCELLAPP", "Could not connect to Server");
				e.printStackTrace();
				dataFetchResult = 5;
			}
			Log.i("REMANAGERCELLAPP", "DataFetch=" + dataFetchResult);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Dismisses the dialog that onPreExecute showed before reporting the outcome.
			pd.dismiss();
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			// Code 0 matches no case, so nothing is shown if doInBackground never set a code.
			switch (dataFetchResult) {
			case 3:
				Toast.makeText(VerifyVendorActivity.this,
						 R.string.msgVerifiedVender,
						Toast.LENGTH_SHORT).show();
				((Activity) VendorVerificationActivity.cntxofParent).finish();
				
				Intent in= new Intent(VerifyVendorActivity.this, VendorVerificationActivity.class);
				startActivity(in);
				finish();
				
				
				break;
			case 4:
				Toast.makeText(VerifyVendorActivity.this,
						R.string.msgCouldNotverifyVender,
						Toast.LENGTH_SHORT).show();
				break;
			case 5:
				CommonUtilities.showErrorPopup(VerifyVendorActivity.this,
						getString(R.string.errorNetworkError));
				break;
			// Code 9 comes from result -1, the invalid-token response, and is reported with the
			// older-version message.
			case 9:
				CommonUtilities.showErrorPopup(VerifyVendorActivity.this,
						getString(R.string.errorOlderVersion));
				break;
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.i("REMANAGERCELLAPP", "Inside preExecute");
			// pd is created in onCreate only when the device is online, so it is created here if
			// missing.
			if(pd==null) {
				pd = new ProgressDialog(VerifyVendorActivity.this);
			}
			pd.setMessage(getString(R.string.msgRetreiving));
			// A non-cancelable dialog blocks further taps on this screen while the request runs.
			pd.setCancelable(false);
			pd.show();
			// Resets the code so an outcome left from an earlier run of this activity cannot be
			// reported again.
			dataFetchResult = 0;
		}

	}
}
