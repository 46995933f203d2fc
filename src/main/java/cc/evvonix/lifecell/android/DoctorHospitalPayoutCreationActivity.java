/*
 * Collects a doctor-hospital payout from form fields and cascading spinners and sends it to a
 * remote service in one call. onCreate checks the login, seeds the payout fields with "0", wires
 * the radio groups and live tax previews, then calls buildSpinner. buildSpinner binds every
 * spinner to lists read from local data sources, and selection listeners chain state to city to
 * hospital or doctor, and clinic to RE, while the collection choice decides which pickup options
 * and charges apply. The selections and flags stay in fields until submitDoctorHospitalPayout
 * validates them and starts CallWebService, which reads the form, posts it and reports the
 * returned code.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.Clinic;
import cc.evvonix.lifecell.android.domain.RE;
import cc.evvonix.lifecell.android.domain.SampleCollectionBy;
import cc.evvonix.lifecell.android.domain.SamplePickupBy;
import cc.evvonix.lifecell.android.domain.State;
import cc.evvonix.lifecell.android.domain.Vendor;
import cc.evvonix.lifecell.android.sql.BranchDataSource;
import cc.evvonix.lifecell.android.sql.REDataSource;
import cc.evvonix.lifecell.android.sql.SampleCollectionByDataSource;
import cc.evvonix.lifecell.android.sql.SamplePickupByDataSource;
import cc.evvonix.lifecell.android.sql.StateDataSource;
import cc.evvonix.lifecell.android.sql.VendorDataSource;
import cc.evvonix.lifecell.android.sql.ZipCodeDataSource;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Almost every field is selection state written by a spinner or radio listener and read at submit
 * time, so the listeners must have fired before submit for the values to be meaningful.
 */
public class DoctorHospitalPayoutCreationActivity extends Activity{

    /**
     * Each of these four groups drives one value sent on submit: isLifecellSelect, planCollBy,
     * isAgree and payoutBy, in that order.
     */
    private RadioGroup lifecellSelectRadioGroup,totalplanCostRadioGroup,isAgreement,isPayoutCollectedBy;
    /**
     * The hospital and doctor cascades keep separate city and state selections, so choosing a
     * state for one does not change the other's stored state id.
     */
    private String selectedDeliveringCityForHospital;
    private int selectedDeliveringStateIdForHospital;
    private String selectedDeliveringCityForDoctor;
    private int selectedDeliveringStateIdForDoctor;
    private Spinner spinnerStateHospital;
    private Spinner spinnerStateDoctor;
    private Spinner spinnerCityHospital;
    private Spinner spinnerCityDoctor;
    private Spinner spinnerHospital;
    private Spinner spinnerDoctor,spinnerCollectionBy,spinnerPickupBy,spinnerBranch,spinnerRe,spinnerCollectionCharges;
    /**
     * 0 when lsLifecell is checked in totalplanCostRadioGroup and 1 for any other button; it stays
     * 0 until the group changes.
     */
    private int planCollBy;
    private long totalCharge;

    private StateDataSource stateDatasource;
    private ZipCodeDataSource zipCodeDatasource;
    private VendorDataSource vendorDataSource;
    private BranchDataSource branchDataSource;
    private String selectedBranch;
    String userId;
    private String selectedHospital;
    private String selectedDoctor,selectedCollectionBy,selectedPickupBy,selectedParamedicCharge;

    /**
     * Shared by both state spinners; because an ArrayAdapter's item id equals its position, the
     * listeners index this list directly with the id.
     */
    List<State> stateList = new LinkedList<State>();
    List<String> cityList = new LinkedList<String>();

    /**
     * Replaced by whichever state spinner fired last, so the hospital and doctor city adapters can
     * end up holding different lists even though they share this field.
     */
    List<String> deliveringCityList = new LinkedList<String>();

    /**
     * Replaced on each hospital city selection with vendors filtered by city, state and the
     * isLifecellSelect flag.
     */
    List<Vendor> hospitalList = new LinkedList<Vendor>();
    /**
     * Also read by the doctor listener to find the selected vendor's payout flag, so it must match
     * what the doctor spinner currently shows.
     */
    List<Vendor> doctorList = new LinkedList<Vendor>();
    List<Clinic> clinicList = new LinkedList<Clinic>();
    private String selectedReName;
    List<RE> reList = new LinkedList<RE>();

    private SampleCollectionByDataSource collectionByDataSource;
    List<SampleCollectionBy> collectionByList = new LinkedList<SampleCollectionBy> ();

    private SamplePickupByDataSource pickupByDataSource;
    List<SamplePickupBy> pickupByList = new LinkedList<SamplePickupBy> ();
    List<Map<String,Object>> branchList = new ArrayList<Map<String,Object>>();

    /**
     * Single-entry list used as the pickup choices when collection is by Paramedic.
     */
    List<String> pickupByListParamedic = new LinkedList<String> ();
    /**
     * Cleared and refilled with "0" and "1000" each time Paramedic collection is chosen, so it
     * always holds exactly those two charges.
     */
    List<String> collectionChargeList = new LinkedList<String> ();

    private REDataSource reDataSource;

    private int selectedReId;
    /**
     * Both ids start at 0 and are set only by parsing the text after "~" in the selected spinner
     * item.
     */
    private int selectedDoctorId,selectedHospitalId=0;
    int dataFetchResult=0;
    private int selectedClinicId;
    /**
     * The initial true is overwritten with false in onCreate before any vendor query runs.
     */
    private boolean isLifecellSelect=true;
    /**
     * Nothing below the login check opens a data source until a valid login is confirmed, because
     * the data sources are created only in that branch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_hospital_payout_creation);

        Log.i("REMANAGERCELLAPP", "Reached doctorHospital payout activity");
        // Only a stored login lets the form load; otherwise the user goes to LoginActivity.
        if (CommonUtilities.validateLogin(getApplicationContext())) {
            Log.i("REMANAGERCELLAPP", "Logged in so proceed");
            // Kept for the web service call, which sends it with the payout.
            userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
            ((EditText) findViewById(R.id.editDoctorPayout)).setText("0");
            ((EditText) findViewById(R.id.editHospitalPayout)).setText("0");
            ((EditText) findViewById(R.id.editLifecellPayout)).setText("0");
            ((EditText) findViewById(R.id.editLifecellPayoutCollectionCharge)).setText("0");
            ((EditText) findViewById(R.id.editCordTissuePickupCharge)).setText("0");

            // The groups are looked up before their listeners are attached; the listeners update
            // fields that the background task reads later.
            lifecellSelectRadioGroup = (RadioGroup) findViewById(R.id.lifecellSelectRadioGroup);
            totalplanCostRadioGroup = (RadioGroup) findViewById(R.id.totalplanCostRadioGroup);
            isAgreement=(RadioGroup)findViewById(R.id.agreementRadioGroup);
            isPayoutCollectedBy=(RadioGroup)findViewById(R.id.payoutRadioGroup);
            // These sources must exist before buildSpinner runs, since it opens them directly
            // without creating them.
            branchDataSource = new BranchDataSource(getApplicationContext());
            collectionByDataSource = new SampleCollectionByDataSource(getApplicationContext());
            pickupByDataSource = new SamplePickupByDataSource(getApplicationContext());
            reDataSource = new REDataSource(getApplicationContext());
            // The first hospital and doctor queries therefore pass 0 for the flag until the user
            // checks lsYes.
            isLifecellSelect=false;
            // Rebuilding every spinner on a change makes the hospital and doctor lists requery
            // with the new flag, because the city listeners read isLifecellSelect each time they
            // run.
            lifecellSelectRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // True only for lsYes; any other checked button gives false.
                    isLifecellSelect = (lifecellSelectRadioGroup.getCheckedRadioButtonId() == R.id.lsYes);
                    buildSpinner();
                }
            });

            // These click listeners run alongside the group's checked-change listener and only
            // toggle layout visibility, so they do not touch isLifecellSelect.
            findViewById(R.id.lsYes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    findViewById(R.id.linearLayouttotalPlanCost).setVisibility(View.VISIBLE);

                }
            });
            // Choosing lsNo hides both the plan-cost section and the payout-collected-by section,
            // while agreeYes alone brings the latter back.
            findViewById(R.id.lsNo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    findViewById(R.id.linearLayouttotalPlanCost).setVisibility(View.GONE);
                    findViewById(R.id.linearLayoutPayoutcollectedBy).setVisibility(View.GONE);
                }
            });


            // Shows the payout-collected-by section even if lsNo has hidden the plan-cost section.
            findViewById(R.id.agreeYes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    findViewById(R.id.linearLayoutPayoutcollectedBy).setVisibility(View.VISIBLE);

                }
            });
            findViewById(R.id.agreeNo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    findViewById(R.id.linearLayoutPayoutcollectedBy).setVisibility(View.GONE);
                }
            });

            // Maps the checked button to 0 for lsLifecell and 1 otherwise.
            totalplanCostRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    planCollBy = (checkedId == R.id.lsLifecell) ? 0 : 1;
                }
            });
            // isAgree becomes 1 for agreeYes and 0 for any other button.
            isAgreement.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    isAgree = (checkedId == R.id.agreeYes) ? 1 : 0;
                }
            });
            // payoutBy becomes 1 for payoutdr and 0 otherwise.
            isPayoutCollectedBy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    payoutBy = (checkedId == R.id.payoutdr) ? 1 : 0;
                }
            });
            // Without connectivity buildSpinner is never called, so no spinner gets an adapter,
            // selectedHospital stays null and submit stops at the select-hospital toast.
            if (CommonUtilities.isInternetPresent(getApplicationContext())) {
                stateDatasource = new StateDataSource(getApplicationContext());
                // The source is opened just for the query and closed right after; the returned
                // list is kept in stateList for both state spinners.
                stateDatasource.open();
                stateList = stateDatasource.getAllStates();
                stateDatasource.close();
                buildSpinner();
            } else {
                CommonUtilities.showErrorPopup(this, this.getString(R.string.errorInternet));
            }

        } else {
            // Not logged in: the login screen is started and this activity finished.
            Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
            Intent i = new Intent(this, LoginActivity.class);
            startActivity(i);
            // There is no return after finish, so execution still falls through to the text
            // watcher setup below; the views exist because setContentView already ran.
            finish();
        }
        ((EditText) findViewById(R.id.editDoctorPayout)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            ;

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // The raw text is kept in drpayout; the value sent on submit is parsed separately
                // in doInBackground.
                drpayout = ((EditText) findViewById(R.id.editDoctorPayout)).getText().toString();
                System.out.println("exdiscount1 " + drpayout);
                // Empty text skips the update, so the preview keeps its last value while the field
                // is cleared.
                if (!TextUtils.isEmpty(drpayout)) {
                    // For 500 this gives 500 * 18 / 100 = 90, and the preview shows 590;
                    // DecimalFormat ##.## keeps at most two decimals and drops a trailing .0.
                    drChargeGst = ((Double.parseDouble(drpayout)) * 18) / 100;
                    System.out.println("exdiscount1233 " + drChargeGst);
                    Double ch = Double.valueOf(drpayout) + drChargeGst;
                    ((TextView) findViewById(R.id.exdrHospPayout)).setText(new DecimalFormat("##.##").format(ch));
                    System.out.println("exdiscount " + drChargeGst + " " + ch);
                }

            }


        });
        ((EditText) findViewById(R.id.editHospitalPayout)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            ;

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Same calculation as the doctor field, using the hospital amount and writing to
                // exHospPayout.
                hospitalPayout = ((EditText) findViewById(R.id.editHospitalPayout)).getText().toString();
                System.out.println("exdiscount1 " + hospitalPayout);
                if (!TextUtils.isEmpty(hospitalPayout)) {
                    // For 1200 the tax part is 216 and the preview shows 1416.
                    hospitalChargeGst = ((Double.parseDouble(hospitalPayout)) * 18) / 100;
                    System.out.println("exdiscount1233 " + hospitalChargeGst);
                    Double ch = Double.valueOf(hospitalPayout) + hospitalChargeGst;
                    ((TextView) findViewById(R.id.exHospPayout)).setText(new DecimalFormat("##.##").format(ch));
                    System.out.println("exdiscount " + hospitalChargeGst + " " + ch);
                }

            }


        });
        ((EditText) findViewById(R.id.editLifecellPayout)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            ;

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Same pattern for the third payout field, writing to exlifecellPayout.
                lifecellPayout = ((EditText) findViewById(R.id.editLifecellPayout)).getText().toString();
                System.out.println("exdiscount1 " + lifecellPayout);
                if (!TextUtils.isEmpty(lifecellPayout)) {
                    // For 250.5 the tax part is 45.09 and the preview shows 295.59.
                    lifecellChargeGst = ((Double.parseDouble(lifecellPayout)) * 18) / 100;
                    System.out.println("exdiscount1233 " + lifecellChargeGst);
                    Double ch = Double.valueOf(lifecellPayout) + lifecellChargeGst;
                    ((TextView) findViewById(R.id.exlifecellPayout)).setText(new DecimalFormat("##.##").format(ch));
                    System.out.println("exdiscount " + lifecellChargeGst + " " + ch);
                }

            }


        });

    }

    /**
     * Raw text of the payout fields as last seen by their watchers.
     */
    String drpayout,hospitalPayout,lifecellPayout,collectionPayout,clinicId;
    /**
     * The 18 percent amounts last computed for each preview, including the paramedic charge.
     */
    double   drChargeGst, hospitalChargeGst, lifecellChargeGst,collectionChargeGst;
    /**
     * 1/0 flags from the agreement and payout-collected-by groups, both 0 until a button is
     * checked.
     */
    private int isAgree,payoutBy;
    String reId;
    /**
     * Whole-number amounts filled in doInBackground just before the service call.
     */
    int doctorPayout,doctorPayoutAmt,hospitalPayoutAmt,lifecellPayoutAmt,collectionCharge,pickupCharge;
    /**
     * Domain objects looked up by the selected names; their ids are what the service receives.
     */
    SamplePickupBy samplePickupId;
    SampleCollectionBy sampleCollectedId;
    private boolean toBeCollectedByLifecell;
    /**
     * Called from onCreate and again on every change of lifecellSelectRadioGroup; each call
     * replaces every adapter and listener. Setting an adapter with items makes the spinner select
     * its first row, which fires the listener and cascades the dependent lists.
     */
    public void buildSpinner() {

        spinnerStateHospital = (Spinner) findViewById(R.id.spinnerStateHospital);
        spinnerStateDoctor = (Spinner) findViewById(R.id.spinnerStateDoctor);
        spinnerCityHospital = (Spinner) findViewById(R.id.citySpinnerHospital);
        spinnerCityDoctor = (Spinner) findViewById(R.id.citySpinnerDoctor);
        spinnerHospital= (Spinner) findViewById(R.id.hospitalSpinner);
        spinnerDoctor=(Spinner)findViewById(R.id.doctorSpinner);
        spinnerBranch=(Spinner) findViewById(R.id.branchSpinner);
        spinnerCollectionBy=(Spinner) findViewById(R.id.sampleCollectionSpinner);
        spinnerPickupBy=(Spinner)findViewById(R.id.samplePickupSpinner);
        spinnerRe=(Spinner) findViewById(R.id.spinnerReForDrHosp);
        spinnerCollectionCharges=(Spinner) findViewById(R.id.lifecellPayoutCollectionChargeSpinner);

        // Both state spinners get their own adapter over the same stateList.
        ArrayAdapter<State> spinnerStateHospitalAdapter = new ArrayAdapter<State>(getApplicationContext(), R.layout.spinner_row, stateList);
        spinnerStateHospital.setAdapter(spinnerStateHospitalAdapter);
        spinnerStateHospital.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                // The item id equals the position for an ArrayAdapter, so this reads the State
                // shown in the chosen row.
                selectedDeliveringStateIdForHospital = stateList.get((int) id).getStateId();
                // The city spinner is emptied before the new query so it never shows cities from
                // the previous state.
                spinnerCityHospital.setAdapter(null);
                zipCodeDatasource = new ZipCodeDataSource(getApplicationContext());
                zipCodeDatasource.open();
                // The list is replaced, not cleared, so adapters built earlier keep their old list
                // object.
                deliveringCityList = null;
                deliveringCityList = zipCodeDatasource.getCityByStateId(selectedDeliveringStateIdForHospital);
                zipCodeDatasource.close();

                ArrayAdapter<String> spinnerCityAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_row, deliveringCityList);

                spinnerCityHospital.setAdapter(spinnerCityAdapter);

            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Initial adapter over whatever city list the last selection left, empty on the first
        // call.
        ArrayAdapter<String> spinnerCityAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_row, deliveringCityList);
        spinnerCityHospital.setAdapter(spinnerCityAdapter);

        spinnerCityHospital.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                // Reads the chosen city as text, which is the key passed to the hospital query.
                selectedDeliveringCityForHospital = ((Spinner) findViewById(R.id.citySpinnerHospital)).getSelectedItem().toString();

                vendorDataSource = new VendorDataSource(getApplicationContext());
                vendorDataSource.open();
                hospitalList = null;
                System.out.println("===> selectedDeliveringCityForHospital" + selectedDeliveringCityForHospital + " - " + selectedDeliveringStateIdForHospital + " - " + isLifecellSelect);
                // The boolean flag is sent as 1 or 0, so the same city and state give a different
                // hospital list after lsYes or lsNo.
                hospitalList = vendorDataSource.getHospitalsByCityStateAndisLS(selectedDeliveringCityForHospital, selectedDeliveringStateIdForHospital,isLifecellSelect?1:0);
                System.out.println("hospitalList===> " + hospitalList);

                vendorDataSource.close();

                ArrayAdapter<Vendor> spinnerVendorAdapter = new ArrayAdapter<Vendor>(getApplicationContext(), R.layout.spinner_row, hospitalList);
                // Clearing first and then setting the new adapter makes the spinner reselect its
                // first row and update selectedHospital.
                spinnerHospital.setAdapter(null);
                spinnerHospital.setAdapter(spinnerVendorAdapter);
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Before any city selection this shows the hospitalList left from earlier, empty on first
        // load.
        ArrayAdapter<Vendor> spinnerVendorAdapter = new ArrayAdapter<Vendor>(getApplicationContext(), R.layout.spinner_row, hospitalList);
        spinnerHospital.setAdapter(spinnerVendorAdapter);
        spinnerHospital.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                // The item text, not a stored index, is the source of the hospital id.
                selectedHospital = ((Spinner) findViewById(R.id.hospitalSpinner)).getSelectedItem().toString();

                // the vendor id follows the "~" in the item text
                String[] split = selectedHospital.split("~");
                // For item text A~42 the split gives [A, 42] and the id is 42.
                selectedHospitalId = Integer.parseInt(split[1]);

            }

            public void onNothingSelected(AdapterView<?> parent) {
                // A null hospital makes submit stop with the select-hospital message.
                selectedHospital = null;
            }
        });

        // Mirror of the hospital state cascade, writing to the doctor-side state and city fields.
        ArrayAdapter<State> spinnerStateDoctorAdapter = new ArrayAdapter<State>(getApplicationContext(), R.layout.spinner_row, stateList);
        spinnerStateDoctor.setAdapter(spinnerStateDoctorAdapter);
        spinnerStateDoctor.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                // Same position-as-id lookup into the shared stateList.
                selectedDeliveringStateIdForDoctor = stateList.get((int) id).getStateId();
                spinnerCityDoctor.setAdapter(null);
                zipCodeDatasource = new ZipCodeDataSource(getApplicationContext());
                zipCodeDatasource.open();
                deliveringCityList = null;
                deliveringCityList = zipCodeDatasource.getCityByStateId(selectedDeliveringStateIdForDoctor);
                zipCodeDatasource.close();

                ArrayAdapter<String> spinnerCityAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_row, deliveringCityList);

                spinnerCityDoctor.setAdapter(spinnerCityAdapter);

            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Initial doctor city adapter, built on the same shared city list as the hospital side.
        ArrayAdapter<String> spinnerCityDoctorAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_row, deliveringCityList);
        spinnerCityDoctor.setAdapter(spinnerCityDoctorAdapter);

        spinnerCityDoctor.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                // Cities are plain strings, so the selected item is cast directly.
                selectedDeliveringCityForDoctor = (String) ((Spinner) findViewById(R.id.citySpinnerDoctor)).getSelectedItem();

                vendorDataSource = new VendorDataSource(getApplicationContext());
                vendorDataSource.open();
                doctorList = null;
                Log.i("REMANAGERCELLAPP","selectedDeliveringCityForDoctor"+selectedDeliveringCityForDoctor+"and selectedDeliveringStateIdForDoctor"+selectedDeliveringStateIdForDoctor+"isLifecellSelect"+isLifecellSelect);
                // Filters doctors with the same 1/0 flag as the hospital query.
                doctorList = vendorDataSource.getDoctorssByCityStateAndisLS(selectedDeliveringCityForDoctor, selectedDeliveringStateIdForDoctor,isLifecellSelect?1:0);
                Log.i("REMANAGERCELLAPP","doctorList"+doctorList+"and selectedDeliveringStateIdForDoctor"+selectedDeliveringStateIdForDoctor);
                System.out.println("");
                vendorDataSource.close();

                ArrayAdapter<Vendor> spinnerDoctorAdapter = new ArrayAdapter<Vendor>(getApplicationContext(), R.layout.spinner_row, doctorList);
                spinnerDoctor.setAdapter(null);
                spinnerDoctor.setAdapter(spinnerDoctorAdapter);
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Parses the doctor id from the item text and sets whether the doctor payout can be
        // edited.
        spinnerDoctor.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
            selectedDoctor = ((Spinner) findViewById(R.id.doctorSpinner)).getSelectedItem().toString();

            String[] split = selectedDoctor.split("~");
            // Same "~" rule as the hospital item: A~7 gives id 7.
            selectedDoctorId = Integer.parseInt(split[1]);

                Vendor v= new Vendor();
                for (Vendor v1 : doctorList) {
                    Log.i("REMANAGERCELLAPP","v.getPayoutForDoctor()000000----"+v1.getPayoutForDoctor()+selectedDoctorId);
                    // The payout flag is applied only when more than one doctor is listed; with a
                    // single doctor the field keeps whatever state it had.
                    if(doctorList.size()>1)
                    {if (selectedDoctorId == v1.getVendorId()) {

                        // Flag 0 forces the doctor payout to "0" and disables editing; flag 1
                        // re-enables it; any other value leaves the field as is.
                        if (v1.getPayoutForDoctor() == 0) {
                            ((EditText) findViewById(R.id.editDoctorPayout)).setText("0");
                            ((EditText) findViewById(R.id.editDoctorPayout)).setEnabled(false);
                            ((EditText) findViewById(R.id.exdrHospPayout)).setEnabled(false);
                        } else if (v1.getPayoutForDoctor() == 1) {
                            ((EditText) findViewById(R.id.editDoctorPayout)).setEnabled(true);
                        }
                    }
                }

            }

        }

            public void onNothingSelected(AdapterView<?> parent) {
                selectedDoctor = null;
            }
        });

        // Clinics come from the branch source and are listed in spinnerBranch.
        branchDataSource.open();
        clinicList = branchDataSource.getAllClinic();
        branchDataSource.close();
        Log.i("REMANAGERCELLAPP","clinicList :" +clinicList);
        ArrayAdapter<Clinic> spinnerVendorBranchAdapter = new ArrayAdapter<Clinic>(getApplicationContext(), R.layout.spinner_row, clinicList);
        spinnerBranch.setAdapter(spinnerVendorBranchAdapter);
        spinnerBranch.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                // Position-as-id lookup gives the clinic whose id is both sent on submit and used
                // to load RE names.
                selectedClinicId = clinicList.get((int) id).getClinicId();
                Log.i("REMANAGERCELLAPP","selectedClinicId :" +selectedClinicId);
                // The RE spinner is emptied, then refilled with REs for this clinic only.
                spinnerRe.setAdapter(null);
                reDataSource = new REDataSource(getApplicationContext());
                reDataSource.open();
                reList = null;
                reList= reDataSource.getReListByClinicId(selectedClinicId);
                reDataSource.close();

                ArrayAdapter<RE> spinnerReAdapter = new ArrayAdapter<RE>(getApplicationContext(), R.layout.spinner_row, reList);

                spinnerRe.setAdapter(spinnerReAdapter);
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Initial RE adapter over the last loaded list; the branch listener replaces it once a
        // clinic is selected.
        ArrayAdapter<RE> spinnerReAdapter = new ArrayAdapter<RE>(getApplicationContext(), R.layout.spinner_row, reList);
        spinnerRe.setAdapter(spinnerReAdapter);
        spinnerRe.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                // The id and name are read from the same row; only the id is sent.
                selectedReId=reList.get((int) id).getReId();
                selectedReName=reList.get((int) id).getReName();
                Log.i("REMANAGERCELLAPP"," selected RE id and name "+selectedReId+"-"+selectedReName);
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Loaded on every buildSpinner call, so the options stay in step with the local table.
        collectionByDataSource.open();
        collectionByList= collectionByDataSource.getAllSampleCollectionBy();
        collectionByDataSource.close();

        // The single Paramedic option shown in the pickup spinner when collection is by Paramedic.
        pickupByListParamedic.add("Paramedic");

        Log.i("REMANAGERCELLAPP","sample collection by list :" +collectionByList);
        ArrayAdapter<SampleCollectionBy> spinnerSampleCollectionAdapter = new ArrayAdapter<SampleCollectionBy>(getApplicationContext(), R.layout.spinner_row, collectionByList);
        spinnerCollectionBy.setAdapter(spinnerSampleCollectionAdapter);
        // The chosen collection method decides which pickup list and which charge control appear.
        spinnerCollectionBy.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                selectedCollectionBy = ((Spinner) findViewById(R.id.sampleCollectionSpinner)).getSelectedItem().toString();
                Log.i("REMANAGERCELLAPP","selected collection by :" +selectedCollectionBy);
                collectionByDataSource.open();
                // Looks up the full record by display name; its id is what the service receives.
                sampleCollectedId=collectionByDataSource.getSampleCollectionByName(selectedCollectionBy);
                Log.i("REMANAGERCELLAPP","selected collection by ID:" +sampleCollectedId.toString());
                collectionByDataSource.close();
                // Doctor collection shows every pickup option and a collection charge fixed at "0"
                // that cannot be edited.
                if (selectedCollectionBy.equals("Doctor")) {
                    // pickupByList is assigned further down in this method; this branch reads the
                    // field when the listener fires, not when it is registered.
                    ArrayAdapter<SamplePickupBy> spinnerPickupAdapter = new ArrayAdapter<SamplePickupBy>(getApplicationContext(), R.layout.spinner_row, pickupByList);
                    spinnerPickupBy.setAdapter(spinnerPickupAdapter);
                    ((EditText) findViewById(R.id.editLifecellPayoutCollectionCharge)).setVisibility(View.VISIBLE);
                    findViewById(R.id.paramedicpayout).setVisibility(View.GONE);
                    spinnerCollectionCharges.setVisibility(View.GONE);
                    Log.i("REMANAGERCELLAPP", " in if of selected collection");
                    ((EditText) findViewById(R.id.editLifecellPayoutCollectionCharge)).setText("0");
                    ((EditText) findViewById(R.id.editLifecellPayoutCollectionCharge)).setEnabled(false);
                } else if (selectedCollectionBy.equals("Paramedic")) {
                    // Paramedic collection limits pickup to the one Paramedic entry.
                    ArrayAdapter<String> spinnerPickupAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_row, pickupByListParamedic);
                    spinnerPickupBy.setAdapter(spinnerPickupAdapter);
                    ((EditText) findViewById(R.id.editLifecellPayoutCollectionCharge)).setVisibility(View.GONE);
                    // The charge is then chosen from a spinner instead of the hidden text field.
                    spinnerCollectionCharges.setVisibility(View.VISIBLE);
                    findViewById(R.id.paramedicpayout).setVisibility(View.VISIBLE);
                    // Clearing first keeps exactly two choices however often Paramedic is
                    // reselected.
                    collectionChargeList.clear();
                    collectionChargeList.add("0");
                    collectionChargeList.add("1000");
                    ArrayAdapter<String> spinnerCollectionChargeAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_row, collectionChargeList);
                    spinnerCollectionCharges.setAdapter(spinnerCollectionChargeAdapter);
                    // A new listener is attached on each Paramedic selection; it stores the chosen
                    // charge text and shows it with 18 percent added.
                    spinnerCollectionCharges.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            selectedParamedicCharge = ((Spinner) findViewById(R.id.lifecellPayoutCollectionChargeSpinner)).getSelectedItem().toString();
                            Log.i("REMANAGERCELLAPP", "selected paramedic charges by :" + selectedParamedicCharge);
                            if (!TextUtils.isEmpty(selectedParamedicCharge)) {
                                // 1000 gives 180 tax and a preview of 1180; 0 gives a preview of
                                // 0.
                                collectionChargeGst = ((Double.parseDouble(selectedParamedicCharge)) * 18) / 100;
                                System.out.println("exdiscount1233 " + collectionChargeGst);
                                Double ch = Double.valueOf(selectedParamedicCharge) + collectionChargeGst;
                                ((TextView) findViewById(R.id.exparamedicPayout)).setText(new DecimalFormat("##.##").format(ch));
                            }
                        }
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    Log.i("REMANAGERCELLAPP", " in else of selected collection");
                }


            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Filled after the collection listener is registered; that listener reads the field only
        // when it fires.
        pickupByDataSource.open();
        pickupByList= pickupByDataSource.getAllSamplePickupBy();
        pickupByDataSource.close();

        Log.i("REMANAGERCELLAPP","sample pickup by list :" +pickupByList);
        // Looks up the pickup record and fixes the pickup charge for the known combinations.
        spinnerPickupBy.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                 selectedPickupBy = ((Spinner) findViewById(R.id.samplePickupSpinner)).getSelectedItem().toString();
                Log.i("REMANAGERCELLAPP","selected pickup by :" +selectedPickupBy);
                pickupByDataSource.open();
                // The looked-up record replaces samplePickupId, which supplies the pickup id at
                // submit.
                samplePickupId=pickupByDataSource.getSamplePickupByName(selectedPickupBy);
                Log.i("REMANAGERCELLAPP","selected pickup by ID:" +samplePickupId.toString());
                pickupByDataSource.close();
                // With Doctor collection, pickup by Paramedic, Logistics or Sales team fixes the
                // pickup charge at "0"; other pickup names leave the field editable.
                if(selectedPickupBy.equals("Paramedic")&&selectedCollectionBy.equals("Doctor")) {
                    ((EditText) findViewById(R.id.editCordTissuePickupCharge)).setText("0");
                    ((EditText) findViewById(R.id.editCordTissuePickupCharge)).setEnabled(false);
                }else if(selectedPickupBy.equals("Logistics")&&selectedCollectionBy.equals("Doctor")) {
                    ((EditText) findViewById(R.id.editCordTissuePickupCharge)).setText("0");
                    ((EditText) findViewById(R.id.editCordTissuePickupCharge)).setEnabled(false);
                }else if(selectedPickupBy.equals("Sales team")&&selectedCollectionBy.equals("Doctor")) {
                    ((EditText) findViewById(R.id.editCordTissuePickupCharge)).setText("0");
                    ((EditText) findViewById(R.id.editCordTissuePickupCharge)).setEnabled(false);
                }else if(selectedCollectionBy.equals("Paramedic")){
                    // With Paramedic collection the pickup record is always the Paramedic one,
                    // whatever row the spinner reports.
                    pickupByDataSource.open();
                    samplePickupId=pickupByDataSource.getSamplePickupByName("Paramedic");
                    Log.i("REMANAGERCELLAPP","selected pickup by ID:" +samplePickupId.toString());
                    pickupByDataSource.close();
                    ((EditText) findViewById(R.id.editCordTissuePickupCharge)).setText("0");
                    ((EditText) findViewById(R.id.editCordTissuePickupCharge)).setEnabled(false);

                    ((LinearLayout) findViewById(R.id.cordTissueLayout)).setVisibility(View.VISIBLE);

                }

            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



    }

    /**
     * Runs the checks in order (hospital, doctor, then whole numbers) and shows one message for
     * the first that fails; only a full pass starts the upload.
     */
    public void submitDoctorHospitalPayout(View view) {

        // Empty or null text means no hospital row is selected.
        if(selectedHospital!=null&&selectedHospital.length()!=0){
            if(selectedDoctor!=null&&selectedDoctor.length()!=0) {
        // Only these four fields are checked; the collection charge is either fixed at "0" in the
        // Doctor path or taken from the fixed charge list in the Paramedic path.
        if(isWholeNumber(R.id.editDoctorPayout)&&isWholeNumber(R.id.editHospitalPayout)
                &&isWholeNumber(R.id.editLifecellPayout)&&isWholeNumber(R.id.editCordTissuePickupCharge)) {
        // Each passing tap starts its own task.
        new CallWebService().execute();}else { Toast.makeText(this, "Please enter whole number amounts",
                Toast.LENGTH_SHORT).show();}}else { Toast.makeText(this, R.string.msgSelectDoctor,
                Toast.LENGTH_SHORT).show();}}else { Toast.makeText(this, R.string.msgSelectHospital,
                Toast.LENGTH_SHORT).show();}

    }

    /**
     * True when the field parses as an int: "0", "250" and "-5" pass, while "", "12.5" and
     * "3000000000" (beyond int range) fail.
     */
    private boolean isWholeNumber(int fieldId) {
        try {
            Integer.parseInt(((EditText) findViewById(fieldId)).getText().toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }



    /**
     * The menu comes from the activity's own menu resource.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.doctor_hospital_payout_creation, menu);
        return true;
    }

    /**
     * The settings item is consumed without any action; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Runs the service call off the main thread behind a progress dialog and handles the result
     * code afterwards.
     */
    class CallWebService extends AsyncTask<Void, Void, Void> {

        /**
         * Bound to the activity so it can be shown over this screen.
         */
        private ProgressDialog pd = new ProgressDialog(DoctorHospitalPayoutCreationActivity.this);

        /**
         * Result of the service call: -2 and -1 are failure codes, and any other value counts as
         * success.
         */
        int doctorHospitalId;


        /**
         * Not cancelable, so the user cannot leave the dialog while the request runs.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.setMessage("Connecting...");
            pd.setCancelable(false);
            pd.show();
        }

        /**
         * Reads every field and selection into the task's outer fields, then sends them in one
         * service call.
         */
        @Override
        protected Void doInBackground(Void... params) {
            // The payout fields are read as whole numbers and sent as entered. The GST-inclusive
            // totals shown beside them are for display only and are never sent. Empty or decimal
            // text cannot be parsed here, so every field is seeded with "0" and checked on submit.
            doctorPayoutAmt=Integer.parseInt(((EditText) findViewById(R.id.editDoctorPayout)).getText().toString());
            // The values parsed here are the ones submit checked with isWholeNumber.
            hospitalPayoutAmt=Integer.parseInt(((EditText) findViewById(R.id.editHospitalPayout)).getText().toString());
            lifecellPayoutAmt=Integer.parseInt(((EditText) findViewById(R.id.editLifecellPayout)).getText().toString());
            // The checkbox state becomes the 1/0 fcbyLifecell argument below.
            toBeCollectedByLifecell = ((CheckBox) findViewById(R.id.isCollectedByLifecell)).isChecked();
            pickupCharge=Integer.parseInt(((EditText) findViewById(R.id.editCordTissuePickupCharge)).getText().toString());
            // The collection charge comes from the text field for Doctor and from the chosen
            // spinner text for Paramedic; for any other method it keeps its previous value, 0 at
            // first.
            if(selectedCollectionBy.equals("Doctor"))
            {
                collectionCharge=Integer.parseInt(((EditText) findViewById(R.id.editLifecellPayoutCollectionCharge)).getText().toString());
            }else if(selectedCollectionBy.equals("Paramedic"))
            {collectionCharge=Integer.parseInt(selectedParamedicCharge);}
            // Converts the checkbox to the 1/0 form the service takes.
            int fcbyLifecell = toBeCollectedByLifecell ? 1 : 0;
            Log.i("REMANAGERCELLAPP", " circle id >>>>>>>>>" + selectedBranch);

            System.out.println("isLifecellSelect===> "+isLifecellSelect +" =planCollBy= "+planCollBy+"isagree "+isAgree+"ispayoutby "+payoutBy);
                 // The record ids are read from the looked-up collection and pickup objects, and
                 // the isLifecellSelect flag, planCollBy, isAgree and payoutBy travel with the
                 // amounts.
                 doctorHospitalId = new REManagerWebService().createDoctorHospitalPayout(selectedHospitalId,selectedDoctorId,doctorPayoutAmt,
                 hospitalPayoutAmt,lifecellPayoutAmt,fcbyLifecell,selectedClinicId,selectedReId,
                 sampleCollectedId.getSampleCollectionById(),collectionCharge,
                 samplePickupId.getSamplePickupById(),pickupCharge,userId,"managerAppUpgradeLive1sep",isLifecellSelect,planCollBy,isAgree,payoutBy);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pd.dismiss();
            // -2 means the payout already exists and -1 a general error; in both cases the form
            // stays open for another try.
            if(doctorHospitalId==-2)
                Toast.makeText(getApplicationContext(), "Doctor-Hospital Payout already created",Toast.LENGTH_LONG).show();
            else if(doctorHospitalId==-1)
                Toast.makeText(getApplicationContext(), "Error",Toast.LENGTH_LONG).show();
            else {
                Toast.makeText(getApplicationContext(), "Doctor-Hospital Payout created successfully",
                        Toast.LENGTH_LONG).show();
                // On success the user goes to HomeActivity and this screen is finished so Back
                // does not return to the submitted form.
                Intent i = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(i);
                finish();
            }
            Log.i("REMANAGERCELLAPP","on submit of doctor hospital payout id is>>>>"+doctorHospitalId);


        }
    }

}
