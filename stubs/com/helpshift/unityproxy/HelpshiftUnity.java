/*
 * Stand-in for Helpshift's Unity proxy, a support service that can't be had here. It keeps the
 * push token and the pushes that it was handed, where a run can read them.
 */
package com.helpshift.unityproxy;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HelpshiftUnity {
    private static volatile String pushToken;
    private static final List<Map<String, String>> pushes = new ArrayList<>();

    public static void registerPushToken(String token) {
        pushToken = token;
    }

    public static void handlePush(Context context, Map<String, String> data) {
        pushes.add(data);
    }

    public static String getPushToken() {
        return pushToken;
    }

    /** The pushes handed so far, oldest first. */
    public static List<Map<String, String>> getPushes() {
        return pushes;
    }
}
