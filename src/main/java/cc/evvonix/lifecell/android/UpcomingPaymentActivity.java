/*
 * Shows one activity with three tabs of upcoming payments fetched from a remote web service, each
 * tab with its own list field, loader method, background task and table renderer. onCreate checks
 * login and connectivity, then opens the first tab. Each tab method sets period, clears the shared
 * table and starts a task. The task colours the tabs by period, shows the shared progress dialog,
 * stores the result in its list and in the shared dataFetchResult code, then renders the table on
 * the UI thread. Every row's SMS button opens addReNumDialog, which starts SendSMSToCustomer with
 * that row's enrolment id.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.REManagerUpcomingPayment;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.VectorreUpcomingPayment;

public class UpcomingPaymentActivity extends Activity {
	/**
	 * One progress dialog shared by every task here. It is created in onCreate, or created on
	 * demand by a list task's onPreExecute, and dismissed in onDestroy if still showing.
	 */
	ProgressDialog pd;
	String userId; // individual user id
	/**
	 * Status of the last list fetch: 0 is set just before a fetch, 3 means rows arrived, 4 means
	 * the server returned an empty list and 5 means the call threw. All three list tasks write it.
	 */
	int dataFetchResult = 0;
	String reId;
	/**
	 * Tab selector, one of "0", "7" or "8". It is set by the show methods before a task starts,
	 * and each task's onPreExecute reads it to pick the highlighted tab.
	 */
	String period = "";
	/**
	 * Stored contact number used to pre-fill the SMS dialog. The values "" and "0" count as none.
	 */
	String chContactNo;
	
	/**
	 * Each list is written on a background thread by its own task. It is read on the UI thread by
	 * its render method only after that task's onPostExecute runs.
	 */
	VectorreUpcomingPayment initialPaymentList;
	VectorreUpcomingPayment initialBalChequeList;
	VectorreUpcomingPayment storagePaymentList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upcoming_payment);
		
		// Without a valid login, the user is sent to LoginActivity and this activity finishes, so
		// Back does not return to an empty screen.
		if (CommonUtilities.validateLogin(getApplicationContext())) {
			userId = CommonUtilities
					.getUserIdFromSharedPreferences(getApplicationContext());
			chContactNo = CommonUtilities.getchContactNoFromSharedPreferences(getApplicationContext());
			if (CommonUtilities.isInternetPresent(getApplicationContext())) {
				// The dialog is created here so the first task and later SMS sends share one
				// instance.
				pd = new ProgressDialog(this);
				Log.i("REMANAGERCELLAPP", "Logged in so proceed");
				Log.i("REMANAGERCELLAPP", "Going to webservice call");
				// The view argument is not read by showInitialPayment, so null is enough to load
				// the first tab at startup.
				showInitialPayment(null);
				
			} else {
				CommonUtilities.showErrorPopup(this,
						getString(R.string.errorInternet));
			}
		} else {
			Log.i("REMANAGERCELLAPP",
					"Not logged in so sending to LoginActivity");
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissing a still-showing dialog before the activity goes away keeps its window from
		// leaking when the activity is closed mid-request.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	
	/**
	 * Rebuilds the table from initialPaymentList. For each entry it inflates a row template, fills
	 * the labelled fields, wires the SMS button and appends the row plus a divider. A total row
	 * goes last.
	 */
	private void renderInitialPaymentList() {
		TableRow tr;
		TableLayout mTableLayout;
		
		mTableLayout = (TableLayout) findViewById(R.id.upcomingPaymentTable);
		// Clearing first keeps a second render from stacking rows under the earlier ones.
		mTableLayout.removeAllViews();
		int totalCount = 0;
		for (int i = 0; i < initialPaymentList.size(); i++) {
			REManagerUpcomingPayment stRow = initialPaymentList.get(i);
			try {
				// Inflate your row "template" and fill out the fields.
				tr = (TableRow) getLayoutInflater().inflate(
						R.layout.upcoming_payment_list_row_layout, null);
				// get all fields to put
				String crmNo = stRow.crmNo;
				String reName = stRow.reName;
				String name = stRow.name;
				String mobile = stRow.mobile;
				// The int enrolment id becomes a String because addReNumDialog takes one. The
				// listener below captures this per-row value, so each button sends for its own
				// entry.
				String enrId=Integer.toString(stRow.enrolmentId);
				String amount = Integer.toString(stRow.amount);
				String paymentId = stRow.paymentId;
				String paymentSystem = stRow.paymentSystem;
				String chequeDate = stRow.chequeDate;
				
				((TextView) tr.findViewById(R.id.crmNoPay)).setText("CRM No - " + crmNo);
				((TextView) tr.findViewById(R.id.name)).setText("Customer Name - " + name);
				((TextView) tr.findViewById(R.id.phone)).setText("Mobile Number - " + mobile);
				((TextView) tr.findViewById(R.id.amountPay)).setText("Amount to pay - " + amount);
				((TextView) tr.findViewById(R.id.reName)).setText("RE Name - " + reName);
				((TextView) tr.findViewById(R.id.paymentId)).setText("Payment ID  - " + paymentId);
				((TextView) tr.findViewById(R.id.paymentSystem)).setText("Payment Mode  - " + paymentSystem);
				// The cheque date line shows only when a date is present. Otherwise it is set
				// GONE, so it takes no space in the row.
				if(chequeDate!=null  && !chequeDate.isEmpty()){
					((TextView) tr.findViewById(R.id.chequeDate)).setVisibility(View.VISIBLE);
					((TextView) tr.findViewById(R.id.chequeDate)).setText("Cheque Date  - " + chequeDate);
				} else{
					((TextView) tr.findViewById(R.id.chequeDate)).setVisibility(View.GONE);
				}
				((Button) tr.findViewById(R.id.sendSmsButton)).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						addReNumDialog(enrId);
				}});	
				
				mTableLayout.addView(tr);
				// A divider row follows each data row, so the table holds two views per counted
				// entry.
				tr= (TableRow)getLayoutInflater().inflate(R.layout.tabl_row_divider,null);
				mTableLayout.addView(tr);
				// The count rises only after the whole row is added. For example, five entries
				// with one throwing while filling its fields leave "Total :4".
				totalCount++;

			} catch (Exception e) {
				// A failing entry is logged and skipped, and the loop moves on to the next one.
				Log.i("REMANAGERCELLAPP", Log.getStackTraceString(e));
			}
		}
		
	// The total row is appended after the loop, so it always sits at the bottom of the table.
	TableRow tr1 = (TableRow) getLayoutInflater().inflate(R.layout.table_row_total_count, null);
	((TextView) tr1.findViewById(R.id.totalCount)).setText("Total :" +totalCount);
	mTableLayout.addView(tr1);
	}
	
	
	/**
	 * Same rendering as renderInitialPaymentList, but it reads initialBalChequeList.
	 */
	private void renderInitialBalanceList() {
		TableRow tr;
		TableLayout mTableLayout;
		
		mTableLayout = (TableLayout) findViewById(R.id.upcomingPaymentTable);
		
		mTableLayout.removeAllViews();
		int totalCount = 0;
		for (int i = 0; i < initialBalChequeList.size(); i++) {
			REManagerUpcomingPayment stRow = initialBalChequeList.get(i);
			try {
				// Inflate your row "template" and fill out the fields.
				tr = (TableRow) getLayoutInflater().inflate(R.layout.upcoming_payment_list_row_layout, null);
				// get all fields to put
				String crmNo = stRow.crmNo;
				String reName = stRow.reName;
				String name = stRow.name;
				String mobile = stRow.mobile;
				String enrId=Integer.toString(stRow.enrolmentId);
				String amount = Integer.toString(stRow.amount);
				String paymentId = stRow.paymentId;
				String paymentSystem = stRow.paymentSystem;
				// Unlike renderInitialPaymentList, this method sets the cheque date text without
				// checking for null or empty. Its visibility stays as the row template defines it,
				// and a null date prints as "null".
				String chequeDate = stRow.chequeDate;
				
				
				((TextView) tr.findViewById(R.id.crmNoPay)).setText("CRM No - " + crmNo);
				((TextView) tr.findViewById(R.id.name)).setText("Customer Name - " + name);
				((TextView) tr.findViewById(R.id.phone)).setText("Mobile Number - " + mobile);
				((TextView) tr.findViewById(R.id.amountPay)).setText("Amount to pay - " + amount);
				((TextView) tr.findViewById(R.id.reName)).setText("RE Name - " + reName);
				((TextView) tr.findViewById(R.id.paymentId)).setText("Payment ID  - " + paymentId);
				((TextView) tr.findViewById(R.id.paymentSystem)).setText("Payment Mode  - " + paymentSystem);
				((TextView) tr.findViewById(R.id.chequeDate)).setText("Cheque Date  - " + chequeDate);
			
				((Button) tr.findViewById(R.id.sendSmsButton)).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						addReNumDialog(enrId);
				}});	
				
				mTableLayout.addView(tr);
				tr= (TableRow)getLayoutInflater().inflate(R.layout.tabl_row_divider,null);
				mTableLayout.addView(tr);
				totalCount++;
				
				
			} catch (Exception e) {
				Log.i("REMANAGERCELLAPP", Log.getStackTraceString(e));
			}
		}
		
		TableRow tr1 = (TableRow) getLayoutInflater().inflate(
				R.layout.table_row_total_count, null);
		((TextView) tr1.findViewById(R.id.totalCount)).setText("Total :"
				+ totalCount);
		mTableLayout.addView(tr1);
	}

	/**
	 * Same rendering again, this time reading storagePaymentList, with the cheque date set
	 * unconditionally as in renderInitialBalanceList.
	 */
	private void renderStoragePaymentList() {
		TableRow tr;
		TableLayout mTableLayout;
		
		mTableLayout = (TableLayout) findViewById(R.id.upcomingPaymentTable);
		mTableLayout.removeAllViews();
		int totalCount = 0;
		for (int i = 0; i < storagePaymentList.size(); i++) {
			REManagerUpcomingPayment stRow = storagePaymentList.get(i);
			try {
				// Inflate your row "template" and fill out the fields.
				tr = (TableRow) getLayoutInflater().inflate(R.layout.upcoming_payment_list_row_layout, null);
				// get all fields to put
				String crmNo = stRow.crmNo;
				String reName = stRow.reName;
				String name = stRow.name;
				String mobile = stRow.mobile;
				String enrId=Integer.toString(stRow.enrolmentId);
				String amount = Integer.toString(stRow.amount);
				String paymentId = stRow.paymentId;
				String paymentSystem = stRow.paymentSystem;
				String chequeDate = stRow.chequeDate;
				
				((TextView) tr.findViewById(R.id.crmNoPay)).setText("CRM No - " + crmNo);
				((TextView) tr.findViewById(R.id.name)).setText("Customer Name - " + name);
				((TextView) tr.findViewById(R.id.phone)).setText("Mobile Number - " + mobile);
				((TextView) tr.findViewById(R.id.amountPay)).setText("Amount to pay - " + amount);
				((TextView) tr.findViewById(R.id.reName)).setText("RE Name - " + reName);
				((TextView) tr.findViewById(R.id.paymentId)).setText("Payment ID  - " + paymentId);
				((TextView) tr.findViewById(R.id.paymentSystem)).setText("Payment Mode  - " + paymentSystem);
				((TextView) tr.findViewById(R.id.chequeDate)).setText("Cheque Date  - " + chequeDate);
				
			
				((Button) tr.findViewById(R.id.sendSmsButton)).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						addReNumDialog(enrId);
				}});	
				
				mTableLayout.addView(tr);
				tr= (TableRow)getLayoutInflater().inflate(R.layout.tabl_row_divider,null);
				mTableLayout.addView(tr);
				totalCount++;
				
				
			} catch (Exception e) {
				Log.i("REMANAGERCELLAPP", Log.getStackTraceString(e));
			}
		}
		
		TableRow tr1 = (TableRow) getLayoutInflater().inflate(
				R.layout.table_row_total_count, null);
		((TextView) tr1.findViewById(R.id.totalCount)).setText("Total :" + totalCount);
		mTableLayout.addView(tr1);
	}

	/**
	 * Loads the first tab. The View parameter fits the click-handler signature and is not read.
	 */
	public void showInitialPayment(View view){
		//Check if internet is present
		if (!CommonUtilities.isInternetPresent(getApplicationContext())) {
			// will show error if there is no internet
			CommonUtilities.showErrorPopup(this,getString(R.string.errorInternet));
			// With no connection it returns before touching the table or period, so the current
			// tab's rows stay visible.
			return;
		}
		
		// The period must be set before execute, because the task's onPreExecute reads it to
		// highlight this tab.
		period = "0";
		TableLayout mTableLayout = (TableLayout)findViewById(R.id.upcomingPaymentTable);
		// The table is cleared at once, so the previous tab's rows disappear while the new list
		// loads.
		mTableLayout.removeAllViews();
		new GetUpcomingInitialPaymentListWebService().execute();
	}
	
	public void showInitialBalPayment(View view){
		//Check if internet is present
		if (!CommonUtilities.isInternetPresent(getApplicationContext())) {
			// will show error if there is no internet
			CommonUtilities.showErrorPopup(this,getString(R.string.errorInternet));
			return;
		}
		
		// The value "7" makes onPreExecute highlight the showSpecialPlanTab view.
		period = "7";
		TableLayout mTableLayout = (TableLayout)findViewById(R.id.upcomingPaymentTable);
		mTableLayout.removeAllViews();
		new GetUpcomingInitialBalanceListWebService().execute();
		

	}
	
	public void showStoragePayment(View view) {

		// Check if internet is present
		if (!CommonUtilities.isInternetPresent(getApplicationContext())) {
			// will show error if there is no internet
			CommonUtilities.showErrorPopup(this,
					getString(R.string.errorInternet));
			return;
		}

		// The value "8" makes onPreExecute highlight the showStoragePayTab view.
		period = "8";
		TableLayout mTableLayout = (TableLayout) findViewById(R.id.upcomingPaymentTable);
		mTableLayout.removeAllViews();
		new GetUpcomingStoragePaymentListWebService().execute();
	}
	
	/**
	 * Fetches the first tab's list off the UI thread into initialPaymentList. It reports through
	 * dataFetchResult instead of the AsyncTask result type.
	 */
	class GetUpcomingInitialPaymentListWebService extends
			AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// A null or non-numeric stored user id throws NumberFormatException here. The
				// catch below turns that into code 5.
				int userIdInt = Integer.parseInt(userId);
				int periodInt = Integer.parseInt(period);
				REManagerWebService ws = new REManagerWebService();
				Log.i("REMANAGERCELLAPP", "Going to call WebService -" + 
						"reId=" + reId + " period_int " + periodInt);
				initialPaymentList = ws.upcomingInitialPaymentList(userIdInt, "SERVICE_TOKEN_PLACEHOLDER");
				
				// An empty list is told apart from a failure so that onPostExecute can show the
				// no-records toast.
				if (initialPaymentList.isEmpty()) {
					dataFetchResult = 4;
					Log.i("REMANAGERCELLAPP", "No Data fetched from server");
				} else {
					dataFetchResult = 3;
					Log.i("REMANAGERCELLAPP", "Got "
							+ initialPaymentList.size() + " rows from server.");
				}
			} catch (Exception e) {
				// Any exception, from parsing or from the service call, ends with code 5.
				Log.e("REMANAGERCELLAPP", "Could not connect to Server");
				e.printStackTrace();
				dataFetchResult = 5;
			}
			Log.i("REMANAGERCELLAPP", "DataFetch=" + dataFetchResult);
			return null;
		}

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			// The selected tab gets mediumVioletRed and the other two get darkSkyGreen. A period
			// outside the three values leaves the colours unchanged.
			if(period.equals("0")){
				((TextView) findViewById(R.id.showInitialPayTab)).setBackgroundResource(R.color.mediumVioletRed);
				((TextView) findViewById(R.id.showSpecialPlanTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView) findViewById(R.id.showStoragePayTab)).setBackgroundResource(R.color.darkSkyGreen);
			} else if(period.equals("7")){
				((TextView) findViewById(R.id.showInitialPayTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView) findViewById(R.id.showSpecialPlanTab)).setBackgroundResource(R.color.mediumVioletRed);
				((TextView) findViewById(R.id.showStoragePayTab)).setBackgroundResource(R.color.darkSkyGreen);
			} else if(period.equals("8")){
				((TextView) findViewById(R.id.showInitialPayTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView) findViewById(R.id.showSpecialPlanTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView) findViewById(R.id.showStoragePayTab)).setBackgroundResource(R.color.mediumVioletRed);
			}
			// The dialog is created on demand if onCreate did not make one.
			if(pd==null) {
				pd = new ProgressDialog(UpcomingPaymentActivity.this);
			}
			pd.setMessage(getString(R.string.msgRetreiving));
			pd.show();
			// Resetting to 0 keeps an earlier task's code from being read if this fetch sets none.
			dataFetchResult = 0;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			// Runs on the UI thread after doInBackground, so dismissing the dialog and touching
			// views here is allowed.
			pd.dismiss();

			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			// Only code 3 renders. The size check repeats the guard that doInBackground already
			// applied.
			if (dataFetchResult == 3) {
				Log.i("REMANAGERCELLAPP", "Received data correctly");
				if (initialPaymentList.size() > 0) {
					renderInitialPaymentList();
				}
			} else {
				Log.i("REMANAGERCELLAPP", "Could not receive data");
				// Only the empty case shows a toast. Code 5 is only logged, which leaves the table
				// cleared by showInitialPayment.
				if (dataFetchResult == 4) {
					Toast.makeText(UpcomingPaymentActivity.this, R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
	/**
	 * Mirrors GetUpcomingInitialPaymentListWebService, but calls upcomingInitialBalancePaymentList
	 * and stores into initialBalChequeList.
	 */
	class GetUpcomingInitialBalanceListWebService extends
			AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				int userIdInt = Integer.parseInt(userId);
				int periodInt = Integer.parseInt(period);
				REManagerWebService ws = new REManagerWebService();
				Log.i("REMANAGERCELLAPP", "Going to call WebService -" + 
						"reId=" + reId + " period_int " +periodInt );
				initialBalChequeList = ws.upcomingInitialBalancePaymentList(userIdInt, "SERVICE_TOKEN_PLACEHOLDER");
				
				// Uses the same codes as the first tab: 4 for empty, 3 for rows, 5 for any
				// exception.
				if (initialBalChequeList.isEmpty()) {
					dataFetchResult = 4;
					Log.i("REMANAGERCELLAPP", "No Data fetched from server");
				} else {
					dataFetchResult = 3;
					Log.i("REMANAGERCELLAPP", "Got "
							+ initialBalChequeList.size() + " rows from server.");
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
		protected void onPreExecute() {

			super.onPreExecute();
			// This is the same tab-colour choice as the other two tasks, driven by the shared
			// period.
			if(period.equals("0")){
				((TextView) findViewById(R.id.showInitialPayTab)).setBackgroundResource(R.color.mediumVioletRed);
				((TextView) findViewById(R.id.showSpecialPlanTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView) findViewById(R.id.showStoragePayTab)).setBackgroundResource(R.color.darkSkyGreen);
			} else if(period.equals("7")){
				((TextView) findViewById(R.id.showInitialPayTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView) findViewById(R.id.showSpecialPlanTab)).setBackgroundResource(R.color.mediumVioletRed);
				((TextView) findViewById(R.id.showStoragePayTab)).setBackgroundResource(R.color.darkSkyGreen);
			} else if(period.equals("8")){
				((TextView) findViewById(R.id.showInitialPayTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView) findViewById(R.id.showSpecialPlanTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView) findViewById(R.id.showStoragePayTab)).setBackgroundResource(R.color.mediumVioletRed);
			}
			if(pd==null) {
				pd = new ProgressDialog(UpcomingPaymentActivity.this);
			}
			pd.setMessage(getString(R.string.msgRetreiving));
			pd.show();
			dataFetchResult = 0;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			pd.dismiss();

			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			if (dataFetchResult == 3) {
				Log.i("REMANAGERCELLAPP", "Received data correctly");
				if (initialBalChequeList.size() > 0) {
					// This is the renderer paired with this task's list field.
					renderInitialBalanceList();
				}
			} else {
				Log.i("REMANAGERCELLAPP", "Could not receive data");
				if (dataFetchResult == 4) {
					Toast.makeText(UpcomingPaymentActivity.this, R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
	/**
	 * Mirrors the other list tasks, but calls upcomingStoragePaymentList and fills
	 * storagePaymentList.
	 */
	class GetUpcomingStoragePaymentListWebService extends
			AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				int userIdInt = Integer.parseInt(userId);
				int periodInt = Integer.parseInt(period);
				REManagerWebService ws = new REManagerWebService();
				Log.i("REMANAGERCELLAPP", "Going to call WebService -" + 
						"reId=" + reId + " period_int " +periodInt );
				storagePaymentList = ws.upcomingStoragePaymentList(userIdInt, "SERVICE_TOKEN_PLACEHOLDER");
				
				// The same status codes drive onPostExecute here.
				if (storagePaymentList.isEmpty()) {
					dataFetchResult = 4;
					Log.i("REMANAGERCELLAPP", "No Data fetched from server");
				} else {
					dataFetchResult = 3;
					Log.i("REMANAGERCELLAPP", "Got "
							+ storagePaymentList.size() + " rows from server.");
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
		protected void onPreExecute() {

			super.onPreExecute();
			if(period.equals("0")){
				((TextView) findViewById(R.id.showInitialPayTab)).setBackgroundResource(R.color.mediumVioletRed);
				((TextView) findViewById(R.id.showSpecialPlanTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView) findViewById(R.id.showStoragePayTab)).setBackgroundResource(R.color.darkSkyGreen);
			} else if(period.equals("7")){
				((TextView) findViewById(R.id.showInitialPayTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView) findViewById(R.id.showSpecialPlanTab)).setBackgroundResource(R.color.mediumVioletRed);
				((TextView) findViewById(R.id.showStoragePayTab)).setBackgroundResource(R.color.darkSkyGreen);
			} else if(period.equals("8")){
				((TextView) findViewById(R.id.showInitialPayTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView) findViewById(R.id.showSpecialPlanTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView) findViewById(R.id.showStoragePayTab)).setBackgroundResource(R.color.mediumVioletRed);
			}
			if(pd==null) {
				pd = new ProgressDialog(UpcomingPaymentActivity.this);
			}
			pd.setMessage(getString(R.string.msgRetreiving));
			pd.show();
			dataFetchResult = 0;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			pd.dismiss();

			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			if (dataFetchResult == 3) {
				Log.i("REMANAGERCELLAPP", "Received data correctly");
				if (storagePaymentList.size() > 0) {
					// This is the renderer paired with storagePaymentList.
					renderStoragePaymentList();
				}
			} else {
				Log.i("REMANAGERCELLAPP", "Could not receive data");
				if (dataFetchResult == 4) {
					Toast.makeText(UpcomingPaymentActivity.this, R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
	/**
	 * Opens the number dialog for one enrolment's payment SMS, pre-filled with the stored contact
	 * number. Submitting a non-empty number starts SendSMSToCustomer.
	 */
	public void addReNumDialog(final String enrId) {
		final Dialog dialog = new Dialog(this);
		// The no-title feature has to be requested before setContentView, or Android rejects it.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.child_re_phone_layout);
		// A transparent window background lets only the layout's own drawing show.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// The dialog is not cancelable, so Back and outside touches do not close it. Only a send
		// that returns a result dismisses it.
		dialog.setCancelable(false);
		dialog.show();
		// The stored number is put in the field unless it equals "" or "0"; in those cases the
		// field is left as the layout defines it.
		if (!"".equals(chContactNo) && !"0".equals(chContactNo)) {
			((EditText) dialog.findViewById(R.id.reNumEdit)).setText(chContactNo);
		}
		((Button) dialog.findViewById(R.id.btnSubmitNum)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String chMobileNum = ((EditText) dialog.findViewById(R.id.reNumEdit)).getText().toString();
				// Only an empty field is rejected. The text is not trimmed, so spaces alone pass
				// this check.
				if (chMobileNum.isEmpty()) {
					Toast.makeText(UpcomingPaymentActivity.this, "Please enter RE mobile number", Toast.LENGTH_SHORT).show();
				} else {
					// The dialog is handed to the task so it can close the dialog on success. On
					// failure the dialog stays open for another try.
					new SendSMSToCustomer(enrId, chMobileNum, dialog).execute();
				}
			}
		});
	}

	/**
	 * Sends the payment SMS of one enrolment to the number entered in the dialog; the dialog closes
	 * when it is sent.
	 */
	class SendSMSToCustomer extends AsyncTask<Void, Void, String> {
		/**
		 * These hold the enrolment id, the number typed in the dialog and the dialog to close on
		 * success.
		 */
		private final String enrId;
		private final String chMobileNum;
		private final Dialog dialog;

		SendSMSToCustomer(String enrId, String chMobileNum, Dialog dialog) {
			this.enrId = enrId;
			this.chMobileNum = chMobileNum;
			this.dialog = dialog;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// This reuses the activity's shared progress dialog with a connecting message.
			pd.setMessage(getString(R.string.msgConnecting));
			pd.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			// null on a fault or when the server cannot be reached
			return new REManagerWebService().sendPaymentSmsToCustomer(enrId, chMobileNum, "SERVICE_TOKEN_PLACEHOLDER");
		}

		@Override
		protected void onPostExecute(String smsResult) {
			super.onPostExecute(smsResult);
			pd.dismiss();
			Log.i("REMANAGERCELLAPP", "smsResult=" + smsResult);
			// A null result shows the network error toast and keeps the dialog open with the typed
			// number.
			if (smsResult == null) {
				Toast.makeText(UpcomingPaymentActivity.this, R.string.errorNetworkError, Toast.LENGTH_SHORT).show();
			} else {
				// Any non-null reply counts as sent. Its text is only logged and not checked
				// further.
				dialog.dismiss();
				Toast.makeText(UpcomingPaymentActivity.this, "SMS sent successfully", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates a menu whose only item handled here is the back action.
		getMenuInflater().inflate(R.menu.menu_only_back,menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId())
		{
		case R.id.options_back:
			// The menu back item goes through onBackPressed, so it behaves like the system Back
			// key.
			this.onBackPressed();
			return true;
		default :
			return super.onOptionsItemSelected(item);
		}
	}

}
