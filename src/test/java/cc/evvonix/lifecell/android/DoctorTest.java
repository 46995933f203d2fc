/*
 * Drives the doctor screens end to end on Robolectric. Each test logs in or syncs through the
 * inherited helpers, then builds an activity. It fills spinners, pickers and text fields, presses
 * buttons, and checks toasts, started intents, list contents and the rows stored in the test
 * server's database. Lists fill in the background, so each read of a list first waits on a
 * condition through await. Several tests change an item in a second activity and then build the
 * list again to see the item leave it, so later steps read the database state that earlier steps
 * left behind.
 */
package cc.evvonix.lifecell.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

/** Doctor visits, payouts, mismatches and doctor-hospital combinations. */
public class DoctorTest extends AppTest {

	/**
	 * Reads a view's text by id; a view that is not a TextView gives a ClassCastException, and an
	 * id with no view gives a NullPointerException.
	 */
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Takes the next intent the activity started from Robolectric's queue, so a second call gives
	 * the one after, or null once none is left.
	 */
	private static Intent started(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * Returns -1 rather than 0 while no adapter is set, so callers can tell a list that has not
	 * loaded from one that loaded empty.
	 */
	private static int count(RecyclerView list) {
		return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
	}

	/** The number of visits each of the four tabs lists, in tab order (-1 while a tab has none yet). */
	private static int[] tabCounts(DoctorVisitActivity a) {
		// Counts are indexed by each fragment's place in the manager's list.
		List<Fragment> fragments = a.getSupportFragmentManager().getFragments();
		// Every slot starts at -1, so with only three fragments added the fourth stays -1, and a
		// wait on all four being at least 0 keeps waiting.
		int[] counts = {-1, -1, -1, -1};
		for (int i = 0; i < 4 && i < fragments.size(); i++) {
			View v = fragments.get(i).getView();
			// A fragment whose view is not created yet also counts as -1.
			counts[i] = v == null ? -1 : count((RecyclerView) v.findViewById(R.id.doctorVisitRecyclerView));
		}
		return counts;
	}

	/** Opens the picker behind the button, sets it, and presses its OK button. */
	private static void pick(Activity a, int buttonId, int year, int month, int day, int hour) {
		// The click is expected to show a picker, and the newest dialog is taken as that picker.
		a.findViewById(buttonId).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		// The dialog's type decides which arguments apply: a date picker takes year, month and day
		// and ignores hour, and a time picker takes only hour and always sets minute 0.
		if (d instanceof DatePickerDialog) {
			((DatePickerDialog) d).updateDate(year, month, day);
		} else {
			((TimePickerDialog) d).updateTime(hour, 0);
		}
		((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/**
	 * Needs the newest toast to read exactly the given text; a toast with the same text from an
	 * earlier step would also pass.
	 */
	private static void expectToast(Activity a, int buttonId, String toast) {
		a.findViewById(buttonId).performClick();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void doctorVisitTabsListTheManagersVisitsByPeriod() throws Exception {
		login();
		DoctorVisitActivity a = Robolectric.buildActivity(DoctorVisitActivity.class).setup().get();
		// A count of -1 means a tab's list is not ready, so all four must be at least 0 before
		// they are compared.
		await(() -> tabCounts(a)[0] >= 0 && tabCounts(a)[1] >= 0 && tabCounts(a)[2] >= 0 && tabCounts(a)[3] >= 0);
		// With the seed data, the logged-in manager has two visits in each of the first two tabs,
		// five in the third and six in the fourth.
		assertEquals("[2, 2, 5, 6]", Arrays.toString(tabCounts(a)));
		assertEquals(a.getString(R.string.yesterday), ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(1).getText());
		RecyclerView today = (RecyclerView) a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.doctorVisitRecyclerView);
		// The RecyclerView has no child views until it is measured and laid out, so without these
		// two calls getChildAt(0) would return null.
		today.measure(0, 0);
		today.layout(0, 0, 480, 800);
		View card = today.getChildAt(0);
		assertEquals("Sunrise Hospital", ((TextView) card.findViewById(R.id.hospitalName)).getText().toString());
		assertEquals("Meeting With Username - Anita Sen", ((TextView) card.findViewById(R.id.meetingWithUsername)).getText().toString());
		assertEquals("Pending", ((TextView) card.findViewById(R.id.visitStatus)).getText().toString());
	}

	@Test
	public void createdVisitIsSavedAndShowsInTheTodayList() throws Exception {
		sync();
		DoctorVisitActivity list = Robolectric.buildActivity(DoctorVisitActivity.class).setup().get();
		// The floating button starts the create screen for a result, and that same intent is used
		// later to hand the result back to this list.
		list.findViewById(R.id.fabCreateDoctorVisit).performClick();
		Intent create = shadowOf(list).getNextStartedActivityForResult().intent;
		CreateDoctorVisitActivity a = Robolectric.buildActivity(CreateDoctorVisitActivity.class, create).setup().get();

		// Start and stop both fall on today, from 09:00 to 10:00, so the visit lands in the first
		// tab.
		java.util.Calendar today = java.util.Calendar.getInstance();
		int y = today.get(java.util.Calendar.YEAR), m = today.get(java.util.Calendar.MONTH), d = today.get(java.util.Calendar.DAY_OF_MONTH);
		// For date buttons the hour argument is ignored, and for time buttons the date arguments
		// are ignored.
		pick(a, R.id.visitDateValue, y, m, d, 0);
		pick(a, R.id.visitTimeValue, 0, 0, 0, 9);
		pick(a, R.id.stopvisitDateValue, y, m, d, 0);
		pick(a, R.id.stopvisitTimeValue, 0, 0, 0, 10);
		select(a, R.id.stateSpinner, "Gujarat");
		select(a, R.id.citySpinner, "Ahmedabad");
		select(a, R.id.hospitalSpinner, "City Care Hospital");
		select(a, R.id.doctorSpinner, "Dr. Kavita Mehta");
		select(a, R.id.meetingTypeSpinner, "CME");

		// the mended order of the joint-visit messages
		expectToast(a, R.id.createVisitBtn, "Select Joint Visit Option");
		// Choosing yes makes the role and user fields required before saving.
		a.findViewById(R.id.yesRadioBtn).performClick();
		expectToast(a, R.id.createVisitBtn, "Select Role");
		select(a, R.id.roleSpinner, "Zonal Head");
		AutoCompleteTextView roleName = (AutoCompleteTextView) a.findViewById(R.id.roleName);
		// The user field becomes visible only after the users for the chosen role load.
		await(() -> roleName.getVisibility() == View.VISIBLE);
		// This is the message the form gives when the role is set but no user has been picked yet.
		expectToast(a, R.id.createVisitBtn, "Select Meeting Type");
		// The autocomplete dropdown is never shown in the test, so its adapter is attached to a
		// throwaway ListView that counts the entries and serves as the parent passed to the click
		// listener.
		ListView users = new ListView(a);
		users.setAdapter(roleName.getAdapter());
		// Two users hold the chosen role.
		assertEquals(2, users.getCount());
		// Calling the listener directly with position 0 picks the first user, as a tap in the
		// dropdown would.
		roleName.getOnItemClickListener().onItemClick(users, null, 0, 0);
		expectToast(a, R.id.createVisitBtn, "Enter topic discussed");

		((TextView) a.findViewById(R.id.topic)).setText("Storage plans");
		((TextView) a.findViewById(R.id.otherMeetingMember)).setText("Head nurse");
		a.findViewById(R.id.createVisitBtn).performClick();
		// Saving runs in the background, and the activity finishing marks it as done.
		await(a::isFinishing);
		assertEquals("Doctor Visit Created Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		// The stored meeting must carry hospital 11, doctor 21, reId 100, status 2 and a visit
		// time ending in 09:00, and it must join to the picked user.
		assertEquals("Anita Sen", query("SELECT u.username FROM doctor_meeting m JOIN doctor_meeting_with_user u"
				+ " ON u.userId = m.doctorMeetingWithUserId WHERE m.topicDiscussed = 'Storage plans'"
				+ " AND m.otherMeetingMember = 'Head nurse' AND m.hospitalId = 11 AND m.doctorId = 21"
				+ " AND m.reId = 100 AND m.doctorMeetingStatusId = 2 AND m.visitDate LIKE '% 09:00'"));

		// Robolectric does not deliver results by itself, so the list is handed RESULT_OK by hand,
		// and the list is expected to reload on it.
		shadowOf(list).receiveResult(create, Activity.RESULT_OK, null);
		// The new visit adds one to the first, third and fourth tabs but not to the second, going
		// from [2, 2, 5, 6] to [3, 2, 6, 7], so the last two tabs' periods include today.
		await(() -> "[3, 2, 6, 7]".equals(Arrays.toString(tabCounts(list))));
	}

	@Test
	public void acceptedAndRejectedVisitsLeaveThePendingList() throws Exception {
		login();
		ApproveDoctorVisitActivity a = Robolectric.buildActivity(ApproveDoctorVisitActivity.class).setup().get();
		RecyclerView pending = (RecyclerView) a.findViewById(R.id.approveDoctorVisitRecyclerView);
		// Two visits are waiting for approval.
		await(() -> count(pending) == 2);
		// The queries show that accepting stores status 3 and rejecting stores status 4; the first
		// pass accepts meeting 611 and the second rejects 612.
		for (int status : new int[] {3, 4}) {
			int before = count(pending);
			// The list is laid out again on each pass, so child 0 is the current first card after
			// the previous one was removed.
			pending.measure(0, 0);
			pending.layout(0, 0, 480, 800);
			View card = pending.getChildAt(0);
			assertEquals("Meeting Created By - " + (status == 3 ? "Ravi Patel" : "Amit Kulkarni"),
					((TextView) card.findViewById(R.id.meetingWithUsername)).getText().toString());
			card.findViewById(status == 3 ? R.id.acceptBtn : R.id.rejectBtn).performClick();
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// The list either shrinks by one or, once its last card goes, is hidden; when before
			// is 1 a hidden list is accepted in place of a count of 0.
			await(() -> count(pending) == before - 1 || (before == 1 && pending.getVisibility() == View.GONE));
			assertEquals(String.valueOf(status), query("SELECT doctorMeetingStatusId FROM doctor_meeting WHERE doctorMeetingId = "
					+ (status == 3 ? 611 : 612)));
		}
		// With both visits handled, the empty-state text is shown.
		assertEquals(View.VISIBLE, a.findViewById(R.id.textEmpty).getVisibility());
	}

	@Test
	public void payoutRequestIsCreatedAndListedAsPending() throws Exception {
		sync();
		DoctorHospitalPayoutCreationActivity a = Robolectric.buildActivity(DoctorHospitalPayoutCreationActivity.class).setup().get();
		select(a, R.id.spinnerStateHospital, "Gujarat");
		select(a, R.id.citySpinnerHospital, "Surat");
		select(a, R.id.hospitalSpinner, "Shree Maternity Home");
		select(a, R.id.spinnerStateDoctor, "Gujarat");
		select(a, R.id.citySpinnerDoctor, "Ahmedabad");
		select(a, R.id.doctorSpinner, "Dr. Rajesh Shah");
		// Collection by doctor and pickup by logistics are stored as 1 and 2, as the query below
		// checks.
		select(a, R.id.sampleCollectionSpinner, "Doctor");
		select(a, R.id.samplePickupSpinner, "Logistics");
		((TextView) a.findViewById(R.id.editHospitalPayout)).setText("");
		// An empty amount is refused with the whole-number message.
		a.findViewById(R.id.submitPayoutBtn).performClick();
		assertEquals("Please enter whole number amounts", ShadowToast.getTextOfLatestToast());
		((TextView) a.findViewById(R.id.editHospitalPayout)).setText("900");
		// The second field follows the amount as it is typed: 900 shows as 1062, which is 900 ×
		// 1.18.
		assertEquals("1062", text(a, R.id.exHospPayout));
		a.findViewById(R.id.submitPayoutBtn).performClick();
		await(a::isFinishing);
		assertEquals("Doctor-Hospital Payout created successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(HomeActivity.class.getName(), started(a).getComponent().getClassName());
		// The stored row holds collection 1, pickup 2, amount 900 and status 1, for hospital 13,
		// doctor 22 and creator 1.
		assertEquals("1 2 900 1", query("SELECT collectionBy || ' ' || pickupBy || ' ' || hospitalPayoutAmt || ' ' || status"
				+ " FROM doctor_hospital_payout WHERE hospitalId = 13 AND doctorId = 22 AND createdBy = 1"));

		DoctorHospitalPayoutListActivity l = Robolectric.buildActivity(DoctorHospitalPayoutListActivity.class).setup().get();
		TableLayout table = (TableLayout) l.findViewById(R.id.doctorHospitalList);
		// Each payout takes two table rows, so ten rows mean five payouts: the four seeded ones
		// listed in the test below plus the new one.
		await(() -> table.getChildCount() == 10);
		// The new payout is listed first, as pending.
		assertEquals("Dr. Rajesh Shah : Shree Maternity Home", ((TextView) table.getChildAt(0).findViewById(R.id.doctorHospitalName)).getText().toString());
		assertEquals("Status: Pending", ((TextView) table.getChildAt(0).findViewById(R.id.status)).getText().toString());
	}

	@Test
	public void payoutWithoutHospitalIsRefused() {
		login();
		DoctorHospitalPayoutCreationActivity a = Robolectric.buildActivity(DoctorHospitalPayoutCreationActivity.class).setup().get();
		// With nothing selected, the hospital check is the first one to fail.
		expectToast(a, R.id.submitPayoutBtn, a.getString(R.string.msgSelectHospital));
	}

	@Test
	public void payoutListShowsEachStatus() throws Exception {
		login();
		DoctorHospitalPayoutListActivity a = Robolectric.buildActivity(DoctorHospitalPayoutListActivity.class).setup().get();
		TableLayout table = (TableLayout) a.findViewById(R.id.doctorHospitalList);
		// Eight rows hold four payouts at two rows each, and the details sit in the even rows 0,
		// 2, 4 and 6.
		await(() -> table.getChildCount() == 8);
		String[] statuses = {"Approved By Regional Manager", "Rejected", "Approved", "Pending"};
		for (int i = 0; i < 4; i++) {
			assertEquals("Status: " + statuses[i], ((TextView) table.getChildAt(2 * i).findViewById(R.id.status)).getText().toString());
		}
		// Only the rejected payout, in row 2, shows its reason.
		TextView reason = (TextView) table.getChildAt(2).findViewById(R.id.reasonForRejection);
		assertEquals(View.VISIBLE, reason.getVisibility());
		assertEquals("Reason: Agreement copy missing", reason.getText().toString());
		assertEquals("Dr. Kavita Mehta : City Care Hospital", ((TextView) table.getChildAt(6).findViewById(R.id.doctorHospitalName)).getText().toString());
	}

	@Test
	public void correctedMismatchLeavesTheList() throws Exception {
		sync();
		MismatchDoctorHospitalListActivity list = Robolectric.buildActivity(MismatchDoctorHospitalListActivity.class).setup().get();
		TableLayout table = (TableLayout) list.findViewById(R.id.mismatchDoctorHospitalListTable);
		// Four rows hold two mismatches, and the first one is corrected below.
		await(() -> table.getChildCount() == 4);
		assertEquals("Nisha Patel", ((TextView) table.getChildAt(0).findViewById(R.id.custNameForMismatch)).getText().toString());
		assertEquals("Ahmedabad Centre", ((TextView) table.getChildAt(0).findViewById(R.id.deliveringBranchForMismatch)).getText().toString());
		table.getChildAt(0).performClick();
		// Clicking a row starts the view screen with the enrolment id passed as a string extra.
		Intent view = started(list);
		assertEquals("7001", view.getStringExtra("enrolmentId"));

		ViewMismatchDoctorHospitalActivity a = Robolectric.buildActivity(ViewMismatchDoctorHospitalActivity.class, view).setup().get();
		await(() -> "Nisha Patel".equals(text(a, R.id.mismatchCustomerName)));
		// Each doctor is shown as name, id and code joined by dashes, with the code in brackets.
		assertEquals("Dr. Kavita Mehta-21-(D21)", text(a, R.id.mismatchExistingDoctor));
		assertEquals("Dr. Rajesh Shah-22-(D22)", text(a, R.id.mismatchSufalamDoctor));
		// the first state (Goa) has no hospital
		expectToast(a, R.id.mismatchDataSubmit, a.getString(R.string.msgSelectHospital));
		select(a, R.id.spinnerMismatchState, "Gujarat");
		select(a, R.id.spinnerMismatchCity, "Ahmedabad");
		select(a, R.id.spinnerMismatchHospital, "City Care Hospital");
		select(a, R.id.spinnerMismatchDoctor, "Dr. Rajesh Shah");
		a.findViewById(R.id.mismatchDataSubmit).performClick();
		await(a::isFinishing);
		assertEquals(a.getString(R.string.msgErrorDocHospCombUpdated), ShadowToast.getTextOfLatestToast());
		assertEquals(HomeActivity.class.getName(), started(a).getComponent().getClassName());
		// Hospital 11 and doctor 22 are stored and the mismatch is marked corrected, which removes
		// it from the list.
		assertEquals("11 22 TRUE", query("SELECT hospitalId || ' ' || doctorId || ' ' || corrected FROM doctor_hospital_mismatch WHERE enrolmentId = 7001"));

		MismatchDoctorHospitalListActivity again = Robolectric.buildActivity(MismatchDoctorHospitalListActivity.class).setup().get();
		TableLayout rows = (TableLayout) again.findViewById(R.id.mismatchDoctorHospitalListTable);
		// Two rows remain, holding one mismatch.
		await(() -> rows.getChildCount() == 2);
		assertEquals("Shreya Rane", ((TextView) rows.getChildAt(0).findViewById(R.id.custNameForMismatch)).getText().toString());
	}

	@Test
	public void editedCombinationIsConfirmedAndLeavesTheListAndTheBadge() throws Exception {
		sync();
		DrHospCombinationActivity list = Robolectric.buildActivity(DrHospCombinationActivity.class).setup().get();
		TableLayout table = (TableLayout) list.findViewById(R.id.drHospCombinationTable);
		// Four rows hold two combinations.
		await(() -> table.getChildCount() == 4);
		table.getChildAt(0).performClick();
		Intent edit = started(list);
		assertEquals(EditDrHsCombinationActivity.class.getName(), edit.getComponent().getClassName());

		EditDrHsCombinationActivity a = Robolectric.buildActivity(EditDrHsCombinationActivity.class, edit).setup().get();
		assertEquals("Dr. Kavita Mehta", text(a, R.id.doctorname));
		// The current collection charge shows before anything is changed.
		assertEquals("1500", text(a, R.id.collectionCharges));
		// a hospital without doctors
		select(a, R.id.delivering_cities_list_dr, "Surat");
		expectToast(a, R.id.saveDr, a.getString(R.string.msgSelectDoctor));
		// a changed delivering state and city are posted with the new doctor and hospital
		select(a, R.id.spinnerDeliveringStateDr, "Maharashtra");
		select(a, R.id.delivering_cities_list_dr, "Mumbai");
		select(a, R.id.hospitalDR, "Sunrise Hospital");
		select(a, R.id.doctorDr, "Dr. Sneha Kulkarni");
		// The new hospital and doctor pair shows its own charge of 2400, prefixed by ": ".
		assertEquals(": 2400", text(a, R.id.collectioChargeNew));
		a.findViewById(R.id.saveDr).performClick();
		await(a::isFinishing);
		assertEquals(a.getString(R.string.combinationSaved), ShadowToast.getTextOfLatestToast());
		assertEquals(DrHospCombinationActivity.class.getName(), started(a).getComponent().getClassName());
		// Delivering state 2 and the city are stored together with hospital 12, doctor 23, the
		// charge and the confirmed flag for delivery detail 501.
		assertEquals("2 Mumbai 12 23 2400 TRUE", query("SELECT dStateId || ' ' || dCity || ' ' || hospitalId || ' ' || doctorId"
				+ " || ' ' || collectionCharges || ' ' || confirmed FROM doctor_hospital_confirmation WHERE sampleDeliveryDetailId = 501"));

		DrHospCombinationActivity again = Robolectric.buildActivity(DrHospCombinationActivity.class).setup().get();
		TableLayout rows = (TableLayout) again.findViewById(R.id.drHospCombinationTable);
		await(() -> rows.getChildCount() == 2);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The home screen writes the number of combinations still to confirm to shared
		// preferences; one remains after one of the two is confirmed.
		await(() -> "1".equals(CommonUtilities.getDrHospCntFromSharedPreferences(context)));
		GridView grid = (GridView) home.findViewById(R.id.homeGrid);
		// The tile's position is its label's index in the home screen's labels array, which the
		// test takes to be the grid's tile order.
		int tile = Arrays.asList(home.labels).indexOf("Dr-Hs Combination");
		grid.measure(0, 0);
		// The layout is made tall so the grid lays out every tile, this one included.
		grid.layout(0, 0, 480, 2000);
		assertEquals("1", ((TextView) grid.getChildAt(tile).findViewById(R.id.badgeText)).getText().toString());
		// Clicking the tile opens the combination list.
		grid.performItemClick(grid.getChildAt(tile), tile, tile);
		assertEquals(DrHospCombinationActivity.class.getName(), started(home).getComponent().getClassName());
	}
}
