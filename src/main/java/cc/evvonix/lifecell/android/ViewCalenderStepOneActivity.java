/*
 * Second step of picking an RE whose calendar to view, using two chained spinners, clinic then RE,
 * both filled from local data sources. onCreate loads all clinics and calls buildSpinner only when
 * online. Picking a clinic reloads reList for that clinic and rebinds the RE spinner, and picking
 * an RE stores selectedReId and selectedReName. next() sends those two values to
 * ViewCalendarActivity as "reId" and "reName".
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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

public class ViewCalenderStepOneActivity extends Activity {
	private BranchDataSource clinicDatasource;
	private REDataSource reDatasource;
	/**
	 * Both lists start empty, so adapters can be built before any data loads and next() can call
	 * size() without a load having happened.
	 */
	List<Clinic> clinicList = new LinkedList<Clinic>();
	List<RE> 	 reList  = new LinkedList<RE>();
	private Spinner spinnerClinic;
	private Spinner spinnerRe;
	private int selectedClinicId;
	private int selectedReId;
	private String selectedReName;
	String reId;
	String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_calender_step_one);
		if(CommonUtilities.validateLogin(getApplicationContext()) == true) {
			userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
			// When offline, no adapters or listeners are set; a later next() while online then
			// finds reList empty and shows the errorrename toast.
			if(CommonUtilities.isInternetPresent(getApplicationContext())) {
				clinicDatasource = new BranchDataSource(this.getApplicationContext());
				clinicDatasource.open();
				clinicList = clinicDatasource.getAllClinic();
				clinicDatasource.close();
				buildSpinner();
			} else {
				CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));
			}

		} else {
			Log.i("REMANAGERCELLAPP","Not logged in so sending to LoginActivity");
			Intent loginIntent = new Intent(this,LoginActivity.class);
			startActivity(loginIntent);
			finish();
		}
	}

	public void buildSpinner() {
		spinnerClinic = (Spinner) findViewById(R.id.spinnerClinic);
		spinnerRe = (Spinner) findViewById(R.id.spinnerRe);
		ArrayAdapter<Clinic> clinicAdapter = new ArrayAdapter<Clinic>(this.getApplicationContext(), R.layout.spinner_row, clinicList);
		spinnerClinic.setAdapter(clinicAdapter);
		spinnerClinic.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedView, int position,
					long id) {
				// ArrayAdapter reports an item's position as its id, so id indexes clinicList
				// directly.
				selectedClinicId = clinicList.get((int)id).getClinicId();
				Log.i("REMANAGERCELLAPP","selectedClinicId :"+selectedClinicId);
				spinnerRe.setAdapter(null);
				reDatasource = new REDataSource(getApplicationContext());
				reDatasource.open();
				reList = null;
				// Each clinic choice replaces reList with a new list, and the RE listener reads
				// this field, so its index lookups hit the list bound to the current adapter.
				reList = reDatasource.getReListByClinicId(selectedClinicId);
				reDatasource.close();
				ArrayAdapter<RE> reListAdapter = new ArrayAdapter<RE>(getApplicationContext(), R.layout.spinner_row, reList);
				spinnerRe.setAdapter(reListAdapter);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		// The RE spinner starts on the empty list and is rebound whenever a clinic is selected.
		ArrayAdapter<RE> reAdapter = new ArrayAdapter<RE>(this.getApplicationContext(), R.layout.spinner_row, reList);
		spinnerRe.setAdapter(reAdapter);
		spinnerRe.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedView, int position,
					long id) {
				// These values change only when an RE is selected, and next() sends whatever was
				// stored last.
				selectedReId = reList.get((int)id).getReId();
				selectedReName = reList.get((int)id).getReName();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	
	
	public void next(View view) {
		if(CommonUtilities.isInternetPresent(getApplicationContext())) {
			// An empty reList means the chosen clinic has no REs, so a toast is shown instead of
			// opening the calendar; with two REs where the second was picked, that RE's id and
			// name are sent.
			if(reList.size() ==0 ) {
				Toast.makeText(this.getApplicationContext(), R.string.errorrename, Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(getApplicationContext(), "Calender for "+selectedReName, Toast.LENGTH_SHORT).show();
				Intent  calenderIntent = new Intent(this,ViewCalendarActivity.class);
				Bundle b = new Bundle();
				b.putInt("reId",selectedReId);
				b.putString("reName", selectedReName);
				calenderIntent.putExtras(b);
				startActivity(calenderIntent);
			}
		} else {
			CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));
		}
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_only_back, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		case R.id.options_back:
			this.onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
