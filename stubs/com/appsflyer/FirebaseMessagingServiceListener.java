/*
 * Stand-in for AppsFlyer's push listener; AppsFlyer is an ad-attribution service that can't be
 * had here. It keeps the last token and the last push that it was handed, where a run can read them.
 */
package com.appsflyer;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessagingServiceListener extends FirebaseMessagingService {
    private String lastToken;
    private RemoteMessage lastMessage;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        lastMessage = remoteMessage;
    }

    @Override
    public void onNewToken(String token) {
        lastToken = token;
    }

    public String getLastToken() {
        return lastToken;
    }

    public RemoteMessage getLastMessage() {
        return lastMessage;
    }
}
