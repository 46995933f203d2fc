/*
 * Shows the full details of one appointment, whose id arrives as the "apptId" intent extra, once
 * the user is logged in. onCreate starts GetApptDetailsFromWebService, which fetches the record
 * off the UI thread. The task's background step leaves its outcome in two activity fields,
 * reApptDetails and dataFetchResult. onPostExecute then reads them on the UI thread to fill the
 * text views and history table, or to show an error dialog. The options menu can reload the screen
 * by restarting the same intent.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.ReAppointmentDetail;
import com.FensaLio.WebService.REManagerWebService.ReAppointmentTrans;

import java.util.Map;

public class ViewAppointmentActivity extends Activity {

	String apptId = null;
	ProgressDialog pd;
	Map<String,Object> prospectDetails;
	/**
	 * Outcome code of the last fetch: 0 while it runs, 3 when data arrived, 4 when the server
	 * returned nothing, 5 when any exception was thrown; written in the background and read in
	 * onPostExecute.
	 */
	int dataFetchResult;
	String reId;
	String userId;
	/**
	 * Record returned by the web service; onPostExecute reads it only when dataFetchResult is 3,
	 * which is set only after a non-null result.
	 */
	ReAppointmentDetail reApptDetails;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_detail_upcoming_appts);
		Log.i("REMANAGERCELLAPP","Reached ViewAppointmentActivity");
		// Without a valid login the user goes to LoginActivity and this activity finishes, so
		// pressing back does not return to an empty details screen.
		if(CommonUtilities.validateLogin(getApplicationContext()) == true) {
			Log.i("REMANAGERCELLAPP","Logged in so proceed");
			userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());

			pd = new ProgressDialog(this);
			Bundle myBundle = getIntent().getExtras();
			if(myBundle != null) {
				apptId = myBundle.getString("apptId");
			}
			Log.i("REMANAGERCELLAPP","apptId="+apptId);
			// apptId stays null when the intent has no extras or no "apptId" key; then back is
			// pressed here and no fetch is started.
			if(apptId == null) {
				//We did not get the apptId so we will return to the previous screen
				Log.i("REMANAGERCELLAPP","No apptId so going back to ShowUpcomingAppointmentActivity");
				this.onBackPressed();
			} else {
				Log.i("REMANAGERCELLAPP","apptId found");
				Log.i("REMANAGERCELLAPP","Trying to get Appointment details for ApptId-"+apptId);
				pd = new ProgressDialog(this);
				// A new task object is needed on every run because an AsyncTask executes only
				// once; pd must already exist because onPreExecute shows it.
				new GetApptDetailsFromWebService().execute();
			}
		} else {
			Log.i("REMANAGERCELLAPP","Not logged in so sending to LoginActivity");
			Intent loginIntent = new Intent(this,LoginActivity.class);
			startActivity(loginIntent);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissing a still-showing dialog here keeps its window from outliving the activity if
		// the fetch is still running.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_refresh_help_back, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		// Refresh finishes this instance and starts a fresh one with the same intent, so apptId is
		// read again and a new fetch runs.
		case R.id.options_refresh:
			Intent intent = getIntent();
			finish();
			startActivity(intent);
			return true;
		case R.id.options_help:
			Intent helpIntent = new Intent(this,HelpActivity.class);
			startActivity(helpIntent);
			return true;
		case R.id.options_back:
			this.onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	
	/**
	 * Android calls onPreExecute, doInBackground and onPostExecute in that order; only
	 * doInBackground runs off the UI thread.
	 */
	class GetApptDetailsFromWebService extends AsyncTask<Void,Void,Void> {
		@Override
		protected Void doInBackground(Void... params) {
			try {
				REManagerWebService ws = new REManagerWebService();
				Log.i("REMANAGERCELLAPP","Going to call WebService -apptId="+apptId);
				// Integer.parseInt throws for a non-numeric apptId such as "abc"; that exception
				// is caught below and reported as code 5, the same as a network failure.
				reApptDetails = ws.getApptDetail(Integer.parseInt(apptId), "YOUR_SERVICE_TOKEN");
				if(reApptDetails == null) {
					dataFetchResult = 4; //NoData
					Log.i("REMANAGERCELLAPP","No Data fetched from server");
				} else {
					dataFetchResult = 3; //Success
					Log.i("REMANAGERCELLAPP","Got apptDetails for "+ reApptDetails.customerName);
				}
			} catch (Exception e) {
				Log.e("REMANAGERCELLAPP","Could not connect to Server");
				e.printStackTrace();
				dataFetchResult = 5; //Network Error
			}
			Log.i("REMANAGERCELLAPP","DataFetch="+dataFetchResult);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Log.i("REMANAGERCELLAPP","Reached OnPostExecute");
			// The dialog is dismissed before branching, so it closes on success and on both error
			// codes.
			pd.dismiss();
			if(dataFetchResult == 3) {//Got Data from webService
				Log.i("REMANAGERCELLAPP","Received data");
				// An exception while filling views is only logged, so the screen keeps whatever
				// fields were set before the failing one.
				try {
					Log.i("REMANAGERCELLAPP","Appt status ("+apptId+")="+ reApptDetails.statusDesc);
					TextView title = (TextView)findViewById(R.id.viewUpApptsTitle);
					// The status description is passed as the format argument of the title string
					// resource.
					title.setText(getString(R.string.viewProspectDetailsTitle, reApptDetails.statusDesc));
					
					TextView prospectApptId = (TextView)findViewById(R.id.prospectApptId);
					prospectApptId.setText(apptId);

					TextView prospectEdd = (TextView)findViewById(R.id.prospectEdd);
					prospectEdd.setText(reApptDetails.edd);

					TextView prospectName = (TextView)findViewById(R.id.prospectName);
					prospectName.setText(reApptDetails.customerName);
					
					TextView prospectMobileNo = (TextView)findViewById(R.id.prospectPhoneNo);
					prospectMobileNo.setText(reApptDetails.phoneNo);
					
					TextView prospectAltMobileNo = (TextView)findViewById(R.id.prospectAltPhoneNo);
					prospectAltMobileNo.setText(reApptDetails.altPhoneNo);

					TextView prospectAddress = (TextView)findViewById(R.id.prospectAddress);
					prospectAddress.setText(reApptDetails.address);
					
					TextView productName = (TextView)findViewById(R.id.productName);
					productName.setText(reApptDetails.productName);

					TextView apptDate = (TextView)findViewById(R.id.apptDate);
					apptDate.setText(reApptDetails.apptDate);

					TextView notes = (TextView)findViewById(R.id.prospectNotes);
					notes.setText(reApptDetails.notes);
					
					TextView sourceDesc = (TextView)findViewById(R.id.sourceDesc);
					sourceDesc.setText(reApptDetails.leadSourceDesc);
					
					TextView mediumDesc = (TextView)findViewById(R.id.mediumDesc);
					mediumDesc.setText(reApptDetails.mediumDesc);
					
					TextView hospitalName = (TextView)findViewById(R.id.hospitalName);
					hospitalName.setText(reApptDetails.hospitalName);
					
					TextView doctorDesc = (TextView)findViewById(R.id.doctorName);
					doctorDesc.setText(reApptDetails.doctorName);

					//Table for Appointment transaction history
					LinearLayout apptHistoryTable = (LinearLayout)findViewById(R.id.viewApptHistoryTable);
					// Each transaction adds one inflated history block and then one divider row;
					// three transactions add six children. A null list leaves the table empty.
					if(reApptDetails.transList != null) {
						Log.i("REMANAGERCELLAPP","Size of appt trans = "+reApptDetails.transList.size());
						for (ReAppointmentTrans apptTrans :  reApptDetails.transList) {
							// Inflated without a parent, so the view is attached only by the
							// addView call below.
							TableLayout apptHistoryRow = (TableLayout) getLayoutInflater().inflate(R.layout.appt_history_layout, null);

							TextView prospectApptTransStatus = (TextView)apptHistoryRow.findViewById(R.id.prospectApptTransStatus);
							prospectApptTransStatus.setText(apptTrans.transStatusDesc);

							TextView prospectApptTransDate = (TextView)apptHistoryRow.findViewById(R.id.prospectApptTransDate);
							prospectApptTransDate.setText(apptTrans.lastModifiedDate);

							TextView prospectApptTransNotes = (TextView)apptHistoryRow.findViewById(R.id.prospectApptTransNotes);
							prospectApptTransNotes.setText(apptTrans.transNotes);

							TextView prospectApptTransUser = (TextView)apptHistoryRow.findViewById(R.id.prospectApptTransUser);
							prospectApptTransUser.setText(apptTrans.username);

							TextView prospectApptTransRe = (TextView)apptHistoryRow.findViewById(R.id.prospectApptTransRe);
							prospectApptTransRe.setText(apptTrans.reName);

							apptHistoryTable.addView(apptHistoryRow);
							
							TableRow rowDivider = (TableRow) getLayoutInflater().inflate(R.layout.tabl_row_divider, null);
							apptHistoryTable.addView(rowDivider);
						}
					} else {
						Log.i("REMANAGERCELLAPP","apptTransDetails is null");
					}
				} catch (Exception e) {
					Log.i("REMANAGERCELLAPP", Log.getStackTraceString(e));
				}
			} else {
				Log.i("REMANAGERCELLAPP","Could not get data");
				// Only codes 4 and 5 have a dialog; any other code is just logged.
				switch(dataFetchResult) {
				case 4:
					AlertDialog.Builder builder = new AlertDialog.Builder(ViewAppointmentActivity.this);
					builder.setTitle(R.string.error);
					builder.setMessage(R.string.errorNoData);
					builder.setNeutralButton(R.string.btnOK, null);
					AlertDialog alert = builder.create();
					alert.show();
					break;
				case 5:
					AlertDialog.Builder builder2 = new AlertDialog.Builder(ViewAppointmentActivity.this);
					builder2.setTitle(R.string.error);
					builder2.setMessage(R.string.errorNetworkError);
					builder2.setNeutralButton(getString(R.string.btnOK), null);
					AlertDialog alert2 = builder2.create();
					alert2.show();
					break;
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled by the user while the fetch runs; resetting
			// dataFetchResult to 0 keeps a code from an earlier run from being read.
			pd.setMessage(getString(R.string.msgRetreiving));
			pd.setCancelable(false);
			pd.show();
			prospectDetails = null;
			dataFetchResult = 0;
		}
	}
}
