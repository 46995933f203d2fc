/*
 * Receives Firebase Cloud Messaging data messages and turns each one into a system notification.
 * It follows the GCM service but routes more types to the general notification and gives every
 * PendingIntent a mutability flag. onMessageReceived reads msgType from the data map. Types 1, 2,
 * 6 and 8 to 13 get one general notification under the fixed id 0 that shows only the latest
 * message. Every other type gets an appointment notification keyed by apptId, with Call, Snooze
 * and Dismiss buttons that start CustomActivity. A token refresh only clears a stored sync marker.
 */
package cc.evvonix.lifecellmanagerapp;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cc.evvonix.lifecell.android.CompletedAppointmentActivity;
import cc.evvonix.lifecell.android.HomeActivity;
import cc.evvonix.lifecell.android.ManageFollowupActivity;
import cc.evvonix.lifecell.android.UpcomingAppointmentActivity;
import cc.evvonix.lifecell.android.VendorListStepOneActivity;
import cc.evvonix.lifecell.android.approve_gift.activity.ApproveGiftActivity;
import cc.evvonix.lifecell.android.utils.CommonUtilities;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    String registrationId;
    int registerStatus;
    int unregisterStatus;
    /**
     * Outcome code of UnregisterOnServer: 0 before a result or when the server status is not 1, 3
     * when the server returned 1, and 5 when the call threw.
     */
    int dataPostResult;
    String userId;
    /**
     * Set from each appointment push and used as that push's notification id.
     */
    int apptId;

    @Override
    public void onNewToken(String s) {
        Log.d("MyFireService", "Refreshed_token received");
        Log.i("REMANAGERCELLAPP", "going to registor on server *********************");
        // Marks the token as not synced, so the next home screen start registers it on the server.
        getSharedPreferences(CommonUtilities.PREFERENCES_NAME, MODE_PRIVATE).edit().remove("firebaseTokenSyncedExpiryDate").commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.i("REMANAGERCELLAPP", "Received message" + remoteMessage.getData());
        Log.d("Remote message777", " "+remoteMessage.getData());

        // Extract the payload from the message
        Log.i("REMANAGERCELLAPP", "Received message");
        // getData() maps keys to strings; an absent key gives null.
        String message = (String) remoteMessage.getData().get("message");

        Log.i("REMANAGERCELLAPP", "message in GCMINTENT Service ************* " + message);

        // A missing or non-numeric msgType makes parseInt throw, so no notification is shown for
        // that message.
        int msgType = Integer.parseInt((String) remoteMessage.getData().get("msgType"));

        // These types take the general path. Types 3, 4, 5 and 7, and anything below 1 or above
        // 13, take the appointment path and need apptId and custPhoneNo.
        if (msgType == 1 ||
                msgType == 2 ||
                msgType == 6 ||
                msgType == 8 ||
                msgType == 9 ||
                msgType == 10 ||
                msgType == 11 ||
                msgType == 12 ||
                msgType == 13) {
            generateNotificationNew(getApplicationContext(), message, msgType);
        } else {
            String custPhoneNo = (String) remoteMessage.getData().get("custPhoneNo");
            // A new push for an appointment already on screen replaces its notification, because
            // apptId is the id.
            apptId = Integer.parseInt(((String) remoteMessage.getData().get("apptId")).toString());
            generateNotificationNew(getApplicationContext(), message, msgType, apptId, custPhoneNo);
        }
    }

    /**
     * Same flow as the GCM version, except that every PendingIntent states FLAG_IMMUTABLE. Android
     * 12 and later require apps that target them to state the mutability of each PendingIntent.
     */
    @SuppressLint("InlinedApi")
    private static void generateNotificationNew(Context context,
                                                String message, int msgType, int mid, String phNumber) {

        PendingIntent pIntent = null;
        // Type 2 opens upcoming appointments and type 4 completed appointments. Every other type
        // opens the follow-up screen.
        if (msgType == 2) {
            Intent intent = new Intent(context, UpcomingAppointmentActivity.class);
            pIntent = PendingIntent.getActivity(context, 0,
                    intent, PendingIntent.FLAG_IMMUTABLE);
        } else if (msgType == 4) {
            Intent intent = new Intent(context, CompletedAppointmentActivity.class);
            pIntent = PendingIntent.getActivity(context, 0,
                    intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            Intent intent = new Intent(context, ManageFollowupActivity.class);
            pIntent = PendingIntent.getActivity(context, 0,
                    intent, PendingIntent.FLAG_IMMUTABLE);
        }

        Log.i("REMANAGERCELLAPP", "NotificationId" + mid);
        Intent diIntent = new Intent(context, CustomActivity.class);
        diIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        diIntent.setAction("DISMISS");
        diIntent.putExtra("NotificationId", mid);

        // FLAG_UPDATE_CURRENT still lets the app replace the stored extras under an immutable
        // PendingIntent; only senders are prevented from filling in the intent. It shares request
        // code mid with the snooze intent but differs in action.
        PendingIntent dIntent = PendingIntent.getActivity(context,
                mid, diIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent siIntent = new Intent(context, CustomActivity.class);
        siIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        siIntent.putExtra("NotificationId", mid);
        siIntent.putExtra("msgType", msgType);
        siIntent.putExtra("phnum", phNumber);
        siIntent.putExtra("message", message);
        siIntent.setAction("SNOOZE");
        PendingIntent sIntent = PendingIntent.getActivity(context,
                mid, siIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent intentCall;
        intentCall = new Intent(Intent.ACTION_CALL);
        // ACTION_CALL dials without confirmation and needs CALL_PHONE granted at run time.
        intentCall.setData(Uri.parse("tel:" + phNumber));
        PendingIntent piCall = PendingIntent.getActivity(context,
                mid, intentCall, PendingIntent.FLAG_IMMUTABLE);
        String channelID = "";
        // Channels exist only from Android O; on older versions the empty id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelID = CommonUtilities.createGetNotificationChannel(context, "manager_app_notification_channel");
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context, channelID);
        builder.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("1 Message");

        builder.setContentIntent(pIntent);
        Uri alarmSound = Uri.parse("android.resource://"
                + context.getPackageName() + "/" + R.raw.medicinealerttone);
        builder.setSound(alarmSound);
        // setDefaults overwrites rather than combines, so only DEFAULT_VIBRATE survives these
        // three calls.
        builder.setDefaults(8);
        builder.setDefaults(16);
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        builder.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(message));
        builder.setDeleteIntent(dIntent);
        builder.setAutoCancel(true);


        builder.addAction(R.drawable.call, "Call", piCall);
        builder.addAction(R.drawable.snooze, "Snooze", sIntent);
        builder.addAction(R.drawable.dismiss, "Dismiss", dIntent);
        Notification noti = builder.build();
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Replaces whatever notification is already shown with this appointment id.
        notificationManager.notify(mid, noti);

    }

    /**
     * Posts a single-message notification under id 0. Unlike the GCM version it keeps no message
     * list, so each general push replaces the previous one and the big text shows only the newest
     * message.
     */
    private static void generateNotificationNew(Context context,
                                                String message, int msgType) {
        PendingIntent pIntent = null;
        PendingIntent dIntent = null;
        Log.i("REMANAGERCELLAPP", "generateNotificationNew");
        // Type 1 opens home and type 6 opens gift approval; every other type routed here (2 and 8
        // to 13) opens the vendor list.
        if (msgType == 1) {
            Intent intent1 = new Intent(context, HomeActivity.class);
            pIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE);
        } else if (msgType == 6) {
            Intent intent1 = new Intent(context, ApproveGiftActivity.class);
            pIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE);
        } else {
            Intent intent1 = new Intent(context, VendorListStepOneActivity.class);
            pIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_MUTABLE);
        }

        // The DISMISS intent carries id 0, the id this notification is posted under, so
        // CustomActivity cancels this one.
        Intent diIntent = new Intent(context, CustomActivity.class);
        diIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        diIntent.setAction("DISMISS");
        diIntent.putExtra("NotificationId", 0);
        dIntent = PendingIntent.getActivity(context,
                0, diIntent, PendingIntent.FLAG_MUTABLE);

        String channelID = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelID = CommonUtilities.createGetNotificationChannel(context, "manager_app_notification_channel");
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context, channelID);
        builder.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(" Messages");

        builder.setContentIntent(pIntent);

        builder.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(message));
        Uri alarmSound = Uri.parse("android.resource://"
                + context.getPackageName() + "/" + R.raw.medicinealerttone);
        builder.setSound(alarmSound);
        builder.setDefaults(8);
        builder.setDefaults(16);
        builder.setDeleteIntent(dIntent);
        builder.setAutoCancel(true);
        // View reuses the content intent, so the button and the body open the same screen.
        builder.addAction(R.drawable.ic_view, "View", pIntent);
        Notification noti = builder.build();
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0, noti);
    }

    /**
     * Unregisters registrationId on the server in the background and records the outcome in
     * dataPostResult.
     */
    class UnregisterOnServer extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dataPostResult = 0;

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                REManagerWebService wc = new REManagerWebService();
                unregisterStatus = wc.unregisterMobile(registrationId, "managerAppUpgradeLive1sep");
                if (unregisterStatus == 1)
                    dataPostResult = 3;
            } catch (Exception e) {
                e.printStackTrace();
                dataPostResult = 5;
            }
            Log.i("REMANAGERCELLAPP", "DataFetch=" + dataPostResult);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            int i = dataPostResult;
            switch (i) {
                case 3:
                    break;
                default:

                    break;
            }
        }


    }

}
