/*
 * Firebase messaging service built on the AppsFlyer listener that shares incoming pushes and
 * tokens with Helpshift. A message goes to Helpshift when its data "origin" equals "helpshift";
 * otherwise it goes to the superclass. A new token reaches the superclass first and Helpshift
 * second, and registerHelpshiftPushToken sends the current token to Helpshift outside a refresh.
 */
package com.evmetor.push;

import android.util.Log;

import com.appsflyer.FirebaseMessagingServiceListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.helpshift.unityproxy.HelpshiftUnity;

import java.util.Map;

public class GameFirebaseMessagingService extends FirebaseMessagingServiceListener {

    private static final String TAG = "DuckiesPush";
    private static final String HELPSHIFT_ORIGIN = "helpshift";

    /**
     * Keeps logs from holding whole tokens: "abcdef123456" becomes "token=abcdef12… len=12";
     * tokens of eight characters or fewer appear in full.
     */
    private static String brief(String token) {
        if (token == null) return "token=null";
        return "token=" + token.substring(0, Math.min(8, token.length())) + "\u2026 len=" + token.length();
    }

    public static void registerHelpshiftPushToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> {
                    HelpshiftUnity.registerPushToken(token);
                    Log.d(TAG, "cached token -> helpshift; " + brief(token));
                })
                .addOnFailureListener(e ->
                        Log.w(TAG, "cached token fetch failed; helpshift push is off", e));
    }

    /**
     * Routes pushes whose origin is helpshift to the Helpshift SDK; all other pushes
     * are passed on to the AppsFlyer listener.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // A missing "origin" key gives null, which fails the equals check, so such pushes go to
        // the superclass.
        String origin = data.get("origin");
        boolean isHelpshiftPush = HELPSHIFT_ORIGIN.equals(origin);
        Log.d(TAG, "onMessageReceived origin=" + origin + " -> " + (isHelpshiftPush ? "helpshift" : "super"));
        if (isHelpshiftPush) {
            HelpshiftUnity.handlePush(this, data);
            return;
        }
        super.onMessageReceived(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        HelpshiftUnity.registerPushToken(token);
        Log.d(TAG, "onNewToken -> appsflyer + helpshift; " + brief(token));
    }
}
