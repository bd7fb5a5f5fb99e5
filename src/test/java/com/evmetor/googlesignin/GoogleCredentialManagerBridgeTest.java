/*
 * Checks, under Robolectric, the reply that a Google sign-in sends to a Unity GameObject for each
 * outcome. Each case saves a credential in the stubbed CredentialManager, starts the sign-in and
 * reads back one queued UnityPlayer message. That message's third part is a status, a colon and
 * its detail.
 */
package com.evmetor.googlesignin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.Bundle;

import androidx.credentials.CredentialManager;
import androidx.credentials.CustomCredential;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleCredentialManagerBridgeTest {
    private static final String GAME_OBJECT = "SignInManager";

    /**
     * Sets the activity first, since a null one should give an error. A null reply after five
     * seconds means no message came.
     */
    private static String[] signIn(Activity activity) throws InterruptedException {
        UnityPlayer.currentActivity = activity;
        GoogleCredentialManagerBridge.startSignIn("client-id", GAME_OBJECT);
        String[] reply = UnityPlayer.nextMessage(5000);
        assertNotNull("no reply reached the GameObject", reply);
        return reply;
    }

    @Test
    public void signInSendsTheGoogleIdTokenToTheGameObject() throws Exception {
        CredentialManager.saveCredential(new GoogleIdTokenCredential("id-token-1"));
        String[] reply = signIn(Robolectric.buildActivity(Activity.class).setup().get());
        assertArrayEquals(new String[]{GAME_OBJECT, "OnNativeSignInResult", "success:id-token-1"}, reply);
    }

    @Test
    public void signInWithoutATokenAnswersWhatWentWrong() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CredentialManager.saveCredential(new GoogleIdTokenCredential("id-token-1"));
        // Even with a Google credential saved, a missing activity gives an error.
        assertEquals("error:No Unity activity", signIn(null)[2]);

        CredentialManager.saveCredential(null);
        // With nothing saved the stub fails with NoCredentialException, which is expected back as
        // cancelled with empty detail.
        assertEquals("cancelled:", signIn(activity)[2]);

        // A credential of another type is expected to be refused.
        CredentialManager.saveCredential(new CustomCredential("com.example.PASSKEY", new Bundle()));
        assertEquals("error:Unexpected credential type", signIn(activity)[2]);
    }
}
