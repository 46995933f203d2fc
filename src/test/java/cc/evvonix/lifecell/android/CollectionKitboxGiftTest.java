/*
 * Drives the collection-charge, collection-by-RE, shortfall, kitbox-tracking and gift-approval
 * screens through Robolectric, then checks the rows they render and, where data changes, the rows
 * read back with query. Each test builds an activity, sets input through its widgets, and polls
 * with await before reading table or recycler children, because those children are added after
 * setup returns. The kitbox and gift-status tests also call REManagerWebService directly with
 * TOKEN, and later reads in the same test see what those calls changed. select and text are the
 * shared helpers for choosing a spinner position and reading a TextView inside a row.
 */
package cc.evvonix.lifecell.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cc.evvonix.lifecell.android.approve_gift.activity.ApproveGiftActivity;
import cc.evvonix.lifecell.android.approve_gift.activity.GiftStatusListActivity;
import cc.evvonix.lifecell.android.domain.VectorKitboxList;
import cc.evvonix.lifecell.android.domain.VectorParamedicList;
import cc.evvonix.lifecellmanagerapp.R;

/** Collection charge and collections, kitbox and gifts. */
public class CollectionKitboxGiftTest extends AppTest {

	/**
	 * Token passed to every direct REManagerWebService call in this class; the screen-driven tests
	 * do not use it.
	 */
	static final String TOKEN = "managerAppUpgradeLive1sep";

	@Test
	public void collectionChargeShowsTheBreakdownOfTheChosenPair() throws Exception {
		sync();
		Activity a = Robolectric.buildActivity(CollectionChargeActivity.class).setup().get();
		select(a, R.id.spinnerState, 1); // Goa, Gujarat, Maharashtra
		select(a, R.id.citySpinner, 0); // Ahmedabad, Surat; its only hospital is City Care Hospital
		select(a, R.id.doctorSpinner, 1); // Dr. Kavita Mehta, Dr. Rajesh Shah
		TableLayout table = a.findViewById(R.id.collectionChargeTable);
		// One child only, so the chosen pair has a single breakdown row and no divider follows it.
		assertEquals(1, table.getChildCount());
		assertEquals("Total Charge :  2000", text(table.getChildAt(0), R.id.totalCharge));
		assertEquals("Re Name :  Neha Joshi", text(table.getChildAt(0), R.id.reName));
	}

	/**
	 * Walks three screens in order: step one starts the Intent carrying reId, that Intent builds
	 * the by-RE list, and a click on its first row starts the Intent that builds the payment view.
	 */
	@Test
	public void collectionByReListsTheEnrolmentsAndTheirPayments() throws Exception {
		sync();
		Activity step = Robolectric.buildActivity(CollectionChargeByReStepOne.class).setup().get();
		select(step, R.id.spinnerClinic, 0); // Ahmedabad Centre
		select(step, R.id.spinnerRe, 2); // Asha Desai, Neha Joshi, Ravi Patel
		step.findViewById(R.id.btnNext).performClick();
		Intent byRe = shadowOf(step).getNextStartedActivity();
		// RE index 2 in the clinic's list becomes reId 101 in the extra, so the spinner position
		// alone decides which RE the next screen loads.
		assertEquals(101, byRe.getIntExtra("reId", 0));

		Activity list = Robolectric.buildActivity(CollectionChargeByRe.class, byRe).setup().get();
		TableLayout enrolments = list.findViewById(R.id.cashCollectedTable);
		// The rows arrive after setup, so the count is polled rather than read once.
		await(() -> enrolments.getChildCount() > 0);
		assertEquals(4, enrolments.getChildCount()); // two rows, each with its divider
		assertEquals("Enrolment Id: 7001", text(enrolments.getChildAt(0), R.id.enrolmentId));
		enrolments.getChildAt(0).performClick();
		Intent view = shadowOf(list).getNextStartedActivity();
		assertEquals(ViewCashCollectionByEnrolmentId.class.getName(), view.getComponent().getClassName());

		Activity payments = Robolectric.buildActivity(ViewCashCollectionByEnrolmentId.class, view).setup().get();
		TableLayout rows = payments.findViewById(R.id.enrolmentPaymentDetail);
		await(() -> rows.getChildCount() > 0);
		// Six children are three payments with their dividers, so payments sit at children 0, 2
		// and 4, and child 4, the third payment, reads Bounced.
		assertEquals(6, rows.getChildCount());
		assertEquals("Payment Id: 8001", text(rows.getChildAt(0), R.id.paymentId));
		assertEquals("Cash", text(rows.getChildAt(0), R.id.paymentSystemId));
		assertEquals("Bounced", text(rows.getChildAt(4), R.id.paymentStatusId));
	}

	@Test
	public void collectionByReStaysWhenTheClinicHasNoRe() {
		// Uses login() and leaves the clinic's RE spinner empty, so Next only toasts errorrename
		// and a null next Intent proves no screen was started.
		login();
		Activity step = Robolectric.buildActivity(CollectionChargeByReStepOne.class).setup().get();
		step.findViewById(R.id.btnNext).performClick();
		assertEquals(context.getString(R.string.errorrename), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(step).getNextStartedActivity());
	}

	@Test
	public void shortfallListShowsEnrolmentsShortOfTheirCharges() throws Exception {
		login();
		Activity a = Robolectric.buildActivity(CollectionAmountShortfallListActivity.class).setup().get();
		TableLayout table = a.findViewById(R.id.collectionAmtShortfallTable);
		await(() -> table.getChildCount() > 0);
		// Four children are two enrolments with dividers, so the second enrolment's amount of Rs.
		// 400 sits at child 2.
		assertEquals(4, table.getChildCount());
		assertEquals("CRM7001", text(table.getChildAt(0), R.id.crmNoForShortfall));
		assertEquals("Rs. 1500", text(table.getChildAt(0), R.id.amtForShortfall));
		assertEquals("Rs. 400", text(table.getChildAt(2), R.id.amtForShortfall));
	}

	@Test
	public void kitboxTrackingFindsTheDispatchesOfAMobileNumber() throws Exception {
		login();
		Activity a = Robolectric.buildActivity(KitboxTrackingActivity.class).setup().get();
		((EditText) a.findViewById(R.id.searchByMobile)).setText("9800000009");
		a.findViewById(R.id.searchbtn).performClick();
		TableLayout table = a.findViewById(R.id.kitboxTrackingTable);
		await(() -> table.getChildCount() > 0);
		assertEquals(4, table.getChildCount());
		assertEquals("Shipping Status  : Order Dispatched", text(table.getChildAt(0), R.id.shippingStatus));
		assertEquals("Shipping Status  : Order Not Dispatched", text(table.getChildAt(2), R.id.shippingStatus));
		// A kitbox not yet dispatched has no AWOB number, leaving only the label and its
		// separator.
		assertEquals("AWOB Number  - ", text(table.getChildAt(2), R.id.AWOBNumber));
		// The search button is enabled once the results are shown, so a second search can be made.
		assertTrue(a.findViewById(R.id.searchbtn).isEnabled());
	}

	@Test
	public void kitboxTrackingAsksForSomethingToSearch() {
		login();
		Activity a = Robolectric.buildActivity(KitboxTrackingActivity.class).setup().get();
		// With the mobile field left empty the click only toasts msgEnterSomethingToSearch.
		a.findViewById(R.id.searchbtn).performClick();
		assertEquals(context.getString(R.string.msgEnterSomethingToSearch), ShadowToast.getTextOfLatestToast());
	}

	// No screen: the client's own kitbox calls
	@Test
	public void assignedKitboxesLeaveTheListToAssign() {
		// Works without any screen: clinic 1 starts with three kitboxes, two paramedics, three REs
		// and two vendors.
		REManagerWebService ws = new REManagerWebService();
		VectorKitboxList kitboxes = ws.getKitboxList(1, TOKEN);
		assertEquals(3, kitboxes.size());
		assertEquals("AHD", kitboxes.get(0).getClinicCode());
		VectorParamedicList paramedics = ws.getParamedicListByClinicId(1, TOKEN);
		assertEquals(2, paramedics.size());
		assertEquals(3, ws.getREListByClinicId(1, TOKEN).size());
		assertEquals(2, ws.getVendorListByClinicId(1, TOKEN).size());

		// Ids are joined by a comma with no spaces; assigning two ids to the first paramedic
		// returns 2, and a fresh list for clinic 1 then holds only KB2003.
		String ids = kitboxes.get(0).getKitBoxId() + "," + kitboxes.get(1).getKitBoxId();
		assertEquals(2, ws.assignKitbox(ids, "Paramedic", paramedics.get(0).getParamedicId(), TOKEN, null));
		VectorKitboxList left = ws.getKitboxList(1, TOKEN);
		assertEquals(1, left.size());
		assertEquals("KB2003", left.get(0).getKitboxNo());
	}

	@Test
	public void approvingAGiftTakesItFromStockAndReloadsTheRequests() throws Exception {
		// Approving the first of three requests sets row 601 to Approved, leaves gift 1 with
		// stockLeft 3 and reloads the list down to two; the toast is awaited before the item
		// count.
		Activity a = Robolectric.buildActivity(ApproveGiftActivity.class).setup().get();
		RecyclerView requests = a.findViewById(R.id.recyclerApproveGift);
		await(() -> requests.getAdapter() != null && requests.getChildCount() > 0);
		assertEquals(3, requests.getAdapter().getItemCount());
		View first = requests.getChildAt(0);
		assertEquals("Baby Kit", text(first, R.id.requestedGiftName));
		first.findViewById(R.id.btnApproveGift).performClick();
		await(() -> "Approved Successfully.".equals(ShadowToast.getTextOfLatestToast()));
		await(() -> requests.getAdapter().getItemCount() == 2);
		assertEquals("Approved", query("SELECT status FROM gift_request WHERE id = ?", 601));
		assertEquals("3", query("SELECT stockLeft FROM gift WHERE giftId = ?", 1));
	}

	@Test
	public void rejectingAGiftNeedsAReason() throws Exception {
		Activity a = Robolectric.buildActivity(ApproveGiftActivity.class).setup().get();
		RecyclerView requests = a.findViewById(R.id.recyclerApproveGift);
		await(() -> requests.getAdapter() != null && requests.getChildCount() > 0);
		View first = requests.getChildAt(0);
		// The first Reject click has an empty reason, so only a toast appears and row 601 stays
		// Pending; once a reason is typed the same button saves it as reasonOfRejection.
		first.findViewById(R.id.btnRejectGift).performClick();
		assertEquals("Enter the reason for rejection.", ShadowToast.getTextOfLatestToast());
		assertEquals("Pending", query("SELECT status FROM gift_request WHERE id = ?", 601));

		((EditText) first.findViewById(R.id.requestedGiftRejectReason)).setText("Not eligible");
		first.findViewById(R.id.btnRejectGift).performClick();
		await(() -> "Rejection and status saved successfully.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Not eligible", query("SELECT reasonOfRejection FROM gift_request WHERE id = ?", 601));
	}

	// slip ApproveGiftActivity.java:90-91: the stock alerts get a layout manager and show
	@Test
	public void refreshShowsTheGiftStockAlerts() throws Exception {
		Activity a = Robolectric.buildActivity(ApproveGiftActivity.class).setup().get();
		RecyclerView alerts = a.findViewById(R.id.giftRecycler);
		// The alerts recycler is filled only after the refresh click; its first of two rows shows
		// Baby Kit with 46 consumed.
		a.findViewById(R.id.refresh).performClick();
		await(() -> alerts.getAdapter() != null && alerts.getChildCount() > 0);
		assertEquals(2, alerts.getChildCount());
		assertEquals("Baby Kit", text(alerts.getChildAt(0), R.id.giftName));
		assertEquals("46", text(alerts.getChildAt(0), R.id.consumedGift));
	}

	@Test
	public void giftStatusListsTheDecidedRequestsAndRefreshes() throws Exception {
		// Two decided requests are listed at first, Rejected on top; deciding request 602 through
		// the web service returns 2, and only the refresh click shows the third, Photo Frame, at
		// the top.
		Activity a = Robolectric.buildActivity(GiftStatusListActivity.class).setup().get();
		RecyclerView list = a.findViewById(R.id.recyclerGiftList);
		await(() -> list.getAdapter() != null && list.getChildCount() > 0);
		assertEquals(2, list.getAdapter().getItemCount());
		assertEquals("Rejected", text(list.getChildAt(0), R.id.approvedGiftStatus));

		assertEquals(2, new REManagerWebService().acceptRejectByRequestIdManager(TOKEN, 602, 2,
				"2024-03-06 10:00:00", "Duplicate request", 1002, 1, 1));
		a.findViewById(R.id.refresh).performClick();
		await(() -> list.getAdapter().getItemCount() == 3);
		assertEquals("Photo Frame", text(list.getChildAt(0), R.id.approvedGiftName));
	}

	@Test
	public void homeTileOpensApproveGift() {
		login();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The tile index is looked up in home.labels rather than fixed, and performItemClick gets
		// that index as both position and id.
		int tile = Arrays.asList(home.labels).indexOf("Approve Gift");
		((GridView) home.findViewById(R.id.homeGrid)).performItemClick(null, tile, tile);
		assertEquals(ApproveGiftActivity.class.getName(), startedClass(home));
	}

	/**
	 * Sets the position, then idles the main looper so the selection callback and any work it
	 * posts have run before the caller reads views or selects again.
	 */
	private static void select(Activity a, int spinnerId, int position) {
		((Spinner) a.findViewById(spinnerId)).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Reads the text of the TextView with the given id inside the row; an id that is missing or
	 * names another view type throws.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

}
