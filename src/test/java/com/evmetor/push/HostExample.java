/*
 * Runs the Google sign-in bridge and the push service once, end to end, under Robolectric, and
 * prints what each party receives instead of asserting it. It acts for Unity by setting the
 * activity and reading back the queued GameObject message. It acts for Firebase by building the
 * service from the manifest and calling its callbacks directly. Helpshift's stub keeps its pushes
 * and token across calls, so each report shows them accumulated.
 */
package com.evmetor.push;

import android.app.Activity;

import androidx.credentials.CredentialManager;

import com.appsflyer.FirebaseMessagingServiceListener;
import com.evmetor.googlesignin.GoogleCredentialManagerBridge;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.helpshift.unityproxy.HelpshiftUnity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

/**
 * Starts the code in its host, Robolectric standing in for Android, and does Unity's part and
 * Firebase's part: {@code mvn -q test -Dtest=HostExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        // Echoes Robolectric's captured log calls to standard output, so the service's DuckiesPush
        // lines appear between the report lines.
        ShadowLog.stream = System.out;

        // Unity: the game asks for a Google sign-in, with a Google account saved on the device.
        CredentialManager.saveCredential(new GoogleIdTokenCredential("example-google-id-token"));
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        GoogleCredentialManagerBridge.startSignIn("example-client-id.apps.googleusercontent.com", "SignInManager");
        String[] reply = UnityPlayer.nextMessage(5000);
        // A null reply means five seconds passed with no message, which is printed rather than
        // failing the run.
        System.out.println(reply == null ? "no reply reached Unity"
                : "Unity: " + reply[0] + "." + reply[1] + "(\"" + reply[2] + "\")");

        // Firebase: Android starts the service for pushes and new tokens.
        GameFirebaseMessagingService service = GameFirebaseMessagingServiceTest.startService();
        service.onMessageReceived(new RemoteMessage(Map.of("origin", "helpshift", "message", "Your ticket was answered")));
        report(service);
        // The first push, from helpshift, should appear among Helpshift's pushes, while this
        // campaign push should become AppsFlyer's last push.
        service.onMessageReceived(new RemoteMessage(Map.of("origin", "campaign", "title", "Weekend sale")));
        report(service);
        service.onNewToken("fresh-firebase-token-0123456789");
        report(service);

        // Unity: the game hands Helpshift the token that Firebase holds.
        FirebaseMessaging.getInstance().setDeviceToken("held-firebase-token-9876543210");
        GameFirebaseMessagingService.registerHelpshiftPushToken();
        report(service);
    }

    private static void report(FirebaseMessagingServiceListener appsFlyer) {
        RemoteMessage push = appsFlyer.getLastMessage();
        System.out.println("Helpshift: token=" + HelpshiftUnity.getPushToken() + " pushes=" + HelpshiftUnity.getPushes());
        System.out.println("AppsFlyer: token=" + appsFlyer.getLastToken() + " push=" + (push == null ? null : push.getData()));
    }
}
