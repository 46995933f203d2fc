/*
 * Home screen of the app. onCreate sends a logged-out user to LoginActivity; otherwise it builds
 * the tile grid from three parallel arrays, where the grid position picks the screen to open. Each
 * onResume starts FetchCounts, which in the background registers the push token once and reads the
 * task counts. Its onPostExecute then stores the pending doctor-hospital count, rebuilds the grid
 * and labels the three count buttons. The menu leads to help, password change, sync and logout.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.ReAppointmentCount;
import com.google.firebase.iid.FirebaseInstanceId;

import cc.evvonix.lifecell.android.approve_gift.activity.ApproveGiftActivity;
import cc.evvonix.lifecell.android.approve_gift.activity.GiftStatusListActivity;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

/**
 * Home screen: a grid of tiles opening the screens, the pending / today's / tomorrow's task counts,
 * and the menu with help, change password, sync and logout.
 */
public class HomeActivity extends Activity {

	/**
	 * Fixed string passed with every web service call made here; DrHospCombinationActivity passes
	 * the same literal.
	 */
	static final String TOKEN = "managerAppUpgradeLive1sep";

	// One tile per screen: label, icon and the screen it opens, at the same index.
	String[] labels = {
			"Calendar",
			"Block Calendar",
			"Vendor List",
			"Vendor Verification",
			"Create Discount",
			"View Discount",
			"Discount Approval",
			"Festive Discount",
			"Approve Offer Codes",
			"Offer Code Report",
			"Collection Charge",
			"Collection by RE",
			"Collection Shortfall",
			"Kitbox Tracking",
			"Approve Gift",
			"Gift Status",
			"Search Prospect",
			"Create Lead",
			"Pending Enrollment",
			"Search SEF",
			"Sample Received SEF Pending",
			"Upcoming EDD",
			"Upcoming Payments",
			"Upcoming Appointments",
			"Manage Followup",
			"Completed Appointments",
			"Create Task",
			"Doctor Visit",
			"Approve Doctor Visit",
			"Payout Creation",
			"Payout List",
			"Dr-Hs Mismatch",
			"Dr-Hs Combination",
	};
	/**
	 * Must keep the same length and order as labels, since the adapter receives both arrays
	 * together.
	 */
	Integer[] icons = {
			R.drawable.tile_calendar,
			R.drawable.tile_block_calendar,
			R.drawable.tile_vendor_list,
			R.drawable.tile_vendor_verification,
			R.drawable.tile_create_discount,
			R.drawable.tile_view_discount,
			R.drawable.tile_discount_approval,
			R.drawable.tile_festive_discount,
			R.drawable.tile_approve_offer_codes,
			R.drawable.tile_offer_code_report,
			R.drawable.tile_collection_charge,
			R.drawable.tile_collection_by_re,
			R.drawable.tile_collection_shortfall,
			R.drawable.tile_kitbox_tracking,
			R.drawable.tile_approve_gift,
			R.drawable.tile_gift_status,
			R.drawable.tile_search_prospect,
			R.drawable.tile_create_lead,
			R.drawable.tile_pending_enrollment,
			R.drawable.tile_search_sef,
			R.drawable.tile_sample_received_sef_pending,
			R.drawable.tile_upcoming_edd,
			R.drawable.tile_upcoming_payments,
			R.drawable.tile_upcoming_appointments,
			R.drawable.tile_manage_followup,
			R.drawable.tile_completed_appointments,
			R.drawable.tile_create_task,
			R.drawable.tile_doctor_visit,
			R.drawable.tile_approve_doctor_visit,
			R.drawable.tile_payout_creation,
			R.drawable.tile_payout_list,
			R.drawable.tile_dr_hs_mismatch,
			R.drawable.tile_dr_hs_combination,
	};
	/**
	 * Indexed directly by the clicked grid position: position 32, the last tile labelled Dr-Hs
	 * Combination, opens DrHospCombinationActivity. A shorter array would throw
	 * ArrayIndexOutOfBoundsException for the last tiles.
	 */
	Class<?>[] screens = {
			ViewCalenderInitialActivity.class,
			BlockCalenderActivity.class,
			VendorListStepOneActivity.class,
			VendorVerificationActivity.class,
			CreateDiscountActivity.class,
			ViewDiscountActivity.class,
			DiscountApprovalActivity.class,
			FestivDiscountActivity.class,
			ApproveOfferCodesActivity.class,
			OfferCodeReport.class,
			CollectionChargeActivity.class,
			CollectionChargeByReStepOne.class,
			CollectionAmountShortfallListActivity.class,
			KitboxTrackingActivity.class,
			ApproveGiftActivity.class,
			GiftStatusListActivity.class,
			SearchProspectActivity.class,
			CreateNewLeadActivity.class,
			PendingEnrollmentStepOneActivity.class,
			SearchSEFActivity.class,
			SampleReceivedButSEFNotCompletedActivity.class,
			UpcomingEddActivity.class,
			UpcomingPaymentActivity.class,
			UpcommingAppointmentsStepOneActivity.class,
			ManageFollowupStepOneActivity.class,
			CompletedAppointmentActivity.class,
			CreateTaskActivity.class,
			DoctorVisitActivity.class,
			ApproveDoctorVisitActivity.class,
			DoctorHospitalPayoutCreationActivity.class,
			DoctorHospitalPayoutListActivity.class,
			MismatchDoctorHospitalListActivity.class,
			DrHospCombinationActivity.class,
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Returning right after finish keeps setContentView and buildGrid from running for a
		// logged-out user.
		if (!CommonUtilities.validateLogin(getApplicationContext())) {
			Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
			startActivity(new Intent(this, LoginActivity.class));
			finish();
			return;
		}
		setContentView(R.layout.activity_home);
		buildGrid();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The counts are read again each time Home comes back, e.g. after a combination is confirmed.
		if (!isFinishing() && CommonUtilities.isInternetPresent(getApplicationContext())) {
			new FetchCounts().execute();
		}
	}

	void buildGrid() {
		// Called from onCreate and again after each count fetch; each call makes a new adapter,
		// which gets the count read from shared preferences at that moment.
		GridView grid = (GridView) findViewById(R.id.homeGrid);
		grid.setAdapter(new ImageAndTextAdapter(this, labels, icons,
				CommonUtilities.getDrHospCntFromSharedPreferences(getApplicationContext())));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(HomeActivity.this, screens[position]));
			}
		});
	}

	/** Shows the count of one period: "-1" pending, "0" today, "1" tomorrow. */
	void showCount(int buttonId, final String period, String label, double appt, double enrollment, double followup) {
		Button button = (Button) findViewById(buttonId);
		// The three doubles are summed and truncated to int: 2 + 1 + 3 shows the label, a line
		// break and 6, while 1.5 + 1.0 + 0.0 shows 2.
		button.setText(label + "\n" + (int) (appt + enrollment + followup));
		// The listener is set anew on every fetch and passes the period string to
		// TaskCountActivity as the extra "period".
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomeActivity.this, TaskCountActivity.class).putExtra("period", period));
			}
		});
	}

	/** Reads the task counts and the pending doctor-hospital confirmations, and registers the push token. */
	class FetchCounts extends AsyncTask<Void, Void, ReAppointmentCount> {
		@Override
		protected ReAppointmentCount doInBackground(Void... params) {
			// Runs off the UI thread because both calls below are web service requests.
			int userId = Integer.parseInt(CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext()));
			REManagerWebService ws = new REManagerWebService();
			// The && short-circuits, so registerMobile is called only while the token is not
			// marked as synced, and the mark is set only when it returns 1. Any other result
			// leaves the token unsynced, and the next onResume tries again.
			if (!CommonUtilities.isFirebaseTokenSyncedWithServer(getApplicationContext())
					&& ws.registerMobile(FirebaseInstanceId.getInstance().getToken(), userId, TOKEN) == 1) {
				CommonUtilities.setFirebaseTokenSyncedWithServer(getApplicationContext(), true);
			}
			// The returned counts, or null, go to onPostExecute.
			return ws.apptCount(userId, TOKEN);
		}

		@Override
		protected void onPostExecute(ReAppointmentCount count) {
			// A null result, or a Home that is already finishing, leaves the buttons and the grid
			// as they were.
			if (count == null || isFinishing()) {
				return;
			}
			// Stored as text before buildGrid runs, so any preference read made by the rebuild
			// happens after this write.
			CommonUtilities.storeIntoPreferences(String.valueOf(count.pendingDrHsConfirmation), getApplicationContext());
			buildGrid();
			// Each button shows the sum of the appointment, enrollment and followup counts for its
			// period.
			showCount(R.id.pendingTasks, "-1", getString(R.string.pendingActivities),
					count.pendingAppt, count.pendingEnrollment, count.pendingFollowup);
			showCount(R.id.todaysTasks, "0", getString(R.string.todaysActivities),
					count.todaysAppt, count.todaysEnrollment, count.todaysFollowup);
			showCount(R.id.tomorrowsTasks, "1", getString(R.string.tomorrowActivities),
					count.tommorrowAppt, count.tommorrowEnrollment, count.tommorrowFollowup);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_home, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.options_help:
			startActivity(new Intent(this, HelpActivity.class));
			return true;
		case R.id.options_change_password:
			startActivity(new Intent(this, ChangePasswordActivity.class));
			return true;
		case R.id.options_sync:
			startActivity(new Intent(this, SyncDatabaseActivity.class));
			return true;
		case R.id.options_logout:
			// Preferences are cleared before LoginActivity opens, and finish removes Home so that
			// back does not return to it.
			CommonUtilities.clearSharedPreferences(getApplicationContext());
			startActivity(new Intent(this, LoginActivity.class));
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
