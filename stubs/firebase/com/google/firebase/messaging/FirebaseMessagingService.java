/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService. There is no push service
 * here: a message arrives only when a caller invokes onMessageReceived, and a token only when a
 * caller invokes onNewToken.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
