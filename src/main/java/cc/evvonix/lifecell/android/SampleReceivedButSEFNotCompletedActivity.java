/*
 * Shows the list the server returns for the logged-in user of samples received whose SEF is not
 * completed, as rows of CRM number, customer name and SEF ready date. onCreate checks login and
 * connectivity, then starts GetSampleReceivedButSEFNotCompletedWebService. That task fetches the
 * list off the UI thread into sefNotCompletedList and sets the activity field dataFetchResult.
 * onPostExecute reads both to fill the table or report the outcome. The shared ProgressDialog is
 * shown in onPreExecute and dismissed in onPostExecute or onDestroy.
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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.SampleReceivedSEFNotCompleted;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.VectorSampleReceivedSEFNotCompleted;

public class SampleReceivedButSEFNotCompletedActivity extends Activity {

	/**
	 * Written by the background task and read in onPostExecute; null until the service returns a
	 * list.
	 */
	VectorSampleReceivedSEFNotCompleted sefNotCompletedList;
	String userId;
	ProgressDialog pd;
	/**
	 * Outcome code shared between the task's two threads: 3 rows found, 4 empty list, 5 exception,
	 * 0 reset state.
	 */
	int dataFetchResult = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sample_received_but_sefnot_completed);
		Log.i("REMANAGERCELLAPP", "SampleReceivedButSEFNotCompletedActivity");

		if (CommonUtilities.validateLogin(getApplicationContext()) == true) {
			Log.i("REMANAGERCELLAPP", "Logged in so proceed");
			userId = CommonUtilities
					.getUserIdFromSharedPreferences(getApplicationContext());
			Log.i("REMANAGERCELLAPP",
					"userId in SampleReceivedButSEFNotCompletedActivity>>  "
							+ userId);
			if (CommonUtilities.isInternetPresent(getApplicationContext()) == true) {
				// The dialog must exist before the task runs, since onPreExecute and onPostExecute
				// use pd without a null check.
				pd = new ProgressDialog(this);
				new GetSampleReceivedButSEFNotCompletedWebService().execute();
			} else { // Internet Not Available
				CommonUtilities.showErrorPopup(this,
						getString(R.string.errorInternet));
			}
		} else { // So send to Login Activity
			Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
			Intent i = new Intent(this, LoginActivity.class);
			startActivity(i);
			finish();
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
			// Refresh relaunches with the same intent, which repeats the fetch in onCreate.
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

	@Override
	protected void onDestroy() {
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	class GetSampleReceivedButSEFNotCompletedWebService extends
			AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				REManagerWebService reWebService = new REManagerWebService();
				Log.i("REMANAGERCELLAPP", "Going to call WebService -userId="
						+ userId);
				// A non-numeric userId or a null returned list throws into the catch below, giving
				// code 5.
				sefNotCompletedList = reWebService.sefNotCompletedList(
						Integer.parseInt(userId), "YOUR_API_TOKEN");

				if (sefNotCompletedList.isEmpty()) {
					dataFetchResult = 4;
					Log.i("REMANAGERCELLAPP", "No Data fetched from server");
				} else {
					dataFetchResult = 3;
					Log.i("REMANAGERCELLAPP", "Got "
							+ sefNotCompletedList.size() + " rows from server.");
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
			// If the dialog is no longer showing, for example because onDestroy dismissed it, the
			// result is dropped and no views are touched.
			if (!pd.isShowing()) {
				return;
			}
			pd.dismiss();
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			if (dataFetchResult == 3) {
				Log.i("REMANAGERCELLAPP", "Received data correctly");
				if (sefNotCompletedList.size() > 0) {
					TableLayout sefNotCompletedTable = (TableLayout) findViewById(R.id.sefNotCompletedTable);
					// The table is cleared first so a result never adds to rows already shown.
					sefNotCompletedTable.removeAllViews();
					for (int i = 0; i < sefNotCompletedList.size(); i++) {
						SampleReceivedSEFNotCompleted reassignDetails = sefNotCompletedList
								.get(i);
						String readyDate = reassignDetails.SEFReadyDate;
						Log.i("REMANAGERCELLAPP", "**"+readyDate);
						// Each record is inflated separately; a failure on one row is logged and
						// the loop carries on with the rest.
						try {
							TableRow row = (TableRow) getLayoutInflater()
									.inflate(
											R.layout.sample_received_but_sef_not_completed_list_row_layout,
											null);
							String crmNo = reassignDetails.crmNumber;
							String name = reassignDetails.customerName;
							String readyDate1 = reassignDetails.SEFReadyDate;
							((TextView) row.findViewById(R.id.crmNoForSample))
									.setText(crmNo);
							((TextView) row.findViewById(R.id.customerNameForSample))
									.setText(name);
							((TextView) row.findViewById(R.id.sefReadyDateForSample))
									.setText(readyDate1);
							// Each data row is followed by a divider row, so n records add 2n
							// children to the table.
							sefNotCompletedTable.addView(row);
							// Adding devider line
							sefNotCompletedTable
									.addView(((TableRow) getLayoutInflater()
											.inflate(
													R.layout.tabl_row_divider,
													null)));
						} catch (Exception e) {
							Log.i("REMANAGERCELLAPP",
									Log.getStackTraceString(e));
						}
					}
				}
			} else if (dataFetchResult == 5) {
				CommonUtilities.showErrorPopup(
						SampleReceivedButSEFNotCompletedActivity.this,
						getString(R.string.errorNetworkError));
			} else { // Even though WebService responded but could not get
						// anything
				Log.i("REMANAGERCELLAPP", "Could not receive data");
				// Code 4 gets a no-records toast; code 0 is only logged.
				if (dataFetchResult == 4)
					Toast.makeText(SampleReceivedButSEFNotCompletedActivity.this,
							R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT)
							.show();
			}
		}

		// Executed in UI thread
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage(getString(R.string.msgRetreiving));
			pd.setCancelable(false);
			pd.show();
			// Reset before each run so an earlier fetch's code cannot be reported for this one.
			dataFetchResult = 0;
		}
	}
}
