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

import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.DoctorHospitalPayoutDataMismatch;
import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.VectorDoctorHospitalPayoutDataMismatch;

public class MismatchDoctorHospitalListActivity extends Activity {
	ProgressDialog pd;
	String userId;
	VectorDoctorHospitalPayoutDataMismatch mismatchDoctorHospitalList;
	/**
	 * Outcome of the last fetch: 0 is reset before a fetch, 3 means rows were received, 4 means a
	 * null or empty list and 5 means the call threw. doInBackground writes it and onPostExecute
	 * reads it.
	 */
	int dataFetchResult = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// line # 1 - SuperClass OnCreate as part of activity creation.
		super.onCreate(savedInstanceState);
		// line # 2 - Set the content of the current view by taking the
		// resource from mismatch-doctor-hospital-list xml.
		setContentView(R.layout.activity_mismatch_doctor_hospital_list);
		
		
		Log.i("REMANAGERCELLAPP", "mismatchDoctorHospitalListActivity");

		// line # 3 - check that the user is logged in
		if (CommonUtilities.validateLogin(getApplicationContext())) {
			Log.i("REMANAGERCELLAPP", "Logged in so proceed");

			// line # 4 - get the User Id from Shared Preferences during login.
			userId = CommonUtilities
					.getUserIdFromSharedPreferences(getApplicationContext());
			Log.i("REMANAGERCELLAPP", "userId in mismatchDoctorHospitalListActivity >> " + userId);
			// line # 5 - check for internet availability first before service
			// call.
			if (CommonUtilities.isInternetPresent(getApplicationContext())) {
				// line # 6 - create progress dialog for displaying Progressbar
				pd = new ProgressDialog(this);

				// line # 7 - call WS to get data from WS with thread/process.
				new GetMismatchDoctorHospitalListWebService().execute();
			} else {
				// line # 8 - As no Internet show error only dialog on top of
				// page.
				CommonUtilities.showErrorPopup(
						MismatchDoctorHospitalListActivity.this,
						getString(R.string.errorInternet));
			}

		} else {
			// line # 9 - not logged in so sending to login page
			Log.i("REMANAGERCELLAPP",
					"Not logged in so sending to LoginActivity");
			Intent switchIntent = new Intent(this, LoginActivity.class);
			startActivity(switchIntent);

			// Finishing keeps the back button from returning to this screen without a login.
			finish();
		}

	}

	@Override
	protected void onDestroy() {
		// Close the progress window with this activity so it is not left attached to a dead window.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	// line # 10 - this is to inflate menu options
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_refresh_help_back, menu);
		return true;
	}

	// line # 11 - menu items for back, help and refresh
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
		// Restarting with the same intent keeps its extras and runs the fetch again from onCreate.
		case R.id.options_refresh: {
			Intent intent = getIntent();
			finish();
			startActivity(intent);
			return true;
		}
		case R.id.options_help: {
			startActivity(new Intent(MismatchDoctorHospitalListActivity.this,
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

	// line # 12 - method to get web service
	class GetMismatchDoctorHospitalListWebService extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {

				REManagerWebService reService = new REManagerWebService();
				// The userId from shared preferences is the only filter sent to the service; rows
				// are not narrowed on the device.
				Log.i("REMANAGERCELLAPP",
						"Going to call WebService -userId=" + userId);

				// Fetch Data via WebService
				mismatchDoctorHospitalList = reService
						.getMismatchDoctorHospitalList(userId, "SERVICE_TOKEN_PLACEHOLDER");

				// A null result and an empty list are both reported as no records (4), not as a
				// failure.
				if (mismatchDoctorHospitalList == null
						|| mismatchDoctorHospitalList.isEmpty()) {
					dataFetchResult = 4;
					Log.i("REMANAGERCELLAPP", "No Data fetched from server");
				} else {
					dataFetchResult = 3;
					Log.i("REMANAGERCELLAPP", "Got "
							+ mismatchDoctorHospitalList.size() + " rows from server.");
				}
			} catch (Exception e) {
				Log.e("REMANAGERCELLAPP", "Could not connect to Server");
				e.printStackTrace();
				// Any exception from the call, not only a connection error, is shown as a network
				// error.
				dataFetchResult = 5;
			}
			Log.i("REMANAGERCELLAPP", "DataFetch=" + dataFetchResult);
			return null;
		}

		// line # 13 - Show Progress to user on async task execution
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage(getString(R.string.msgRetreiving));
			pd.setCancelable(false);
			// The dialog is not cancelable, so it stays until onPostExecute dismisses it.
			pd.show();

			// This reset runs on the UI thread before doInBackground starts, so onPostExecute
			// never sees a code from an earlier run.
			dataFetchResult = 0;
		}

		// line # 14 - Display content after web service invocation
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The dialog is only closed early by onDestroy, so a closed dialog means this screen is gone.
			if (!pd.isShowing()) {
				return;
			}
			pd.dismiss();
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			if (dataFetchResult == 3) {
				Log.i("REMANAGERCELLAPP", "Received data correctly");

				// This is always true when the code is 3, since null or empty results map to 4.
				if (mismatchDoctorHospitalList.size() > 0) {
					// The tables layout in which table rows are to be added
					TableLayout resultTable = (TableLayout) findViewById(R.id.mismatchDoctorHospitalListTable);
					resultTable.removeAllViews();

					for (int i = 0; i < mismatchDoctorHospitalList.size(); i++) {
						// line # 1 - creating a mismatch object from the list
						DoctorHospitalPayoutDataMismatch obj = mismatchDoctorHospitalList.get(i);
						
						// line # 2 - creating a object which holding the row layout having data
						try {
							
							TableRow row;
							row = (TableRow) getLayoutInflater().inflate(R.layout.mismatch_doctor_hospital_list_row_layout, null);
							
							// line # 3 - holds the enrollmentId
							final Integer enrolmentId = obj.enrolmentId;
							
							// line # 4 - taking customer name and row details from the object
							String name = obj.customerName;
							String crmNo = obj.crmNumber;
							String deliveringBranch = obj.deliveringBranch;							
							String sefCompletedDate = obj.sefReadyDate;
							
							// line # 5 - now set the values using data object which holds the mismatch values
							((TextView) row.findViewById(R.id.custNameForMismatch)).setText(name);
							((TextView) row.findViewById(R.id.crmNoForMismatch)).setText(crmNo);
							((TextView) row.findViewById(R.id.deliveringBranchForMismatch)).setText(deliveringBranch);
							((TextView) row.findViewById(R.id.sefCompletedDateForMismatch)).setText(sefCompletedDate);

							// line # 6 - Set the view listener, this method opens the mismatch details page
							row.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View view) {
									Log.i("REMANAGERCELLAPP", "Button clicked for View MismatchDoctorHospital enrolmentId Id = " + String.valueOf(enrolmentId));
																		
									// line # 7 - The Intent which opens the mismatch details page.
									Intent switchIntent = new Intent(MismatchDoctorHospitalListActivity.this, ViewMismatchDoctorHospitalActivity.class);

									// Line # 8 - Add EnrolmentId along with intent, so that page get to know which EnrolmentId been selected.
									Bundle bundle = new Bundle();
									// The id is passed as a String; a null enrolmentId becomes the
									// text "null", because String.valueOf(Object) maps null that
									// way.
									bundle.putString("enrolmentId", "" + String.valueOf(enrolmentId));
									Log.i("REMANAGERCELLAPP", "Button clicked for View MismatchDoctorHospital enrolmentId Id 1 > = " + String.valueOf(enrolmentId));

									switchIntent.putExtras(bundle);
									startActivity(switchIntent);
								}
							});

							// line # 9 - now add the row
							resultTable.addView(row);
							// A divider row follows every data row, including the last.
							TableRow tableRowDivider = (TableRow) getLayoutInflater().inflate(R.layout.tabl_row_divider, null);
							//Another Row to Show The Divider
							resultTable.addView(tableRowDivider);
							
						} catch (Exception e) {
							// A row that fails to inflate or bind is logged and skipped; the
							// remaining rows are still added.
							Log.i("REMANAGERCELLAPP",
									Log.getStackTraceString(e));							
						}
						
					}
				}
			} else if (dataFetchResult == 5) {
				CommonUtilities.showErrorPopup(
						MismatchDoctorHospitalListActivity.this,
						getString(R.string.errorNetworkError));
			} else {
				Log.i("REMANAGERCELLAPP", "Could not receive data");
				// This branch is reached for 4 and for 0; only the empty-list case shows a
				// message.
				if (dataFetchResult == 4) {
					Toast.makeText(
							MismatchDoctorHospitalListActivity.this,
							R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT)
							.show();
				}

			}
		}
	}

}
