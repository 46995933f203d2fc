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

public class TaskCountActivity extends Activity {

	VectorreManagerAppointment activityList;
	
	String reId;
	String userId;
	String period = "";
	int dataFetchResult = 0;
	
	ProgressDialog pd;
	GetTaskCountWebService task;
	
	/**
	 * This expects the launching intent to carry extras with a "period" string. The fetch only
	 * starts when the user is logged in and online, and pd is created just before it, so
	 * onPreExecute and onPostExecute can rely on it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_count);
		//Reading period to be viewed
		Bundle extras = getIntent().getExtras();
		period = extras.getString("period");
		userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
		Log.i("REMANAGERCELLAPP", "period:"+period);
		//Checking if Logged In
		if (CommonUtilities.validateLogin(getApplicationContext())) {//Already Logged In
			Log.i("REMANAGERCELLAPP", "Logged in so proceed");
				//Checking if connected to Internet
				if (CommonUtilities.isInternetPresent(getApplicationContext())) {//Connected to Internet
					pd = new ProgressDialog(TaskCountActivity.this);
					//Fetching records from Webservice
					Log.i("REMANAGERCELLAPP", "Going to webservice call");
					task = new GetTaskCountWebService();
					task.execute();		
				} else {//Not Connected to Internet
					//Showing Error to user
					CommonUtilities.showErrorPopup(TaskCountActivity.this, getString(R.string.errorInternet));
				}
		} else {
			Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
			//Sending to LoginActivity
			startActivity(new Intent(this,LoginActivity.class));
			// Finishing here keeps Back on the login screen from returning to this activity
			// without a session.
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		if (task != null) {
			task.cancel(true);
		}
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	/*	MENU OPTIONS */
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
	        // Recreate this activity so reload
	        Intent intent = getIntent();
	        finish();
	        startActivity(intent);
	        return true;
	    case R.id.options_help:
	    	//calling help activity from here
	    	startActivity(new Intent(this,HelpActivity.class));
	        return true;
	    case R.id.options_back:
			onBackPressed();
	    	return true;
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}	

	//REASSIGN MENU
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
	                                ContextMenuInfo menuInfo) 
	{
	    super.onCreateContextMenu(menu, v, menuInfo);
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.menu_appointment_reassign, menu);
	}
	
	/**
	 * This reads reId and appointmentId from the extras a long press stored on the intent. If no
	 * long press has happened, both fall back to 0.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		Intent tempIntent = getIntent();
		//Getting relevant parameters
		int reId = tempIntent.getIntExtra("reId", 0);
		int appointmentId = tempIntent.getIntExtra("appointmentId", 0);
		
	    switch (item.getItemId()) {
	        case R.id.appointment_reassign:
				Intent intent = new Intent(this, ReassignActivity.class);
				Bundle bundle = new Bundle();
				// Attaching relevant data to send via Intent
				bundle.putInt("reId", reId);
				bundle.putInt("appointmentId", appointmentId);
				// The period sent here is the activity field read in onCreate.
				bundle.putString("period", period);

				intent.putExtras(bundle);
				startActivity(intent);
				// Finishing here means going back from ReassignActivity does not return to this
				// list, which no longer reflects the reassignment.
				super.finish();	        	
	        	
	            return true;
	        default:
	            return super.onContextItemSelected(item);
	    }
	}//END REASSIGN MENU		

	/**
	 * AsyncTask runs doInBackground off the UI thread and its results become visible in
	 * onPostExecute, so dataFetchResult and activityList are written in the background and read
	 * afterwards on the UI thread.
	 */
	class GetTaskCountWebService extends AsyncTask<Void, Void, Void> {
		/**
		 * The result codes are 0 (reset in onPreExecute), 3 (rows received), 4 (empty list) and 5
		 * (any exception). A non-numeric period or userId makes parseInt throw, so it ends as 5.
		 */
		@Override
		protected Void doInBackground(Void... params) {
			try {
				//period is passed as string but webservice expects it to be integer
				int tempPeriod = Integer.parseInt(period);
				REManagerWebService rws = new REManagerWebService();
				Log.i("REMANAGERCELLAPP","Going to call WebService -reId=" + reId +" period="+ period);
				activityList = rws.getActivitiyList(Integer.parseInt(userId), tempPeriod, "YOUR_API_TOKEN");
				// If the service returns null, isEmpty throws and the catch below records 5.
				if (activityList.isEmpty()) {
					dataFetchResult = 4; //No records
					Log.i("REMANAGERCELLAPP","No Data fetched from server");
				} else {
					dataFetchResult = 3; //Success
					Log.i("REMANAGERCELLAPP", "Got "+ activityList.size() + " rows from server.");
				}
			} catch (Exception e) {
				Log.e("REMANAGERCELLAPP","Could not connect to Server");
				e.printStackTrace();
				dataFetchResult = 5; //Exception
			}
		Log.i("REMANAGERCELLAPP","DataFetch="+dataFetchResult);
		return (null);
		}
		
		/**
		 * The dialog is dismissed first, so every outcome below closes it. Code 0 falls to the
		 * else branch and shows no toast, because only 4 triggers one.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pd.dismiss();
			Log.i("REMANAGERCELLAPP","Reached OnPostExecute");
			
			if (dataFetchResult == 3) {//Received data from Server
				Log.i("REMANAGERCELLAPP","Received data correctly");
				if (activityList.size() > 0) {//Got data from server
					//find table//
					final TableLayout apptTable = (TableLayout)findViewById(R.id.apptTable);
					apptTable.removeAllViews();
					
					final TableLayout enrollmentTable = (TableLayout)findViewById(R.id.enrollmentTable);
					enrollmentTable.removeAllViews();
					
					final TableLayout followupTable = (TableLayout)findViewById(R.id.followupTable);
					followupTable.removeAllViews();
					
					for(int i = 0;i < activityList.size();i++){//Go through each row in Array
						//Every row of activityList is of class ReManagerAppointment
						final ReManagerAppointment r = activityList.get(i);
						// Each row has its own try block, so a malformed row (for example a null
						// statusType) is logged and skipped while the rest are still shown.
						try {						//Get info from each individual row
							//statusType = A is Appointment
							if(r.statusType.equals("A")) {						
								final TableRow row = (TableRow)getLayoutInflater().inflate(R.layout.appointment_list_row_layout, null);
					
							    final String apptId = Integer.toString(r.appointmentId);
							    final String apptDate = r.apptDate;
							    final String name = r.customerName;
							    final String phone = r.phoneNo;
							    final String statusDesc = r.statusDesc;
							    final String reName = r.reName;
							    final int reId = r.reId;
							    final int statusId = r.statusId;
							    
							  //Populate row
							  ((TextView)row.findViewById(R.id.appDate)).setText(apptDate + " - " + statusDesc);
							  ((TextView)row.findViewById(R.id.name)).setText(name);
							  ((TextView)row.findViewById(R.id.phone)).setText(phone);
							  ((TextView)row.findViewById(R.id.rename)).setText(reName);
	
							  //Setting Onclick listener
							  row.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {					
									Log.i("REMANAGERCELLAPP", "Button clicked for View apptId= " + apptId);
									//SETTING clicked row background to another colour
									v.setBackgroundColor(getResources().getColor(R.color.orange));
									  
									//Creating new intent for passing to next activity
									Intent intent = new Intent(TaskCountActivity.this,ViewAppointmentActivity.class);
									Bundle bundle = new Bundle();
									// Attaching relevant data to send via Intent
									bundle.putString("apptId", apptId);
									intent.putExtras(bundle);
									startActivity(intent);
								}
							  });
							  
							  //Setting OnLongClick listener to open reassign menu
							  row.setLongClickable(true);
							  row.setOnLongClickListener(new View.OnLongClickListener() {
									public boolean onLongClick(View v) {		
										// A long press writes this row's ids into the activity's own
										// intent, because onContextItemSelected reads them from there
										// rather than from the view.
										setIntent(getIntent().putExtra("reId", r.reId));	
										setIntent(getIntent().putExtra("appointmentId", r.appointmentId));
			
										// Registering, opening and unregistering in one go means
										// the menu only ever appears from this long press, right
										// after the extras above are written.
										registerForContextMenu(v);			  
										openContextMenu(v);
										unregisterForContextMenu(v);
														
										return true;
									}//END OnLongClick
							  });//END OnLongClick LISTENER  
							
							  //Add row to table
							  apptTable.addView(row);
							  // Every data row is followed by a divider row, so each table holds
							  // twice as many children as records.
							  apptTable.addView((TableRow)getLayoutInflater().inflate(R.layout.tabl_row_divider, null));
							 }//end if

				
///////////////////////// ENROLLMENT //////////////////////////////
							
							
							//statusType = E is Enrollment
							if(r.statusType.equals("E")) {						
								final TableRow row = (TableRow)getLayoutInflater().inflate(R.layout.appointment_list_row_layout, null);
					
							    final String apptId = Integer.toString(r.appointmentId);
							    final String apptDate = r.apptDate;
							    final String name = r.customerName;
							    final String phone = r.phoneNo;
							    final String reName = r.reName;
							    final int reId = r.reId;
							    final String status = r.statusDesc;
	
							  //Populate row
							  ((TextView)row.findViewById(R.id.appDate)).setText(apptDate + " - " + status);
							  ((TextView)row.findViewById(R.id.name)).setText(name);
							  ((TextView)row.findViewById(R.id.phone)).setText(phone);
							  ((TextView)row.findViewById(R.id.rename)).setText(reName);

							  //Setting Onclick listener
							  row.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {					
								    
									Log.i("REMANAGERCELLAPP", "Button clicked for View apptId= " + apptId);
									//Creating new intent for passing to next activity
									Intent intent = new Intent(TaskCountActivity.this,ViewAppointmentActivity.class);
									Bundle bundle = new Bundle();
									// Attaching relevant data to send via Intent
									bundle.putString("apptId", apptId);
									intent.putExtras(bundle);
									startActivity(intent);
								}
							  });
							  
							  //Setting OnLongClick listener to open reassign menu
							  row.setLongClickable(true);
							  row.setOnLongClickListener(new View.OnLongClickListener() {
									public boolean onLongClick(View v) {		
										setIntent(getIntent().putExtra("reId", r.reId));	
										setIntent(getIntent().putExtra("appointmentId", r.appointmentId));
											
										registerForContextMenu(v);			  
										openContextMenu(v);
										unregisterForContextMenu(v);
														
										return true;
									}//END OnLongClick
							  });//END OnLongClick LISTENER  
							  
							  //Add row to table
							  enrollmentTable.addView(row);
							  enrollmentTable.addView((TableRow)getLayoutInflater().inflate(R.layout.tabl_row_divider, null));		
							  }//end if

	///////////////////////// FOLLOW UP //////////////////////////////
								//statusType = F is Follow up
								if(r.statusType.equals("F")) {						
									final TableRow row = (TableRow)getLayoutInflater().inflate(R.layout.appointment_list_row_layout, null);
						
								    final String apptId = Integer.toString(r.appointmentId);
								    final String apptDate = r.apptDate;
								    final String name = r.customerName;
								    final String phone = r.phoneNo;
								    final String reName = r.reName;
								    final int reId = r.reId;
								    final String status = r.statusDesc;
								    final int statusId = r.statusId;
	
								  //Populate row
								  ((TextView)row.findViewById(R.id.appDate)).setText(apptDate + " - " + status);
								  ((TextView)row.findViewById(R.id.name)).setText(name);
								  ((TextView)row.findViewById(R.id.phone)).setText(phone);
								  ((TextView)row.findViewById(R.id.rename)).setText(reName);
	
	
								  //Setting Onclick listener
								  row.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {					
									    
										Log.i("REMANAGERCELLAPP", "Button clicked for View apptId= " + apptId);
										//Creating new intent for passing to next activity
										Intent intent = new Intent(TaskCountActivity.this,ViewAppointmentActivity.class);
										Bundle bundle = new Bundle();
										// Attaching relevant data to send via Intent
										bundle.putString("apptId", apptId);
										intent.putExtras(bundle);
										startActivity(intent);
									}
								  });
								  
								  //Setting OnLongClick listener to open reassign menu
								  row.setLongClickable(true);
								  row.setOnLongClickListener(new View.OnLongClickListener() {
										public boolean onLongClick(View v) {		
											setIntent(getIntent().putExtra("reId", r.reId));	
											setIntent(getIntent().putExtra("appointmentId", r.appointmentId));
												
											registerForContextMenu(v);			  
											openContextMenu(v);	
											unregisterForContextMenu(v);
															
											return true;
										}//END OnLongClick
								  });//END OnLongClick LISTENER  
								  
								  //Add row to table
								  followupTable.addView(row);
								  followupTable.addView((TableRow)getLayoutInflater().inflate(R.layout.tabl_row_divider, null));
								} // end if
								
							}catch (Exception e) {
								Log.i("REMANAGERCELLAPP", Log.getStackTraceString(e));
							}
					}//END for arr
					
				}//end if
									
			} else if (dataFetchResult == 5) {
				CommonUtilities.showErrorPopup(TaskCountActivity.this, getString(R.string.errorNetworkError));
			} else {
				Log.i("REMANAGERCELLAPP","Could not receive data");
				if(dataFetchResult == 4) {
					Toast.makeText(TaskCountActivity.this, R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT).show();
				}
			}
		}
		
		/**
		 * This runs on the UI thread before doInBackground, so the title and dialog are up before
		 * the fetch starts. Period must not be null, since equals is called on it. Any value other
		 * than "-1", "0" or "1" leaves the title as the layout sets it.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
				TextView tv = (TextView)findViewById(R.id.taskTitle);
				if(period.equals("-1")){
					tv.setText(R.string.pendingActivities);
				}else if(period.equals("0")){
					tv.setText(R.string.todaysActivities);
				}else if(period.equals("1")){
					tv.setText(R.string.tomorrowActivities);
				}
				pd.setMessage(getString(R.string.msgRetreiving));
				// A non-cancelable dialog keeps the user from interacting with the screen until
				// onPostExecute dismisses it.
				pd.setCancelable(false);
				pd.show();
				//Setting pre-check...assuming no records will be fetched
				dataFetchResult = 0;
		}
	}
}
