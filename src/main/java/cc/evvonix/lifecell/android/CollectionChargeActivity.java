/*
 * Lets the user pick a state, city, hospital and doctor from cascading spinners backed by SQL data
 * sources, then shows the collection charge breakdown for that doctor and hospital. onCreate
 * checks the login and network, loads all states once and calls buildSpinner, which wires the four
 * spinners. Each selection listener queries the next level and installs a fresh adapter on the
 * following spinner, so choices flow from state to city to hospital to doctor and finally to the
 * charge table. The hospital listener stores selectedHospitalId, which the doctor listener then
 * needs for its charge lookup.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import cc.evvonix.lifecell.android.domain.State;
import cc.evvonix.lifecell.android.domain.Vendor;
import cc.evvonix.lifecell.android.domain.VendorMap;
import cc.evvonix.lifecell.android.sql.StateDataSource;
import cc.evvonix.lifecell.android.sql.VendorDataSource;
import cc.evvonix.lifecell.android.sql.VendorMapDataSource;
import cc.evvonix.lifecell.android.sql.ZipCodeDataSource;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import java.util.LinkedList;
import java.util.List;

public class CollectionChargeActivity extends Activity {
	
	ProgressDialog pd;
	int dataFetchResult = 0;
	
	private VendorDataSource vendorDataSource;
	private StateDataSource stateDatasource;
	private ZipCodeDataSource zipCodeDatasource;
	private VendorMapDataSource vendorMapDataSource;
	
	private Spinner spinnerState;
	private Spinner spinnerCity;
	private Spinner spinnerHospital;
	private Spinner spinnerDoctor;
	
	/**
	 * Filled by the state listener and used as the key for the city query.
	 */
	private int selectedDeliveringStateId;
	private String selectedDeliveringCity;
	private String selectedHospital;
	/**
	 * Set by the hospital listener from the text after "~"; it stays 0 until a hospital has been
	 * chosen, and the doctor lookup uses whatever value it holds.
	 */
	private int selectedHospitalId = 0;
	private String selectedDoctor;
	
	/**
	 * Sum of the three payout strings of the chosen doctor and hospital mapping.
	 */
	private long totalCharge;
	
	String userId;
	String reId;
	
	List<State> stateList = new LinkedList<State>();
	List<String> cityList = new LinkedList<String>();
	List<String> deliveringCityList = new LinkedList<String>();
	List<Vendor> hospitalList =  new LinkedList<Vendor>();
	List<Vendor> doctorList =  new LinkedList<Vendor>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection_charge);
		Log.i("REMANAGERCELLAPP", "Reached CollectionChargeActivity");
		if(CommonUtilities.validateLogin(getApplicationContext()))
		{
			Log.i("REMANAGERCELLAPP", "Logged in so proceed");
			
			userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
			if(CommonUtilities.isInternetPresent(getApplicationContext()))
			{
				// States are read and the spinners built only when a network connection is
				// present; otherwise only the error popup appears and buildSpinner never runs.
				stateDatasource = new StateDataSource(getApplicationContext());
				stateDatasource.open();
				stateList = stateDatasource.getAllStates();
				stateDatasource.close();
				buildSpinner();
				

			}
			else
			{
				CommonUtilities.showErrorPopup(CollectionChargeActivity.this, getString(R.string.errorInternet));
			}
			
		}
		else
		{
			Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
			Intent loginIntent = new Intent(CollectionChargeActivity.this, LoginActivity.class);
			startActivity(loginIntent);
			finish();
			
		}
	}
	
	/**
	 * Must run after stateList is loaded, since the state adapter wraps that list; it looks up the
	 * four spinners and attaches one listener per level.
	 */
	public void buildSpinner()
	{

		spinnerState = (Spinner) findViewById(R.id.spinnerState);
		spinnerCity = (Spinner) findViewById(R.id.citySpinner);
		spinnerHospital = (Spinner) findViewById(R.id.hospitalSpinner);
		spinnerDoctor = (Spinner) findViewById(R.id.doctorSpinner);
		
		ArrayAdapter<State> adapter = new ArrayAdapter<State>(getApplicationContext(),
				R.layout.spinner_row, stateList);
		spinnerState.setAdapter(adapter);
		
		spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// For an ArrayAdapter the row id equals the position, so the id indexes stateList
				// directly.
				int selectedStaeId = (int) id;
				selectedDeliveringStateId = stateList.get(selectedStaeId).getStateId();

				// Clearing the city adapter before the query drops the previous state's cities;
				// the data source is opened, queried and closed within this callback.
				spinnerCity.setAdapter(null);
				zipCodeDatasource = new ZipCodeDataSource(getApplicationContext());
				zipCodeDatasource.open();
				deliveringCityList = null;
				deliveringCityList = zipCodeDatasource.getCityByStateId(selectedDeliveringStateId);
				zipCodeDatasource.close();
				
				ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(getApplicationContext(),
						R.layout.spinner_row, deliveringCityList);
				// The new adapter replaces the city choices; the hospital list is only rebuilt
				// when a city selection event arrives.
				spinnerCity.setAdapter(cityAdapter);
				

			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		// Before any state is picked, the city and hospital spinners get adapters over the
		// initially empty lists.
		ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(getApplicationContext(),
				R.layout.spinner_row, deliveringCityList);
		spinnerCity.setAdapter(cityAdapter);
		
		spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				Spinner addressSpinner = (Spinner) findViewById(R.id.citySpinner);
				// The city string itself is the key for the hospital query.
				selectedDeliveringCity = (String) addressSpinner.getSelectedItem();
				vendorDataSource = new VendorDataSource(getApplicationContext());
				vendorDataSource.open();
				hospitalList =null;
				hospitalList = vendorDataSource.getHospitalsByCity(selectedDeliveringCity);
				vendorDataSource.close();
				
				ArrayAdapter<Vendor> hospitalAdapter = new ArrayAdapter<Vendor>(getApplicationContext(),
						R.layout.spinner_row, hospitalList);
				
				// The old adapter is removed before the new one, so the hospital choices come only
				// from the current city.
				spinnerHospital.setAdapter(null);
				spinnerHospital.setAdapter(hospitalAdapter);
				

			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		ArrayAdapter<Vendor> hospitalAdapter = new ArrayAdapter<Vendor>(getApplicationContext(),
				R.layout.spinner_row, hospitalList);
		spinnerHospital.setAdapter(hospitalAdapter);
		
		spinnerHospital.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				Spinner addressSpinner = (Spinner) findViewById(R.id.hospitalSpinner);
				selectedHospital = addressSpinner.getSelectedItem()
						.toString();
				// Item text is "<name>~<id>"
				String[] selectedHospitalArray = selectedHospital.split("~");
				// Hospital items must contain "~" followed by an integer; otherwise the split has
				// no index 1 or parseInt throws, and nothing here catches it.
				selectedHospitalId =  Integer.parseInt(selectedHospitalArray[1]);
				
				vendorMapDataSource = new VendorMapDataSource(getApplicationContext());
				
				vendorMapDataSource.open();
				doctorList = null;
				// The stored hospital id, not the displayed text, selects which doctors are
				// mapped.
				doctorList = vendorMapDataSource.getDoctorsByHospitalId(selectedHospitalId);
				vendorMapDataSource.close();
				
				ArrayAdapter<Vendor> doctorAdapter = new ArrayAdapter<Vendor>(getApplicationContext(),
						R.layout.spinner_row, doctorList);
				spinnerDoctor.setAdapter(null);
				spinnerDoctor.setAdapter(doctorAdapter);
				

			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		// No initial adapter is set for doctors, so this spinner only has items once a hospital
		// has been selected.
		spinnerDoctor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				Spinner addressSpinner = (Spinner) findViewById(R.id.doctorSpinner);
				selectedDoctor = addressSpinner.getSelectedItem()
						.toString();
				// Doctor items follow the same name~id form; for example, "Name~42" gives doctorId
				// 42.
				int doctorId = Integer.parseInt(selectedDoctor.split("~")[1]);
				vendorMapDataSource = new VendorMapDataSource(getApplicationContext());
				vendorMapDataSource.open();
				// The charge comes from the mapping of this doctor with the hospital id stored by
				// the hospital listener.
				VendorMap vendorMap = vendorMapDataSource.getCollectionCharge(doctorId,selectedHospitalId);
				vendorMapDataSource.close();
				// Each payout is a numeric string parsed to long and summed; for example, doctor
				// "500", hospital "300" and the third payout "200" give 1000, while a non-numeric
				// payout makes parseLong throw.
				totalCharge = Long.parseLong(vendorMap.getPayoutToDoctor()) + Long.parseLong(vendorMap.getPayoutToHospital()) + Long.parseLong(vendorMap.getPayoutToLifecell());
				Log.i("REMANAGERCELLAPP", "TotalCharge :" + totalCharge);
				Log.i("REMANAGERCELLAPP", "RE Name :" + vendorMap.getReName());
				TableLayout tl = (TableLayout) findViewById(R.id.collectionChargeTable);
				// The table is cleared first, so it always shows exactly one breakdown row for the
				// current doctor.
				tl.removeAllViews();
				TableRow tr;
				tr = (TableRow) getLayoutInflater().inflate(R.layout.collection_charge_list_row_layout, null);
				
				((TextView) tr.findViewById(R.id.hospitalCharge)).setText("Hospital Charge :  " + vendorMap.getPayoutToHospital());
				((TextView) tr.findViewById(R.id.doctorCharge)).setText("Doctor Charge :  " + vendorMap.getPayoutToDoctor());
				((TextView) tr.findViewById(R.id.lifecellCharge)).setText("Lifecell Charge :  " +vendorMap.getPayoutToLifecell());
				((TextView) tr.findViewById(R.id.totalCharge)).setText("Total Charge :  " +totalCharge);
				((TextView) tr.findViewById(R.id.branchName)).setText("Branch Name :  " + vendorMap.getBranchName());
				((TextView) tr.findViewById(R.id.toBeCollectedByLifecell)).setText("To Be Collected By Lifecell :  " + vendorMap.isToBeCollectedByLifecell());
				((TextView) tr.findViewById(R.id.reName)).setText("Re Name :  " + vendorMap.getReName());
				((TextView) tr.findViewById(R.id.sampleCollectionBy)).setText("Sample Collection By :  " + vendorMap.getSampleCollectionBy());
				((TextView) tr.findViewById(R.id.samplePickupBy)).setText("Sample Pickup By :  " + vendorMap.getSamplePickupBy());
				
				tl.addView(tr);
				

			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
	}

}
