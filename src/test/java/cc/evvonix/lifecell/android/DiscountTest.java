/*
 * Exercises the discount screens, creating a dynamic discount, listing codes and sending one by
 * SMS, deciding discount requests as manager, zonal head and national head, listing festive codes
 * and deciding offer codes, by driving widgets and then checking toasts, started Intents and
 * database rows read with query. The role comes from login() or from
 * CommonUtilities.storeIntoPreferences called before the activity is built, and that role decides
 * how many requests the approval list holds and which choices Accept needs. Failure tests set the
 * remanager.url system property to an address the tests expect to fail, after the list has loaded.
 * Tables alternate data rows and dividers, so the helpers and assertions address data rows at even
 * indexes.
 */
package cc.evvonix.lifecell.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

/** Discounts and offer codes against the stand-in server. */
public class DiscountTest extends AppTest {

	// ---- CreateDiscountActivity ----

	@Test
	public void generatedDiscountOpensTheListWithTheNewCode() throws Exception {
		sync();
		CreateDiscountActivity a = Robolectric.buildActivity(CreateDiscountActivity.class).setup().get();
		// Idles after setup so the RE spinner holds clinic 1's entries before a position is
		// chosen, and again afterwards so the selection is handled.
		idle();
		((Spinner) a.findViewById(R.id.spinnerRe)).setSelection(2); // clinic 1: Asha, Neha, Ravi
		idle();
		((EditText) a.findViewById(R.id.discountAmount)).setText("600");
		((EditText) a.findViewById(R.id.discountReason)).setText("Festival visit");
		((RadioButton) a.findViewById(R.id.radioStorage)).setChecked(true);
		// The Generate button is found by its label text; the confirmation dialog must be accepted
		// before anything is sent, after which the activity finishes.
		viewWithText(a, a.getString(R.string.generateDiscount)).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(a::isFinishing);

		assertEquals("Discount Code Generated Successfully for RE - Ravi Patel~EMP101", ShadowToast.getTextOfLatestToast());
		// With index 2 chosen and the storage radio checked, the new code DYN9008 stores reId 101,
		// discount 600 and typeOfDiscount 1.
		assertEquals("101 600 1", query("SELECT reId || ' ' || discount || ' ' || typeOfDiscount FROM dynamic_discount WHERE code = 'DYN9008'"));
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ViewDiscountActivity.class.getName(), next.getComponent().getClassName());
		// Built from the Intent the create screen started, so the list shows DYN9008 with 600 in
		// its first row.
		ViewDiscountActivity list = Robolectric.buildActivity(ViewDiscountActivity.class, next).setup().get();
		TableLayout table = list.findViewById(R.id.discountListTable);
		await(() -> table.getChildCount() > 0);
		assertEquals("Discount code : DYN9008 & Amount : 600", rowText(table, 0, R.id.discountCodeAndamount));
	}

	@Test
	public void discountWithoutReasonIsNotSent() throws Exception {
		sync();
		CreateDiscountActivity a = Robolectric.buildActivity(CreateDiscountActivity.class).setup().get();
		((EditText) a.findViewById(R.id.discountAmount)).setText("600");
		// With an amount but no reason the click only toasts errorDiscountReason, and no
		// confirmation dialog appears.
		viewWithText(a, a.getString(R.string.generateDiscount)).performClick();

		assertEquals(a.getString(R.string.errorDiscountReason), ShadowToast.getTextOfLatestToast());
		assertFalse(alertShows("Are You sure"));
	}

	// ---- ViewDiscountActivity ----

	@Test
	public void discountListHasThreePeriodsAndSendsAnUnusedCodeBySms() throws Exception {
		login();
		ViewDiscountActivity a = Robolectric.buildActivity(ViewDiscountActivity.class).setup().get();
		TableLayout table = a.findViewById(R.id.discountListTable);
		await(() -> table.getChildCount() > 0);
		assertTrue(tableText(table).contains("DYN9001") && tableText(table).contains("DYN9002"));
		// The last-month tab holds two consumed codes, four children with dividers, so the second
		// code's status is at child 2.
		a.findViewById(R.id.showCompletedLastMonthTab).performClick();
		await(() -> table.getChildCount() > 0);
		assertEquals(4, table.getChildCount()); // DYN9006, DYN9005, each with its divider
		assertEquals("Status : Consumed", rowText(table, 2, R.id.consumedStatus));
		// Switching back to the last-seven-days tab brings DYN9001 into view again for the SMS.
		a.findViewById(R.id.showCompletedLast7DaysTab).performClick();
		await(() -> table.getChildCount() > 0);

		sendSmsFromRow(a, table, "DYN9001");
		await(() -> a.getString(R.string.msgSmsSentSuccessfully).equals(ShadowToast.getTextOfLatestToast()));
		// The SMS for DYN9001 stores its RE's ten-digit mobile number together with the code.
		assertEquals("9876500101 DYN9001", query("SELECT mobileNo || ' ' || code FROM discount_sms"));
	}

	@Test
	public void smsToANumberThatIsNotTenDigitsIsRefused() throws Exception {
		login();
		ViewDiscountActivity a = Robolectric.buildActivity(ViewDiscountActivity.class).setup().get();
		TableLayout table = a.findViewById(R.id.discountListTable);
		await(() -> table.getChildCount() > 0);

		sendSmsFromRow(a, table, "DYN9002"); // RE 102: +919876500102
		await(() -> a.getString(R.string.errorMobileNumberIsNotValid).equals(ShadowToast.getTextOfLatestToast()));
		// A stored number like +919876500102 is not ten digits, so the send is refused and
		// discount_sms stays empty.
		assertEquals("0", query("SELECT COUNT(*) FROM discount_sms"));
	}

	@Test
	public void failedSmsCallShowsTheNetworkError() throws Exception {
		login();
		ViewDiscountActivity a = Robolectric.buildActivity(ViewDiscountActivity.class).setup().get();
		TableLayout table = a.findViewById(R.id.discountListTable);
		await(() -> table.getChildCount() > 0);
		// Set only after the list has loaded, so the list call succeeds and just the SMS call
		// fails.
		System.setProperty("remanager.url", "http://127.0.0.1:9/REManagerWebService");

		sendSmsFromRow(a, table, "DYN9001");
		// Waits for any non-empty toast, then the assertion pins its text to errorNetworkError.
		await(() -> ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().isEmpty());
		assertEquals(a.getString(R.string.errorNetworkError), ShadowToast.getTextOfLatestToast());
	}

	// ---- DiscountApprovalActivity ----

	@Test
	public void approvedRequestLeavesTheList() throws Exception {
		login();
		DiscountApprovalActivity a = Robolectric.buildActivity(DiscountApprovalActivity.class).setup().get();
		TableLayout list = a.findViewById(R.id.discountApprovalList);
		// The manager sees two requests and no deduction choice, so Accept sends at once and
		// stores approved 1, the requested 4000 and decidedBy 1.
		await(() -> list.getChildCount() == 2);
		assertEquals("Discount Limit : 5000", rowText(list, 0, R.id.discountLimit));
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.rbgDeduction).getVisibility());

		list.getChildAt(0).findViewById(R.id.btnAccept).performClick();
		await(a::isFinishing);
		assertEquals("Successfully Approved", ShadowToast.getTextOfLatestToast());
		assertEquals("1 4000 1", query("SELECT approved || ' ' || approvedAmount || ' ' || decidedBy FROM discount_request WHERE requestedId = 801"));
		// The screen starts itself again; built from that Intent, it lists only the other request.
		DiscountApprovalActivity again = Robolectric.buildActivity(DiscountApprovalActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		TableLayout left = again.findViewById(R.id.discountApprovalList);
		await(() -> left.getChildCount() == 1);
		assertEquals("Re Name : Amit Kulkarni", rowText(left, 0, R.id.reName));
	}

	@Test
	public void rejectNeedsAReason() throws Exception {
		login();
		DiscountApprovalActivity a = Robolectric.buildActivity(DiscountApprovalActivity.class).setup().get();
		TableLayout list = a.findViewById(R.id.discountApprovalList);
		await(() -> list.getChildCount() == 2);
		View row = list.getChildAt(1);
		row.findViewById(R.id.btnReject).performClick();
		// Reject reveals the reason field; submitting it empty only toasts, and with text it
		// stores approved 2 and the reason on request 802.
		row.findViewById(R.id.btnsubmit).performClick();
		assertEquals("Please enter reject reason", ShadowToast.getTextOfLatestToast());

		((EditText) row.findViewById(R.id.rejectReasonEdit)).setText("Plan already discounted");
		row.findViewById(R.id.btnsubmit).performClick();
		await(a::isFinishing);
		assertEquals("Rejected Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals("2 Plan already discounted", query("SELECT approved || ' ' || rejectionReason FROM discount_request WHERE requestedId = 802"));
	}

	@Test
	public void changedAmountMustNotExceedTheRequest() throws Exception {
		login();
		DiscountApprovalActivity a = Robolectric.buildActivity(DiscountApprovalActivity.class).setup().get();
		TableLayout list = a.findViewById(R.id.discountApprovalList);
		await(() -> list.getChildCount() == 2);
		View row = list.getChildAt(0);
		// The amount link reveals the update layout; 4500 is above the 4000 requested and is
		// refused, while 3500 is approved and becomes approvedAmount.
		row.findViewById(R.id.updateAmountText).performClick();
		assertEquals(View.VISIBLE, row.findViewById(R.id.updateAmtLayout).getVisibility());

		EditText amount = row.findViewById(R.id.updatedAmtEdit);
		amount.setText("4500"); // 801 asked for 4000
		row.findViewById(R.id.btnSubmitUpdatedAmt).performClick();
		await(() -> "Approved amount is greater than requested amount".equals(ShadowToast.getTextOfLatestToast()));
		amount.setText("3500");
		row.findViewById(R.id.btnSubmitUpdatedAmt).performClick();
		await(a::isFinishing);
		assertEquals("Discount approved.", ShadowToast.getTextOfLatestToast());
		assertEquals("1 3500", query("SELECT approved || ' ' || approvedAmount FROM discount_request WHERE requestedId = 801"));
	}

	@Test
	public void zonalHeadChoosesTheDeductionAndSendsItToTheNationalHead() throws Exception {
		// Stores the zonal-head role with id 3 before the screen is built; this role sees three
		// requests, and Accept stays blocked until a deduction radio is checked.
		CommonUtilities.storeIntoPreferences("3", "107", "zonal1", "ROLE_ZONAL_HEAD", true, "9876500003", context);
		DiscountApprovalActivity a = Robolectric.buildActivity(DiscountApprovalActivity.class).setup().get();
		TableLayout list = a.findViewById(R.id.discountApprovalList);
		await(() -> list.getChildCount() == 3);
		View row = list.getChildAt(0); // 803 (clinic 3), the oldest
		row.findViewById(R.id.btnAccept).performClick();
		assertEquals("Before proceed further, please select with deduction or without deduction.", ShadowToast.getTextOfLatestToast());

		((RadioButton) row.findViewById(R.id.rbWithDeduction)).setChecked(true);
		((EditText) row.findViewById(R.id.acceptDiscountRemark)).setText("Deduct from RE incentive");
		row.findViewById(R.id.btnAccept).performClick();
		await(a::isFinishing);
		assertEquals("Request sent successfully to National Head.", ShadowToast.getTextOfLatestToast());
		// Approved 3 marks the request as sent on to the national head, with deduction 1 for the
		// with-deduction choice, the remark as deductionReason and zonalHeadId 3.
		assertEquals("3 1 Deduct from RE incentive 3", query("SELECT CONCAT_WS(' ', approved, deduction, deductionReason, zonalHeadId) FROM discount_request WHERE requestedId = 803"));
	}

	@Test
	public void rejectSentAfterABlockedAcceptOnAnotherRowIsStillARejection() throws Exception {
		CommonUtilities.storeIntoPreferences("3", "107", "zonal1", "ROLE_ZONAL_HEAD", true, "9876500003", context);
		DiscountApprovalActivity a = Robolectric.buildActivity(DiscountApprovalActivity.class).setup().get();
		TableLayout list = a.findViewById(R.id.discountApprovalList);
		await(() -> list.getChildCount() == 3);
		View rejected = list.getChildAt(1);
		rejected.findViewById(R.id.btnReject).performClick();
		// The blocked Accept on row 0 must not change what row 1's submit sends: the saved
		// rejection carries approved 2 and decidedBy 3.
		list.getChildAt(0).findViewById(R.id.btnAccept).performClick(); // no deduction chosen, so nothing is sent
		((EditText) rejected.findViewById(R.id.rejectReasonEdit)).setText("Duplicate request");
		rejected.findViewById(R.id.btnsubmit).performClick();
		await(a::isFinishing);
		assertEquals("2 3", query("SELECT approved || ' ' || decidedBy FROM discount_request WHERE rejectionReason = 'Duplicate request'"));
	}

	@Test
	public void nationalHeadApprovesTheRequestAZonalHeadSentOn() throws Exception {
		CommonUtilities.storeIntoPreferences("4", "108", "national1", "ROLE_NATIONAL_HEAD", true, "9876500004", context);
		DiscountApprovalActivity a = Robolectric.buildActivity(DiscountApprovalActivity.class).setup().get();
		// The national head sees a role-specific title and only the one request a zonal head sent
		// on.
		assertEquals("National Head Manager App", a.getActionBar().getTitle());
		TableLayout list = a.findViewById(R.id.discountApprovalList);
		await(() -> list.getChildCount() == 1);
		assertEquals("Approved Discount : 3000", rowText(list, 0, R.id.approvedDiscountAmt));
		assertEquals("Zonal Head : Vikram Rao", rowText(list, 0, R.id.nameOfZonalHead));
		assertEquals("Branch Name : Mumbai Centre", rowText(list, 0, R.id.branchName));

		View row = list.getChildAt(0);
		((RadioButton) row.findViewById(R.id.rbWithoutDeduction)).setChecked(true);
		row.findViewById(R.id.btnAccept).performClick();
		await(a::isFinishing);
		assertEquals("Successfully Approved", ShadowToast.getTextOfLatestToast());
		// Choosing without deduction stores deduction 2 and decidedBy 4 beside the 3000 already
		// approved.
		assertEquals("1 3000 2 4", query("SELECT CONCAT_WS(' ', approved, approvedAmount, deduction, decidedBy) FROM discount_request WHERE requestedId = 804"));
	}

	@Test
	public void failedDecisionCallsShowTheNetworkError() throws Exception {
		login();
		DiscountApprovalActivity a = Robolectric.buildActivity(DiscountApprovalActivity.class).setup().get();
		TableLayout list = a.findViewById(R.id.discountApprovalList);
		await(() -> list.getChildCount() == 2);
		// Set after the list has loaded, so both decision calls fail; each failure shows
		// errorNetworkError in an alert, no toast appears and the activity stays open.
		System.setProperty("remanager.url", "http://127.0.0.1:9/REManagerWebService");
		View row = list.getChildAt(0);

		row.findViewById(R.id.btnAccept).performClick();
		await(() -> alertShows(a.getString(R.string.errorNetworkError)));
		// Resets Robolectric's record of shown alert dialogs before the second failing call.
		ShadowAlertDialog.reset();
		row.findViewById(R.id.updateAmountText).performClick();
		((EditText) row.findViewById(R.id.updatedAmtEdit)).setText("3500");
		row.findViewById(R.id.btnSubmitUpdatedAmt).performClick();
		await(() -> alertShows(a.getString(R.string.errorNetworkError)));
		assertNull(ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
	}

	// ---- FestivDiscountActivity ----

	@Test
	public void festiveDiscountsNotOverAreListedAndATapCopiesTheCode() throws Exception {
		login();
		FestivDiscountActivity a = Robolectric.buildActivity(FestivDiscountActivity.class).setup().get();
		RecyclerView recycler = a.findViewById(R.id.recyclerFestive);
		await(() -> recycler.getAdapter() != null);
		assertEquals(2, recycler.getAdapter().getItemCount()); // HOLI10 is over
		// Measuring and laying out in a 480 by 1600 box makes the RecyclerView create its child
		// views, which getChildAt needs.
		recycler.measure(0, 0);
		recycler.layout(0, 0, 480, 1600);
		View card = recycler.getChildAt(0);
		assertEquals("Discount Code: DIWALI25", ((TextView) card.findViewById(R.id.txt_code)).getText().toString());
		assertEquals("States : Gujarat, Maharashtra", ((TextView) card.findViewById(R.id.txt_states)).getText().toString());
		// A code with no clinics shows three dashes in its clinics line.
		assertEquals("Clinics : ---", ((TextView) recycler.getChildAt(1).findViewById(R.id.txt_clinics)).getText().toString());

		// Tapping a card toasts the copy and places the code on the system clipboard.
		card.performClick();
		assertEquals("Copied: DIWALI25 Discount Code.", ShadowToast.getTextOfLatestToast());
		ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("DIWALI25", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	// ---- ApproveOfferCodesActivity ----

	@Test
	public void offerDecisionCarriesTheNotesOfItsOwnRow() throws Exception {
		login();
		ApproveOfferCodesActivity a = Robolectric.buildActivity(ApproveOfferCodesActivity.class).setup().get();
		TableLayout list = a.findViewById(R.id.offerCodeApprovalList);
		await(() -> list.getChildCount() == 2);
		((EditText) list.getChildAt(0).findViewById(R.id.offerNotes)).setText("Notes of the first row");
		View second = list.getChildAt(1);
		assertEquals("Offer Name : CORD-TISSUE50", ((TextView) second.findViewById(R.id.offerCodeText)).getText().toString());
		((EditText) second.findViewById(R.id.offerNotes)).setText("Plan not eligible");

		// Notes typed in the first row must not travel with the second row's rejection: request
		// 602 stores approved 2, only its own notes and decidedBy 1, and the screen starts itself
		// again.
		second.findViewById(R.id.btnOfferReject).performClick();
		await(a::isFinishing);
		assertEquals("Offer Rejected ", ShadowToast.getTextOfLatestToast());
		assertEquals("2 Plan not eligible 1", query("SELECT approved || ' ' || notes || ' ' || decidedBy FROM offer_code_request WHERE requestedId = 602"));
		assertEquals(ApproveOfferCodesActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		// The report built afterwards shows the just-rejected offer in its first row.
		OfferCodeReport report = Robolectric.buildActivity(OfferCodeReport.class).setup().get();
		TableLayout rows = report.findViewById(R.id.offerCodeReportList);
		await(() -> rows.getChildCount() > 0);
		assertEquals("Offer Name : CORD-TISSUE50", rowText(rows, 0, R.id.extraOfferText));
	}

	// ---- OfferCodeReport ----

	@Test
	public void reportShowsEachDecisionWithItsNotes() throws Exception {
		login();
		OfferCodeReport a = Robolectric.buildActivity(OfferCodeReport.class).setup().get();
		TableLayout list = a.findViewById(R.id.offerCodeReportList);
		await(() -> list.getChildCount() > 0);

		// Four children are two decisions with dividers, 604 first; approved values show as Yes or
		// No, and the second decision's details sit at child 2.
		assertEquals(4, list.getChildCount()); // 604, then 603, each with its divider
		assertEquals("Offer Name : DOCTOR-REF", rowText(list, 0, R.id.extraOfferText));
		assertEquals("Is Approved : No", rowText(list, 0, R.id.isApproved));
		assertEquals("Notes : Referral not verified", rowText(list, 0, R.id.notesReport));
		assertEquals("Is Approved : Yes", rowText(list, 2, R.id.isApproved));
		assertEquals("Notes : Sibling already enrolled", rowText(list, 2, R.id.notesReport));
		assertEquals("Re Id : 101", rowText(list, 2, R.id.reIdReport));
	}

	// ---- helpers ----

	/** Long-presses the row showing the code, picks "send SMS" and confirms. */
	private static void sendSmsFromRow(ViewDiscountActivity a, TableLayout table, String code) {
		// Steps by two to skip dividers; matching the code followed by a space keeps DYN900 from
		// matching a row for DYN9001.
		for (int i = 0; i < table.getChildCount(); i += 2) {
			if (rowText(table, i, R.id.discountCodeAndamount).contains(code + " ")) {
				table.getChildAt(i).performLongClick();
				// The long press comes first, then the menu item is handed straight to
				// onContextItemSelected, and the confirm dialog is accepted.
				a.onContextItemSelected(new RoboMenuItem(R.id.send_sms_to_re));
				ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
				return;
			}
		}
		// Fails the test when no data row shows the code.
		throw new AssertionError("no row for " + code);
	}

	private static String rowText(TableLayout table, int row, int id) {
		// Same lookup as text in the other test class, but by row index within the table.
		return ((TextView) table.getChildAt(row).findViewById(id)).getText().toString();
	}

	private static String tableText(View v) {
		// Collects the text of every TextView under the view depth first, one per line; other leaf
		// views add nothing.
		if (v instanceof TextView) {
			return ((TextView) v).getText() + "\n";
		}
		StringBuilder sb = new StringBuilder();
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				sb.append(tableText(((ViewGroup) v).getChildAt(i)));
			}
		}
		return sb.toString();
	}

	private static View viewWithText(Activity a, String text) {
		// Searches from the window's decor view, so any view on screen can be found by its label,
		// and fails the test when none matches.
		View v = find(a.getWindow().getDecorView(), text);
		assertNotNull("no view with text " + text, v);
		return v;
	}

	private static View find(View v, String text) {
		// Depth-first, returning the first TextView whose shown text equals the string exactly;
		// contentEquals compares it directly with the CharSequence.
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

}
