/*
 * Shows a signed-in user the upcoming EDD records fetched from a web service, split into two
 * tables, and lets the user request an SMS to the customer of any record. onCreate checks login
 * and connectivity, creates the shared progress dialog and starts GetUpcomingEddListWebService.
 * That task's onPostExecute inflates one row per record, and each row's button opens
 * addReNumDialog, whose submit button starts SendSMSToCustomer. Both background tasks report
 * through the shared dataFetchResult code (3 success, 4 nothing returned, 5 exception) and the
 * shared pd dialog, so the list task must have run before any SMS task can.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.REManagerUpcomingEdd;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.VectorreUpcomingEdd;

public class UpcomingEddActivity extends Activity{

	/**
	 * reId and userId come from shared preferences after login, and userId must parse as an int
	 * for the list call; chContactNo prefills the number field in the SMS dialog.
	 */
	String reId,userId, chContactNo;
	/**
	 * Written on the worker thread by the list task and read on the UI thread in its
	 * onPostExecute.
	 */
	VectorreUpcomingEdd eddList;
	/**
	 * Status code shared by both tasks: 0 after reset, 3 data received, 4 empty list or null SMS
	 * reply, 5 any exception. Each onPostExecute reads whatever the most recent doInBackground
	 * wrote.
	 */
	int dataFetchResult = 0;
	/**
	 * Created only on the logged-in, online path; both tasks show and dismiss this one dialog.
	 */
	ProgressDialog pd;
	String period = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upcoming_edd);
		
			userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
			chContactNo = CommonUtilities.getchContactNoFromSharedPreferences(getApplicationContext());
			//validate if user is logged in or not
		    if (CommonUtilities.validateLogin(getApplicationContext())) {
		      Log.i("REMANAGERCELLAPP", "Logged in so proceed");
		        
		      reId = CommonUtilities.getReIdFromSharedPreferences(getApplicationContext());
		      userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
		      if(CommonUtilities.isInternetPresent(getApplicationContext())){
		    	  // pd has to exist before execute, because the task's onPreExecute calls show on
		    	  // it.
		    	  pd = new ProgressDialog(this);
		    	  Log.i("REMANAGERCELLAPP","Going to webservice call");
		    	  new GetUpcomingEddListWebService().execute();
		      }
		      else{
		    	  // Offline, no task runs, so the tables stay empty and no row SMS buttons exist.
		    	  CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));        
		      }            
		    }
		    else{
		      Log.i("REMANAGERCELLAPP","Not logged in so sending to LoginActivity");
		      Intent i = new Intent(this,LoginActivity.class);
		      startActivity(i);
		      finish();
		    }
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps a still-showing dialog from outliving the activity window, which
		// Android reports as a leaked window.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Fetches the record list for userId and fills both tables; onPreExecute and onPostExecute run
	 * on the UI thread, doInBackground on a worker thread.
	 */
	class GetUpcomingEddListWebService extends AsyncTask<Void, Void, Void>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.i("REMANAGERCELLAPP","In PreExecute");
			pd.setMessage(getString(R.string.msgRetreiving));
			pd.show();
			// Reset so a code left by an earlier SMS task is not taken as this fetch's result.
			dataFetchResult = 0;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				 REManagerWebService service = new REManagerWebService();
				 Log.i("REMANAGERCELLAPP","Going to call WebService for DIscount List with userId="+userId);
				 // A non-numeric userId throws NumberFormatException here, and the catch below
				 // turns it into code 5, the same as a network failure.
				 eddList = service.upcomingEddList(Integer.parseInt(userId), "YOUR_SERVICE_TOKEN"); 
				 
				 if (eddList.isEmpty()) {
			            dataFetchResult = 4;
			            Log.i("REMANAGERCELLAPP","No Data fetched from server");
			     }
			     else{
			            dataFetchResult = 3;  
			            Log.i("REMANAGERCELLAPP","Got "+eddList.size()+" rows from server.");         
			     }
			}
			catch(Exception e){
				// A null eddList makes isEmpty throw, so that case also ends as code 5.
				Log.e("REMANAGERCELLAPP","Could not connect to Server");
				e.printStackTrace();
				dataFetchResult = 5; //No Connectivity
			}   
			Log.i("REMANAGERCELLAPP","DataFetch="+dataFetchResult);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Dismissed before branching so the spinner closes on every outcome.
			pd.dismiss();
			Log.i("REMANAGERCELLAPP","Reached OnPostExecute");
			if (dataFetchResult==3) {
		            Log.i("REMANAGERCELLAPP","Received data correctly");
		            
		            if (eddList.size()>0) {
	                    TableLayout nearingEddTable = (TableLayout) findViewById(R.id.nearingEddTable);
	                    // Clearing both tables first makes a repeated fetch replace the rows
	                    // instead of appending duplicates.
	                    nearingEddTable.removeAllViews();
	                    TableLayout lapsedEddTable = (TableLayout) findViewById(R.id.lapsedEddTable);
	                    lapsedEddTable.removeAllViews();
	                    REManagerUpcomingEdd r;
	                    for (int i = 0; i < eddList.size(); i++) {
	                    	r=eddList.get(i);
	                    	Log.i("REMANAGERCELLAPP","r :"+r);
	                    	try{
	                    		System.out.println("REManagerDoctorHospitalConfirmation"+r.toString());
	                            
	                            // The sign of eddDiff picks the table: eddDiff -3 goes to the
	                            // nearing table and 5 to the lapsed table. A record with 0 matches
	                            // neither branch and is not shown.
	                            if(r.eddDiff<0){
	                            	View outerView = LayoutInflater.from(UpcomingEddActivity.this).inflate(R.layout.upcoming_edd_list_row_layout,null, false);
	                            	  //Layout for row to be inflated
	                                
	                                   final String crmNo = r.crmNo;
	                                   String name = r.name;
	                                   String mobile = r.mobile;
	                                   String enrolmentId =Integer.toString(r.enrolmentId);
	                                   String edd = r.edd;
	                                   String reName = r.reName;
	                                   //get String data from Object
	                                   
	                                   TextView crmNoValue = (TextView)outerView.findViewById(R.id.crmNoEdd);
	                                   crmNoValue.setText("CRM No - "+crmNo);
	                                   TextView nameValue = (TextView)outerView.findViewById(R.id.name);
	                                   nameValue.setText("Customer Name - "+name);
	                                   TextView mobileNumValue = (TextView)outerView.findViewById(R.id.phone);
	                                   mobileNumValue.setText("Mobile Number - "+mobile);
	                                   TextView eddValue = (TextView)outerView.findViewById(R.id.edd);
	                                   eddValue.setText("EDD - "+edd);
	                                   TextView enrolmentIdValue = (TextView)outerView.findViewById(R.id.enrolmentId);
	                                   enrolmentIdValue.setText("Enrolment Id - "+enrolmentId);
	                                   TextView reNameValue = (TextView)outerView.findViewById(R.id.reName);
	                                   reNameValue.setText("RE Name - "+reName);
	                                   
	                                   final Button smsButton = (Button)outerView.findViewById(R.id.sendSmsButton);
	                                   smsButton.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											addReNumDialog(crmNo,getApplicationContext());
										}
									});
	                                   
	                                   // Each record row is followed by a divider row inflated
	                                   // from tabl_row_divider.
	                                   nearingEddTable.addView(outerView);
	                                   TableRow tr = (TableRow)
	                                           getLayoutInflater().inflate(R.layout.tabl_row_divider, null);
	                                   
	                                   nearingEddTable.addView(tr);
	                            }
	                            // Same row building as the branch above, but the row goes into the
	                            // lapsed table.
	                            if(r.eddDiff>0){
	                            	View outerView = LayoutInflater.from(UpcomingEddActivity.this).inflate(R.layout.upcoming_edd_list_row_layout,null, false);
	                            	  //Layout for row to be inflated
	                                
	                                   final String crmNo = r.crmNo;
	                                   String name = r.name;
	                                   String mobile = r.mobile;
	                                   String enrolmentId =Integer.toString(r.enrolmentId);
	                                   String edd = r.edd;
	                                   String reName = r.reName;
	                                   //get String data from Object
	                                   
	                                   TextView crmNoValue = (TextView)outerView.findViewById(R.id.crmNoEdd);
	                                   crmNoValue.setText("CRM No - "+crmNo);
	                                   TextView nameValue = (TextView)outerView.findViewById(R.id.name);
	                                   nameValue.setText("Customer Name - "+name);
	                                   TextView mobileNumValue = (TextView)outerView.findViewById(R.id.phone);
	                                   mobileNumValue.setText("Mobile Number - "+mobile);
	                                   TextView eddValue = (TextView)outerView.findViewById(R.id.edd);
	                                   eddValue.setText("EDD - "+edd);
	                                   TextView enrolmentIdValue = (TextView)outerView.findViewById(R.id.enrolmentId);
	                                   enrolmentIdValue.setText("Enrolment Id - "+enrolmentId);
	                                   TextView reNameValue = (TextView)outerView.findViewById(R.id.reName);
	                                   reNameValue.setText("RE Name - "+reName);
	                                   
	                                   final Button smsButton = (Button)outerView.findViewById(R.id.sendSmsButton);
	                                   smsButton.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											// Each button captures the final crmNo of its own row,
											// so it sends for that record only.
											addReNumDialog(crmNo,getApplicationContext());
										}
									});
	                                   
	                                   lapsedEddTable.addView(outerView);
	                                   TableRow tr = (TableRow)
	                                           getLayoutInflater().inflate(R.layout.tabl_row_divider, null);
	                                   
	                                   lapsedEddTable.addView(tr);
	                            }
	                        } catch (Exception e) {
	                        	
	                            // A record that throws while its row is built is logged and
	                            // skipped, and the loop goes on with the rest.
	                            Log.i("REMANAGERCELLAPP",Log.getStackTraceString(e));
	                        }//catch                    
	                    }//for
	                }//if
			}
			//Could not connect to server
			else if(dataFetchResult==5){
				// Code 5 gets an error popup, code 4 gets a short no-records toast, and any other
				// code is only logged.
				CommonUtilities.showErrorPopup(UpcomingEddActivity.this, getString(R.string.errorNetworkError));
			}
			else{
				Log.i("REMANAGERCELLAPP","Could not receive data");
			    if(dataFetchResult==4)
			        Toast.makeText(UpcomingEddActivity.this, R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT).show();
		    }
		}
	}
	/**
	 * Opens a dialog for the number the SMS goes to. Submitting an empty field only shows a toast;
	 * otherwise SendSMSToCustomer runs with this row's crmNo and the dialog, which that task
	 * closes on success.
	 */
	public void addReNumDialog(String crmNo, final Context context){
		final String finalCrmNo = crmNo;
			 final Dialog dialog = new Dialog(this);
			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			   dialog.setContentView(R.layout.child_re_phone_layout);
			   dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			   // Back presses and outside taps cannot close it; only a code 3 result in
			   // SendSMSToCustomer dismisses it.
			   dialog.setCancelable(false);
			   dialog.show();
			   String mobileNum = "";
			   // With the literals on the left, a null chContactNo does not throw and takes this
			   // branch; "" and "0" leave the field blank.
			   if(!"".equals(chContactNo) && !"0".equals(chContactNo)){
				   mobileNum = chContactNo;
				   EditText mobNum = (EditText)dialog.findViewById(R.id.reNumEdit);
				   mobNum.setText(mobileNum);
				   
			   }
			   else {
				   mobileNum = "";
				   EditText mobNum = (EditText)dialog.findViewById(R.id.reNumEdit);
				   mobNum.setText(mobileNum);
			   }
			   
			   final Button btn = (Button)dialog.findViewById(R.id.btnSubmitNum);
			   btn.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
					EditText reNum = (EditText) dialog.findViewById(R.id.reNumEdit);
					String  chMobileNum = reNum.getText().toString();
					if(chMobileNum.isEmpty()){
						Toast.makeText(UpcomingEddActivity.this, "Please enter RE mobile number", Toast.LENGTH_SHORT).show();
					}else{
						// The dialog is passed along so the task can dismiss it after a successful
						// send.
						new SendSMSToCustomer(finalCrmNo,chMobileNum,dialog).execute();
					}
					
				}
			});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_only_back, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The only menu item goes back as the Back button would.
		case R.id.options_back:
			onBackPressed();
			return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Sends the SMS request for one crmNo to the entered number. It reuses pd, which exists
	 * because SMS buttons are only created by the list task, and that task starts only after pd is
	 * built.
	 */
	class SendSMSToCustomer extends AsyncTask<Object, Void, Void>{
		private String smsResult;
		private String crmNo;
		public String chMobileNum;
		public Dialog dialog; 
		
		public SendSMSToCustomer(String finalCrmNo, String chMobileNum,Dialog dialog) {
			this.crmNo = finalCrmNo;
			this.chMobileNum = chMobileNum;
			this.dialog = dialog;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage(getString(R.string.msgConnecting));
			pd.show();
		}
		@Override
		protected Void doInBackground(Object... params) {
			try {
				REManagerWebService service = new REManagerWebService();
				smsResult = service.sendEddSmsToCustomer(crmNo, chMobileNum, "YOUR_SERVICE_TOKEN");
				Log.i("REMANAGERCELLAPP", "smsResult:"+smsResult);
				// A null reply is code 4; any non-null string is code 3, whatever its content.
				if(smsResult==null){
					dataFetchResult = 4;
				}
				else{
					dataFetchResult = 3;
					Log.i("REMANAGERCELLAPP", "smsResult="+smsResult);
				}
			} catch (Exception e) {
				Log.e("REMANAGERCELLAPP","Could not connect to Server");
				e.printStackTrace();
				dataFetchResult=5; //No Connectivity
			}       
			Log.i("REMANAGERCELLAPP","DataFetch="+dataFetchResult);
			return null;
		}
		

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pd.dismiss();
			
			// Code 5 shows a network error toast, and code 3 closes the dialog with a success
			// toast. Codes 4 and 0 give no feedback and leave the dialog open for another try.
			switch(dataFetchResult){
				case 5: Toast.makeText(UpcomingEddActivity.this, R.string.errorNetworkError, Toast.LENGTH_SHORT).show();
						break;
				case 3: dialog.dismiss();
						Toast.makeText(UpcomingEddActivity.this, "SMS sent successflly", Toast.LENGTH_SHORT).show();
						break;
			}
		}
	}
}
