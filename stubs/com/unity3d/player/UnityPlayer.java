/*
 * Stand-in for Unity's player, which hosts the game: it holds the game's activity and keeps each
 * message sent to a GameObject, so that a run can wait for it.
 */
package com.unity3d.player;

import android.app.Activity;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class UnityPlayer {
    public static Activity currentActivity;

    private static final BlockingQueue<String[]> messages = new LinkedBlockingQueue<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        messages.add(new String[]{gameObject, method, message});
    }

    /** The next message as {GameObject, method, message}, or null when none came in time. */
    public static String[] nextMessage(long timeoutMillis) throws InterruptedException {
        return messages.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }
}
