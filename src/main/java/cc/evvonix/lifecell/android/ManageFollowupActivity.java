package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.ProgressDialog;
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

import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.ReManagerAppointment;
import com.FensaLio.WebService.REManagerWebService.VectorreManagerAppointment;

public class ManageFollowupActivity extends Activity {
	ProgressDialog pd;
	String userId;
	String reId;
	VectorreManagerAppointment followupList;
	/**
	 * Outcome of the last fetch: 0 is reset before a fetch, 3 means rows were received, 4 means an
	 * empty list and 5 means the call threw. doInBackground writes it and onPostExecute reads it.
	 */
	int dataFetchResult = 0;
	GetFollowupListWebService followupTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//line # 1 - SuperClass OnCreate as part of activity creation.
		super.onCreate(savedInstanceState);
		//line # 2 - Set the content of the current view by taking the resource from manage-followups xml.
		setContentView(R.layout.activity_manage_followups);

		Log.i("REMANAGERCELLAPP", "ManageFollowupActivity");

		//line # 3 - check that the user is logged in
		if (CommonUtilities.validateLogin(getApplicationContext())) {
			Log.i("REMANAGERCELLAPP", "Logged in so proceed");

			//line # 4 - get the User Id from Shared Preferences during login.
			userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
			
			//line # 5 - check for internet availability first before service call.
			if (CommonUtilities.isInternetPresent(getApplicationContext())) {
				//line # 6 - create progress dialog for displaying Progressbar
				pd = new ProgressDialog(this);

				//line # 7 - call WS to get data from WS with thread/process.
				Log.i("REMANAGERCELLAPP", "Going to webservice call");
				// Without connectivity, pd stays null and no task runs; the refresh item retries
				// by restarting the activity.
				followupTask = new GetFollowupListWebService();
				followupTask.execute();
			} else {
				// line # 8 - As no Internet show error only dialog on top of page.
				CommonUtilities.showErrorPopup(
						ManageFollowupActivity.this,
						getString(R.string.errorInternet));
			}
			
		} else {
			// line # 9 - not logged in so sending to login page
			Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
			Intent switchIntent = new Intent(this, LoginActivity.class);
			startActivity(switchIntent);
			finish();
		} 
	}

	@Override
	protected void onDestroy() {
		if (followupTask != null) {
			followupTask.cancel(true);
		}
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
		// Restarting with the current intent keeps its extras, including ids stored by a row
		// long-click, and runs the fetch again from onCreate.
		case R.id.options_refresh: {
			Intent intent = getIntent();
			finish();
			startActivity(intent);
			return true;
		}
		case R.id.options_help: {
			startActivity(new Intent(ManageFollowupActivity.this, HelpActivity.class));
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
	class GetFollowupListWebService extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// This local int shadows the String field reId. A missing extra gives 0, which is
				// still sent to the service.
				int reId = getIntent().getIntExtra("reId", 0);

				REManagerWebService reService = new REManagerWebService();

				Log.i("REMANAGERCELLAPP", "Going to call WebService -reId=" + reId);

				// Fetch Data via WebService
				followupList = reService.getFollowupList(reId, "SERVICE_TOKEN_PLACEHOLDER");

				// A null result throws here and lands in the catch below, so it shows as a network
				// error (5) rather than as no records (4).
				if (followupList.isEmpty()) {
					dataFetchResult = 4;
					Log.i("REMANAGERCELLAPP", "No Data fetched from server");
				} else {
					dataFetchResult = 3;
					Log.i("REMANAGERCELLAPP", "Got " + followupList.size()+ " rows from server.");
				}
			} catch (Exception e) {
				Log.e("REMANAGERCELLAPP", "Could not connect to Server");
				e.printStackTrace();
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
			// The dialog is not cancelable, so it stays until onPostExecute dismisses it.
			pd.setCancelable(false);
			pd.show();

			// This reset runs on the UI thread before doInBackground starts, so onPostExecute
			// never sees a code from an earlier run.
			dataFetchResult = 0;
		}

		// line # 14 - Display content after web service invocation
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pd.dismiss();
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			if (dataFetchResult == 3) {
				Log.i("REMANAGERCELLAPP", "Received data correctly");

				if (followupList.size() > 0) {
					// The tables layout in which table rows are to be added
					TableLayout resultTable = (TableLayout) findViewById(R.id.manageFollowupsTable);
					resultTable.removeAllViews();
					for (int i = 0; i < followupList.size(); i++) {
						final ReManagerAppointment r = followupList.get(i);
												
						// A row that fails to inflate or bind is logged and skipped; the remaining
						// rows are still added.
						try {
							TableRow leadRow;
							leadRow = (TableRow) getLayoutInflater().inflate(
									R.layout.appointment_list_row_layout, null);
							
							String appDate = r.apptDate;
							String name = r.customerName;
							String phone = r.phoneNo;
							String apptStatus = r.statusDesc;
							int statusId = r.statusId;
							final String reName = r.reName;
							final int reId = r.reId;
							// ViewAppointmentActivity receives the appointment id as a String
							// under apptId, while ReassignActivity receives it as an int.
							final String apptId = Integer.toString(r.appointmentId);

							// Now set the values
							((TextView) leadRow.findViewById(R.id.appDate)).setText(appDate + " - " + apptStatus);
							((TextView) leadRow.findViewById(R.id.name)).setText(name);
							((TextView) leadRow.findViewById(R.id.phone)).setText(phone);
							((TextView) leadRow.findViewById(R.id.rename)).setText(reName);
							// Set the view listener
							leadRow.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View view) {
									Log.i("REMANAGERCELLAPP", "Button clicked for View apptId= " + apptId);
									Intent switchIntent = new Intent(ManageFollowupActivity.this, ViewAppointmentActivity.class);
									// Add apptId to the intent
									Bundle bundle = new Bundle();
									bundle.putString("apptId", apptId);
									switchIntent.putExtras(bundle);
									startActivity(switchIntent);
								}
							});
							leadRow.setLongClickable(true);
							leadRow.setOnLongClickListener(new View.OnLongClickListener(){

								@Override
								public boolean onLongClick(View v) {
									// onContextItemSelected receives only the MenuItem, so the
									// pressed row's ids travel through the activity intent. This
									// also overwrites the reId extra, so a later refresh lists
									// follow-ups for this row's reId.
									setIntent(getIntent().putExtra("reId", r.reId));
									setIntent(getIntent().putExtra("appointmentId", r.appointmentId));
									setIntent(getIntent().putExtra("period", "1"));
									// The row is registered only while the menu opens, so the
									// context menu appears only through this long-click handler.
									registerForContextMenu(v);
							    	openContextMenu(v);
							    	unregisterForContextMenu(v);
									return true;
								}
								
							});
							// Now add the row
							resultTable.addView(leadRow);
							//Another Row to Show The Divider
							resultTable.addView((TableRow) getLayoutInflater()
									.inflate(R.layout.tabl_row_divider, null));
						} catch (Exception e) {
							Log.i("REMANAGERCELLAPP", Log.getStackTraceString(e));
						}
					}
				}
			} else if (dataFetchResult == 5) {
				CommonUtilities.showErrorPopup(ManageFollowupActivity.this,
						getString(R.string.errorNetworkError));
			} else {
				Log.i("REMANAGERCELLAPP", "Could not receive data");
				// This branch is reached for 4 and for 0; only the empty-list case shows a
				// message.
				if (dataFetchResult == 4) {
					Toast.makeText(ManageFollowupActivity.this,
							R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT)
							.show();
				}

			}
		}
	}
	
	
	@Override
    public void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_appointment_reassign, menu);
    }
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// These are the ids the last row long-click stored on the intent; each is 0 if no row was
		// long-pressed.
		Intent intent = getIntent();
		final int reId = intent.getIntExtra("reId", 0);
		final int appointmentId = intent.getIntExtra("appointmentId", 0);
	    switch(item.getItemId()) {
	        case R.id.appointment_reassign:
	        	Intent reassignIntent = new Intent(ManageFollowupActivity.this, ReassignActivity.class);
	        	// Add reId and appointmentId to the intent
				Bundle bundle = new Bundle();
				bundle.putInt("reId", reId);
				bundle.putInt("appointmentId", appointmentId);
				reassignIntent.putExtras(bundle);
				startActivity(reassignIntent);
				// Finishing removes this list from the back stack, so leaving ReassignActivity
				// does not return to it.
				finish();
				return true;
	        default:
	            return super.onContextItemSelected(item);
	    }
	}
}
