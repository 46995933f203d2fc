/*
 * Stand-in for com.google.android.gcm.GCMBaseIntentService (the legacy GCM client library, gcm.jar).
 * There is no push service here: the hooks run only when a caller invokes them.
 */
package com.google.android.gcm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Extends Service here, whereas gcm.jar's class extends IntentService and dispatches the intents
 * it receives.
 */
public abstract class GCMBaseIntentService extends Service {

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected abstract void onError(Context context, String errorId);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
