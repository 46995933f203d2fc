/*
 * Lists the dynamic discounts for the logged-in user and role over a selected period, and lets the
 * user send an SMS for codes not yet consumed. last7Days, thisMonth and lastMonth each set period,
 * clear the table and start GetDiscountList. That task highlights the matching tab, fetches the
 * list and builds one row per discount. A long press on a "Not Consumed" row stores that row's
 * mobile number and code as extras on the activity's intent and opens the context menu. Confirming
 * the send runs SendSmsToREWebService, which shows a toast for most outcomes and reloads the
 * last-7-days list.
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
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.ManagerDynamicDiscount;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.IFensaLioEvents;
import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.VectorreManagerDynamicDiscount;

public class ViewDiscountActivity extends Activity {

	String userId;
	String roleId;
	/**
	 * Set to "7", "1" or "2" by last7Days, thisMonth and lastMonth, then parsed as an int in the
	 * background; the initial "" would fail parsing, so a setter must run before any fetch.
	 */
	String period="";
	/**
	 * Null if onCreate found no connection; GetDiscountList creates it when a later button press
	 * starts a fetch.
	 */
	ProgressDialog pd;
	VectorreManagerDynamicDiscount discountList ;
	/**
	 * Status code for the list fetch only: 3 for rows, 4 for an empty list and 5 for an exception.
	 * SendSmsToREWebService keeps its own field with the same name.
	 */
	int dataFetchResult=0;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_discount);
		
		Log.i("REMANAGERCELLAPP","ViewDiscountActivity");
		if(CommonUtilities.validateLogin(getApplicationContext())){
			Log.i("REMANAGERCELLAPP","Logged in so proceed");
			userId=CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
			roleId=CommonUtilities.getRoleIdFromSharedPreferences(getApplicationContext());
			if(CommonUtilities.isInternetPresent(getApplicationContext())){
				pd = new ProgressDialog(this);
				Log.i("REMANAGERCELLAPP","Going to webservice call");
				// The initial load uses the last-7-days period; the View argument is not read, so
				// null is accepted.
				last7Days(null);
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
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        // The menu is built only for views registered in the row long-click handler, and they are
        // registered only while that menu opens.
        inflater.inflate(R.menu.menu_send_sms, menu);
    }
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		
        // mobile number and code are stored on the intent by the row's long-click handler
        Intent getIntent = getIntent();
        // Both values are the last ones stored by a long press, so they always match the most
        // recently long-pressed row.
        String reMobileNo = getIntent.getStringExtra("RE_MOBILE_NO");
        String discountCode = getIntent.getStringExtra("DISCOUNT_CODE");
    	
       switch(item.getItemId()) {
        case R.id.send_sms_to_re:
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle(R.string.sendSMS)
			.setMessage("Are You sure want to Send SMS")
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setPositiveButton(R.string.yes ,new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The argument order of user id, mobile number and code must match the casts of
				// params[0..2] in doInBackground.
				new SendSmsToREWebService().execute(userId,reMobileNo,discountCode);
			}
			})
			.setNegativeButton(R.string.no, null).show();
    	// Returns true whether or not the user then confirms; declining does nothing.
    	return true;
        default:
                return super.onContextItemSelected(item);
        }
    }
	
	public void last7Days(View view){
		if(CommonUtilities.isInternetPresent(getApplicationContext())){
			period = "7";
			TableLayout discountListTable=(TableLayout) findViewById(R.id.discountListTable);
			// Cleared immediately so old rows vanish while the new period loads; onPostExecute
			// clears it again before adding rows.
			discountListTable.removeAllViews();
			new GetDiscountList().execute();
		}else{
			CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));
		}
	}
	
	public void thisMonth(View view){
		if(CommonUtilities.isInternetPresent(getApplicationContext())){
			// Same flow as last7Days, with period "1".
			period = "1";
			TableLayout discountListTable=(TableLayout) findViewById(R.id.discountListTable);
			discountListTable.removeAllViews();
			new GetDiscountList().execute();
		}else{
			CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));
		}
	}
	
	public void lastMonth(View view){
		if(CommonUtilities.isInternetPresent(getApplicationContext())){
			// Same flow as last7Days, with period "2".
			period = "2";
			TableLayout discountListTable=(TableLayout) findViewById(R.id.discountListTable);
			discountListTable.removeAllViews();
			new GetDiscountList().execute();
		}else{
			CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_only_back, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){

		case R.id.options_back:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	
	class GetDiscountList extends AsyncTask<Void,Void,Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Gives the selected tab the highlight colour and resets the other two; any other
			// period leaves the colours unchanged.
			if(period.equals("7")){
				((TextView) findViewById(R.id.showCompletedLast7DaysTab)).setBackgroundResource(R.color.diffBlue);
				((TextView) findViewById(R.id.showCompletedThisMonthTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView) findViewById(R.id.showCompletedLastMonthTab)).setBackgroundResource(R.color.darkSkyGreen);
			}else if(period.equals("1")){
				((TextView) findViewById(R.id.showCompletedLast7DaysTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView) findViewById(R.id.showCompletedThisMonthTab)).setBackgroundResource(R.color.diffBlue);
				((TextView) findViewById(R.id.showCompletedLastMonthTab)).setBackgroundResource(R.color.darkSkyGreen);
			}else if(period.equals("2")){
				((TextView) findViewById(R.id.showCompletedLast7DaysTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView) findViewById(R.id.showCompletedThisMonthTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView) findViewById(R.id.showCompletedLastMonthTab)).setBackgroundResource(R.color.diffBlue);
			}
			Log.i("REMANAGERCELLAPP","In PreExecute");
			// Needed because pd is null when onCreate ran offline and the user later tapped a
			// period button.
			if(pd==null) {
				pd = new ProgressDialog(ViewDiscountActivity.this);
			}
			pd.setMessage(getString(R.string.msgRetreiving));
			// Unlike the enrolment screen, the dialog keeps its default cancelable setting here.
			pd.show();
			dataFetchResult=0;
		}

		@Override
		protected Void doInBackground(Void... params) {
			
			try {
				REManagerWebService webservice = new REManagerWebService();
				
				Log.i("REMANAGERCELLAPP", "Going to call WebService for DIscount List with userId="+userId+" period="+period+" token=managerAppUpgradeLive1sep");
				// Both userId and period go through Integer.parseInt, so a non-numeric value
				// throws and is reported as code 5 like a network error.
				discountList =  webservice.getDynamicDiscountList(Integer.parseInt(userId),roleId,Integer.parseInt(period),"managerAppUpgradeLive1sep");
				if(discountList.isEmpty()){
					dataFetchResult=4;
					Log.i("REMANAGERCELLAPP","No Data fetched from server");
				}else{
					dataFetchResult=3;
					Log.i("REMANAGERCELLAPP", "Got "+discountList.size()+" rows from server.");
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
			pd.dismiss();
			Log.i("REMANAGERCELLAPP","Reached OnPostExecute");
			if(dataFetchResult==3){
				Log.i("REMANAGERCELLAPP","Received data correctly");
				if(discountList.size()>0){
					TableLayout discountListTabldiscountListTable=(TableLayout) findViewById(R.id.discountListTable);
					discountListTabldiscountListTable.removeAllViews();
					for(int i=0;i<discountList.size();i++){
						ManagerDynamicDiscount r=discountList.get(i);
						Log.i("REMANAGERCELLAPP","r :"+r);
						try {
							TableRow row = (TableRow) getLayoutInflater().inflate(R.layout.discount_list_row_layout, null);
							// Copied into final locals so each row's long-click listener captures
							// that row's own number and code.
							final String reMobileNo=r.reMobileNo;
							final String code=r.code;
							
							((TextView) row.findViewById(R.id.reName)).setText("Re Name : "+r.reName);
							((TextView) row.findViewById(R.id.discountCodeAndamount)).setText("Discount code : "+r.code+" & Amount : "+r.discount);
							((TextView) row.findViewById(R.id.consumedStatus)).setText("Status : "+r.consumedStatus);
							((TextView) row.findViewById(R.id.createdDate)).setText("Created Date : "+r.createdDate);
							discountListTabldiscountListTable.addView(row);
							
							// The comparison ignores case; only these rows get the long-press SMS
							// action.
							if(r.consumedStatus.equalsIgnoreCase("Not Consumed")){
								row.setLongClickable(true);
								row.setOnLongClickListener(new View.OnLongClickListener() {
									
									@Override
									public boolean onLongClick(View v) {
										// Stored on the activity's intent because
										// onContextItemSelected receives only the menu item. Each
										// long press overwrites the previous values.
										getIntent().putExtra("RE_MOBILE_NO",reMobileNo); 
										getIntent().putExtra("DISCOUNT_CODE",code); 
										// Registration lasts only while this menu is opened, so
										// the context menu can be reached only through this
										// handler.
										registerForContextMenu(v); 
										openContextMenu(v); 
										unregisterForContextMenu(v);
										return true;
									}
								});
							}else{
								// Consumed rows get no click handling at all.
								row.setClickable(false);
								row.setLongClickable(false);
							}
							TableRow divider = (TableRow) getLayoutInflater().inflate(R.layout.tabl_row_divider, null);
							discountListTabldiscountListTable.addView(divider);
							
							
						} catch (Exception e) {
							Log.i("REMANAGERCELLAPP",Log.getStackTraceString(e));
						}
					}
				}
			}else{
				if(dataFetchResult==5){
					CommonUtilities.showErrorPopup(ViewDiscountActivity.this, getString(R.string.errorNetworkError));
				}else{
					Log.i("REMANAGERCELLAPP","Could not receive data");	
					if(dataFetchResult==4){
						Toast.makeText(ViewDiscountActivity.this, R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT).show();						
					}
				}
			}
		}
	}
	
	/**
	 * Sends one discount code by SMS in the background and reports the outcome through its own
	 * dataFetchResult, so the list task's status is left alone.
	 */
	class SendSmsToREWebService extends AsyncTask<Object,Void,Void> {
		
		int dataFetchResult;
		/**
		 * Set when the call fails: sendSMSToRE then returns -1, the same value the server sends for
		 * an older app version.
		 */
		boolean callFailed;
		
		@Override
		protected void onPreExecute() {
			Log.i("REMANAGERCELLAPP","In Send SMS PreExecute");
			Log.i("REMANAGERCELLAPP","Finished Send SMS preExecute");
			// Preset to 5, but every branch of doInBackground assigns a new value.
			dataFetchResult=5;
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Object... params) {

			String userId = (String) params[0];
			String reMobileNo = (String) params[1];
			String discountCode = (String) params[2];
			// Only a 10-character number reaches the server; any other length yields 11 with no
			// call made.
			if(reMobileNo.length()==10){
				// The exception callback sets callFailed, which decides the status ahead of the
				// return value, so a failure is not read as the server's -1.
				REManagerWebService webService=new REManagerWebService(new IFensaLioEvents() {
					public void FensaLioFinishedWithException(Exception ex) { callFailed = true; }
					public void FensaLioFinished(String methodName, Object Data) {}
					public void FensaLioEndedRequest() {}
					public void FensaLioStartedRequest() {}
				});
				int result = webService.sendSMSToRE(Integer.parseInt(userId), reMobileNo, discountCode, "managerAppUpgradeLive1sep");
				// A failed call maps to 5; otherwise a server result of -1 maps to 9, 0 maps to 7,
				// and any other value maps to 3.
				if(callFailed){
					dataFetchResult=5;
				}else if(result==-1){
					dataFetchResult=9; 
				}else {
					if(result==0){
						dataFetchResult=7;
					}else{
						dataFetchResult=3;
					}
				}
			}else{
				dataFetchResult=11;
			}

			return null;
		}
		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			Log.i("REMANAGERCELLAPP","Reached OnPostExecute");
			// Code 7 (server returned 0) has no case, so it shows no toast and does not reload the
			// list. Every handled case reloads the last-7-days view, whichever tab was selected.
			switch (dataFetchResult) {
			case 3:
				Toast.makeText(ViewDiscountActivity.this, R.string.msgSmsSentSuccessfully, Toast.LENGTH_SHORT).show();
				last7Days(null);
				break;
			case 9:
				Toast.makeText(ViewDiscountActivity.this, R.string.errorOlderVersion, Toast.LENGTH_SHORT).show();
				last7Days(null);
				break;
			case 11:
				Toast.makeText(ViewDiscountActivity.this, R.string.errorMobileNumberIsNotValid, Toast.LENGTH_SHORT).show();
				last7Days(null);
				break;
			case 5:
				Toast.makeText(ViewDiscountActivity.this, R.string.errorNetworkError, Toast.LENGTH_SHORT).show();
				last7Days(null);
				break;
			}
		}
	}
	
}
