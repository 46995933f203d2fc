/*
 * Lets a logged-in user pick a clinic and then one of that clinic's REs, and opens
 * VendorListActivity with the chosen RE's id and name. onCreate checks the login, then
 * connectivity, then loads every clinic from BranchDataSource and calls buildSpinner. A clinic
 * selection reloads the RE spinner from REDataSource, and an RE selection records the RE's id and
 * name in fields. next() forwards those fields as extras, which VendorListActivity reads through
 * the "reId" key.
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

public class VendorListStepOneActivity extends Activity {

	private BranchDataSource clinicDatasource;

	List<Clinic> clinicList = new LinkedList<Clinic>();
	private Spinner spinnerClinic;
	private int selectedClinicId;
	
	private REDataSource reDatasource;
	
	List<RE> reList = new LinkedList<RE>();
	private Spinner spinnerRe;
	/**
	 * Written only by the RE spinner's listener, so it stays 0 (and the name stays null) until
	 * that listener has fired.
	 */
	private int selectedReId;
	private String selectedReName;

	String reId;
	
	String userId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(cc.evvonix.lifecellmanagerapp.R.layout.activity_vendor_list_step_one);
		// When not logged in, the user is sent to LoginActivity and this activity finishes, so
		// back does not return here.
		if (CommonUtilities.validateLogin(getApplicationContext())) {
			// With no connection the spinners are never built, and only the error popup appears.
			if (CommonUtilities.isInternetPresent(getApplicationContext())) {
				clinicDatasource = new BranchDataSource(
						getApplicationContext());
				// The data source is opened just for the read and closed right after it.
				clinicDatasource.open();
				clinicList = clinicDatasource.getAllClinic();
				clinicDatasource.close();
				buildSpinner();
			} else {
				CommonUtilities.showErrorPopup(VendorListStepOneActivity.this,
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
		// Both spinners must be found before the clinic listener is attached, because that
		// listener sets the RE spinner's adapter.
		spinnerRe = (Spinner) findViewById(R.id.spinnerRe);
		ArrayAdapter<Clinic> dataAdapter = new ArrayAdapter<Clinic>(
				getApplicationContext(), R.layout.spinner_row, clinicList);
		spinnerClinic.setAdapter(dataAdapter);
		
		spinnerClinic
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// For an ArrayAdapter the item id equals the position, so this picks the
						// chosen row's clinic.
						selectedClinicId = clinicList.get((int) id)
								.getClinicId();
						Log.i("REMANAGERCELLAPP", "selectedClinicId :" + selectedClinicId);

						// Drops the old adapter so the previous clinic's REs are not shown while
						// the list is replaced.
						spinnerRe.setAdapter(null);
						
						reDatasource = new REDataSource(getApplicationContext());
						reDatasource.open();
						reList = null;
						// The new adapter wraps this same list, so the RE listener's lookups match
						// the rows on screen.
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

		// Starts on the empty field list; the clinic spinner's initial selection callback then
		// loads the first clinic's REs into the RE spinner.
		ArrayAdapter<RE> dataAdapterRe = new ArrayAdapter<RE>(
				getApplicationContext(), R.layout.spinner_row, reList);
		spinnerRe.setAdapter(dataAdapterRe);

		// setting selected RE id and name
		spinnerRe
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {

						// Indexes the current reList by position, as the clinic listener does.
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
			// If the chosen clinic has no REs, the errorrename toast is shown and no screen is
			// opened.
			if (reList.size() == 0) {
				Toast.makeText(
						getApplicationContext(),
						R.string.errorrename,
						Toast.LENGTH_LONG).show();
			} else {
				Intent i = new Intent(
						VendorListStepOneActivity.this,
						VendorListActivity.class);
				Bundle b = new Bundle();
				// VendorListActivity reads "reId" with a default of 0.
				b.putInt("reId", selectedReId);
				b.putString("reName", selectedReName);
				i.putExtras(b);
				startActivity(i);
			}
		} else {
			CommonUtilities.showErrorPopup(VendorListStepOneActivity.this,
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

		// The back item behaves like the device back button; other items fall through to the
		// superclass.
		case R.id.options_back:
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
