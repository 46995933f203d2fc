/*
 * Lets a logged-in user change the doctor and hospital chosen for one sample-delivery record and
 * send the change to the server. onCreate checks the login and reads a
 * REManagerDoctorHospitalConfirmation from the extra "bundleForEdit". It shows that record's fixed
 * values and, when the record has a CRM number, calls buildSpinner. buildSpinner fills four
 * chained spinners from local data sources: delivering state, then city, then hospital, then
 * doctor. Each choice reloads the next list, and a doctor choice recomputes the collection charge
 * and compares it with the stored one. The chosen ids and the new charge live in fields shared by
 * these listeners, submitDataToServerDr and the AsyncTask that posts them.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cc.evvonix.lifecell.android.domain.REManagerDoctorHospitalConfirmation;
import cc.evvonix.lifecell.android.domain.State;
import cc.evvonix.lifecell.android.domain.Vendor;
import cc.evvonix.lifecell.android.domain.VendorMap;
import cc.evvonix.lifecell.android.sql.StateDataSource;
import cc.evvonix.lifecell.android.sql.VendorDataSource;
import cc.evvonix.lifecell.android.sql.VendorMapDataSource;
import cc.evvonix.lifecell.android.sql.ZipCodeDataSource;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;

import java.util.LinkedList;
import java.util.List;

/**
 * Selection state is kept in fields rather than read back from the spinners. Several of these
 * fields are static, so values such as the chosen ids and the charges are shared by every instance
 * of the activity and can carry over to a later instance until they are overwritten.
 */
public class EditDrHsCombinationActivity extends Activity {
	/**
	 * The data sources are created in onCreate, before buildSpinner runs. Every query in this
	 * class opens its source, reads from it and closes it again, so no source is left open between
	 * events.
	 */
	private static StateDataSource stateDatasource;
	private static ZipCodeDataSource zipCodeDatasource;
	private static VendorDataSource vendorDataSource;
	private static VendorMapDataSource vendorMapDataSource;
	/**
	 * These ids, not the spinner text, decide validation and are sent by the upload. Both start
	 * from the server's values in buildSpinner, with a server doctor id of OTHER_DOCTOR turned
	 * into 0.
	 */
	private static Integer selectedDoctorId;
	private static Integer selectedHospitalId;
	private static boolean selectedHospitalIsPremium;
	/**
	 * New collection charge for the current doctor and hospital pair. The charge calculations set
	 * it, it is reset to 0 when no pair can be priced, and the upload sends it cast to int.
	 */
	private static long singleCollectionCharge;
	private Spinner spinnerCity;
	private Spinner spinnerZip;
	/**
	 * Count onItemSelected calls for each spinner. A handler acts only once its counter is past 1,
	 * so the first call, raised when the spinner is first filled, is ignored. Pre-incrementing a
	 * counter makes that first call act instead.
	 */
	private int cntDState;
	private int cntHospital;
	private int cntDoctor;

	private int selectedCounselorId;

	private Spinner spinnerDoctor;
	private Spinner spinnerHospital;
	private Spinner spinnerState;
	private Spinner spinnerDeliveringState;
	private Spinner spinnerDeliveringCity;

	private int selectedStateId;
	private Integer selectedDeliveringStateId;
	String selectedDCity;
	private Integer selectedDStateId;
	private Integer selectedDoctorIdFromServer;
	private Integer selectedHospitalIdFromServer;
	private String selectedCity;
	private String selectedDeliveringCity;
	String clientNumber,sefDate,selectedDoctor,selectedHospital,crmNo;
	ProgressDialog pd;
/**
 * Charge stored on the record being edited. The new charge is subtracted from it to give the
 * difference shown on screen.
 */
int collectionCharges;
	REManagerDoctorHospitalConfirmation r;

	String result = "0";
	String userId,motherhoodId,reId;
	int defaultStateId;
	String defaultState,defaultCity,selectedDstate;
	static String zipCode;
	private int cntDCity;
	private Integer sampleDeliveryDetailId;
	private String selectedZipCode;
	private static int feesNotCollected;

	private static long doctorCharge;
	private static long hospitalCharge;
	private static long lifecellCharge;
	private static long paramadicCharge;
	private static int charges;
	/**
	 * Chooses between the two charge formulas. At 0 the total charge is reduced by the payouts
	 * named in the VendorMap row; any other value makes the charge the doctor payout plus the
	 * hospital payout.
	 */
	static int isFreeCollection;
	int flagForCRM;
	private int colorYellow;
	private int colorRed;
	private int colorGreen;
	/**
	 * Selects which payouts are subtracted from the total collection charge: 0 none, 1 the doctor
	 * payout, 2 the hospital payout, 3 both. Each charge calculation sets it from the VendorMap
	 * row.
	 */
	int notToBeCollectedByLifecell = 0;
	/**
	 * These lists back the spinners. The handlers index them by row id, so each list must be the
	 * same one the matching spinner's adapter holds.
	 */
	List<State> stateList = new LinkedList<State>();
	List<String> cityList=new LinkedList<String>() ;
	List<String> deliveringCityList = new LinkedList<String>();
	List<Vendor> hospitalList = new LinkedList<Vendor>();
	List<Vendor> doctorList = new LinkedList<Vendor>();

	private final int CLOSE_ACTIVITY_FOR_EDIT = 500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_dr_hs_combination);
		Log.i("REMANAGERCELLAPP", "Reached ViewAppointmentActivity");
		// Without a valid login the activity only starts LoginActivity and finishes, and none of
		// the setup below runs.
		if (CommonUtilities.validateLogin(getApplicationContext())) {
			Log.i("REMANAGERCELLAPP", "Logged in so proceed");
			// REManager is currently logged in so proceed
			userId = CommonUtilities
					.getUserIdFromSharedPreferences(getApplicationContext());
			// The data sources and colours must be set before buildSpinner runs. It queries the
			// sources and, through getColorDiffForCollectionCharges, uses the colours.
			pd = new ProgressDialog(this);
			stateDatasource = new StateDataSource(getApplicationContext());
			zipCodeDatasource = new ZipCodeDataSource(getApplicationContext());
			vendorDataSource = new VendorDataSource(getApplicationContext());
			vendorMapDataSource = new VendorMapDataSource(
					getApplicationContext());
			colorYellow = ContextCompat.getColor(this, R.color.yellow);
			colorRed = ContextCompat.getColor(this, R.color.mediumVioletRed);
			colorGreen = ContextCompat.getColor(this, R.color.greenColor);
			// Fetch the combination passed in the Intent

			if (getIntent().getExtras() != null) {
				// The extra is expected to hold a REManagerDoctorHospitalConfirmation. Its fields
				// seed the stored charge, the server's doctor and hospital ids, the delivery
				// detail id used by the upload, and the delivery state and city that buildSpinner
				// preselects.
				r = (REManagerDoctorHospitalConfirmation)getIntent().getExtras().getSerializable("bundleForEdit");

				System.out.println("r---------"+r);
				crmNo = r.crmNo;
				selectedHospital = r.hospital;
				selectedDoctor = r.doctor;
				sefDate = r.sefDate;
				clientNumber = r.mobile;
				collectionCharges = r.collectionCharges;
				selectedDStateId =  r.dStateId;
				selectedDCity = r.dCity;
				selectedHospitalIdFromServer = r.hospitalId;
				selectedDoctorIdFromServer = r.doctorId;
				sampleDeliveryDetailId = r.sampleDeliveryDetailId;
				selectedDstate = r.dState;

				if (crmNo == null) {
					// Without a CRM no the spinners are not built
					Log.i("REMANAGERCELLAPP", "No crmNo so going back to previous activity");

				} else {
					pd = new ProgressDialog(this);
					buildSpinner();
				}
			} else {
				// If there was no data passed by the Intent show error
				CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));
			}

			// These views are filled whether or not the spinners were built. With no extras they
			// show the fields' initial values, and the charge shows as 0.
			TextView sefDateText = (TextView) findViewById(R.id.sefDate);
			sefDateText.setText(sefDate);
			TextView selectedDoctorText = (TextView) findViewById(R.id.doctorname);
			selectedDoctorText.setText(selectedDoctor);

			TextView selectedHospitalText = (TextView) findViewById(R.id.hospitalname);
			selectedHospitalText.setText(selectedHospital);
			TextView clientPhoneNo = (TextView) findViewById(R.id.clientPhone);
			clientPhoneNo.setText(clientNumber);

			TextView collectionCharge = (TextView) findViewById(R.id.collectionCharges);
			collectionCharge.setText(Integer.toString(collectionCharges));

		} else {
			// Not logged in
			Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
			Intent loginActivityIntent = new Intent(this, LoginActivity.class);
			startActivity(loginActivityIntent);
			finish();

		}
	}




	/**
	 * Save handler for the doctor and hospital section. It reads the spinner text only to check
	 * that something is chosen, then checks the stored ids. It starts the upload only when a
	 * hospital other than OTHER_HOSPITAL and a doctor other than OTHER_DOCTOR or 0 are set.
	 */
	public void submitDataToServerDr(View view) {
		Button submitBtn = (Button) findViewById(R.id.saveDr);

		String hospital,doctor;
		try {


			// getSelectedItem returns null on a spinner with no selection, so toString throws and
			// the catch turns that into a null name.
			hospital = ((Spinner)findViewById(R.id.hospitalDR)).getSelectedItem().toString();
		} catch (Exception e) {

			hospital = null;
			e.printStackTrace();
		}

		try {


			doctor = ((Spinner)findViewById(R.id.doctorDr)).getSelectedItem().toString();
		} catch (Exception e) {


			doctor = null;
			e.printStackTrace();
		}



		// The check uses the ids held in the fields, not the spinner text. OTHER_HOSPITAL as hospital,
		// or OTHER_DOCTOR or 0 as doctor below, gets the same message as an empty choice.
		if((hospital == null) || (hospital.length() == 0) || (selectedHospitalId.intValue() == CommonUtilities.OTHER_HOSPITAL)  )
		{

			Toast.makeText(this, R.string.msgSelectHospital, Toast.LENGTH_SHORT).show();

		}
		else if((doctor == null) || (doctor.length() == 0)  || (selectedDoctorId.intValue() == CommonUtilities.OTHER_DOCTOR) || (selectedDoctorId.intValue() == 0))
		{

			Toast.makeText(this, R.string.msgSelectDoctor, Toast.LENGTH_SHORT).show();

		}
		else
		{
			// A new task is created on each valid click, because an AsyncTask instance can be
			// executed only once.
			PostUploadedDataToServerWebService postDataToServerNew = new PostUploadedDataToServerWebService();
			postDataToServerNew.execute();

		}




	}

	public void cancelClick(View view) {
		//Go back to previous activity
		finish();
	}


	/**
	 * Builds the spinners in dependency order: delivering state, that state's cities, the city's
	 * hospitals and the hospital's doctors. It then prices the preselected pair. Each spinner gets
	 * its adapter, preselection and listener before the next spinner's list is loaded from the
	 * current choice.
	 */
	public void buildSpinner() {


		spinnerDeliveringState = (Spinner) findViewById(R.id.spinnerDeliveringStateDr);
		spinnerDeliveringCity = (Spinner) findViewById(R.id.delivering_cities_list_dr);
		spinnerDoctor = (Spinner) findViewById(R.id.doctorDr);
		spinnerHospital = (Spinner) findViewById(R.id.hospitalDR);
		
		// All states come from the local database. The state handler maps a chosen row back to
		// this list by its row id.
		stateDatasource.open();
		stateList =  stateDatasource.getAllStates();
		

		stateDatasource.close();


		// Used to find the selected or default state in the dropdown list
		
		
		
		State stateOfSelectedOrDefault = new State(selectedStateId, "", "",true);

		ArrayAdapter<State> adapterDeliveringState = new ArrayAdapter<State>(
				getApplicationContext(),R.layout.spinner_row,stateList);
		spinnerDeliveringState.setAdapter(adapterDeliveringState);

		// On a user change of state, this handler reloads that state's cities and replaces the
		// city adapter. It does not touch the hospital or doctor choices itself.
		spinnerDeliveringState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {
				cntDState++;
				if (cntDState > 1) {
					// Less than or equal to 1 is for the initialization
					selectedDStateId = stateList.get((int) id).getStateId();
					
					zipCodeDatasource.open();
					spinnerDeliveringCity.setAdapter(null);
					deliveringCityList = null;
					deliveringCityList = zipCodeDatasource.getCityByStateId(selectedDStateId.intValue());
					zipCodeDatasource.close();
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(
							getApplicationContext(),R.layout.spinner_row,deliveringCityList);

					spinnerDeliveringCity.setAdapter(adapter);


				} else {
					Log.i("REMANAGERCELLAPP", "initialization so skipping DeliveringStateSpinner onItemSelected");
				}

			}

			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});
		// Taken before the default is applied, so it stays null when the intent carried no
		// delivery state.
		selectedDeliveringStateId = selectedDStateId;
		if (selectedDStateId == null) {
			selectedDStateId = defaultStateId;
		}
		Log.i("REMANAGERCELLAPP", "selectedStateId:" + selectedDStateId);

		// The state is located with indexOf on a State built only from the id, so the match
		// depends on State's equals. With no delivery state in the intent, defaultStateId is used.
		stateOfSelectedOrDefault.setStateId(selectedDStateId);
		spinnerDeliveringState.setSelection(stateList
				.indexOf(stateOfSelectedOrDefault));

		deliveringCityList = null;
		

		// Cities for the preselected state are loaded here directly rather than through the
		// listener, whose first call is ignored by the counter.
		zipCodeDatasource.open();
		deliveringCityList = zipCodeDatasource.getCityByStateId(selectedDStateId.intValue());
		zipCodeDatasource.close();
		
		// Taken before the default city is applied.
		selectedDeliveringCity = selectedDCity;
		if (selectedDCity == null) {
			selectedDCity = defaultCity;
		}
		Log.i("REMANAGERCELLAPP", "Going to setup DCity Adapter");
		Log.i("REMANAGERCELLAPP", "deliveringCityList:" + deliveringCityList.size());
		ArrayAdapter<String> adapterDeliveringCity = new ArrayAdapter<String>(
				getApplicationContext(),R.layout.spinner_row,deliveringCityList);


		spinnerDeliveringCity.setAdapter(adapterDeliveringCity);

		Log.i("REMANAGERCELLAPP", "selectedDCity=(" + selectedDCity + ")");
		Log.i("REMANAGERCELLAPP","deliveringCityList:" + deliveringCityList);
		Log.i("REMANAGERCELLAPP","cityList.indexOf(selectedDCity)" + deliveringCityList.indexOf(selectedDCity));


		// The city is matched by string equality against the chosen state's list of cities.
		spinnerDeliveringCity.setSelection(deliveringCityList
				.indexOf(selectedDCity));





		spinnerDeliveringCity
		.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {

				
					// The first call comes from filling the spinner above. Any later pick sets
					// selectedDCity and reloads the hospitals for that city.
					cntDCity++;
					Log.i("REMANAGERCELLAPP","cntDCity :"+cntDCity);
				if (cntDCity > 1) {
					// Less than or equal to 1 is for the initialization
					selectedDCity = deliveringCityList.get((int) id);


					spinnerHospital.setAdapter(null);
					// Show the hospitals of the selected city
					vendorDataSource.open();
					hospitalList = null;
					hospitalList = vendorDataSource.getHospitalsByCity(selectedDCity);
					Log.i("REMANAGERCELLAPP", "hospitalList :" + hospitalList);
					Log.i("REMANAGERCELLAPP", "hospitalList size:" +hospitalList.size());
					vendorDataSource.close();
					// When the city has no hospitals, the doctor spinner is emptied, the charge is
					// reset to 0, and the new charge and difference rows are hidden, because no
					// pair can be priced.
					if(hospitalList.isEmpty())
					{
						singleCollectionCharge = 0;
						doctorList.clear();

						ArrayAdapter<Vendor> emptyAdapterDoctor = new ArrayAdapter<Vendor>(
								getApplicationContext(),R.layout.spinner_row,doctorList);

						spinnerDoctor.setAdapter(emptyAdapterDoctor);
						((LinearLayout)findViewById(R.id.newCollectionLayout)).setVisibility(View.GONE);
						((LinearLayout)findViewById(R.id.newDiffLayout)).setVisibility(View.GONE);
						((TextView)findViewById(R.id.differenceText)).setVisibility(View.GONE);
					}
				
					ArrayAdapter<Vendor> adapter = new ArrayAdapter<Vendor>(
							getApplicationContext(),R.layout.spinner_row,hospitalList);



					spinnerHospital.setAdapter(adapter);

				} else {
					Log.i("REMANAGERCELLAPP", "initialization so skipping DeliveringCitySpinner onItemSelected");
				}

			}

			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});








		// When no delivery city is known, hospitalList keeps its current contents, which are empty
		// on the first build.
		if (selectedDCity != null) {
			// If the currently selected city is not null show the corresponding hospitals
			

			Log.i("REMANAGERCELLAPP", "Going to setup Hospital Adapter");
			vendorDataSource.open();
			hospitalList = null;
			hospitalList = vendorDataSource.getHospitalsByCity(selectedDCity);
			vendorDataSource.close();
			Log.i("REMANAGERCELLAPP", "hospitalList:" + hospitalList.size());
		}
		// The server's hospital id becomes the working id only after the city's hospital list
		// exists, so the preselection below can find it in that list.
		selectedHospitalId = selectedHospitalIdFromServer;
		Log.i("REMANAGERCELLAPP","selectedHospitalId:" + selectedHospitalId);

		ArrayAdapter<Vendor> adapterHospital = new ArrayAdapter<Vendor>(
				getApplicationContext(),R.layout.spinner_row,hospitalList);


		spinnerHospital.setAdapter(adapterHospital);
		// The hospital row is read by id and located with indexOf, so preselection depends on
		// Vendor's equals. Any exception leaves the spinner on its default row.
		if (selectedHospitalId != null) {
			Vendor hospitalToBeSelected;
			try {
				hospitalToBeSelected = new Vendor();

				vendorDataSource.open();
				hospitalToBeSelected = vendorDataSource
						.getVendorByVendorId(selectedHospitalId);
				vendorDataSource.close();
				spinnerHospital.setSelection(hospitalList
						.indexOf(hospitalToBeSelected));
			} catch (Exception e) {
				// Keep the default selection if the hospital cannot be selected
			}

		} else {

			// With no hospital from the server the counter starts at 1. The first selection event,
			// for the first listed hospital, is then treated as a user choice and loads that
			// hospital's doctors.
			cntHospital++;
		}


		spinnerHospital
		.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {
				Log.i("REMANAGERCELLAPP", "Inside Hospital change");
				cntHospital++;
				if (cntHospital > 1) {
					// Less than or equal to 1 is for the initialization
					Log.i("REMANAGERCELLAPP", "effecting the hosiptal update");
					// For an ArrayAdapter the row id equals the position, so it indexes
					// hospitalList directly.
					selectedHospitalId = hospitalList.get((int) id).getVendorId();
					Log.i("REMANAGERCELLAPP", "After effecting the hosiptal update selectedHospitalId " + String.valueOf(selectedHospitalId));
					Log.i("REMANAGERCELLAPP", "After effecting the hosiptal update selectedHospitalIsPremium "
							+ selectedHospitalIsPremium);
					spinnerDoctor.setAdapter(null);
					vendorMapDataSource.open();
					doctorList = null;
					doctorList = vendorMapDataSource
							.getDoctorsByHospitalId(selectedHospitalId);
					Log.i("REMANAGERCELLAPP", "doctorList before is empty :" + doctorList);
					// An empty result leaves no doctor id and a charge of 0.
					if(doctorList.isEmpty())
					{
						selectedDoctorId = null;
						doctorList.clear();

						Log.i("REMANAGERCELLAPP", "doctorList :" + doctorList);
						ArrayAdapter<Vendor> emptyAdapterDoctor = new ArrayAdapter<Vendor>(
								getApplicationContext(),R.layout.spinner_row,doctorList);

						spinnerDoctor.setAdapter(emptyAdapterDoctor);
						singleCollectionCharge = 0;
						Log.i("REMANAGERCELLAPP","singleCollectionCharge :"+singleCollectionCharge);
					}
					vendorMapDataSource.close();
					ArrayAdapter<Vendor> adapter = new ArrayAdapter<Vendor>(
							getApplicationContext(),R.layout.spinner_row,doctorList);


					spinnerDoctor.setAdapter(adapter);
					// A hospital change defaults the doctor to the first one listed. The charge is
					// not recalculated here; the new charge rows are only hidden when there is no
					// doctor, the doctor is OTHER_DOCTOR, or the hospital is missing or
					// OTHER_HOSPITAL.
					if(!doctorList.isEmpty())
					{
						selectedDoctorId = doctorList.get(0).getVendorId();

					}
					else
					{
						selectedDoctorId = null;

					}

					if(selectedDoctorId != null && selectedDoctorId.intValue() != CommonUtilities.OTHER_DOCTOR)
					{
						if(selectedHospitalId != null && selectedHospitalId.intValue() != CommonUtilities.OTHER_HOSPITAL)
						{
							if(selectedHospitalId == null || selectedDoctorId == null)
							{
								((LinearLayout)findViewById(R.id.newCollectionLayout)).setVisibility(View.GONE);
								((LinearLayout)findViewById(R.id.newDiffLayout)).setVisibility(View.GONE);
								((TextView)findViewById(R.id.differenceText)).setVisibility(View.GONE);
							}
						}
						else
						{
							((LinearLayout)findViewById(R.id.newCollectionLayout)).setVisibility(View.GONE);
							((LinearLayout)findViewById(R.id.newDiffLayout)).setVisibility(View.GONE);
							((TextView)findViewById(R.id.differenceText)).setVisibility(View.GONE);
						}
					}
					else
					{
						((LinearLayout)findViewById(R.id.newCollectionLayout)).setVisibility(View.GONE);
						((LinearLayout)findViewById(R.id.newDiffLayout)).setVisibility(View.GONE);
						((TextView)findViewById(R.id.differenceText)).setVisibility(View.GONE);
					}

				} else {
					Log.i("REMANAGERCELLAPP", "initialization so skipping HospitalSpinner onItemSelected");
				}


			}

			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});

		// Loads the doctors for the server's hospital. With no hospital id, doctorList keeps its
		// current contents.
		if (selectedHospitalId != null) {

			Log.i("REMANAGERCELLAPP", "Going to setup Doctor Adapter");
			vendorMapDataSource.open();
			doctorList = null;
			doctorList = vendorMapDataSource
					.getDoctorsByHospitalId(selectedHospitalId);

			vendorMapDataSource.close();
			Log.i("REMANAGERCELLAPP", "drList:" + doctorList.size());
		}

		Log.i("REMANAGERCELLAPP", "drList:" + doctorList.size() + " " +
				"selectedDoctorId " +selectedDoctorId );
		selectedDoctorId = selectedDoctorIdFromServer;
		// A doctor id of OTHER_DOCTOR becomes 0, which the charge blocks below treat as no doctor,
		// hiding the new charge rows.
		if(selectedDoctorId != null && selectedDoctorId.intValue() == CommonUtilities.OTHER_DOCTOR)
			selectedDoctorId = 0;


		ArrayAdapter<Vendor> adapterDoctor = new ArrayAdapter<Vendor>(
				getApplicationContext(),R.layout.spinner_row,doctorList);
		spinnerDoctor.setAdapter(adapterDoctor);
		// Preselects the doctor using a Vendor that holds only the id, so indexOf depends on
		// Vendor's equals. Without a doctor id the counter starts at 1, and the first selection
		// event prices the first listed doctor.
		if (selectedDoctorId != null) {
			Vendor doctorToBeSelected = new Vendor();
			doctorToBeSelected.setVendorId(selectedDoctorId);
			spinnerDoctor.setSelection(doctorList
					.indexOf(doctorToBeSelected));
		} else {
			cntDoctor++;
		}
		spinnerDoctor
		.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {

				cntDoctor++;
				if (cntDoctor > 1) {
					// Less than or equal to 1 is for the initialization
					selectedDoctorId = doctorList.get((int) id)
							.getVendorId();

					// Each user pick of a doctor recomputes the charge from the VendorMap row for
					// that doctor and the current hospital. The data source is closed in finally
					// whatever the outcome.
					vendorMapDataSource.open();

					/**
					 * Calculate the collection charge for the selected combination
					 */
					singleCollectionCharge = 0;
					doctorCharge = 0;
					hospitalCharge = 0;
					lifecellCharge = 0;
					try {
						VendorMap t = vendorMapDataSource.getCollectionCharge(selectedDoctorId, selectedHospitalId);
						// Example with a total of 1500, a doctor payout of 300 and a hospital
						// payout of 200: mode 0 gives 1500, mode 1 gives 1200, mode 2 gives 1300
						// and mode 3 gives 1000. Any other mode leaves charges at its previous
						// value.
						if (isFreeCollection == 0) {
							notToBeCollectedByLifecell = t.getFeesNotCollectedByLifecell();
							if (notToBeCollectedByLifecell == 0) {
								charges = t.getTotalCollectionCharge();

							} else if (notToBeCollectedByLifecell == 1) {
								charges = t.getTotalCollectionCharge() - Integer.parseInt(t.getPayoutToDoctor());
							} else if (notToBeCollectedByLifecell == 2) {

								charges = t.getTotalCollectionCharge() - Integer.parseInt(t.getPayoutToHospital());
							} else if (notToBeCollectedByLifecell == 3) {

								charges = t.getTotalCollectionCharge() - (Integer.parseInt(t.getPayoutToDoctor()) + Integer.parseInt(t.getPayoutToHospital()));
							}

							singleCollectionCharge = charges;
							doctorCharge = Long.parseLong(t.getPayoutToDoctor());
							hospitalCharge = Long.parseLong(t.getPayoutToHospital());
							lifecellCharge = Long.parseLong(t.getPayoutToLifecell());


							if ((selectedDoctorId == null) || (selectedDoctorId == 0) || ((selectedHospitalId == null) || (selectedHospitalId == 0))) {
								((LinearLayout) findViewById(R.id.newCollectionLayout)).setVisibility(View.GONE);
								((LinearLayout) findViewById(R.id.newDiffLayout)).setVisibility(View.GONE);
								
							} else {
								((LinearLayout) findViewById(R.id.newCollectionLayout)).setVisibility(View.VISIBLE);
								((LinearLayout) findViewById(R.id.newDiffLayout)).setVisibility(View.VISIBLE);
								((TextView) findViewById(R.id.collectioChargeNew)).setText(": " + Long.toString(singleCollectionCharge));
								
								// The difference is the stored charge minus the new charge. With
								// 1200 stored, a new charge of 1000 gives 200 in yellow; a new
								// charge of 1500 gives -300 in red and shows the extra notice;
								// equal charges give 0 in green.
								int differenceInCollectionCharges = (int) (collectionCharges - singleCollectionCharge);
								((TextView) findViewById(R.id.difference)).setText(": " + Integer.toString(differenceInCollectionCharges));
								((TextView) findViewById(R.id.difference)).setTextColor(getColorDiffForCollectionCharges(differenceInCollectionCharges));
								if(differenceInCollectionCharges < 0)
									((TextView)findViewById(R.id.differenceText)).setVisibility(View.VISIBLE);
								else
									((TextView)findViewById(R.id.differenceText)).setVisibility(View.GONE);

								
							}

						} else {
							// Here the charge is only the doctor and hospital payouts, so 300 and
							// 200 give 500, and lifecellCharge is 0.
							singleCollectionCharge = Long.parseLong(t.getPayoutToDoctor()) + Long.parseLong(t.getPayoutToHospital());
							doctorCharge = Long.parseLong(t.getPayoutToDoctor());
							hospitalCharge = Long.parseLong(t.getPayoutToHospital());
							lifecellCharge = 0;


							if ((selectedDoctorId == null) || (selectedDoctorId == 0) || ((selectedHospitalId == null) || (selectedHospitalId == 0))) {
								((LinearLayout) findViewById(R.id.newCollectionLayout)).setVisibility(View.GONE);
								((LinearLayout) findViewById(R.id.newDiffLayout)).setVisibility(View.GONE);

							} else {
								((LinearLayout) findViewById(R.id.newCollectionLayout)).setVisibility(View.VISIBLE);
								((LinearLayout) findViewById(R.id.newDiffLayout)).setVisibility(View.VISIBLE);
								((TextView) findViewById(R.id.collectioChargeNew)).setText(": " + Long.toString(singleCollectionCharge));
								int differenceInCollectionCharges = (int) (collectionCharges - singleCollectionCharge);
								((TextView) findViewById(R.id.difference)).setText(": " + Integer.toString(differenceInCollectionCharges));
								((TextView) findViewById(R.id.difference)).setTextColor(getColorDiffForCollectionCharges(differenceInCollectionCharges));
								if(differenceInCollectionCharges < 0)
									((TextView)findViewById(R.id.differenceText)).setVisibility(View.VISIBLE);
								else
									((TextView)findViewById(R.id.differenceText)).setVisibility(View.GONE);

							}

						}




					} catch (Exception e) {
						// The payouts are strings. A non-numeric one throws; the charge is reset
						// to 0, the new charge rows are hidden and the error is shown.
						Log.e("REMANAGERCELLAPP", e.toString());
						singleCollectionCharge = 0;
						((LinearLayout) findViewById(R.id.newCollectionLayout)).setVisibility(View.GONE);
						((LinearLayout) findViewById(R.id.newDiffLayout)).setVisibility(View.GONE);
						((TextView)findViewById(R.id.differenceText)).setVisibility(View.GONE);
						Toast.makeText(EditDrHsCombinationActivity.this, R.string.errorNoData, Toast.LENGTH_SHORT).show();
					} finally {
						vendorMapDataSource.close();
					}




				} else {
					Log.i("REMANAGERCELLAPP", "initialization so skipping DoctorSpinner onItemSelected");
				}
			}
			public void onNothingSelected(AdapterView<?> parentView) {
			}


		});

		// Prices the preselected pair once, at build time. This needs both ids and runs only when
		// isFreeCollection is 0. Unlike in the doctor handler, a failure here is only logged: no
		// message is shown and the rows are left as they were.
		if (selectedDoctorId != null
				&& selectedHospitalId != null
				&& isFreeCollection == 0) {



			vendorMapDataSource.open();

			/**
			 * Calculate the collection charge for the current combination
			 */
			singleCollectionCharge = 0;
			doctorCharge = 0;
			hospitalCharge = 0;
			lifecellCharge = 0;
			try {
				VendorMap t = vendorMapDataSource.getCollectionCharge(selectedDoctorId, selectedHospitalId);
				if (isFreeCollection == 0) {
					notToBeCollectedByLifecell = t.getFeesNotCollectedByLifecell();
					System.out.println("notToBeCollectedByLifecell--" +notToBeCollectedByLifecell );
					if (notToBeCollectedByLifecell == 0) {
						charges = t.getTotalCollectionCharge();

					} else if (notToBeCollectedByLifecell == 1) {
						charges = t.getTotalCollectionCharge() - Integer.parseInt(t.getPayoutToDoctor());
					} else if (notToBeCollectedByLifecell == 2) {

						charges = t.getTotalCollectionCharge() - Integer.parseInt(t.getPayoutToHospital());
					} else if (notToBeCollectedByLifecell == 3) {

						charges = t.getTotalCollectionCharge() - (Integer.parseInt(t.getPayoutToDoctor()) + Integer.parseInt(t.getPayoutToHospital()));
					}

					singleCollectionCharge = charges;
					doctorCharge = Long.parseLong(t.getPayoutToDoctor());
					hospitalCharge = Long.parseLong(t.getPayoutToHospital());
					lifecellCharge = Long.parseLong(t.getPayoutToLifecell());


					if ((selectedDoctorId == null) || (selectedDoctorId == 0) || ((selectedHospitalId == null) || (selectedHospitalId == 0))) {
						((LinearLayout) findViewById(R.id.newCollectionLayout)).setVisibility(View.GONE);
						((LinearLayout) findViewById(R.id.newDiffLayout)).setVisibility(View.GONE);
						
					} else {
						((LinearLayout) findViewById(R.id.newCollectionLayout)).setVisibility(View.VISIBLE);
						((LinearLayout) findViewById(R.id.newDiffLayout)).setVisibility(View.VISIBLE);
						((TextView) findViewById(R.id.collectioChargeNew)).setText(": " + Long.toString(singleCollectionCharge));
						
						int differenceInCollectionCharges = (int) (collectionCharges - singleCollectionCharge);
						((TextView) findViewById(R.id.difference)).setText(": " + Integer.toString(differenceInCollectionCharges));
						((TextView) findViewById(R.id.difference)).setTextColor(getColorDiffForCollectionCharges(differenceInCollectionCharges));
						if(differenceInCollectionCharges < 0)
							((TextView)findViewById(R.id.differenceText)).setVisibility(View.VISIBLE);
						else
							((TextView)findViewById(R.id.differenceText)).setVisibility(View.GONE);
						System.out.println("color1" + getColorDiffForCollectionCharges(differenceInCollectionCharges));
						
					}

				} else {
					singleCollectionCharge = Long.parseLong(t.getPayoutToDoctor()) + Long.parseLong(t.getPayoutToHospital());
					doctorCharge = Long.parseLong(t.getPayoutToDoctor());
					hospitalCharge = Long.parseLong(t.getPayoutToHospital());
					lifecellCharge = 0;


					if ((selectedDoctorId == null) || (selectedDoctorId == 0) || ((selectedHospitalId == null) || (selectedHospitalId == 0))) {
						((LinearLayout) findViewById(R.id.newCollectionLayout)).setVisibility(View.GONE);
						((LinearLayout) findViewById(R.id.newDiffLayout)).setVisibility(View.GONE);

					} else {
						((LinearLayout) findViewById(R.id.newCollectionLayout)).setVisibility(View.VISIBLE);
						((LinearLayout) findViewById(R.id.newDiffLayout)).setVisibility(View.VISIBLE);
						((TextView) findViewById(R.id.collectioChargeNew)).setText(": " + Long.toString(singleCollectionCharge));
						int differenceInCollectionCharges = (int) (collectionCharges - singleCollectionCharge);
						((TextView) findViewById(R.id.difference)).setText(": " + Integer.toString(differenceInCollectionCharges));
						((TextView) findViewById(R.id.difference)).setTextColor(getColorDiffForCollectionCharges(differenceInCollectionCharges));
						if(differenceInCollectionCharges < 0)
							((TextView)findViewById(R.id.differenceText)).setVisibility(View.VISIBLE);
						else
							((TextView)findViewById(R.id.differenceText)).setVisibility(View.GONE);
						System.out.println("color" + getColorDiffForCollectionCharges(differenceInCollectionCharges));

					}

				}




			} catch (Exception e) {
				Log.e("REMANAGERCELLAPP", e.toString());
			} finally {
				vendorMapDataSource.close();
			}
		}
	}


	/**
	 * The parameter is the charge difference, not the collectionCharges field it shadows. A
	 * negative difference gives red, a positive one gives yellow and zero gives green.
	 */
	private int getColorDiffForCollectionCharges(int collectionCharges) {
		int color;


		if (collectionCharges < 0) {
			color = colorRed;
		} else if (collectionCharges > 0) {
			color = colorYellow;
		} else {
			color = colorGreen;
		}
		return color;

	}



	/**
	 * Uploads the edited combination. onPreExecute shows a non-cancelable progress dialog and
	 * copies the choices on the UI thread, doInBackground calls the web service, and onPostExecute
	 * acts on the reply string.
	 */
	class PostUploadedDataToServerWebService extends
	AsyncTask<Void, Void, Void> {
		private String webserviceResult;
		private Integer doctorId;
		private Integer hospitalId;
		private Integer stateId;
		private String city;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage(getString(R.string.msgConnecting));
			pd.setCancelable(false);
			pd.show();
			// These copies are taken on the UI thread, so the background call uses the state,
			// city, hospital and doctor as they were when Save was pressed.
			stateId=selectedDStateId;
			city=selectedDCity;
			hospitalId=selectedHospitalId;
			doctorId=selectedDoctorId;
			
			



		}

		@Override
		protected Void doInBackground(Void... voids) {
			try {

				REManagerWebService webService = new REManagerWebService();
				// userId is parsed as an int and the delivery detail, state, hospital and doctor
				// ids are unboxed, so a missing or non-numeric value throws and lands in the
				// catch. The new charge is cast from long to int.
				webserviceResult = webService.updateReDoctorHospitalConfirmation(Integer.parseInt(userId),
						sampleDeliveryDetailId.intValue(),
						stateId.intValue(),
						city,
						hospitalId.intValue(),
						doctorId.intValue(),
						(int)singleCollectionCharge,
						"managerAppUpgradeLive1sep");

			} catch (Exception serviceException) {
				Log.e("REMANAGERCELLAPP", "Could not connect to Server :" + serviceException.toString());
				serviceException.printStackTrace();
				// The exception message becomes the result, so onPostExecute shows it as the error
				// toast.
				webserviceResult = serviceException.getMessage();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
			super.onPostExecute(unused);
			pd.dismiss();
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");

			// Only the exact reply "Ok" counts as success. On success the task opens
			// DrHospCombinationActivity and finishes this activity. Any other reply is shown to
			// the user and the screen stays open for another try.
			if (webserviceResult.equals("Ok")) {
				// everything went well in connecting to the server
				Toast.makeText(EditDrHsCombinationActivity.this, R.string.combinationSaved,
						Toast.LENGTH_LONG).show();



				Intent welcomeActivityIntent = new Intent(EditDrHsCombinationActivity.this,
						DrHospCombinationActivity.class);
				startActivity(welcomeActivityIntent);
				finish();

			} else {
				// show the error returned by the server call
				Toast.makeText(EditDrHsCombinationActivity.this, webserviceResult,
						Toast.LENGTH_LONG).show();



			}

		}

	}


}
