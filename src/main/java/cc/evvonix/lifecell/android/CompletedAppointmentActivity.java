/*
 * Shows the logged-in user's appointments for a chosen period, split into three tables: "SEF
 * Pending", "SEF Completed" and "Dropped". onCreate checks the login and the connection, then
 * starts a last-7-days load; each period button sets the period, clears the tables and starts a
 * new GetCompletedAppointmentListWebService task. That task highlights the selected tab and shows
 * the progress dialog, calls the web service on a background thread, records an outcome code and
 * then builds the rows on the UI thread. The fields period, apptList, dataFetchResult and pd are
 * shared between the activity and the task.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.ReManagerAppointment;
import com.FensaLio.WebService.REManagerWebService.VectorreManagerAppointment;

/**
 * Row clicks open ViewAppointmentActivity, and SEF buttons open ViewSEFActivity; both get the
 * appointment id as the string extra "apptId".
 */
public class CompletedAppointmentActivity extends Activity {
	/**
	 * Created in onCreate only when a connection is present; otherwise onPreExecute creates it on
	 * first use. onPostExecute and onDestroy dismiss it.
	 */
	ProgressDialog pd;

	String userId, reId;
	String period = ""; // "7" = last 7 days, "1" = this month, "2" = last month
	/**
	 * Outcome of the last fetch: 0 while a fetch is pending, 3 when rows came back, 4 when the
	 * list was empty, 5 when any exception occurred. The background thread writes it and
	 * onPostExecute reads it.
	 */
	int dataFetchResult = 0;
	/**
	 * Holds the list from the most recent fetch; each task run replaces it.
	 */
	VectorreManagerAppointment apptList;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_completed_appts);
		Log.i("REMANAGERCELLAPP", "UpcomingAppointmentActivity");
		// Without a valid login the activity redirects to login and fetches nothing.
		if (CommonUtilities.validateLogin(getApplicationContext())) {
			Log.i("REMANAGERCELLAPP", "Logged in so proceed");
			userId = CommonUtilities
					.getUserIdFromSharedPreferences(getApplicationContext());
			if (CommonUtilities.isInternetPresent(getApplicationContext())) { 
				// retrieve last 7 days appointments when window opens
				pd = new ProgressDialog(this);
				Log.i("REMANAGERCELLAPP", "Going to webservice call");
				// A null view is passed because this is not a click; last7Days does not read its
				// view argument.
				this.last7Days(null);
			} else {
				// No internet connection so throw error message
				CommonUtilities.showErrorPopup(this,
						getString(R.string.errorInternet));
			}
		} else {
			// Not logged in so redirect to LoginActivity
			Log.i("REMANAGERCELLAPP",
					"Not logged in so sending to LoginActivity");
			startActivity(new Intent(CompletedAppointmentActivity.this,
					LoginActivity.class));
			// Finishing removes this screen from the back stack, so Back from the login screen
			// does not return here.
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissing first stops a dialog that is still showing from outliving the activity's
		// window when the screen closes mid-fetch.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Click handler for the last-7-days tab. Clearing all three tables before the fetch means an
	 * empty result or an error leaves them blank rather than showing the previous period.
	 */
	public void last7Days(View view) {
		if (CommonUtilities.isInternetPresent(getApplicationContext())) {

			// Sent to the server as the integer 7 after doInBackground parses it.
			period = "7";
			TableLayout tl = (TableLayout) findViewById(R.id.sefPendingListTable);
			tl.removeAllViews();
			TableLayout tl1 = (TableLayout) findViewById(R.id.sefCompletedListTable);
			tl1.removeAllViews();
			TableLayout tl2 = (TableLayout) findViewById(R.id.droppedListTable);
			tl2.removeAllViews();
			// A new task instance is needed for each load because an AsyncTask can execute only
			// once.
			new GetCompletedAppointmentListWebService().execute();
		} else {
			// No internet connection so throw error message
			CommonUtilities.showErrorPopup(this,
					getString(R.string.errorInternet));
		}
	}

	/**
	 * Same flow as last7Days, but with period "1", which is parsed to 1 for the service.
	 */
	public void thisMonth(View view) {
		if (CommonUtilities.isInternetPresent(getApplicationContext())) {

			period = "1";
			TableLayout tl = (TableLayout) findViewById(R.id.sefPendingListTable);
			tl.removeAllViews();
			TableLayout tl1 = (TableLayout) findViewById(R.id.sefCompletedListTable);
			tl1.removeAllViews();
			TableLayout tl2 = (TableLayout) findViewById(R.id.droppedListTable);
			tl2.removeAllViews();
			new GetCompletedAppointmentListWebService().execute();
		} else {
			// No internet connection so throw error message
			CommonUtilities.showErrorPopup(this,
					getString(R.string.errorInternet));
		}
	}

	// this method will be called when Last Month button is clicked
	public void lastMonth(View view) {
		if (CommonUtilities.isInternetPresent(getApplicationContext())) {

			// Parsed to 2 in doInBackground.
			period = "2";
			TableLayout tl = (TableLayout) findViewById(R.id.sefPendingListTable);
			tl.removeAllViews();
			TableLayout tl1 = (TableLayout) findViewById(R.id.sefCompletedListTable);
			tl1.removeAllViews();
			TableLayout tl2 = (TableLayout) findViewById(R.id.droppedListTable);
			tl2.removeAllViews();
			new GetCompletedAppointmentListWebService().execute();
		} else {
			// No internet connection so throw error message
			CommonUtilities.showErrorPopup(this,
					getString(R.string.errorInternet));
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_refresh_help_back, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
		case R.id.options_refresh:
			// Refresh restarts the activity with its own intent. onCreate then runs again and
			// always reloads the last-7-days period, whichever tab was selected.
			Intent intent = getIntent();
			finish();
			startActivity(intent);
			return true;
		case R.id.options_help:
			// start helpActivity
			startActivity(new Intent(CompletedAppointmentActivity.this,
					HelpActivity.class));
			return true;
		case R.id.options_back:
			// Back behaves the same as the system Back key.
			this.onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	// Class to call Web Service
	class GetCompletedAppointmentListWebService extends AsyncTask<Void, Void, Void> {
		// get list
		protected Void doInBackground(Void... params) {
			try {
				// Every caller sets period before starting the task. If period were still the
				// initial empty string, this parse would throw and the outcome would be 5.
				int periodNo = Integer.parseInt(period);
				REManagerWebService service = new REManagerWebService();
				Log.i("REMANAGERCELLAPP", "Going to call WebService -reId="
						+ reId + " period=" + period);
				// userId is parsed here as well. A non-numeric id throws, and the catch below
				// turns that into outcome 5.
				apptList = service.getCompletedApptList(Integer.parseInt(userId), periodNo,
						"API_TOKEN_PLACEHOLDER");

				// An empty list is reported as 4 so onPostExecute shows a "no appointments"
				// message instead of building empty tables.
				if (apptList.isEmpty()) {
					dataFetchResult = 4;
					Log.i("REMANAGERCELLAPP", "No Data fetched from server");
				} else {
					dataFetchResult = 3;
					Log.i("REMANAGERCELLAPP", "Got " + apptList.size()
							+ " rows from server.");
				}
			} catch (Exception e) {
				// Parse errors, network failures and a null result from the service all end up
				// here and are reported as the same connection error.
				Log.e("REMANAGERCELLAPP", "Could not connect to Server");
				e.printStackTrace();
				dataFetchResult = 5;
			}
			Log.i("REMANAGERCELLAPP", "DataFetch=" + dataFetchResult);
			return null;
		}

		// insert data into list
		protected void onPostExecute(Void res) {
			super.onPostExecute(res);
			// The dialog is dismissed before any branching, so it closes on success, on an empty
			// result and on an error.
			pd.dismiss();
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
			// Only outcome 3 builds tables. For other outcomes the tables stay as the button
			// handler left them, which is cleared.
			if (dataFetchResult == 3) {
				Log.i("REMANAGERCELLAPP", "Received data correctly");
				if (apptList.size() > 0) {
					TableLayout tl = (TableLayout) findViewById(R.id.sefPendingListTable);
					tl.removeAllViews();
					TableLayout tl1 = (TableLayout) findViewById(R.id.sefCompletedListTable);
					tl1.removeAllViews();
					TableLayout tl2 = (TableLayout) findViewById(R.id.droppedListTable);
					tl2.removeAllViews();
					// Per-table counters that feed the "Total :" rows appended after the loop.
					int sef_pendingCount = 0, sef_completedCount = 0, droppedCount = 0;
					// Each appointment is routed by an exact match on statusDesc; any other status
					// is skipped and not counted. For example, the statuses [SEF Pending, Dropped,
					// Cancelled] give the counts 1, 0 and 1, and the Cancelled entry is ignored.
					for (int i = 0; i < apptList.size(); i++) {
						ReManagerAppointment appt = (ReManagerAppointment) apptList
								.get(i);
						// Wrapping each appointment separately means an exception for one entry,
						// such as a null statusDesc, is logged and the loop moves on to the next.
						// The counter is not incremented if the failure happens before the
						// increment.
						try {
							// generate list row layout
							if (appt.statusDesc.equals("SEF Pending")) {
								TableRow row = (TableRow) getLayoutInflater()
										.inflate(
												R.layout.completed_appointment_sef_list_row_layout,
												null);
								// The id is declared final so the click listeners below can
								// capture it.
								final String apptId = Integer
										.toString(appt.appointmentId);
								// set fields to list row
								String apptDate = appt.apptDate;
								String customerName = appt.customerName;
								String phone = appt.phoneNo;
								String status = appt.statusDesc;
								String rName = appt.reName;
								((TextView) row.findViewById(R.id.appDate))
										.setText(apptDate + " - " + status);
								((TextView) row.findViewById(R.id.name))
										.setText(customerName);
								((TextView) row.findViewById(R.id.phone))
										.setText(phone);
								((TextView) row.findViewById(R.id.rename))
										.setText(rName);
								// set onClickListener to use apptId for next
								// view
								row.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {
										// set apptId to be sent to
										// ViewAppointment as Bundle
										Log.i("REMANAGERCELLAPP",
												"Button clicked for View apptId= "
														+ apptId);
										Intent intent = new Intent(
												CompletedAppointmentActivity.this,
												ViewAppointmentActivity.class);
										Bundle b = new Bundle();
										b.putString("apptId", apptId);
										Log.i("REMANAGERCELLAPP", "apptId="
												+ apptId);
										intent.putExtras(b);
										// go to ViewAppointment
										startActivity(intent);
									}
								});
								ImageButton btnViewSEF = (ImageButton) row
										.findViewById(R.id.btnView);
								// The SEF button only appears when the appointment has an
								// enrolment id.
								if (appt.enrolmentId == null) {
									btnViewSEF.setVisibility(View.GONE);
								} else {
									btnViewSEF.setVisibility(View.VISIBLE);
								}
								// Tapping the SEF button opens ViewSEFActivity instead of the
								// row's own ViewAppointmentActivity target.
								btnViewSEF
										.setOnClickListener(new View.OnClickListener() {
											public void onClick(View v) {
												// on clicking this button will
												// navigate to view sef screen

												Intent intent = new Intent(
														CompletedAppointmentActivity.this,
														ViewSEFActivity.class);
												Bundle b = new Bundle();
												b.putString("apptId", apptId);
												intent.putExtras(b);
												// go to ViewSEF
												startActivity(intent);
											}
										});
								sef_pendingCount++;
								// add list row to table
								tl.addView(row);

								// A divider row follows each appointment row in the same table.
								row = (TableRow) getLayoutInflater().inflate(
										R.layout.tabl_row_divider, null);
								tl.addView(row);
							}
							// These are separate ifs, not else-ifs. Because the three status
							// strings differ, at most one branch runs for any appointment.
							if (appt.statusDesc.equals("SEF Completed")) {
								TableRow row = (TableRow) getLayoutInflater()
										.inflate(
												R.layout.pending_appointment_sef_list_row_layout,
												null);
								final String apptId = Integer
										.toString(appt.appointmentId);
								// set fields to list row
								String apptDate = appt.apptDate;
								String customerName = appt.customerName;
								String phone = appt.phoneNo;
								String status = appt.statusDesc;
								String rName = appt.reName;
								((TextView) row.findViewById(R.id.appDate))
										.setText(apptDate + " - " + status);
								((TextView) row.findViewById(R.id.name))
										.setText(customerName);
								((TextView) row.findViewById(R.id.phone))
										.setText(phone);
								((TextView) row.findViewById(R.id.rename))
										.setText(rName);
								// set onClickListener to use apptId for next
								// view
								row.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {
										// set apptId to be sent to
										// ViewAppointment as Bundle
										Log.i("REMANAGERCELLAPP",
												"Button clicked for View apptId= "
														+ apptId);
										Intent intent = new Intent(
												CompletedAppointmentActivity.this,
												ViewAppointmentActivity.class);
										Bundle b = new Bundle();
										b.putString("apptId", apptId);
										intent.putExtras(b);
										// go to ViewAppointment
										startActivity(intent);
									}
								});
								ImageButton btnViewSEF = (ImageButton) row
										.findViewById(R.id.btnView);
								if (appt.enrolmentId == null) {
									btnViewSEF.setVisibility(View.GONE);
								} else {
									btnViewSEF.setVisibility(View.VISIBLE);
								}
								btnViewSEF
										.setOnClickListener(new View.OnClickListener() {
											public void onClick(View v) {
												// on clicking this button will
												// navigate to view sef screen

												Intent intent = new Intent(
														CompletedAppointmentActivity.this,
														ViewSEFActivity.class);
												Bundle b = new Bundle();
												b.putString("apptId", apptId);
												intent.putExtras(b);
												// go to ViewSEF
												startActivity(intent);
											}
										});
								sef_completedCount++;
								// add list row to table
								tl1.addView(row);

								row = (TableRow) getLayoutInflater().inflate(
										R.layout.tabl_row_divider, null);
								tl1.addView(row);
							}
							
							// Dropped rows get no SEF button, only the row click to
							// ViewAppointmentActivity.
							if (appt.statusDesc.equals("Dropped")) {
								TableRow row = (TableRow) getLayoutInflater()
										.inflate(
												R.layout.completed_appointment_list_row_layout,
												null);
								final String apptId = Integer
										.toString(appt.appointmentId);
								// set fields to list row
								String apptDate = appt.apptDate;
								String customerName = appt.customerName;
								String phone = appt.phoneNo;
								String status = appt.statusDesc;
								String rName = appt.reName;
								((TextView) row.findViewById(R.id.appDate))
										.setText(apptDate + " - " + status);
								((TextView) row.findViewById(R.id.name))
										.setText(customerName);
								((TextView) row.findViewById(R.id.phone))
										.setText(phone);
								((TextView) row.findViewById(R.id.rename))
										.setText(rName);
								// set onClickListener to use apptId for next
								// view
								row.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {
										// set apptId to be sent to
										// ViewAppointment as Bundle
										Log.i("REMANAGERCELLAPP",
												"Button clicked for View apptId= "
														+ apptId);
										Intent intent = new Intent(
												CompletedAppointmentActivity.this,
												ViewAppointmentActivity.class);
										Bundle b = new Bundle();
										b.putString("apptId", apptId);
										intent.putExtras(b);
										// go to ViewAppointment
										startActivity(intent);
									}
								});
								droppedCount++;
								// add list row to table
								tl2.addView(row);
								row = (TableRow) getLayoutInflater()
										.inflate(R.layout.tabl_row_divider,null);
								tl2.addView(row);

							}
							
						} catch (Exception e) {
							Log.i("REMANAGERCELLAPP", Log.getStackTraceString(e));
						}
					}
					// add total count row
					TableRow trCount = (TableRow) getLayoutInflater().inflate(
							R.layout.table_row_total_count, null);
					((TextView) trCount.findViewById(R.id.totalCount))
							.setText("Total :" + sef_pendingCount);
					// Each table always gets a total row, even when its count is zero, which shows
					// "Total :0".
					tl.addView(trCount);

					// add total count row
					TableRow trCount11 = (TableRow) getLayoutInflater()
							.inflate(R.layout.table_row_total_count, null);
					((TextView) trCount11.findViewById(R.id.totalCount))
							.setText("Total :" + sef_completedCount);
					tl1.addView(trCount11);
					
					// add total count row
					TableRow trCount2 = (TableRow) getLayoutInflater()
							.inflate(R.layout.table_row_total_count, null);
					((TextView) trCount2.findViewById(R.id.totalCount))
							.setText("Total :" + droppedCount);
					tl2.addView(trCount2);

				}
			} else {
				// Outcome 5 shows an error popup, and outcome 4 shows a long toast. Any other code
				// only writes a log line.
				if (dataFetchResult == 5) {
					// connection problem
					CommonUtilities.showErrorPopup(
							CompletedAppointmentActivity.this,
							getString(R.string.errorNetworkError));
				} else {
					Log.i("REMANAGERCELLAPP", "Could not receive data");
					if (dataFetchResult == 4) {
						// Data fetched from web service is empty
						Toast.makeText(CompletedAppointmentActivity.this,
								R.string.msgNoAppointments, Toast.LENGTH_LONG)
								.show();
					}
				}
			}
		}

		/**
		 * Runs on the UI thread before doInBackground. It marks the tab matching period with
		 * diffBlue and resets the other two to darkSkyGreen.
		 */
		protected void onPreExecute() {
			super.onPreExecute();
			if (period.equals("7")) {
				TextView myTextView = (TextView) findViewById(R.id.showCompletedLast7DaysTab);
				myTextView.setBackgroundResource(R.color.diffBlue);
				myTextView = (TextView) findViewById(R.id.showCompletedThisMonthTab);
				myTextView.setBackgroundResource(R.color.darkSkyGreen);
				myTextView = (TextView) findViewById(R.id.showCompletedLastMonthTab);
				myTextView.setBackgroundResource(R.color.darkSkyGreen);

			} else if (period.equals("1")) {
				TextView myTextView = (TextView) findViewById(R.id.showCompletedLast7DaysTab);
				myTextView.setBackgroundResource(R.color.darkSkyGreen);
				myTextView = (TextView) findViewById(R.id.showCompletedThisMonthTab);
				myTextView.setBackgroundResource(R.color.diffBlue);
				myTextView = (TextView) findViewById(R.id.showCompletedLastMonthTab);
				myTextView.setBackgroundResource(R.color.darkSkyGreen);

			} else if (period.equals("2")) {
				TextView myTextView = (TextView) findViewById(R.id.showCompletedLast7DaysTab);
				myTextView.setBackgroundResource(R.color.darkSkyGreen);
				myTextView = (TextView) findViewById(R.id.showCompletedThisMonthTab);
				myTextView.setBackgroundResource(R.color.darkSkyGreen);
				myTextView = (TextView) findViewById(R.id.showCompletedLastMonthTab);
				myTextView.setBackgroundResource(R.color.diffBlue);
			}
			Log.i("REMANAGERCELLAPP", "In PreExecute");
			// pd is still null when onCreate found no connection and the user later taps a period
			// button.
			if(pd==null) {
				pd = new ProgressDialog(CompletedAppointmentActivity.this);
			}
			pd.setMessage(getString(R.string.msgRetreiving));
			// A non-cancelable dialog blocks further taps until onPostExecute dismisses it, so a
			// second load cannot start while one is running.
			pd.setCancelable(false);
			pd.show();
			// Reset before the background run sets 3, 4 or 5, so the previous load's outcome is
			// not read while this one is pending.
			dataFetchResult = 0;
		}
	}

}
