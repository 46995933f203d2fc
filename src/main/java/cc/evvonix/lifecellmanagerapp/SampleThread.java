/*
 * Waits one minute, then posts a notification. The notification, its id and the Context come from
 * a SampleHolder stored in ApplicationSession's shared map under this thread's name. The thread
 * must therefore be named, and its holder stored, before run starts. A missing entry makes
 * getNotificationId throw NullPointerException. The entry is removed before notify is called.
 */
package cc.evvonix.lifecellmanagerapp;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class SampleThread implements Runnable {

    @Override
    public void run() {

        // The holder for this run is registered under the thread's name
        Map<String, SampleHolder> sampleholdermap=ApplicationSession.getSampleholdermap();
        Log.i("REMANAGERCELLAPP", sampleholdermap.toString());
        String currentThreadName = Thread.currentThread().getName();
        SampleHolder sampleHolder = sampleholdermap.get(currentThreadName);
        int notificationId=sampleHolder.getNotificationId();
        Notification noti = sampleHolder.getNoti();
        Context context = sampleHolder.getContext();

        // Both branches sleep 60000 ms, so msgType does not change the delay. An interrupt only
        // prints the trace, so the notification is then posted early.
        if (sampleHolder.getMsgType() == 2) {
            try {
                Thread.currentThread().sleep(60000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            try {
                Thread.currentThread().sleep(60000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        sampleholdermap.remove(currentThreadName);
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(notificationId, noti);

    }
}
