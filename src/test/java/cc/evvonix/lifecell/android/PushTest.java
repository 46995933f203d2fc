/*
 * Drives the app's push handling with Robolectric by building the Firebase messaging service,
 * handing it data maps as messages and reading back what the shadow NotificationManager holds
 * under each id. The PendingIntent helpers recover the saved Intent, so each assertion can check
 * which screen or action a tap leads to. The first test also feeds a GCM message through
 * GCMIntentService and checks that a changed token reaches the server once HomeActivity starts.
 * The second test drives Dismiss and Snooze through CustomActivity, then cuts short the thread
 * that holds the snoozed notification.
 */
package cc.evvonix.lifecell.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import cc.evvonix.lifecell.android.approve_gift.activity.ApproveGiftActivity;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.ApplicationSession;
import cc.evvonix.lifecellmanagerapp.CustomActivity;
import cc.evvonix.lifecellmanagerapp.GCMIntentService;
import cc.evvonix.lifecellmanagerapp.MyFirebaseMessagingService;
import cc.evvonix.lifecellmanagerapp.R;

/** Push message → notification, push token → server; the notification's Dismiss and Snooze. */
public class PushTest extends AppTest {

	/**
	 * Every notification the tests read must carry this channel id, whether it came from Firebase,
	 * from GCM or from a snooze repost.
	 */
	static final String CHANNEL = "manager_app_notification_channel";

	/** Delivers a push message as the push service would: the data map handed to onMessageReceived. */
	static void deliver(MyFirebaseMessagingService service, String... keysAndValues) {
		Map<String, String> data = new HashMap<>();
		// Arguments alternate key and value, so ("message","Hi","msgType","3") gives {message=Hi,
		// msgType=3}; an odd count throws ArrayIndexOutOfBoundsException, and a repeated key keeps
		// its last value.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			data.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		// The call is made directly on the test thread, with no intent or push service in between.
		service.onMessageReceived(new RemoteMessage(data));
	}

	/**
	 * Returns null when nothing is posted under the id or it was cancelled, which is how Dismiss
	 * and Snooze are checked.
	 */
	Notification posted(int id) {
		return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
	}

	static Intent intentOf(PendingIntent pendingIntent) {
		return shadowOf(pendingIntent).getSavedIntent();
	}

	static String opens(PendingIntent pendingIntent) {
		// Throws NullPointerException if the saved intent names no component.
		return intentOf(pendingIntent).getComponent().getClassName();
	}

	@Test
	public void pushMessageBecomesNotificationAndTokenReachesServer() throws Exception {
		login();
		// create() runs the service's onCreate, and this one instance then receives every message
		// in the test.
		MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

		// For msgType 3 the apptId becomes the notification id, which is why 501 is read back, and
		// custPhoneNo feeds the Call action's tel: URI.
		deliver(service, "message", "Follow up with Asha", "msgType", "3", "custPhoneNo", "9800000002", "apptId", "501");
		Notification n = posted(501);
		assertEquals(CHANNEL, n.getChannelId());
		assertEquals("Follow up with Asha", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
		assertEquals(ManageFollowupActivity.class.getName(), opens(n.contentIntent));
		// The action order is fixed at 0 Call, 1 Snooze, 2 Dismiss, and the second test relies on
		// indices 1 and 2.
		assertEquals("Call", n.actions[0].title.toString());
		assertEquals(Intent.ACTION_CALL, intentOf(n.actions[0].actionIntent).getAction());
		assertEquals("tel:9800000002", intentOf(n.actions[0].actionIntent).getDataString());
		assertEquals("Snooze", n.actions[1].title.toString());
		assertEquals("SNOOZE", intentOf(n.actions[1].actionIntent).getAction());
		assertEquals("Dismiss", n.actions[2].title.toString());
		assertEquals("DISMISS", intentOf(n.actions[2].actionIntent).getAction());

		// The summary kinds share id 0 and its "View" action opens the same screen as the notification.
		String[][] summaryKinds = {{"1", HomeActivity.class.getName()}, {"6", ApproveGiftActivity.class.getName()},
				{"8", VendorListStepOneActivity.class.getName()}};
		// No apptId is sent, and each delivery overwrites id 0, so posted(0) reads the
		// notification of the message just delivered.
		for (String[] kind : summaryKinds) {
			deliver(service, "message", "Type " + kind[0], "msgType", kind[0]);
			Notification summary = posted(0);
			assertEquals(CHANNEL, summary.getChannelId());
			assertEquals(kind[1], opens(summary.contentIntent));
			assertEquals("View", summary.actions[0].title.toString());
			assertEquals(kind[1], opens(summary.actions[0].actionIntent));
		}

		// A GCM message: its intent handed to onMessage (protected, so through a subclass).
		final Intent gcm = new Intent().putExtra("message", "Enrolled").putExtra("msgType", "4")
				.putExtra("custPhoneNo", "9800000003").putExtra("apptId", "502");
		final Context app = context;
		// The anonymous subclass's instance initializer calls onMessage during construction, so
		// the service goes through no Robolectric lifecycle and no onCreate runs.
		new GCMIntentService() {
			{
				onMessage(app, gcm);
			}
		};
		// msgType 4 opens CompletedAppointmentActivity and, like type 3, uses the apptId 502 as
		// the notification id.
		assertEquals(CompletedAppointmentActivity.class.getName(), opens(posted(502).contentIntent));
		assertEquals(CHANNEL, posted(502).getChannelId());

		// A new token makes the next home screen start register it, although it was synced.
		CommonUtilities.setFirebaseTokenSyncedWithServer(context, true);
		// The stub's token is fixed for the process, so the value queried below is the one the
		// service received.
		service.onNewToken(FirebaseInstanceId.getInstance().getToken());
		Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// Text on the pending-tasks button is taken as the sign that the home screen's startup
		// work has finished.
		await(() -> ((Button) home.findViewById(R.id.pendingTasks)).getText().length() > 0);
		// The server must hold a push_registration row for this exact token, belonging to userId
		// 1.
		assertEquals(Integer.valueOf(1), server.intValue("SELECT userId FROM push_registration WHERE regId = ?",
				FirebaseInstanceId.getInstance().getToken()));
		assertTrue(CommonUtilities.isFirebaseTokenSyncedWithServer(context));
	}

	@Test
	public void dismissCancelsAndSnoozePostsAgainAfterDelay() throws Exception {
		MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
		deliver(service, "message", "Call back Asha", "msgType", "3", "custPhoneNo", "9800000002", "apptId", "503");
		// setup() takes CustomActivity through its start, during which the DISMISS intent must
		// cancel id 503.
		Robolectric.buildActivity(CustomActivity.class, intentOf(posted(503).actions[2].actionIntent)).setup();
		assertNull(posted(503));

		// The message is delivered again because Dismiss removed the earlier notification, whose
		// Snooze intent is needed next.
		deliver(service, "message", "Call back Asha", "msgType", "3", "custPhoneNo", "9800000002", "apptId", "503");
		Robolectric.buildActivity(CustomActivity.class, intentOf(posted(503).actions[1].actionIntent)).setup();
		// Snooze also removes the notification at once; it returns only after SampleThread's wait.
		assertNull(posted(503));

		// SampleThread holds the rebuilt notification for 60 s. The test sees it waiting, then ends the
		// wait with an interrupt (SampleThread posts after an interrupted sleep too) instead of waiting.
		String threadName = ApplicationSession.getSampleholdermap().keySet().iterator().next();
		// get() throws NoSuchElementException if the thread has already ended.
		Thread sampleThread = Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t.getName().equals(threadName)).findFirst().get();
		// TIMED_WAITING means the thread is still in its sleep, so the null check that follows
		// really shows no early repost.
		await(() -> sampleThread.getState() == Thread.State.TIMED_WAITING);
		assertNull(posted(503));
		sampleThread.interrupt();
		// The join waits at most 5 s and does not fail on timeout, but the assertions below then
		// would.
		sampleThread.join(5000);

		Notification again = posted(503);
		assertEquals(CHANNEL, again.getChannelId());
		assertEquals("Call back Asha", again.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
		assertEquals(ManageFollowupActivity.class.getName(), opens(again.contentIntent));
		assertEquals("Snooze", again.actions[1].title.toString());
		assertEquals("tel:9800000002", intentOf(again.actions[0].actionIntent).getDataString());
		// The holder map entry is expected to be removed once the notification is posted again.
		assertTrue(ApplicationSession.getSampleholdermap().isEmpty());
	}
}
