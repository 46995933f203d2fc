/*
 * Lets a logged-in user move one appointment, whose id arrives in the launching intent, to another
 * RE. Clinics are read from a local database into one spinner. Choosing a clinic reloads the RE
 * spinner from the local RE table for that clinic, and choosing an RE stores its id, name and
 * employee code in fields. reAssign asks for confirmation and then runs ReAssignAppointment. That
 * task sends those fields to the web service off the UI thread and maps the reply to a numeric
 * code, which onPostExecute turns into a toast, a popup or finish.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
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

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;

import java.util.LinkedList;
import java.util.List;

public class ReassignActivity extends Activity {

	private REDataSource reDatasource;
	int appointmentId;
	String period;
	private BranchDataSource clinicDataSource;
	private int selectedReId;
	private String selectedReName;
	private String selectedEmpCode;
	int reId;
	private int selectedClinicId;
	private Spinner spinnerClinic;
	private Spinner spinnerRe;
	/**
	 * Starts empty so the RE spinner built before any clinic is chosen still has an adapter. It is
	 * replaced, not changed in place, on each clinic selection, and reAssign treats size 0 as no
	 * RE to choose.
	 */
	List<RE> reList = new LinkedList<RE>();
	List<Clinic> clinicList = new LinkedList<Clinic>();
	String userId;
	String userName;
	/**
	 * Created in onCreate only on the online path; ReAssignAppointment creates it if still null,
	 * and onDestroy dismisses it if showing.
	 */
	ProgressDialog pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reassign);

		// Without a stored login the user is sent to LoginActivity and this activity finishes, so
		// nothing below runs.
		if (CommonUtilities.validateLogin(getApplicationContext()) == true) {
			userId = CommonUtilities
					.getUserIdFromSharedPreferences(getApplicationContext());
			userName = CommonUtilities
					.getUserNameFromSharedPreferences(getApplicationContext());
			Bundle extras = getIntent().getExtras();
			// Defaults apply when an extra is absent: 0 for the ids and "-1" for period. Of these,
			// only appointmentId is later sent to the server.
			reId = extras.getInt("reId", 0);
			period = extras.getString("period", "-1");
			Log.i("REMANAGERCELLAPP", "period in Reassign Activity=" + period);
			Log.i("REMANAGERCELLAPP", "reId in Reassign Activity=" + reId);
			// Appointment ID
			appointmentId = extras.getInt("appointmentId", 0);
			Log.i("REMANAGERCELLAPP", "appointmentId in Reassign Activity="
					+ appointmentId);
			// Check Internet
			if (CommonUtilities.isInternetPresent(getApplicationContext()) == true) {
				pd = new ProgressDialog(this);
				clinicDataSource = new BranchDataSource(getApplicationContext());
				clinicDataSource.open();
				clinicList = clinicDataSource.getAllClinic();
				clinicDataSource.close();
				buildSpinner();
			} else { // Internet Not Available
				CommonUtilities.showErrorPopup(this,
						getString(R.string.errorInternet));
			}
		} else {
			Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
			Intent i = new Intent(this, LoginActivity.class);
			startActivity(i);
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
	 * Needs clinicList loaded first; wires the two spinners so the RE list follows the selected
	 * clinic.
	 */
	public void buildSpinner() {

		spinnerClinic = (Spinner) findViewById(R.id.spinnerClinic);
		spinnerRe = (Spinner) findViewById(R.id.spinnerRe);
		ArrayAdapter<Clinic> adapter = new ArrayAdapter<Clinic>(
				getApplicationContext(), R.layout.spinner_row, clinicList);
		spinnerClinic.setAdapter(adapter);
		spinnerClinic
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						// An ArrayAdapter reports an item's position as its id, so id indexes
						// clinicList directly; for example the third row gives id 2 and
						// clinicList.get(2).
						selectedClinicId = clinicList.get((int) id)
								.getClinicId();
						Log.i("REMANAGERCELLAPP", "selectedClinicId :"
								+ selectedClinicId);
						// The adapter is cleared and reList reassigned, so the RE listener below,
						// which reads the field, indexes the current clinic's list rather than an
						// earlier one.
						spinnerRe.setAdapter(null);
						reDatasource = new REDataSource(getApplicationContext());
						reDatasource.open();
						reList = null;
						reList = reDatasource.getReListByClinicId(selectedClinicId);
						reDatasource.close();
						ArrayAdapter<RE> adapter = new ArrayAdapter<RE>(
								getApplicationContext(),
								R.layout.spinner_row, reList);
						spinnerRe.setAdapter(adapter);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		
		// Initial adapter over the still-empty list, replaced once a clinic is selected.
		ArrayAdapter<RE> adapter1 = new ArrayAdapter<RE>(getApplicationContext(),
				R.layout.spinner_row, reList);
		spinnerRe.setAdapter(adapter1);
		spinnerRe.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Uses the same position-as-id indexing into whichever reList the clinic listener
				// last loaded; these three fields are what reAssign and the task send and display.
				selectedReId = reList.get((int) id).getReId();
				selectedReName = reList.get((int) id).getReName();
				selectedEmpCode = reList.get((int) id).getEmpCode();
				Toast.makeText(getApplicationContext(),
						"Emp Code :" + selectedEmpCode + " RE Name :"
								+ selectedReName, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

	}

	/**
	 * An empty reList means the chosen clinic has no RE, so a toast replaces the dialog; otherwise
	 * the reassignment starts only after the user confirms with Yes.
	 */
	public void reAssign(View view) {
		if (CommonUtilities.isInternetPresent(getApplicationContext()) == true) {
			if (reList.size() == 0) {
				Toast.makeText(getApplicationContext(), R.string.errorrename,
						Toast.LENGTH_LONG).show();
			} else {
				new AlertDialog.Builder(this)
						.setTitle(R.string.reassign_appointment)
						.setMessage(
								"Are You sure want to Reassign this Appointment to ("
										+ selectedReName + ")")
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setPositiveButton(R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
										Log.i("REMANAGERCELLAPP", "selected RE"
												+ selectedReId);
										// Each confirmation starts a new task instance, since an
										// AsyncTask can run only once.
										new ReAssignAppointment().execute();
									}
								}).setNegativeButton(R.string.no, null).show();
			}
		} else {
			CommonUtilities.showErrorPopup(this,
					getString(R.string.errorInternet));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_refresh_help_back, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		Intent i;
		switch (item.getItemId()) {
		case R.id.options_refresh:
			// Refresh finishes and relaunches with the same intent, so the extras, including
			// appointmentId, carry over.
			i = getIntent();
			finish();
			startActivity(i);
			return true;
		case R.id.options_help:
			i = new Intent(this, HelpActivity.class);
			startActivity(i);
			return true;
		case R.id.options_back:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Runs the server call off the UI thread and passes its outcome to onPostExecute through
	 * dataFetchResult: 3 success, 5 exception, 9 rejected token, 0 any other reply.
	 */
	class ReAssignAppointment extends AsyncTask<Void, Void, Void> {

		private int dataFetchResult;
		private String reassignResult;

		@Override
		protected Void doInBackground(Void... params) {

			try {
				REManagerWebService reWebService = new REManagerWebService();
				Log.i("REMANAGERCELLAPP", "selected RE" + selectedReId);
				// A non-numeric userId makes parseInt throw, and a null reply makes
				// equalsIgnoreCase throw; both land in the catch and give code 5.
				reassignResult = reWebService
						.reAssignedAppointment(selectedReId, appointmentId,
								Integer.parseInt(userId), userName,
								"YOUR_API_TOKEN");
				// The reply is matched as text, ignoring case; any string other than these two
				// leaves the code at 0 and keeps the text for display.
				if (reassignResult
						.equalsIgnoreCase("Appointment reassign successfully")) {
					dataFetchResult = 3;
					Log.i("REMANAGERCELLAPP", "successfully assigned");
				} else if (reassignResult
						.equalsIgnoreCase("Invalid token")) {
					dataFetchResult = 9;
					Log.i("REMANAGERCELLAPP", "No Data fetched from server");
				}
			} catch (Exception e) {
				Log.e("REMANAGERCELLAPP", "Could not connect to Server");
				e.printStackTrace();
				// The exception message is kept, but code 5 shows the fixed network-error text
				// instead.
				reassignResult=e.getMessage();
				dataFetchResult = 5;
			}
			Log.i("REMANAGERCELLAPP", "DataFetch=" + dataFetchResult);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// pd is non-null here because onPreExecute creates it when needed.
			pd.dismiss();
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			if (dataFetchResult == 3) {
				Log.i("REMANAGERCELLAPP", "Assigned successfully");
				Toast.makeText(getApplicationContext(),
						"Appointment successfully assigned to  RE - "
								+ selectedReName + "(" + selectedReId + ")",
						Toast.LENGTH_SHORT).show();
				// On success the activity closes, returning to the screen that launched it.
				finish();
			} else if (dataFetchResult == 5) {
				CommonUtilities.showErrorPopup(ReassignActivity.this,
						getString(R.string.errorNetworkError));
			} else if (dataFetchResult == 9) {
				// A rejected token is reported as an outdated app version.
				Toast.makeText(getApplicationContext(),
						R.string.errorOlderVersion, Toast.LENGTH_SHORT).show();
			} else { // Even though WebService responded but couldnot get
						// anything
				Log.i("REMANAGERCELLAPP", "Could not receive data");
				// Code 0: the server's own reply text is shown to the user as it came.
				Toast.makeText(getApplicationContext(), reassignResult,
						Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.i("REMANAGERCELLAPP", "In PreExecute");
			if(pd==null) {
				pd = new ProgressDialog(ReassignActivity.this);
			}
			pd.setMessage(getString(R.string.msgReassigning));
			pd.setCancelable(false);
			pd.show();
			Log.i("REMANAGERCELLAPP", "Finished preExecute");
			// Starts each run at 0 so an unrecognised reply falls to the last branch of
			// onPostExecute.
			dataFetchResult = 0;
		}
	}
}
