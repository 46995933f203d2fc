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

import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

/**
 * Home screen: a grid of tiles opening the screens, the pending / today's / tomorrow's task counts,
 * and the menu with help, change password, sync and logout.
 */
public class HomeActivity extends Activity {

	static final String TOKEN = "managerAppUpgradeLive1sep";

	// One tile per screen: label, icon and the screen it opens, at the same index.
	String[] labels = {
			"Calendar",
			"Block Calendar",
			"Vendor List",
			"Vendor Verification",
	};
	Integer[] icons = {
			R.drawable.tile_calendar,
			R.drawable.tile_block_calendar,
			R.drawable.tile_vendor_list,
			R.drawable.tile_vendor_verification,
	};
	Class<?>[] screens = {
			ViewCalenderInitialActivity.class,
			BlockCalenderActivity.class,
			VendorListStepOneActivity.class,
			VendorVerificationActivity.class,
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!CommonUtilities.validateLogin(getApplicationContext())) {
			Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
			startActivity(new Intent(this, LoginActivity.class));
			finish();
			return;
		}
		setContentView(R.layout.activity_home);
		buildGrid();
		if (CommonUtilities.isInternetPresent(getApplicationContext())) {
			new FetchCounts().execute();
		}
	}

	void buildGrid() {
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
		button.setText(label + "\n" + (int) (appt + enrollment + followup));
	}

	/** Reads the task counts and the pending doctor-hospital confirmations, and registers the push token. */
	class FetchCounts extends AsyncTask<Void, Void, ReAppointmentCount> {
		@Override
		protected ReAppointmentCount doInBackground(Void... params) {
			int userId = Integer.parseInt(CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext()));
			REManagerWebService ws = new REManagerWebService();
			if (!CommonUtilities.isFirebaseTokenSyncedWithServer(getApplicationContext())
					&& ws.registerMobile(FirebaseInstanceId.getInstance().getToken(), userId, TOKEN) == 1) {
				CommonUtilities.setFirebaseTokenSyncedWithServer(getApplicationContext(), true);
			}
			return ws.apptCount(userId, TOKEN);
		}

		@Override
		protected void onPostExecute(ReAppointmentCount count) {
			if (count == null || isFinishing()) {
				return;
			}
			CommonUtilities.storeIntoPreferences(String.valueOf(count.pendingDrHsConfirmation), getApplicationContext());
			buildGrid();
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
			CommonUtilities.clearSharedPreferences(getApplicationContext());
			startActivity(new Intent(this, LoginActivity.class));
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
