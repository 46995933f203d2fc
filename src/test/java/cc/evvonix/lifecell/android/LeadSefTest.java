/*
 * Covers the lead and enrolment screens: prospect search, lead creation, pending enrolments, SEF
 * search and view, samples waiting on a SEF, and upcoming EDDs and payments with their SMS
 * dialogs. Each test logs in or syncs through the inherited helpers, builds an activity, enters
 * data, and checks toasts, started intents, table rows and what the test server stored. Tables
 * fill in the background, so reads wait on a condition first, and the texts helper gathers one
 * view's text from each table row that has that view. Tests that break the network point the
 * remanager.url system property at a port with no server, and one test points it back at the test
 * server afterwards.
 */
package cc.evvonix.lifecell.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import java.net.ServerSocket;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cc.evvonix.lifecellmanagerapp.R;

/** Prospects, new lead, pending enrolments, SEF search and view, samples, EDDs, payments. */
public class LeadSefTest extends AppTest {

	// ---------------------------------------------------------------------------------------
	// SearchProspectActivity
	// ---------------------------------------------------------------------------------------

	@Test
	public void searchProspectListsMatchesAndOpensOrReassignsThem() throws Exception {
		login();
		SearchProspectActivity a = Robolectric.buildActivity(SearchProspectActivity.class).setup().get();
		((EditText) a.findViewById(R.id.searchByName)).setText("priya");
		Button search = (Button) a.findViewById(R.id.searchbtn);
		search.performClick();
		// The test treats the button being enabled again as the search having finished.
		await(search::isEnabled);

		TableLayout table = (TableLayout) a.findViewById(R.id.searchProspectTable);
		// A lowercase fragment of a name finds both expected prospects.
		List<String> names = texts(table, R.id.name);
		assertTrue(names.toString(), names.contains("Priya Sharma") && names.contains("Priya Menon"));

		// Each prospect takes two rows and texts skips rows without a name, so the name at index n
		// sits in row 2n; for example, index 1 is row 2.
		View menon = table.getChildAt(2 * names.indexOf("Priya Menon"));
		menon.performClick();
		// A plain click opens the appointment and passes its id as a string.
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(ViewAppointmentActivity.class.getName(), view.getComponent().getClassName());
		assertEquals("1201", view.getStringExtra("apptId"));

		// A long click registers the row for the context menu, and the reassign item is then fed
		// straight to the activity's handler.
		menon.performLongClick();
		a.onContextItemSelected(new RoboMenuItem(R.id.appointment_reassign));
		Intent reassign = shadowOf(a).getNextStartedActivity();
		assertEquals(ReassignActivity.class.getName(), reassign.getComponent().getClassName());
		// Reassign receives reId 101 and appointment id 1201 as ints, unlike the string id passed
		// when viewing.
		assertEquals(101, reassign.getIntExtra("reId", 0));
		assertEquals(1201, reassign.getIntExtra("appointmentId", 0));

		((EditText) a.findViewById(R.id.searchByName)).setText("");
		((EditText) a.findViewById(R.id.searchByLeadId)).setText("300000201");
		// The name was cleared, so only the lead id drives this search, and it returns a single
		// prospect.
		search.performClick();
		await(search::isEnabled);
		assertEquals("[Priya Menon]", texts(table, R.id.name).toString());
	}

	@Test
	public void searchProspectWithEveryFieldEmptyAsksForSomething() {
		login();
		SearchProspectActivity a = Robolectric.buildActivity(SearchProspectActivity.class).setup().get();
		a.findViewById(R.id.searchbtn).performClick();
		// With every field empty no search runs, so the button stays enabled.
		assertEquals(a.getString(R.string.msgEnterSomethingToSearch), ShadowToast.getTextOfLatestToast());
		assertTrue(((Button) a.findViewById(R.id.searchbtn)).isEnabled());
	}

	// ---------------------------------------------------------------------------------------
	// CreateNewLeadActivity
	// ---------------------------------------------------------------------------------------

	@Test
	public void createLeadStoresTheLeadAndItsAppointmentThenGoesHome() throws Exception {
		sync();
		CreateNewLeadActivity a = Robolectric.buildActivity(CreateNewLeadActivity.class).setup().get();
		fillLeadForm(a);

		// the delivery state changes the delivery cities and leaves the lead's own city alone
		select(a, R.id.spinnerLeadDeliveryState, "Maharashtra");
		// Changing the delivery state must leave the lead's own city and zip code as they were.
		assertEquals("Ahmedabad", ((Spinner) a.findViewById(R.id.spinnerLeadCity)).getSelectedItem());
		assertEquals("380001", ((Spinner) a.findViewById(R.id.spinnerLeadZipCode)).getSelectedItem());
		Spinner deliveryCity = (Spinner) a.findViewById(R.id.spinnerLeadDeliveryCity);
		// The delivery city moves to one of the new state's cities; which one is not fixed.
		assertTrue(List.of("Mumbai", "Pune").contains(deliveryCity.getSelectedItem()));
		select(a, R.id.spinnerLeadDeliveryState, "Gujarat");
		select(a, R.id.spinnerLeadDeliveryCity, "Ahmedabad");

		a.findViewById(R.id.leadSubmit).performClick();
		// Saving finishes in the background, and the next started activity is only peeked, so it
		// is still there for startedClass below.
		await(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals(HomeActivity.class.getName(), startedClass(a));
		assertEquals(a.getString(R.string.msgApptUpdated), ShadowToast.getTextOfLatestToast());
		// Reads the appointment and its lead straight from the server database, by the phone
		// number entered in fillLeadForm.
		try (Statement st = server.db().createStatement();
				ResultSet rs = st.executeQuery("SELECT a.reId, a.statusType, a.apptDate, l.hospitalId, l.doctorId,"
						+ " l.stateId, l.city FROM appointment a JOIN lead l ON l.leadId = a.leadId"
						+ " WHERE a.phoneNo = '9811122233'")) {
			assertTrue(rs.next());
			// The expected values are reId 100, status type A and an 11:00 appointment, with
			// hospital 11, doctor 21, state 1 and the lead's own city.
			assertEquals(100, rs.getInt(1));
			assertEquals("A", rs.getString(2));
			assertTrue(rs.getString(3), rs.getString(3).endsWith(" 11:00:00"));
			assertEquals(11, rs.getInt(4));
			assertEquals(21, rs.getInt(5));
			assertEquals(1, rs.getInt(6));
			assertEquals("Ahmedabad", rs.getString(7));
		}
	}

	@Test
	public void createLeadSendsItsOwnCityWhenTheDeliveryCityIsSetLater() throws Exception {
		sync();
		CreateNewLeadActivity a = Robolectric.buildActivity(CreateNewLeadActivity.class).setup().get();
		fillLeadForm(a);
		// The lead's city is changed after fillLeadForm set the delivery fields, and switching the
		// delivery state away and back must not bring the old city back.
		select(a, R.id.spinnerLeadCity, "Surat");
		select(a, R.id.spinnerLeadDeliveryState, "Maharashtra");
		select(a, R.id.spinnerLeadDeliveryState, "Gujarat");
		select(a, R.id.spinnerLeadDeliveryCity, "Ahmedabad");
		a.findViewById(R.id.leadSubmit).performClick();
		await(() -> shadowOf(a).peekNextStartedActivity() != null);
		// The stored lead has the later city, that city's zip 395003, and still hospital 11.
		assertEquals("Surat 395003 11", query("SELECT city || ' ' || zipCode || ' ' || hospitalId FROM lead WHERE phone = '9811122233'"));
	}

	@Test
	public void createLeadWithoutNameIsRefused() {
		login();
		CreateNewLeadActivity a = Robolectric.buildActivity(CreateNewLeadActivity.class).setup().get();
		a.findViewById(R.id.leadSubmit).performClick();
		// The name is checked first, so an untouched form gives this message.
		assertEquals(a.getString(R.string.enterLeadName), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void createLeadThatCannotReachTheServerStaysOnTheForm() throws Exception {
		sync();
		CreateNewLeadActivity a = Robolectric.buildActivity(CreateNewLeadActivity.class).setup().get();
		fillLeadForm(a);
		// Binding port 0 gets a free port, and closing it at once leaves a port that refuses
		// connections, which the property then points to.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("remanager.url", "http://127.0.0.1:" + closed.getLocalPort() + "/REManagerWebService");
		}
		Button submit = (Button) a.findViewById(R.id.leadSubmit);
		submit.performClick();
		// The button is enabled again once the failed attempt ends.
		await(submit::isEnabled);
		assertEquals(a.getString(R.string.msgErrorCreatingAppt), ShadowToast.getTextOfLatestToast());
		// Nothing is started and the activity stays open, so the form can be sent again.
		assertNull(startedClass(a));
		assertFalse(a.isFinishing());
	}

	/**
	 * Name, phone, lead source Walk-in, Gujarat / Ahmedabad for both addresses (hospital City Care,
	 * doctor 21), the type "Appointment", EDD in 60 days, appointment tomorrow 11:00.
	 */
	private void fillLeadForm(CreateNewLeadActivity a) throws Exception {
		// Lets pending work on the main looper run, so the spinners loaded at creation have their
		// items before anything is selected.
		idle();
		((EditText) a.findViewById(R.id.leadName)).setText("Komal Shah");
		((EditText) a.findViewById(R.id.leadPhone)).setText("9811122233");
		select(a, R.id.spinnerLeadLeadSource, "Walk-in");
		((Spinner) a.findViewById(R.id.spinnerLeadAptType)).setSelection(1);
		select(a, R.id.spinnerLeadState, "Gujarat");
		select(a, R.id.spinnerLeadCity, "Ahmedabad");
		select(a, R.id.spinnerLeadDeliveryState, "Gujarat");
		select(a, R.id.spinnerLeadDeliveryCity, "Ahmedabad");
		assertEquals("Appointment", ((Spinner) a.findViewById(R.id.spinnerLeadAptType)).getSelectedItem());
		// Hospital items print as name~id, and id 11 is what the created lead stores.
		assertEquals("City Care Hospital~11", ((Spinner) a.findViewById(R.id.spinnerLeadHospital)).getSelectedItem().toString());

		Calendar edd = Calendar.getInstance();
		// The EDD is 60 days ahead and the appointment is tomorrow, both counted from the current
		// day.
		edd.add(Calendar.DATE, 60);
		a.findViewById(R.id.leadEdd).performClick();
		pickDate(edd);
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DATE, 1);
		a.findViewById(R.id.leadApptStartDateValue).performClick();
		pickDate(tomorrow);
		a.findViewById(R.id.leadApptStartTimeValue).performClick();
		// The time picker is set to 11:00, and the button then shows 11:00.
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(11, 0);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("11:00", ((Button) a.findViewById(R.id.leadApptStartTimeValue)).getText().toString());
	}

	/**
	 * Sets the newest date picker to the calendar's date, using Calendar's 0-based month, confirms
	 * it and lets the result apply.
	 */
	private static void pickDate(Calendar c) {
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	// ---------------------------------------------------------------------------------------
	// PendingEnrollmentStepOneActivity → PendingEnrollmentActivity
	// ---------------------------------------------------------------------------------------

	@Test
	public void pendingEnrollmentsOfTheChosenRe() throws Exception {
		sync();
		PendingEnrollmentStepOneActivity step = Robolectric.buildActivity(PendingEnrollmentStepOneActivity.class).setup().get();
		select(step, R.id.spinnerClinic, "Ahmedabad");
		select(step, R.id.spinnerRe, "Ravi Patel");
		// The step screen's next button is taken to be the last child of the form that holds the
		// RE spinner.
		ViewGroup form = (ViewGroup) step.findViewById(R.id.spinnerRe).getParent();
		form.getChildAt(form.getChildCount() - 1).performClick();
		Intent next = shadowOf(step).getNextStartedActivity();
		assertEquals(PendingEnrollmentActivity.class.getName(), next.getComponent().getClassName());
		// The chosen RE's id, 101, is passed on.
		assertEquals(101, next.getIntExtra("reId", 0));

		PendingEnrollmentActivity a = Robolectric.buildActivity(PendingEnrollmentActivity.class, next).setup().get();
		TableLayout table = (TableLayout) a.findViewById(R.id.pendingEnrollmentTable);
		await(() -> table.getChildCount() > 0);
		// Only that RE's pending enrolments are listed, in this order.
		assertEquals(List.of("Sonal Trivedi", "Priya Menon"), texts(table, R.id.name));
	}

	// ---------------------------------------------------------------------------------------
	// SearchSEFActivity, ViewSEFActivity
	// ---------------------------------------------------------------------------------------

	@Test
	public void searchSefByCrmNumberShowsItAndOpensTheSef() throws Exception {
		login();
		SearchSEFActivity a = Robolectric.buildActivity(SearchSEFActivity.class).setup().get();
		((EditText) a.findViewById(R.id.searchByCrmNo)).setText("CRM7001");
		a.findViewById(R.id.searchbtn).performClick();
		View details = a.findViewById(R.id.sefDetailsLayout);
		// The details layout appears only once the search answer arrives.
		await(() -> details.getVisibility() == View.VISIBLE);
		assertEquals("Nisha Patel", ((TextView) a.findViewById(R.id.name)).getText().toString());
		assertEquals("Ravi Patel", ((TextView) a.findViewById(R.id.rename)).getText().toString());

		a.findViewById(R.id.btnViewSef).performClick();
		Intent sef = shadowOf(a).getNextStartedActivity();
		assertEquals(ViewSEFActivity.class.getName(), sef.getComponent().getClassName());
		// The SEF view receives the appointment id as a string.
		assertEquals("1009", sef.getStringExtra("apptId"));
	}

	@Test
	public void searchSefNeedsAMobileOrCrmNumberAndTenDigits() {
		login();
		SearchSEFActivity a = Robolectric.buildActivity(SearchSEFActivity.class).setup().get();
		a.findViewById(R.id.searchbtn).performClick();
		// With both fields empty, the search asks for one of them.
		assertEquals("To search please enter either mobile number or CRM number.", ShadowToast.getTextOfLatestToast());
		EditText phone = (EditText) a.findViewById(R.id.searchByPhone);
		EditText crm = (EditText) a.findViewById(R.id.searchByCrmNo);
		crm.setText("CRM7001");
		phone.setText("98765"); // typing a mobile number empties the CRM number and keeps the mobile
		assertEquals("", crm.getText().toString());
		a.findViewById(R.id.searchbtn).performClick();
		// Five digits fail the mobile number check, and the error is shown on the field rather
		// than as a toast.
		assertEquals("Enter valid mobile number", phone.getError().toString());
	}

	@Test
	public void viewSefShowsTheEnrolmentInFourTabs() throws Exception {
		sync();
		Intent intent = new Intent(context, ViewSEFActivity.class).putExtra("apptId", "1009");
		ViewSEFActivity a = Robolectric.buildActivity(ViewSEFActivity.class, intent).setup().get();
		// Tabs are added after the enrolment loads, so reaching four tabs marks it as loaded.
		await(() -> a.getActionBar().getTabCount() == 4);
		ActionBar bar = a.getActionBar();
		assertEquals("PAYMENTS", bar.getTabAt(2).getText().toString());
		assertEquals("Nisha", ((TextView) a.findViewById(R.id.firstName)).getText().toString());
		assertEquals("City Care Hospital", ((TextView) a.findViewById(R.id.hospital)).getText().toString());
		assertEquals("Easy Finance", ((TextView) a.findViewById(R.id.finance)).getText().toString());

		bar.selectTab(bar.getTabAt(2));
		idle();
		// The payment rows list each mode and then a total: 2500 + 1500 = 4000.
		assertEquals(List.of("Cash", "Cheque", "Total"), texts((TableLayout) a.findViewById(R.id.paymentTable), R.id.column1));
		assertEquals(List.of("2500", "1500", "4000"), texts((TableLayout) a.findViewById(R.id.paymentTable), R.id.columnAmt));
		bar.selectTab(bar.getTabAt(3));
		idle();
		TableLayout summary = (TableLayout) a.findViewById(R.id.summaryTable);
		List<String> labels = texts(summary, R.id.column1);
		// Each summary value is found by the index of its label in the same table.
		assertEquals("1000", texts(summary, R.id.columnAmt).get(labels.indexOf("Balance due")));
		// The discount is shown as a negative amount.
		assertEquals("-1000", texts(summary, R.id.columnAmt).get(labels.indexOf("Discount")));
	}

	@Test
	public void viewSefWithoutAnAppointmentGoesBack() {
		login();
		ViewSEFActivity a = Robolectric.buildActivity(ViewSEFActivity.class).setup().get();
		// Without an apptId extra, the activity finishes at once.
		assertTrue(a.isFinishing());
	}

	// ---------------------------------------------------------------------------------------
	// SampleReceivedButSEFNotCompletedActivity
	// ---------------------------------------------------------------------------------------

	@Test
	public void samplesReceivedWithTheSefPending() throws Exception {
		login();
		SampleReceivedButSEFNotCompletedActivity a =
				Robolectric.buildActivity(SampleReceivedButSEFNotCompletedActivity.class).setup().get();
		TableLayout table = (TableLayout) a.findViewById(R.id.sefNotCompletedTable);
		// Waits for the first row before the lists are read.
		await(() -> table.getChildCount() > 0);
		assertEquals(List.of("CRM7003", "CRM7004"), texts(table, R.id.crmNoForSample));
		assertEquals(List.of("Sonal Trivedi", "Lata Pillai"), texts(table, R.id.customerNameForSample));
	}

	// ---------------------------------------------------------------------------------------
	// UpcomingEddActivity
	// ---------------------------------------------------------------------------------------

	@Test
	public void upcomingEddsAndTheirSms() throws Exception {
		login();
		UpcomingEddActivity a = Robolectric.buildActivity(UpcomingEddActivity.class).setup().get();
		TableLayout nearing = (TableLayout) a.findViewById(R.id.nearingEddTable);
		TableLayout lapsed = (TableLayout) a.findViewById(R.id.lapsedEddTable);
		await(() -> nearing.getChildCount() > 0);
		// Two enrolments are near their EDD and one has passed it.
		assertEquals(List.of("CRM No - CRM7001", "CRM No - CRM7005"), texts(nearing, R.id.crmNoEdd));
		assertEquals(List.of("CRM No - CRM7002"), texts(lapsed, R.id.crmNoEdd));

		lapsed.getChildAt(0).findViewById(R.id.sendSmsButton).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog opens with a number already filled in, and that number can be edited.
		assertEquals("9800000001", ((EditText) dialog.findViewById(R.id.reNumEdit)).getText().toString());
		dialog.findViewById(R.id.btnSubmitNum).performClick();
		await(() -> !dialog.isShowing());
		assertEquals("SMS sent successflly", ShadowToast.getTextOfLatestToast());
		// The server records the customer mobile and the number from the dialog against that CRM
		// number.
		assertEquals("9800000010 9800000001", server.stringValue(
				"SELECT customerMobile || ' ' || contactNo FROM edd_sms WHERE crmNo = ?", "CRM7002"));
	}

	@Test
	public void eddSmsWithoutANumberIsRefused() throws Exception {
		login();
		UpcomingEddActivity a = Robolectric.buildActivity(UpcomingEddActivity.class).setup().get();
		TableLayout nearing = (TableLayout) a.findViewById(R.id.nearingEddTable);
		await(() -> nearing.getChildCount() > 0);
		nearing.getChildAt(0).findViewById(R.id.sendSmsButton).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.reNumEdit)).setText("");
		dialog.findViewById(R.id.btnSubmitNum).performClick();
		assertEquals("Please enter RE mobile number", ShadowToast.getTextOfLatestToast());
		// An empty number keeps the dialog open.
		assertTrue(dialog.isShowing());
	}

	@Test
	public void upcomingEddWithoutLoginGoesToLogin() {
		UpcomingEddActivity a = Robolectric.buildActivity(UpcomingEddActivity.class).setup().get();
		// Without a login, the screen starts the login screen and closes.
		assertEquals(LoginActivity.class.getName(), startedClass(a));
		assertTrue(a.isFinishing());
	}

	// ---------------------------------------------------------------------------------------
	// UpcomingPaymentActivity
	// ---------------------------------------------------------------------------------------

	@Test
	public void upcomingPaymentsInThreeTabsWithTheirTotals() throws Exception {
		login();
		UpcomingPaymentActivity a = Robolectric.buildActivity(UpcomingPaymentActivity.class).setup().get();
		TableLayout table = (TableLayout) a.findViewById(R.id.upcomingPaymentTable);

		// The first tab shows as soon as the screen opens.
		awaitTotal(table);
		assertEquals(List.of("Payment ID  - PAY-9001", "Payment ID  - PAY-9002"), texts(table, R.id.paymentId));
		assertEquals(View.GONE, table.getChildAt(0).findViewById(R.id.chequeDate).getVisibility());
		assertEquals(View.VISIBLE, table.getChildAt(2).findViewById(R.id.chequeDate).getVisibility());
		// The count line sits in its own row at the end of the table.
		assertEquals(List.of("Total :2"), texts(table, R.id.totalCount));

		// Each tab button refills the same table.
		a.findViewById(R.id.showSpecialPlanTab).performClick();
		awaitTotal(table);
		assertEquals(List.of("Amount to pay - 41500", "Amount to pay - 26000"), texts(table, R.id.amountPay));
		assertEquals(List.of("Total :2"), texts(table, R.id.totalCount));

		a.findViewById(R.id.showStoragePayTab).performClick();
		awaitTotal(table);
		assertEquals(List.of("CRM No - CRM7002", "CRM No - CRM7001"), texts(table, R.id.crmNoPay));
		assertEquals(List.of("Total :2"), texts(table, R.id.totalCount));

		table.getChildAt(0).findViewById(R.id.sendSmsButton).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText number = (EditText) dialog.findViewById(R.id.reNumEdit);
		assertEquals("9800000001", number.getText().toString());
		number.setText("");
		dialog.findViewById(R.id.btnSubmitNum).performClick();
		assertEquals("Please enter RE mobile number", ShadowToast.getTextOfLatestToast());
		number.setText("9812345678");
		// The URL now points away from the test server, so sending fails with the network error
		// and the dialog stays open.
		System.setProperty("remanager.url", "http://127.0.0.1:9/REManagerWebService");
		dialog.findViewById(R.id.btnSubmitNum).performClick();
		await(() -> a.getString(R.string.errorNetworkError).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(dialog.isShowing());
		// Pointing back at the test server lets the same dialog send successfully.
		System.setProperty("remanager.url", server.url());
		dialog.findViewById(R.id.btnSubmitNum).performClick();
		await(() -> !dialog.isShowing());
		assertEquals("SMS sent successfully", ShadowToast.getTextOfLatestToast());
		// The stored contact is the number typed in, not the one the dialog filled in.
		assertEquals("9800000010 9812345678", server.stringValue(
				"SELECT customerMobile || ' ' || contactNo FROM payment_sms WHERE enrolmentId = ?", 7002));
	}

	private static void awaitTotal(TableLayout table) throws InterruptedException {
		// The total row is added last, so finding it at the end means the tab has finished
		// loading.
		await(() -> table.getChildCount() > 0
				&& table.getChildAt(table.getChildCount() - 1).findViewById(R.id.totalCount) != null);
	}

	// ---------------------------------------------------------------------------------------
	// helpers
	// ---------------------------------------------------------------------------------------

	/** The texts of the view with that id in each row of the table that has one. */
	private static List<String> texts(TableLayout table, int id) {
		// Rows without that view are skipped, so list positions and row positions differ when rows
		// alternate.
		List<String> out = new ArrayList<>();
		for (int i = 0; i < table.getChildCount(); i++) {
			View v = table.getChildAt(i).findViewById(id);
			// instanceof is false for null too, which covers rows where findViewById finds
			// nothing.
			if (v instanceof TextView) {
				out.add(((TextView) v).getText().toString());
			}
		}
		return out;
	}
}
