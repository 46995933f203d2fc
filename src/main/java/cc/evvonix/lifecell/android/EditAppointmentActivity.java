/*
 * Lets a logged-in user move one appointment, passed in through intent extras, on to a next status
 * and sends that change to a remote web service. onCreate reads the current status id, fills the
 * status spinner with the statuses that may follow it, and registers this activity as the
 * spinner's listener. onItemSelected maps the chosen label to postApptStatusId and adds only the
 * inputs that status needs: date and time buttons, a rescheduled-by spinner, a freebies spinner or
 * a dropped-reason spinner. submitDataToServer checks those inputs and starts
 * PostDataToServerWebService, which stores its outcome code in dataPostResult for onPostExecute to
 * act on. The startDate calendar is shared by the picker listeners and every date string sent, so
 * it must be set up in onCreate before any picker or submit runs.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecell.android.utils.CustomDatePickerDialog;
import cc.evvonix.lifecell.android.utils.CustomTimePickerDialog;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EditAppointmentActivity extends Activity implements AdapterView.OnItemSelectedListener {
	/**
	 * Values passed to updateApptStatus. Only the branches in onItemSelected and
	 * submitDataToServer write them, so a value set for one status keeps it if the user later
	 * picks another status.
	 */
	String apptId = null, prospectName = "", phone = "", date = "", rescheduledByName = "", selectedFreebie = "", revisitDtTm = "", followupDtTm = "", rescheduledDtTm = "", droppedOutReason = "", notes = "";
	/**
	 * postApptStatusId is the target status as a decimal string, set in onItemSelected and parsed
	 * with Integer.parseInt in the background task; it is empty until a status is picked.
	 */
	String postApptStatusId = "", userId, reId, errorString = "";
	String apptStatusDesc = "";
	/**
	 * Set in submitDataToServer to the selected position of the status spinner.
	 */
	int apptStatusName;
	/**
	 * Current status read from the extras; it decides which next statuses onCreate offers.
	 * Bundle.getInt returns 0 when the key is missing, and 0 falls into the error branch.
	 */
	int apptStatusId;
	/**
	 * These point at buttons inside the row inflated by onItemSelected, so they stay null until a
	 * status with a date is chosen.
	 */
	Button rescheduledStartDateValue, rescheduledStartTimeValue;
	/**
	 * One calendar holds the picked date and time for every status that needs one; onCreate sets
	 * it to the start of the current hour.
	 */
	Calendar startDate;
	/**
	 * sdf and stf format the labels on the date and time buttons; sdfRegular formats the full
	 * timestamp sent to the server.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy"), stf = new SimpleDateFormat("HH:mm"), sdfRegular = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	ProgressDialog pd;
	Map<String, Object> apptStatus;
	/**
	 * Each list starts with "-" at index 0 as the no-choice entry. submitDataToServer rejects
	 * position 0 of the status spinner and a "-" value in the secondary spinners.
	 */
	final List<String> apptStatusDescList = new LinkedList<String>();
	final List<String> rescheduledList = new LinkedList<String>();
	final List<String> droppedReasonList = new LinkedList<String>();
	final List<String> freebiesList = new LinkedList<String>();
	Map<String, Object> resultDetails;
	/**
	 * Outcome code of the last update; 5 is both the start value and the value stored after an
	 * exception.
	 */
	int dataPostResult = 5;
	/**
	 * The picker's month arrives 0-based, as Calendar.MONTH expects, so it is stored unchanged.
	 * The time of day already in startDate is kept, and only the date button's label is refreshed.
	 */
	DatePickerDialog.OnDateSetListener startDatePicker = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			startDate.set(Calendar.YEAR, year);
			startDate.set(Calendar.MONTH, monthOfYear);
			startDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			updateStartDateValue();			
		}
	};
	/**
	 * Seconds are zeroed so the sdfRegular timestamp always ends in ":00".
	 */
	TimePickerDialog.OnTimeSetListener startTimePicker=new TimePickerDialog.OnTimeSetListener() {
		
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			startDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
			startDate.set(Calendar.MINUTE, minute);
			startDate.set(Calendar.SECOND, 0);
			updateStartTimeValue();
			
		}
	};
	/**
	 * The null check covers a picker callback arriving before any date row has been inflated.
	 */
	private void updateStartDateValue() {
		if (rescheduledStartDateValue != null) {
			rescheduledStartDateValue.setText(sdf.format(startDate.getTime()));
		}
	}
	private void updateStartTimeValue() {
		if (rescheduledStartTimeValue != null) {
			rescheduledStartTimeValue.setText(stf.format(startDate.getTime()));
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("REMANAGERCELLAPP", "Reached EditAppointmentActivity");
		// A user who is not logged in is sent to LoginActivity.
		if (CommonUtilities.validateLogin(getApplicationContext())) {
			Log.i("REMANAGERCELLAPP", "Logged in so proceed");
			userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
			pd = new ProgressDialog(this);
			// Without extras apptId stays null, and the next check sends the user back.
			if (getIntent().getExtras() != null) {
				apptId = getIntent().getExtras().getString("apptId");
				apptStatusId = getIntent().getExtras().getInt("apptStatusId");
				apptStatusDesc = getIntent().getExtras().getString("apptStatusDesc");
				prospectName = getIntent().getExtras().getString("prospectName");
				phone = getIntent().getExtras().getString("phone");
			}
			Log.i("REMANAGERCELLAPP", "apptId=" + apptId);
			// The rest of setup is skipped here, so no layout is set before the activity leaves.
			if (apptId == null) {
				Log.i("REMANAGERCELLAPP", "No apptId so going back to previous activity");
				onBackPressed();
			} else {
				Log.i("REMANAGERCELLAPP", "apptId found");
				Log.i("REMANAGERCELLAPP", "Trying to get Appointment details for ApptId-" + apptId);

				pd = new ProgressDialog(this);
				startDate = Calendar.getInstance();
				// With minutes and seconds zeroed, the pickers open on the start of the current
				// hour, e.g. 14:00 when the clock shows 14:37.
				startDate.set(Calendar.MINUTE, 0);
				startDate.set(Calendar.SECOND, 0);
				// The three secondary lists get their "-" entry first so that it sits at index 0,
				// ahead of the string resources added below.
				apptStatusDescList.clear();
				apptStatusDescList.add("-");
				rescheduledList.clear();
				rescheduledList.add("-");
				droppedReasonList.clear();
				droppedReasonList.add("-");
				freebiesList.clear();
				freebiesList.add("-");
				rescheduledList.add(getString(R.string.rescheduled_by_re));
				rescheduledList.add(getString(R.string.rescheduled_by_prospect));
				freebiesList.add(getString(R.string.freebies1));
				freebiesList.add(getString(R.string.freebies2));
				freebiesList.add(getString(R.string.freebies3));
				droppedReasonList.add(getString(R.string.editDropReasonLabel1));
				droppedReasonList.add(getString(R.string.editDropReasonLabel2));
				droppedReasonList.add(getString(R.string.editDropReasonLabel3));
				droppedReasonList.add(getString(R.string.editDropReasonLabel4));

				// Do the stuff for the GUI
				try {
					setContentView(R.layout.activity_edit_status_appointment);
				
					boolean goAhead = true;
					// Offer the statuses that may follow the current one
					if(apptStatusId==1){
						Log.i("REMANAGERCELLAPP", "Inside apptStatusId equals :"+apptStatusId);
						apptStatusDescList.add(getString(R.string.reached));
						apptStatusDescList.add(getString(R.string.rescheduled));
						apptStatusDescList.add(getString(R.string.followup));
						apptStatusDescList.add(getString(R.string.dropped));
					}
					else if(apptStatusId==2){
						apptStatusDescList.add(getString(R.string.reached));
						apptStatusDescList.add(getString(R.string.rescheduled));
						apptStatusDescList.add(getString(R.string.dropped));
						}
					else if(apptStatusId==3){
						apptStatusDescList.add(getString(R.string.completed));
						apptStatusDescList.add(getString(R.string.notCompleted));
					}
					else if(apptStatusId==4){
						apptStatusDescList.add(getString(R.string.followupCall));
						apptStatusDescList.add(getString(R.string.enrolled));
						apptStatusDescList.add(getString(R.string.dropped));
					}
					else if(apptStatusId==5){
						Log.i("REMANAGERCELLAPP", "INSIDE 5");
						apptStatusDescList.add(getString(R.string.followup));
						apptStatusDescList.add(getString(R.string.revisit));
						apptStatusDescList.add(getString(R.string.dropped));
						Log.i("REMANAGERCELLAPP", "BEFORE GOAHEAD");
					}
					else if(apptStatusId==6){
						apptStatusDescList.add(getString(R.string.followup));
						apptStatusDescList.add(getString(R.string.revisit));
						apptStatusDescList.add(getString(R.string.enrolled));
						apptStatusDescList.add(getString(R.string.dropped));
					}
					else if(apptStatusId==7){
						apptStatusDescList.add(getString(R.string.sefCompleted));
						apptStatusDescList.add(getString(R.string.dropped));
					}
					else if(apptStatusId==9){
						// Dropped appointments offer no further status
					}
					else if(apptStatusId==10){
						apptStatusDescList.add(getString(R.string.followupCall));
						apptStatusDescList.add(getString(R.string.rescheduled));
						apptStatusDescList.add(getString(R.string.dropped));

					}
					else if(apptStatusId==11){
						apptStatusDescList.add(getString(R.string.rescheduled));
						apptStatusDescList.add(getString(R.string.dropped));
					}
					else{
						// Any other id, including 0 from missing extras and 8, shows an error and
						// leaves the status spinner without an adapter. Status 9 above only has
						// "-", so nothing can be submitted for it.
						CommonUtilities.showErrorPopup(this,getString(R.string.errorServerError) );
						goAhead = false;
					}
					// The header is built whatever goAhead is, so name, phone and current status
					// always show.
					LinearLayout header = (LinearLayout) EditAppointmentActivity.this.findViewById(R.id.header);
					TableLayout headerView = (TableLayout) getLayoutInflater().inflate(R.layout.common_header_for_edit_appt, null);
					//Show Header
					((TextView) headerView.findViewById(R.id.prospectName)).setText(prospectName);
					((TextView) headerView.findViewById(R.id.prospectPhoneNo)).setText(phone);
					((TextView) headerView.findViewById(R.id.apptStatusDesc)).setText(apptStatusDesc);
					header.addView(headerView);
					
					if (goAhead == true) {
						ArrayAdapter<String> apptStatusDataAdapter = new ArrayAdapter<String>(this.getApplicationContext(), R.layout.spinner_row, apptStatusDescList);
						Spinner apptStatusSpinner = (Spinner) EditAppointmentActivity.this.findViewById(R.id.editApptStatus);
						apptStatusSpinner.setAdapter(apptStatusDataAdapter);
						apptStatusSpinner.setOnItemSelectedListener(this);

					}
				} catch (Exception e) {
					// Any exception while building the screen is only logged, which can leave the
					// screen partly built.
					Log.i("REMANAGERCELLAPP", "E :" + e);
					e.printStackTrace();
				}
			}

		} else {
			Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
			Intent loginIntent = new Intent(this, LoginActivity.class);
			startActivity(loginIntent);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed here so that one still showing when the activity is destroyed
		// does not outlive its window.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}
	/**
	 * Public with a single View parameter so that a layout can bind it as a click handler. The
	 * picker opens on startDate and reports back through startDatePicker.
	 */
	public void startDateClick(View view){
		Log.i("REMANAGERCELLAPP", "Reached the showStartDatePopup");
		CustomDatePickerDialog cdp = new CustomDatePickerDialog(this, startDatePicker, startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),startDate.get(Calendar.DAY_OF_MONTH));
		cdp.show();
	}
	public void startTimeClick(View view){
		// Opens on startDate's hour and minute; the result comes back through startTimePicker.
		CustomTimePickerDialog cdp = new CustomTimePickerDialog(this, startTimePicker, startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE), true);
		cdp.show();
	}
	public void submitDataToServer(View v) {
		final EditAppointmentActivity thisObject = this;
		apptStatusName = ((Spinner)findViewById(R.id.editApptStatus)).getSelectedItemPosition();
		// Notes are trimmed before sending, so notes made only of spaces are sent as an empty
		// string.
		notes = ((EditText) findViewById(R.id.editNotes)).getText().toString().trim();
		// Position 0 is the "-" placeholder, so nothing is sent until a real status is chosen.
		if(((Spinner)findViewById(R.id.editApptStatus)).getSelectedItemPosition()==0){
			Toast.makeText(thisObject, R.string.msgSelectStatus, Toast.LENGTH_LONG).show();
		}
		else{
		// Reads the extra inputs of the chosen status. Statuses 3, 7, 8 and 10 read nothing extra,
		// and the date fields keep whatever onItemSelected or an earlier submit left in them.
		if (postApptStatusId.equals("2")) {
			rescheduledDtTm=sdfRegular.format(startDate.getTime());
			 rescheduledByName = ((Spinner)findViewById(R.id.rescheduledBy)).getSelectedItem().toString();

		} else if (postApptStatusId.equals("4")) {
			rescheduledDtTm="";
			 selectedFreebie = ((Spinner)findViewById(R.id.freebiesStatus)).getSelectedItem()
					.toString();
		} else if (postApptStatusId.equals("5")) {
			rescheduledDtTm="";
			followupDtTm= sdfRegular.format(startDate.getTime());
		} else if (postApptStatusId.equals("6")) {
			// Revisit sends the same picked timestamp as both the rescheduled time and the revisit
			// time.
			rescheduledDtTm=sdfRegular.format(startDate.getTime());
			revisitDtTm=sdfRegular.format(startDate.getTime());
		} else if (postApptStatusId.equals("9")) {
			rescheduledDtTm="";
			 droppedOutReason = ((Spinner)findViewById(R.id.droppedStatus)).getSelectedItem().toString();
		} 
		
		// A button whose text still equals "Date" or "Time" counts as not picked, because only the
		// picker callbacks replace those labels. Rescheduling also needs a rescheduled-by choice
		// other than "-".
		if(postApptStatusId.equals("2") || postApptStatusId.equals("5") || postApptStatusId.equals("6")){
			if(rescheduledStartDateValue.getText().equals("Date")){
				Toast.makeText(thisObject, R.string.msgSelectStartDate, Toast.LENGTH_LONG).show();
			}else if(rescheduledStartTimeValue.getText().equals("Time")){
				Toast.makeText(thisObject, R.string.msgSelectStartTime, Toast.LENGTH_LONG).show();
			}else if( postApptStatusId.equals("2") && rescheduledByName.equals("-")){
				Toast.makeText(thisObject, R.string.msgSelectRescheduledBy, Toast.LENGTH_LONG).show();
			}else{
				// A new task is created for each send because an AsyncTask instance can run only
				// once.
				PostDataToServerWebService dataTask = new PostDataToServerWebService();
				dataTask.execute();
			}
		}else if(postApptStatusId.equals("4") && selectedFreebie.equals("-")){
			Toast.makeText(thisObject, R.string.msgSelectFreebies, Toast.LENGTH_LONG).show();
		}else if(postApptStatusId.equals("9") && droppedOutReason.equals("-")){
			Toast.makeText(thisObject, R.string.msgSelectDroppedReason, Toast.LENGTH_LONG).show();
		}else{
			PostDataToServerWebService dataTask = new PostDataToServerWebService();
			dataTask.execute();
		}
		
		}

	}

	/**
	 * Sends the update off the UI thread. onPreExecute and onPostExecute run on the UI thread,
	 * doInBackground on a worker thread, and they share state only through the outer activity's
	 * fields.
	 */
	class PostDataToServerWebService extends AsyncTask<Void, Void, Void> {
		// dataPostResult=1 means the appointment was updated and the home screen is shown
		// dataPostResult=2 means the date was not valid
		// dataPostResult=0 means the update didnt succeed
		// dataPostResult=5 means operation didnt start yet; any other value shows a network error
		
		private Button btnUpdate=(Button) EditAppointmentActivity.this.findViewById(R.id.update);
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage(getString(R.string.msgConnecting));
			pd.show();
			// Each run starts from the not-started code.
			dataPostResult = 5;
			Log.v("REMANAGERCELLAPP", "postApptStatusId=(" + postApptStatusId + ")");
			// The update button is disabled so that another tap cannot start a second task while
			// one runs; onPostExecute re-enables it after every outcome.
			btnUpdate.setEnabled(false);

		}

		@Override
		protected Void doInBackground(Void... urls) {
			try {
				// apptId, postApptStatusId and userId are parsed here. A NumberFormatException,
				// for example from a null userId, or any failure in the service call is caught and
				// stored as 5, which onPostExecute reports as a network error.
				dataPostResult = new REManagerWebService().updateApptStatus(Integer.parseInt(apptId), Integer.parseInt(postApptStatusId),
						rescheduledDtTm, rescheduledByName, followupDtTm, revisitDtTm, selectedFreebie, droppedOutReason, notes,
						Integer.parseInt(userId), "YOUR_WS_TOKEN");
			} catch (Exception e) {
				e.printStackTrace();
				dataPostResult = 5;
			}
			Log.v("REMANAGERCELLAPP", "dataPostResult="+dataPostResult);
		
			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
			super.onPostExecute(unused);
			pd.dismiss();
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			// On success the activity finishes and HomeActivity is opened in its place.
			if (dataPostResult == 1) {
				Toast.makeText(EditAppointmentActivity.this, R.string.msgApptUpdated, Toast.LENGTH_LONG).show();
				Intent homeActivity = new Intent(EditAppointmentActivity.this, HomeActivity.class);
				finish();
				startActivity(homeActivity);
			}else if (dataPostResult == 2) {
				Toast.makeText(EditAppointmentActivity.this, R.string.msgErrorNotValidDate, Toast.LENGTH_LONG).show();
			}else if (dataPostResult == 0) {
				Toast.makeText(EditAppointmentActivity.this, R.string.msgErrorCreatingAppt, Toast.LENGTH_LONG).show();
			} else {
				// Reached for 5 and for any code other than 0, 1 or 2.
				CommonUtilities.showErrorPopup(EditAppointmentActivity.this, getString(R.string.errorNetworkError));
			}
			btnUpdate.setEnabled(true);
			btnUpdate.setClickable(true);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_refresh_help_back, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// Restarts the activity with the same intent, so the extras are read again and the screen
		// is rebuilt from scratch.
		case R.id.options_refresh:
			Intent intent = getIntent();
			finish();
			startActivity(intent);
			return true;
		case R.id.options_help:
			Intent helpActivity = new Intent(EditAppointmentActivity.this, HelpActivity.class);
			startActivity(helpActivity);
			return true;
		case R.id.options_back:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		LinearLayout layout = (LinearLayout) findViewById(R.id.viewstartDateStopDate);
		LinearLayout layout1 = (LinearLayout) findViewById(R.id.droppedSpinner);
		layout.removeAllViews();
		layout1.removeAllViews();

		if ((apptStatusDescList.get((int) id)).equals(getString(R.string.appt))) {
			postApptStatusId = "1";
		}
		if ((apptStatusDescList.get((int) id)).equals(getString(R.string.rescheduled))) {
			TableRow row;
			postApptStatusId = "2";
			TextView dateLabel, rescheduledByLabel;
			ArrayAdapter<String> rescheduledDataAdapter;
			Spinner spinner;
			// Each choice inflates a fresh copy of the shared row layout and takes only the views
			// it needs out of it.
			row = (TableRow) getLayoutInflater().inflate(R.layout.common_views_edit_appt, null);
			LinearLayout layoutT1 = (LinearLayout) row.findViewById(R.id.revisitLayout);
			LinearLayout layoutT2 = (LinearLayout) row.findViewById(R.id.rescheduledLayout);
			((TextView) row.findViewById(R.id.dateLabel)).setText("Rescheduled Date");
			((TextView) row.findViewById(R.id.rescheduledByLabel)).setText("Rescheduled By");
			dateLabel = (TextView) row.findViewById(R.id.dateLabel);
			rescheduledByLabel = (TextView) row.findViewById(R.id.rescheduledByLabel);	
			// The fields now point at new buttons that show the layout's default text. The submit
			// check therefore asks for date and time again, even though startDate keeps the
			// earlier pick.
			rescheduledStartDateValue = (Button) row.findViewById(R.id.rescheduledStartDateValue);
			rescheduledStartTimeValue = (Button) row.findViewById(R.id.rescheduledStartTimeValue);
			rescheduledDataAdapter = new ArrayAdapter<String>(this.getApplicationContext(), R.layout.spinner_row, rescheduledList);
			spinner = (Spinner) row.findViewById(R.id.rescheduledBy);
			// apply the adapter to the spinner
			spinner.setAdapter(rescheduledDataAdapter);
			// The views are detached from their inflated parents first, because Android throws
			// IllegalStateException when a view that still has a parent is added to another one.
			row.removeAllViews();
			layoutT1.removeAllViews();
			layoutT2.removeAllViews();
			layoutT1.addView(dateLabel);
			layoutT1.addView(rescheduledStartDateValue);
			layoutT1.addView(rescheduledStartTimeValue);
			layoutT2.addView(rescheduledByLabel);
			layoutT2.addView(spinner);

			layout.addView(layoutT1);
			layout.addView(layoutT2);
		} else if ((apptStatusDescList.get((int) id)).equals(getString(R.string.reached))) {
			postApptStatusId = "3";

		} else if ((apptStatusDescList.get((int) id)).equals(getString(R.string.completed))) {
			// Completed maps to status 4 and shows the freebies spinner in the second container.
			TableRow row;
			postApptStatusId = "4";
			row = (TableRow) getLayoutInflater().inflate(R.layout.common_views_edit_appt, null);
			LinearLayout commonLayout = (LinearLayout) row.findViewById(R.id.commonStatus);
			ArrayAdapter<String> freebieSpinnerDataAdapter;
			Spinner spinner;
			TextView droppedReasonLabel;
			
			
			freebieSpinnerDataAdapter = new ArrayAdapter<String>(this.getApplicationContext(), R.layout.spinner_row, freebiesList);
			spinner = (Spinner) row.findViewById(R.id.freebiesStatus);
			// apply the adapter to the spinner
			spinner.setAdapter(freebieSpinnerDataAdapter);
			((TextView) row.findViewById(R.id.commonEditLabelForSpinner)).setText("Freebies");
			droppedReasonLabel = (TextView) row.findViewById(R.id.commonEditLabelForSpinner);
			if((Spinner) findViewById(R.id.freebiesStatus)!=null){
				selectedFreebie=(String) ((Spinner) findViewById(R.id.freebiesStatus)).getSelectedItem();
			}
			// The label and spinner are detached from the inflated row so they can be moved into
			// commonLayout.
			row.removeAllViews();
			commonLayout.removeAllViews();
			commonLayout.addView(droppedReasonLabel);
			commonLayout.addView(spinner);
			layout1.addView(commonLayout);
		} else if ((apptStatusDescList.get((int) id)).equals(getString(R.string.revisit)) ||  (apptStatusDescList.get((int) id)).equals(getString(R.string.followup))
				|| (apptStatusDescList.get((int) id)).equals(getString(R.string.followupCall))) {
			// Revisit, followup and followup call share one date row; only the label and the
			// status id differ.
			TableRow row;
			row = (TableRow) getLayoutInflater().inflate(R.layout.common_views_edit_appt, null);
			LinearLayout layoutT1 = (LinearLayout) row.findViewById(R.id.revisitLayout);
			// Revisit maps to 6; followup and followup call both map to 5.
			if ((apptStatusDescList.get((int) id)).equals(getString(R.string.revisit))){
				postApptStatusId = "6";
				((TextView) row.findViewById(R.id.dateLabel)).setText("Revisit Date");
				// The timestamp is filled in from the current startDate at once;
				// submitDataToServer formats it again from the picked value before sending.
				revisitDtTm = sdfRegular.format(startDate.getTime());
			}else{
				((TextView) row.findViewById(R.id.dateLabel)).setText("Followup Date");
				postApptStatusId = "5";
				followupDtTm = sdfRegular.format(startDate.getTime());
			}
			
			
			TextView dateLabel ;
			dateLabel = (TextView) row.findViewById(R.id.dateLabel);
			rescheduledStartDateValue = (Button) row.findViewById(R.id.rescheduledStartDateValue);
			rescheduledStartTimeValue = (Button) row.findViewById(R.id.rescheduledStartTimeValue);
			// The views are detached again so that they can be re-parented into layoutT1 and then
			// into the on-screen container.
			row.removeAllViews();
			layoutT1.removeAllViews();
			layoutT1.addView(dateLabel);
			layoutT1.addView(rescheduledStartDateValue);
			layoutT1.addView(rescheduledStartTimeValue);

			layout.addView(layoutT1);
		} else if ((apptStatusDescList.get((int) id)).equals(getString(R.string.enrolled))) {
			postApptStatusId = "7";

		} else if ((apptStatusDescList.get((int) id)).equals(getString(R.string.sefCompleted))) {
			postApptStatusId = "8";

		} else if ((apptStatusDescList.get((int) id)).equals(getString(R.string.dropped))) {
			// Dropped maps to 9 and shows the dropped-reason spinner in the second container.
			TableRow row;
			postApptStatusId = "9";
			row = (TableRow) getLayoutInflater().inflate(R.layout.common_views_edit_appt, null);
			LinearLayout commonLayout = (LinearLayout) row.findViewById(R.id.commonStatus);
			ArrayAdapter<String> dropReasonAdapter;
			Spinner spinner;
			TextView droppedReasonLabel;
			dropReasonAdapter = new ArrayAdapter<String>(this.getApplicationContext(), R.layout.spinner_row, droppedReasonList);
			spinner = (Spinner) row.findViewById(R.id.droppedStatus);
			// apply the adapter to the spinner
			spinner.setAdapter(dropReasonAdapter);
			((TextView) row.findViewById(R.id.commonEditLabelForSpinner)).setText("Dropped Reason");
			droppedReasonLabel = (TextView) row.findViewById(R.id.commonEditLabelForSpinner);
			// The label and spinner are detached before they are re-parented, in the same way as
			// the completed branch.
			row.removeAllViews();
			commonLayout.removeAllViews();
			commonLayout.addView(droppedReasonLabel);
			commonLayout.addView(spinner);
			layout1.addView(commonLayout);
		} else if ((apptStatusDescList.get((int) id)).equals(getString(R.string.notCompleted))) {
			postApptStatusId = "10";

		} else {
			// Reached for "-": it only clears the extra fields and leaves postApptStatusId as it was.
			layout.removeAllViews();
			layout1.removeAllViews();
		}

	}

	/**
	 * Required by the listener interface; when the selection clears, postApptStatusId and the
	 * extra inputs stay as they were.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
