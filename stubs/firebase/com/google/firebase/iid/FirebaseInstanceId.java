/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID). There is no push
 * service here: the token is a random UUID made on the device, once per process.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** A task that has already succeeded with this instance's token. */
    public Task<InstanceIdResult> getInstanceId() {
        return new Task<InstanceIdResult>(new InstanceIdResult(token));
    }

    public String getToken() {
        // Never null here, whereas Firebase's getToken returns null until a token exists.
        return token;
    }
}
