/*
 * Lets a logged-in user pick a clinic and one of its REs from two linked spinners, enter a
 * discount amount and reason, confirm it, and send the request to a web service. onCreate checks
 * login and connectivity, loads the clinics from the local database and calls buildSpinner.
 * Picking a clinic reloads reList and the RE spinner, and picking an RE stores its id and name in
 * fields. generateDiscount checks the inputs and, on confirmation, starts GenerateDiscount, which
 * reads those shared fields, calls the service and reports the outcome through the progress dialog
 * pd and toasts.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.Clinic;
import cc.evvonix.lifecell.android.domain.RE;
import cc.evvonix.lifecell.android.sql.BranchDataSource;
import cc.evvonix.lifecell.android.sql.REDataSource;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;

import java.util.LinkedList;
import java.util.List;

public class CreateDiscountActivity extends Activity {

	/**
	 * Replaced by the database result in onCreate; the clinic spinner's listener indexes into this
	 * list.
	 */
	List<Clinic> clinicList = new LinkedList<Clinic>();
	/**
	 * Starts empty so the RE adapter and the size check in generateDiscount work before any clinic
	 * is picked; a clinic pick replaces it.
	 */
	List<RE> reList = new LinkedList<RE>();
	
	private BranchDataSource clinicDatasource;
	private REDataSource reDatasource;
	private Spinner spinnerClinic;
	private Spinner spinnerRe;
	/**
	 * The selection fields keep these defaults until a spinner reports a selection.
	 */
	private int selectedClinicId = 0;
	private int selectedReId = 0;
	private long discountValue = 0;

	private String selectedReName;

	RadioButton typeOfDiscount1; // for initial discount
	RadioButton typeOfDiscount2; // for storage discount
	
	/**
	 * Created only on the online path of onCreate; shared by the task's onPreExecute and
	 * onPostExecute.
	 */
	ProgressDialog pd;
	String reId;
	String userId;
	/**
	 * 0 for an initial discount, 1 for a storage discount; if no radio button is checked it keeps
	 * its previous value, 0 on first use.
	 */
	public int typeOfdiscntValue;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_discount);
		if(CommonUtilities.validateLogin(getApplicationContext())){
			userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
			// When offline only the error popup is shown; the clinic list and spinners are left
			// unset.
			if (CommonUtilities.isInternetPresent(getApplicationContext())) {
				pd = new ProgressDialog(this);
				clinicDatasource = new BranchDataSource(getApplicationContext());
				// The data source is opened just for this read and closed straight after.
				clinicDatasource.open();
				clinicList = clinicDatasource.getAllClinic();
				clinicDatasource.close();
				buildSpinner();
			} else {
				CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));	
			}	
		}else {
			Log.i("REMANAGERCELLAPP",
					"Not logged in so sending to LoginActivity");
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			this.finish();

		}
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps a still-visible dialog from outliving the activity's window.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	public void buildSpinner() {
		spinnerClinic = (Spinner) findViewById(R.id.spinnerClinic);
		spinnerRe = (Spinner) findViewById(R.id.spinnerRe);

		ArrayAdapter<Clinic> clinicAdapter = new ArrayAdapter<Clinic>(
				getApplicationContext(), R.layout.spinner_row, clinicList);
		spinnerClinic.setAdapter(clinicAdapter);
		spinnerClinic
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {

						// For an ArrayAdapter the item id equals the position, so the id indexes
						// clinicList directly.
						selectedClinicId = clinicList.get((int) id)
								.getClinicId();
						Log.i("REMANAGERCELLAPP", "selectedClinicId :"
								+ selectedClinicId);
						// Detaching the old adapter first keeps the spinner off the old list while
						// reList is replaced.
						spinnerRe.setAdapter(null);
						reDatasource = new REDataSource(
								getApplicationContext());
						reDatasource.open();
						reList = null;
						// The RE listener reads this same field, so its index always points into
						// the current clinic's list.
						reList = reDatasource
								.getReListByClinicId(selectedClinicId);
						reDatasource.close();
						ArrayAdapter<RE> qpreAdapter = new ArrayAdapter<RE>(
								getApplicationContext(), R.layout.spinner_row,
								reList);
						spinnerRe.setAdapter(qpreAdapter);

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		// Bound to the still-empty list at first; real entries arrive when the clinic listener
		// fires.
		ArrayAdapter<RE> qpreAdapter = new ArrayAdapter<RE>(
				getApplicationContext(), R.layout.spinner_row, reList);
		spinnerRe.setAdapter(qpreAdapter);
		spinnerRe
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {

						// With no RE selected these stay at 0 and null, and the confirmation text
						// then shows "(null)".
						selectedReId = reList.get((int) id).getReId();
						selectedReName = reList.get((int) id).getReName();

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

	}
	
	/**
	 * Checks run in this order and stop at the first failure: connectivity, at least one RE, a
	 * non-empty amount, a non-empty reason.
	 */
	public void generateDiscount(View v){
		if (CommonUtilities.isInternetPresent(getApplicationContext())) {
			Log.i("REMANAGERCELLAPP","inside on click of generateDiscount");
			EditText tempText = (EditText) findViewById(R.id.discountAmount);
			String discount = tempText.getText().toString();
			
			EditText discntReason = (EditText) findViewById(R.id.discountReason);
			String discountReason = discntReason.getText().toString();

						
			if(reList.size() == 0){
				Toast.makeText(getApplicationContext(),R.string.errorrename, Toast.LENGTH_LONG).show();
			}
			else if(discount.length() == 0){
				Toast.makeText(getApplicationContext(),R.string.errorDiscount, Toast.LENGTH_LONG).show();
			}else if(discountReason.length() == 0){
				Toast.makeText(getApplicationContext(),R.string.errorDiscountReason, Toast.LENGTH_LONG).show();
			}
			else{
				// Long.parseLong throws NumberFormatException for text that is not a whole number
				// within long range, such as "12.5".
				discountValue = Long.parseLong(discount);
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
				alertDialog.setTitle(R.string.generateDiscount);
				alertDialog.setMessage("Are You sure want to give "+discount+" Rs discount to ("+selectedReName+")");
				alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
				alertDialog.setPositiveButton(R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// The request is sent only on Yes; No just closes the dialog.
								new GenerateDiscount().execute();
							}
						});
	
				alertDialog.setNegativeButton(R.string.no, null).show();
			}
			
		} else {
			CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));	
		}
		
	}
	
	/**
	 * Result codes: 3 success, 10 limit exceeded, 9 invalid token, 5 exception, and 0 for any
	 * other reply.
	 */
	class GenerateDiscount extends AsyncTask<Void, Void, Void> {
		private int dataFetchResult;
		private String discountReason;
		private String generateDiscountResult;
		private RadioGroup rdg;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.i("REMANAGERCELLAPP", "In PreExecute");
			pd.setMessage(getString(R.string.msgGeneratingDiscount));
			pd.show();
			Log.i("REMANAGERCELLAPP", "Finished preExecute");
			// Reset so a reply matching none of the known texts reaches the final else branch.
			dataFetchResult = 0;
		}

		@Override
		protected Void doInBackground(Void... params) {
			EditText discntReason = (EditText) findViewById(R.id.discountReason);
			// The reason is read again from the field when the task runs, not taken from the
			// earlier check.
			discountReason = discntReason.getText().toString();
			
			
			typeOfDiscount1=(RadioButton)findViewById(R.id.radioInitial);
			typeOfDiscount2=(RadioButton)findViewById(R.id.radioStorage);
			rdg =(RadioGroup)findViewById(R.id.radioGroup);
			// The listener keeps typeOfdiscntValue in step with later changes; the lines below
			// cover the choice already made.
			rdg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			    @Override
			    public void onCheckedChanged(RadioGroup group, int checkedId) {
			        switch (checkedId){
			        case R.id.radioInitial:
			        	typeOfdiscntValue = 0;
			        break;
			        case R.id.radioStorage:
			        	typeOfdiscntValue = 1;
			        break;
			        
			        }
			 
			     }       
			});
			// take the choice made before the listener was attached
			int checkedId = rdg.getCheckedRadioButtonId();
			if (checkedId == R.id.radioInitial) {
				typeOfdiscntValue = 0;
			} else if (checkedId == R.id.radioStorage) {
				typeOfdiscntValue = 1;
			}
			
			try {
				// A userId that is not a number makes Integer.parseInt throw, which the catch
				// turns into code 5.
				generateDiscountResult = new REManagerWebService().generateDiscount(selectedReId,
						Integer.parseInt(userId), discountValue,discountReason,typeOfdiscntValue,"YOUR_SERVICE_TOKEN");
				// Replies are matched whole and ignoring case, so "DISCOUNT CODE GENERATED
				// SUCCESSFULLY" gives 3, while any other text leaves 0 and is later shown as a
				// toast.
				if (generateDiscountResult.equalsIgnoreCase("Discount Code Generated Successfully")) {
					dataFetchResult = 3;
					Log.i("REMANAGERCELLAPP", "successfully assigned");
				}else if(generateDiscountResult.equalsIgnoreCase("Your Limit of Number Of Discount Or Amount Of Discount  is exceed")){
					dataFetchResult = 10;
				}else if(generateDiscountResult.equalsIgnoreCase("Invalid token")){
					dataFetchResult = 9;
					Log.i("REMANAGERCELLAPP", "No Data fetched from server");
				}
			} catch (Exception e) {
				Log.e("REMANAGERCELLAPP", "Could not connect to Server");
				e.printStackTrace();
				// Kept for display, though code 5 shows the fixed network error string instead.
				generateDiscountResult = e.getMessage();
				dataFetchResult = 5;
				
			}
			Log.i("REMANAGERCELLAPP", "DataFetch=" + dataFetchResult);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The dialog is dismissed before any branch, so it closes whatever the outcome.
			pd.dismiss();
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			if (dataFetchResult == 3) {
				Log.i("REMANAGERCELLAPP", "Discount Generated successfully");
				Toast.makeText(getApplicationContext(),generateDiscountResult+" for RE - "+selectedReName,Toast.LENGTH_SHORT).show();
				
				// On success the discount list screen opens and this screen finishes, so Back does
				// not return to the form.
				CreateDiscountActivity.this.startActivity(new Intent(
						CreateDiscountActivity.this,ViewDiscountActivity.class));
				CreateDiscountActivity.this.finish();
			} else if (dataFetchResult == 5) {
				CommonUtilities.showErrorPopup(CreateDiscountActivity.this, getString(R.string.errorNetworkError));
				
			}else if(dataFetchResult == 10){
				Toast.makeText(getApplicationContext(),generateDiscountResult,Toast.LENGTH_SHORT).show();
			}
			else if(dataFetchResult == 9){
				// An invalid token reply is reported with the errorOlderVersion text.
				Toast.makeText(getApplicationContext(),R.string.errorOlderVersion,Toast.LENGTH_SHORT).show();
			}
			else {
				Log.i("REMANAGERCELLAPP", "Could not receive data");
				// Code 0 lands here and shows the server's reply text as it came.
				Toast.makeText(getApplicationContext(),generateDiscountResult,Toast.LENGTH_LONG).show();
			}
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present
		getMenuInflater().inflate(R.menu.menu_only_back, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The back item acts like the Back key; every other item goes to the default handling.
		switch (item.getItemId()) {
			
			case R.id.options_back: {
				onBackPressed();
				return true;
			}
						
		}
		return super.onOptionsItemSelected(item);
	}
}
