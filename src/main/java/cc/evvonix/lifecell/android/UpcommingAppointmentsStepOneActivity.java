/*
 * Lets a logged-in user pick a clinic and then one of that clinic's REs, and opens
 * UpcomingAppointmentActivity for the chosen RE. onCreate first checks the login, then
 * connectivity, then reads every clinic from BranchDataSource and calls buildSpinner. In
 * buildSpinner, choosing a clinic reloads the RE spinner from REDataSource, and choosing an RE
 * stores its id and name in fields. next() reads those fields and passes them on as extras. The RE
 * list and the selection fields are shared between the two spinner listeners and next(), so they
 * only hold values once the spinners have reported their selections.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.Clinic;
import cc.evvonix.lifecell.android.domain.RE;
import cc.evvonix.lifecell.android.sql.BranchDataSource;
import cc.evvonix.lifecell.android.sql.REDataSource;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import java.util.LinkedList;
import java.util.List;

public class UpcommingAppointmentsStepOneActivity extends Activity {

	private BranchDataSource clinicDatasource;

	List<Clinic> clinicList = new LinkedList<Clinic>();
	private Spinner spinnerClinic;
	private int selectedClinicId;
	
	private REDataSource reDatasource;
	
	List<RE> reList = new LinkedList<RE>();
	private Spinner spinnerRe;
	/**
	 * Set only by the RE spinner's listener, so next() sends 0 and null if no RE selection event
	 * has fired yet.
	 */
	private int selectedReId;
	private String selectedReName;

	String reId;
	
	String userId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(cc.evvonix.lifecellmanagerapp.R.layout.activity_upcomming_appointments_step_one);
		// When the login check fails, LoginActivity is started and finish() takes this screen off
		// the back stack, so pressing back does not return to an unauthenticated view.
		if (CommonUtilities.validateLogin(getApplicationContext())) {
			// get user id from saved pref
			userId = CommonUtilities
					.getUserIdFromSharedPreferences(getApplicationContext());
			// Without connectivity only the error popup is shown, so buildSpinner never runs and
			// neither spinner gets an adapter or a listener.
			if (CommonUtilities.isInternetPresent(getApplicationContext())) {
				clinicDatasource = new BranchDataSource(
						getApplicationContext());
				// The data source is opened just for this one read and closed straight after.
				clinicDatasource.open();
				clinicList = clinicDatasource.getAllClinic();
				clinicDatasource.close();
				buildSpinner();
			} else {
				CommonUtilities.showErrorPopup(UpcommingAppointmentsStepOneActivity.this,
						getString(R.string.errorInternet));
			}
		} else {
			Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
			Intent i = new Intent(this, LoginActivity.class);
			startActivity(i);
			finish();
		}
	}

	/**
	 * Builds the spinners for selecting the clinic and the RE of that clinic.
	 */
	public void buildSpinner() {
		// build spinner for selecting clinic
		spinnerClinic = (Spinner) findViewById(R.id.spinnerClinic);
		// Both spinners are looked up before any listener is attached, because the clinic listener
		// writes to spinnerRe.
		spinnerRe = (Spinner) findViewById(R.id.spinnerRe);
		ArrayAdapter<Clinic> dataAdapter = new ArrayAdapter<Clinic>(
				getApplicationContext(), R.layout.spinner_row, clinicList);
		spinnerClinic.setAdapter(dataAdapter);
		
		spinnerClinic
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// ArrayAdapter uses the position as the item id, so (int) id indexes
						// clinicList at the row the user chose.
						selectedClinicId = clinicList.get((int) id)
								.getClinicId();
						Log.i("REMANAGERCELLAPP", "selectedClinicId :" + selectedClinicId);

						// Clears the RE spinner before the list is replaced, so it never shows the
						// previous clinic's REs while the new ones load.
						spinnerRe.setAdapter(null);
						
						reDatasource = new REDataSource(getApplicationContext());
						reDatasource.open();
						reList = null;
						// The adapter built just below wraps this same list object, which keeps
						// the RE listener's indices into reList in step with the rows shown.
						reList = reDatasource.getReListByClinicId(selectedClinicId);
						reDatasource.close();
						ArrayAdapter<RE> dataAdapter = new ArrayAdapter<RE>(
								getApplicationContext(), R.layout.spinner_row, reList);
						spinnerRe.setAdapter(dataAdapter);

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		// At this point reList is still the empty list from the field initializer. The Spinner
		// reports its initial clinic selection through onItemSelected, and that call replaces this
		// adapter with the first clinic's REs.
		ArrayAdapter<RE> dataAdapterRe = new ArrayAdapter<RE>(
				getApplicationContext(), R.layout.spinner_row, reList);
		spinnerRe.setAdapter(dataAdapterRe);

		// setting selected RE id and name
		spinnerRe
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {

						// Same id-as-position lookup, against whichever reList the clinic listener
						// loaded last.
						selectedReId = reList.get(
								(int) id).getReId();
						selectedReName = reList.get(
								(int) id).getReName();

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

	}

	public void next(View view) {
		if (CommonUtilities.isInternetPresent(getApplicationContext())) {
			// A clinic with no REs blocks navigation with the errorrename toast.
			if (reList.size() == 0) {
				Toast.makeText(
						getApplicationContext(),
						R.string.errorrename,
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(
						getApplicationContext(),
						"Upcomming appointments for " + selectedReName,
						Toast.LENGTH_SHORT).show();
				Intent i = new Intent(
						UpcommingAppointmentsStepOneActivity.this,
						UpcomingAppointmentActivity.class);
				// The keys "reId" and "reName" are how the next screen finds the chosen RE.
				Bundle b = new Bundle();
				b.putInt("reId", selectedReId);
				b.putString("reName", selectedReName);
				i.putExtras(b);
				startActivity(i);
			}
		} else {
			CommonUtilities.showErrorPopup(UpcommingAppointmentsStepOneActivity.this,
					getString(R.string.errorInternet));
		}

	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
//            Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(cc.evvonix.lifecellmanagerapp.R.menu.menu_only_back, menu);
            return true;
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {

		// The back item behaves like the device back button; any other item goes to the
		// superclass.
		case R.id.options_back:
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
