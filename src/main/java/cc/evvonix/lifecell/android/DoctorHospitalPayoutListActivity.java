/*
 * Shows the logged-in user's doctor/hospital payout requests as rows in a table. onCreate checks
 * login and connectivity, creates the progress dialog and starts GetDoctorHospitalPayoutList. In
 * the background, that task fetches the list into reDoctorHospitalList and records a result code.
 * onPostExecute then reads the code on the UI thread and either calls doctorHospitalList to build
 * the rows or reports that no records exist.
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

import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.ReDoctorHospitalPayout;
import com.FensaLio.WebService.REManagerWebService.VectorReDoctorHospitalPayout;

public class DoctorHospitalPayoutListActivity extends Activity {
	ProgressDialog pd;
	/**
	 * Set by the background task: 3 means rows were returned, 4 means an empty list, and 5 means
	 * any exception.
	 */
	int dataFetchResult = 0;
	String userId;

	/**
	 * Written in doInBackground and read only after onPostExecute has seen code 3, so the rows are
	 * never built from a missing list.
	 */
	VectorReDoctorHospitalPayout reDoctorHospitalList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_hospital_payout_list);

		if (CommonUtilities.validateLogin(getApplicationContext())) {
			// Logged in so proceed
			Log.i("REMANAGERCELLAPP", "Logged in so proceed");
			// Get the userId from the SharedPreferences
			userId = CommonUtilities
					.getUserIdFromSharedPreferences(getApplicationContext());

			if (CommonUtilities.isInternetPresent(getApplicationContext())) {

				// The dialog is created only on this path, before the task runs, because
				// onPreExecute shows it straight away.
				pd = new ProgressDialog(this);

				new GetDoctorHospitalPayoutList().execute();

			} else {
				CommonUtilities.showErrorPopup(DoctorHospitalPayoutListActivity.this,
						this.getString(R.string.errorInternet));
			}
		} else {
			// Not logged in so send user to LoginActivity
			Log.i("REMANAGERCELLAPP",
					"Not logged in so sending to LoginActivity");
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
	 *  This method displays the doctor/hospital payout requests of the RE
	 */
	public void doctorHospitalList() {
		TableLayout tl = (TableLayout) findViewById(R.id.doctorHospitalList);
		// Existing rows are cleared first so a rebuild does not duplicate entries. Each payout
		// adds a row and then a divider, so 3 payouts give 6 children.
		tl.removeAllViews();
		for (int i = 0; i < reDoctorHospitalList.size(); i++) {
			ReDoctorHospitalPayout reDoctorHospitalPayout = reDoctorHospitalList
					.get(i);
			TableRow tr = (TableRow) (getLayoutInflater().inflate(
					R.layout.table_doctor_hospital_payout, null));

			String createDateTime = reDoctorHospitalPayout.createdDate;
			Log.i("REMANAGERCELLAPP", " created date is>>>>>> " +createDateTime);
			// Data to display
			String doctorHospitalName = reDoctorHospitalPayout.doctorName;
			String hospitalName = reDoctorHospitalPayout.hospitalName;
			int status = reDoctorHospitalPayout.status;
			String reasonForRejection = reDoctorHospitalPayout.reasonForRejection;
			// Status codes other than 1 to 4 leave this null, and the label then reads "Status:
			// null".
			String statusValue = null;
			Log.i("REMANAGERCELLAPP","reason for rejection "+reasonForRejection);
			Log.i("REMANAGERCELLAPP", " status is>>>>>> " +status);
			if (status == 1) {
				statusValue = "Pending";
			} else if (status == 2) {
				statusValue = "Approved";
			} else if (status == 3) {
				((TextView) (tr.findViewById(R.id.reasonForRejection)))
				.setVisibility(View.VISIBLE);
				((TextView) (tr.findViewById(R.id.reasonForRejection)))
				.setText("Reason: " + reasonForRejection);

				statusValue = "Rejected";
			}else if (status == 4) {
				statusValue = "Approved By Regional Manager";
			}
			((TextView) (tr.findViewById(R.id.requestedDate)))
					.setText("Date: " + createDateTime);
			
			((TextView) (tr.findViewById(R.id.doctorHospitalName)))
					.setText(doctorHospitalName + " : " + hospitalName);
			((TextView) (tr.findViewById(R.id.status))).setText("Status: "
					+ statusValue);
			tl.addView(tr);
			TableRow tabRowDivider = (TableRow) getLayoutInflater().inflate(
					R.layout.tabl_row_divider, null);
			tl.addView(tabRowDivider);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.doctor_hospital_payout_list, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * This class gets the doctor/hospital payout list from the server
	 */
	class GetDoctorHospitalPayoutList extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage(getString(R.string.msgRetreiving));
			// The dialog cannot be dismissed with Back while the list is loading.
			pd.setCancelable(false);
			pd.show();
		}

		protected Void doInBackground(Void... params) {
			try {
				// Fails early on a non-numeric userId
				Integer.parseInt(userId);

				REManagerWebService webService = new REManagerWebService();
				reDoctorHospitalList = webService
						.getDoctorHospitalPayoutList(
								userId, "SERVICE_KEY_PLACEHOLDER", null);
                  Log.i("REMANAGERCELLAPP", "list result is >>>>"+reDoctorHospitalList);
				// If the service returns null, isEmpty throws, and the catch block records code 5.
				if (reDoctorHospitalList.isEmpty()) {
					dataFetchResult = 4;
					Log.i("REMANAGERCELLAPP",
							"No Data fetched from server");
				} else {
					dataFetchResult = 3;
					Log.i("REMANAGERCELLAPP",
							"Got " + reDoctorHospitalList.size()
									+ " rows from server.");
				}

			} catch (Exception e) {
				Log.e("REMANAGERCELLAPP",
						"Could not connect to Server");
				e.printStackTrace();
				dataFetchResult = 5;
			}
			Log.i("REMANAGERCELLAPP", "DataFetch="
					+ dataFetchResult);
			return null;
		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pd.dismiss();
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			if (dataFetchResult == 3) {
				// Received data correctly
				Log.i("REMANAGERCELLAPP",
						"Received data correctly");
				if (reDoctorHospitalList.size() > 0) {
					doctorHospitalList();
				}
			} else {
				Log.i("REMANAGERCELLAPP",
						"Could not receive data");
				// Code 5 shows no message on screen, only a log entry, so a network failure leaves
				// the table empty.
				if (dataFetchResult == 4) {
					Toast.makeText(DoctorHospitalPayoutListActivity.this,
							R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT)
							.show();
				}
			}
		}
	}
}
