/*
 * Shows the vendors recorded for one RE, fetched from a web service by a background task. onCreate
 * checks the login and connectivity, creates the progress dialog and starts GetVendorList.
 * GetVendorList runs onPreExecute, doInBackground and onPostExecute in that order. doInBackground
 * reads the "reId" extra, calls the service, stores the rows in reCreatedList and sets
 * dataFetchResult to 3 when rows come back, 4 when the list is empty, or 5 when any exception is
 * thrown. onPostExecute then runs on the UI thread and either fills the table through
 * vendorCreatedList or shows a no-records toast. Those two fields are written by the background
 * step and read afterwards on the UI thread.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.ReVendorCreated;
import com.FensaLio.WebService.REManagerWebService.VectorReVendorCreated;

public class VendorListActivity extends Activity {

	VectorReVendorCreated reCreatedList;
	/**
	 * Created in onCreate before the task is executed, because onPreExecute shows it. onDestroy
	 * dismisses it if it is still showing, so it is not left attached after the activity ends.
	 */
	ProgressDialog pd;
	/**
	 * 0 until the task finishes; then 3 for rows, 4 for an empty result, or 5 for a failure.
	 */
	int dataFetchResult = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(cc.evvonix.lifecellmanagerapp.R.layout.activity_vendor_list);
		if (CommonUtilities.validateLogin(getApplicationContext())) {
			Log.i("REMANAGERCELLAPP", "Logged in so proceed");
			if (CommonUtilities.isInternetPresent(getApplicationContext())) {
				pd = new ProgressDialog(VendorListActivity.this);
				new GetVendorList().execute();
			} else {
				CommonUtilities.showErrorPopup(
						VendorListActivity.this,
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
	 * Rebuilds the table from reCreatedList, adding one inflated row and then a divider row for
	 * each vendor. The status decides the label: 1 shows "Pending" with the code forced to "NA", 2
	 * shows "Approved", and 3 shows "Rejected" and reveals the rejection reason.
	 */
	public void vendorCreatedList() {

		TableLayout vendorCreatedTable = (TableLayout) findViewById(R.id.vendorCreatedTable);
		// Clearing the table first means a second call replaces the rows instead of appending
		// duplicates.
		vendorCreatedTable.removeAllViews();
		for (int i = 0; i < reCreatedList.size(); i++) {
			final ReVendorCreated rvc = reCreatedList.elementAt(i);
			TableRow newVendorCreatedRow = (TableRow) getLayoutInflater()
					.inflate(R.layout.table_row_vendor_created, null);
			String createdDate = rvc.createdDate;
			Log.i("REMANAGERCELLAPP"," created date is>>>>>> "+createdDate);
			String vendorName = rvc.vendorName;
			String vendorCode = rvc.vendorCode;
			int status = rvc.status;
			String vendorType = rvc.vendorType;
			String reasonForRejection = rvc.reasonForRejection;
			Log.i("REMANAGERCELLAPP"," vendor type is>>>>>> "+reasonForRejection);
			// The "D" check runs before the "H" check, so a value containing both letters shows
			// "Doctor". A non-null value with neither letter leaves vendor_type null.
			String vendor_type = null;
			if(vendorType == null){
				vendor_type = "Vendor Type Not Specified";
			}else if (vendorType.contains("D")){
				vendor_type = "Doctor";
			} else if (vendorType.contains("H")){
				vendor_type = "Hospital";
			}
			String statusText = null;
			Log.i("REMANAGERCELLAPP", " status is>>>>>> " +status);
			if (status == 1) {
				statusText = "Pending";
				// Pending vendors always show "NA" as their code, whatever the server sent.
				vendorCode="NA";
			} else if (status == 2) {
				statusText = "Approved";
			} else if (status == 3) {
				((TextView) newVendorCreatedRow
						.findViewById(R.id.reasonForRejection))
						.setVisibility(View.VISIBLE);
				((TextView) newVendorCreatedRow.findViewById(R.id.reasonForRejection)).setText("Reason: " + reasonForRejection);
				statusText = "Rejected";
			}
			// For example, an approved vendor with a null code is shown as "Doctor : Name - NA".
			if(vendorCode==null)
				vendorCode="NA";
			((TextView) newVendorCreatedRow
					.findViewById(R.id.requestedDate)).setText("Date: "
					+ createdDate);
			((TextView) newVendorCreatedRow
					.findViewById(R.id.vendorName)).setText(vendor_type +" : "+vendorName + (vendorCode == null? "" : " - " + vendorCode));
			((TextView) newVendorCreatedRow.findViewById(R.id.status))
					.setText("Status: " + statusText);
			vendorCreatedTable.addView(newVendorCreatedRow);
			TableRow newTabledivider = (TableRow) getLayoutInflater()
					.inflate(R.layout.tabl_row_divider, null);
			vendorCreatedTable.addView(newTabledivider);
		}

	}

	/**
	 * Runs onPreExecute and onPostExecute on the UI thread around doInBackground on a worker
	 * thread; only onPostExecute touches the table.
	 */
	class GetVendorList extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage(getString(R.string.msgRetreiving));
			// Making the dialog non-cancelable keeps the user from dismissing it while the request
			// is still running.
			pd.setCancelable(false);
			pd.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pd.dismiss();
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			// Only code 3 renders rows. Code 4 shows a toast, and code 5 is only logged, leaving
			// the table empty.
			if (dataFetchResult == 3) {
				Log.i("REMANAGERCELLAPP", "Received data correctly");
				if(reCreatedList.size() > 0) {
					vendorCreatedList();
				}
			} else {
				Log.i("REMANAGERCELLAPP", "Could not receive data");
				if (dataFetchResult == 4)
					Toast.makeText(VendorListActivity.this,
							R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT)
							.show();
			}

		}

		@Override
		protected Void doInBackground(Void... callsubmitvalues) {
			try {
				REManagerWebService webService = new REManagerWebService();
				// The RE id arrives from the previous screen's extras; if it is missing, 0 is sent
				// to the service.
				int reId = getIntent().getIntExtra("reId",0);
				Log.i("REMANAGERCELLAPP","Going to call WebService -Re ID="+reId);
				
				reCreatedList = webService.getReVendorCreatedList( reId, "YOUR_VALIDATION_TOKEN", null);

				Log.d("REMANAGERCELLAPP", "reCreatedlist: " + reCreatedList);
				// If the service returns null, isEmpty throws, and the catch below records that as
				// code 5.
				if (reCreatedList.isEmpty()) {
						dataFetchResult = 4;
						Log.i("REMANAGERCELLAPP","No Data fetched from server");
				} else {
					dataFetchResult = 3;
					Log.i("REMANAGERCELLAPP", "Got " +reCreatedList.size()+" rows from server.");
				}
			} catch (Exception e) {
				Log.e("REMANAGERCELLAPP", "Could not connect to Server");
				e.printStackTrace();
				dataFetchResult = 5;
			}
			Log.i("REMANAGERCELLAPP", "DataFetch=" + dataFetchResult);
			return null;
		}

	}

}
