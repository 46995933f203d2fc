/*
 * Lets a logged-in user look up one enrolment record by a 10-digit mobile number or by a CRM
 * number, and shows that record's appointment summary. The two inputs are kept mutually exclusive.
 * The search button validates them and copies them into fields, and a background task calls the
 * web service with the user's reId. The task stores the result and an outcome code, which
 * onPostExecute uses to show or hide the details panel. Once the panel is shown, tapping it or its
 * button opens the appointment, or its SEF view, using the appointment id that setData saved.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.CompletedEnrolDetails;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;

public class SearchSEFActivity extends Activity {

	/**
	 * Last search result, written by the background task and read in onPostExecute.
	 */
	private CompletedEnrolDetails ced;
	private int reId;
	private ProgressDialog pd;
	private EditText searchByPhone, searchByCrmNo;	
	private Button searchbtn;
	private String mobileNo, crm;	
	private TextView appDateStatus, name, phone, rename;
	private ImageButton btnViewSef;
	private LinearLayout sefDetailsLayout ;
	/**
	 * Set only by setData after a successful search. Both click handlers send this value, so
	 * before any match they send 0.
	 */
	private int apptId;
	/**
	 * Same codes as the prospect search: 0 while in flight, 3 for a found record, 4 for no match,
	 * 5 when the call threw.
	 */
	private int dataFetchResult = 0;
	
	@Override    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_sefactivity);

		if(CommonUtilities.validateLogin(getApplicationContext())){
			Log.i("REMANAGERCELLAPP", "Logged in so proceed");
			// The stored reId must be an integer string, or parseInt throws here.
			reId = Integer.parseInt(CommonUtilities.getReIdFromSharedPreferences(getApplicationContext()));
			pd = new ProgressDialog(this);
			searchByPhone = (EditText)findViewById(R.id.searchByPhone);
			searchByCrmNo = (EditText)findViewById(R.id.searchByCrmNo);			
			appDateStatus = (TextView)findViewById(R.id.appDateStatus);
			name = (TextView)findViewById(R.id.name);
			phone = (TextView)findViewById(R.id.phone);
			rename = (TextView)findViewById(R.id.rename);
			searchbtn = (Button)findViewById(R.id.searchbtn);			
			btnViewSef = (ImageButton)findViewById(R.id.btnViewSef);
			sefDetailsLayout = (LinearLayout)findViewById(R.id.sefDetailsLayout);
			
			// Typing a phone number clears the CRM field. The clear fires the CRM watcher with
			// empty text, which its length check ignores, so the two watchers never trigger each
			// other in a loop.
			searchByPhone.addTextChangedListener(new TextWatcher() {				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if(s.length() > 0 && !TextUtils.isEmpty(searchByCrmNo.getText()))
						searchByCrmNo.setText("");	
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
				
				@Override
				public void afterTextChanged(Editable s) {}
			});
			
			searchByCrmNo.addTextChangedListener(new TextWatcher() {				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if(s.length() > 0 && !TextUtils.isEmpty(searchByPhone.getText()))
						searchByPhone.setText("");					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
				
				@Override
				public void afterTextChanged(Editable s) {}
			});
			
			searchbtn.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					if (validation() == true) {
						System.out.println("passed the validation====>");
						// The inputs are copied into fields here because doInBackground reads
						// mobileNo and crm, not the views.
						mobileNo = searchByPhone.getText().toString();
						crm = searchByCrmNo.getText().toString();
						new GetSefDetailByPhoneOrCrm().execute();
					}
				}
			});
			
			btnViewSef.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					Intent iViewSef = new Intent(SearchSEFActivity.this, ViewSEFActivity.class);
					Bundle bAppDetail = new Bundle();
					// The SEF screen receives the appointment id as a String extra named apptId.
					bAppDetail.putString("apptId", String.valueOf(apptId));
					iViewSef.putExtras(bAppDetail);
					startActivity(iViewSef);
				}
			});
			
			sefDetailsLayout.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					Intent viewApt = new Intent(SearchSEFActivity.this, ViewAppointmentActivity.class);
					Bundle bAppDetail = new Bundle();
					bAppDetail.putString("apptId", String.valueOf(apptId));
					viewApt.putExtras(bAppDetail);
					startActivity(viewApt);
				}
			});
		}
		else{
			Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");			
			startActivity(new Intent(this,LoginActivity.class));
			finish();
		}
	}//..end of onCreate()...

    @Override
    protected void onDestroy() {
        // Dismissed only if it is showing; pd is null when onCreate redirected to login.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }
	
	/**
	 * At least one field must be filled. A phone number, if given, must be exactly 10 characters,
	 * so 9 digits puts an error on the field and moves focus there. The CRM number gets no format
	 * check.
	 */
	public boolean validation(){
		System.out.println("inside validation====>");
		if ((TextUtils.isEmpty(searchByPhone.getText())) && (TextUtils.isEmpty(searchByCrmNo.getText()))) {
			Toast.makeText(this, "To search please enter either mobile number or CRM number.", Toast.LENGTH_LONG).show();
			return false;
		}
		if (!(TextUtils.isEmpty(searchByPhone.getText()))) {
			if (searchByPhone.length() != 10) {
				searchByPhone.setError("Enter valid mobile number");
				searchByPhone.requestFocus();
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Fills the summary views and records apptId for the two click handlers.
	 */
	public void setData(CompletedEnrolDetails ced)	{
		apptId = ced.getAppointmentId();
		appDateStatus.setText(ced.getAppointDate() + " - " + ced.getApptStatusDesc());
		name.setText(ced.getCustomerName());		
		phone.setText(ced.getPhoneNo());
		rename.setText(ced.getReName());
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
			startActivity(new Intent(this, HelpActivity.class));
			return true;
		case R.id.options_refresh:
			Intent refresh = getIntent();
			finish();
			startActivity(refresh);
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
	
	/*
	 * AsyncTask implementation for getting SEF details from the server by passing
	 *  phone or crm
	 */
	class GetSefDetailByPhoneOrCrm extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... param) {
			try {
				REManagerWebService rws = new REManagerWebService(); 
				ced = rws.searchSEF(mobileNo, crm, reId, "managerAppUpgradeLive1sep");
				System.out.println("ced data====>" + ced + "---" + mobileNo + "---" + crm);
				// A null result and an appointmentId of 0 both count as no match and give outcome
				// 4.
				if (ced == null || ced.getAppointmentId() == 0) {
	                dataFetchResult = 4;
	                Log.i("REMANAGERCELLAPP", "No Data fetched from server");
	            }
	            else{
	                dataFetchResult = 3;
	                Log.i("REMANAGERCELLAPP", "Got apptDetails for " + ced);
	            }
			} catch (Exception e) {	
				Log.e("REMANAGERCELLAPP", "Could not connect to Server");            
				e.printStackTrace();
				dataFetchResult = 5;
			}
			Log.i("REMANAGERCELLAPP", "DataFetch=" + dataFetchResult);
			return null;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Starting showing the popupDialog 
			pd.setMessage(getString(R.string.msgRetreiving));
			pd.setCancelable(false);
			pd.show();
			dataFetchResult = 0;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);  
			// The dialog is dismissed before branching, so it closes on every outcome.
			pd.dismiss();            
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			
			if (dataFetchResult == 3) {
				sefDetailsLayout.setVisibility(View.VISIBLE);
	            Log.i("REMANAGERCELLAPP", "Received data correctly");
	            setData(ced);
	        }
			else {
	            Log.i("REMANAGERCELLAPP", "Could not receive data");
	            // The panel is hidden on every unsuccessful outcome, so an earlier result never
	            // shows next to a failure message.
	            sefDetailsLayout.setVisibility(View.GONE);
	            switch (dataFetchResult) {
				case 4:
					Toast.makeText(SearchSEFActivity.this, R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT).show();
					break;
				case 5:
					CommonUtilities.showErrorPopup(SearchSEFActivity.this, getString(R.string.errorNetworkError));
					break;
				// Outcome 0 shows nothing.
				default:
					break;
				}
	        }
		}
		
	}

}
