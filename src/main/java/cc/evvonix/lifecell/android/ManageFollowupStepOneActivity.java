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

public class ManageFollowupStepOneActivity extends Activity {


	/**
	 * Both lists start empty rather than null, so next() can call size() even if the spinners were
	 * never built.
	 */
	List<Clinic> clinicList = new LinkedList<Clinic>();
	List<RE> reList = new LinkedList<RE>();
	private BranchDataSource clinicDatasource;
	private REDataSource reDatasource;
	String userId;
	String reId;
	private Spinner spinnerClinic;
	private Spinner spinnerRe;

	private int selectedClinicId;
	private int selectedReId;
	private String selectedReName;


	/**
	 * Clinic and RE data come from local SQLite, yet the spinners are only filled when a
	 * connection is present; without one they stay unbound.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//line # 1 - SuperClass OnCreate as part of activity creation.
		super.onCreate(savedInstanceState);
		//line # 2 - Set the content of the current view by taking the resource from same xml.
		setContentView(R.layout.activity_manage_followup_step_one);
		
		
		//line # 3 - check that the user is logged in
		if (CommonUtilities.validateLogin(getApplicationContext())) {
			
			//line # 4 - get the User Id from Shared Preferences during login.
			userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
			
			//line # 5 - check for internet availability first before service call.
			if (CommonUtilities.isInternetPresent(getApplicationContext())) {				 
								
				//line # 6 - create an instance for clinic datasource
				clinicDatasource = new BranchDataSource(getApplicationContext());
				// line # 7 - Open Clinic Datasource and fetch the data to build local cache
				clinicDatasource.open();
				// The clinic list must be loaded before buildSpinner binds it, because the adapter
				// wraps this field's list.
				clinicList = clinicDatasource.getAllClinic();				
				// line # 8 - close clinic sqLite data source
				clinicDatasource.close();
				
				// line # 9 - build spinner data here
				buildSpinner();	
				
			} else {
				// line # 10 - As no Internet show error only dialog on top of page.
				CommonUtilities.showErrorPopup(
						ManageFollowupStepOneActivity.this,
						getString(R.string.errorInternet));
				
			}
			
		} else {
			// line # 11 - not logged in so sending to login page
			Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
			Intent switchIntent = new Intent(this, LoginActivity.class);
			startActivity(switchIntent);
			finish();
		}
	}

	public void buildSpinner() {
		// line # 1 - Get clinic and RE spinner objects from the findViewById.
		spinnerClinic = (Spinner) findViewById(R.id.spinnerClinic);
		spinnerRe = (Spinner) findViewById(R.id.spinnerRe);

		// line # 2 - Bind the clinic list to the clinic spinner.
		ArrayAdapter<Clinic> clinicSpinAdapter = new ArrayAdapter<Clinic>(getApplicationContext(), R.layout.spinner_row, clinicList);
		spinnerClinic.setAdapter(clinicSpinAdapter);

		// line # 3 - Get the 'Clinic' based on CLinic Id on spinner click.
		spinnerClinic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			// Listener called when clinic spinner value is selected, based on selected clinic, RE's will get displayed.
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// line # 4 - Get the selected clinic id
				selectedClinicId = clinicList.get((int) id).getClinicId();
				// ArrayAdapter reports each item's id as its position, so id indexes clinicList
				// directly; the RE listener relies on the same rule.
				Log.i("REMANAGERCELLAPP" , "selectedClinicId :" + selectedClinicId);

				// line # 5 - reset the RE spinner
				ArrayAdapter<RE> reSpinAdapter = null;
				spinnerRe.setAdapter(reSpinAdapter);
				
				// line # 6 - Open RE Datasource and fetch the data to build local cache
				reDatasource = new REDataSource(getApplicationContext()) ;
				reDatasource.open();
				// The RE listener and next() read this field, so it must stay the list the new
				// adapter below is built from.
				reList = null;

				// line # 7 - Get Re's Based on Clinic Id
				reList = reDatasource.getReListByClinicId(selectedClinicId);


				// line # 8 - close re sqLite data source
				reDatasource.close();
				reSpinAdapter = new ArrayAdapter<RE>(getApplicationContext(), R.layout.spinner_row, reList);
				spinnerRe.setAdapter(reSpinAdapter);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// No Action is defined here.				
			}
		});

		// RE Spinner
		// line # 9 - Bind the RE list to the RE spinner.
		ArrayAdapter<RE> reSpinAdapter = new ArrayAdapter<RE>(getApplicationContext(), R.layout.spinner_row, reList);
		// This binds the initial empty list; a clinic selection later replaces both the list and
		// the adapter.
		spinnerRe.setAdapter(reSpinAdapter);


		// line # 10 - on Selection of Spinner, get the RE's data
		spinnerRe.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				selectedReId = reList.get((int) id).getReId();				
				selectedReName = reList.get((int) id).getReName();

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
	}
	
	public void next(View view) {
		
		// Connectivity is checked again at tap time, since it may have changed since onCreate.
		if (CommonUtilities.isInternetPresent(getApplicationContext())) {			
			// The selected clinic has no REs, so there is nothing to show.
			if (reList.size() == 0) {
				// This is also reached when no clinic exists or none was selected, because reList
				// is then still the initial empty list.
				Toast.makeText(getApplicationContext(),  R.string.errorrename, Toast.LENGTH_LONG).show();
				return;
			}
			
			// selectedReName stays null until the RE spinner reports a selection.
			Toast.makeText(getApplicationContext(), "Follow-Ups for " + selectedReName, Toast.LENGTH_SHORT).show();
			Intent switchIntent = new Intent(this, ManageFollowupActivity.class);
			Bundle bundle = new Bundle();
			// ManageFollowupActivity reads this with getIntExtra("reId", 0) to choose whose
			// follow-ups to fetch; 0 is sent if no RE was selected.
			bundle.putInt("reId", selectedReId);
			bundle.putString("reName", selectedReName);
			
			switchIntent.putExtras(bundle);			
			startActivity(switchIntent);
			
		} else {
			// Else no internet error dialog to be shown
			CommonUtilities.showErrorPopup(
					ManageFollowupStepOneActivity.this, 
					getString(R.string.errorInternet));
		}
		
	}
	
	
	
	// Section  - this is to inflate menu options
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_only_back, menu);
		return true;
	}
	
	
	// Section  - menu item for back
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
		case R.id.options_back: {
			onBackPressed();
			return true;
		}
		default:
			return super.onOptionsItemSelected(item);
		}

	}

}
