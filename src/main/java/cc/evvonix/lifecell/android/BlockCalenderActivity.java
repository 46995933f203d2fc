/*
 * Lets a logged-in user block a calendar period by choosing start and stop date and time, a reason
 * and, for some reasons, a state, city, doctor or hospital, then posts the block to a web service.
 * onCreate loads states and clinics from local data sources, fills the spinners through
 * buildSpinner and wires the reason spinner. Spinner selections cascade: a clinic reloads the RE
 * list, and a state reloads cities, which in turn reload doctor and hospital lists, each read from
 * its data source on selection. The four picker listeners write into the shared startDate and
 * stopDate calendars and mirror them onto buttons, whose text submitDataToServer validates before
 * it completes blockNotes and starts PostBlockWebservice, which sends the calendars and maps the
 * server's reply to a message.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.Clinic;
import cc.evvonix.lifecell.android.domain.RE;
import cc.evvonix.lifecell.android.domain.State;
import cc.evvonix.lifecell.android.sql.BranchDataSource;
import cc.evvonix.lifecell.android.sql.REDataSource;
import cc.evvonix.lifecell.android.sql.StateDataSource;
import cc.evvonix.lifecell.android.sql.VendorDataSource;
import cc.evvonix.lifecell.android.sql.ZipCodeDataSource;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecell.android.utils.CustomDatePickerDialog;
import cc.evvonix.lifecell.android.utils.CustomTimePickerDialog;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class BlockCalenderActivity extends Activity {
    private REDataSource reDatasource;
    private BranchDataSource clinicDatasource;
    private StateDataSource stateDatasource;
    private ZipCodeDataSource zipCodeDatasource;
    private VendorDataSource vendorDataSource;
    int dataFetchResult = 0;
    /**
     * Outcome code set by PostBlockWebservice and read in its onPostExecute: 3 success, 7 invalid
     * date, 6 creation error, 5 exception. It is reset to 0 before each post and stays 0 when the
     * reply is none of 0, 1 or 2.
     */
    int dataPostResult = 0;
    ProgressDialog pd;
    /**
     * Start of the block. It is created in onCreate with minutes and seconds zeroed, changed field
     * by field by the start pickers, and formatted with sdfRegular when posted; stopDate follows
     * the same path through the stop pickers.
     */
    Calendar startDate;
    Calendar stopDate;
    /**
     * Reason text sent to the server. "-" means none chosen and blocks submission. The first and
     * fifth reasons are replaced by fixed English strings, which submitDataToServer matches to
     * decide whether to append a doctor or a hospital.
     */
    String blockReason = "";
    String blockNotes = "";
    /**
     * Set by the clinic spinner's listener; the RE and state ids below are likewise set by their
     * spinners' listeners.
     */
    private int selectedClinicId;
    private int selectedReId;
    private String selectedReName;
    private int selectedDeliveringStateId;
    private String selectedDeliveringCity;
    private String selectedDoctor;
    private String selectedHospital;

    final List<String> blockReasonList = new LinkedList<>();
    List<State> stateList = new ArrayList<>();
    List<String> cityList = new ArrayList<>();
    List<String> hospitalList = new ArrayList<>();
    List<String> doctorList = new ArrayList<>();
    List<Clinic> clinicList = new LinkedList<>();
    List<RE> reList = new LinkedList<>();
    String userId;
    /**
     * sdf and stf produce the button text, and fullSdf parses that text back in
     * submitDataToServer, so the three patterns must stay in step.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    SimpleDateFormat stf = new SimpleDateFormat("HH:mm");
    SimpleDateFormat fullSdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    /**
     * Format of the start and stop times sent to the web service.
     */
    SimpleDateFormat sdfRegular = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Button blockStartDateValue;
    Button blockStartTimeValue;
    Button blockStopDateValue;
    Button blockStopTimeValue;
    private Spinner spinnerClinic;
    private Spinner spinnerRe;
    private Spinner spinnerState;
    private Spinner spinnerHospital;
    private Spinner spinnerDoctor;
    private Spinner spinnerCity;
    /**
     * Values the state and city spinners look up in their lists so they can preselect a matching
     * entry.
     */
    String defaultState,defaultCity;
    int defaultStateId;
    /**
     * Keeps the time of day already in startDate and replaces only year, month and day.
     * monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged.
     */
    DatePickerDialog.OnDateSetListener startDatePicker = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            startDate.set(Calendar.YEAR, year);
            startDate.set(Calendar.MONTH, monthOfYear);
            startDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateStartDateValue();
        }

    };

    /**
     * Replaces only hour and minute; seconds stay as zeroed in onCreate, so the posted time has
     * whole minutes.
     */
    TimePickerDialog.OnTimeSetListener startTimePicker = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            startDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
            startDate.set(Calendar.MINUTE, minute);
            updateStartTimeValue();
        }

    };

    /**
     * Same as startDatePicker but for stopDate, keeping the stop time of day already chosen.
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
     * Replaces only the stop hour and minute, leaving the stop date as chosen.
     */
    TimePickerDialog.OnTimeSetListener stopTimePicker = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            stopDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
            stopDate.set(Calendar.MINUTE, minute);
            updateStopTimeValue();
        }

    };

    /**
     * Each of the four update methods formats its calendar onto its button. submitDataToServer
     * later reads this text back, so the button text is the value that gets validated.
     */
    private void updateStartDateValue() {
        blockStartDateValue.setText(sdf.format(startDate.getTime()));
    }

    private void updateStartTimeValue() {
        blockStartTimeValue.setText(stf.format(startDate.getTime()));
    }

    private void updateStopDateValue() {
        blockStopDateValue.setText(sdf.format(stopDate.getTime()));
    }

    private void updateStopTimeValue() {
        blockStopTimeValue.setText(stf.format(stopDate.getTime()));
    }

    /**
     * When the login check fails the screen sends the user to LoginActivity and finishes.
     * Otherwise stateList and clinicList must be filled before buildSpinner, since the adapters it
     * creates are bound to those list objects.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_calender);
        Log.i("REMANAGERCELLAPP", "BlockCalenderActivity");
        if (CommonUtilities.validateLogin(getApplicationContext())) {
            Log.i("REMANAGERCELLAPP", "Logged in so proceed");
            userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
            vendorDataSource = new VendorDataSource(getApplicationContext());
            pd = new ProgressDialog(this);

            // "-" is the first entry, so the spinner starts with no reason chosen, which
            // submitDataToServer rejects.
            blockReasonList.add("-");
            blockReasonList.add(getString(R.string.blockReason1));
            blockReasonList.add(getString(R.string.blockReason2));
            blockReasonList.add(getString(R.string.blockReason3));
            blockReasonList.add(getString(R.string.blockReason4));
            blockReasonList.add(getString(R.string.blockReason5));
            blockReasonList.add(getString(R.string.blockReason6));

            // Each data source is opened only for its query and closed right after it.
            stateDatasource = new StateDataSource(getApplicationContext());
            stateDatasource.open();
            stateList = stateDatasource.getAllStates();
            stateDatasource.close();

            clinicDatasource = new BranchDataSource(getApplicationContext());
            clinicDatasource.open();
            clinicList = clinicDatasource.getAllClinic();
            clinicDatasource.close();

            buildSpinner();

            ArrayAdapter<String> blockReasonAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_row, blockReasonList);
            final Spinner blockReasonSpinner = (Spinner) findViewById(R.id.reasonForBlock);
            blockReasonSpinner.setAdapter(blockReasonAdapter);

            // Both calendars start at the current hour with zero minutes and seconds; the pickers
            // then edit them in place.
            startDate = Calendar.getInstance();
            startDate.set(Calendar.MINUTE, 0);
            startDate.set(Calendar.SECOND, 0);
            stopDate = Calendar.getInstance();
            stopDate.set(Calendar.MINUTE, 0);
            stopDate.set(Calendar.SECOND, 0);

            blockStartDateValue = (Button) findViewById(R.id.blockedStartDateValue);
            blockStartTimeValue = (Button) findViewById(R.id.blockedStartTimeValue);
            blockStopDateValue = (Button) findViewById(R.id.blockedStopDateValue);
            blockStopTimeValue = (Button) findViewById(R.id.blockedStopTimeValue);

            // Shows only the inputs the chosen reason needs. The first reason shows state, city
            // and doctor; the fifth shows state, city and hospital; any other reason shows the
            // notes; "-" hides the spinners and the notes.
            blockReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> arg0, View view, int arg2, long arg3) {
                    blockReason = (String) ((Spinner) findViewById(R.id.reasonForBlock)).getSelectedItem();
                    Log.i("REMANAGERCELLAPP", " selected block reason" + blockReason);
                    if (blockReason.equals("-")) {
                        ((Spinner) findViewById(R.id.stateSpinner)).setVisibility(View.GONE);
                        ((Spinner) findViewById(R.id.citySpinner)).setVisibility(View.GONE);
                        ((Spinner) findViewById(R.id.doctorSpinner)).setVisibility(View.GONE);
                        ((Spinner) findViewById(R.id.hospitalSpinner)).setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.notesForBlock)).setVisibility(View.GONE);
                    } else if (blockReason.equals(getString(R.string.blockReason1))) {
                        // The localized label is swapped for fixed text that submitDataToServer
                        // compares, so that check does not depend on the language getString
                        // returns.
                        blockReason = "Doctor meeting scheduled";
                        ((TextView) findViewById(R.id.state)).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.city)).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.doctor)).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.hospital)).setVisibility(View.GONE);
                        ((Spinner) findViewById(R.id.stateSpinner)).setVisibility(View.VISIBLE);
                        ((Spinner) findViewById(R.id.citySpinner)).setVisibility(View.VISIBLE);
                        ((Spinner) findViewById(R.id.doctorSpinner)).setVisibility(View.VISIBLE);
                        ((Spinner) findViewById(R.id.hospitalSpinner)).setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.notesForBlock)).setVisibility(View.GONE);
                    } else if (blockReason.equals(getString(R.string.blockReason5))) {
                        ((TextView) findViewById(R.id.state)).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.city)).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.doctor)).setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.hospital)).setVisibility(View.VISIBLE);
                        ((Spinner) findViewById(R.id.stateSpinner)).setVisibility(View.VISIBLE);
                        ((Spinner) findViewById(R.id.citySpinner)).setVisibility(View.VISIBLE);
                        ((Spinner) findViewById(R.id.doctorSpinner)).setVisibility(View.GONE);
                        // Same swap for the fifth reason, matched in submitDataToServer to append
                        // the hospital.
                        blockReason = "Counseling visit scheduled";
                        ((Spinner) findViewById(R.id.hospitalSpinner)).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.notesForBlock)).setVisibility(View.GONE);
                    } else {
                        ((TextView) findViewById(R.id.state)).setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.city)).setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.doctor)).setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.hospital)).setVisibility(View.GONE);
                        ((Spinner) findViewById(R.id.stateSpinner)).setVisibility(View.GONE);
                        ((Spinner) findViewById(R.id.citySpinner)).setVisibility(View.GONE);
                        ((Spinner) findViewById(R.id.doctorSpinner)).setVisibility(View.GONE);
                        ((Spinner) findViewById(R.id.hospitalSpinner)).setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.notes)).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.notesForBlock)).setVisibility(View.VISIBLE);
                        // Reads the notes at the time of selection; submitDataToServer reads them
                        // again before posting, so later edits are kept.
                        blockNotes = ((TextView) findViewById(R.id.notesForBlock)).getText().toString();
                    }
                }

                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        } else {
            Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a progress dialog that is still showing so it is not left attached to a
        // destroyed activity.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Opens a date picker seeded with startDate's current date; the chosen date comes back through
     * startDatePicker.
     */
    public void startDateClick(View v) {
        new CustomDatePickerDialog(BlockCalenderActivity.this, startDatePicker,
                startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Opens a time picker in 24-hour mode seeded from startDate; the result goes to
     * startTimePicker.
     */
    public void startTimeClick(View v) {
        new CustomTimePickerDialog(BlockCalenderActivity.this, startTimePicker,
                startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE),
                true).show();
    }

    /**
     * Opens a date picker seeded from stopDate; the result goes to stopDatePicker.
     */
    public void stopDateClick(View v) {
        new CustomDatePickerDialog(BlockCalenderActivity.this, stopDatePicker,
                stopDate.get(Calendar.YEAR), stopDate.get(Calendar.MONTH),
                stopDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Opens a 24-hour time picker seeded from stopDate; the result goes to stopTimePicker.
     */
    public void stopTimeClick(View v) {
        new CustomTimePickerDialog(BlockCalenderActivity.this, stopTimePicker,
                stopDate.get(Calendar.HOUR_OF_DAY), stopDate.get(Calendar.MINUTE),
                true).show();
    }


    /**
     * Binds all six location spinners and their cascade. Each selection replaces a list field
     * (reList, cityList, hospitalList, doctorList) with a fresh query result and binds a new
     * adapter to it, so the listeners must read the current field rather than the list bound here.
     */
    public void buildSpinner() {
        spinnerClinic = ((Spinner) findViewById(R.id.spinnerClinic));
        spinnerRe = ((Spinner) findViewById(R.id.spinnerRe));
        spinnerState = ((Spinner) findViewById(R.id.stateSpinner));
        spinnerCity = ((Spinner) findViewById(R.id.citySpinner));
        spinnerHospital = ((Spinner) findViewById(R.id.hospitalSpinner));
        spinnerDoctor = ((Spinner) findViewById(R.id.doctorSpinner));
        //bind the ClinicList List to the ClinicList  spinner here
        ArrayAdapter clinicAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_row, clinicList);
        spinnerClinic.setAdapter(clinicAdapter);
        //add listener to spinnerClinic
        spinnerClinic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View view, int arg2, long arg3) {
                // arg3 is the row id, which an ArrayAdapter sets equal to the position, so it
                // indexes clinicList directly.
                selectedClinicId = clinicList.get((int) arg3).getClinicId();
                Log.i("REMANAGERCELLAPP", "selectedClinicId :" + selectedClinicId);
                // The old adapter is detached before reList is replaced, and a new adapter is
                // bound to the new list. The RE listener then reads reList, which holds the same
                // list the spinner shows.
                spinnerRe.setAdapter(null);
                reDatasource = new REDataSource(getApplicationContext());
                reDatasource.open();
                reList = null;
                reList = reDatasource.getReListByClinicId(selectedClinicId);
                reDatasource.close();
                ArrayAdapter reSpinnerAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_row, reList);
                spinnerRe.setAdapter(reSpinnerAdapter);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
//bind the reList to the spinnerRe here
        ArrayAdapter reAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_row, reList);
        spinnerRe.setAdapter(reAdapter);
        //add listener to spinnerRe
        spinnerRe.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View view, int arg2, long arg3) {
                // Uses the row id as a position in the current reList, as with clinics.
                selectedReId = reList.get((int) arg3).getReId();
                selectedReName = reList.get((int) arg3).getReName();
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        //StateSpinner
        ArrayAdapter<State> stateAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_row, stateList);
        spinnerState.setAdapter(stateAdapter);
        // Probe carrying only defaultStateId with blank other fields; indexOf finds a matching
        // entry only through State's own equals.
        State defaultState = new State(defaultStateId, "", "", true);
        spinnerState.setSelection(stateList.indexOf(defaultState));
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View view, int arg2, long arg3) {
                // A state selection reloads that state's cities and rebinds the city spinner,
                // which in turn drives the doctor and hospital reload.
                selectedDeliveringStateId = stateList.get((int) arg3).getStateId();
                spinnerCity.setAdapter(null);
                zipCodeDatasource = new ZipCodeDataSource(getApplicationContext());
                zipCodeDatasource.open();
                cityList = null;
                cityList = zipCodeDatasource.getCityByStateId(selectedDeliveringStateId);
                zipCodeDatasource.close();
                ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_row, cityList);
                spinnerCity.setAdapter(cityAdapter);
                // Preselects defaultCity when the new city list contains it.
                spinnerCity.setSelection(cityList.indexOf(defaultCity));
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Bound to the initial empty cityList until a state selection replaces it.
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_row, cityList);
        spinnerCity.setAdapter(cityAdapter);
        //add listener to spinnerCity
        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View view, int arg2, long arg3) {
                // Reads the city from the spinner rather than from arg3, then loads hospitals and
                // doctors for it in two separate open-query-close cycles.
                selectedDeliveringCity = (String) ((Spinner) findViewById(R.id.citySpinner)).getSelectedItem();
                vendorDataSource = new VendorDataSource(getApplicationContext());
                vendorDataSource.open();
                hospitalList = null;
                hospitalList = vendorDataSource.getAllHospitals(selectedDeliveringCity);
                vendorDataSource.close();
                vendorDataSource.open();
                doctorList = null;
                doctorList = vendorDataSource.getAllDoctors(selectedDeliveringCity);
                vendorDataSource.close();
                Log.i("REMANAGERCELLAPP", "doctorList" + doctorList);
                Log.i("REMANAGERCELLAPP", "hospitalList" + hospitalList);
                // Both spinners are rebound even while hidden, so switching the reason later shows
                // lists for the current city.
                ArrayAdapter<String> doctorAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_row, doctorList);
                spinnerDoctor.setAdapter(doctorAdapter);
                ArrayAdapter<String> hospitalAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_row, hospitalList);
                spinnerHospital.setAdapter(hospitalAdapter);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    /**
     * Checks run in order and stop at the first failure, each with its own message: start date,
     * start time, stop date, stop time, reason. A button whose text is still the literal "Date" or
     * "Time" counts as not chosen.
     */
    public void submitDataToServer(View v) {
        blockNotes = ((TextView) findViewById(R.id.notesForBlock)).getText().toString();
        if (blockNotes != null) {
            blockNotes.equals("");
        }
        if (blockStartDateValue.getText().equals("Date")) {
            Toast.makeText(this, R.string.msgSelectStartDate, Toast.LENGTH_SHORT).show();
        } else if (blockStartTimeValue.getText().equals("Time")) {
            Toast.makeText(this, R.string.msgSelectStartTime, Toast.LENGTH_SHORT).show();
        } else if (blockStopDateValue.getText().equals("Date")) {
            Toast.makeText(this, R.string.msgSelectStopDate, Toast.LENGTH_SHORT).show();
        } else if (blockStopTimeValue.getText().equals("Time")) {
            Toast.makeText(this, R.string.msgSelectStopTime, Toast.LENGTH_SHORT).show();
        } else if (blockReason.equals("-")) {
            Toast.makeText(this, R.string.msgReasonForBlock, Toast.LENGTH_SHORT).show();
        } else {
            try {
                // Joins the date text and time text with a space to match the "dd/MM/yyyy HH:mm"
                // pattern; text that does not parse goes to the ParseException branch.
                Calendar d1 = Calendar.getInstance();
                d1.setTime(fullSdf.parse(blockStartDateValue.getText() + " " + blockStartTimeValue.getText()));
                Calendar d2 = Calendar.getInstance();
                d2.setTime(fullSdf.parse(blockStopDateValue.getText() + " " + blockStopTimeValue.getText()));
                // A stop equal to or before the start is rejected. The parsed values have minute
                // precision, so on the same day a start of 14:30 with a stop of 14:30 fails, while
                // a stop of 14:31 passes.
                if (d2.before(d1) || d2.equals(d1)) {
                    Toast.makeText(this, R.string.msgStopBeforeStart, Toast.LENGTH_SHORT).show();
                } else {
                    // The doctor of a doctor meeting, or the hospital of a counselling visit, is
                    // appended to the notes sent, before the RE.
                    selectedDoctor = (String) spinnerDoctor.getSelectedItem();
                    selectedHospital = (String) spinnerHospital.getSelectedItem();
                    if (blockReason.equals("Doctor meeting scheduled") && selectedDoctor != null) {
                        blockNotes = blockNotes + " Doctor :" + selectedDoctor;
                    } else if (blockReason.equals("Counseling visit scheduled") && selectedHospital != null) {
                        blockNotes = blockNotes + " Hospital :" + selectedHospital;
                    }
                    // A selected RE is appended last, whatever the reason; for example notes
                    // "call", doctor "D1" and RE "R2" give "call Doctor :D1 RE :R2".
                    Object selectedRe = ((Spinner) findViewById(R.id.spinnerRe)).getSelectedItem();
                    if (selectedRe != null) {
                        blockNotes = blockNotes + " RE :" + selectedRe.toString();
                    }
                    // The task posts startDate and stopDate themselves, which match the validated
                    // button text because the same pickers set both.
                    new PostBlockWebservice().execute();
                }
            } catch (ParseException pe) {
                Toast.makeText(this, R.string.msgStartStopError, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts the block off the UI thread. onPreExecute shows the progress dialog, resets
     * dataPostResult and disables the block button; doInBackground calls the service;
     * onPostExecute dismisses the dialog, shows the outcome and re-enables the button.
     */
    class PostBlockWebservice extends AsyncTask<Void, Void, Void> {
        /**
         * Looked up when the task is created, which happens on the UI thread in
         * submitDataToServer.
         */
        private Button btnBlock = (Button) findViewById(R.id.blockBtn);
        @Override
        protected Void doInBackground(Void... params) {
            try {
                REManagerWebService wb = new REManagerWebService();
                // userId must parse as an int. A NumberFormatException, like any other exception
                // from the call, lands in the catch and sets code 5.
                int response = wb.blockCalender(Integer.parseInt(userId), sdfRegular.format(startDate.getTime()), sdfRegular.format(stopDate.getTime()), blockReason, blockNotes,"managerAppUpgradeLive1sep");
                // A reply of 2 maps to 7, 1 to 3 and 0 to 6; any other reply leaves dataPostResult
                // at 0 from onPreExecute.
                switch (response) {
                    case 2:
                        dataPostResult = 7;
                        break;
                    case 1:
                        dataPostResult = 3;
                        break;
                    case 0:
                        dataPostResult = 6;
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Code 5 has no branch of its own in onPostExecute and falls through to the
                // network error popup.
                dataPostResult = 5;
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
            pd.dismiss();
            // Success closes the screen through onBackPressed. Codes 0 and 5 reach the final else
            // and show the network error popup.
            if (dataPostResult == 3) {//success
                Toast.makeText(BlockCalenderActivity.this, R.string.msgblockCalenderActivityUpdated, Toast.LENGTH_SHORT).show();
                onBackPressed();
            } else if (dataPostResult == 7)//invalid date
                Toast.makeText(BlockCalenderActivity.this, R.string.msgErrorNotValidDate, Toast.LENGTH_SHORT).show();
            else if (dataPostResult == 6)//task creation error
                Toast.makeText(BlockCalenderActivity.this, R.string.msgErrorCreatingBlockAppt, Toast.LENGTH_SHORT).show();
            else
                CommonUtilities.showErrorPopup(BlockCalenderActivity.this, getString(R.string.errorNetworkError));
            // Re-enabled after every outcome, so a failed post can be retried.
            btnBlock.setEnabled(true);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the dialog is up and the button
            // disabled before the request starts, which keeps a second tap from starting another
            // post.
            pd.setMessage(getString(R.string.msgConnecting));
            pd.show();
            dataPostResult = 0;
            btnBlock.setEnabled(false);
        }
    }
}
