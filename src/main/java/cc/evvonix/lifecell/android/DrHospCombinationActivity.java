/*
 * Shows the doctor-hospital combinations waiting for the manager's confirmation in a table.
 * onCreate checks the login and the connection, then runs GetCombinationListWebService. Its
 * background step calls the web service and records an outcome code, which onPostExecute turns
 * into rows, an error popup or a toast. The fields pd, userId, combinationList and dataFetchResult
 * are shared between the activity and the task: they are written in onCreate and doInBackground
 * and read later on the UI thread. Tapping a row hands that combination to the edit screen, and
 * the refresh item restarts the activity so the fetch runs again.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.REManagerDoctorHospitalConfirmation;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.VectorreApprovalDrHsCombination;

/**
 * Lists the doctor-hospital combinations waiting for the manager's confirmation. A row opens
 * EditDrHsCombinationActivity with the combination as the Serializable extra "bundleForEdit".
 */
public class DrHospCombinationActivity extends Activity {
	/**
	 * Created only when the fetch starts, so it stays null when the user is not logged in or is
	 * offline; onDestroy checks for that.
	 */
	ProgressDialog pd;
	/**
	 * Read from shared preferences in onCreate and parsed to an int in the background; text that
	 * does not parse throws there and ends as code 5.
	 */
	String userId;
	/**
	 * Written by doInBackground and read by onPostExecute; AsyncTask makes the background write
	 * visible to the UI thread.
	 */
	VectorreApprovalDrHsCombination combinationList;
	/**
	 * Outcome of the last fetch: 0 is reset before a fetch, 3 means rows were received, 4 means an
	 * empty list and 5 means the call failed.
	 */
	int dataFetchResult = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dr_hosp_combination);

		Log.i("REMANAGERCELLAPP", "DrHospCombinationActivity");

		// Without a login the screen hands over to LoginActivity and finishes, so no task or
		// dialog is created.
		if (CommonUtilities.validateLogin(getApplicationContext())) {
			Log.i("REMANAGERCELLAPP", "Logged in so proceed");
			userId = CommonUtilities
					.getUserIdFromSharedPreferences(getApplicationContext());
			// Offline, only the error popup shows and the table stays empty.
			if (CommonUtilities.isInternetPresent(getApplicationContext())) {
				pd = new ProgressDialog(this);
				new GetCombinationListWebService().execute();
			} else {
				CommonUtilities.showErrorPopup(DrHospCombinationActivity.this,
						getString(R.string.errorInternet));
			}
		} else {
			Log.i("REMANAGERCELLAPP",
					"Not logged in so sending to LoginActivity");
			Intent switchIntent = new Intent(this, LoginActivity.class);
			startActivity(switchIntent);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissing a dialog that is still showing keeps it from outliving the activity's window.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_refresh_help_back, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.options_refresh: {
			// Finishing and starting the same intent rebuilds the screen, so onCreate runs the
			// login check and the fetch again.
			Intent intent = getIntent();
			finish();
			startActivity(intent);
			return true;
		}
		case R.id.options_help: {
			startActivity(new Intent(DrHospCombinationActivity.this,
					HelpActivity.class));
			return true;
		}
		case R.id.options_back: {
			onBackPressed();
			return true;
		}
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Fetches the pending combinations of the logged-in manager and fills the table.
	 */
	class GetCombinationListWebService extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage(getString(R.string.msgRetreiving));
			pd.setCancelable(false);
			pd.show();
			// Reset on every run so that a code left by an earlier fetch cannot carry over into
			// this one.
			dataFetchResult = 0;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				REManagerWebService reService = new REManagerWebService();
				Log.i("REMANAGERCELLAPP", "Going to call WebService -userId=" + userId);
				// Passes the same fixed string as HomeActivity.TOKEN.
				combinationList = reService.getCombinationListForApproval(
						Integer.parseInt(userId), "managerAppUpgradeLive1sep");
				// A null list throws here and lands in the catch as code 5.
				if (combinationList.isEmpty()) {
					dataFetchResult = 4;
					Log.i("REMANAGERCELLAPP", "No Data fetched from server");
				} else {
					dataFetchResult = 3;
					Log.i("REMANAGERCELLAPP", "Got " + combinationList.size() + " rows from server.");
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
			// Only code 3 touches the table; codes 4 and 5 leave whatever rows it already held.
			if (dataFetchResult == 3) {
				TableLayout resultTable = (TableLayout) findViewById(R.id.drHospCombinationTable);
				// Clearing first keeps rows from an earlier fetch from appearing twice.
				resultTable.removeAllViews();
				// Each combination adds a row and a divider, so three combinations leave six
				// children in the table.
				for (int i = 0; i < combinationList.size(); i++) {
					// Declared final so each row's listener keeps its own combination, not the
					// last one of the loop.
					final REManagerDoctorHospitalConfirmation obj = combinationList.get(i);
					TableRow row = (TableRow) getLayoutInflater().inflate(
							R.layout.dr_hosp_combination_list_row_layout, null);
					((TextView) row.findViewById(R.id.customerNameForDrHs)).setText(obj.fname + " " + obj.lname);
					((TextView) row.findViewById(R.id.crmNoForDrHs)).setText("CRM No: " + obj.crmNo);
					((TextView) row.findViewById(R.id.doctorHospitalForDrHs)).setText(obj.doctor + " : " + obj.hospital);
					((TextView) row.findViewById(R.id.collectionChargesForDrHs)).setText("Collection charges: " + obj.collectionCharges);
					((TextView) row.findViewById(R.id.sefDateForDrHs)).setText("SEF date: " + obj.sefDate);
					// The row opens the edit screen with the whole combination.
					row.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							Intent switchIntent = new Intent(DrHospCombinationActivity.this, EditDrHsCombinationActivity.class);
							switchIntent.putExtra("bundleForEdit", obj);
							startActivity(switchIntent);
						}
					});
					resultTable.addView(row);
					TableRow tableRowDivider = (TableRow) getLayoutInflater().inflate(R.layout.tabl_row_divider, null);
					resultTable.addView(tableRowDivider);
				}
			} else if (dataFetchResult == 5) {
				CommonUtilities.showErrorPopup(DrHospCombinationActivity.this,
						getString(R.string.errorNetworkError));
			} else if (dataFetchResult == 4) {
				Toast.makeText(DrHospCombinationActivity.this,
						R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
