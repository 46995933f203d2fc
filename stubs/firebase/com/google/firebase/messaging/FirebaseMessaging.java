/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging. It only keeps the auto-init flag.
 */
package com.google.firebase.messaging;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private volatile boolean autoInitEnabled;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void setAutoInitEnabled(boolean enable) {
        // Kept in memory only, whereas Firebase persists this setting.
        autoInitEnabled = enable;
    }
}
