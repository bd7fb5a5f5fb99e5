/*
 * Stand-in for Firebase Messaging, which needs Google's servers: it gives the push token that
 * this device holds (a run sets it), and fails when the device holds none.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private volatile String deviceToken;

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /** Sets the token that this device holds; null leaves it with none. */
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public Task<String> getToken() {
        String token = deviceToken;
        // Already finished when returned, whereas Firebase's task may finish later, off this
        // thread.
        return token == null
                ? new Task<>(null, new IllegalStateException("This device holds no push token"))
                : new Task<>(token, null);
    }
}
