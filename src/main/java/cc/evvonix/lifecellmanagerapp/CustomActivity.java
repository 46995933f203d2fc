/*
 * Handles the Dismiss and Snooze buttons of single-message notifications. It is started through
 * PendingIntents whose action is DISMISS or SNOOZE and whose extras carry the notification id;
 * snooze intents also carry the message type, text and phone number. onCreate sends the call to
 * dismiss or snooze, then cancels that id itself and finishes, so the activity leaves nothing on
 * screen. snooze rebuilds an equivalent notification from the same extras, packs it into a
 * SampleHolder and puts it into ApplicationSession's shared map under the name of a new
 * SampleThread before starting that thread; it never posts the notification itself.
 */
package cc.evvonix.lifecellmanagerapp;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cc.evvonix.lifecell.android.ManageFollowupActivity;
import cc.evvonix.lifecell.android.UpcomingAppointmentActivity;
import cc.evvonix.lifecell.android.utils.CommonUtilities;

public class CustomActivity extends Activity {
	/**
	 * Static, so it is shared by every instance and holds the id read by the most recently created
	 * one.
	 */
	static int notificationId;
	String phnum;
	String message;
	int msgType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom);
		Intent intent = getIntent();
		// Defaults to 0 when the extra is absent, which is also the id the summary notifications
		// are posted under.
		notificationId = intent.getIntExtra("NotificationId", 0);
		// Any action other than DISMISS, SNOOZE included, takes the snooze branch.
		if (intent.getAction().equals("DISMISS")) {
			dismiss(getApplicationContext(), notificationId);
		} else {
			// Missing extras come back as 0 or null and are passed on to snooze unchanged.
			msgType= intent.getIntExtra("msgType", 0);
			message = intent.getStringExtra("message");
			phnum= intent.getStringExtra("phnum");
			snooze(getApplicationContext(), notificationId, msgType,message,phnum);
			
			
		}
		Log.i("REMANAGERCELLAPP", " notificationId:" + notificationId);
		// Both paths end here: the notification with this id is cancelled once more and the
		// activity finishes, so after a snooze the old notification is gone from the shade and
		// only the rebuilt copy in the holder remains.
		NotificationManager notificationManager = (NotificationManager) getApplicationContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(notificationId);
		Log.i("REMANAGERCELLAPP",
				"after cancel notification iD  is:" + notificationId);

		this.finish();
	}


	/**
	 * Cancels the notification with the given id and finishes the activity; cancelling an id that
	 * is not showing has no effect.
	 */
	public void dismiss(Context context, int notificationId) {

		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(notificationId);
		this.finish();

	}

	/**
	 * Rebuilds the notification for a snooze with the same text, content target, sound and
	 * Call/Snooze/Dismiss actions, keyed by the same notificationId so its PendingIntents match
	 * the ones the push services created.
	 */
	public void snooze(Context context, int notificationId,int msgType,String message, String phoneNumber) {
	
		// Serialises snooze calls on this instance so that one build-and-store sequence does not
		// interleave with another.
		synchronized (this) {
			dismiss(getApplicationContext(), notificationId);
			Intent intent = null;
			PendingIntent pIntent = null;
			// Only type 2 gets the upcoming-appointments screen; every other type, 4 included,
			// opens the follow-up screen. Request code 0 with flags 0 means all content intents
			// for one target class share a single PendingIntent.
			if (msgType == 2) {
				intent = new Intent(context, UpcomingAppointmentActivity.class);
				pIntent = PendingIntent.getActivity(context, 0, intent, 0);
			} else {
				intent = new Intent(context, ManageFollowupActivity.class);
				pIntent = PendingIntent.getActivity(context, 0, intent, 0);
			}
			
			Log.i("REMANAGERCELLAPP", "NotificationId"+notificationId);
			Intent dialogIntent = new Intent(context, CustomActivity.class);
			dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			dialogIntent.setAction("DISMISS");
			dialogIntent.putExtra("NotificationId", notificationId);
			
			// Dismiss and snooze both use request code notificationId, but their different actions
			// make the intents unequal, so they stay two PendingIntents; FLAG_UPDATE_CURRENT
			// refreshes the extras of an existing match. For id 42 there is one DISMISS and one
			// SNOOZE PendingIntent, each with code 42.
			PendingIntent diIntent = PendingIntent.getActivity(context,
					notificationId, dialogIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			Intent dIntent = new Intent(context, CustomActivity.class);
			dIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			dIntent.putExtra("NotificationId", notificationId);
			dIntent.putExtra("msgType", msgType);
			dIntent.putExtra("phnum", phoneNumber);
			dIntent.putExtra("message",message);
			dIntent.setAction("SNOOZE");
			PendingIntent dllIntent = PendingIntent.getActivity(context,
					notificationId, dIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			Intent intentCall;
			intentCall = new Intent(Intent.ACTION_CALL);
			// ACTION_CALL places the call directly instead of opening the dialer, which Android
			// allows only with the CALL_PHONE permission granted.
			intentCall.setData(Uri.parse("tel:" + phoneNumber));
			PendingIntent piCall = PendingIntent.getActivity(context,
					notificationId, intentCall, 0);
			NotificationCompat.Builder builder = new NotificationCompat.Builder(
					context, CommonUtilities.createGetNotificationChannel(context, "manager_app_notification_channel"));
			builder.setSmallIcon(R.drawable.ic_notification)
					.setContentTitle(context.getString(R.string.app_name))
					.setContentText(" 1 Messages");

			builder.setContentIntent(pIntent);
			// setDefaults replaces the earlier value instead of adding to it, so the built
			// notification keeps only 16.
			builder.setDefaults(8);
			builder.setDefaults(16);
			builder.setStyle(new NotificationCompat.BigTextStyle()
					.bigText(message));
			// Swiping the notification away fires the same DISMISS intent as the Dismiss button.
			builder.setDeleteIntent(diIntent);
			// The sound is addressed as a raw resource of this package through its numeric
			// resource id.
			Uri alarmSound = Uri.parse("android.resource://"
					+ context.getPackageName() + "/" + R.raw.medicinealerttone);
			builder.setSound(alarmSound);

			// Automatically dismiss the notification when it is touched.
			builder.setAutoCancel(true);

			// Add actions
			builder.addAction(R.drawable.call, "Call", piCall);
			builder.addAction(R.drawable.snooze, "Snooze", dllIntent);
			builder.addAction(R.drawable.dismiss, "Dismiss", diIntent);

			Notification noti = builder.build();
			Log.i("REMANAGERCELLAPP", "storing in to  map");
			// This holder is the only place the rebuilt notification goes; nothing in this method
			// calls notify.
			SampleHolder sampleHolder = new SampleHolder();
			sampleHolder.setContext(context);
			sampleHolder.setNoti(noti);
			sampleHolder.setNotificationId(notificationId);
			sampleHolder.setMsgType(msgType);

			Thread t1 = new Thread(new SampleThread());

			// The new thread's default name becomes the map key. The entry is put before start(),
			// so it is already in the map when the thread begins. Entries stay in the static
			// HashMap until something removes them.
			String threadname = t1.getName();
			ApplicationSession.getSampleholdermap().put(threadname, sampleHolder);
			t1.start();

		}

	}

	public void timer(int notificationId2, Context ctx, Notification noti2) {

	
	}

}
