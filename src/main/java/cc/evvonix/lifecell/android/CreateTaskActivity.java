/*
 * Lets a logged-in user look up a customer by CRM number and then create a task with notes, caller
 * details and a collection date and time. onCreate checks login and connectivity and starts
 * collectionDateTime at the current hour; the date and time picker listeners write into that one
 * Calendar and refresh the button labels. getCustomerDetailsFromServer copies the inputs into
 * fields and runs GetCustomerDetails, whose result code decides whether the detail sections are
 * shown and filled. submitDataToServer rereads the fields and runs PostDataToServerWebService,
 * which closes the activity when the server returns a positive value. A submit can only pass
 * validation after a successful lookup, because CrmNo is read from the view that the lookup fills.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.CustomerDetail;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecell.android.utils.CustomDatePickerDialog;
import cc.evvonix.lifecell.android.utils.CustomTimePickerDialog;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CreateTaskActivity extends Activity {
	/**
	 * Result codes written on the background thread and read in onPostExecute. For
	 * dataFetchResult, 3 means a customer was found, 4 means the service returned null, and 5
	 * means an exception. For dataPostResult, any value above zero counts as success.
	 */
	int dataPostResult = 5, dataFetchResult = 5;
	/**
	 * These fields are captured on the UI thread before a task is executed, and doInBackground
	 * then reads them, so the tasks never touch views directly.
	 */
	String CrmNo, callerName, callerPhNo, notes, orderId, userId, reId,
			CollectionDateValue, period;
	ProgressDialog pd;
	CustomerDetail customerDetail;
	Button rescheduledCollectionDateValue, rescheduledCollectionTimeValue;
	// Date related stuff
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Formats the time label on the 24-hour clock, which matches the true flag passed to the time
	 * picker; hour 14 and minute 5 give "14:05".
	 */
	SimpleDateFormat stf = new SimpleDateFormat("HH:mm");
	/**
	 * The date format sent to the server, which includes seconds; hour 14 and minute 5 give a
	 * value ending in "14:05:00".
	 */
	SimpleDateFormat sdfRegular = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * The single source of the chosen collection moment; the pickers read from it and write into
	 * it, and the submit step formats it. It is created in onCreate, so the listeners and click
	 * handlers rely on onCreate having run.
	 */
	Calendar collectionDateTime;

	// Custom date picker
	DatePickerDialog.OnDateSetListener collectionDatePicker = new DatePickerDialog.OnDateSetListener() {
		// monthOfYear is zero-based, the same as Calendar.MONTH, so it is stored without
		// adjustment.
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			collectionDateTime.set(Calendar.YEAR, year);
			collectionDateTime.set(Calendar.MONTH, monthOfYear);
			collectionDateTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			updateStartDateValue();
		}
	};

	TimePickerDialog.OnTimeSetListener collectionTimePicker = new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
			collectionDateTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
			collectionDateTime.set(Calendar.MINUTE, minute);
			// Seconds are reset so the submitted value always ends in ":00", whatever second the
			// activity was opened at.
			collectionDateTime.set(Calendar.SECOND, 0);
			updateStartTimeValue();
		}
	};

	/**
	 * The null guard covers the case where the button was not found in the layout.
	 */
	private void updateStartDateValue() {
		if (rescheduledCollectionDateValue != null)
			rescheduledCollectionDateValue.setText(sdf.format(collectionDateTime
					.getTime()));
	}

	private void updateStartTimeValue() {
		if (rescheduledCollectionTimeValue != null)
			rescheduledCollectionTimeValue.setText(stf.format(collectionDateTime
					.getTime()));
	}

	/**
	 * The picker opens on the Calendar's current values, so reopening it shows the last choice
	 * rather than today.
	 */
	public void collectionDateClick(View view) {
		Log.i("REMANAGERCELLAPP",
				"Reached the showStartDatePopup" + collectionDateTime);
		new CustomDatePickerDialog(this, collectionDatePicker,
				collectionDateTime.get(Calendar.YEAR),
				collectionDateTime.get(Calendar.MONTH),
				collectionDateTime.get(Calendar.DAY_OF_MONTH)).show();
	}

	public void collectionTimeClick(View view) {
		new CustomTimePickerDialog(this, collectionTimePicker,
				collectionDateTime.get(Calendar.HOUR_OF_DAY),
				collectionDateTime.get(Calendar.MINUTE), true).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_task);
		Log.i("REMANAGERCELLAPP", "Reached CreateTaskActivity");
		Log.i("REMANAGERCELLAPP", "Reached CreateTaskActivity");

		// Get the userId from the SharedPreferences
		userId = CommonUtilities
				.getUserIdFromSharedPreferences(getApplicationContext());
		reId = CommonUtilities.getReIdFromSharedPreferences(getApplicationContext());
		pd = new ProgressDialog(getApplicationContext());
		Log.i("REMANAGERCELLAPP", "userId=" + userId + " reId="
				+ reId);
		// Starts at the current time with minutes and seconds cleared; opened at 14:37:12, it
		// holds 14:00:00.
		collectionDateTime = Calendar.getInstance();
		collectionDateTime.set(Calendar.MINUTE, 0);
		collectionDateTime.set(Calendar.SECOND, 0);
		Log.i("REMANAGERCELLAPP",
				"Not logged in so sending to LoginActivity"
						+ collectionDateTime);

		rescheduledCollectionDateValue = (Button) findViewById(R.id.rescheduledStartDateValue);
		rescheduledCollectionTimeValue = (Button) findViewById(R.id.rescheduledStartTimeValue);
		// A user who is not logged in is sent to LoginActivity and this screen is finished, so
		// none of the remaining setup runs.
		if (!CommonUtilities.validateLogin(getApplicationContext())) {
			Log.i("REMANAGERCELLAPP",
					"Not logged in so sending to LoginActivity");
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		} else {
			if (CommonUtilities.isInternetPresent(getApplicationContext())) {
				Log.i("REMANAGERCELLAPP",
						"Logged in so proceed");

				Log.i("REMANAGERCELLAPP", "CrmNo found");
				// This replaces the dialog built earlier with one bound to the activity.
				// submitDataToServer does not create its own dialog, so it depends on this one or
				// on the one created by a lookup.
				pd = new ProgressDialog(this);
				CrmNo = ((EditText) findViewById(R.id.customerCRMNo)).getText()
						.toString();
			} else {
				CommonUtilities.showErrorPopup(CreateTaskActivity.this,
						this.getString(R.string.errorInternet));
			}
		}
	}

	@Override
	protected void onDestroy() {
		// An open progress dialog is dismissed before the window goes away.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * This method gets the customer details for the entered CRM no
	 */
	public void getCustomerDetailsFromServer(View v) {
		// Only an exactly empty string is rejected, so whitespace is sent to the server as a CRM
		// number.
		if (((EditText) findViewById(R.id.customerCRMNo)).getText().toString()
				.equals("")) {
			Toast.makeText(CreateTaskActivity.this, R.string.msgCRMNoRequired,
					Toast.LENGTH_SHORT).show();
		} else {
			if (CommonUtilities.isInternetPresent(getApplicationContext())) {

				Log.i("REMANAGERCELLAPP", "CrmNo found");
				// A new dialog is created for each lookup, and the task's pre- and post-execute
				// steps use it.
				pd = new ProgressDialog(this);
				CrmNo = ((EditText) findViewById(R.id.customerCRMNo)).getText()
						.toString();
				callerName = ((EditText) findViewById(R.id.editCallerName))
						.getText().toString();
				callerPhNo = ((EditText) findViewById(R.id.editCallerPhNo))
						.getText().toString();
				// The inputs were copied into fields first so the background step reads fixed
				// values even if the user keeps typing.
				new GetCustomerDetails().execute();
			} else {
				CommonUtilities.showErrorPopup(CreateTaskActivity.this,
						this.getString(R.string.errorInternet));
			}
		}
	}

	/**
	 * This method posts the call notes to server
	 */
	public void submitDataToServer(View v) {
		// Fields are reread at submit time, so edits made after the lookup are sent. CrmNo and
		// orderId are the values the lookup wrote into the CRMNo and orderId views.
		notes = ((EditText) findViewById(R.id.notes)).getText().toString();
		CrmNo = ((TextView) findViewById(R.id.CRMNo)).getText()
				.toString();
		callerName = ((EditText) findViewById(R.id.editCallerName)).getText()
				.toString();
		callerPhNo = ((EditText) findViewById(R.id.editCallerPhNo)).getText()
				.toString();
		orderId = ((TextView) findViewById(R.id.orderId)).getText().toString();
		CollectionDateValue = sdfRegular.format(collectionDateTime.getTime());
		Log.i("testing date time ----------------- ",
				"****" + CollectionDateValue);
		// Check the values before submitting
		if (notes.equals("")) {
			Toast.makeText(CreateTaskActivity.this, R.string.msgNotesRequired,
					Toast.LENGTH_SHORT).show();
		} else if (CrmNo.equals("")) {
			Toast.makeText(CreateTaskActivity.this, R.string.msgCRMNoRequired,
					Toast.LENGTH_SHORT).show();
		} else if (CollectionDateValue.equals("")) {
			Toast.makeText(CreateTaskActivity.this,
					R.string.msgCollectionDateRequired, Toast.LENGTH_SHORT)
					.show();
		} else {
			// onPreExecute shows pd, which must already have been created in onCreate or by an
			// earlier lookup.
			new PostDataToServerWebService().execute();

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.create_task, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * This class posts the call notes to the web service
	 * 
	 */
	class PostDataToServerWebService extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.i("In post data method on pre ", "In pre execute data method");
			pd.setMessage(getString(R.string.msgConnecting));
			pd.show();
			dataPostResult = 5;
			Log.i("In post data method on pre ", "In post data method");
		}

		protected Void doInBackground(Void... params) {
			Log.i("Array value For Execute Methode ", " " + dataPostResult);
			REManagerWebService webServicecall = new REManagerWebService();
			// reId and userId come from SharedPreferences as strings and must be numeric, or
			// parseInt throws a NumberFormatException here. The service call returns an int, and
			// onPostExecute interprets it.
			dataPostResult = webServicecall.createTaskFromMobile(
					Integer.parseInt(reId), Integer.parseInt(userId),
					CollectionDateValue, CrmNo, orderId, notes,
					callerName, callerPhNo, "SERVICE_KEY_PLACEHOLDER", null);
			Log.i(" result getting back ", " " + dataPostResult);
			return null;
		}

		protected void onPostExecute(Void result) {
			pd.dismiss();
			// On success the activity closes and the user returns to the previous screen. On
			// failure a toast is shown and the form stays filled, so the user can submit again.
			if (dataPostResult > 0) {
				finish();
			} else {
				Toast.makeText(getApplicationContext(), "Error occured",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * This class fetches the details of a customer based on the CRM No entered
	 */
	class GetCustomerDetails extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.i("REMANAGERCELLAPP",
					"Reached OnPreExecute of GetCustomerDetails");
			pd.setMessage(getString(R.string.msgRetreiving));
			pd.show();
			// Reset to 0 before each lookup; doInBackground always overwrites it with 3, 4 or 5.
			dataFetchResult = 0;
		}

		protected Void doInBackground(Void... params) {
			Log.i("REMANAGERCELLAPP",
					"Reached doInBackground of GetCustomerDetails");
			try {
				REManagerWebService webServicecall = new REManagerWebService();
				customerDetail = webServicecall
						.getCustomerDetailsForTaskCreation(CrmNo,
								"SERVICE_KEY_PLACEHOLDER", null);
				System.out.println("customerDetail : " + customerDetail);
				// A null reply means the CRM number matched nothing and is reported as "no data".
				// An exception is reported separately, as a network error.
				if (customerDetail != null) {
					dataFetchResult = 3;
				} else {
					dataFetchResult = 4;
				}
			} catch (Exception e) {
				e.printStackTrace();
				dataFetchResult = 5;
			}
			Log.i("REMANAGERCELLAPP", "DataFetch="
					+ dataFetchResult);
			return null;
		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pd.dismiss();
			Log.i("REMANAGERCELLAPP",
					"Reached onPostExecute of GetCustomerDetails");
			// Only code 3 fills the form. Codes 4 and 5 each show their own alert, and the form
			// stays hidden.
			if (dataFetchResult == 3) {
				Log.i("REMANAGERCELLAPP", "Received data");
				// Sections are made visible before the text is set. If a getter throws, for
				// example on a null order id, the error is logged and the submit button is
				// hidden again.
				try {
					findViewById(R.id.addTaskButton).setVisibility(
							View.VISIBLE);
					findViewById(R.id.revisitLayout).setVisibility(
							View.VISIBLE);
					findViewById(R.id.linearLayoutForCallerNo).setVisibility(
							View.VISIBLE);
					findViewById(R.id.linearLayoutCallerName).setVisibility(
							View.VISIBLE);
					findViewById(R.id.notes).setVisibility(View.VISIBLE);
					findViewById(R.id.textViewNotes).setVisibility(
							View.VISIBLE);
					findViewById(R.id.tableLayoutForDetails).setVisibility(
							View.VISIBLE);

					((TextView) (findViewById(R.id.customerId)))
							.setText(customerDetail.getCustomerId());
					((TextView) (findViewById(R.id.CRMNo)))
							.setText(customerDetail.getCrmNo());
					((TextView) (findViewById(R.id.orderId)))
							.setText(customerDetail.getOrderId().toString());
					((TextView) (findViewById(R.id.customerName)))
							.setText(customerDetail.getCustomerName());
					((TextView) (findViewById(R.id.customerPhoneNo)))
							.setText(customerDetail
									.getPhoneNo());
					((TextView) (findViewById(R.id.leadId)))
							.setText(customerDetail.getLeadId());
					((TextView) (findViewById(R.id.hospitalName)))
							.setText(customerDetail
									.getHospitalName());
					((TextView) (findViewById(R.id.productName)))
							.setText(customerDetail
									.getProduct());
					((TextView) (findViewById(R.id.enrolledBy)))
							.setText(customerDetail.getEnrolledBy());
					((TextView) (findViewById(R.id.state)))
							.setText(customerDetail.getState());
					((TextView) (findViewById(R.id.hospitalAddress)))
							.setText(customerDetail
									.getAddress());

				} catch (Exception e) {
					Log.i("REMANAGERCELLAPP",
							Log.getStackTraceString(e));
					findViewById(R.id.addTaskButton).setVisibility(View.GONE);
					Toast.makeText(CreateTaskActivity.this,
							R.string.errorNoData, Toast.LENGTH_SHORT).show();
				}
			} else {
				Log.i("REMANAGERCELLAPP", "Could not get data");
				// doInBackground only ever sets 3, 4 or 5, so when this branch runs, one of the
				// two cases always applies.
				switch (dataFetchResult) {
				case 4:
					AlertDialog.Builder alertbox4 = new AlertDialog.Builder(
							CreateTaskActivity.this);
					alertbox4.setTitle(R.string.error);
					alertbox4.setMessage(R.string.errorNoData);
					alertbox4.setNeutralButton(R.string.btnOK, null);
					alertbox4.create().show();
					break;
				case 5:
					AlertDialog.Builder alertbox5 = new AlertDialog.Builder(
							CreateTaskActivity.this);
					alertbox5.setTitle(R.string.error);
					alertbox5.setMessage(R.string.errorNetworkError);
					alertbox5.setNeutralButton(
							getString(R.string.btnOK), null);
					alertbox5.create().show();
					break;
				}
			}
		}
	}

}
