/*
 * Shows the discount requests waiting for the logged-in manager and lets the manager accept,
 * reject or change the amount of each one. onCreate checks login and network, then
 * GetDiscountListForApproval fetches the list in the background and builds one inflated row per
 * entry, wiring that row's controls to closures over its ApprovalDynamicDiscount. A click copies
 * the row's request id and choices into activity fields (requestedId, isApproved, rejectReason,
 * updateAmtString), which PostDataToServerWebService or updateAmountPostData read in the
 * background, so those fields must be set before the task starts. All three tasks share
 * dataFetchResult and the single ProgressDialog pd, and several success codes finish the activity
 * and restart it with its own intent to reload the list.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.ApprovalDynamicDiscount;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.IFensaLioEvents;
import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.VectorreApprovalDynamicDiscount;

public class DiscountApprovalActivity extends Activity {

	/**
	 * Assigned in the fetch task's doInBackground and read on the main thread in its
	 * onPostExecute.
	 */
	VectorreApprovalDynamicDiscount approvalDiscountList;
	/**
	 * Status code shared by all three tasks. The fetch writes 3 when it gets rows, 4 for an empty
	 * list and 5 for a failed call; the post tasks overwrite it with the server's return value,
	 * which their onPostExecute methods read.
	 */
	int dataFetchResult = 0;
	/**
	 * Written by the row click handlers just before a post task starts, because the background
	 * tasks read these activity fields instead of taking them as parameters. updateAmtString must
	 * parse as an int for the amount task.
	 */
	String userId, reId, rejectReason, updateAmtString;
	/**
	 * Reassigned for every row as it is built, so after the loop they refer to the last row's
	 * buttons; each row's listeners are attached during that row's pass.
	 */
	Button acceptDiscount, rejectDiscount, submitRejectReason, submitUpdatedAmtBtn, acceptDiscountWithReasonBtn;
	/**
	 * One dialog reused by every task: onPreExecute shows it, onPostExecute dismisses it, and
	 * onDestroy dismisses it if it is still showing.
	 */
	ProgressDialog pd;
	ApprovalDynamicDiscount approvalDynamicDiscount = new ApprovalDynamicDiscount();
	/**
	 * Request id of the row whose button was clicked last, sent by both post tasks.
	 */
	public int requestedId;
	/**
	 * Status sent by PostDataToServerWebService: the accept button sets 1, both reject buttons set
	 * 3.
	 */
	int isApproved;
	/**
	 * Index of the row whose reject panel is open, or null before the first reject click; the next
	 * reject click resets that row through updateView.
	 */
	Integer position;
	/**
	 * Index of the row whose update-amount panel is open, reset by updateAmountView on the next
	 * update click in the same way.
	 */
	Integer position2;
	LinearLayout updateAmtLayout;
	/**
	 * Reassigned to each row's radio group during the build. The accept and submit handlers read
	 * only its visibility, which depends on the role alone, so every row's group has the same
	 * visibility.
	 */
	RadioGroup rbgDeduction;
	/**
	 * Deduction choices stored on a row and sent with a post; NO_DEDUCTION goes with rejections.
	 * The accept and amount handlers proceed only when the radio group is hidden or the row holds
	 * one of the first two values.
	 */
	private static final int WITH_DEDUCTION =1;
	private static final int WITHOUT_DEDUCTION = 2;
	private static final int NO_DEDUCTION = 0;
	
	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discount_approval);
		// The role string read here also decides, row by row, which fields and controls appear
		// once the list is built.
		if(CommonUtilities.getRoleIdFromSharedPreferences(getApplicationContext()).equalsIgnoreCase("ROLE_NATIONAL_HEAD")){
			getActionBar().setTitle("National Head Manager App");
		}
		Log.i("REMANAGERCELLAPP", "DiscountApprovalActivity");
		// Check if user is logged in
		if(CommonUtilities.validateLogin(getApplicationContext())){
			Log.i("REMANAGERCELLAPP", "Logged in so proceed");
			// The ids come from shared preferences as strings; userId is parsed to an int inside
			// every task.
			reId = CommonUtilities.getReIdFromSharedPreferences(getApplicationContext());
			// userId is user_manager userId
			userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
			// Check if internet Present
			if(CommonUtilities.isInternetPresent(getApplicationContext())){
				// Created only on this path, and every task that uses pd starts after it. When
				// login or the network check fails, pd stays null, which the null check in
				// onDestroy allows for.
				pd = new ProgressDialog(this);
				// Call web service and display data
				Log.i("REMANAGERCELLAPP", "Going to webservice call");
				System.out.println("GetDiscountListForApproval=======>");
				// Results reach the table in onPostExecute, which runs on the main thread after
				// the network call finishes.
				new GetDiscountListForApproval().execute();
			}else{
				CommonUtilities.showErrorPopup(DiscountApprovalActivity.this, getString(R.string.errorInternet));
			}
		}else{
			Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
			// finish removes this activity, so going back from the login screen does not return
			// here.
			startActivity(new Intent(this, LoginActivity.class));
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

	/**
	 * Fetches the pending requests for userId and renders them as rows in the discountApprovalList
	 * table.
	 */
	class GetDiscountListForApproval extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.i("REMANAGERCELLAPP", "In PreExecute");
			pd.setMessage(getString(R.string.msgRetreiving));
			pd.show();
			// Cleared so a code left by an earlier post cannot be read as this fetch's result.
			dataFetchResult = 0;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				REManagerWebService rws = new REManagerWebService();
				Log.i("REMANAGERCELLAPP", "Going to call WebService for DIscount List with userId=" + userId);
				// A userId that is not numeric throws NumberFormatException here and ends in the
				// catch, which reports it as a failed connection with code 5.
				approvalDiscountList = rws.getApprovalDiscountList(Integer.parseInt(userId),"<SERVICE_TOKEN>");
				System.out.println("Discount Approval List" + approvalDiscountList);
				// A null list would throw here too and also land in the catch as code 5.
				if (approvalDiscountList.isEmpty()) {
					// No data
					dataFetchResult = 4;
					Log.i("REMANAGERCELLAPP", "No Data fetched from server");
				} else {
					// Data fetched successfully
					dataFetchResult = 3;
					Log.i("REMANAGERCELLAPP", "Got " + approvalDiscountList.size() + " rows from server.");
				}
			} catch (Exception ex) {
				Log.e("REMANAGERCELLAPP", "Could not connect to Server");
				ex.printStackTrace();
				// Error connecting
				dataFetchResult = 5;
			}
			Log.i("REMANAGERCELLAPP", "DataFetch=" + dataFetchResult);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pd.dismiss();
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			if (dataFetchResult == 3) {
				Log.i("REMANAGERCELLAPP", "Received data correctly");
				if (approvalDiscountList.size() > 0) {
					// Get the table parent
					final TableLayout discountApprovalList = (TableLayout) findViewById(R.id.discountApprovalList);
					// Cleared before refilling, so the loop index stored with setTag matches each
					// row's child position, which getChildAt relies on later.
					discountApprovalList.removeAllViews();
					for (int i = 0; i < approvalDiscountList.size(); i++) {
						// Final so the row's listeners below can act on this entry.
						final ApprovalDynamicDiscount r = approvalDiscountList.get(i);
						Log.i("REMANAGERCELLAPP", "r :"+r);
						// Each row is built in its own try, so an entry that throws is logged and
						// skipped while the remaining rows still appear.
						try{
							// Get the Individual Row
							View v = LayoutInflater.from(DiscountApprovalActivity.this).inflate(R.layout.discount_approval_list_row_layout, null, false);
							((TextView) v.findViewById(R.id.reName)).setText("Re Name : " + r.reName);
							((TextView) v.findViewById(R.id.appointmentId)).setText("Appointment Id : " + r.appointmentId);
							((TextView) v.findViewById(R.id.amountForDiscount)).setText("Amount for Discount : " + r.discount);
							((TextView) v.findViewById(R.id.discountLimit)).setText("Discount Limit : " + r.discountLimit);
							((TextView) v.findViewById(R.id.planType)).setText("Plan Type : " + r.plantype);
							((TextView) v.findViewById(R.id.financeType)).setText("Finance Type : " + r.getFinanceDesc());
							((TextView) v.findViewById(R.id.createdDate)).setText("Created Date : " + r.getCreatedDate());
							((TextView) v.findViewById(R.id.totalDiscount)).setText("Total Discount Offered : " + r.getTotalDiscountOffered());
							((TextView) v.findViewById(R.id.reasonForDiscount)).setText("Reason : " + r.getReasonForDiscount());
							((TextView) v.findViewById(R.id.dicounttype)).setText("Discount Type : " + r.getPdc());
							((TextView) v.findViewById(R.id.noOfEmi)).setText("No. of EMI : " + r.getEmiId());
							// National head rows show the approved amount, the zonal head remark,
							// the zonal head name and the branch; for other roles these four views
							// are hidden.
							if(CommonUtilities.getRoleIdFromSharedPreferences(getApplicationContext()).equalsIgnoreCase("ROLE_NATIONAL_HEAD")){
								// If Approved amount is 0, don't display
								if(r.getApprovedAmount()==0)
									((TextView) v.findViewById(R.id.approvedDiscountAmt)).setVisibility(View.GONE);
								else
									((TextView) v.findViewById(R.id.approvedDiscountAmt)).setText("Approved Discount : "+r.getApprovedAmount());
								// If there is no reason then display a placeholder
								if(r.getDeductionReason()!=null && !r.getDeductionReason().isEmpty())
									((TextView) v.findViewById(R.id.remarkFromZonalHead)).setText("Deduction Reason : "+r.getDeductionReason());
								else
									((TextView) v.findViewById(R.id.remarkFromZonalHead)).setText("Deduction Reason : --");
								((TextView) v.findViewById(R.id.nameOfZonalHead)).setText("Zonal Head : "+r.getZonalHeadName());
								((TextView) v.findViewById(R.id.branchName)).setText("Branch Name : "+r.getBranchName());
							}else{
								// Not for National Head so hide these views
								((TextView) v.findViewById(R.id.approvedDiscountAmt)).setVisibility(View.GONE);
								((TextView) v.findViewById(R.id.remarkFromZonalHead)).setVisibility(View.GONE);
								((TextView) v.findViewById(R.id.nameOfZonalHead)).setVisibility(View.GONE);
								((TextView) v.findViewById(R.id.branchName)).setVisibility(View.GONE);
							}
							// These per-row views are captured by the listeners, so each handler
							// changes only its own row, unlike the activity fields that are
							// reassigned per row.
							final EditText rejectReasonEdit = (EditText) v.findViewById(R.id.rejectReasonEdit);
							final LinearLayout updateAmtLayout = (LinearLayout) v.findViewById(R.id.updateAmtLayout);
							final LinearLayout rejectLayout = (LinearLayout) v.findViewById(R.id.rejectLayout);
							final LinearLayout buttonLayout = (LinearLayout) v.findViewById(R.id.buttonLayout); 
							final EditText updateAmtEdit = (EditText) v.findViewById(R.id.updatedAmtEdit);
							final TextView updateAmtText=(TextView) v.findViewById(R.id.updateAmountText);
							final EditText acceptDiscountRemark = (EditText)v.findViewById(R.id.acceptDiscountRemark);
							
							// for visibility of accept discount remark
							if(CommonUtilities.getRoleIdFromSharedPreferences(getApplicationContext()).equalsIgnoreCase("ROLE_CENTER_HEAD")){
								((EditText)v.findViewById(R.id.acceptDiscountRemark)).setVisibility(View.GONE);
							}
							
							// Underline and black text make the update-amount label look like a
							// link.
							updateAmtText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG );
							updateAmtText.setTextColor(Color.BLACK);
							// Only zonal and national heads pick a deduction; for other roles the
							// hidden group lets accept and submit go ahead without a choice.
							rbgDeduction = (RadioGroup)v.findViewById(R.id.rbgDeduction);
							if(CommonUtilities.getRoleIdFromSharedPreferences(getApplicationContext()).equalsIgnoreCase("ROLE_ZONAL_HEAD") || 
									CommonUtilities.getRoleIdFromSharedPreferences(getApplicationContext()).equalsIgnoreCase("ROLE_NATIONAL_HEAD")){
								// Display the deduction radio view
								rbgDeduction.setVisibility(View.VISIBLE);
							}else{
								// Hide the deduction radio view
								rbgDeduction.setVisibility(View.GONE);
							}
							
							// Each row starts with only its buttons and update label shown; the
							// reject field and the amount panel open on demand.
							rejectReasonEdit.setVisibility(View.GONE);
							updateAmtLayout.setVisibility(View.GONE);
							
						    // The row index on the label lets the click handler record which row
						    // has its amount panel open.
						    updateAmtText.setTag(i);
						    updateAmtText.setOnClickListener(new OnClickListener() {
						        @Override
						        public void onClick(View v) {
						        	// Opens this row's amount panel and hides its buttons, label
						        	// and reject panel; the remark stays hidden for center heads.
						        	updateAmtLayout.setVisibility(View.VISIBLE);
									buttonLayout.setVisibility(View.GONE);
									updateAmtText.setVisibility(View.GONE);
									rejectLayout.setVisibility(View.GONE);
									// for visibility of accept discount remark
									if(CommonUtilities.getRoleIdFromSharedPreferences(getApplicationContext()).equalsIgnoreCase("ROLE_CENTER_HEAD")){
										acceptDiscountRemark.setVisibility(View.GONE);
									}else{
										acceptDiscountRemark.setVisibility(View.VISIBLE);
									}
									
									// The row opened earlier is put back to its button state
									// before this row is recorded. Example: clicking the label in
									// row 2 after row 0 calls updateAmountView on child 0, then
									// stores 2.
									if(position2 != null ){
								        View updateAmt = discountApprovalList.getChildAt(position2);
								        updateAmountView(updateAmt);
								    }
									
	                                 // Here we get the position that we have set for the view using setTag.
								        position2 = (Integer) v.getTag();  
								        System.out.println("position2"+position2);
						        }
						    });
							
							acceptDiscount = (Button)v.findViewById(R.id.btnAccept);
							
							rejectDiscount = (Button)v.findViewById(R.id.btnReject);
							
							// The choice is stored on the row object, so each row keeps its own
							// deduction value even though rbgDeduction is shared. A cleared group
							// returns -1, which matches no case and leaves the stored value
							// unchanged.
							rbgDeduction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
								@Override
								public void onCheckedChanged(RadioGroup group, int checkedId) {
									// Get the selected Radio Button
									switch (group.getCheckedRadioButtonId()) {
									case R.id.rbWithDeduction:
										r.setDeductionValue(WITH_DEDUCTION);
										System.out.println("1 for: "+r.reName+" "+r.discount);

										break;
									case R.id.rbWithoutDeduction:
										r.setDeductionValue(WITHOUT_DEDUCTION);
										System.out.println("2 for: "+r.reName+" "+r.discount);
										break;
									}
								}
							});

							// Posts status 1 with the row's deduction value and trimmed remark;
							// rejectReason keeps whatever the last reject submit left, or null if
							// there was none.
							acceptDiscount.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									updateAmtLayout.setVisibility(View.GONE);
									isApproved=1;
									requestedId = r.getRequestedId();
									int deductionVal = r.getDeductionValue();
									System.out.println("approvalDiscount"+approvalDynamicDiscount.toString());
									// If with deduction or without deduction is selected then only proceed or proceed
									if(rbgDeduction.getVisibility() != View.VISIBLE || deductionVal == WITH_DEDUCTION || deductionVal ==WITHOUT_DEDUCTION){
										new PostDataToServerWebService(deductionVal,acceptDiscountRemark.getText().toString().trim()).execute();
									}else{
										Toast.makeText(DiscountApprovalActivity.this, "Before proceed further, please select with deduction or without deduction.", Toast.LENGTH_LONG).show();
									}
								 }
							});
							// The loop index lets the next reject click find and reset this row.
							rejectDiscount.setTag(i); //this assigns an integer to the button
							rejectDiscount.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									// Opens this row's reject panel. Status 3 and requestedId are
									// set now, but the post starts only from the submit button.
									rejectLayout.setVisibility(View.VISIBLE);
									buttonLayout.setVisibility(View.GONE);
									rejectReasonEdit.setVisibility(View.VISIBLE);
									updateAmtLayout.setVisibility(View.GONE);
									acceptDiscountRemark.setVisibility(View.GONE);
									
									isApproved=3;
									requestedId = r.getRequestedId();
									// Same reset as for the amount panel: the row whose reject
									// panel was open earlier returns to its buttons.
									if(position != null ){
								        View rejectAmt = discountApprovalList.getChildAt(position);
								        updateView(rejectAmt);
								        
								    }
	                                 // Here we get the position that we have set for the button using setTag.
								        position = (Integer) v.getTag();  
								        System.out.println("position"+position);
								}

							});
							
							submitUpdatedAmtBtn = (Button)v.findViewById(R.id.btnSubmitUpdatedAmt);
							submitUpdatedAmtBtn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									// Both values are written before the task starts because its
									// doInBackground reads them from the activity.
									requestedId = r.getRequestedId();
									updateAmtString = updateAmtEdit.getText().toString();
									// Get deduction radio value corresponding to each row
									int deductionVal = r.getDeductionValue();
									// Only an empty field is refused here. Text that is not an
									// integer passes, fails in Integer.parseInt in the background
									// and shows the network error.
									if(updateAmtString.equals("") || updateAmtString.length()==0){
										Toast.makeText(DiscountApprovalActivity.this, R.string.errorUpdateAmt, Toast.LENGTH_SHORT).show();									
									}else{
										// Same deduction rule as the accept button, applied to the
										// amount change.
										if(rbgDeduction.getVisibility() != View.VISIBLE || deductionVal == WITH_DEDUCTION || deductionVal ==WITHOUT_DEDUCTION){
											new updateAmountPostData(deductionVal,acceptDiscountRemark.getText().toString().trim()).execute();
										}else{
											Toast.makeText(DiscountApprovalActivity.this, "Before proceed further, please select with deduction or without deduction.", Toast.LENGTH_LONG).show();
										}										
									}
								}
							});
														
							submitRejectReason = (Button)v.findViewById(R.id.btnsubmit);
							submitRejectReason.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									// isApproved is set again here so the submit posts status 3
									// even if the accept button set 1 after this row's reject
									// button was clicked.
									requestedId = r.getRequestedId();
									isApproved=3;
									rejectReason = rejectReasonEdit.getText().toString(); 
									// Only empty text is refused; a reason made of spaces is sent
									// as it is.
									if(rejectReason.equals("") || rejectReason.length()==0){
										Toast.makeText(DiscountApprovalActivity.this, "Please enter reject reason", Toast.LENGTH_SHORT).show();									
									}
									else{
									     // A rejection sends NO_DEDUCTION and an empty remark.
									     // The reason travels in the rejectReason field.
									     new PostDataToServerWebService(NO_DEDUCTION,"").execute();
									}
								}
							});
							// Now add this row to the discountApprovalList
							discountApprovalList.addView(v);
						}catch(Exception ex){
							// A row that throws is only logged, and the loop goes on with the next
							// entry.
							Log.i("REMANAGERCELLAPP", Log.getStackTraceString(ex));
						}
					}
				}
			} else if (dataFetchResult == 5) {
				// A failed fetch shows a popup, while an empty list (code 4) shows only a toast.
				CommonUtilities.showErrorPopup(DiscountApprovalActivity.this, getString(R.string.errorNetworkError));
			} else {
				Log.i("REMANAGERCELLAPP", "Could not receive data");
				if (dataFetchResult == 4) {
					Toast.makeText(DiscountApprovalActivity.this, R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Posts an accept or a reject for requestedId with the activity's isApproved and rejectReason;
	 * only the deduction value and remark come in through the constructor.
	 */
	class PostDataToServerWebService extends AsyncTask<Void, Void, Void> {
		int deductionVal;
		String deductionReason;
		/**
		 * Set by the service's exception callback or by the catch below, since the int result
		 * alone cannot mark a failure.
		 */
		CallFailure failure = new CallFailure();
		
		PostDataToServerWebService(int deductionVal, String deductionReason){
			this.deductionVal = deductionVal;
			this.deductionReason = deductionReason;
		}
		@Override
		protected Void doInBackground(Void... params) {
			Log.i("REMANAGERCELLAPP", "Reached doInBackground of PostDataToServerWebService");
			System.out.println("approvalDiscount"+approvalDynamicDiscount.toString());
			try {
				// Passing failure lets a fault inside the call reach FensaLioFinishedWithException
				// and set the flag.
				REManagerWebService rws = new REManagerWebService(failure);
				System.out.println("dataFetchResult"+dataFetchResult);
				// The result overwrites the code 5 set in onPreExecute; an exception before the
				// assignment leaves 5 in place but also sets failure.
				dataFetchResult = rws.updateApprovalStatusOfDiscount(Integer.parseInt(userId),requestedId,isApproved,rejectReason,"<SERVICE_TOKEN>",deductionVal,deductionReason);
				
			} catch (Exception ex) {
				ex.printStackTrace();
				failure.failed = true;
			}
			Log.i("REMANAGERCELLAPP", "DataFetch=" + dataFetchResult);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Dismissed before any branch, so the dialog closes whatever the result.
			pd.dismiss();
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
				// A failed call shows the network error. Codes returned by
				// updateApprovalStatusOfDiscount: 8 and 9 are limit errors, 3 and 7 are errors, 10
				// means forwarded to the National Head, and 5 is shown as rejected. Any other value
				// counts as approved and reloads the list.
				if(failure.failed){
					CommonUtilities.showErrorPopup(DiscountApprovalActivity.this, getString(R.string.errorNetworkError));
				}else if(dataFetchResult == 8){
					Toast.makeText(DiscountApprovalActivity.this, "Amount exceeded for approval", Toast.LENGTH_SHORT).show();
				}else if(dataFetchResult == 9){
					Toast.makeText(DiscountApprovalActivity.this, "Monthly discount limit exceeded", Toast.LENGTH_SHORT).show();
				}
				else{
				if (dataFetchResult == 3) {
					Toast.makeText(DiscountApprovalActivity.this, "Error occured while updating amount ", Toast.LENGTH_SHORT).show();
				}
				else if (dataFetchResult == 7) {
					Toast.makeText(DiscountApprovalActivity.this, "Error occured contact helpdesk", Toast.LENGTH_SHORT).show();
				}else if (dataFetchResult == 10) {
					Toast t=Toast.makeText(DiscountApprovalActivity.this, "Request sent successfully to National Head.",Toast.LENGTH_SHORT);
					// The toast is built before finish and shown after it; restarting with
					// getIntent runs onCreate again, which fetches a fresh list.
					Intent i=getIntent();
	    			finish();
	    			t.show();
	    			startActivity(i);
				}
				
				else if (dataFetchResult == 5) {
					Toast t1=Toast.makeText(DiscountApprovalActivity.this, "Rejected Successfully", Toast.LENGTH_SHORT);
					Intent i1=getIntent();
					finish();
					t1.show();
					startActivity(i1);
				}
				else{
					Toast t1 = Toast.makeText(DiscountApprovalActivity.this, "Successfully Approved", Toast.LENGTH_SHORT);
	    			Intent i1=getIntent();
	    			finish();
	    			t1.show();	
	    			startActivity(i1);
				}
			}
		}
		/**
		 * Runs on the main thread before doInBackground, so the reset and the dialog come before
		 * any network call.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage(getString(R.string.msgConnecting));
			pd.show();
			// Reset before every post so a stale code from an earlier task cannot pick the result
			// branch. A failed call is told by failure, not by this code.
			dataFetchResult = 5;
		}
		
	}
	
	/**
	 * Posts a changed discount amount for requestedId; the amount comes from updateAmtString, and
	 * the deduction value and remark come from the constructor.
	 */
	class updateAmountPostData extends AsyncTask<Void, Void, Void> {
		String deductionReason;
		int dedVal;
		CallFailure failure = new CallFailure();
		updateAmountPostData(int dedVal,String deductionReason){
			this.deductionReason = deductionReason;
			this.dedVal = dedVal;
		}

		@Override
		protected Void doInBackground(Void... params) {
			Log.i("REMANAGERCELLAPP", "Reached doInBackground of PostDataToServerWebService");
			System.out.println("approvalDiscount"+approvalDynamicDiscount.toString());
			try {
				REManagerWebService rws = new REManagerWebService(failure);
				System.out.println("dataFetchResult"+dataFetchResult);
				// Example: an entry of "1500" is sent as 1500, while "15.5" throws
				// NumberFormatException, the catch marks failure and the network error is shown.
				dataFetchResult = rws.updateAmountPostData(Integer.parseInt(userId),requestedId,Integer.parseInt(updateAmtString),"<SERVICE_TOKEN>",dedVal,deductionReason );
			} catch (Exception ex) {
				ex.printStackTrace();
				failure.failed = true;
			}
			Log.i("REMANAGERCELLAPP", "DataFetch=" + dataFetchResult);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pd.dismiss();
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			System.out.println("dataFetchResult"+dataFetchResult);
			// A failed call shows the network error. Codes returned by updateAmountPostData differ
			// from the status call: 9 here means forwarded to the National Head, and -1 means the
			// amount is above the requested one. Only 9 and 1 reload the list.
			if (failure.failed) {
				CommonUtilities.showErrorPopup(DiscountApprovalActivity.this, getString(R.string.errorNetworkError));
			}
			else if (dataFetchResult == 6) {
				Toast.makeText(DiscountApprovalActivity.this, "Amount exceeded for plantype", Toast.LENGTH_SHORT).show();
			}
			else if (dataFetchResult == 7) {
				Toast.makeText(DiscountApprovalActivity.this, "Contact Helpdesk for this request", Toast.LENGTH_SHORT).show();
			}
			else if (dataFetchResult == 3) {
				Toast.makeText(DiscountApprovalActivity.this, "Error occured while updating amount", Toast.LENGTH_SHORT).show();
			}
			else if (dataFetchResult == -1) {
				Toast.makeText(DiscountApprovalActivity.this, "Approved amount is greater than requested amount", Toast.LENGTH_SHORT).show();
			}
			else if (dataFetchResult == 5) {
				Toast.makeText(DiscountApprovalActivity.this, "Rejected", Toast.LENGTH_SHORT).show();
			}else if (dataFetchResult == 9) {
				Toast.makeText(DiscountApprovalActivity.this, "Request sent to National Head.", Toast.LENGTH_SHORT).show();
				// Restarting with the activity's own intent reloads the list without the forwarded
				// request.
				Intent ii=getIntent();
				finish();
				startActivity(ii);
			}else if (dataFetchResult == 1) {
				Toast t1 = Toast.makeText(DiscountApprovalActivity.this, R.string.msgApprovalForDiscount, Toast.LENGTH_SHORT);
				Intent i1=getIntent();
				finish();
				t1.show();
				startActivity(i1);
			}
		}


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage(getString(R.string.msgConnecting));
			pd.show();
			// Same reset as in PostDataToServerWebService, so a stale code cannot select a success
			// branch.
			dataFetchResult = 5;
		}
	}

	/**
	 * Marks a failed call. The int calls return -1 after a fault or exception, a value the server
	 * also sends as a result, so the failure is told apart through this handler.
	 */
	class CallFailure implements IFensaLioEvents {
		/**
		 * Read on the main thread in onPostExecute after doInBackground or the callback has set
		 * it.
		 */
		boolean failed;
		public void FensaLioFinishedWithException(Exception ex) { failed = true; }
		public void FensaLioFinished(String methodName, Object Data) {}
		public void FensaLioEndedRequest() {}
		public void FensaLioStartedRequest() {}
	}

	/**
	 * Acts on the activity-level updateAmtLayout field, not on any row's own panel.
	 */
	public void updateTextViewClick(View v){
		updateAmtLayout.setVisibility(View.VISIBLE);
	}
		
	/**
	 * Returns a row whose reject panel was open to its start state: buttons shown, reject and
	 * amount panels hidden, and the remark shown except for center heads. Text typed in the reject
	 * field is kept.
	 */
	private void updateView(View rejectAmt) {
		final EditText rejectReasonEdit = (EditText)rejectAmt.findViewById(R.id.rejectReasonEdit);
		final LinearLayout updateAmtLayout = (LinearLayout) rejectAmt.findViewById(R.id.updateAmtLayout);
		final LinearLayout rejectLayout = (LinearLayout) rejectAmt.findViewById(R.id.rejectLayout);
		final LinearLayout buttonLayout = (LinearLayout)rejectAmt.findViewById(R.id.buttonLayout);
		rejectLayout.setVisibility(View.GONE);
		buttonLayout.setVisibility(View.VISIBLE);
		rejectReasonEdit.setVisibility(View.GONE);
		updateAmtLayout.setVisibility(View.GONE);
		final EditText acceptDiscountRemark=(EditText)rejectAmt.findViewById(R.id.acceptDiscountRemark);
		// for visibility of accept discount remark
		if(CommonUtilities.getRoleIdFromSharedPreferences(getApplicationContext()).equalsIgnoreCase("ROLE_CENTER_HEAD")){
			((EditText)rejectAmt.findViewById(R.id.acceptDiscountRemark)).setVisibility(View.GONE);
		}else{
			acceptDiscountRemark.setVisibility(View.VISIBLE);
			}
	}
	/**
	 * Closes a row's amount panel and shows its buttons and update label again; the remark's
	 * visibility is left unchanged.
	 */
	private void updateAmountView(View updateAmt) {
		final LinearLayout updateAmtLayout = (LinearLayout) updateAmt.findViewById(R.id.updateAmtLayout);
		final LinearLayout buttonLayout = (LinearLayout)updateAmt.findViewById(R.id.buttonLayout);
		TextView updateAmtText = (TextView)updateAmt.findViewById(R.id.updateAmountText);
		final LinearLayout rejectLayout = (LinearLayout)updateAmt.findViewById(R.id.rejectLayout);
		updateAmtLayout.setVisibility(View.GONE);
		buttonLayout.setVisibility(View.VISIBLE);
		updateAmtText.setVisibility(View.VISIBLE);
		rejectLayout.setVisibility(View.GONE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu offers only a back item.
		getMenuInflater().inflate(R.menu.menu_only_back, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	    // The back item takes the same path as the system back button.
	    case R.id.options_back:
	        onBackPressed();
	        return true;
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}
}
