/*
 * Shows one RE's calendar blocks for a single day as rows in a table, fetched from a web service,
 * with tabs for today, tomorrow or a picked date. Each tab handler clears the table, records the
 * day in curTab and starts a GetCalendarListWebService task that fills the table in onPostExecute.
 * When the viewed reId equals the logged-in reId from shared preferences, "B" rows with jointVisit
 * 0 open a context menu on long press. The chosen item starts an update, delete or
 * mark-not-complete task, and each of these reloads the day in curTab when it ends. The long-press
 * listener hands the appointment to onContextItemSelected through extras on the activity's own
 * Intent, and the shared flag field picks which menu onCreateContextMenu inflates.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecell.android.utils.OpenDatePickerDialog;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.ReCalendar;
import com.FensaLio.WebService.REManagerWebService.VectorreCalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ViewCalendarActivity extends Activity {

	/**
	 * Created in onCreate only when online, or lazily in the list task's onPreExecute; dismissed
	 * by each list task and in onDestroy.
	 */
	ProgressDialog pd;
	/**
	 * Overwritten on the background thread in GetCalendarListWebService from the launching
	 * intent's "reId" extra (0 if absent), then reused by the context-menu tasks and compared with
	 * dummyReId.
	 */
	int reId=0;
	String reName;
	int flag=0;// selects which context menu is shown for a block
	/**
	 * Rewritten for every row while the table is filled, so after a fill they hold the values of
	 * the last row built.
	 */
	int drMeetingStatusId,jointVisit;
	/**
	 * Assigned on the background thread and read on the UI thread in onPostExecute.
	 */
	VectorreCalendar calendarList;
	/**
	 * Holds "today", "tomorrow" or a yyyy-MM-dd string; drives the time check on "B" rows and
	 * which list is reloaded after a context action.
	 */
	String curTab;
	/**
	 * Kept as a string and parsed with Integer.parseInt for each "B" row, so a non-numeric value
	 * throws inside that row's try and the row is not added.
	 */
	String dummyReId;
	String userId;
	/**
	 * Without a valid login it forwards to LoginActivity and finishes; otherwise it reads the ids
	 * and name, then loads today's list if the device is online.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_calendar);
		Log.i("REMANAGERCELLAPP","ViewCalendarActivity");
		if(CommonUtilities.validateLogin(getApplicationContext())) {			
			Log.i("REMANAGERCELLAPP","Logged in so proceed");
			dummyReId = CommonUtilities.getReIdFromSharedPreferences(getApplicationContext());
			System.out.println("dummyReID======="+dummyReId);
			userId=CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
			Intent i=getIntent();
			reName = i.getStringExtra("reName");
			if(CommonUtilities.isInternetPresent(getApplicationContext())) {
				pd = new ProgressDialog(this);
				Log.i("REMANAGERCELLAPP","Going to webservice call");
				// The View argument is not used by the tab handlers, so null is passed to load
				// today's list at start-up.
				showToday(null);
			} else {
				CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));
			}
		} else {
			Log.i("REMANAGERCELLAPP","Not logged in so sending to LoginActivity");
			Intent i=new Intent(this,LoginActivity.class);
			startActivity(i);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps a dialog that is still showing from outliving its window when the
		// activity ends mid-fetch.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Tab click handler; the table is emptied before the fetch so rows from the previous day are
	 * not shown while loading.
	 */
	public void showToday(View v) {
		if(CommonUtilities.isInternetPresent(getApplicationContext())) {
			TableLayout t=(TableLayout) findViewById(R.id.viewCalendarTable);
			t.removeAllViews();
			curTab="today";
			new GetCalendarListWebService("today").execute();
		} else {
			CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));
		}
	}

	public void showTomorrow(View v) {
		if(CommonUtilities.isInternetPresent(getApplicationContext())) {
			TableLayout t=(TableLayout) findViewById(R.id.viewCalendarTable);
			t.removeAllViews();
			curTab="tomorrow";
			new GetCalendarListWebService("tomorrow").execute();
		} else {
			CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));
		}
	}

	/**
	 * Only opens a date picker that starts on the current date; curTab and the fetch change only
	 * when a date is set in startDatePicker.
	 */
	public void showSpecificDate(View v) {
		if(CommonUtilities.isInternetPresent(getApplicationContext())) {
			TableLayout t=(TableLayout) findViewById(R.id.viewCalendarTable);
			t.removeAllViews();
			Log.i("REMANAGERCELLAPP","Reached the showStartDatePopup");
			Calendar c=Calendar.getInstance();
			DatePickerDialog startDate = new OpenDatePickerDialog(this, startDatePicker, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
			startDate.show();
		} else {
			CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));
		}
	}

	/**
	 * DatePicker to choose the date whose calendar is shown
	 */
	DatePickerDialog.OnDateSetListener startDatePicker = new DatePickerDialog.OnDateSetListener() {
		// The picker's month is zero-based, the same as Calendar.MONTH, so it is set unchanged;
		// month index 2 and day 5 format as "-03-05" in yyyy-MM-dd.
		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			Calendar selectedDate=Calendar.getInstance();
			selectedDate.set(Calendar.YEAR, selectedYear);
			selectedDate.set(Calendar.MONTH,selectedMonth);
			selectedDate.set(Calendar.DATE, selectedDay);
			// curTab gets the same string the task gets, so the reload after a context action
			// fetches this date again.
			curTab=sdf.format(selectedDate.getTime());
			new GetCalendarListWebService(sdf.format(selectedDate.getTime())).execute();
		}
	};
	
	/**
	 * Handles the back button being pressed
	 */
	@Override
	public void onBackPressed() {
		finish();
	}


	/**
	 * UI Functions
	 */
	/**
	 * Create menu options
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_refresh_help_back, menu);
		return true;
	}

	/**
	 * Handle menu options being selected
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.options_refresh:
			// Refresh Activity
			Intent intent = getIntent();
			// Restarts with the same Intent, so reId and reName carry over, along with any extras
			// the long-press listener added.
			finish();
			startActivity(intent);
			return true;
		case R.id.options_help:
			Intent helpIntent = new Intent(this, HelpActivity.class);
			startActivity(helpIntent);
			return true;
		case R.id.options_back:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Class GetCalendarListWebService
	 * Background task to get the list of all appointments of the selected RE
	 *
	 */
	class GetCalendarListWebService extends AsyncTask<Void, Void, Void> {

		/**
		 * period is the requested tab; date is the yyyy-MM-dd string sent to the service and used
		 * for the title.
		 */
		private String period, date;
		/**
		 * 0 until the fetch ends, then 3 for rows, 4 for an empty list, 5 when an exception was
		 * thrown.
		 */
		private int dataFetchResult;
		private final SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		private final SimpleDateFormat outSdf=new SimpleDateFormat("dd MMM yyyy");

		/**
		 * 
		 * @param period "today", "tomorrow" or a date in yyyy-MM-dd format
		 */
		public GetCalendarListWebService(String period) {
			// Turns the period into a date; "tomorrow" adds one day to now, which rolls month and
			// year as Calendar.add does.
			this.period = period;
			if(period.equals("today")) {
				date=sdf.format(new Date());
			} else if(period.equals("tomorrow")) {
				Calendar cal=Calendar.getInstance();		    
				cal.add(Calendar.DATE, 1);
				date=sdf.format(cal.getTime());
			} else {
				try {
					// The parse only checks the format and its result is discarded; the period
					// string itself is used as the date, and a failed parse leaves date empty.
					sdf.parse(period);
					date=period;
				} catch (Exception e) {
					date="";
				}
			}
			Log.i("REMANAGERCELLAPP","Inside constructor");
			Log.i("REMANAGERCELLAPP","period="+this.period);
			Log.i("REMANAGERCELLAPP","date="+this.date);
			this.dataFetchResult = 0;
		}

		/**
		 *Works out the title to be used
		 * 
		 */
		private String getTitle()
		{
			// Reformats date as "dd MMM yyyy"; if the parse fails, as with an empty date, the
			// title is just "Calendar for " without the RE name, because both appends are in the
			// try.
			StringBuilder title=new StringBuilder("Calendar for ");
			try {
				title.append(outSdf.format(sdf.parse(date)));
				title.append(" & RE Name - "+reName);
			} catch (ParseException e) {}
			return title.toString(); 
		}
		
		/**
		 * Performs webservice call to get list of all appointments of the selected RE
		 */
		@Override
		protected Void doInBackground(Void... params) {
			// Reads reId from the launching intent on each run and asks the service for that day;
			// a null list throws at isEmpty inside the try and so ends as 5.
			try {
				// Create WebService
				Intent i=getIntent();
				reId=i.getIntExtra("reId",0);
				REManagerWebService service = new REManagerWebService();

				Log.i("REMANAGERCELLAPP", "Going to call WebService -reId="+reId+" period="+date);

				// Run Webservice
				calendarList = service.getCalendarList(reId,date, "YOUR_SERVICE_TOKEN");

				// Check the data fetched
				if(calendarList.isEmpty()) {
					dataFetchResult = 4;
					Log.i("REMANAGERCELLAPP", "No Data fetched from server");
				} else {
					dataFetchResult = 3;
					Log.i("REMANAGERCELLAPP", "Got "+calendarList.size()+" rows from server.\n "+calendarList.toString());
				}
			} catch (Exception e) {
				Log.e("REMANAGERCELLAPP", "Could not connect to Server");
				e.printStackTrace();
				dataFetchResult = 5;
			}
			Log.i("REMANAGERCELLAPP", "DataFetch="+dataFetchResult);
			return null;
		}

		/**
		 *Runs in the UI thread after background thread finished 
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The dialog is dismissed before the result is checked, so it closes on success, empty
			// list and error alike.
			pd.dismiss();
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");			
			if(dataFetchResult==3) {
				Log.i("REMANAGERCELLAPP", "Received data correctly");								
				// Populate TableLayout with received data
				if(calendarList.size()>0) {
					TableLayout t=(TableLayout) findViewById(R.id.viewCalendarTable);
					t.removeAllViews();
					for(int i=0; i<calendarList.size(); i++) {
						final ReCalendar r=calendarList.get(i);
						try {							
							// Each row is inflated from its own layout; findViewById calls below
							// search that row only.
							TableRow tr=(TableRow) getLayoutInflater().inflate(R.layout.calendar_list_row_layout, null);
							String timeSlot = r.timeSlot;
							final String appointmentStatusDesc = r.statusDesc;
							String customerName = r.customerName;
							String status = r.statusType;
							drMeetingStatusId = r.getDoctorMeetingStatusId();
							int statusId = r.statusId;
							jointVisit = r.getJointVisit();
							String approval = r.reason;

							//get controls
							TextView timeslotTextView = ((TextView) tr.findViewById(R.id.timeSlot));
							timeslotTextView.setText(timeSlot);

							// With a null status only the time slot is filled. "U" shows
							// description and notes, "N" the description, "B" a block with menu
							// logic, and any other status "customerName - description".
							if(status!= null)
							{
								if(status.equals("U")) 
								{
									((TextView) tr.findViewById(R.id.apptInfo)).setText(r.statusDesc!=null ? "" + r.statusDesc+" "+(r.notes!=null?""+r.notes:"") : "");
								}
								else if(status.equals("N"))
								{
									((TextView) tr.findViewById(R.id.apptInfo)).setText(r.statusDesc!=null?r.statusDesc+" ":"");
								}
								else if(status.equals("B"))
								{
									// For the tomorrow tab flag depends only on the description: 1
									// for the two scheduled kinds, else 0.
									if(curTab.equals("tomorrow")) {
										if(appointmentStatusDesc.equalsIgnoreCase("Doctor meeting scheduled") || appointmentStatusDesc.equalsIgnoreCase("Counseling visit scheduled")) {
											flag=1;
										}
										else {
											flag=0;
										}
									} else {
										// For other days the block's start is built on c2: hours
										// from timeSlot chars 0-1, minutes from chars 3-4, so
										// "09:30" gives 9:30 with seconds cleared.
										Calendar c=Calendar.getInstance();
										Calendar c2=Calendar.getInstance();
										c2.set(Calendar.SECOND,0);
										c2.set(Calendar.MILLISECOND,0);
										// A null or shorter timeSlot throws here and the row is
										// dropped by the row catch below.
										c2.set(Calendar.HOUR_OF_DAY,Integer.parseInt(timeSlot.substring(0,2)));
										c2.set(Calendar.MINUTE,Integer.parseInt(timeSlot.substring(3,5)));
										// For a picked date c2 is moved to that day, with one
										// taken off the month for Calendar's zero-based months;
										// "today" keeps the current date.
										if(!curTab.equals("today")) {
											c2.set(Calendar.YEAR,Integer.parseInt(curTab.substring(0,4)));
									        c2.set(Calendar.MONTH,Integer.parseInt(curTab.substring(5,7))-1);
									        c2.set(Calendar.DATE,Integer.parseInt(curTab.substring(8,10)));
										}
										// Only a block still in the future sets flag, to 0 for the
										// two scheduled kinds and 1 otherwise; a past block leaves
										// flag as it was.
										if(c.before(c2)){
											if(appointmentStatusDesc.equalsIgnoreCase("Doctor meeting scheduled") || appointmentStatusDesc.equalsIgnoreCase("Counseling visit scheduled")) {
												flag=0;
											}
											else {
											flag=1;
											}
										}
									}
									// Scheduled blocks show description, then "~" and the doctor
									// meeting status name when statusId is 15, then notes; other
									// blocks show " - " and the description.
									if(appointmentStatusDesc.equalsIgnoreCase("Doctor meeting scheduled") || appointmentStatusDesc.equalsIgnoreCase("Counseling visit scheduled"))
									{
										((TextView) tr.findViewById(R.id.apptInfo)).setText(r.statusDesc!=null ? "" + r.statusDesc + (statusId == 15 ? "~" + r.getDoctorMeetingStatusName() : "") + " " + (r.notes!=null?""+r.notes:"") : "");

									}
									else
									{
										((TextView) tr.findViewById(R.id.apptInfo)).setText(r.statusDesc!=null?" - "+r.statusDesc:"");
									}

									Log.i("REMANAGERCELLAPP","Re Id :"+reId+" & Dummy Re Id :"+dummyReId);
									//Check if current RE is same as the RE currently logged in, + if it is same show options
									if(reId==Integer.parseInt(dummyReId)) {
										System.out.println("Re Id :"+reId+" & Dummy Re Id :"+dummyReId);
										if(jointVisit == 0) {
											tr.setLongClickable(true);
											tr.setOnLongClickListener(
													new View.OnLongClickListener() {												
														@Override
														public boolean onLongClick(View v) {
															// Set just before the menu opens: 1 gives the
															// delete/move menu for the two scheduled kinds, 0
															// the delete-only menu.
															if(appointmentStatusDesc.equalsIgnoreCase("Doctor meeting scheduled") || appointmentStatusDesc.equalsIgnoreCase("Counseling visit scheduled")) {
																flag=1;
															}
															else {
																flag=0;
															}
															  // onContextItemSelected reads these from
															  // getIntent(); r is final per row, so each row's
															  // listener passes its own appointment.
															  setIntent(getIntent().putExtra("RE_ID", reId));
															  setIntent(getIntent().putExtra("APPOINTMENT_ID", r.appointmentId));
															  setIntent(getIntent().putExtra("REASON", r.statusDesc));
															  // The row is registered only while openContextMenu
															  // runs, so the menu is built just through this
															  // listener and the row is unregistered again right
															  // after.
															  ViewCalendarActivity.this.registerForContextMenu(v);
															  ViewCalendarActivity.this.openContextMenu(v);
															  ViewCalendarActivity.this.unregisterForContextMenu(v); 
															  return true;
														}
													});
										}
									} else {
										Log.i("REMANAGERCELLAPP","Inside else");
										tr.setLongClickable(false);
										// Rows of another RE get no long press, and flag is left
										// at 3.
										flag=3;
									}
								}
								else
								{
									((TextView) tr.findViewById(R.id.apptInfo)).setText(customerName + " - " + r.statusDesc);
								}
							}

							// Set background color for row
							if(i%2==1) {
								tr.setBackgroundColor(getResources().getColor(R.color.graygray));
							}
							// Add the row
							t.addView(tr);
						} catch (Exception e) {
							Log.i("REMANAGERCELLAPP",Log.getStackTraceString(e));
						}
					}
				}
			} else if(dataFetchResult==5) {
				CommonUtilities.showErrorPopup(ViewCalendarActivity.this, getString(R.string.errorNetworkError));
			} else {
				Log.i("REMANAGERCELLAPP", "Could not receive data");
				if(dataFetchResult==4) {
					Toast.makeText(ViewCalendarActivity.this, R.string.msgNoAppointments, Toast.LENGTH_SHORT).show();
				}
			}
		}

		/**
		 * Sets the title and tab colours and shows pd
		 */
		@Override
		protected void onPreExecute() {
			// Sets the title, highlights the tab matching period with diffBlue and the others with
			// darkSkyGreen, and shows a non-cancelable progress dialog.
			super.onPreExecute();
			((TextView) findViewById(R.id.calendarTitle)).setText(getTitle());
			if(period.equals("today")) {
				((TextView) findViewById(R.id.calendarToadyTab)).setBackgroundResource(R.color.diffBlue);
				((TextView) findViewById(R.id.calendarTomorrowTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView) findViewById(R.id.calendarChooseDateTab)).setBackgroundResource(R.color.darkSkyGreen);
			} else if(period.equals("tomorrow")) {
				((TextView) findViewById(R.id.calendarToadyTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView) findViewById(R.id.calendarTomorrowTab)).setBackgroundResource(R.color.diffBlue);
				((TextView) findViewById(R.id.calendarChooseDateTab)).setBackgroundResource(R.color.darkSkyGreen);
			} else {
				((TextView) findViewById(R.id.calendarToadyTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView) findViewById(R.id.calendarTomorrowTab)).setBackgroundResource(R.color.darkSkyGreen);
				((TextView) findViewById(R.id.calendarChooseDateTab)).setBackgroundResource(R.color.diffBlue);
			}
			Log.i("REMANAGERCELLAPP", "In PreExecute");
			// pd is null when onCreate ran offline and a tab was tapped later.
			if(pd==null) {
				pd = new ProgressDialog(ViewCalendarActivity.this);
			}
			pd.setMessage(getString(R.string.msgRetreiving));
			pd.setCancelable(false);
			pd.show();
			Log.i("REMANAGERCELLAPP", "Finished preExecute");
			this.dataFetchResult = 0;
		}
	}
	/********** Context Menu functions********/

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
		// A flag of 0 inflates the delete-only menu and any other value the delete/move menu; flag
		// is then reset so the next menu defaults to delete-only.
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		Log.i("REMANAGERCELLAPP","flag"+flag);
		if(flag==0){
			inflater.inflate(R.menu.menu_calendar_delete, menu);

		} else{
			inflater.inflate(R.menu.menu_calendar_delete_move, menu);
		}
		flag = 0;//flag is set back to zero
	}


	/**
	 * Appointment id (0 if absent) and reason come from the extras set by the long press, while
	 * the RE id is the reId field set by the last list fetch, not the RE_ID extra.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		Intent i = getIntent();
		String reason;
		int appointmentId = i.getIntExtra("APPOINTMENT_ID", 0);
		System.out.println("AppointmentId :"+appointmentId);		
		switch (item.getItemId()) {
		case R.id.calendar_entry_update:
			reason = i.getStringExtra("REASON");
			// Ints are boxed to Integer in the Object varargs and cast back by index in
			// doInBackground, so the order here must match those indices.
			new UpdateBlockWebService().execute(reId,appointmentId,reason);
			return true;
		case R.id.calendar_entry_delete:
			Log.i("REMANAGERCELLAPP","Inside calendar_entry_delete");
			new DeleteBlockWebService().execute(reId,appointmentId);
			return true; 
		case R.id.calendar_entry_not_update:
			reason = i.getStringExtra("REASON");
			Log.i("REMANAGERCELLAPP", "reason"+reason);
			new BlockNotCompletedWebService().execute(reId,appointmentId,reason);
			return true;
		default:
			return super.onContextItemSelected(item);
		}
	}
	

	/**
	 * Sends an update for one block and maps the service return: -1 to 9, 0 to 7, any other value
	 * to 3, and an exception to 5. 3 shows a success toast, 5 and 9 a network error, 7 no message,
	 * and each result then reloads the current day.
	 */
	class UpdateBlockWebService extends AsyncTask<Object, Void, Void> {

		int dataFetchResult;
		@Override
		protected Void doInBackground(Object... params) {
			int moveSuccess;
			try {
				REManagerWebService service = new REManagerWebService();
				int reId = (Integer) params[0];
				int appointmentId = (Integer) params[1];
				String reason = (String) params[2];
				moveSuccess = service.updateBlock(reId, appointmentId, reason, "YOUR_SERVICE_TOKEN");
				if(moveSuccess==-1) {
					dataFetchResult = 9;
				} else if(moveSuccess==0) {
					dataFetchResult = 7;
				} else {
					dataFetchResult = 3;
				}
			} catch(Exception e) {
				Log.e("REMANAGERCELLAPP","Could not connect to Server");				
				e.printStackTrace();
				dataFetchResult = 5;
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			Log.i("REMANAGERCELLAPP", "In Delete PreExecute");
			Log.i("REMANAGERCELLAPP", "Finished Delete preExecute");
			this.dataFetchResult = 5;
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			switch(dataFetchResult) {
			case 3:
				Toast.makeText(ViewCalendarActivity.this, R.string.msgApptUpdatedSuccessfully, Toast.LENGTH_SHORT).show();
				break;
			case 5:
			case 9:
				Toast.makeText(ViewCalendarActivity.this, R.string.errorNetworkError, Toast.LENGTH_SHORT).show();
				break;
			}
			//Update Calendar List
			if(curTab.equals("today")) {
				showToday(null);
			} else if(curTab.equals("tomorrow")) {
				showTomorrow(null);
			}else {
				TableLayout t=(TableLayout) findViewById(R.id.viewCalendarTable);
				t.removeAllViews();
				new GetCalendarListWebService(curTab).execute();
			}
		}
	}
	//Block_Delete_WebService
	class DeleteBlockWebService extends AsyncTask<Object, Void, Void> {

		/**
		 * Deletes one block with the same mapping of return codes to results and toasts as
		 * UpdateBlockWebService, but takes only the RE id and the appointment id.
		 */
		int dataFetchResult;
		@Override
		protected Void doInBackground(Object... params) {
			int deleteSuccess;
			try {
				REManagerWebService service = new REManagerWebService();
				int reId = (Integer) params[0];
				int appointmentId = (Integer) params[1];
				Log.i("REMANAGERCELLAPP", "Do IN Backgroud RE Id:"+reId+",Appointment Id:"+appointmentId);				
				deleteSuccess = service.deleteBlock(reId, appointmentId, "YOUR_SERVICE_TOKEN");
				if(deleteSuccess==-1) {
					dataFetchResult = 9;
				} else if(deleteSuccess==0) {
					dataFetchResult = 7;
				} else {
					dataFetchResult = 3;
				}
			} catch(Exception e) {
				Log.e("REMANAGERCELLAPP","Could not connect to Server due to :"+e.toString());				
				e.printStackTrace();
				dataFetchResult = 5;
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			Log.i("REMANAGERCELLAPP", "In Delete PreExecute");
			Log.i("REMANAGERCELLAPP", "Finished Delete preExecute");
			this.dataFetchResult = 5;
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			switch(dataFetchResult) {
			case 3:
				Toast.makeText(ViewCalendarActivity.this, R.string.msgApptDeletdSuccessfully, Toast.LENGTH_SHORT).show();
				break;
			case 5:
			case 9:
				Toast.makeText(ViewCalendarActivity.this, R.string.errorNetworkError, Toast.LENGTH_SHORT).show();
				break;
			}
			//Update Calendar List
			if(curTab.equals("today")) {
				showToday(null);
			} else if(curTab.equals("tomorrow")) {
				showTomorrow(null);
			}else {
				TableLayout t=(TableLayout) findViewById(R.id.viewCalendarTable);
				t.removeAllViews();
				new GetCalendarListWebService(curTab).execute();
			}
		}
	}


	/**
	 * Marks one block not completed with the reason, using the same return-code mapping as the
	 * other two tasks; its success toast reuses the appointment-updated message.
	 */
	class BlockNotCompletedWebService extends AsyncTask<Object, Void, Void> {

		int dataFetchResult;
		@Override
		protected Void doInBackground(Object... params) {
			int markNotSuccess;
			try{  

				REManagerWebService service = new REManagerWebService();
				int reId = (Integer) params[0];
				int appointmentId = (Integer) params[1];
				String reason = (String) params[2];
				markNotSuccess = service.markAsNotComplete(reId, appointmentId, reason, "YOUR_SERVICE_TOKEN");
				if(markNotSuccess==-1) {
					dataFetchResult = 9;
				} else if(markNotSuccess==0) {
					dataFetchResult = 7;
				} else {
					dataFetchResult = 3;
				}
			} catch (Exception e) {
				Log.e("REMANAGERCELLAPP", "Could not connect to Server");
				e.printStackTrace();
				dataFetchResult = 5;
			}

			return null;

		}

		@Override
		protected void onPreExecute() {
			Log.i("REMANAGERCELLAPP", "In BlockNotCompletedWebService PreExecute");
			Log.i("REMANAGERCELLAPP", "Finished Delete preExecute");
			this.dataFetchResult = 5;
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			switch(dataFetchResult) {
			case 3:
				Toast.makeText(ViewCalendarActivity.this, R.string.msgApptUpdatedSuccessfully, Toast.LENGTH_SHORT).show();
				break;
			case 5:
			case 9:
				Toast.makeText(ViewCalendarActivity.this, R.string.errorNetworkError, Toast.LENGTH_SHORT).show();
				break;
			}
			//Update Calendar List
			if(curTab.equals("today")) {
				showToday(null);
			} else if(curTab.equals("tomorrow")) {
				showTomorrow(null);
			}else {
				TableLayout t=(TableLayout) findViewById(R.id.viewCalendarTable);
				t.removeAllViews();
				new GetCalendarListWebService(curTab).execute();
			}

		}

	}



}
