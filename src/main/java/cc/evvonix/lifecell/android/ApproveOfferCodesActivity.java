/*
 * Lists the offer codes waiting for this user's approval and lets the user accept or reject each
 * one. onCreate checks the stored login and, with a connection present, runs
 * GetOfferCodeListForApproval. That task fetches the list on a background thread and builds one
 * table row per entry. Each row's buttons set the shared fields isApproved, requestedId and
 * notesStr, then start OfferPostDataToServerWebService, which sends the decision and, on success,
 * relaunches this activity with its own intent so the list is fetched again. Both tasks report
 * through the shared dataFetchResult code and reuse the one progress dialog pd.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.ApprovalOfferCodes;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.VectorreApprovalOfferCode;

public class ApproveOfferCodesActivity extends Activity {
	/**
	 * Created only when the user is logged in and online; both tasks show it in onPreExecute and
	 * dismiss it in onPostExecute.
	 */
	ProgressDialog pd;
	/**
	 * Written by whichever task is running and read in that task's onPostExecute: for the fetch, 3
	 * means rows arrived, 4 an empty list and 5 a failure; for the post it holds the server's
	 * reply.
	 */
	int dataFetchResult = 0;
	VectorreApprovalOfferCode approvalOfferCodeList;
	String reId, notesStr, userId;
	ApprovalOfferCodes approvalOfferCodes = new ApprovalOfferCodes();
	int isApproved;
	public int requestedId;
	EditText notesEdit;
	/**
	 * Reassigned for every row built, so after the loop these point at the last row's buttons;
	 * each listener instead works from the values its own row captured.
	 */
	Button acceptOffer, rejectOffer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_approve_offer_codes);
		Log.i("REMANAGERCELLAPP", "ApproveOfferCodesActivity");
		
		if(CommonUtilities.validateLogin(getApplicationContext())){
			Log.i("REMANAGERCELLAPP", "Logged in so proceed");
			reId = CommonUtilities.getReIdFromSharedPreferences(getApplicationContext());
			userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
			// pd is created only on this path, so neither task can run before it exists.
			if (CommonUtilities.isInternetPresent(getApplicationContext())) {	
				pd = new ProgressDialog(ApproveOfferCodesActivity.this);
				Log.i("REMANAGERCELLAPP", "Going to webservice call");
				new GetOfferCodeListForApproval().execute();
			} else {
				CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));
			}	
		} else {
			Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
			// Sends the user to log in and finishes this screen so Back does not return to it.
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// pd is null when the login or connection check failed, and may still be showing if the
		// activity is destroyed while a task runs.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}
	

	class GetOfferCodeListForApproval extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.i("REMANAGERCELLAPP", "In PreExecute");
			pd.setMessage(getString(R.string.msgRetreiving));
			pd.show();

			// Reset so that a code left by an earlier task is not read as this fetch's result.
			dataFetchResult = 0;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				REManagerWebService service = new REManagerWebService();
				
				
				Log.i("REMANAGERCELLAPP", "Going to call WebService for DIscount List with userId=" + userId);
				// Integer.parseInt throws on a null or non-numeric userId, and a null list would
				// throw at isEmpty; both cases land in the catch and become code 5.
				approvalOfferCodeList = service.getApprovalOfferCodeList(Integer.parseInt(userId), "YOUR_SERVICE_TOKEN");

				if(approvalOfferCodeList.isEmpty()) {
					dataFetchResult = 4;
					Log.i("REMANAGERCELLAPP", "No Data fetched from server");
				} else {
					dataFetchResult = 3;
					Log.i("REMANAGERCELLAPP", "Got " + approvalOfferCodeList.size() + " rows from server.");
				}
			} catch (Exception e) {
				Log.e("REMANAGERCELLAPP", "Could not connect to Server");
				e.printStackTrace();
				dataFetchResult =5;
			}

			Log.i("REMANAGERCELLAPP", "DataFetch=" + dataFetchResult);

			return null;
		}

		@Override
		protected void onPostExecute(Void noresult) {
			super.onPostExecute(noresult);
			pd.dismiss();

			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			if (dataFetchResult == 3) {
				Log.i("REMANAGERCELLAPP", "Received data correctly");

				if (approvalOfferCodeList.size() > 0) {
					TableLayout table = (TableLayout) findViewById(R.id.offerCodeApprovalList);
					// Cleared first so rows from an earlier render are not added twice.
					table.removeAllViews();
					
					for (int i = 0; i < approvalOfferCodeList.size(); i++) {
						// Declared final so the click listeners below capture this row's entry
						// rather than the loop index.
						final ApprovalOfferCodes approvalOfferCode = (ApprovalOfferCodes) approvalOfferCodeList.elementAt(i);
						Log.i("REMANAGERCELLAPP", "r :" + approvalOfferCode);
						try {
							View view = LayoutInflater.from(ApproveOfferCodesActivity.this).inflate(R.layout.offer_code_approval_list_row_layout, null, false);
							((TextView) view.findViewById(R.id.offerCodeText)).setText("Offer Name : " + approvalOfferCode.offerCode);
							((TextView) view.findViewById(R.id.appointmentId)).setText("Appointment Id : " + approvalOfferCode.appointmentId);
							((TextView) view.findViewById(R.id.createdDateOffer)).setText("Created Date : " + approvalOfferCode.createdDate);
							
							//offerNotes and acceptOffer,rejectOffer Ids are for the layout file...
							final EditText notesEdit = (EditText) view.findViewById(R.id.offerNotes);
							acceptOffer = (Button)view.findViewById(R.id.btnOfferAccept);
							rejectOffer = (Button)view.findViewById(R.id.btnOfferReject);
							
							acceptOffer.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// 1 marks accept and 2 marks reject. This value, requestedId
									// and this row's notes are shared fields read by the post task,
									// so they are set before it starts.
									isApproved = 1;
									requestedId = approvalOfferCode.getRequestedId();
									notesStr = notesEdit.getText().toString();
									System.out.println("approvalOffer"+approvalOfferCodes.toString());
									new OfferPostDataToServerWebService().execute();
									
								}
							});
							rejectOffer.setTag(i);
							rejectOffer.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									isApproved = 2;
									requestedId = approvalOfferCode.getRequestedId();
									notesStr = notesEdit.getText().toString();
									System.out.println("RejectedOffer"+approvalOfferCodes.toString());
									new OfferPostDataToServerWebService().execute();

								}
							});
							
							table.addView(view);
						} catch (Exception e) {
							// A row that fails to inflate or fill is logged and skipped, and the
							// remaining rows are still built.
							Log.i("REMANAGERCELLAPP", Log.getStackTraceString(e));
						}
					}

				}
			} else if (dataFetchResult == 5) {
					CommonUtilities.showErrorPopup(ApproveOfferCodesActivity.this, getString(R.string.errorNetworkError) );
			} else {
				Log.i("REMANAGERCELLAPP", "Could not receive data");
				// Only code 4 shows a toast; any other code reaching this branch is just logged.
				if(dataFetchResult==4){
					Toast.makeText(ApproveOfferCodesActivity.this, R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
	class OfferPostDataToServerWebService extends AsyncTask<Void, Void, Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage(getString(R.string.msgConnecting));
			pd.show();
			dataFetchResult = 5;
		}

		@Override
		protected Void doInBackground(Void... params) {
			Log.i("REMANAGERCELLAPP", "Reached doInBackground of OfferPostDataToServerWebService");
			System.out.println("approvalOffer"+approvalOfferCodes.toString());
			try {
				REManagerWebService service = new REManagerWebService();
				System.out.println("dataFetchResult"+dataFetchResult);
				// The server's reply replaces the status code; onPostExecute acts on 1, 2 and -1,
				// and a thrown exception yields 5.
				dataFetchResult = service.updateOfferCodeRequest(Integer.parseInt(userId),requestedId, isApproved, notesStr, "YOUR_SERVICE_TOKEN");

			}catch (Exception e) {
				e.printStackTrace();
				dataFetchResult = 5;
		
			}
			Log.i("REMANAGERCELLAPP", "DataFetch=" + String.valueOf(dataFetchResult));
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pd.dismiss();

			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			// -1 is a server error, 2 a rejection, 1 an approval and 5 a connection failure. Any
			// other code only dismisses the dialog.
			if (dataFetchResult == -1) {
				Toast.makeText(ApproveOfferCodesActivity.this, "Error occoured contact helpdesk", Toast.LENGTH_SHORT).show();
			} else if(dataFetchResult==2){
				Toast offerRejected = Toast.makeText(ApproveOfferCodesActivity.this, "Offer Rejected ", Toast.LENGTH_SHORT);
				// The intent is read before finish so the same screen can be started again, which
				// runs onCreate and fetches the list anew.
				Intent i = getIntent();
				finish();
				// A toast is not tied to the activity window, so it still shows after finish and
				// stays over the relaunched screen.
				offerRejected.show();
				ApproveOfferCodesActivity.this.startActivity(i);
			
			}else if(dataFetchResult==1){
				Toast offerApproved = Toast.makeText(ApproveOfferCodesActivity.this, "Offer Successfully Approved", Toast.LENGTH_SHORT);
				Intent i = getIntent();
				finish();
				offerApproved.show();
				ApproveOfferCodesActivity.this.startActivity(i);
			} else if (dataFetchResult == 5) {
				CommonUtilities.showErrorPopup(ApproveOfferCodesActivity.this, getString(R.string.errorNetworkError));
			}
		}
	}
}
