/*
 * Runs the appointment and task screens end to end. Each test logs in or syncs, builds an activity
 * with Robolectric, drives its views and waits for the web-service result on the main looper. It
 * then checks rendered rows, toasts, alerts, the next started intent and the server's database.
 * Chained screens (step one, list, edit) are linked by building the next activity from the intent
 * the previous one started. Private helpers find buttons by exact text and collect the name cell
 * of each table row.
 */
package cc.evvonix.lifecell.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cc.evvonix.lifecellmanagerapp.R;

/** Appointments and tasks against the stand-in server. */
public class AppointmentsTest extends AppTest {

	// Clinic and RE chosen in step one; the list opens on today, a tab shows the next 7 days.
	@Test
	public void upcomingAppointmentsOfTheChosenRe() throws Exception {
		sync();
		// setup() brings the screen to resumed, so its spinners are already filled from the synced
		// local store before anything is selected.
		Activity step = Robolectric.buildActivity(UpcommingAppointmentsStepOneActivity.class).setup().get();
		// The clinic must be chosen first, because choosing it refills the RE spinner that the
		// next select searches.
		select(step, R.id.spinnerClinic, "Ahmedabad Centre");
		select(step, R.id.spinnerRe, "Ravi Patel");
		button(step, "Next").performClick();
		Intent next = shadowOf(step).getNextStartedActivity();
		// 101 is the id of the RE picked above. getIntExtra falls back to 0, so a missing extra
		// fails this assert.
		assertEquals(101, next.getIntExtra("reId", 0));

		// Built from the exact intent step one started, so the list receives the same reId.
		UpcomingAppointmentActivity list = Robolectric.buildActivity(UpcomingAppointmentActivity.class, next).setup().get();
		TableLayout table = list.findViewById(R.id.upcomingApptsListTable);
		// Rows come from a background fetch; waiting for the first row keeps the asserts off an
		// empty table.
		await(() -> table.getChildCount() > 0);
		assertEquals(List.of("Priya Sharma"), names(table));
		// The 7-day view still lists today's appointment first, followed by the later ones.
		list.findViewById(R.id.showNext7DaysTab).performClick();
		await(() -> names(table).size() == 3);
		assertEquals(List.of("Priya Sharma", "Meena Shah", "Rekha Iyer"), names(table));
	}

	@Test
	public void stepOneWithAClinicWithoutREsSaysSo() {
		// Only login, no sync, so the local store holds just the RE-less clinic and the RE spinner
		// has nothing to pick.
		login();
		localClinicWithoutREs();
		Activity step = Robolectric.buildActivity(UpcommingAppointmentsStepOneActivity.class).setup().get();
		button(step, "Next").performClick();
		// The refusal is only a toast; no next screen is started.
		assertEquals(step.getString(R.string.errorrename), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(step).getNextStartedActivity());
	}

	// Details and history of an appointment, opened with the apptId its lists pass.
	@Test
	public void appointmentDetailsWithHistory() throws Exception {
		login();
		// apptId is passed as a String extra, the same way the upcoming list passes it to the edit
		// screen.
		Activity view = Robolectric.buildActivity(ViewAppointmentActivity.class,
				new Intent(context, ViewAppointmentActivity.class).putExtra("apptId", "1003")).setup().get();
		ViewGroup history = view.findViewById(R.id.viewApptHistoryTable);
		await(() -> history.getChildCount() > 0);
		assertEquals("Appointment (Rescheduled)", text(view, R.id.viewUpApptsTitle));
		assertEquals("Pooja Verma", text(view, R.id.prospectName));
		assertEquals("9800000003", text(view, R.id.prospectPhoneNo));
		assertEquals("Sunrise Hospital", text(view, R.id.hospitalName));
		assertEquals("Dr. Sneha Kulkarni", text(view, R.id.doctorName));
		assertEquals(4, history.getChildCount()); // two changes, each with its divider
		// Index 2 holds the second change's row; the dividers have no status view, so text() would
		// fail on them.
		assertEquals("Rescheduled", text(history.getChildAt(2), R.id.prospectApptTransStatus));
		assertEquals("manager1", text(history.getChildAt(2), R.id.prospectApptTransUser));
	}

	@Test
	public void unknownAppointmentShowsNoData() throws Exception {
		login();
		Activity view = Robolectric.buildActivity(ViewAppointmentActivity.class,
				new Intent(context, ViewAppointmentActivity.class).putExtra("apptId", "4711")).setup().get();
		// No appointment 4711 exists on the server. The screen reports this with an alert rather
		// than a toast, so alertShows is polled.
		await(() -> alertShows(view.getString(R.string.errorNoData)));
	}

	// "Edit status" beside Reassign on an upcoming appointment; the new status reaches the store.
	@Test
	public void editStatusFromTheUpcomingList() throws Exception {
		login();
		UpcomingAppointmentActivity list = Robolectric.buildActivity(UpcomingAppointmentActivity.class,
				new Intent(context, UpcomingAppointmentActivity.class).putExtra("reId", 101)).setup().get();
		TableLayout table = list.findViewById(R.id.upcomingApptsListTable);
		await(() -> table.getChildCount() > 0);
		// The long click opens the row's context menu. The chosen item is then delivered by
		// calling onContextItemSelected with a RoboMenuItem carrying its id.
		table.getChildAt(0).performLongClick();
		list.onContextItemSelected(new RoboMenuItem(R.id.appointment_edit));
		Intent edit = shadowOf(list).getNextStartedActivity();
		// The row's appointment id travels as a String and its status as an int; status 1 is the
		// plain appointment state.
		assertEquals("1001", edit.getStringExtra("apptId"));
		assertEquals(1, edit.getIntExtra("apptStatusId", 0));

		EditAppointmentActivity form = Robolectric.buildActivity(EditAppointmentActivity.class, edit).setup().get();
		assertEquals("Priya Sharma", text(form, R.id.prospectName));
		// The status is chosen by label prefix, so the spinner must offer it for an appointment in
		// status 1.
		select(form, R.id.editApptStatus, "Reached");
		((EditText) form.findViewById(R.id.editNotes)).setText("Met the family");
		form.findViewById(R.id.update).performClick();
		// Finishing the form marks the end of the update; only then are the toast, navigation and
		// store checked.
		await(form::isFinishing);
		assertEquals(form.getString(R.string.msgApptUpdated), ShadowToast.getTextOfLatestToast());
		assertEquals(HomeActivity.class.getName(), startedClass(form));
		// The update has two effects: the appointment's current status changes, and a history row
		// is added holding the notes and user id 1 from login().
		assertEquals("Reached", query("SELECT statusDesc FROM appointment WHERE appointmentId = 1001"));
		assertEquals("Met the family", query("SELECT transNotes FROM appointment_trans"
				+ " WHERE appointmentId = 1001 AND transStatusDesc = 'Reached' AND userId = 1"));
	}

	// "Followup Call" (offered for status 4 and 10) stores a follow-up with its date, also after Dropped was picked.
	@Test
	public void followupCallStoresAFollowup() throws Exception {
		login();
		EditAppointmentActivity form = Robolectric.buildActivity(EditAppointmentActivity.class,
				new Intent(context, EditAppointmentActivity.class).putExtra("apptId", "1007").putExtra("apptStatusId", 4)
						.putExtra("apptStatusDesc", "Completed").putExtra("prospectName", "Deepa Menon")
						.putExtra("phone", "9800000007")).setup().get();
		// Dropped is picked first so the test covers switching away from it before the follow-up
		// choice.
		select(form, R.id.editApptStatus, "Dropped");
		select(form, R.id.editApptStatus, "Followup Call");
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 1);
		// The pickers are driven through their listener fields. Calendar months are 0-based,
		// matching what onDateSet expects.
		form.startDatePicker.onDateSet(null, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		form.startTimePicker.onTimeSet(null, 11, 30);
		form.findViewById(R.id.update).performClick();
		await(form::isFinishing);
		// The expected string is built the same way the SQL concatenates it, e.g. 'Followup
		// 2030-05-07 11:30:00' if tomorrow were that day.
		assertEquals("Followup " + new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 11:30:00",
				query("SELECT statusDesc || ' ' || apptDate FROM appointment WHERE appointmentId = 1007"));
	}

	@Test
	public void editWithoutAStatusAsksForOneAndKeepsUpdateEnabled() {
		login();
		EditAppointmentActivity form = Robolectric.buildActivity(EditAppointmentActivity.class,
				new Intent(context, EditAppointmentActivity.class).putExtra("apptId", "1001").putExtra("apptStatusId", 1)
						.putExtra("apptStatusDesc", "Appointment").putExtra("prospectName", "Priya Sharma")
						.putExtra("phone", "9800000001")).setup().get();
		// With no status picked, validation runs before any request, so the toast is there at once
		// and no await is needed.
		form.findViewById(R.id.update).performClick();
		assertEquals(form.getString(R.string.msgSelectStatus), ShadowToast.getTextOfLatestToast());
		// Update stays enabled so the user can retry after choosing a status.
		assertTrue(form.findViewById(R.id.update).isEnabled());
	}

	// Reassign with the extras a list passes; the toast names the new RE by its own id.
	@Test
	public void reassignToAnotherRe() throws Exception {
		sync();
		// period is passed as the String "1", while reId and appointmentId are ints.
		ReassignActivity screen = Robolectric.buildActivity(ReassignActivity.class, new Intent(context, ReassignActivity.class)
				.putExtra("reId", 101).putExtra("appointmentId", 1004).putExtra("period", "1")).setup().get();
		select(screen, R.id.spinnerClinic, "Ahmedabad Centre");
		select(screen, R.id.spinnerRe, "Neha Joshi");
		button(screen, "Reassign").performClick();
		// Reassign first asks for confirmation; only the positive button sends the request.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(screen::isFinishing);
		// Checked verbatim, including the doubled space and the RE as the spinner labels it,
		// followed by its id in parentheses.
		assertEquals("Appointment successfully assigned to  RE - Neha Joshi~EMP102(102)", ShadowToast.getTextOfLatestToast());
		// The server now holds 102, the chosen RE's id, as the appointment's owner.
		assertEquals("102", query("SELECT reId FROM appointment WHERE appointmentId = 1004"));
	}

	@Test
	public void reassignWithoutREsSaysSo() {
		login();
		localClinicWithoutREs();
		Activity screen = Robolectric.buildActivity(ReassignActivity.class, new Intent(context, ReassignActivity.class)
				.putExtra("reId", 101).putExtra("appointmentId", 1004)).setup().get();
		button(screen, "Reassign").performClick();
		assertEquals(screen.getString(R.string.errorrename), ShadowToast.getTextOfLatestToast());
		// Without an RE the screen stops at the toast and never shows the confirmation dialog.
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	// The last 7 days split into SEF Pending, SEF Completed and Dropped, with totals.
	@Test
	public void completedAppointmentsByOutcome() throws Exception {
		login();
		Activity screen = Robolectric.buildActivity(CompletedAppointmentActivity.class).setup().get();
		TableLayout pending = screen.findViewById(R.id.sefPendingListTable);
		TableLayout completed = screen.findViewById(R.id.sefCompletedListTable);
		TableLayout dropped = screen.findViewById(R.id.droppedListTable);
		// Waiting on the dropped table stands for waiting on all three; the asserts on the other
		// tables depend on it.
		await(() -> dropped.getChildCount() > 0);
		assertEquals(List.of("Lata Pillai", "Sonal Trivedi"), names(pending));
		assertEquals(List.of("Shreya Rane", "Nisha Patel"), names(completed));
		assertEquals(List.of("Usha Rao", "Tanvi Desai"), names(dropped));
		// The last child of a table is its total row; 2 matches the two completed names above.
		assertEquals("Total :2", text(completed.getChildAt(completed.getChildCount() - 1), R.id.totalCount));
		// The View button is shown on completed rows and gone on pending ones.
		assertEquals(View.VISIBLE, completed.getChildAt(0).findViewById(R.id.btnView).getVisibility());
		assertEquals(View.GONE, pending.getChildAt(0).findViewById(R.id.btnView).getVisibility());
	}

	// Pending tasks as Home's count opens them; a tap marks the row, a long press (on an
	// enrolment, which once wrote "0") keeps the period.
	@Test
	public void pendingTasksByType() throws Exception {
		login();
		TaskCountActivity screen = Robolectric.buildActivity(TaskCountActivity.class,
				new Intent(context, TaskCountActivity.class).putExtra("period", "-1")).setup().get();
		TableLayout appts = screen.findViewById(R.id.apptTable);
		await(() -> appts.getChildCount() > 0);
		assertEquals(screen.getString(R.string.pendingActivities), text(screen, R.id.taskTitle));
		assertEquals(List.of("Pooja Verma"), names(appts));
		assertEquals(List.of("Sonal Trivedi"), names(screen.findViewById(R.id.enrollmentTable)));
		// No follow-up is pending, so that table has no children at all, not even a divider.
		assertEquals(0, ((TableLayout) screen.findViewById(R.id.followupTable)).getChildCount());

		View row = appts.getChildAt(0);
		row.performClick();
		// The background is cast to ColorDrawable, so this reads the tapped row's colour directly.
		assertEquals(screen.getColor(R.color.orange), ((android.graphics.drawable.ColorDrawable) row.getBackground()).getColor());
		assertEquals("1003", shadowOf(screen).getNextStartedActivity().getStringExtra("apptId"));
		((TableLayout) screen.findViewById(R.id.enrollmentTable)).getChildAt(0).performLongClick();
		// After the long press the screen's own intent keeps period as "-1" and carries the
		// enrolment's appointmentId 1005.
		assertEquals("-1", screen.getIntent().getStringExtra("period"));
		assertEquals(1005, screen.getIntent().getIntExtra("appointmentId", 0));
	}

	// A customer found by CRM number, then a task for it.
	@Test
	public void createTaskForACustomer() throws Exception {
		login();
		CreateTaskActivity screen = Robolectric.buildActivity(CreateTaskActivity.class).setup().get();
		((EditText) screen.findViewById(R.id.customerCRMNo)).setText("CRM7001");
		// Add Task becomes visible only once a customer is found, which is what the wait watches.
		button(screen, "Get customer").performClick();
		await(() -> screen.findViewById(R.id.addTaskButton).getVisibility() == View.VISIBLE);
		assertEquals("Nisha Patel", text(screen, R.id.customerName));
		assertEquals("90001", text(screen, R.id.orderId));
		assertEquals("City Care Hospital", text(screen, R.id.hospitalName));
		((EditText) screen.findViewById(R.id.editCallerName)).setText("Nisha Patel");
		((EditText) screen.findViewById(R.id.editCallerPhNo)).setText("9800000009");
		((EditText) screen.findViewById(R.id.notes)).setText("Collect the kit");
		screen.findViewById(R.id.addTaskButton).performClick();
		await(screen::isFinishing);
		// Checks the notes, the order id from the lookup, reId 100 and userId 1, both set by
		// login().
		assertEquals("Collect the kit|90001|100|1", query(
				"SELECT notes || '|' || orderId || '|' || reId || '|' || userId FROM task WHERE crmNo = 'CRM7001'"));
	}

	@Test
	public void createTaskKeepsTheCrmNumberOfTheCustomerShownWhenTheSearchFieldIsEdited() throws Exception {
		login();
		CreateTaskActivity screen = Robolectric.buildActivity(CreateTaskActivity.class).setup().get();
		((EditText) screen.findViewById(R.id.customerCRMNo)).setText("CRM7001");
		button(screen, "Get customer").performClick();
		await(() -> screen.findViewById(R.id.addTaskButton).getVisibility() == View.VISIBLE);
		((EditText) screen.findViewById(R.id.customerCRMNo)).setText("CRM7005");
		((EditText) screen.findViewById(R.id.editCallerName)).setText("Nisha Patel");
		((EditText) screen.findViewById(R.id.editCallerPhNo)).setText("9800000009");
		((EditText) screen.findViewById(R.id.notes)).setText("Collect the kit");
		// The search field now holds another number, but the task must still be for the customer
		// on screen.
		screen.findViewById(R.id.addTaskButton).performClick();
		await(screen::isFinishing);
		// The stored task keeps the looked-up CRM number and its order, not the edited field.
		assertEquals("CRM7001|90001", query("SELECT crmNo || '|' || orderId FROM task WHERE notes = 'Collect the kit'"));
	}

	@Test
	public void createTaskWithoutCrmNumberAsksForIt() {
		login();
		Activity screen = Robolectric.buildActivity(CreateTaskActivity.class).setup().get();
		// With an empty field, validation toasts and no request is made.
		button(screen, "Get customer").performClick();
		assertEquals(screen.getString(R.string.msgCRMNoRequired), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void createTaskWithUnknownCrmNumberShowsNoData() throws Exception {
		login();
		Activity screen = Robolectric.buildActivity(CreateTaskActivity.class).setup().get();
		((EditText) screen.findViewById(R.id.customerCRMNo)).setText("CRM0000");
		button(screen, "Get customer").performClick();
		await(() -> alertShows(screen.getString(R.string.errorNoData)));
		// Add Task stays hidden when the lookup finds no customer.
		assertEquals(View.GONE, screen.findViewById(R.id.addTaskButton).getVisibility());
	}

	// Clinic and RE chosen in step one; the RE's open follow-ups.
	@Test
	public void followupsOfTheChosenRe() throws Exception {
		sync();
		Activity step = Robolectric.buildActivity(ManageFollowupStepOneActivity.class).setup().get();
		select(step, R.id.spinnerClinic, "Ahmedabad Centre");
		select(step, R.id.spinnerRe, "Ravi Patel");
		button(step, "Next").performClick();
		Intent next = shadowOf(step).getNextStartedActivity();

		Activity list = Robolectric.buildActivity(ManageFollowupActivity.class, next).setup().get();
		TableLayout table = list.findViewById(R.id.manageFollowupsTable);
		await(() -> table.getChildCount() > 0);
		// The RE's follow-ups, in the order the list shows them.
		assertEquals(List.of("Anjali Gupta", "Geeta Bhatt"), names(table));
	}

	// ------------------------------------------------------------------------------------------

	/** The button showing the given text. */
	private static Button button(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<>();
		// findViewsWithText matches case-insensitively on contained text, so the loop keeps only
		// Buttons whose text equals it exactly.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View v : found) {
			if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
				return (Button) v;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** The customer names of a list table's rows (dividers and totals have none). */
	private static List<String> names(TableLayout table) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < table.getChildCount(); i++) {
			// Dividers and total rows have no R.id.name view, so they give null here and are
			// skipped.
			TextView name = table.getChildAt(i).findViewById(R.id.name);
			if (name != null) {
				names.add(name.getText().toString());
			}
		}
		return names;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

}
