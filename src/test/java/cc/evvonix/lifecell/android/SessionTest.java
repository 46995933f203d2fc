/*
 * Exercises login, password change, sync, home and help through Robolectric against the server
 * database. Results are read from the activity the application was asked to start, from toasts and
 * alerts, from session values exposed by CommonUtilities, and from server tables. A screen is
 * chained by checking its next started activity instead of launching that activity, except where a
 * test builds the next screen itself.
 */
package cc.evvonix.lifecell.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.sql.ResultSet;

import cc.evvonix.lifecell.android.sql.StateDataSource;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

/** Log in, change password, sync, home, help. */
public class SessionTest extends AppTest {

	/**
	 * Builds a fresh login screen for each call; the login finishes asynchronously, so callers
	 * await its outcome.
	 */
	private LoginActivity loginWith(String user, String password) {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) a.findViewById(R.id.username)).setText(user);
		((EditText) a.findViewById(R.id.password)).setText(password);
		a.findViewById(R.id.loginbtn).performClick();
		return a;
	}

	private String nextStarted() {
		// getNextStartedActivity consumes the intent, so each call returns the next one, or null
		// when none is left.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return i == null ? null : i.getComponent().getClassName();
	}

	private String waitForStart() throws InterruptedException {
		// peekNextStartedActivity does not consume, so waiting leaves the intent for nextStarted()
		// to take.
		await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return nextStarted();
	}

	@Test
	public void loginStoresTheSessionAndGoesToSync() throws Exception {
		loginWith("manager1", "Passw0rd1");
		// The UI thread is never held while the login finishes: each looper pass returns quickly.
		long[] lastPass = {System.currentTimeMillis()};
		await(() -> {
			long now = System.currentTimeMillis();
			// Each await poll must follow the last within 3000 ms; for example, polls at 0 and
			// 3500 ms would fail, showing the UI thread was held.
			assertTrue("UI thread blocked", now - lastPass[0] < 3000);
			lastPass[0] = now;
			return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
		});
		assertEquals(SyncDatabaseActivity.class.getName(), nextStarted());
		assertTrue(CommonUtilities.validateLogin(context));
		// The stored session holds RE id "100" and the user's contact number.
		assertEquals("100", CommonUtilities.getReIdFromSharedPreferences(context));
		assertEquals("9876500001", CommonUtilities.getchContactNoFromSharedPreferences(context));
	}

	@Test
	public void loginRefusesEmptyUsernameWrongPasswordAndOldVersion() throws Exception {
		LoginActivity empty = loginWith("", "x");
		// The empty username is refused at once, with no await and no server call.
		assertEquals(empty.getString(R.string.errorEnterUsername), ShadowToast.getTextOfLatestToast());

		LoginActivity a = loginWith("manager1", "wrong");
		await(() -> a.getString(R.string.errorIncorrectUsernameOrPassword).equals(ShadowToast.getTextOfLatestToast()));
		// After a wrong password the password field is cleared.
		assertEquals("", ((EditText) a.findViewById(R.id.password)).getText().toString());

		// Changing every app_setting row makes the server answer with the older-version error.
		server.db().createStatement().executeUpdate("UPDATE app_setting SET val = 'newerVersion'");
		LoginActivity b = loginWith("manager1", "Passw0rd1");
		await(() -> alertShows(b.getString(R.string.errorOlderVersion)));
		// No session is stored when the version is refused.
		assertFalse(CommonUtilities.validateLogin(context));
	}

	@Test
	public void sameDaySessionGoesStraightHome() {
		login();
		// With a session from login(), setup alone starts Home, with no click.
		Robolectric.buildActivity(LoginActivity.class).setup();
		assertEquals(HomeActivity.class.getName(), nextStarted());
	}

	@Test
	public void expiredPasswordIsChangedThenSyncFollows() throws Exception {
		loginWith("manager2", "Expired123");
		assertEquals(ChangePasswordActivity.class.getName(), waitForStart());

		ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		((EditText) a.findViewById(R.id.oldPassword)).setText("Expired123");
		((EditText) a.findViewById(R.id.newPassword)).setText("short");
		((EditText) a.findViewById(R.id.repeatPassword)).setText("short");
		a.findViewById(R.id.chngPawrdBtn).performClick();
		// The short password is refused locally, so the alert is there without waiting.
		assertTrue(alertShows(a.getString(R.string.errorShortPassword)));

		((EditText) a.findViewById(R.id.oldPassword)).setText("NotTheOld1");
		((EditText) a.findViewById(R.id.newPassword)).setText("Renewed2024");
		((EditText) a.findViewById(R.id.repeatPassword)).setText("Renewed2024");
		a.findViewById(R.id.chngPawrdBtn).performClick();
		await(() -> alertShows(a.getString(R.string.errorWrongPassword)));

		((EditText) a.findViewById(R.id.oldPassword)).setText("Expired123");
		a.findViewById(R.id.chngPawrdBtn).performClick();
		assertEquals(SyncDatabaseActivity.class.getName(), waitForStart());
		assertTrue(CommonUtilities.getIsPwdVerifiedFromSharedPreferences(context));
		ResultSet rs = server.db().createStatement().executeQuery(
				"SELECT password, isExpiredPwd FROM app_user WHERE username = 'manager2'");
		rs.next();
		assertEquals("Renewed2024", rs.getString(1));
		// The server stored the new password and cleared isExpiredPwd.
		assertFalse(rs.getBoolean(2));
	}

	@Test
	public void syncFillsSqliteThenGoesHome() throws Exception {
		login();
		Robolectric.buildActivity(SyncDatabaseActivity.class).setup();
		assertEquals(HomeActivity.class.getName(), waitForStart());
		StateDataSource states = new StateDataSource(context);
		states.open();
		// The sync wrote at least two states into local SQLite.
		assertTrue(states.getAllStates().size() >= 2);
		states.close();
	}

	@Test
	public void syncSendsALoggedOutUserToLogin() {
		// Without a session, the sync screen sends the user to login at setup.
		Robolectric.buildActivity(SyncDatabaseActivity.class).setup();
		assertEquals(LoginActivity.class.getName(), nextStarted());
	}

	@Test
	public void homeShowsTheBadgeRegistersThePushTokenAndLogsOut() throws Exception {
		login();
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity a = home.get();
		await(() -> "2".equals(CommonUtilities.getDrHospCntFromSharedPreferences(context)));
		// Confirming one pairing on the server, then pausing and resuming, makes the home screen
		// refetch, so the badge count drops from 2 to 1.
		server.db().createStatement().executeUpdate("UPDATE doctor_hospital_confirmation SET confirmed = TRUE WHERE sampleDeliveryDetailId = 501");
		home.pause().resume();
		await(() -> "1".equals(CommonUtilities.getDrHospCntFromSharedPreferences(context)));
		TextView pending = (TextView) a.findViewById(R.id.pendingTasks);
		assertTrue(pending.getText().toString().startsWith(a.getString(R.string.pendingActivities)));
		ResultSet rs = server.db().createStatement().executeQuery(
				"SELECT COUNT(*) FROM push_registration WHERE userId = 1");
		rs.next();
		assertEquals(1, rs.getInt(1));
		assertTrue(CommonUtilities.isFirebaseTokenSyncedWithServer(context));

		GridView grid = (GridView) a.findViewById(R.id.homeGrid);
		// The tile is found by its label, so a change in grid order does not break the test.
		int tile = java.util.Arrays.asList(a.labels).indexOf("Dr-Hs Combination");
		// Passing the view built for position 0 as convertView checks that a recycled view still
		// gets this tile's label and badge.
		View badged = grid.getAdapter().getView(tile, grid.getAdapter().getView(0, null, grid), grid);
		assertEquals("Dr-Hs Combination", ((TextView) badged.findViewById(R.id.grid_item_label)).getText().toString());
		assertEquals("1", ((TextView) badged.findViewById(R.id.badgeText)).getText().toString());
		grid.performItemClick(badged, tile, tile);
		assertEquals(DrHospCombinationActivity.class.getName(), nextStarted());
		pending.performClick();
		Intent tasks = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The pending-tasks link passes period "-1".
		assertEquals("-1", tasks.getStringExtra("period"));

		// Logout clears both the session and the push-token sync flag.
		shadowOf(a).clickMenuItem(R.id.options_logout);
		assertEquals(LoginActivity.class.getName(), nextStarted());
		assertFalse(CommonUtilities.validateLogin(context));
		assertFalse(CommonUtilities.isFirebaseTokenSyncedWithServer(context));
	}

	@Test
	public void helpShowsUserVersionAndBranches() throws Exception {
		sync();
		HelpActivity a = Robolectric.buildActivity(HelpActivity.class).setup().get();
		assertEquals(a.getString(R.string.about_text, "1.0"), ((TextView) a.findViewById(R.id.aboutText)).getText().toString());
		assertEquals(a.getString(R.string.userName, "manager1"), ((TextView) a.findViewById(R.id.userName)).getText().toString());
		// The help screen lists at least four branch rows after sync().
		assertTrue(((TableLayout) a.findViewById(R.id.clinicListTable)).getChildCount() >= 4);
	}
}
