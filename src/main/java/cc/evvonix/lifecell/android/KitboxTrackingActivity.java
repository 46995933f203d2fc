/*
 * Lets a logged-in user search kitbox dispatch records by mobile number, CRM number or order id,
 * and shows each match as a table row followed by a divider. onCreate sends users without a valid
 * login to LoginActivity; otherwise it reads the user id and builds the progress dialog. The
 * postDataToServer click handler checks the input and connectivity, clears the table and starts a
 * PostDataToServer task. That task calls the web service off the UI thread, records the outcome in
 * the shared dataFetchResult code, and then draws rows or shows a toast on the UI thread.
 * onDestroy cancels any running task and dismisses the dialog.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.KitboxDispatchDetails;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.VectorreKitboxDetails;

public class KitboxTrackingActivity extends Activity{

	String period="";
	/**
	 * Written by doInBackground and read by onPostExecute on the UI thread, so it holds the list
	 * from the most recent search.
	 */
	VectorreKitboxDetails kitboxDispatchDetailsList;
	/**
	 * Outcome code shared by the task's steps: onPreExecute resets it to 0, 3 means rows came
	 * back, 4 means an empty list, and 5 means the call threw. Only 3 draws rows and only 4 shows
	 * a toast.
	 */
	int dataFetchResult=0;
	String userId;
	/**
	 * Created only in the logged-in branch of onCreate, and then used by the task's onPreExecute
	 * and onPostExecute.
	 */
	ProgressDialog pd;
	/**
	 * Kept so that onDestroy can cancel a search that is still running.
	 */
	PostDataToServer task;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kitbox_tracking);

		Log.i("REMANAGERCELLAPP","SearchProspectActivity");
		// See if already logged in
		if(CommonUtilities.validateLogin(getApplicationContext())){
			Log.i("REMANAGERCELLAPP","Logged in so proceed");
			userId=CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
			pd = new ProgressDialog(this);
			
		}else{
			Log.i("REMANAGERCELLAPP","Not logged in so sending to LoginActivity");
			Intent myIntent = new Intent(this,LoginActivity.class);
			startActivity(myIntent);	
			// Finishing removes this screen, so pressing back from the login screen does not
			// return to it.
			finish();
		}
		
	}
		
		
		/**
		 * Text is not trimmed, so a field holding only a space counts as filled in. For example,
		 * an empty phone and CRM number with order id "A1" passes the check and starts a search.
		 */
		public void postDataToServer(View view) {
			Log.i("REMANAGERCELLAPP","INSIDE showResult");

			String phone = ((EditText)findViewById(R.id.searchByMobile)).getText().toString();
			String crmNo = ((EditText)findViewById(R.id.searchByCrm)).getText().toString();
			String orderId = ((EditText)findViewById(R.id.searchByOrderId)).getText().toString();

			if(phone.isEmpty()&&crmNo.isEmpty()&&orderId.isEmpty()) {
				Toast.makeText(this,getString(R.string.msgEnterSomethingToSearch),Toast.LENGTH_LONG).show();
			}else{
				if(CommonUtilities.isInternetPresent(getApplicationContext())){
					((TableLayout)findViewById(R.id.kitboxTrackingTable)).removeAllViews();
					task = new PostDataToServer();
					task.execute();
				}else{
					CommonUtilities.showErrorPopup(this,getString(R.string.errorInternet));
				}
			}
		}
		
		/**
		 * Holds no result of its own; it passes the outcome through the outer dataFetchResult and
		 * kitboxDispatchDetailsList fields.
		 */
		class PostDataToServer extends AsyncTask<Void,Void,Void>{
			String phone;
			String crmNo;
			String orderId;
			/**
			 * Looked up when the task is constructed on the UI thread, so onPreExecute and
			 * onPostExecute can disable and re-enable the same button.
			 */
			Button btnSearch = (Button)findViewById(R.id.searchbtn);
			@Override
			protected Void doInBackground(Void... params) {
				try {
					phone=((EditText)findViewById(R.id.searchByMobile)).getText().toString();
					crmNo=((EditText)findViewById(R.id.searchByCrm)).getText().toString();
					orderId=((EditText)findViewById(R.id.searchByOrderId)).getText().toString();
					REManagerWebService rws=new REManagerWebService();
					// Arguments go in the order CRM number, order id, phone, followed by a fixed
					// string. A field the user left blank is passed as an empty string.
					kitboxDispatchDetailsList = rws.trackiKitboxDetails(crmNo, orderId, phone, "managerAppUpgradeLive1sep");
					// A null result would throw here and fall into the catch, which gives code 5.
					if(kitboxDispatchDetailsList.isEmpty()){
						dataFetchResult=4;
						Log.i("REMANAGERCELLAPP","No Data fetched from server");
					}else{
						dataFetchResult=3;
						Log.i("REMANAGERCELLAPP", "Got "+kitboxDispatchDetailsList.size()+" rows from server.");
					}
				} catch (Exception e) {
					Log.e("REMANAGERCELLAPP", "Could not connect to Server");
					e.printStackTrace();
					dataFetchResult=5;
				}
				Log.i("REMANAGERCELLAPP", "DataFetch="+dataFetchResult);
					return null;
			}

			protected void onPostExecute(Void result){
				super.onPostExecute(result);
				// The dialog is dismissed first, on every outcome.
				pd.dismiss();
				Log.i("REMANAGERCELLAPP","Reached OnPostExecute");
				if(dataFetchResult==3){
					Log.i("REMANAGERCELLAPP","Received data correctly");
					if(kitboxDispatchDetailsList.size()>0){
						// These labels with a dash are shown when a field is null; found values
						// use a colon instead.
						String awobnull="AWOB Number  - ";
						String shippingNull="Shipping Status  - ";
						String carrierNull="Carrier Name  - ";
						String handleNull="Warehouse/Handle By Store Or Center - ";
						String deliveryNull="Shipping Delivery Date - ";
						String kitNull="Kit Box No - ";

						TableLayout healthCenterTable = (TableLayout)findViewById(R.id.kitboxTrackingTable);
						healthCenterTable.removeAllViews();
						for(int i=0;i<kitboxDispatchDetailsList.size();i++){
							KitboxDispatchDetails kitboxDisDet=kitboxDispatchDetailsList.get(i);
							// The try is per record, so a record that throws is logged and skipped
							// while the loop goes on. A row is added only if every step before
							// addView succeeded.
							try {
								final String crmNo=kitboxDisDet.crmNo;
								final String shippingStatus=kitboxDisDet.shippingStatus;
								final String carrierName=kitboxDisDet.carrierName;
								final String awobNumber=kitboxDisDet.awobNumber;
								final String handleByStoreOrCenter=kitboxDisDet.handleByStoreOrCenter;
								final String orderId=kitboxDisDet.orderId;
								final String kitboxNo=kitboxDisDet.kitboxNo;
								final String shippingDeliveryDate=kitboxDisDet.deliveryDate;
								final String wareHouseName=kitboxDisDet.wareHouseName;
								TableRow row = (TableRow)getLayoutInflater().inflate(R.layout.kitbox_details_list_row_layout, null);
								((TextView)row.findViewById(R.id.crmNo)).setText("CRM No  : "+crmNo);

								if(shippingStatus!=null){
									// "1" is tested before "0", so a value such as "10" reads as
									// dispatched. A non-null value containing neither keeps the
									// layout's default text.
									if(shippingStatus.contains("1")){
										((TextView)row.findViewById(R.id.shippingStatus)).setText("Shipping Status  : Order Dispatched");
									}else if(shippingStatus.contains("0")){
										((TextView)row.findViewById(R.id.shippingStatus)).setText("Shipping Status  : Order Not Dispatched");
									}
								}else{
									((TextView)row.findViewById(R.id.shippingStatus)).setText(shippingNull);
								}
								if(carrierName!=null){
									((TextView)row.findViewById(R.id.carrierName)).setText("Carrier Name  : "+carrierName);
								}else{
									((TextView)row.findViewById(R.id.carrierName)).setText(carrierNull);
								}
								if(awobNumber!=null){
									((TextView)row.findViewById(R.id.AWOBNumber)).setText("AWOB Number  : "+awobNumber);
								}else{
									((TextView)row.findViewById(R.id.AWOBNumber)).setText(awobnull);
								}
								if(handleByStoreOrCenter!=null){
									((TextView)row.findViewById(R.id.handleByStoreOrCenter)).setText("Warehouse/Handle By Store Or Center : "+wareHouseName);
								}else{
									((TextView)row.findViewById(R.id.handleByStoreOrCenter)).setText(handleNull);
								}
								if(orderId!=null){
									((TextView)row.findViewById(R.id.orderId)).setText("Order Id : "+orderId);
								}else{
									((TextView)row.findViewById(R.id.orderId)).setText("Order Id - ");
								}
								if(kitboxNo!=null){
									((TextView)row.findViewById(R.id.kitBoxNo)).setText("Kit Box No : "+kitboxNo);
								}else{
									((TextView)row.findViewById(R.id.kitBoxNo)).setText(kitNull);
								}
								if(shippingDeliveryDate!=null){
								    ((TextView) row.findViewById(R.id.shippingDeliveryDate)).setText("Shipping Delivery Date : " + shippingDeliveryDate);
                                } else{
                                    ((TextView) row.findViewById(R.id.shippingDeliveryDate)).setText(deliveryNull);
                                }

								healthCenterTable.addView(row);
								// A divider row follows each record row.
								TableRow divider = (TableRow)getLayoutInflater().inflate(R.layout.tabl_row_divider, null);
								healthCenterTable.addView(divider);
							} catch (Exception e) {
								Log.i("REMANAGERCELLAPP",Log.getStackTraceString(e));
							}
						}
					}
				}
				else {
					Log.i("REMANAGERCELLAPP","Could not receive data");
					if(dataFetchResult == 4){
						Toast.makeText(KitboxTrackingActivity.this,getString(R.string.msgNoRecordsFounds), Toast.LENGTH_SHORT).show();
					} 
				}
				// Re-enabled on every path, so another search can start after any outcome.
				btnSearch.setEnabled(true);
			}
			
			@Override
			protected void onPreExecute(){
				super.onPreExecute();
				pd.setMessage(getString(R.string.msgRetreiving));
				// The dialog cannot be dismissed by the user, so the screen stays blocked until
				// onPostExecute.
				pd.setCancelable(false);
				pd.show();
				// Resetting here keeps a previous search's code from being read if this run ends
				// without setting one.
				dataFetchResult=0;
				btnSearch.setEnabled(false);
			}
		}

		@Override
		protected void onDestroy() {
			if(task!=null){
				// Once an AsyncTask is cancelled, onPostExecute is not called, so the task does
				// not update the views of a destroyed screen.
				task.cancel(true);
				task=null;
			}
			if(pd!=null && pd.isShowing()){
				pd.dismiss();
			}
			super.onDestroy();
		}

		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			MenuInflater menuInflater = getMenuInflater();
			menuInflater.inflate(R.menu.menu_refresh_help_back,menu);  
			return true;
		}
		
		public boolean onOptionsItemSelected(MenuItem item){
			switch(item.getItemId())
			{
			case R.id.options_help:
				Intent helpIntent = new Intent(this,HelpActivity.class);
				startActivity(helpIntent);
				return true;
			case R.id.options_back:
				onBackPressed();
				return true;
			case R.id.options_refresh:
				// Refresh finishes the screen and relaunches the same intent, which gives empty
				// fields and an empty table.
				Intent refreshIntent=getIntent();
				finish();
				startActivity(refreshIntent);
				return true;
			default:
				return super.onOptionsItemSelected(item);
			}
		}


}
