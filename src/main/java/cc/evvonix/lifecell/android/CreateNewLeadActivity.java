/*
 * Builds a form for creating a lead. After a login check, it loads states, products, lead sources
 * and clinics from local data sources into spinners, and wires spinners in chains: a lead state
 * fills the city list and a city fills the zip list, while a delivery state fills the delivery
 * city list, a delivery city fills the hospital list and a hospital fills the doctor list.
 * Listener callbacks copy each choice into activity fields, and the date and time pickers write
 * into two Calendar fields that are echoed on buttons. submitDataToServer checks the form in a
 * fixed order and, if every check passes, starts PostDataToServerWebService. That task reads the
 * remaining views on the UI thread, sends everything through REManagerWebService.creteNewLead on a
 * worker thread, and turns the returned code into a message or a move to HomeActivity.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.Clinic;
import cc.evvonix.lifecell.android.domain.LeadSource;
import cc.evvonix.lifecell.android.domain.Product;
import cc.evvonix.lifecell.android.domain.State;
import cc.evvonix.lifecell.android.domain.Vendor;
import cc.evvonix.lifecell.android.sql.BranchDataSource;
import cc.evvonix.lifecell.android.sql.LeadSourceDataSource;
import cc.evvonix.lifecell.android.sql.ProductDataSource;
import cc.evvonix.lifecell.android.sql.StateDataSource;
import cc.evvonix.lifecell.android.sql.VendorDataSource;
import cc.evvonix.lifecell.android.sql.ZipCodeDataSource;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecell.android.utils.CustomDatePickerDialog;
import cc.evvonix.lifecell.android.utils.CustomTimePickerDialog;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CreateNewLeadActivity extends Activity{

	/**
	 * Both state ids are written by the lead state spinner, and selectedDeliveringStateId is also
	 * written by the delivery state spinner, so it holds whichever of the two fired last.
	 */
	private int selectedDeliveringStateId;
	private int selectedStateId;
	String reId;
	int defaultStateId;
	String userId;
	/**
	 * Stays 0 until the clinic spinner fires, and that 0 is what gets sent if it never does.
	 */
	private int selectedClinicId= 0;
	int selectedLeadSourceId;
	int selectedProductId;
	
	String name;
	String phone;
	String emailId;
	String edd;
	String zip;
	String zipCode;
	String street;
	String hospital;
	String doctor;
	String apptType;
	String apptStartDate;
	String notes;
	String product;
	String leadSource;
	String apptTypeString;
	
	String leadId;
	String partnerId;
	
	Calendar EDDate;
	Calendar collectionDateTime;
	
	private Spinner spinnerState,spinnerDoctor,spinnerBranch,spinnerHospital,spinnerCity,spinnerZip,spinnerDeliveryState,spinnerDeliveryCity;
	
	private StateDataSource stateDatasource;
	private ZipCodeDataSource zipCodeDatasource;
	private VendorDataSource vendorDataSource;
	private BranchDataSource branchDataSource;
	
	/**
	 * Reset to 5 in onPreExecute, then overwritten with the service's return code, which
	 * onPostExecute maps to a message.
	 */
	int dataPostResult=5;
	ProgressDialog pd;
	String curDate="";
	/**
	 * Read once in onCreate and shared by both state spinners; its index equals the adapter item
	 * id their listeners receive.
	 */
	List<State> stateList= new LinkedList<State>();
	List<String> cityList = new LinkedList<String>();
	List<String> deliveringCityList = new LinkedList<String>();
	List<Vendor> hospitalList = new LinkedList<Vendor>();
	List<Vendor> doctorList = new LinkedList<Vendor>();
	List<Clinic> clinicList  = new LinkedList<Clinic>();
	List<Map<String, Object>> branchList = new ArrayList<Map<String, Object>>();
	
	Button aptDateValue;
	Button aptTimeValue;
	Button expectedDeliveryDateValue;
	
	List<String> zipList = new LinkedList<String>();
	/**
	 * Index 0 holds "-", which submitDataToServer rejects as no appointment type chosen.
	 */
	final List<String> apptStatusTypeList = new LinkedList<String>();
	private List<Product> productList = new LinkedList<Product>();
	private List<LeadSource> leadSourceList = new LinkedList<LeadSource>();
	private String selectedDeliveringCity;
	private String selectedCity;

	private int selectedHospitalId= 0;
	int selectedDoctorId;
	private String selectedHospital;
	private String selectedDoctor;
	private String selectedBranch;
	String crmNo="";
	int isReferral=0;
	private String selectedZipCode;
	
	/**
	 * sdf shows day/month/year on the date buttons, and stf shows the time in 24-hour hour:minute
	 * form.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	SimpleDateFormat stf = new SimpleDateFormat("HH:mm");
	
	/**
	 * Formats used for the server: the EDD is sent with seconds, the appointment start without
	 * them.
	 */
	SimpleDateFormat sdfRegular=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	SimpleDateFormat sdfRegularWithTime=new SimpleDateFormat("yyyy-MM-dd HH:mm");
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_new_lead);
		Log.i("REMANAGERCELLAPP","Reached CreateNewLeadActivity");

		// EDDate starts at the current moment, time of day included, and the pickers only change
		// its date, so that time of day is still there when submit compares it with
		// collectionDateTime.
		EDDate = Calendar.getInstance();
		collectionDateTime = Calendar.getInstance();
		// Minutes and seconds are zeroed so the time picker opens on the whole hour; opening at
		// 14:37:52 gives 14:00:00. Milliseconds are left as they are.
		collectionDateTime.set(Calendar.MINUTE, 00);
		collectionDateTime.set(Calendar.SECOND, 00);

		aptDateValue = (Button) findViewById(R.id.leadApptStartDateValue);
		aptTimeValue = (Button) findViewById(R.id.leadApptStartTimeValue);
		expectedDeliveryDateValue = (Button) findViewById(R.id.leadEdd);
		
		// When not logged in, the user is sent to LoginActivity and this screen finishes without
		// building the form.
		if(CommonUtilities.validateLogin(getApplicationContext())){
			Log.i("REMANAGERCELLAPP","Logged in so proceed");
			reId=CommonUtilities.getReIdFromSharedPreferences(getApplicationContext());
			userId=CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
			
			branchDataSource = new BranchDataSource(getApplicationContext());
			
			// The progress dialog and all spinners are set up only when a network is present;
			// otherwise the popup is shown and the spinners get no adapters.
			if(CommonUtilities.isInternetPresent(getApplicationContext())){
				pd = new ProgressDialog(this);
				stateDatasource = new StateDataSource(getApplicationContext());
				stateDatasource.open();
				stateList = stateDatasource.getAllStates();
				stateDatasource.close();
				buildSpinner();
			}else{
				CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));
			}
		}else{
			Log.i("REMANAGERCELLAPP","Not logged in so sending to LoginActivity");
			startActivity(new Intent(this,LoginActivity.class));
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Looks up every spinner, fills the fixed lists (appointment type, product, lead source,
	 * states, clinics) and attaches the listeners. The city, zip, delivery city and hospital
	 * spinners start on empty lists and the doctor spinner starts with no adapter; each is
	 * refilled by the listener one level above it.
	 */
	public void buildSpinner()
	{
		spinnerState = (Spinner) findViewById(R.id.spinnerLeadState);
		spinnerCity = (Spinner) findViewById(R.id.spinnerLeadCity);
		spinnerHospital = (Spinner) findViewById(R.id.spinnerLeadHospital);
		spinnerDoctor = (Spinner) findViewById(R.id.spinnerLeadDoctor);
		spinnerBranch = (Spinner) findViewById(R.id.spinnerClinic);
		
		spinnerDeliveryState = (Spinner) findViewById(R.id.spinnerLeadDeliveryState);
		spinnerDeliveryCity = (Spinner) findViewById(R.id.spinnerLeadDeliveryCity);
		spinnerZip = (Spinner) findViewById(R.id.spinnerLeadZipCode);
		
		Log.i("REMANAGERCELLAPP", ""+stateList);

		// The two entries after "-" come from string resources, and the listener below compares
		// against the same resources.
		apptStatusTypeList.add("-");
		apptStatusTypeList.add(getString(R.string.a));
		apptStatusTypeList.add(getString(R.string.f));
		ArrayAdapter<String> apptTypeAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_row, apptStatusTypeList);
		Spinner spinner = (Spinner)findViewById(R.id.spinnerLeadAptType);
		spinner.setAdapter(apptTypeAdapter);
		spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
				// For an ArrayAdapter the item id equals the position, so id indexes the list
				// directly. Choosing "-" leaves the title as it was.
				if(apptStatusTypeList.get((int)id).equals(getString(R.string.f))){
					((TextView)findViewById(R.id.leadApptDateTitle)).setText("Followup Date");
				}else if(apptStatusTypeList.get((int)id).equals(getString(R.string.a))){
					((TextView)findViewById(R.id.leadApptDateTitle)).setText("Appointment Date");
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		
		
		ProductDataSource productDataSource = new ProductDataSource(getApplicationContext());
		productDataSource.open();
		productList = productDataSource.getAllProducts();
		productDataSource.close();
		ArrayAdapter<Product> productArrayAdapter = new ArrayAdapter<Product>(getApplicationContext(), R.layout.spinner_row, productList);
		Spinner spinnerProduct = (Spinner)findViewById(R.id.spinnerLeadProduct);
		spinnerProduct.setAdapter(productArrayAdapter);
		spinnerProduct.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
				
				// id equals the position here too, so it indexes productList.
				selectedProductId=(int) productList.get((int)id).getProductId();
			}
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		
		
		LeadSourceDataSource leadSourceDataSource = new LeadSourceDataSource(getApplicationContext());
		leadSourceDataSource.open();
		leadSourceList = leadSourceDataSource.getAllLeadSources();
		Log.i("REMANAGERCELLAPP","leadSourceList in spinner "+leadSourceList);
		// A placeholder with id 0 is put at index 0 so the spinner opens on "-", and
		// submitDataToServer rejects id 0 as no lead source chosen.
		LeadSource leadSourceDefault=new LeadSource();
		leadSourceDefault.setLeadSourceId(0);
		leadSourceDefault.setLeadSourceDesc("-");
		leadSourceList.add(0,leadSourceDefault);
		ArrayAdapter<LeadSource> leadSourceArrayAdapter = new ArrayAdapter<LeadSource>(getApplicationContext(),R.layout.spinner_row, leadSourceList);
		Log.i("REMANAGERCELLAPP","ArrayAdapter<LeadSource> list :"+leadSourceArrayAdapter);
		Spinner spinnerLeadSource = (Spinner)findViewById(R.id.spinnerLeadLeadSource);
		spinnerLeadSource.setAdapter(leadSourceArrayAdapter);
		spinnerLeadSource.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
				selectedLeadSourceId=(int) leadSourceList.get((int)id).getLeadSourceId();
				Log.i("REMANAGERCELLAPP","from list :"+(int)leadSourceList.get((int)id).getLeadSourceId());
				Log.i("REMANAGERCELLAPP","LeadSource Id :"+selectedLeadSourceId);
				// Lead source 356 needs a CRM number
				if(selectedLeadSourceId==356){
					((TextView)findViewById(R.id.leadCrmTextview)).setVisibility(View.VISIBLE);
					((TextView)findViewById(R.id.leadCrmEditText)).setVisibility(View.VISIBLE);
				}else{
					((TextView)findViewById(R.id.leadCrmTextview)).setVisibility(View.GONE);
					((TextView)findViewById(R.id.leadCrmEditText)).setVisibility(View.GONE);
				}
				
			}
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		
		// The listener runs later, during layout, not inside setSelection, so the id is set to 0
		// here to match the placeholder.
		spinnerLeadSource.setSelection(0);
		Log.i("REMANAGERCELLAPP","selectedLeadSourceId in out :"+selectedLeadSourceId);
		selectedLeadSourceId=0;
		
		
		// Picking a state sets both state ids and reloads the lead city spinner. The new non-empty
		// adapter makes that spinner select its first city, which fires the city listener and
		// refills the zip list in turn.
		ArrayAdapter<State> arrayAdapter = new ArrayAdapter<State>(getApplicationContext(), R.layout.spinner_row, stateList);
		spinnerState.setAdapter(arrayAdapter);
		spinnerState.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
				selectedDeliveringStateId=stateList.get((int)id).getStateId();
				selectedStateId=stateList.get((int)id).getStateId();
				spinnerCity.setAdapter(null);
				Log.i("REMANAGERCELLAPP", "@selectedDeliveringStateId "+selectedDeliveringStateId);
				zipCodeDatasource = new ZipCodeDataSource(getApplicationContext());
				zipCodeDatasource.open();
				deliveringCityList=null;
				deliveringCityList = zipCodeDatasource.getCityByStateId(selectedDeliveringStateId);
				Log.i("REMANAGERCELLAPP","deliveringCityList > "+deliveringCityList );
				zipCodeDatasource.close();
				ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_row, deliveringCityList);
				spinnerCity.setAdapter(arrayAdapter);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// Backed by deliveringCityList, which is still empty here, so no city is selected until a
		// state is picked.
		@SuppressWarnings({ "unchecked", "rawtypes" })
		ArrayAdapter arrayAdapterDeliveryCity = new ArrayAdapter(getApplicationContext(), R.layout.spinner_row, deliveringCityList);
		spinnerCity.setAdapter(arrayAdapterDeliveryCity);
		spinnerCity.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
				selectedCity = (String) ((Spinner)findViewById(R.id.spinnerLeadCity)).getSelectedItem();
				spinnerZip.setAdapter(null);
				zipCodeDatasource = new ZipCodeDataSource(getApplicationContext());
				zipCodeDatasource.open();
				zipList=null;
				// The zip lookup is given the current selectedStateId together with the city just
				// chosen.
				zipList = zipCodeDatasource.getZipByStateAndCity(selectedStateId, selectedCity);
				zipCodeDatasource.close();
				ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_row, zipList);
				spinnerZip.setAdapter(arrayAdapter);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		@SuppressWarnings({ "unchecked", "rawtypes" })
		ArrayAdapter arrayAdapterZip = new ArrayAdapter(getApplicationContext(), R.layout.spinner_row, zipList);
		spinnerZip.setAdapter(arrayAdapterZip);
		spinnerZip.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
				// selectedZipCode, not the zip field read in onPreExecute, is what doInBackground
				// sends.
				selectedZipCode = (String) ((Spinner)findViewById(R.id.spinnerLeadZipCode)).getSelectedItem();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		// Delivery
		ArrayAdapter<State> arrayAdapterDeliveryState = new ArrayAdapter<State>(getApplicationContext(), R.layout.spinner_row, stateList);
		spinnerDeliveryState.setAdapter(arrayAdapterDeliveryState);
		spinnerDeliveryState.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
				// Only the delivery state id changes here; selectedStateId, which is sent to the
				// server, keeps the lead state.
				selectedDeliveringStateId=stateList.get((int)id).getStateId();
				spinnerDeliveryCity.setAdapter(null);
				zipCodeDatasource = new ZipCodeDataSource(getApplicationContext());
				zipCodeDatasource.open();
				deliveringCityList=null;
				deliveringCityList = zipCodeDatasource.getCityByStateId(selectedDeliveringStateId);
				zipCodeDatasource.close();

				ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_row, deliveringCityList);
				spinnerDeliveryCity.setAdapter(arrayAdapter);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		@SuppressWarnings({ "unchecked", "rawtypes" })
		ArrayAdapter arrayAdapterDeliveryCit = new ArrayAdapter(getApplicationContext(), R.layout.spinner_row, deliveringCityList);
		spinnerDeliveryCity.setAdapter(arrayAdapterDeliveryCit);
		spinnerDeliveryCity.setOnItemSelectedListener(new OnItemSelectedListener() {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
				// Only this delivery city spinner writes selectedDeliveringCity. The lead city
				// spinner writes selectedCity, which doInBackground sends as the city. This field
				// drives the hospital and doctor lookups.
				selectedDeliveringCity = (String) ((Spinner)findViewById(R.id.spinnerLeadDeliveryCity)).getSelectedItem();
	
				vendorDataSource = new VendorDataSource(getApplicationContext());
				vendorDataSource.open();
				hospitalList=null;
				Log.i("REMANAGERCELLAPP","selectedDeliveringCity > "+selectedDeliveringCity);
				// Hospitals are looked up by selectedDeliveringCity, so the hospital list follows
				// the delivery city, not the lead city.
				hospitalList = vendorDataSource.getHospitalsByCity(selectedDeliveringCity);
				Log.i("REMANAGERCELLAPP","hospitalList > "+hospitalList );
				
				vendorDataSource.close();
				ArrayAdapter arrayVendorAdapterNew = new ArrayAdapter(getApplicationContext(), R.layout.spinner_row, hospitalList);
				spinnerHospital.setAdapter(null);
				spinnerHospital.setAdapter(arrayVendorAdapterNew);
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		// Starts on the empty hospitalList, so selectedHospital stays null, and submit asks for a
		// hospital until a delivery city yields hospitals.
		@SuppressWarnings("unchecked")
		ArrayAdapter<Vendor> arrayVendorAdapter = new ArrayAdapter<Vendor>(getApplicationContext(), R.layout.spinner_row, hospitalList);
		spinnerHospital.setAdapter(arrayVendorAdapter);

		spinnerHospital.setOnItemSelectedListener(new OnItemSelectedListener() {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
				// The second "~"-separated part must be an integer: "Clinic A~42" gives 42. Text
				// without "~" makes the index lookup throw, and a non-numeric part makes parseInt
				// throw.
				selectedHospital=((Spinner)findViewById(R.id.spinnerLeadHospital)).getSelectedItem().toString();
				// Item text is "name~id"
				String[] splittedData=selectedHospital.split("~");
				selectedHospitalId=Integer.parseInt(splittedData[1]);
				vendorDataSource = new VendorDataSource(getApplicationContext());
				vendorDataSource.open();
				doctorList=null;
				// Doctors are loaded by the delivery city, not by the chosen hospital, so
				// switching hospitals within one city reloads the same doctor list.
				doctorList = vendorDataSource.getDoctorssByCity(selectedDeliveringCity);
				vendorDataSource.close();
				ArrayAdapter arrayVendorAdapterNew = new ArrayAdapter(getApplicationContext(), R.layout.spinner_row, doctorList);
				spinnerDoctor.setAdapter(null);
				spinnerDoctor.setAdapter(arrayVendorAdapterNew);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				// Clearing it makes submitDataToServer ask for a hospital again.
				selectedHospital=null;
			}

		});
		
		// This spinner gets its adapters only from the hospital listener; its item text is parsed
		// the same "name~id" way.
		spinnerDoctor.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
				selectedDoctor=((Spinner)findViewById(R.id.spinnerLeadDoctor)).getSelectedItem().toString();
				String[] splittedData=selectedDoctor.split("~");
				selectedDoctorId=Integer.parseInt(splittedData[1]);
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				selectedDoctor=null;
			}

		});
		
		//branch
		branchDataSource.open();
		// Clinics are read once. selectedClinicId comes from clinicList by position, and
		// selectedBranch is only logged.
		clinicList = branchDataSource.getAllClinic();
		branchDataSource.close();
		Log.i("REMANAGERCELLAPP","clinicList :"+clinicList);
		@SuppressWarnings("unchecked")
		ArrayAdapter<Clinic> arrayBranchAdapterClinic = new ArrayAdapter<Clinic>(getApplicationContext(), R.layout.spinner_row, clinicList);
		spinnerBranch.setAdapter(arrayBranchAdapterClinic);
		spinnerBranch.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
				selectedBranch=((Spinner)findViewById(R.id.spinnerClinic)).getSelectedItem().toString();
				selectedClinicId=clinicList.get((int)id).getClinicId();
				Log.i("REMANAGERCELLAPP","selected branch name :"+selectedBranch);
				Log.i("REMANAGERCELLAPP","selected selectedClinicId :"+selectedClinicId);
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
	}
	
	 //************ EDD
	 public void EDDClick(View v){
			Log.i("REMANAGERCELLAPP","Reached EDDate the showStartDatePopup"+EDDate);
			CustomDatePickerDialog datePopup = new CustomDatePickerDialog(this, eddPicker, EDDate.get(Calendar.YEAR), EDDate.get(Calendar.MONTH), EDDate.get(Calendar.DAY_OF_MONTH));
			datePopup.show();
		}

		/**
		 * Calendar.MONTH and the picker's monthOfYear are both zero-based, so they are copied
		 * without adjustment.
		 */
		DatePickerDialog.OnDateSetListener eddPicker = new DatePickerDialog.OnDateSetListener() {
	        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
	        	EDDate.set(Calendar.YEAR, year);
	        	EDDate.set(Calendar.MONTH, monthOfYear);
	        	EDDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
	        	updateEddDateValue();            
	        }
	    };

	/**
	 * Writes day/month/year text in place of the label that submitDataToServer checks for.
	 */
	private void updateEddDateValue() {
		if (expectedDeliveryDateValue != null) {
			expectedDeliveryDateValue.setText(sdf.format(EDDate.getTime()));
		}
	}
		
		// Collection start date
		public void startDateClick(View v){
			Log.i("REMANAGERCELLAPP","Reached the showStartDatePopup"+collectionDateTime);
			CustomDatePickerDialog datePopup = new CustomDatePickerDialog(this, collectionDatePicker, collectionDateTime.get(Calendar.YEAR), collectionDateTime.get(Calendar.MONTH), collectionDateTime.get(Calendar.DAY_OF_MONTH));
			datePopup.show();
		}

		/**
		 * Only year, month and day are replaced, so the hour and minute from the time picker
		 * survive a later date change, and the reverse also holds.
		 */
		DatePickerDialog.OnDateSetListener collectionDatePicker = new DatePickerDialog.OnDateSetListener() {
	        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
	        	collectionDateTime.set(Calendar.YEAR, year);
	        	collectionDateTime.set(Calendar.MONTH, monthOfYear);
	        	collectionDateTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
	        	updateStartDateValue();            
	        }
	    };

		private void updateStartDateValue() {
			if (aptDateValue != null) {
				aptDateValue.setText(sdf.format(collectionDateTime.getTime()));
			}
		}
	    
		// Collection Time

		public void startTimeClick(View v){
			// Opens on the stored hour and minute, which start at the current hour and zero
			// minutes.
			CustomTimePickerDialog timePopup = new CustomTimePickerDialog(this, collectionTimePicker, collectionDateTime.get(Calendar.HOUR_OF_DAY), collectionDateTime.get(Calendar.MINUTE), true);
			timePopup.show();
		}
	 
		TimePickerDialog.OnTimeSetListener collectionTimePicker = new TimePickerDialog.OnTimeSetListener() {
	        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
	            
	            // Seconds are zeroed again so the start time sent with sdfRegularWithTime carries
	            // whole minutes.
	            collectionDateTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
	            collectionDateTime.set(Calendar.MINUTE, minute);
	            collectionDateTime.set(Calendar.SECOND, 0);
	            updateStartTimeValue();            
	        }
	    };

	    private void updateStartTimeValue() {
			if (aptTimeValue != null) {
				aptTimeValue.setText(stf.format(collectionDateTime.getTime()));
			}
		}
	    
	/**
	 * Runs the checks in the order below; only the first failing check shows a toast. A new
	 * PostDataToServerWebService starts only when all of them pass.
	 */
	public void submitDataToServer(View v){
		Log.i("REMANAGERCELLAPP","collectionDateTime.getTime > "+collectionDateTime.getTime());
		Log.i("REMANAGERCELLAPP","EDDate.getTime > "+EDDate.getTime());
		// The CRM number and referral flag are captured before validation. For any other lead
		// source they keep their earlier values, which start as "" and 0.
		if(selectedLeadSourceId==356){
			crmNo=((EditText)findViewById(R.id.leadCrmEditText)).getText().toString();
			isReferral=1;
		}
		if(((TextView)findViewById(R.id.leadName)).getText().toString().equals("")){
			Toast.makeText(this, R.string.enterLeadName, Toast.LENGTH_SHORT).show();
		}else if(((TextView)findViewById(R.id.leadPhone)).getText().toString().equals("")){
			Toast.makeText(this, R.string.enterPhone, Toast.LENGTH_SHORT).show();
		}else if(((TextView)findViewById(R.id.leadPhone)).getText().toString().trim().length()!=10){
			Toast.makeText(this, R.string.invalidPhoneNo, Toast.LENGTH_SHORT).show();
		}else if(selectedHospital==null||selectedHospital.length()==0){
			Toast.makeText(this, R.string.msgSelectHospital, Toast.LENGTH_SHORT).show();
		}else if(selectedDoctor==null||selectedDoctor.length()==0){
			Toast.makeText(this, R.string.msgSelectDoctor, Toast.LENGTH_SHORT).show();
		}else if(selectedLeadSourceId==0){
			Toast.makeText(this, R.string.msgEnterLeadSource, Toast.LENGTH_SHORT).show();
		}else if(selectedLeadSourceId==356&&((TextView)findViewById(R.id.leadCrmEditText)).getText().toString().trim().equals("")){
			Toast.makeText(this, R.string.msgEnterCRMNo, Toast.LENGTH_SHORT).show();
		}else if(((Spinner)findViewById(R.id.spinnerLeadAptType)).getSelectedItemPosition() == 0) {
			Toast.makeText(this, R.string.msgSelectAppointmentType, Toast.LENGTH_SHORT).show();
		}else if(expectedDeliveryDateValue.getText().toString().equals("Date")){ 
			Toast.makeText(this, R.string.msgSelectEDD, Toast.LENGTH_SHORT).show();
		}else if(aptDateValue.getText().equals("Date")){
			Toast.makeText(this, R.string.msgSelectStartDate, Toast.LENGTH_SHORT).show();
		}else if(collectionDateTime.after(EDDate)){
			Toast.makeText(this, R.string.msgSelectValidApptDt, Toast.LENGTH_SHORT).show();
		}else if(aptTimeValue.getText().equals("Time")){
			Toast.makeText(this, R.string.msgSelectStartTime, Toast.LENGTH_SHORT).show();
		}else{
			new PostDataToServerWebService().execute();
		}
	}
	

	/**
	 * An inner class so it can read the activity's views and fields. It relies on pd, which
	 * onCreate creates only when a network is present.
	 */
	class PostDataToServerWebService extends AsyncTask<Void, Void, Void> {
		
		private Button btnCreateNewLead;
		
		PostDataToServerWebService(){
			btnCreateNewLead = (Button)findViewById(R.id.leadSubmit);
		}

		/**
		 * Runs on the UI thread before doInBackground. It shows the dialog, resets the result,
		 * copies view contents into fields the worker thread then reads, and disables submit so a
		 * second tap cannot start another post.
		 */
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage(getString(R.string.msgConnecting));
			pd.show();
			dataPostResult=5;
			
			name = ((TextView)findViewById(R.id.leadName)).getText().toString();
			phone = ((TextView)findViewById(R.id.leadPhone)).getText().toString();
			emailId = ((TextView)findViewById(R.id.leadEmail)).getText().toString();
			edd = sdfRegular.format(EDDate.getTime());
			zip= (String) ((Spinner)findViewById(R.id.spinnerLeadZipCode)).getSelectedItem();
			street= ((TextView)findViewById(R.id.leadStreet)).getText().toString();

			// The full spinner text, still in "name~id" form, is sent as hospital and doctor, not
			// the parsed ids.
			hospital = ((Spinner)findViewById(R.id.spinnerLeadHospital)).getSelectedItem().toString();
			doctor = ((Spinner)findViewById(R.id.spinnerLeadDoctor)).getSelectedItem().toString();

			apptTypeString = (String) ((Spinner)findViewById(R.id.spinnerLeadAptType)).getSelectedItem();
			// Only the exact text "Appointment" maps to "A"; every other entry maps to "F".
			// Position 0 has already been rejected by submitDataToServer.
			if(apptTypeString.equals("Appointment")){
				apptType="A";
			}else{
				apptType="F";
			}
			apptStartDate= sdfRegularWithTime.format(collectionDateTime.getTime());
			notes =((TextView)findViewById(R.id.leadNotes)).getText().toString();

			Log.i("REMANAGERCELLAPP","productId="+selectedProductId);
			
			btnCreateNewLead.setEnabled(false);
		}
		
		REManagerWebService CreateNewLeadResponse;
		
		/**
		 * Runs on a worker thread. reId and userId were read as strings in onCreate and must parse
		 * as integers, or parseInt throws here.
		 */
		@Override
		protected Void doInBackground(Void... arg0) {
			// Make http call
			CreateNewLeadResponse = new REManagerWebService();
			System.out.println("reId > "+reId);
			System.out.println("userId > "+userId);
			System.out.println("name > "+name);
			System.out.println("phone > "+phone);
			System.out.println("emailId > "+emailId);
			System.out.println("stateId > "+selectedStateId);
			System.out.println("city > "+selectedCity);
			System.out.println("zipCode > "+selectedZipCode);
			System.out.println("ClinicId > "+selectedClinicId);
			System.out.println("edd > "+edd);
			System.out.println("street > "+street);
			System.out.println("hospital > "+hospital);
			System.out.println("doctor > "+doctor);	
			System.out.println("leadSourceId > "+selectedLeadSourceId);
			System.out.println("productId > "+selectedProductId);
			System.out.println("apptType > "+apptType);
			System.out.println("apptStartDate > "+apptStartDate);
			System.out.println("notes > "+notes);
			System.out.println("isReferral > "+isReferral);
			System.out.println("crmNo > "+crmNo);
			
			// Only this int result decides what onPostExecute shows.
			dataPostResult = CreateNewLeadResponse.creteNewLead(Integer.parseInt(reId),Integer.parseInt(userId),name,phone,emailId,
					selectedStateId,selectedCity,selectedZipCode,selectedClinicId,edd,street,
					hospital,doctor,selectedLeadSourceId,selectedProductId,apptType,apptStartDate,notes,
					isReferral,crmNo,"YOUR_API_TOKEN");
			
			return null;
			
		}
		
		/**
		 * Runs on the UI thread. The submit button is re-enabled on every path, including after
		 * finish() on success.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pd.dismiss();
			Log.i("REMANAGERCELLAPP","Reached OnPostExecute");
			// Codes 2, 3, 4, 5, 6, 0 and -1 (the client's failure value) show an error and keep the
			// form open for another try. Any other value counts as success: it closes this screen
			// and opens HomeActivity.
			if(dataPostResult ==2){
				Toast.makeText(CreateNewLeadActivity.this,R.string.msgApptSlotNotAvailable, Toast.LENGTH_SHORT).show();
			}else if(dataPostResult ==3){ //Result code for some invalid data.
				Toast.makeText(CreateNewLeadActivity.this,R.string.msgInvalidData, Toast.LENGTH_SHORT).show();
			}else if(dataPostResult ==4){ //Result code for not valid tokens
				Toast.makeText(CreateNewLeadActivity.this,R.string.msgInvalidToken, Toast.LENGTH_SHORT).show();
			}else if(dataPostResult ==5){ //Result code for Appointment already exist
				Toast.makeText(CreateNewLeadActivity.this,R.string.msgApptAlreadyExist, Toast.LENGTH_SHORT).show();
			}else if(dataPostResult ==6){ //Result code for Error creating Appointment
				Toast.makeText(CreateNewLeadActivity.this,R.string.msgErrorCreatingAppt, Toast.LENGTH_SHORT).show();
			}else if(dataPostResult ==0 || dataPostResult ==-1){ //Result code for Error creating Appointment
				Toast.makeText(CreateNewLeadActivity.this,R.string.msgErrorCreatingAppt, Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(CreateNewLeadActivity.this,R.string.msgApptUpdated, Toast.LENGTH_SHORT).show();
				Intent intent=new Intent(CreateNewLeadActivity.this,HomeActivity.class);
				finish();
				startActivity(intent);
			}
			btnCreateNewLead.setEnabled(true);
		}
	}
	
	@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			getMenuInflater().inflate(R.menu.menu_only_back, menu);
			return true;
		}
		
		/**
		 * The back item acts like the back key and consumes the event; any other item goes to the
		 * default handling.
		 */
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			switch (item.getItemId()) {
			case R.id.options_back:
				onBackPressed();
				break;
			default:
				return super.onOptionsItemSelected(item);
			}
			return true;
		}
}
