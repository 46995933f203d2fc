package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.ApprovalOfferCodes;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.VectorreApprovalOfferCode;

/**
 * Shows the offer code report for the logged-in user as a table. The data is fetched by
 * GetOfferCodeReportList on a background thread.
 */
public class OfferCodeReport extends Activity {
	/**
	 * Result codes as this class uses them: 0 means not fetched yet, 3 means rows were received, 4
	 * means an empty list and 5 means the call threw. The value is set in doInBackground and read
	 * in onPostExecute.
	 */
	int dataFetchResult=0;
	VectorreApprovalOfferCode offerCodeList;
	ProgressDialog pd;
	String userIdd,reId,isApproved,notesStr;
	ApprovalOfferCodes approvalOfferCodesReport = new ApprovalOfferCodes();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_offer_code_report);
		
		Log.i("REMANAGERCELLAPP","OfferCodeReport");
		
		//Validate Login
		if(CommonUtilities.validateLogin(getApplicationContext())==true) {
        	Log.i("REMANAGERCELLAPP", "Logged in so proceed");
        } else {
        	Log.i("REMANAGERCELLAPP","Not logged in so sending to LoginActivity");
        	// Without a login, go to LoginActivity and finish so this screen does not stay on the
        	// back stack. The return skips the fetch below.
        	Intent loginScreen=new Intent(OfferCodeReport.this, LoginActivity.class);
        	startActivity(loginScreen);
        	finish();
        	return;
        }
		
		reId=CommonUtilities.getReIdFromSharedPreferences(getApplicationContext());
        userIdd=CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
        
		//If internet is available then try to Load
		if(CommonUtilities.isInternetPresent(getApplicationContext())==true) {
			// pd is only created when online. The task must only be started after this line,
			// because onPreExecute uses pd.
			pd=new ProgressDialog(OfferCodeReport.this);
			
			Log.i("REMANAGERCELLAPP","Going to webservice call");
			new GetOfferCodeReportList().execute();
		} else {
			//Show error popup
			CommonUtilities.showErrorPopup(OfferCodeReport.this, getString(R.string.errorInternet));
		}
	}
	
	@Override
	protected void onDestroy() {
		if(pd!=null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}
	
	//Background task to contact Server for the offer code report
	class GetOfferCodeReportList extends AsyncTask<Void, Void, Void> {

		//Pre Execute method will run on the main thread. So we show a progress dialog
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.i("REMANAGERCELLAPP","In PreExecute");
			pd.setMessage(getString(R.string.msgRetreiving)); //Show a dialog Retrieving
			pd.show();
			dataFetchResult=0; //Set this variable to none
		}

		//doInBackground runs on an different thread. This is where we contact the server
		@Override
		protected Void doInBackground(Void... params) {
			String token="SERVICE_TOKEN_PLACEHOLDER";
			// Any exception in this block, including a userIdd that Integer.parseInt cannot read,
			// is reported as result 5.
			try {
				REManagerWebService m= new REManagerWebService();
									
				Log.i("REMANAGERCELLAPP", "Going to call WebService for getOfferCodeReportList with userId="+userIdd);
				
				//Make the call and get the Vector offerCodeList.
				offerCodeList= m.getOfferCodeReportList(Integer.parseInt(userIdd), token);
				
				
				if(offerCodeList.isEmpty()) {
					//Set dataFetchResult to NoData
					dataFetchResult=4;
					Log.i("REMANAGERCELLAPP","No Data fetched from server");
				} else {
					//Set dataFetchResult to success
					dataFetchResult=3;
					Log.i("REMANAGERCELLAPP","Got "+ offerCodeList.size() + " rows from server.");
				}
	
			} catch(Exception e) {
				Log.e("REMANAGERCELLAPP","Could not connect to Server");
				e.printStackTrace();
				//Set this variable to indicate Network Error
				dataFetchResult=5;
			} 
			Log.i("REMANAGERCELLAPP","DataFetch="+dataFetchResult);
			return null;
		}
		
		//onPostExecute runs on the main thread once the DoInBackground is done. So all the data processing goes here
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if(isDestroyed()) {
				return;
			}
			// Dismissed before any branch, so the dialog closes on success, empty and error alike.
			pd.dismiss(); //Dismis the progress dialog. 
			Log.i("REMANAGERCELLAPP","Reached OnPostExecute");
			if(dataFetchResult==3) { 
				//Success, so we should have data in offerCodeList
				Log.i("REMANAGERCELLAPP", "Received data correctly");
				if(offerCodeList.size()>0) { //But is there data in the vector?
					TableLayout rl = (TableLayout) findViewById(R.id.offerCodeReportList); //referencing main table layout
					// Clears old rows so a repeated fetch does not append to them.
					rl.removeAllViews(); //Remove all the previous data
					for(int pos=0;pos<offerCodeList.size();pos++) { //Create rows equal to size of vector
						final TableRow oneRow;
						
						ApprovalOfferCodes r = offerCodeList.get(pos); //offerCodeList is a vector of object ApprovalOfferCodes
						
						Log.i("REMANAGERCELLAPP", "r :" + r);
						
						if(r.approved == 1) {
							isApproved="Yes";
						}
						else if(r.approved == 2) {
							isApproved="No";
						}
						else {
							isApproved="--";
						}
						
						// A row that fails to inflate or fill is logged and skipped, and the
						// remaining rows are still added.
						try {
							oneRow = (TableRow) getLayoutInflater().inflate(R.layout.offer_code_report_list_row_layout, null);
							TextView appointmentOfferName = (TextView) oneRow.findViewById(R.id.extraOfferText);
							appointmentOfferName.setText("Offer Name : "+r.offerCode);
							
							TextView appointmentIdReport = (TextView) oneRow.findViewById(R.id.appointmentIdReport);
							appointmentIdReport.setText("Appointment Id : "+r.appointmentId);
							
							TextView appointmentRe = (TextView) oneRow.findViewById(R.id.reIdReport);
							appointmentRe.setText("Re Id : "+r.reId);
							
							TextView appointmentIsApproved = (TextView) oneRow.findViewById(R.id.isApproved);
							appointmentIsApproved.setText("Is Approved : "+isApproved);
							
							TextView appNotesReport = (TextView) oneRow.findViewById(R.id.notesReport);
							appNotesReport.setText("Notes : "+r.notes);
							
							rl.addView(oneRow);
							
							// Every data row is followed by its own divider row.
							final TableRow divRow = (TableRow) getLayoutInflater().inflate(R.layout.tabl_row_divider, null);
							rl.addView(divRow);
						}catch(Exception e) {
							Log.i("REMANAGERCELLAPP", Log.getStackTraceString(e));	
						}
					}//for
				}//if
			}else if(dataFetchResult==5) {                  //To check whether there is a Network Error or not
				CommonUtilities.showErrorPopup(OfferCodeReport.this,getString(R.string.errorNetworkError)); //Show the error
			} else { //If there is no data and there is no network error
				Log.i("REMANAGERCELLAPP", "Could not receive data");
				if(dataFetchResult==4) { 
					//NoData was the result, so tell the user no records were found
					Toast.makeText(OfferCodeReport.this,  R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT).show();
				}
			}
		}//onPostExec
	}
}
