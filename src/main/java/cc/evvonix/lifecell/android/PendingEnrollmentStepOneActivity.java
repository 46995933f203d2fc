/*
 * Lets the user pick a clinic and then an RE from lists read out of local SQL data sources, then
 * opens PendingEnrollmentActivity for that RE. onCreate checks login and, only when online, loads
 * every clinic and calls buildSpinner. Selecting a clinic reloads reList for that clinic and gives
 * the RE spinner a new adapter; selecting an RE stores its id and name, which next() passes on as
 * the "reId" and "reName" extras.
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

public class PendingEnrollmentStepOneActivity extends Activity {
	private BranchDataSource clinicDatasource;
	private REDataSource reDatasource;
	private Spinner spinnerClinic;
	private Spinner spinnerRe;
	
	private String selectedReName;
	/**
	 * Both selected ids stay 0 until the matching spinner reports a selection.
	 */
	private int selectedClinicId;
	private int selectedReId;
	String userId;
	String reId;
	List<Clinic> clinicList = new LinkedList<Clinic>();
	List<RE> reList = new LinkedList<RE>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pending_enrollment_step_one);
 		
		if(CommonUtilities.validateLogin(getApplicationContext())==true) {
			userId=CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
		} 
		else {
			Log.i("REMANAGERCELLAPP","Not logged in so sending to LoginActivity");
			Intent loginScreen=new Intent(PendingEnrollmentStepOneActivity.this, LoginActivity.class);
			startActivity(loginScreen);
			finish();
			return;
		}
		
		// Clinics come from the local database, yet loading is gated on internet; offline the
		// spinners get no adapters.
		if(CommonUtilities.isInternetPresent(getApplicationContext())==true) {
			clinicDatasource = new BranchDataSource(getApplicationContext());
			clinicDatasource.open();
			clinicList= clinicDatasource.getAllClinic();
			clinicDatasource.close();
            buildSpinner();
		}
		else {
			CommonUtilities.showErrorPopup(PendingEnrollmentStepOneActivity.this, getString(R.string.errorInternet));
			//Show error popup
		}
	}
	
	public void buildSpinner() {
		spinnerClinic = (Spinner) findViewById(R.id.spinnerClinic);
		spinnerRe = (Spinner) findViewById(R.id.spinnerRe);
		ArrayAdapter<Clinic> adapter = new ArrayAdapter<Clinic>(getApplicationContext(), R.layout.spinner_row, clinicList);
		spinnerClinic.setAdapter(adapter);
		spinnerClinic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// For an ArrayAdapter the item id equals the position, so id indexes clinicList
				// directly.
				selectedClinicId = clinicList.get((int) id).getClinicId();
				Log.i("REMANAGERCELLAPP", "selectedClinicId :" + selectedClinicId);
				
				//Reload the RE list for the selected clinic
				spinnerRe.setAdapter(null);
				reDatasource = new REDataSource(getApplicationContext());
				reDatasource.open();
				// reList is replaced wholesale and the new adapter wraps the same list, so the RE
				// listener's index always matches what the spinner shows.
				reList = null;
				reList= reDatasource.getReListByClinicId(selectedClinicId);
				reDatasource.close();
				
				ArrayAdapter<RE> adapter = new ArrayAdapter<RE>(getApplicationContext(), R.layout.spinner_row, reList);
				spinnerRe.setAdapter(adapter);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		// Starts over the empty initial list; it is replaced when a clinic selection reloads
		// reList.
		ArrayAdapter<RE> adapter2 = new ArrayAdapter<RE>(getApplicationContext(), R.layout.spinner_row, reList);
		spinnerRe.setAdapter(adapter2);
		spinnerRe.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Same position-as-id rule as the clinic spinner, applied to the current reList.
				selectedReId = reList.get((int) id).getReId();
				selectedReName= reList.get((int) id).getReName();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	
	public void next(View view) 
	{
		if(CommonUtilities.isInternetPresent(getApplicationContext())==true) 
		{
			
			// A clinic with no REs blocks navigation here rather than sending reId 0.
			if(reList.size() == 0) {
				Toast.makeText(getApplicationContext(), R.string.errorrename, Toast.LENGTH_LONG).show();
				return;
			}
			Toast.makeText(getApplicationContext(), "Pending Enrollment for " + selectedReName, Toast.LENGTH_SHORT).show();
		 	Intent enrollment=new Intent(this, PendingEnrollmentActivity.class);
		 	Bundle reidbundle=new Bundle();
			// PendingEnrollmentActivity reads this with getIntExtra("reId", 0) in its background
			// task.
			reidbundle.putInt("reId", selectedReId);
			reidbundle.putString("reName", selectedReName);
			enrollment.putExtras(reidbundle);
		 	startActivity(enrollment);
		}
		else {
			CommonUtilities.showErrorPopup(PendingEnrollmentStepOneActivity.this, getString(R.string.errorInternet));
			//Show error popup
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_only_back, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.options_back:
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
