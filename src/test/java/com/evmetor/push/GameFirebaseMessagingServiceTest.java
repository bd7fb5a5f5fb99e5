/*
 * Tests, under Robolectric, how the push service shares Firebase pushes and tokens between
 * Helpshift and the AppsFlyer listener it extends, and what it logs. Each test starts the service
 * as Android would, from the manifest. The AppsFlyer side is read from the last message and token
 * that the listener records.
 */
package com.evmetor.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.helpshift.unityproxy.HelpshiftUnity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameFirebaseMessagingServiceTest {
    private GameFirebaseMessagingService service;

    /** Finds the service through the manifest's MESSAGING_EVENT intent and creates it, as Android does. */
    static GameFirebaseMessagingService startService() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        ResolveInfo found = context.getPackageManager().resolveService(intent, 0);
        // found is null when no manifest service handles the action, and this line then throws.
        // The cast below also fails unless that service is a GameFirebaseMessagingService.
        Class<? extends Service> type = Class.forName(found.serviceInfo.name).asSubclass(Service.class);
        return (GameFirebaseMessagingService) Robolectric.buildService(type, intent).create().get();
    }

    @Before
    public void setUp() throws Exception {
        service = startService();
        // HelpshiftUnity keeps its pushes and token in static fields that outlive each test, so
        // both are cleared here. The service, and with it the listener's records, is new for every
        // test.
        HelpshiftUnity.getPushes().clear();
        HelpshiftUnity.registerPushToken(null);
    }

    private static List<ShadowLog.LogItem> log() {
        return ShadowLog.getLogsForTag("DuckiesPush");
    }

    @Test
    public void helpshiftPushGoesToHelpshift() {
        Map<String, String> data = Map.of("origin", "helpshift", "message", "Your ticket was answered");
        // A push whose origin is exactly helpshift reaches Helpshift with equal data and never
        // reaches the AppsFlyer listener, whose last message stays null.
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals(List.of(data), HelpshiftUnity.getPushes());
        assertNull(service.getLastMessage());
    }

    @Test
    public void otherPushesGoToAppsFlyer() {
        // Neither a push with no origin nor one whose origin is Helpshift with a capital H counts
        // as Helpshift's, so the match is case-sensitive.
        for (Map<String, String> data : List.of(Map.of("title", "Sale"), Map.of("origin", "Helpshift"))) {
            RemoteMessage push = new RemoteMessage(data);
            service.onMessageReceived(push);
            assertSame(push, service.getLastMessage());
        }
        assertTrue(HelpshiftUnity.getPushes().isEmpty());
    }

    @Test
    public void newTokenGoesToAppsFlyerAndHelpshift() {
        service.onNewToken("new-token");
        assertEquals("new-token", service.getLastToken());
        assertEquals("new-token", HelpshiftUnity.getPushToken());
    }

    @Test
    public void registerHelpshiftPushTokenSendsTheTokenFirebaseHolds() {
        // The stub's Task calls its listener before getToken returns, so the token can be checked
        // straight after the call with no wait.
        FirebaseMessaging.getInstance().setDeviceToken("held-token");
        GameFirebaseMessagingService.registerHelpshiftPushToken();
        assertEquals("held-token", HelpshiftUnity.getPushToken());
    }

    @Test
    public void failedTokenFetchOnlyLogsAWarning() {
        FirebaseMessaging.getInstance().setDeviceToken(null);
        GameFirebaseMessagingService.registerHelpshiftPushToken();
        assertNull(HelpshiftUnity.getPushToken());
        // The failure is only logged, at warning level, as the last DuckiesPush entry, and
        // Helpshift keeps the null token set in setUp.
        assertEquals(Log.WARN, log().get(log().size() - 1).type);
    }

    @Test
    public void logShowsATokensFirstEightCharactersAndLength() {
        // 8 + 155 = 163 characters, so the log must show the first eight, an ellipsis and len=163,
        // and never the whole token.
        String token = "abcdefgh" + "x".repeat(155);
        service.onNewToken(token);
        String line = log().get(log().size() - 1).msg;
        assertTrue(line, line.endsWith("token=abcdefgh\u2026 len=163"));
        assertFalse(line.contains(token));
    }
}
