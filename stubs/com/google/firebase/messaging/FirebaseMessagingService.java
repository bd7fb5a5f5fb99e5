/*
 * Stand-in for Firebase Messaging, which needs Google's servers: the service that Android starts
 * for each push and each new token. It does nothing with them itself.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * No intent reaches these methods here, unlike Firebase's dispatch.
 */
public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
