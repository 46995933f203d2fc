/*
 * Shows a table of appointments fetched from a web service for one of four time windows, and lets
 * the user open, edit or reassign a row. Each tab handler sets the period string, clears the table
 * and starts a GetAppointmentListWebService task. The task's onPreExecute highlights the matching
 * tab and shows the progress dialog, doInBackground fetches the list into apptList and records an
 * outcome code in dataFetchResult, and onPostExecute turns that code into rows, an error popup or
 * a toast. A long press stores the row in selectedAppt and copies its reId, appointmentId and
 * period into the activity's own intent, which onContextItemSelected later reads back. Because
 * doInBackground also reads reId from that intent, a long press changes the reId that later
 * fetches send.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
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

public class UpcomingAppointmentActivity extends Activity{

	/**
	 * Written by doInBackground and read by onPostExecute of the same task; each new fetch
	 * replaces it.
	 */
	VectorreManagerAppointment apptList;
	ReManagerAppointment selectedAppt; // the long-pressed row, for its context menu
	/**
	 * Read from shared preferences in onCreate; doInBackground parses it with Integer.parseInt, so
	 * a non-numeric value ends up as outcome code 5.
	 */
	String userId;
	
	/**
	 * Sent to the service as an int: "0" from showCurrent, "1" from showTomorrow, "7" and "15"
	 * from the day-range tabs. onPreExecute matches these exact strings to colour the tabs, so any
	 * other value leaves the tab colours as they were.
	 */
	String period = "0";
	
	int dataFetchResult = 0; // 0-Not started,3-Done and data fetched,4-No Data found,5-NetworkError
	
	/**
	 * Created in onCreate when online, or lazily in onPreExecute, then reused by every fetch;
	 * onPostExecute dismisses it.
	 */
	ProgressDialog pd;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_upcoming_appts);
		Log.i("REMANAGERCELLAPP","UpcomingAppointmentActivity");
		// Only a logged-in user gets a fetch; otherwise LoginActivity starts and this activity
		// finishes, so Back does not return here.
		if(CommonUtilities.validateLogin(getApplicationContext())){	
			Log.i("REMANAGERCELLAPP","Logged in so proceed");
			
			userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext()); 
			//Check Internet
			if(CommonUtilities.isInternetPresent(getApplicationContext())){
				pd = new ProgressDialog(this);
				Log.i("REMANAGERCELLAPP","Going to webservice call");
				// null is passed as the view because the tab handlers never read it.
				showCurrent(null);
			}else{
				CommonUtilities.showErrorPopup(UpcomingAppointmentActivity.this,getString(R.string.errorInternet));
			}
		}else{
			Log.i("REMANAGERCELLAPP","Not logged in so sending to LoginActivity");
			//Not logged in so sending to LoginActivity
			Intent intent = new Intent(this,LoginActivity.class);
			startActivity(intent);
			finish();
		} 
		
		
		
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps a still-showing dialog from outliving the window when the activity
		// is destroyed mid-fetch.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}
	
	
	/**
	 * Handler for the current tab; the four tab handlers differ only in the period string they
	 * set.
	 */
	public void showCurrent(View v){

		if(CommonUtilities.isInternetPresent(getApplicationContext())){
			period ="0";
			
			TableLayout tl = (TableLayout) UpcomingAppointmentActivity.this.findViewById(R.id.upcomingApptsListTable);
			// Clearing first means old rows disappear even if the new fetch fails or is empty,
			// since onPostExecute adds rows only on code 3.
			tl.removeAllViews();
			// The task reads the outer period field in onPreExecute and doInBackground, so period
			// must be set before execute.
			new GetAppointmentListWebService().execute();
		}else{
			CommonUtilities.showErrorPopup(UpcomingAppointmentActivity.this,getString(R.string.errorInternet));
		}	
	}
	
	public void showNext7Days(View v){
		
		if(CommonUtilities.isInternetPresent(getApplicationContext())){	
			// Week
			period ="7";
			TableLayout tl = (TableLayout) UpcomingAppointmentActivity.this.findViewById(R.id.upcomingApptsListTable);
			tl.removeAllViews();
			new GetAppointmentListWebService().execute();
		}else{
			CommonUtilities.showErrorPopup(UpcomingAppointmentActivity.this,getString(R.string.errorInternet));
		}	
		
	}
	
	public void showNext15Days(View v){
		
		if(CommonUtilities.isInternetPresent(getApplicationContext())){	
			period ="15";
			TableLayout tl = (TableLayout) UpcomingAppointmentActivity.this.findViewById(R.id.upcomingApptsListTable);
			tl.removeAllViews();
			new GetAppointmentListWebService().execute();
		}else{
			CommonUtilities.showErrorPopup(UpcomingAppointmentActivity.this,getString(R.string.errorInternet));
		}	
		
		
	}
	
	
	public void showTomorrow(View v){
		
		if(CommonUtilities.isInternetPresent(getApplicationContext())){	
			// Tomorrow
			period ="1";
			TableLayout tl = (TableLayout) UpcomingAppointmentActivity.this.findViewById(R.id.upcomingApptsListTable);
			tl.removeAllViews();
			new GetAppointmentListWebService().execute();
		}else{
			CommonUtilities.showErrorPopup(UpcomingAppointmentActivity.this,getString(R.string.errorInternet));
		}	
		
		
	}
	
	
	

	/**
	 * Runs one fetch: onPreExecute and onPostExecute on the UI thread, doInBackground off it, with
	 * results passed through the outer apptList and dataFetchResult fields.
	 */
	class GetAppointmentListWebService extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			try {
				// A parse failure, like any exception from the service call, is caught below and
				// reported as code 5.
				int userId = Integer.parseInt(UpcomingAppointmentActivity.this.userId);
				int period = Integer.parseInt(UpcomingAppointmentActivity.this.period);
				// Defaults to 0 when the launching intent has no reId; a long press overwrites
				// this extra, so later fetches use that row's reId.
				int reId = getIntent().getIntExtra("reId", 0);
				REManagerWebService wb = new REManagerWebService();
				Log.i("REMANAGERCELLAPP","Going to call WebService -usereId="+UpcomingAppointmentActivity.this.userId+" period="+UpcomingAppointmentActivity.this.period);
				apptList = wb.getApptList(reId,period,"YOUR_WS_TOKEN");
				// An empty list counts as code 4, not an error, so the user sees a toast instead
				// of the error popup; a null list would throw here and land in the catch as code
				// 5.
				if(apptList.isEmpty()){
					// No data fetched
					dataFetchResult = 4;//No Data found
					Log.i("REMANAGERCELLAPP","No Data fetched from server");
				}else{
					dataFetchResult = 3;//Done and Data Fetched
					Log.i("REMANAGERCELLAPP","Got "+apptList.size()+" rows from server.");
				}
				
				
			} catch (Exception e) {
				Log.e("REMANAGERCELLAPP","Could not connect to Server");
				e.printStackTrace();
				dataFetchResult = 5;//NetworkError
			} 
			Log.i("REMANAGERCELLAPP","DataFetch="+dataFetchResult);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Dismissed before any branch so the dialog closes whatever the outcome.
			pd.dismiss();
			Log.i("REMANAGERCELLAPP","Reached OnPostExecute");
			if(dataFetchResult==3){
				//Received data correctly
				Log.i("REMANAGERCELLAPP","Received data correctly");
				if(apptList.size()>0){
					TableLayout tl = (TableLayout) UpcomingAppointmentActivity.this.findViewById(R.id.upcomingApptsListTable);
					tl.removeAllViews();
					for(int c = 0;c<apptList.size();c++){
						final ReManagerAppointment r = apptList.get(c);
						try{
							// Each appointment gets a row from appointment_list_row_layout
							// followed by a divider; if building it throws, the exception is
							// logged and the loop moves on to the next appointment.
							TableRow tr = (TableRow) getLayoutInflater().inflate(R.layout.appointment_list_row_layout, null);
	      					// Held in final locals, as r is, so the listeners below can use them
	      					// after the loop has moved on.
	      					final String apptId = Integer.toString(r.appointmentId);
		      				String apptDate = r.apptDate;
		      				String name = r.customerName;
		      				String phone = r.phoneNo;
		      				String apptStatus = r.statusDesc;
		      				int statusId = r.statusId;
		      				String creName = r.reName;
		      				final int reId = r.reId;
		      	      
		      				((TextView)tr.findViewById(R.id.appDate)).setText(apptDate + " - " + apptStatus);
		      				((TextView)tr.findViewById(R.id.name)).setText(name);
		      				((TextView)tr.findViewById(R.id.phone)).setText(phone);
		      				((TextView)tr.findViewById(R.id.rename)).setText(creName);
		      				
		      				// For List Look
			      				tr.setOnClickListener(new View.OnClickListener() {
			      				// Opens the detail screen, passing the id as a string under
			      				// apptId.
			      				public void onClick(View v) {
			      					Log.i("REMANAGERCELLAPP","Button clicked for View apptId= "+apptId);
			      						Intent i = new Intent(UpcomingAppointmentActivity.this, ViewAppointmentActivity.class);
			      						Bundle b = new Bundle();
			      						b.putString("apptId", apptId);
			      						i.putExtras(b);
			      					    startActivity(i);
			      							
			      					
			      					}
			      				});
			      				
			      				tr.setLongClickable(true);
			      				tr.setOnLongClickListener(new View.OnLongClickListener() {

									public boolean onLongClick(View v) {
										Log.i("REMANAGERCELLAPP","long clicked for View reId= "+r.reId);
										// Remember the selection for the context menu
										getIntent().putExtra("reId", r.reId);
										getIntent().putExtra("appointmentId", r.appointmentId);
										getIntent().putExtra("period", UpcomingAppointmentActivity.this.period);
										selectedAppt = r;
										
										// Registering just for this call and unregistering right
										// after shows the menu for this press only, with
										// selectedAppt already set for the edit item.
										UpcomingAppointmentActivity.this.registerForContextMenu(v);
										UpcomingAppointmentActivity.this.openContextMenu(v);
										UpcomingAppointmentActivity.this.unregisterForContextMenu(v);
										
										// Returning true consumes the long press, so no click
										// follows it.
										return true;
									}
								});

			      				tl.addView(tr);
		      				// The divider is its own TableRow, added after each appointment row.
		      				tl.addView((TableRow) getLayoutInflater().inflate(R.layout.tabl_row_divider, null));
		                   
						}catch(Exception e){
							Log.i("REMANAGERCELLAPP", Log.getStackTraceString(e));
						}
					}
				}
				
			}else if(dataFetchResult == 5){
				//Could not connect to Network
				//Display error
				CommonUtilities.showErrorPopup(UpcomingAppointmentActivity.this, getString(R.string.errorNetworkError));
			}else{
				//Could not receive data some other error
				Log.i("REMANAGERCELLAPP","Could not receive data");
				// Only code 4 gets a toast; any other code reaching here is just logged and the
				// table stays empty.
				if(dataFetchResult == 4){
					//No Data found
					Toast.makeText(UpcomingAppointmentActivity.this, R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT).show(); 
				}
				
			}
			
		}

		/**
		 * Runs on the UI thread before the fetch: highlights the selected tab, shows the dialog
		 * and resets the outcome code.
		 */
		@Override
		protected void onPreExecute() {
			
			super.onPreExecute();
			//Set the tab background colors too
			if(period.equals("0")){
				((TextView)UpcomingAppointmentActivity.this.findViewById(R.id.showCurrentTab)).setBackgroundResource(R.color.diffBlue);
				((TextView)UpcomingAppointmentActivity.this.findViewById(R.id.showTomorrowTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView)UpcomingAppointmentActivity.this.findViewById(R.id.showNext7DaysTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView)UpcomingAppointmentActivity.this.findViewById(R.id.showNext15DaysTab)).setBackgroundResource(R.color.darkSkyGreen);
			}
			else if(period.equals("1")){
				((TextView)UpcomingAppointmentActivity.this.findViewById(R.id.showCurrentTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView)UpcomingAppointmentActivity.this.findViewById(R.id.showTomorrowTab)).setBackgroundResource(R.color.diffBlue);
				((TextView)UpcomingAppointmentActivity.this.findViewById(R.id.showNext7DaysTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView)UpcomingAppointmentActivity.this.findViewById(R.id.showNext15DaysTab)).setBackgroundResource(R.color.darkSkyGreen);
			}
			else if(period.equals("7")){			// Selected Week
				((TextView)UpcomingAppointmentActivity.this.findViewById(R.id.showCurrentTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView)UpcomingAppointmentActivity.this.findViewById(R.id.showTomorrowTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView)UpcomingAppointmentActivity.this.findViewById(R.id.showNext7DaysTab)).setBackgroundResource(R.color.diffBlue);
				((TextView)UpcomingAppointmentActivity.this.findViewById(R.id.showNext15DaysTab)).setBackgroundResource(R.color.darkSkyGreen);
			}
			else if(period.equals("15")){
				((TextView)UpcomingAppointmentActivity.this.findViewById(R.id.showCurrentTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView)UpcomingAppointmentActivity.this.findViewById(R.id.showTomorrowTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView)UpcomingAppointmentActivity.this.findViewById(R.id.showNext7DaysTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView)UpcomingAppointmentActivity.this.findViewById(R.id.showNext15DaysTab)).setBackgroundResource(R.color.mediumVioletRed);
			}
			Log.i("REMANAGERCELLAPP","In PreExecute");
			// pd is still null here if onCreate found no connection and a tab is pressed later.
			if(pd == null){
				pd = new ProgressDialog(UpcomingAppointmentActivity.this);
			}
			pd.setMessage(getString(R.string.msgRetreiving));
			// Not cancelable, so the user waits for onPostExecute to dismiss it.
			pd.setCancelable(false);
			pd.show();
			Log.i("REMANAGERCELLAPP","Finished preExecute");
			// Reset so a code left from an earlier fetch cannot drive this run's onPostExecute.
			dataFetchResult = 0;
		}

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.menu_refresh_help_back, menu);
	    return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	    case R.id.options_refresh:
	    	// Refresh relaunches with the same intent, including any extras a long press added;
	    	// onCreate then loads the current window again.
	    	Intent intent = getIntent();
	        finish();
	        startActivity(intent);
	        return true;
	    case R.id.options_help:
	    	startActivity(new Intent(UpcomingAppointmentActivity.this,HelpActivity.class));
	        return true;
	    case R.id.options_back:
	    	this.onBackPressed();
	    	return true;
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	} 
	
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        // Both menu resources go into the same menu, so the reassign and edit items appear
        // together.
        inflater.inflate(R.menu.menu_appointment_reassign, menu);
        inflater.inflate(R.menu.menu_appointment_edit, menu);
        
    }

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Reads back the extras the long press wrote; with no long press yet, reId and
		// appointmentId fall back to 0 and period is null.
		Intent i = getIntent();
		int reId = i.getIntExtra("reId", 0);
		int appointmentId = i.getIntExtra("appointmentId", 0);
		String period = i.getStringExtra("period"); 
		Log.i("REMANAGERCELLAPP","upcomming appointment Activity : reId " + reId);
		switch (item.getItemId()) {
		case R.id.appointment_reassign:
			//Start ReassignActivity Activity
			Intent intent = new Intent(this, ReassignActivity.class);
			Bundle bundle  = new Bundle();
			bundle.putInt("reId", reId);
			bundle.putInt("appointmentId", appointmentId);
			bundle.putString("period", period);
			intent.putExtras(bundle);
			startActivity(intent);
			// This screen finishes after launching ReassignActivity, so Back from there does not
			// return to it.
			super.finish();
			
			return true;
		case R.id.appointment_edit:
			// Edit takes its data from selectedAppt rather than the intent extras, passing the id
			// as a string plus status, name and phone.
			startActivity(new Intent(this, EditAppointmentActivity.class).putExtra("apptId", Integer.toString(selectedAppt.appointmentId))
					.putExtra("apptStatusId", selectedAppt.statusId).putExtra("apptStatusDesc", selectedAppt.statusDesc)
					.putExtra("prospectName", selectedAppt.customerName).putExtra("phone", selectedAppt.phoneNo));
			return true;
		default:
		    return super.onContextItemSelected(item);
		}
	}
	
}
