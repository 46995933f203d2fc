/*
 * Gives each UI test a fresh StubServer and points the app's web-service calls at it through the
 * remanager.url system property, then undoes both after the test. Subclasses put the app in a
 * known state: login writes the preferences and sync runs the real sync screen. They then drive
 * views and check results on screen or by SQL against the server's database. AsyncTask results are
 * posted to Robolectric's main looper, so await and idle run that looper instead of blocking.
 */
package cc.evvonix.lifecell.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.Spinner;


import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.function.BooleanSupplier;

import cc.evvonix.lifecell.android.domain.Clinic;
import cc.evvonix.lifecell.android.sql.BranchDataSource;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import stubserver.StubServer;

/** Base of the app's tests: the stand-in server on a free loopback port, the web service pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected StubServer server;
	protected Context context;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start(0);
		// Set before any activity is built, so every request made during the test goes to this
		// server.
		System.setProperty("remanager.url", server.url());
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void stopServer() {
		System.clearProperty("remanager.url");
		server.stop();
	}

	/** Logs in the seeded manager (user 1, RE 100, centre head) for today, as LoginActivity stores it. */
	protected void login() {
		CommonUtilities.storeIntoPreferences("1", "100", "manager1", "ROLE_CENTER_HEAD", true, "9800000001", context);
	}

	/** Downloads the master data into SQLite through the app's own sync screen (logged in first). */
	protected void sync() throws InterruptedException {
		login();
		// setup() takes the sync screen to resumed, which starts the download. The first activity
		// it starts is taken as the end of the sync.
		Robolectric.buildActivity(SyncDatabaseActivity.class).setup();
		await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		// Cleared so that later checks of started activities see only the test's own navigation.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
	}

	/** Runs the main looper until the condition holds (an AsyncTask's onPostExecute is posted there). */
	protected static void await(BooleanSupplier condition) throws InterruptedException {
		// Fails after 20 seconds. Each pass idles the looper and sleeps 10 ms so background
		// threads can post their results.
		long deadline = System.currentTimeMillis() + 20_000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("condition not reached in time");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets queued main-looper work run, several passes so that spinner cascades settle. */
	protected static void idle() {
		// Six passes are run because a selection posts listener work that may fill another
		// spinner, which posts again.
		for (int i = 0; i < 6; i++) {
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Selects the spinner's first item whose text starts with the prefix, and lets its listeners run. */
	protected static void select(Activity a, int spinnerId, String prefix) {
		idle();
		Spinner spinner = (Spinner) a.findViewById(spinnerId);
		for (int i = 0; i < spinner.getCount(); i++) {
			if (String.valueOf(spinner.getItemAtPosition(i)).startsWith(prefix)) {
				spinner.setSelection(i);
				idle();
				return;
			}
		}
		throw new AssertionError(prefix + " not in " + a.getResources().getResourceEntryName(spinnerId));
	}

	/** The first column of the first row the stand-in server's store gives for the query, or null. */
	protected String query(String sql, Object... args) throws SQLException {
		try (PreparedStatement st = prepare(sql, args); ResultSet rs = st.executeQuery()) {
			// Only the first row's first column is read; a query with no rows gives null rather
			// than an exception.
			return rs.next() ? rs.getString(1) : null;
		}
	}

	protected PreparedStatement prepare(String sql, Object... args) throws SQLException {
		// The statement is returned open, and the caller must close it, as query does with
		// try-with-resources.
		PreparedStatement st = server.db().prepareStatement(sql);
		for (int i = 0; i < args.length; i++) {
			// JDBC parameters are numbered from 1, hence i + 1.
			st.setObject(i + 1, args[i]);
		}
		return st;
	}

	/** Whether the latest dialog is showing a message that contains the text. */
	protected static boolean alertShows(String text) {
		android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		CharSequence message = d == null ? null : shadowOf(d).getMessage();
		return message != null && message.toString().contains(text);
	}

	/** The activity the given one started last, or null. */
	protected static String startedClass(Activity activity) {
		android.content.Intent i = shadowOf(activity).getNextStartedActivity();
		// getNextStartedActivity removes the intent it returns, so a repeat call gives the next
		// one or null.
		return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
	}

	/** A clinic in the local store with no RE in it. */
	protected void localClinicWithoutREs() {
		// Clinic 9 goes straight into the app's local store with no RE attached, so any RE spinner
		// for it stays empty.
		BranchDataSource clinics = new BranchDataSource(context);
		clinics.open();
		Clinic clinic = new Clinic(9, "Empty Centre");
		clinic.setLastModifiedDate("2024-01-05 10:00:00");
		clinics.insertClinic(clinic);
		clinics.close();
	}
}
