/*
 * Shows one RE's pending enrollment appointments fetched from the web service and lets the user
 * open or reassign each one. onCreate checks login and connectivity, then starts
 * GetPendingEnrollmentWebService, which reads reId from the launching intent, fetches on a
 * background thread and records the outcome in dataFetchResult. Back on the main thread it builds
 * one table row plus a divider per appointment. A tap on a row opens ViewAppointmentActivity; a
 * long press writes that row's ids into the activity's intent so onContextItemSelected can hand
 * them to ReassignActivity. The progress dialog pd is shared state: onDestroy nulls it and
 * onPostExecute treats null as "activity gone".
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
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
import com.FensaLio.WebService.REManagerWebService.ReManagerAppointment;
import com.FensaLio.WebService.REManagerWebService.VectorreManagerAppointment;

public class PendingEnrollmentActivity extends Activity {
	/**
	 * Written by doInBackground and read by onPostExecute: 0 not run yet, 3 rows received, 4 empty
	 * list, 5 exception during the call.
	 */
	int dataFetchResult=0;
	String userId;
	VectorreManagerAppointment enrollList;
	ProgressDialog pd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pending_enrollment);
		Log.i("REMANAGERCELLAPP","PendingEnrollmentActivity");
		if(CommonUtilities.validateLogin(getApplicationContext())==true) {
        	Log.i("REMANAGERCELLAPP", "Logged in so proceed");
        } else {
        	Log.i("REMANAGERCELLAPP","Not logged in so sending to LoginActivity");
        	Intent loginScreen=new Intent(PendingEnrollmentActivity.this, LoginActivity.class);
        	startActivity(loginScreen);
        	finish();
        	return;
        }
		// userId is only logged here; the query itself is keyed by the reId extra.
		userId=CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
		
		if(CommonUtilities.isInternetPresent(getApplicationContext())==true) { //Check for Internet
			// pd exists only when online, so without internet it stays null and onDestroy's null
			// check covers that case.
			pd=new ProgressDialog(PendingEnrollmentActivity.this);
			new GetPendingEnrollmentWebService().execute(); //Contact server!!!
		} else {
			CommonUtilities.showErrorPopup(PendingEnrollmentActivity.this, getString(R.string.errorInternet));
			//Show error popup
		}
	}
	
	@Override
	protected void onDestroy() {
		if(pd!=null && pd.isShowing()) {
			pd.dismiss();
		}
		// Nulling pd is what tells a still-running task's onPostExecute to skip touching the
		// destroyed window.
		pd=null;
		super.onDestroy();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_refresh_help_back, menu); //Refresh help and back buttons
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) { //Actions performed depending on option chosen
		switch (item.getItemId()) {
		case R.id.options_help:
			Intent helpActivity=new Intent(PendingEnrollmentActivity.this, HelpActivity.class);
			startActivity(helpActivity);
			return true;
		case R.id.options_back:
			onBackPressed();
			return true;
		// Refresh restarts the activity with its current intent, so the reId extra survives and
		// the list is fetched again.
		case R.id.options_refresh: {
			Intent intent = getIntent();
		    finish();
		    startActivity(intent);
			return true; 
		}
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		super.onCreateContextMenu(menu, v, menuInfo);

		// Views are registered for the context menu only during a long press, so this menu only
		// appears for a long-pressed row.
		getMenuInflater().inflate(R.menu.menu_appointment_reassign, menu);

	}//onCreateContextMenu

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The ids come from extras written by the row's long-click listener and default to 0 if
		// none were stored. That listener overwrites the same reId extra doInBackground reads, so
		// a refresh after a long press fetches for the pressed row's reId.
		Intent appBundle = getIntent();
		
		int reId = appBundle.getIntExtra("reId", 0);
		int appointmentId = appBundle.getIntExtra("appointmentId", 0);
		 
		switch(item.getItemId()) {

		case R.id.appointment_reassign:
		{     Intent reassign=new Intent(PendingEnrollmentActivity.this, ReassignActivity.class);
		Bundle appIdBundle = new Bundle();
		appIdBundle.putInt("reId", reId);
		appIdBundle.putInt("appointmentId", appointmentId);
		reassign.putExtras(appIdBundle);
		startActivity(reassign);
		// Finishing here takes this list off the back stack once ReassignActivity is started.
		super.finish();
		return true;
		}//reassign

		default: 
		return super.onContextItemSelected(item);
		}//switch
	}//onContextItemSelected
	
	//Background task
	class GetPendingEnrollmentWebService extends AsyncTask<Void, Void, Void> { //It has a progress dialog
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage(getString(R.string.msgRetreiving)); //Show a dialog Retrieving
			// Non-cancelable so the user cannot dismiss the dialog and interact with the empty
			// table while the call runs.
			pd.setCancelable(false);
			pd.show();
			dataFetchResult=0; //Set this variable to none
		}
		
		@Override
		protected Void doInBackground(Void... params) {

			String token="SERVICE_TOKEN_PLACEHOLDER";
			// Set by PendingEnrollmentStepOneActivity.next as an int extra; a missing extra gives
			// 0, which is passed to the service as is.
			int reId = PendingEnrollmentActivity.this.getIntent().getIntExtra("reId", 0); 
			try {
				
				REManagerWebService m= new REManagerWebService();
				Log.i("REMANAGERCELLAPP", "Going to call WebService " + "-userId="+userId);
				enrollList= m.enrollmentList(reId, token);
				
				// A null result would throw here and be caught below, so it is reported as code 5
				// like a network failure.
				if(enrollList.isEmpty()) {
					//No Data fetched, so set dataFetchResult to NoData
					dataFetchResult=4;	
					Log.i("REMANAGERCELLAPP","No Data fetched from server");
				} else {
					//Set dataFetchResult to success
					dataFetchResult=3;
					Log.i("REMANAGERCELLAPP","Got "+ enrollList.size() + " rows from server.");
				}
			} catch(Exception e) {
				Log.e("REMANAGERCELLAPP","Could not connect to Server");
				e.printStackTrace();
				//Set this varaible to indicate Network Error
				dataFetchResult=5;
			}
			
			Log.i("REMANAGERCELLAPP","DataFetch="+dataFetchResult);
			return null;
		} //doInBackground
		
		@Override
		protected void onPostExecute(Void result) { //Works on main thread after Do in background
			super.onPostExecute(result);
			if(pd==null) { //Activity was destroyed, so there is no window to update
				return;
			}
			pd.dismiss(); //Dismis the progress dialog. 
			Log.i("REMANAGERCELLAPP","Reached OnPostExecute");
			if(dataFetchResult==3) { //Success, so we should have data in enrollList
				Log.i("REMANAGERCELLAPP", "Received data correctly");
				if(enrollList.size()>0) { //But is there data in the vector?
					TableLayout rl = (TableLayout) findViewById(R.id.pendingEnrollmentTable);
					// Clearing first keeps repeated loads from appending duplicate rows.
					rl.removeAllViews(); //Remove previous data
					for(int pos=0;pos<enrollList.size();pos++) { //Create rows equal to size of vector
						
						final ReManagerAppointment r = enrollList.get(pos);
						// Each row has its own try, so a row that fails to inflate or fill is
						// logged and skipped while the loop goes on with the next appointment.
						try {
							final TableRow oneRow;
							
							oneRow = (TableRow) getLayoutInflater().inflate(R.layout.appointment_list_row_layout, null);
								// Captured as a final String by the click listener below and sent
								// as the "apptId" string extra.
								final String apptId = Integer.toString(r.appointmentId);
								String apptDate = r.apptDate;
								
								String customerName = r.customerName;
								String phoneNo = r.phoneNo;
								String statusDesc = r.statusDesc;
								String reName = r.reName;
								int reId = r.reId;
								
								TextView date = (TextView) oneRow.findViewById(R.id.appDate);
								date.setText(apptDate+ " - " +statusDesc);
								
								TextView name = (TextView) oneRow.findViewById(R.id.name);
								name.setText(customerName);
								
								TextView phone = (TextView) oneRow.findViewById(R.id.phone);
								phone.setText(phoneNo);
								
								TextView rename = (TextView) oneRow.findViewById(R.id.rename);
								rename.setText(reName);
								
								oneRow.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										Log.i("REMANAGERCELLAPP", "Button clicked for View "+"apptId="+apptId);
										Intent viewAppointment = new Intent(PendingEnrollmentActivity.this, ViewAppointmentActivity.class);
										Bundle appIdBundle = new Bundle();
										
										appIdBundle.putString("apptId", apptId);
										
										viewAppointment.putExtras(appIdBundle);
										startActivity(viewAppointment);
									} 
								});
								
								oneRow.setLongClickable(true);
								oneRow.setOnLongClickListener(new View.OnLongClickListener() {

									@Override
									public boolean onLongClick(View clickedView) {

										String period = "-1";
										
										//Keep the selected appointment in the intent for the context menu
										PendingEnrollmentActivity.this.setIntent(PendingEnrollmentActivity.this.getIntent().putExtra("reId", r.reId));
										PendingEnrollmentActivity.this.setIntent(PendingEnrollmentActivity.this.getIntent().putExtra("appointmentId", r.appointmentId));
										PendingEnrollmentActivity.this.setIntent(PendingEnrollmentActivity.this.getIntent().putExtra("period", period));
										// Registering only for this call lets openContextMenu show
										// the reassign menu, and unregistering right after leaves
										// the row without a context menu listener until the next
										// long press.
										registerForContextMenu(clickedView);    
										openContextMenu(clickedView);    
										unregisterForContextMenu(clickedView);

										
										return true;
									}
				                 });
								
								rl.addView(oneRow);
								// A divider follows every appointment row, so the table alternates
								// row and divider.
								final TableRow divRow = (TableRow) getLayoutInflater().inflate(R.layout.tabl_row_divider, null);
													
								rl.addView(divRow);
								
						}catch(Exception e) {
							Log.i("REMANAGERCELLAPP", Log.getStackTraceString(e));	
						}
					}//for			
				}//if				
			} else if(dataFetchResult==5) {                  //To check whether there is a Network Error or not
					// Any exception in the background call, including a parse failure of userId or
					// a null list, ends up here.
					CommonUtilities.showErrorPopup(PendingEnrollmentActivity.this,getString(R.string.errorNetworkError)); //Show the error
				} else { //If there is no data and there is no network error
					Log.i("REMANAGERCELLAPP", "Could not receive data");
					if(dataFetchResult==4) { 
						//NoData was the result, so tell the user no records were found
						Toast.makeText(PendingEnrollmentActivity.this, R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT).show();
					}//if(dataFetchResult==4)
				}//else
		}//onPostExec
	}
}
