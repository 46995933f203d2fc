/*
 * Shows the logged-in user's collection amount shortfall records in a table, fetched from a remote
 * web service. onCreate checks the stored login and the network state, then starts the nested
 * AsyncTask. That task fetches in the background and fills the table on the UI thread. The task
 * and the activity share the progress dialog, the fetched list and an integer status code that
 * doInBackground sets and onPostExecute branches on. Without a login the user is sent to
 * LoginActivity instead; without network an error popup is shown and nothing is fetched.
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

import cc.evvonix.lifecell.android.domain.CollectionAmountShortFall;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.VectorCollectionAmountShortFall;

public class CollectionAmountShortfallListActivity extends Activity {
	
	ProgressDialog pd;
	/**
	 * Status of the last fetch: 0 is set in onPreExecute, 3 means rows were received, 4 means an
	 * empty result and 5 means an exception during the call; onPostExecute chooses its output from
	 * this value.
	 */
	int dataFetchResult = 0;
	
	VectorCollectionAmountShortFall collectioAmtShortfallList;
	
	String userId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection_amount_shortfall_list);
		Log.i("REMANAGERCELLAPP", "CollectionAmountShortfallListActivity");
		if(CommonUtilities.validateLogin(getApplicationContext()))
		{
			Log.i("REMANAGERCELLAPP", "Logged in so proceed");
			
			userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
			Log.i("REMANAGERCELLAPP", "userId in CollectionAmountShortfallListActivity>>  " + userId);
			if(CommonUtilities.isInternetPresent(getApplicationContext()))
			{
				// The dialog must exist before execute(), since onPreExecute shows it and
				// onPostExecute and onDestroy dismiss it.
				pd = new ProgressDialog(CollectionAmountShortfallListActivity.this);
				new GetCollectionAmountShortfallListWebService().execute();
			}
			else
			{
				CommonUtilities.showErrorPopup(CollectionAmountShortfallListActivity.this, getString(R.string.errorInternet));
			}
			
		}
		else
		{
			Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
			Intent loginIntent = new Intent(CollectionAmountShortfallListActivity.this, LoginActivity.class);
			startActivity(loginIntent);
			finish();
			
		}
	}

	@Override
	protected void onDestroy() {
		// pd stays null when the fetch never started (no login or no network), hence the null
		// check; dismissing here keeps a showing dialog from outliving the activity's window.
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
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.options_refresh:
			
			// Refresh relaunches this activity with its own intent, so onCreate runs again and
			// repeats the login check and the fetch.
			Intent intent = getIntent();
		    finish();
		    startActivity(intent);
			
			return true;
		case R.id.options_help:
			Intent helpIntent = new Intent(CollectionAmountShortfallListActivity.this, HelpActivity.class);
			startActivity(helpIntent);
			return true;
		
		case R.id.options_back:
			this.onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	
	class GetCollectionAmountShortfallListWebService extends AsyncTask<Void, Void, Void>{

		@Override
		protected Void doInBackground(Void... params) {
			try{
				REManagerWebService ws = new REManagerWebService();
				Log.i("REMANAGERCELLAPP", "Going to call WebService -userId=" + userId);
				// A non-numeric userId makes parseInt throw, and that, like any failure of the
				// service call, lands in the catch below and yields status 5.
				collectioAmtShortfallList = ws.getCollectioAmtShortfallList(Integer.parseInt(userId), "YOUR_SERVICE_TOKEN");
				
				if(collectioAmtShortfallList.isEmpty())
				{
					dataFetchResult = 4;
					Log.i("REMANAGERCELLAPP", "No Data fetched from server");
				}else
				{
					dataFetchResult = 3;
					Log.i("REMANAGERCELLAPP", "Got " + collectioAmtShortfallList.size() + " rows from server.");
				}
			}catch(Exception e)
			{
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
			pd.setMessage(getString(R.string.msgRetreiving));
			pd.setCancelable(false);
			pd.show();
			dataFetchResult = 0;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			
			super.onPostExecute(result);
			pd.dismiss();
			
			
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			// Only status 3 builds the table; status 5 shows an error popup, status 4 a short
			// toast, and any other value just logs.
			if(dataFetchResult == 3)
			{
				Log.i("REMANAGERCELLAPP", "Received data correctly");
				if (collectioAmtShortfallList.size() > 0) {
					TableLayout tl = (TableLayout) findViewById(R.id.collectionAmtShortfallTable);
					
					// Clearing first means the table holds only the rows from this fetch.
					tl.removeAllViews();
					
					for (int i = 0; i < collectioAmtShortfallList.size(); i++) {
						CollectionAmountShortFall obj = collectioAmtShortfallList
								.get(i);
						
						Log.i("REMANAGERCELLAPP", "**" + obj.SEFCompletedDate); 
						
						
						// Each record is wrapped separately, so an inflation or view lookup
						// failure skips that row, logs it, and lets the loop continue.
						try {
							TableRow tr;
							tr = (TableRow) getLayoutInflater().inflate(R.layout.collection_amt_shortfall_list_row_layout, null);
							
							String crmNo = obj.crmNumber;
							String customerName = obj.customerName;
							String sefCompletedDate  =obj.SEFCompletedDate;
							// shortFallAmount is an int shown with a "Rs. " prefix; for example,
							// 1500 displays as "Rs. 1500".
							int amtForShortfall = obj.shortFallAmount;
							
							((TextView) tr.findViewById(R.id.crmNoForShortfall)).setText(crmNo);
							((TextView) tr.findViewById(R.id.customerNameForShortfall)).setText(customerName);
							((TextView) tr.findViewById(R.id.sefCompletedDateForShortfall)).setText(sefCompletedDate);
							((TextView) tr.findViewById(R.id.amtForShortfall)).setText("Rs. "+ amtForShortfall);
							tl.addView(tr);
							
							// Each data row is followed by a divider row, so n records add 2n
							// children to the table.
							TableRow divider = (TableRow) getLayoutInflater().inflate(R.layout.tabl_row_divider, null);
							
							tl.addView(divider);
							
						} catch (Exception e) {
							Log.i("REMANAGERCELLAPP", Log.getStackTraceString(e));
						}
						
					}
			}

			
			}else if(dataFetchResult == 5)
			{
				CommonUtilities.showErrorPopup(CollectionAmountShortfallListActivity.this, getString(R.string.errorNetworkError));
				
			}else
			{
				Log.i("REMANAGERCELLAPP", "Could not receive data");
				if(dataFetchResult == 4)
				{
					Toast.makeText(CollectionAmountShortfallListActivity.this, R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT).show();
				}
			}
		}
		
	}

}
