/*
 * Presents a form for recording a doctor visit and posts it to a web service. The form holds start
 * and stop date-times, a state, city, hospital and doctor cascade read from local database tables,
 * a meeting type, an optional joint-visit role and person, and two free-text fields. onCreate
 * loads the fixed lists and calls buildSpinner to wire the cascade; only when the user is logged
 * in and online does it attach the picker and submit listeners. Spinner listeners store the chosen
 * ids in fields that validation and the submit handler read. Two AsyncTasks share one
 * ProgressDialog: one fetches the people for a chosen role, and the other saves the visit and
 * closes the screen on success.
 */
package cc.evvonix.lifecell.android;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cc.evvonix.lifecell.android.domain.REDoctorMeetingType;
import cc.evvonix.lifecell.android.domain.REDoctorMeetingWith;
import cc.evvonix.lifecell.android.domain.REDoctorMeetingWithUser;
import cc.evvonix.lifecell.android.domain.REManagerDoctorMeeting;
import cc.evvonix.lifecell.android.domain.State;
import cc.evvonix.lifecell.android.domain.Vendor;
import cc.evvonix.lifecell.android.sql.DoctorMeetingTypeDataSource;
import cc.evvonix.lifecell.android.sql.DoctorMeetingWithDataSource;
import cc.evvonix.lifecell.android.sql.StateDataSource;
import cc.evvonix.lifecell.android.sql.VendorDataSource;
import cc.evvonix.lifecell.android.sql.VendorMapDataSource;
import cc.evvonix.lifecell.android.sql.ZipCodeDataSource;
import cc.evvonix.lifecell.android.utils.AutoCompleteArrayAdapterRoleName;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecell.android.utils.CustomDatePickerDialog;
import cc.evvonix.lifecell.android.utils.CustomDatePickerDialogForDoctorVisit;
import cc.evvonix.lifecell.android.utils.CustomTimePickerDialog;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

/**
 * Activity for one visit form. Its state is spread across fields that the listeners set and
 * validation reads, so a new input needs both a listener that stores its value and a matching
 * check in validation.
 */
public class CreateDoctorVisitActivity extends AppCompatActivity {

    /**
     * The four date and time buttons double as labels: their text starts as placeholder text, and
     * the picker callbacks overwrite it with the formatted choice. Both validation and the
     * stop-before-start check read that text back.
     */
    private Button visitdate, visitTime,visitStopDate,visitStopTime ,createVisitBtn;
    private Spinner  stateSpinner,citySpinner,hospitalSpinner,doctorSpinner,roleSpinner,meetingTypeSpinner;
    private RadioGroup jointVisitRadioGrp;
    private EditText topic,otherMeetingMember;
    /**
     * Working values behind the start and stop buttons. Each picker edits only its own fields
     * (date or hour and minute), so the two halves of each moment are set independently.
     */
    private Calendar startDate,stopDate;
    private String zipCode, selectedCity, defaultCity,defaultState,apptAcceptRejectCnt,userId, roleId, reId;
    private StateDataSource stateDatasource;
    /**
     * dataFetchResult carries the outcome of the role-user fetch between threads: 0 while it runs,
     * 3 when rows came back, 4 when the list was empty, and 5 when the call threw.
     * selectedStateId, selectedRoleId and selectedMeetingTypeId hold the ids of the current
     * spinner choices, and 0 means a placeholder row.
     */
    private int dataFetchResult = 0,defaultStateId,selectedStateId,dataPostResult = 0,selectedRoleId,selectedMeetingTypeId;
    private ProgressDialog pd;
    /**
     * Each list below is replaced wholesale whenever its source is queried again, and it holds a
     * placeholder row at index 0. Spinner adapters are built over these exact list objects, so a
     * list is reassigned only together with a new adapter.
     */
    private List<State> stateList = new LinkedList<>();
    private List<String> cityList = new LinkedList<>();
    private List<Vendor> hospitalList = new LinkedList<>();
    private List<Vendor> doctorList = new LinkedList<>();
    /**
     * Set by the hospital and doctor spinner listeners from the selected item. validation and the
     * submit handler dereference them without a null check, expecting the spinners to have
     * reported a selection first.
     */
    private Vendor selectedHospital,selectedDoctor;
    private List<REDoctorMeetingWith> doctorMeetingWithList= new LinkedList<>();
    private List<REDoctorMeetingType> doctorMeetingTypeList = new LinkedList<>();
    private ZipCodeDataSource zipCodeDatasource;
    private VendorDataSource vendorDataSource;
    private VendorMapDataSource  vendorMapDataSource;
    private DoctorMeetingWithDataSource  doctorMeetingWithDataSource;
    private DoctorMeetingTypeDataSource doctorMeetingTypeDataSource;
    private LinearLayout yesLayout,roleNameLayout;
    private AutoCompleteTextView roleName;
    /**
     * Users returned by the web service for the chosen role. Both the role-name adapters and the
     * "show all" dropdown read it.
     */
    private List<REDoctorMeetingWithUser> roleNameList = new LinkedList<>();
    private ImageButton showAll;
    /**
     * Wires the views, loads the state, meeting-with and meeting-type lists from the local
     * database, and builds the spinners. Only when login and connectivity checks pass does it
     * create the start and stop Calendars and attach the listeners that use them. When the user is
     * not logged in it redirects to login and finishes; when offline it shows an error and leaves
     * the pickers and submit button without handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_create_doctor_visit);
        setTitle("Lifecell Manager App");
        getSupportActionBar().setDisplayHomeAsUpEnabled ( true );
        visitdate = (Button)findViewById(R.id.visitDateValue);
        visitTime = (Button)findViewById(R.id.visitTimeValue);
        visitStopDate = (Button)findViewById(R.id.stopvisitDateValue);
        visitStopTime = (Button)findViewById(R.id.stopvisitTimeValue);
        stateSpinner = (Spinner)findViewById(R.id.stateSpinner);
        citySpinner = (Spinner)findViewById(R.id.citySpinner);
        hospitalSpinner = (Spinner)findViewById(R.id.hospitalSpinner);
        doctorSpinner = (Spinner)findViewById(R.id.doctorSpinner);
        roleSpinner=(Spinner)findViewById(R.id.roleSpinner);
        meetingTypeSpinner = (Spinner)findViewById(R.id.meetingTypeSpinner);
        jointVisitRadioGrp = (RadioGroup)findViewById(R.id.jointVisitRadipGrp);
        topic = (EditText)findViewById(R.id.topic);
        otherMeetingMember = (EditText)findViewById(R.id.otherMeetingMember);
        createVisitBtn = (Button)findViewById(R.id.createVisitBtn);
        yesLayout = (LinearLayout)findViewById(R.id.yesLayout);
        roleName = (AutoCompleteTextView)findViewById(R.id.roleName);
        roleNameLayout = (LinearLayout)findViewById(R.id.roleNameLayout) ;
        showAll = (ImageButton)findViewById(R.id.showAll) ;

        // One dialog instance serves both background tasks; each task sets its own message before
        // showing it and dismisses it in onPostExecute.
        pd = new ProgressDialog(CreateDoctorVisitActivity.this);

        stateDatasource = new StateDataSource(getApplicationContext());

        //fetching data from localDB
        stateDatasource.open();
        // Each local source is opened just for its query and closed right after, so no connection
        // is held while the screen is open.
        stateList = stateDatasource.getAllStates();

        // A placeholder State with id 0 is put at position 0 so the spinner opens on a prompt.
        // validation then treats selectedStateId 0 as "nothing chosen".
        State state=new State();
        state.setStateId(0);
        state.setStateDesc("- Select State -");
        stateList.add(0,state);
        stateDatasource.close();

        doctorMeetingWithDataSource = new DoctorMeetingWithDataSource(getApplicationContext());

        doctorMeetingWithDataSource.open();
        doctorMeetingWithList = doctorMeetingWithDataSource.getAllDoctorMeetingWithList();
        // Same placeholder convention as the state list: id 0 at index 0. The role listener treats
        // any id that is not above 0 as "no role" and hides the person field.
        REDoctorMeetingWith doctorMeetingWith = new REDoctorMeetingWith();
        doctorMeetingWith.setDoctorMeetingWithId(0);
        doctorMeetingWith.setDesc("- Select Doctor Meeting With -");
        doctorMeetingWithList.add(0,doctorMeetingWith);
        Log.d("REMANAGERCELLAPP", "146: " + doctorMeetingWithList);
        doctorMeetingWithDataSource.close();

        doctorMeetingTypeDataSource = new DoctorMeetingTypeDataSource(getApplicationContext());

        doctorMeetingTypeDataSource.open();
        doctorMeetingTypeList = doctorMeetingTypeDataSource.getAllDoctorMeetingTypeList();
        // Placeholder with id 0, which validation rejects as an unchosen meeting type.
        REDoctorMeetingType doctorMeetingType = new REDoctorMeetingType();
        doctorMeetingType.setDoctorMeetingTypeId(0);
        doctorMeetingType.setDesc("- Doctor Meeting Type -");
        doctorMeetingTypeList.add(0,doctorMeetingType);
        doctorMeetingTypeDataSource.close();

        // Runs before the login check, so the spinners are populated even when the activity is
        // about to redirect.
        buildSpinner();

        // Cached identity values from shared preferences. userId is parsed as an int and roleId is
        // passed as is in both web calls.
        roleId = CommonUtilities.getRoleIdFromSharedPreferences(CreateDoctorVisitActivity.this);
        userId = CommonUtilities.getUserIdFromSharedPreferences(CreateDoctorVisitActivity.this);
        reId = CommonUtilities.getReIdFromSharedPreferences(CreateDoctorVisitActivity.this);

        if (CommonUtilities.validateLogin(getApplicationContext())) {
            Log.i("REMANAGERCELLAPP", "Logged in so proceed");
            userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
            if (CommonUtilities.isInternetPresent(getApplicationContext())) {

                // Minutes and seconds are zeroed so an untouched time starts on the hour. The
                // seconds never change afterwards, because the pickers set only hour and minute.
                startDate = Calendar.getInstance();
                startDate.set(Calendar.MINUTE,0);
                startDate.set(Calendar.SECOND,0);
                stopDate = Calendar.getInstance();
                stopDate.set(Calendar.MINUTE,0);
                stopDate.set(Calendar.SECOND,0);

                //Listeners
                visitdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog opens on the date currently held in startDate, so reopening
                        // it shows the last choice. The start date uses the doctor-visit variant
                        // of the custom picker, while the stop date below uses the general one.
                        new CustomDatePickerDialogForDoctorVisit(CreateDoctorVisitActivity.this, startDatePicker, startDate
                                .get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate
                                .get(Calendar.DAY_OF_MONTH)).show();

                    }
                });

                visitTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The final true requests a 24-hour picker, matching the HH:mm label
                        // format.
                        new CustomTimePickerDialog(CreateDoctorVisitActivity.this, startTimePicker, startDate
                                .get(Calendar.HOUR_OF_DAY), startDate
                                .get(Calendar.MINUTE), true).show();
                    }
                });

                visitStopDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        new CustomDatePickerDialog(CreateDoctorVisitActivity.this, stopDatePicker, stopDate
                                .get(Calendar.YEAR), stopDate.get(Calendar.MONTH), stopDate
                                .get(Calendar.DAY_OF_MONTH)).show();

                    }
                });

                visitStopTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CustomTimePickerDialog(CreateDoctorVisitActivity.this, stopTimePicker, stopDate
                                .get(Calendar.HOUR_OF_DAY), stopDate
                                .get(Calendar.MINUTE), true).show();
                    }
                });

                // Shows the role section only for "Yes". On every change it resets the role
                // spinner to its placeholder and clears the typed name, so a role or person picked
                // earlier isn't carried across a toggle.
                jointVisitRadioGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        int setVisibility;
                        if(checkedId == R.id.yesRadioBtn)
                        {
                            setVisibility = View.VISIBLE;

                        }
                        else
                        {
                            setVisibility = View.GONE;
                        }
                        yesLayout.setVisibility(setVisibility);
                        roleSpinner.setSelection(0);
                        roleName.setText("");
                    }
                });

                // Builds the payload from the stored Calendars and selected ids, then checks that
                // stop is after start before posting. A failed validation shows its own toast and
                // sends nothing.
                createVisitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(validation())
                        {
                            REManagerDoctorMeeting visit = new REManagerDoctorMeeting();
                            // The payload uses yyyy-MM-dd HH:mm. Seconds are dropped, so for
                            // example 14:30 on the chosen day goes out as the date followed by
                            // "14:30".
                            visit.setVisitDate(sdfRegularWithTime.format(startDate.getTime()));
                            visit.setVisitStopDate(sdfRegularWithTime.format(stopDate.getTime()));
                            visit.setStateId(selectedStateId);
                            visit.setCity(selectedCity);
                            visit.setHospitalId(selectedHospital.getVendorId());
                            visit.setDoctorId(selectedDoctor.getVendorId());
                            visit.setDoctorMeetingTypeId(selectedMeetingTypeId);
                            // 1 when "Yes" is checked, otherwise 0. validation has already
                            // required some option to be checked.
                            visit.setJointVisit(jointVisitRadioGrp.getCheckedRadioButtonId() == R.id.yesRadioBtn?1:0);
                            visit.setDoctorMeetingWithId(selectedRoleId);
                            // 0 unless a person was picked from the dropdown, because the role
                            // listener resets this id whenever the role changes.
                            visit.setDoctorMeetingWithUserId(selectedRoleNameId);
                            visit.setTopicDiscussed(topic.getText().toString());
                            visit.setOtherMeetingMember(otherMeetingMember.getText().toString());

                            System.out.println("REManagerDoctorMeeting===> "+visit);
                            try {


                                // The ordering check parses the button labels, not the Calendars.
                                // Labels were written with dd/MM/yyyy and HH:mm, and joining them
                                // with a space gives exactly the fullSdf pattern. Text that
                                // doesn't parse lands in the ParseException branch with the
                                // start/stop error toast.
                                Calendar startDate1 = Calendar.getInstance();
                                startDate1.setTime(fullSdf.parse(visitdate.getText() +" "+ visitTime.getText()));
                                Calendar stopDate1 = Calendar.getInstance();
                                stopDate1.setTime(fullSdf.parse(visitStopDate.getText()+" "+ visitStopTime.getText()));


                                // Equal times are rejected as well as earlier ones. For example, a
                                // start of 10:00 and a stop of 10:00 on the same day shows the
                                // stop-before-start toast, and so does a stop of 09:30.
                                if (stopDate1.before(startDate1) || stopDate1.equals(startDate1))
                                {
                                    Toast.makeText(CreateDoctorVisitActivity.this, R.string.msgStopBeforeStart, Toast.LENGTH_SHORT).show();
                                } else
                                {
                                    // Starts the save in the background; its onPreExecute disables
                                    // the button until the result comes back.
                                    new CreateDoctorVisit(visit).execute();

                                    Log.i("REMANAGERCELLAPP", " Result=  reId"+reId+" userId"+userId+ "  sdfRegular.format(startDate.getTime())"
                                            + sdfRegular.format(startDate.getTime()) +  "   sdfRegular.format(stopDate.getTime())" + sdfRegular.format(stopDate.getTime()));
                                }

                            } catch (ParseException e) {
                                Toast.makeText(CreateDoctorVisitActivity.this, R.string.msgStartStopError, Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });
            } else {
                CommonUtilities.showErrorPopup(CreateDoctorVisitActivity.this, getString(R.string.errorInternet));
            }
        } else {
            Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
            Intent in = new Intent(CreateDoctorVisitActivity.this, LoginActivity.class);
            startActivity(in);
            finish();
        }
    }

    /**
     * Dismisses the shared progress dialog if it is still up, so its window isn't left attached
     * after the activity goes away, for example when a task is still running at exit.
     */
    @Override
    protected void onDestroy() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }
    /**
     * Label formats: sdf writes the date buttons and stf the time buttons. Together they must stay
     * in step with fullSdf, which parses the joined labels.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    private SimpleDateFormat stf = new SimpleDateFormat("HH:mm");
    SimpleDateFormat sdfRegularWithTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Treats the action-bar up arrow as the back button; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the picked day in startDate while keeping its hour and minute, then shows it as
     * dd/MM/yyyy. DatePicker months are 0-based, which is the same convention Calendar.MONTH uses,
     * so monthOfYear is stored unchanged.
     */
    DatePickerDialog.OnDateSetListener startDatePicker = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            startDate.set(Calendar.YEAR, year);
            startDate.set(Calendar.MONTH, monthOfYear);
            startDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            visitdate.setText(sdf.format(startDate.getTime()));
        }
    };

    /**
     * Stores hour and minute in startDate, keeping its date, and shows them as HH:mm.
     */
    TimePickerDialog.OnTimeSetListener startTimePicker = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            startDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
            startDate.set(Calendar.MINUTE, minute);
            visitTime.setText(stf.format(startDate.getTime()));
        }
    };

    /**
     * Stop-date counterpart of startDatePicker; it writes into stopDate and refreshes the stop
     * label.
     */
    DatePickerDialog.OnDateSetListener stopDatePicker = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            stopDate.set(Calendar.YEAR, year);
            stopDate.set(Calendar.MONTH, monthOfYear);
            stopDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateStopDateValue();
        }
    };

    /**
     * Stop-time counterpart of startTimePicker.
     */
    TimePickerDialog.OnTimeSetListener stopTimePicker = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            stopDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
            stopDate.set(Calendar.MINUTE, minute);
            updateStopTimeValue();
        }
    };

    private void updateStopTimeValue() {

        visitStopTime.setText(stf.format(stopDate.getTime()));

    }

    private void updateStopDateValue() {

        visitStopDate.setText(sdf.format(stopDate.getTime()));

    }
    /**
     * Attaches adapters and selection listeners to every spinner and to the role-name field. The
     * location spinners form a chain: a state choice reloads the cities, a city choice reloads the
     * hospitals, and a hospital choice reloads the doctors, each list read from the local database
     * with a placeholder added at index 0. The role spinner triggers a web lookup of people for
     * that role, and the role-name field tracks whether a person was actually picked from its
     * dropdown.
     */
    public void buildSpinner() {

        stateDatasource = new StateDataSource(getApplicationContext());
        zipCodeDatasource = new ZipCodeDataSource(getApplicationContext());


        zipCodeDatasource.open();

        zipCodeDatasource.close();

        stateDatasource.open();


        stateDatasource.close();

        zipCodeDatasource.open();

        zipCodeDatasource.close();



        // Falls back to defaultCity when no city has been chosen yet. That value is used only to
        // pick the initial city row.
        if (selectedCity == null) {
            selectedCity = defaultCity;
        }

        // StateId
        ArrayAdapter<State> stateAdapter = new ArrayAdapter<State>(
                getApplicationContext(), R.layout.spinner_row, stateList);
        stateSpinner.setAdapter(stateAdapter);
        // Looks up the default state by building a State with that id. indexOf finds it through
        // State's equals, so the match depends on how that class compares instances.
        stateSpinner.setSelection(stateList.indexOf(new State(defaultStateId, "", "", true)));

        stateSpinner
                .setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> adapter, View v,
                                               int position, long id) {
                        // For an ArrayAdapter the item id equals the row position, so this reads
                        // the same State that is shown in the spinner.
                        selectedStateId = (stateList.get((int) id))
                                .getStateId();

                        System.out.println("stateId===> "+selectedStateId);

                        zipCodeDatasource = new ZipCodeDataSource(getApplicationContext());
                        zipCodeDatasource.open();
                        cityList = null;
                        // Replaces the city list for the new state, adds a prompt at index 0, and
                        // gives the city spinner a fresh adapter. The old list isn't changed in
                        // place, so the adapter must be rebuilt over the new object.
                        cityList = zipCodeDatasource.getCityByStateId(selectedStateId);
                        Log.d("REMANAGERCELLAPP","381citylist: "+cityList);
                        cityList.add(0,"- Select city -");
                        zipCodeDatasource.close();


                        ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(
                                getApplicationContext(), R.layout.spinner_row,
                                cityList);

                        citySpinner.setAdapter(cityAdapter);


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });

        // CityName
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(
                getApplicationContext(), R.layout.spinner_row, cityList);
        citySpinner.setAdapter(cityAdapter);
        // Tries to preselect selectedCity. If anything here throws, it falls back to the first row
        // of cityList.
        try {
            citySpinner.setSelection(((ArrayAdapter<String>) citySpinner
                    .getAdapter()).getPosition(selectedCity));

        } catch (Exception e) {
            e.printStackTrace();
            Log.i("REMANAGERCELLAPP", "EXCEPTION :" + e.toString());
            selectedCity = cityList.get(0);
            citySpinner.setSelection(cityList.indexOf(selectedCity));
        }
        citySpinner
                .setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> adapter, View v,
                                               int position, long id) {

                        // The city is kept as its display string, and that string is also the key
                        // for the hospital query and the submitted city. The placeholder text
                        // itself can therefore be stored as selectedCity, and validation does not
                        // check the city.
                        selectedCity = (String) citySpinner.getSelectedItem();


                        vendorDataSource = new VendorDataSource(getApplicationContext());
                        vendorDataSource.open();
                        hospitalList = null;
                        // Hospitals for the city are loaded and a placeholder with vendor id 0 is
                        // put first, which validation rejects. Clearing the adapter before
                        // attaching the new one drops the old list from the spinner first.
                        hospitalList = vendorDataSource.getHospitalsByCity(selectedCity);
                        Vendor vendor = new Vendor();
                        vendor.setVendorId(0);
                        vendor.setVendorName("- Select Hospital Name ");
                        hospitalList.add(0,vendor);
                        Log.d("REMANAGERCELLAPP","424hospital: "+hospitalList);
                        vendorDataSource.close();


                        ArrayAdapter<Vendor> hospitalAdapter = new ArrayAdapter<Vendor>(
                                getApplicationContext(), R.layout.spinner_row,
                                hospitalList);

                        hospitalSpinner.setAdapter(null);
                        hospitalSpinner.setAdapter(hospitalAdapter);


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });

        // Hospital Name
        ArrayAdapter<Vendor> hospitalAdapter = new ArrayAdapter<Vendor>(
                getApplicationContext(), R.layout.spinner_row, hospitalList);
        hospitalSpinner.setAdapter(hospitalAdapter);
        hospitalSpinner
                .setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> adapter, View v,
                                               int position, long id) {

                        // Taken from the spinner rather than from the list, so it always matches
                        // the row shown. Choosing the placeholder still runs the doctor query with
                        // vendor id 0.
                        selectedHospital = (Vendor) hospitalSpinner.getSelectedItem();

                        System.out.println("selectedHospitalId====> "+selectedHospital.getVendorId());


                        vendorMapDataSource = new VendorMapDataSource(getApplicationContext());
                        vendorMapDataSource.open();
                        doctorList = null;
                        // Doctors linked to the chosen hospital, with a placeholder (vendor id 0)
                        // at the front; a new adapter replaces the previous doctor list.
                        doctorList = vendorMapDataSource.getDoctorsByHospitalId(selectedHospital.getVendorId());
                        Vendor vendor1 = new Vendor();
                        vendor1.setVendorId(0);
                        vendor1.setVendorName("- Select Doctor Name ");
                        doctorList.add(0,vendor1);
                        Log.d("REMANAGERCELLAPP","drlist: "+doctorList);
                        vendorMapDataSource.close();


                        ArrayAdapter<Vendor> doctorAdapter = new ArrayAdapter<Vendor>(
                                getApplicationContext(), R.layout.spinner_row,
                                doctorList);

                        doctorSpinner.setAdapter(null);
                        doctorSpinner.setAdapter(doctorAdapter);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });
        //Doctor Name
        doctorSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter, View v,
                                       int position, long id) {

                // Stores the shown doctor; a placeholder choice leaves a vendor id of 0, which
                // validation rejects.
                selectedDoctor = (Vendor) doctorSpinner.getSelectedItem();
                System.out.println("selectedDoctor Id===> " +selectedDoctor.getVendorId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        ArrayAdapter<REDoctorMeetingWith> doctorMeetingWithAdapter = new ArrayAdapter<REDoctorMeetingWith>(
                getApplicationContext(), R.layout.spinner_row, doctorMeetingWithList);
        roleSpinner.setAdapter(doctorMeetingWithAdapter);
        roleSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
                // Changing the role always clears any earlier person pick, so a person from
                // another role can't be submitted. A real role (id above 0) starts the user lookup
                // and shows the dropdown button; the placeholder hides the name field and clears
                // its text.
                selectedRoleId = doctorMeetingWithList.get((int) id).getDoctorMeetingWithId();
                System.out.println("selectedRoleId===> " +selectedRoleId);
                isRoleNameSelected = false;
                selectedRoleNameId = 0;
                if(selectedRoleId > 0){
                    new GetRoleUserNameByRoleIdWebService().execute();
                    showAll.setVisibility(View.VISIBLE);
                }
                else{
                    roleNameLayout.setVisibility(View.GONE);
                    roleName.setVisibility(View.GONE);
                    roleName.setText("");
                    showAll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ArrayAdapter<REDoctorMeetingType> doctorMeetingTypeAdapter = new ArrayAdapter<REDoctorMeetingType>(
                getApplicationContext(), R.layout.spinner_row, doctorMeetingTypeList);
        meetingTypeSpinner.setAdapter(doctorMeetingTypeAdapter);
        meetingTypeSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
                // Stored for validation and the payload; 0 means the placeholder row.
                selectedMeetingTypeId = doctorMeetingTypeList.get((int) id).getDoctorMeetingTypeId();
                System.out.println("selectedMeetingTypeId===> " +selectedMeetingTypeId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Opens the full suggestion list without typing, using whatever adapter roleName currently
        // has.
        showAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roleName.showDropDown();
            }
        });

        // Any edit to the name clears isRoleNameSelected, so typed text counts only after a
        // suggestion is clicked again. When the text is exactly 3 characters long, the adapter is
        // swapped for a plain ArrayAdapter over roleNameList, replacing the custom adapter set
        // after the lookup.
        roleName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {
                isRoleNameSelected = false;
                if (charSequence.length() == (3)) {
                    System.out.println("departmentsSuggestion.size()===> charSequence.length() "+charSequence.length()+" size "+roleNameList.size());
                    ArrayAdapter<REDoctorMeetingWithUser> roleNameAdapter = new ArrayAdapter<REDoctorMeetingWithUser>(
                            getApplicationContext(), R.layout.spinner_row, roleNameList);
                    roleName.setAdapter(roleNameAdapter);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i,
                                          int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        roleName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                isRoleNameSelected = false;

            }
        });
        // The only place that marks a person as chosen. It reads the clicked suggestion and stores
        // its user id, which the submit handler sends as the meeting-with user.
        roleName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                isRoleNameSelected = true;
                REDoctorMeetingWithUser item = (REDoctorMeetingWithUser) parent.getItemAtPosition(position);
                selectedRoleNameId = item.getUserId();
            }
        });

    }

    /**
     * selectedRoleNameId and isRoleNameSelected are written by the role spinner, the name text
     * watcher and the dropdown click, and read by validation and the submit handler.
     */
    private int selectedRoleNameId;
    private Boolean isRoleNameSelected = false;

    /**
     * fullSdf parses the joined date and time labels for the ordering check. sdfRegular is used
     * only when logging the submitted range.
     */
    SimpleDateFormat fullSdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    SimpleDateFormat sdfRegular = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Checks the fields in a fixed order and stops at the first problem, showing one toast and
     * returning false; true means the payload can be built. Placeholders are recognised by their
     * value: a label still equal to "Date" or "Time", or an id of 0 for state, hospital, doctor
     * and meeting type. When a role above 0 is set, a person must have been clicked from the
     * suggestions.
     */
    public boolean validation() {
        if(visitdate.getText().equals("Date")) {
            Toast.makeText(CreateDoctorVisitActivity.this, "Select Visit Date", Toast.LENGTH_SHORT).show();
            return false;
        } else if(visitTime.getText().equals("Time")) {
            Toast.makeText(CreateDoctorVisitActivity.this, "Select Visit Time", Toast.LENGTH_SHORT).show();
            return false;
        } else if(visitStopDate.getText().equals("Date")) {
            Toast.makeText(CreateDoctorVisitActivity.this, "Select Visit Date", Toast.LENGTH_SHORT).show();
            return false;
        } else if(visitStopTime.getText().equals("Time")) {
            Toast.makeText(CreateDoctorVisitActivity.this, "Select Visit Time", Toast.LENGTH_SHORT).show();
            return false;
        } else if(selectedStateId == 0) {
            Toast.makeText(CreateDoctorVisitActivity.this, "Select State", Toast.LENGTH_SHORT).show();
            return false;
        } else if(selectedHospital.getVendorId() == 0) {
            Toast.makeText(CreateDoctorVisitActivity.this, "Select Hospital", Toast.LENGTH_SHORT).show();
            return false;
        } else if(selectedDoctor.getVendorId() == 0) {
            Toast.makeText(CreateDoctorVisitActivity.this, "Select Doctor", Toast.LENGTH_SHORT).show();
            return false;
        } else if(selectedMeetingTypeId == 0 ) {
            Toast.makeText(CreateDoctorVisitActivity.this, "Select Doctor Meeting Type", Toast.LENGTH_SHORT).show();
            return false;
        } else if(selectedRoleId > 0 && !isRoleNameSelected) {
            Toast.makeText(CreateDoctorVisitActivity.this, "Select Meeting Type", Toast.LENGTH_SHORT).show();
            return false;
        }  else if(jointVisitRadioGrp.getCheckedRadioButtonId() == -1) {
            Toast.makeText(CreateDoctorVisitActivity.this, "Select Joint Visit Option", Toast.LENGTH_SHORT).show();
            return false;
        } else if(jointVisitRadioGrp.getCheckedRadioButtonId() == R.id.yesRadioBtn && selectedRoleId == 0) {
            Toast.makeText(CreateDoctorVisitActivity.this, "Select Role", Toast.LENGTH_SHORT).show();
            return false;
        } else if(TextUtils.isEmpty(topic.getText())) {
            Toast.makeText(CreateDoctorVisitActivity.this, "Enter topic discussed", Toast.LENGTH_SHORT).show();
            return false;
        } else if(TextUtils.isEmpty(otherMeetingMember.getText())) {
            Toast.makeText(CreateDoctorVisitActivity.this, "Enter other Meeting Member", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }




    /**
     * Fetches the users for selectedRoleId off the main thread and stores them in roleNameList. It
     * reports through dataFetchResult, which onPreExecute resets to 0 and onPostExecute reads on
     * the main thread.
     */
    class GetRoleUserNameByRoleIdWebService extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                REManagerWebService service = new REManagerWebService();

                Log.i("REMANAGERCELLAPP", "Going to call WebService -reId=" + reId + " roleId  " + selectedRoleId);
                // A userId that isn't numeric makes parseInt throw. That is caught below like a
                // network failure and gives code 5.
                roleNameList = service.getDoctorMeetingWithUserByRoleId(selectedRoleId, Integer.parseInt(userId), "YOUR_API_TOKEN");
                if (roleNameList.isEmpty()) {
                    dataFetchResult = 4;
                    Log.i("REMANAGERCELLAPP", "No Data fetched from server");
                } else {
                    dataFetchResult = 3;
                    Log.i("REMANAGERCELLAPP", "Got " + roleNameList.size() + " rows from server.");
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

            pd.dismiss();

            Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
            // Code 3 shows the name field with the custom adapter and an empty text. Code 4 hides
            // the field and shows a no-records toast. Code 5 only logs, leaving the field as it
            // was.
            if (dataFetchResult == 3) {

                Log.i("REMANAGERCELLAPP", "Received data correctly" + String.valueOf(roleNameList));

                if (roleNameList.size() > 0) {
                    roleNameLayout.setVisibility(View.VISIBLE);
                    roleName.setVisibility(View.VISIBLE);
                    roleName.setText("");
                    AutoCompleteArrayAdapterRoleName adapter = new AutoCompleteArrayAdapterRoleName(R.layout.role_name_list_view,
                            roleNameList, CreateDoctorVisitActivity.this);
                    roleName.setAdapter(adapter);

                }

            } else {
                Log.i("REMANAGERCELLAPP", "Could not receive data");
                if (dataFetchResult == 4) {
                    roleNameLayout.setVisibility(View.GONE);
                    roleName.setVisibility(View.GONE);
                    roleName.setText("");
                    Toast.makeText(CreateDoctorVisitActivity.this, R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT).show();
                }

            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.setMessage(getString(R.string.msgRetreiving));
            pd.show();
            dataFetchResult = 0;
        }

    }

    /**
     * Posts one built meeting and reacts to the server's string reply. The button stays disabled
     * from onPreExecute until onPostExecute, so repeated taps can't send the same visit twice
     * while a request is running.
     */
    class CreateDoctorVisit extends AsyncTask<Void, Void, Void> {
        String response;
        REManagerDoctorMeeting dm= new REManagerDoctorMeeting();
        public CreateDoctorVisit(REManagerDoctorMeeting dm ) {
            this.dm = dm;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                REManagerWebService service = new REManagerWebService();

                // The raw reply string drives the outcome below. If the call throws, response
                // stays null.
                response = service.saveDoctorMeeting(roleId,Integer.parseInt(userId), dm, "YOUR_API_TOKEN");
                System.out.println("doctor visit response===> "+response);

            } catch (Exception e) {
                e.printStackTrace();
                dataPostResult = 5;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");

            pd.dismiss();

            // "Ok" finishes the activity with RESULT_OK so the caller can react. "0" is reported
            // as an invalid token. Anything else, including null after an exception, gives the
            // generic failure toast and keeps the form open for a retry.
            if ("Ok".equals(response)) {
                Toast.makeText(CreateDoctorVisitActivity.this, "Doctor Visit Created Successfully", Toast.LENGTH_LONG).show();
                setResult(RESULT_OK);
                finish();

            } else {
                if ("0".equals(response)) {
                    Toast.makeText(CreateDoctorVisitActivity.this, R.string.msgInvalidToken, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(CreateDoctorVisitActivity.this, "Unable to Create Doctor Visit", Toast.LENGTH_LONG).show();
                }

            }
            createVisitBtn.setEnabled(true);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.setMessage(getString(R.string.msgConnecting));
            pd.show();
            dataFetchResult = 0;
            createVisitBtn.setEnabled(false);
        }

    }
}
