/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceIdService, the service told when the
 * instance token changes. Nothing here changes the token, so onTokenRefresh runs only when a
 * caller invokes it.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
