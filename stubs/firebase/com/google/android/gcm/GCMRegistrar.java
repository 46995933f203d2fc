/*
 * Stand-in for com.google.android.gcm.GCMRegistrar (the legacy GCM client library, gcm.jar). It
 * only keeps, for this process, whether the app server has the registration.
 */
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {

    private static volatile boolean registeredOnServer;

    private GCMRegistrar() {
    }

    public static void setRegisteredOnServer(Context context, boolean flag) {
        // gcm.jar keeps this in shared preferences instead.
        registeredOnServer = flag;
    }
}
