/*
 * Lets a logged-in user search prospects by phone, name or lead id, and lists the matches as table
 * rows that can be tapped. The search handler checks the input and the connection, clears the
 * table and starts a background task. The task calls the web service and stores an outcome code in
 * a field it shares with its UI callbacks; when it finishes, it fills the table. Tapping a row
 * opens that appointment. Long-pressing stores the row's ids on the activity's own intent and
 * opens a reassign menu, whose handler reads them back. A search still running when the activity
 * is recreated is started again after its state is restored.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.ReManagerAppointment;
import com.FensaLio.WebService.REManagerWebService.VectorreManagerAppointment;

public class SearchProspectActivity extends Activity {
    VectorreManagerAppointment apptList;
    ProgressDialog pd;
    /**
     * Outcome of the latest search: 0 while it is in flight (reset in onPreExecute), 3 when rows
     * came back, 4 when the list was empty, 5 when the call threw. onPostExecute branches on this
     * value.
     */
    int dataFetchResult = 0;
    String userId;
    /**
     * Latest search task, kept so onSaveInstanceState can report whether it is still running and
     * onDestroy can cancel it.
     */
    PostDataToServer searchTask;
    /**
     * Sent as the period extra to the reassign screen; nothing in this class assigns it, so it
     * stays empty.
     */
    String period ="";
	
	@Override    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_prospect);
		Log.i("REMANAGERCELLAPP", "SearchProspectActivity");   

		// Only a logged-in user gets userId and the progress dialog. Otherwise the activity hands
		// off to login and finishes, leaving pd null, which onRestoreInstanceState checks.
		if(CommonUtilities.validateLogin(getApplicationContext())){
			Log.i("REMANAGERCELLAPP", "Logged in so proceed");
			userId=CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());             
			pd = new ProgressDialog(this);
			
		}else{
			Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");			
			startActivity(new Intent(this,LoginActivity.class));
			finish();			
		}
	}
	
	
	/**
	 * Click handler for the search button. The View parameter is not read, so it can also be
	 * called with null. At least one of the three fields must be non-empty; a fully blank search
	 * only shows a toast.
	 */
	public void postDataToServer(View v){
		Log.i("REMANAGERCELLAPP","INSIDE showResult");

		EditText mobInput=(EditText)findViewById(R.id.searchByPhone);
		String mob = mobInput.getText()
		        .toString();

		EditText namInput=(EditText)findViewById(R.id.searchByName);
		String nam = namInput.getText()
		        .toString();
		EditText leadIdInput=(EditText)findViewById(R.id.searchByLeadId);
		String leadId = leadIdInput.getText()
		        .toString();
		
		if (mob.isEmpty() && nam.isEmpty() && leadId.isEmpty()){
		    Toast.makeText(this,
                            R.string.msgEnterSomethingToSearch,
                            Toast.LENGTH_LONG).show();                
		}else{
            // Checking if we have internet or not before
            // starting the connection with server
            if (CommonUtilities.isInternetPresent(getApplicationContext())) {
                // We have all the basic requirements so start the thread
                TableLayout table = (TableLayout)findViewById(R.id.searchProspectTable);
                // Old results are cleared before the task starts, so stale rows never sit under
                // the progress dialog.
                table.removeAllViews();
                
                searchTask = new PostDataToServer();
                searchTask.execute();
            } else {
                CommonUtilities.showErrorPopup(this,
                        getString(R.string.errorInternet));
            }
		}
    	
    }
	
	
	/**
	 * Background search, created fresh on each click because an AsyncTask runs only once. Its
	 * callbacks run in order (onPreExecute, doInBackground, onPostExecute) and share the outer
	 * apptList and dataFetchResult.
	 */
	class PostDataToServer extends AsyncTask<Void, Void, Void> {		
		
		/**
		 * Looked up when the task is constructed on the UI thread, so onPreExecute and
		 * onPostExecute disable and re-enable the same button.
		 */
		Button btnSearch=(Button)findViewById(R.id.searchbtn);
		int leadId;
		String phone;
		String name;
		@Override
	    protected Void doInBackground(Void... params) {        
	        try {
	            // The fields are read again at run time rather than reusing the values checked in
	            // postDataToServer.
	            String phone=((EditText)findViewById(R.id.searchByPhone)).getText().toString();
	            String name=((EditText)findViewById(R.id.searchByName)).getText().toString();
	            String strLeadId=((EditText)findViewById(R.id.searchByLeadId)).getText().toString();
    			// A lead id that is empty or not a whole number, e.g. "12a", stays 0, and the
    			// search then goes by name and phone only.
    			int leadId = 0;
    			if (!strLeadId.isEmpty()) {
    				try {
    					leadId = Integer.parseInt(strLeadId);
    				} catch(NumberFormatException e) {
    					// Do Nothing
    				}
    			}			    
	            REManagerWebService localREManagerWebService = new REManagerWebService();
	            // userId must parse as an integer. If it does not, or if the call fails, the
	            // exception reaches the catch below and the outcome becomes 5.
	            apptList = localREManagerWebService.searchProspect(leadId,name,phone,new Integer(userId),"managerAppUpgradeLive1sep");
	            		
	            // A null list would throw here and also end up as outcome 5.
	            if (apptList.isEmpty()){
	                dataFetchResult = 4;
	                Log.i("REMANAGERCELLAPP", "No Data fetched from server");
	            }
	            else{
	                dataFetchResult = 3;
	                Log.i("REMANAGERCELLAPP", "Got " +  apptList.size()+ " rows from server.");
	            }
	        } catch (Exception localException) {
	            Log.e("REMANAGERCELLAPP", "Could not connect to Server");            
	            localException.printStackTrace();
	            dataFetchResult = 5;
	        }
            Log.i("REMANAGERCELLAPP", "DataFetch=" + dataFetchResult);
	        return null;
	    }
	    @Override
	    protected void onPostExecute(Void result) {
	        super.onPostExecute(result);
	        
	        // The dialog is dismissed before any branching, so it closes on every outcome.
	        pd.dismiss();            
	        Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
	        if (dataFetchResult == 3) {
	            Log.i("REMANAGERCELLAPP", "Received data correctly");                       
	            
	            if (apptList.size() > 0) {
					
	                TableLayout table = (TableLayout)findViewById(R.id.searchProspectTable);
	                table.removeAllViews();
	                // Each result adds two children, a data row and a divider, so three matches
	                // give six table rows.
	                for (int i = 0; i < apptList.size(); i++) {
	                    final ReManagerAppointment r = apptList.get(i);
	                    String appDate;
	                    String phoneNO;
	                    String rename;
	                    String customerName;
	                    String statusDesc;	                    
	                    int statusId;
	                    int reId;
	                    // A failure while building one row is logged and only that row is skipped;
	                    // the loop goes on with the next result.
	                    try {
                            // Declared final so the click listener below can capture the id as a
                            // string.
                            final String apptId=Integer.toString(r.appointmentId);
                            appDate=r.apptDate;
                            customerName=r.customerName;
                            phoneNO = r.phoneNo;
                            statusDesc = r.statusDesc;
                            statusId = r.statusId;
                            rename=r.reName;
                            reId=r.reId;
                            // Getting new TableRow object for the searchProspect table
                            TableRow viewAppointmentRow = (TableRow)getLayoutInflater().inflate(R.layout.appointment_list_row_layout, null);
                            
                            // Setting up the approperiate values for the row
                            ((TextView) viewAppointmentRow.findViewById(R.id.appDate)).setText(appDate + " - " + statusDesc);
                            ((TextView) viewAppointmentRow.findViewById(R.id.name)).setText(customerName);
                            ((TextView) viewAppointmentRow.findViewById(R.id.phone)).setText(phoneNO);
                            ((TextView) viewAppointmentRow.findViewById(R.id.rename)).setText(rename);
                            
                            // Adding an onClick function to view the appointment
                            viewAppointmentRow.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // Logging the dataIndex which was clicked
                                    Log.i("REMANAGERCELLAPP", "Button clicked for View apptId= " + apptId);
                                    
                                    // Preparing and calling thru the intent to view the appointment
                                    Intent viewAppointmentIntent = new Intent(SearchProspectActivity.this, ViewAppointmentActivity.class);                                
                                    Bundle bundleViewAppointment = new Bundle();
                                    // The appointment screen receives the id as a String extra
                                    // named apptId.
                                    bundleViewAppointment.putString("apptId", apptId);
                                    viewAppointmentIntent.putExtras(bundleViewAppointment);
                                    startActivity(viewAppointmentIntent);
                                }
                            });
                            
                            viewAppointmentRow.setLongClickable(true);
                            viewAppointmentRow.setOnLongClickListener(new View.OnLongClickListener() {

                                @Override
                                public boolean onLongClick(View v) {                                                                                    
                                    // The extras go on the activity's own intent because
                                    // onContextItemSelected reads reId and appointmentId back from
                                    // getIntent() once a menu item is chosen.
                                    setIntent(getIntent().putExtra("reId", r.reId));
                                    setIntent(getIntent().putExtra("appointmentId", r.appointmentId));
                                    setIntent(getIntent().putExtra("period", "1"));
                                    
                                    // Rows whose statusId is 8 or 9 get no menu, but the long
                                    // press is still consumed by returning true.
                                    if (r.statusId != 8 && r.statusId != 9) {
                                        // The view is registered only for the duration of
                                        // openContextMenu, so the menu opens for this row and the
                                        // view is left unregistered afterwards.
                                        registerForContextMenu(v);
                                        openContextMenu(v);
                                        unregisterForContextMenu(v);                                                                        
                                    }
                                    return true;    
                                }
                                
                            });

                            
                            table.addView(viewAppointmentRow);

                            // Attaching the divider between two rows of the table to make it look more natural
                            TableRow dividerRow =  (TableRow)getLayoutInflater().inflate(R.layout.tabl_row_divider, null);
                            table.addView(dividerRow);
                            
                        }
                        catch (Exception localException1) {
                            Log.i("REMANAGERCELLAPP", Log.getStackTraceString(localException1));
                        }	                    	                    
	                }
	            }
	        } else if (dataFetchResult == 5) {
	            // Outcome 5 means the web service call threw, so a network error popup is shown
	            // instead of results.
	            CommonUtilities.showErrorPopup(SearchProspectActivity.this,getString(R.string.errorNetworkError));
	        }
	        else {
	            Log.i("REMANAGERCELLAPP", "Could not receive data");
	            // Outcome 4 shows a toast; any other value, such as 0, is only logged.
	            if (dataFetchResult == 4) {
	                Toast.makeText(SearchProspectActivity.this,
	                                R.string.msgNoRecordsFounds,
	                                Toast.LENGTH_SHORT).show();                    
	            }
	        }
	        // The button is re-enabled on every outcome.
	        btnSearch.setEnabled(true);
	    }	    
	    
	    @Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	        
	        // Starting showing the popupDialog 
	        pd.setMessage(getString(R.string.msgRetreiving));
	        pd.setCancelable(false);
	        pd.show();            
	        // Reset so a code left over from an earlier search cannot carry into this one.
	        dataFetchResult = 0;
	        btnSearch.setEnabled(false);
	    }
		
	}

    
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// True when a task exists and has not reached FINISHED, that is, while it is still pending
		// or running.
		outState.putBoolean("searchRunning", searchTask != null && searchTask.getStatus() != AsyncTask.Status.FINISHED);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// super restores the EditText contents first, so the rerun searches with the same input.
		super.onRestoreInstanceState(savedInstanceState);
		// A search interrupted by recreation is run again on the new screen.
		if (pd != null && savedInstanceState.getBoolean("searchRunning", false)) {
			postDataToServer(null);
		}
	}

	@Override
	protected void onDestroy() {
		if (searchTask != null) {
			// cancel(false) lets doInBackground run to its end, but AsyncTask then calls
			// onCancelled instead of onPostExecute, so the views of the destroyed activity are not
			// touched.
			searchTask.cancel(false);
		}
		if (pd != null) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_refresh_help_back, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.options_back:
			onBackPressed();
			return true;
		case R.id.options_help:
		    startActivity(new Intent(this,HelpActivity.class));
			return true;
		case R.id.options_refresh:		           
			// Refresh relaunches with the same intent, including any extras a long press put on
			// it.
			Intent intent = getIntent();
			finish();
			startActivity(intent);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	   @Override
	    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	        super.onCreateContextMenu(menu, v, menuInfo);
	        getMenuInflater().inflate(R.menu.menu_appointment_reassign, menu);
	    }
	    @Override
	    public boolean onContextItemSelected(MenuItem item) {
	        Intent i = getIntent();
	        // Both ids default to 0 when the intent carries no such extra.
	        int reId = i.getIntExtra("reId", 0);
	        int appointmentId = i.getIntExtra("appointmentId", 0);

	        switch (item.getItemId()) {
	        case R.id.appointment_reassign:
	            // Preparing and calling thru the intent
	            Intent shiftAppointmentIntent = new Intent(SearchProspectActivity.this, ReassignActivity.class);                        
	            Bundle shiftBundle = new Bundle();
	            shiftBundle.putInt("reId", reId);
	            shiftBundle.putInt("appointmentId", appointmentId);
	            shiftBundle.putString("period", period );
	            shiftAppointmentIntent.putExtras(shiftBundle);
	            startActivity(shiftAppointmentIntent);
	            // The reassign screen replaces this one, so going back from it does not return to
	            // these results.
	            super.finish();
	            return true;
	        default:
	            return super.onContextItemSelected(item);
	        }
	    }
	
}
