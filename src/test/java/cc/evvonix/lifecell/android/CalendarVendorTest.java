/*
 * Drives the calendar, block and vendor screens through Robolectric against a server database that
 * each test fills, using inherited helpers such as sync(), login(), query(), prepare(), await(),
 * idle() and alertShows(). Each test builds an activity, fills its spinners, pickers or fields,
 * clicks through, and then checks both the rows the screen renders and the rows the server stored.
 * Screens are chained by taking the intent one activity started and building the next activity
 * from it. The spinner system property is set before every test and cleared after it, because
 * JUnit runs those hooks around each test.
 */
package cc.evvonix.lifecell.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import cc.evvonix.lifecellmanagerapp.R;

/** Calendar and vendor screens against the stand-in server. */
public class CalendarVendorTest extends AppTest {

	// Spinners report a selection after layout, as on a device (the default shadow reports
	// setSelection(-1) at once, with no item, which BlockCalenderActivity's state → city cascade does).
	@Before
	public void realSpinnerSelection() {
		// This is a JVM-wide system property, so it holds for every spinner built during the test.
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
	}

	@After
	public void defaultSpinnerSelection() {
		// Cleared so the setting does not carry over into other tests running in the same JVM.
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}

	// The calendar of an RE picked by clinic shows that RE's day, without block actions.
	@Test
	public void reCalendarShowsThePickedREsDay() throws Exception {
		// stepOneScreensWithoutREsSaySo only logs in and finds no RE to pick, so sync() is what
		// gives the step-one spinner its entries here.
		sync();
		ViewCalenderInitialActivity initial = Robolectric.buildActivity(ViewCalenderInitialActivity.class).setup().get();
		View self = initial.findViewById(R.id.selfCalender);
		((ViewGroup) self.getParent()).getChildAt(1).performClick();
		assertEquals(ViewCalenderStepOneActivity.class.getName(), startedClass(initial));

		// Built without the started intent; the assertion above only needed the class name.
		ViewCalenderStepOneActivity stepOne = Robolectric.buildActivity(ViewCalenderStepOneActivity.class).setup().get();
		// Lets the spinner's adapter fill before an index is selected; the idle() after the
		// selection lets it settle before the form is submitted.
		idle();
		((Spinner) stepOne.findViewById(R.id.spinnerRe)).setSelection(2); // Ravi Patel (101)
		idle();
		// The spinner's parent is the form, so its last child is the submit button.
		lastButton(stepOne.findViewById(R.id.spinnerRe)).performClick();
		Intent calendarIntent = shadowOf(stepOne).getNextStartedActivity();
		assertEquals(101, calendarIntent.getIntExtra("reId", 0));

		ViewCalendarActivity calendar = Robolectric.buildActivity(ViewCalendarActivity.class, calendarIntent).setup().get();
		TableLayout table = calendar.findViewById(R.id.viewCalendarTable);
		// The day loads asynchronously, so the test polls until all three rows exist before
		// reading any of them.
		await(() -> table.getChildCount() == 3);
		assertEquals("09:00-10:00", text(table, 0, R.id.timeSlot));
		assertEquals("11:00", text(table, 1, R.id.timeSlot));
		assertEquals("Priya Sharma - Appointment", text(table, 1, R.id.apptInfo));
		assertEquals("Anjali Gupta - Followup", text(table, 2, R.id.apptInfo));
		// chooseFromContextMenu depends on a long click, so a row that is not long-clickable
		// cannot open the update and delete menu.
		assertFalse(table.getChildAt(0).isLongClickable());
	}

	// On the manager's own calendar a block is marked completed and another deleted; the day reloads.
	@Test
	public void ownCalendarBlocksAreUpdatedAndDeleted() throws Exception {
		sync();
		ViewCalenderInitialActivity initial = Robolectric.buildActivity(ViewCalenderInitialActivity.class).setup().get();
		// The self-calendar button skips step one and starts the calendar directly, carrying the
		// logged-in manager's own RE id, 100.
		initial.findViewById(R.id.selfCalender).performClick();
		Intent calendarIntent = shadowOf(initial).getNextStartedActivity();
		assertEquals(100, calendarIntent.getIntExtra("reId", 0));

		ViewCalendarActivity calendar = Robolectric.buildActivity(ViewCalendarActivity.class, calendarIntent).setup().get();
		TableLayout table = calendar.findViewById(R.id.viewCalendarTable);
		await(() -> table.getChildCount() == 2);
		assertEquals("Doctor meeting scheduled Dr. Kavita Mehta RE :Asha Desai~EMP100~100", text(table, 0, R.id.apptInfo));

		chooseFromContextMenu(table.getChildAt(0), "Update");
		// Both conditions are needed: the count alone is already 2 before the reload, so the
		// "Completed" prefix is what shows that the refreshed day has arrived.
		await(() -> table.getChildCount() == 2 && text(table, 0, R.id.apptInfo).startsWith("Completed"));
		assertEquals(calendar.getString(R.string.msgApptUpdatedSuccessfully), ShadowToast.getTextOfLatestToast());
		// query() returns text, so statusType is compared as the string "U".
		assertEquals("U", query("SELECT statusType FROM calendar_block WHERE appointmentId = 2001"));

		// The text starts with " - " because the part before the dash is empty for this block.
		assertEquals(" - Training", text(table, 1, R.id.apptInfo));
		chooseFromContextMenu(table.getChildAt(1), "Delete");
		// The delete reloads the day, so the count drops from 2 to 1; the COUNT(*) check below
		// compares against the string "0".
		await(() -> table.getChildCount() == 1);
		assertEquals(calendar.getString(R.string.msgApptDeletdSuccessfully), ShadowToast.getTextOfLatestToast());
		assertEquals("0", query("SELECT COUNT(*) FROM calendar_block WHERE appointmentId = 2002"));
	}

	// An afternoon's past morning slot was read as the coming evening.
	@Test
	public void morningSlotIsPastInTheAfternoon() throws Exception {
		// The default zone is JVM-wide, so it is saved here and restored in finally even when an
		// assertion fails.
		TimeZone original = TimeZone.getDefault();
		try {
			// Picks an offset that puts local time at 17:xx; for example, at 20:xx UTC floorMod(17
			// - 20, 24) = 21, and 20 + 21 = 41, which is 17 modulo 24.
			int offset = Math.floorMod(17 - ZonedDateTime.now(ZoneOffset.UTC).getHour(), 24);
			TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:00", offset))); // now 17:xx here
			login();
			// Formatted after setDefault, so "today" is the date in the shifted zone, which can
			// differ from the UTC date.
			String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			// Removing RE 100's existing blocks leaves only the inserted row, so the table has
			// exactly one child.
			exec("DELETE FROM calendar_block WHERE reId = ?", 100);
			// The block runs from 10:00 to 11:00 today, so at 17:xx local time it is already over.
			exec("INSERT INTO calendar_block (reId, createdBy, startDate, stopDate, statusType, statusId, statusDesc,"
					+ " jointVisit, createdDate) VALUES (100, 1, ?, ?, 'B', 11, 'Training', 0, ?)",
					today + " 10:00:00", today + " 11:00:00", today + " 08:00:00");
			Intent intent = new Intent(context, ViewCalendarActivity.class).putExtra("reId", 100).putExtra("reName", "Asha Desai");
			ViewCalendarActivity calendar = Robolectric.buildActivity(ViewCalendarActivity.class, intent).setup().get();
			TableLayout table = calendar.findViewById(R.id.viewCalendarTable);
			await(() -> table.getChildCount() == 1);
			assertEquals(0, calendar.flag); // a past slot leaves the flag alone
		} finally {
			TimeZone.setDefault(original);
		}
	}

	// A block is stored for the manager's RE and shows on that calendar's day.
	@Test
	public void blockIsStoredAndShowsOnTheCalendar() throws Exception {
		sync();
		BlockCalenderActivity block = Robolectric.buildActivity(BlockCalenderActivity.class).setup().get();
		idle();
		((Spinner) block.findViewById(R.id.reasonForBlock)).setSelection(1);
		idle();
		// The order matters: the city spinner can only offer Ahmedabad after a state is picked,
		// and the doctor spinner likewise follows the city.
		select(block, R.id.stateSpinner, "Gujarat");
		select(block, R.id.citySpinner, "Ahmedabad");
		select(block, R.id.doctorSpinner, "Dr. Rajesh Shah");
		// Tomorrow keeps the slot in the future; failureAfterInvalidDateShowsTheNetworkError uses
		// yesterday to get the not-valid-date answer.
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DATE, 1);
		pickDateAndTimes(block, tomorrow, 10, 11);
		block.findViewById(R.id.blockBtn).performClick();
		// The screen finishes itself after a successful store, so isFinishing marks the end of the
		// request.
		await(block::isFinishing);
		assertEquals(block.getString(R.string.msgblockCalenderActivityUpdated), ShadowToast.getTextOfLatestToast());
		String day = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime());
		// Splitting on " RE :" and keeping part 0 drops the RE suffix (compare "... RE :Asha
		// Desai~EMP100~100" in the own-calendar test), so only the reason and doctor text is
		// compared.
		assertEquals("Doctor meeting scheduled Doctor :Dr. Rajesh Shah", query("SELECT statusDesc || notes FROM calendar_block"
				+ " WHERE reId = 100 AND startDate = ? AND stopDate = ?", day + " 10:00:00", day + " 11:00:00").split(" RE :")[0]);

		Intent intent = new Intent(context, ViewCalendarActivity.class).putExtra("reId", 100).putExtra("reName", "Asha Desai");
		ViewCalendarActivity calendar = Robolectric.buildActivity(ViewCalendarActivity.class, intent).setup().get();
		TableLayout table = calendar.findViewById(R.id.viewCalendarTable);
		// Today shows RE 100's two existing blocks; only after the tomorrow tab is clicked does
		// the new block appear, sorted first at 10:00.
		await(() -> table.getChildCount() == 2);
		calendar.findViewById(R.id.calendarTomorrowTab).performClick();
		await(() -> table.getChildCount() == 3);
		assertEquals("10:00-11:00", text(table, 0, R.id.timeSlot));
		assertTrue(text(table, 0, R.id.apptInfo).startsWith("Doctor meeting scheduled"));
	}

	// A clinic with no RE leaves no RE to name in the notes, and the block is still sent.
	@Test
	public void blockForAClinicWithoutREsIsStored() throws Exception {
		sync();
		localClinicWithoutREs();
		BlockCalenderActivity block = Robolectric.buildActivity(BlockCalenderActivity.class).setup().get();
		idle();
		select(block, R.id.spinnerClinic, "Empty Centre");
		((Spinner) block.findViewById(R.id.reasonForBlock)).setSelection(1);
		idle();
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DATE, 1);
		pickDateAndTimes(block, tomorrow, 10, 11);
		((TextView) block.findViewById(R.id.notesForBlock)).setText("Training");
		block.findViewById(R.id.blockBtn).performClick();
		await(block::isFinishing);
		assertEquals("Training", query("SELECT notes FROM calendar_block WHERE startDate = ?",
				new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()) + " 10:00:00"));
	}

	// Submitting without a start date is refused on the screen.
	@Test
	public void blockWithoutStartDateIsRefused() throws Exception {
		login();
		BlockCalenderActivity block = Robolectric.buildActivity(BlockCalenderActivity.class).setup().get();
		// No picker has been used, so the start date is empty and the screen refuses at once
		// without an await.
		block.findViewById(R.id.blockBtn).performClick();
		assertEquals(block.getString(R.string.msgSelectStartDate), ShadowToast.getTextOfLatestToast());
		// calendar_block still holds its five starting rows, so nothing was sent.
		assertEquals("5", query("SELECT COUNT(*) FROM calendar_block"));
	}

	// A failure after a "date not valid" answer repeated that answer.
	@Test
	public void failureAfterInvalidDateShowsTheNetworkError() throws Exception {
		sync();
		BlockCalenderActivity block = Robolectric.buildActivity(BlockCalenderActivity.class).setup().get();
		idle();
		((Spinner) block.findViewById(R.id.reasonForBlock)).setSelection(3);
		idle();
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DATE, -1);
		pickDateAndTimes(block, yesterday, 10, 11);
		Button blockBtn = block.findViewById(R.id.blockBtn);
		blockBtn.performClick();
		// The button is enabled again once the request has ended, which makes a usable signal to
		// wait on.
		await(blockBtn::isEnabled);
		assertEquals(block.getString(R.string.msgErrorNotValidDate), ShadowToast.getTextOfLatestToast());

		// A row in retired_token makes the second submission fail instead of getting the
		// not-valid-date answer again.
		exec("INSERT INTO retired_token VALUES (?)", "managerAppUpgradeLive1sep");
		// Reset so that shownToastCount() counts only toasts from the second click; zero shows the
		// not-valid-date toast was not repeated.
		ShadowToast.reset();
		blockBtn.performClick();
		await(blockBtn::isEnabled);
		assertTrue(alertShows(block.getString(R.string.errorNetworkError)));
		assertEquals(0, ShadowToast.shownToastCount());
	}

	// The vendor requests of the RE picked by clinic, pending / approved / rejected with reason.
	@Test
	public void vendorListShowsTheREsRequests() throws Exception {
		sync();
		VendorListStepOneActivity stepOne = Robolectric.buildActivity(VendorListStepOneActivity.class).setup().get();
		idle();
		// No RE is selected by hand, so the default entry is sent, which is RE 100.
		lastButton(stepOne.findViewById(R.id.spinnerRe)).performClick();
		Intent listIntent = shadowOf(stepOne).getNextStartedActivity();
		assertEquals(100, listIntent.getIntExtra("reId", 0));

		VendorListActivity list = Robolectric.buildActivity(VendorListActivity.class, listIntent).setup().get();
		TableLayout table = list.findViewById(R.id.vendorCreatedTable);
		await(() -> table.getChildCount() == 6);
		assertEquals("Doctor : Dr. Pooja Shah - NA", text(table, 0, R.id.vendorName));
		assertEquals("Status: Pending", text(table, 0, R.id.status));
		assertEquals("Hospital : Lotus Hospital - H-0151", text(table, 2, R.id.vendorName));
		assertEquals("Status: Approved", text(table, 2, R.id.status));
		assertEquals("Status: Rejected", text(table, 4, R.id.status));
		TextView reason = table.getChildAt(4).findViewById(R.id.reasonForRejection);
		// The reason view is shown only on the rejected row, and its text carries the "Reason: "
		// prefix.
		assertEquals(View.VISIBLE, reason.getVisibility());
		assertEquals("Reason: Already registered as Dr. M. Jain", reason.getText().toString());
	}

	// A step-one screen with no RE to pick says so instead of going on.
	@Test
	public void stepOneScreensWithoutREsSaySo() throws Exception {
		// login() alone leaves the RE spinners empty, so both step-one screens must refuse.
		login();
		VendorListStepOneActivity vendors = Robolectric.buildActivity(VendorListStepOneActivity.class).setup().get();
		lastButton(vendors.findViewById(R.id.spinnerRe)).performClick();
		assertEquals(vendors.getString(R.string.errorrename), ShadowToast.getTextOfLatestToast());
		// startedClass returns null when the screen started no activity.
		assertNull(startedClass(vendors));

		// Reset so the second assertion cannot pass on the first screen's toast.
		ShadowToast.reset();
		ViewCalenderStepOneActivity calendars = Robolectric.buildActivity(ViewCalenderStepOneActivity.class).setup().get();
		lastButton(calendars.findViewById(R.id.spinnerRe)).performClick();
		assertEquals(calendars.getString(R.string.errorrename), ShadowToast.getTextOfLatestToast());
		assertNull(startedClass(calendars));
	}

	// An order's doctor and hospital are verified; the order leaves the unverified list.
	@Test
	public void verifiedOrderLeavesTheUnverifiedList() throws Exception {
		sync();
		VerifyVendorActivity verify = openFirstUnverifiedOrder();
		assertEquals("City Care Hospital", ((TextView) verify.findViewById(R.id.pHospitalText)).getText().toString());
		// The number after "~" in the selected item, 22, is the verifiedDoctorId that the query
		// below expects.
		assertEquals("Dr. Rajesh Shah~22", ((Spinner) verify.findViewById(R.id.doctorSpinner)).getSelectedItem().toString());
		lastButton(verify.findViewById(R.id.doctorSpinner)).performClick();
		await(verify::isFinishing);
		assertEquals(verify.getString(R.string.msgVerifiedVender), ShadowToast.getTextOfLatestToast());
		// The columns are joined with spaces into one string: verified TRUE, hospital 11, doctor
		// 22, verifiedBy 1.
		assertEquals("TRUE 11 22 1", query("SELECT verified || ' ' || verifiedHospitalId || ' ' || verifiedDoctorId"
				+ " || ' ' || verifiedBy FROM vendor_verification_order WHERE orderId = 9001"));
		// After verifying, the screen goes back to the unverified list, and a fresh list is then
		// built to check it.
		assertEquals(VendorVerificationActivity.class.getName(), startedClass(verify));

		VendorVerificationActivity again = Robolectric.buildActivity(VendorVerificationActivity.class).setup().get();
		TableLayout table = again.findViewById(R.id.unverifiedVendorsTable);
		// The list shrinks from the four rows seen in openFirstUnverifiedOrder to two, and its
		// first customer changes.
		await(() -> table.getChildCount() == 2);
		assertEquals("Komal Bhatt", text(table, 0, R.id.customerName));
	}

	// With no hospital to choose (no synced masters) the verification is refused on the screen.
	@Test
	public void verifyWithoutHospitalAsksForOne() throws Exception {
		login();
		// These extras are built by hand, and there was no sync, so the screen has no hospital to
		// select.
		Intent intent = new Intent(context, VerifyVendorActivity.class).putExtra("orderId", 9001L)
				.putExtra("dStateId", 1).putExtra("dCity", "Ahmedabad").putExtra("paramedicHospitalVendorId", "11");
		VerifyVendorActivity verify = Robolectric.buildActivity(VerifyVendorActivity.class, intent).setup().get();
		idle();
		lastButton(verify.findViewById(R.id.doctorSpinner)).performClick();
		assertEquals(verify.getString(R.string.msgSelectHospital), ShadowToast.getTextOfLatestToast());
	}

	// A retired app version (-1 → 9) was told nothing.
	@Test
	public void verifyWithRetiredTokenShowsOlderVersion() throws Exception {
		sync();
		VerifyVendorActivity verify = openFirstUnverifiedOrder();
		// The token is retired only after the screen has loaded, so only the verify call meets it.
		exec("INSERT INTO retired_token VALUES (?)", "YOUR_APP_TOKEN");
		lastButton(verify.findViewById(R.id.doctorSpinner)).performClick();
		await(() -> alertShows(verify.getString(R.string.errorOlderVersion)));
		// The order is still unverified, so the rejected call changed nothing on the server.
		assertEquals("FALSE", query("SELECT verified FROM vendor_verification_order WHERE orderId = 9001"));
	}

	// ---------------------------------------------------------------------------------------------

	/** Unverified list → first row → the verify screen it starts, with its spinners filled. */
	private VerifyVendorActivity openFirstUnverifiedOrder() throws Exception {
		VendorVerificationActivity list = Robolectric.buildActivity(VendorVerificationActivity.class).setup().get();
		TableLayout table = list.findViewById(R.id.unverifiedVendorsTable);
		// The list fills asynchronously; the first row is the order whose verify screen the
		// callers check.
		await(() -> table.getChildCount() == 4);
		assertEquals("Meena Shah", text(table, 0, R.id.customerName));
		table.getChildAt(0).performClick();
		Intent intent = shadowOf(list).getNextStartedActivity();
		VerifyVendorActivity verify = Robolectric.buildActivity(VerifyVendorActivity.class, intent).setup().get();
		Spinner doctors = verify.findViewById(R.id.doctorSpinner);
		// The doctor adapter is filled asynchronously; waiting for a non-empty adapter and then
		// calling idle() lets its selection settle before callers read or submit it.
		await(() -> doctors.getAdapter() != null && doctors.getAdapter().getCount() > 0);
		idle();
		return verify;
	}

	/** Sets the start and stop of a block on one day through the screen's date and time pickers. */
	private static void pickDateAndTimes(BlockCalenderActivity block, Calendar day, int startHour, int stopHour)
			throws InterruptedException {
		// The same day is set as both the start and the stop date, each through the
		// DatePickerDialog that clicking the field opens.
		for (int id : new int[] {R.id.blockedStartDateValue, R.id.blockedStopDateValue}) {
			block.findViewById(id).performClick();
			DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
			// Calendar.MONTH and updateDate both count months from 0, so the value passes through
			// unchanged.
			d.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Idling after each OK lets the dialog's result reach the field before the next dialog
			// is opened.
			idle();
		}
		int[][] times = {{R.id.blockedStartTimeValue, startHour}, {R.id.blockedStopTimeValue, stopHour}};
		for (int[] t : times) {
			block.findViewById(t[0]).performClick();
			TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
			// Minutes are fixed at 0, so a start of 10 is stored as "10:00:00", which the callers'
			// queries match.
			d.updateTime(t[1], 0);
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
		}
	}

	/** Long-presses a calendar row and picks the named item of the context menu it opens. */
	private static void chooseFromContextMenu(View row, String title) {
		// performLongClick returns false when nothing handled the press, for example on a row that
		// is not long-clickable.
		assertTrue(row.performLongClick());
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		ListView items = menu.getListView();
		for (int i = 0; i < items.getAdapter().getCount(); i++) {
			// Each adapter item is a MenuItem, and it is matched by its title text.
			if (title.equals(String.valueOf(((MenuItem) items.getAdapter().getItem(i)).getTitle()))) {
				shadowOf(items).performItemClick(i);
				return;
			}
		}
		// Reached only when no item has the requested title.
		throw new AssertionError("no menu item " + title);
	}

	/** The last button of the screen's form (the id-less "Next" / "Verify" button). */
	private static View lastButton(View inForm) {
		ViewGroup form = (ViewGroup) inForm.getParent();
		// This relies on the submit button being the form's last child.
		return form.getChildAt(form.getChildCount() - 1);
	}

	private static String text(TableLayout table, int row, int id) {
		// Each table child must be a TableRow, or the cast throws.
		return ((TextView) ((TableRow) table.getChildAt(row)).findViewById(id)).getText().toString();
	}

	private void exec(String sql, Object... args) throws Exception {
		// try-with-resources closes the statement even if the update throws; prepare() binds args
		// in order.
		try (PreparedStatement st = prepare(sql, args)) {
			st.executeUpdate();
		}
	}

}
