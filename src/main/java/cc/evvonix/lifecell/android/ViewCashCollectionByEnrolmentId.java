/*
 * Shows the payments recorded for one enrolment, whose id is read from the launching intent's
 * "enrolmentId" extra. onCreate checks the login first and sends the user to LoginActivity if it
 * fails. It then checks connectivity, creates the progress dialog and starts
 * GetListCashCollectedListByRe. The task fetches the list off the UI thread and records the
 * outcome in dataFetchResult. onPostExecute reads that code to fill the table, show an error popup
 * or show a toast. The dialog must exist before the task runs, because onPreExecute calls it
 * straight away.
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

import cc.evvonix.lifecell.android.domain.EnrolmentPaymentByReDTO;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.VectorEnrolmentPaymentByReDTO;

public class ViewCashCollectionByEnrolmentId extends Activity {

	/**
	 * Read from shared preferences only after the login check passes; the background task only
	 * checks that it parses as an integer and never sends it.
	 */
	String userId;
	/**
	 * Written by doInBackground and read by onPostExecute; it holds usable rows only when
	 * dataFetchResult is 3.
	 */
	VectorEnrolmentPaymentByReDTO enrolmentPaymentList;
	/**
	 * Stays null when the user is redirected to login or is offline, which is why onDestroy checks
	 * for null.
	 */
	ProgressDialog pd;
	
	/**
	 * Status code shared between the background and UI threads: 0 while pending, 3 when rows
	 * arrived, 4 for an empty list and 5 when any exception was caught.
	 */
	int dataFetchResult=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_enrolment_payment_detail);
		Log.i("REMANAGERCELLAPP", "Collection Charge By Re");
		if(CommonUtilities.validateLogin(getApplicationContext())){
			Log.i("REMANAGERCELLAPP","Logged in so proceed");
			userId=CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
			if(CommonUtilities.isInternetPresent(getApplicationContext())){
				pd = new ProgressDialog(this);
				Log.i("REMANAGERCELLAPP","Going to webservice call");
				// pd is assigned just above because onPreExecute uses it without a null check.
				new GetListCashCollectedListByRe().execute();
			}else{
				CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));
			}
		}else{
			Log.i("REMANAGERCELLAPP","Not logged in so sending to LoginActivity");
			startActivity(new Intent(this,LoginActivity.class));
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Dismisses a dialog that is still showing when the activity is destroyed mid-fetch, so it
		// does not outlive its window.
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
		switch(item.getItemId()){
		case R.id.options_refresh:
			// Refresh finishes this screen and restarts it with the same intent, so the
			// enrolmentId extra survives and onCreate repeats the full login, connectivity and
			// fetch sequence.
			Intent intentRefresh=getIntent();
			finish();
			startActivity(intentRefresh);
			return true;
		case R.id.options_help:
			Intent helpIntent=new Intent(this,HelpActivity.class);
			startActivity(helpIntent);
			return true;
		case R.id.options_back:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Runs the fetch in three steps: onPreExecute on the UI thread, doInBackground on a worker
	 * thread and onPostExecute back on the UI thread; the outer fields carry all data between
	 * them.
	 */
	class GetListCashCollectedListByRe extends AsyncTask<Void,Void,Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage(getString(R.string.msgRetreiving));
			// The dialog cannot be dismissed by the user, so it blocks the screen until
			// onPostExecute closes it.
			pd.setCancelable(false);
			pd.show();
			Log.i("REMANAGERCELLAPP","Finished preExecute");
			// Reset before each run so a stale code from an earlier run cannot be mistaken for
			// this one's outcome.
			dataFetchResult=0;
		}

		@Override
		protected Void doInBackground(Void... params) {
			
			try {
				// a non-numeric stored user id is treated as a connection failure
				Integer.parseInt(userId);
				// A missing extra gives 0, and 0 is still sent to the server rather than rejected
				// here.
				int enrolmentId = getIntent().getIntExtra("enrolmentId", 0);				
				Log.i("REMANAGERCELLAPP", " enrolment id == "+enrolmentId);
				REManagerWebService webservice = new REManagerWebService();
				
				Log.i("REMANAGERCELLAPP", "Going to call WebService -usereId="+userId+" token=managerAppUpgradeLive1sep");
				enrolmentPaymentList =  webservice.getEnrolmentPaymentListByEnrolmentId(enrolmentId, "managerAppUpgradeLive1sep");
				// A null list would throw here; the catch below would then report it as a network
				// failure (5).
				if(enrolmentPaymentList.isEmpty()){
					dataFetchResult=4;
					Log.i("REMANAGERCELLAPP","No Data fetched from server");
				}else{
					dataFetchResult=3;
					Log.i("REMANAGERCELLAPP", "Got "+enrolmentPaymentList.size()+" rows from server.");
				}
			} catch (Exception e) {
				Log.e("REMANAGERCELLAPP","Could not connect to Server");
				e.printStackTrace();
				dataFetchResult=5;
			}
			Log.i("REMANAGERCELLAPP","DataFetch="+dataFetchResult);
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Dismissed before the status is checked, so the dialog closes on every outcome.
			pd.dismiss();
			Log.i("REMANAGERCELLAPP","Reached OnPostExecute");
			if(dataFetchResult==3){
				Log.i("REMANAGERCELLAPP","Received data correctly");
				if(enrolmentPaymentList.size()>0){
					TableLayout enrolmentListTable=(TableLayout) findViewById(R.id.enrolmentPaymentDetail);
					// Cleared first so a repeated run replaces the rows rather than appending to
					// them.
					enrolmentListTable.removeAllViews();
					for(int i=0;i<enrolmentPaymentList.size();i++){
						EnrolmentPaymentByReDTO r=enrolmentPaymentList.get(i);
						// Each row has its own try block, so a row that fails to inflate or fill
						// is logged and skipped while the rest still render.
						try {
							TableRow row = (TableRow) getLayoutInflater().inflate(R.layout.enrolment_payment_detail_row_layout, null);
							final String enrolmentId=Integer.toString(r.enrolmentId);
							String reName = r.reName;
							int reId= r.reId;
							String paymentSystemName  = r.paymentSystemName;
							String paymentStatus  = r.paymentStatus;
							int paymentId=r.enrolmentPaymentId;
							String paymentDate=r.paymentDate;
							Log.i("REMANAGERCELLAPP", " enrolment id== "+enrolmentId+" reId ==" + reId);
							((TextView) row.findViewById(R.id.enrolmentId)).setText("Enrolment Id: "+enrolmentId);
							((TextView) row.findViewById(R.id.paymentId)).setText("Payment Id: "+paymentId);
							((TextView) row.findViewById(R.id.reName)).setText(reName);
							((TextView) row.findViewById(R.id.paymentSystemId)).setText(paymentSystemName);
							((TextView) row.findViewById(R.id.paymentStatusId)).setText(paymentStatus);
							((TextView) row.findViewById(R.id.paymentDate)).setText(paymentDate);

							enrolmentListTable.addView(row);
							// A divider row follows every data row, so n payments add 2n children
							// to the table.
							TableRow divider = (TableRow) getLayoutInflater().inflate(R.layout.tabl_row_divider, null);
							enrolmentListTable.addView(divider);
							
							
						} catch (Exception e) {
							Log.i("REMANAGERCELLAPP",Log.getStackTraceString(e));
						}
					}
				}
			}else{
				// Only codes 5 and 4 produce user feedback; 0 would pass through silently.
				if(dataFetchResult==5){
					CommonUtilities.showErrorPopup(ViewCashCollectionByEnrolmentId.this, getString(R.string.errorNetworkError));
				}else{
					Log.i("REMANAGERCELLAPP","Could not receive data");	
					if(dataFetchResult==4){
						Toast.makeText(ViewCashCollectionByEnrolmentId.this, R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT).show();						
					}
				}
			}
		}
	}
	
}
