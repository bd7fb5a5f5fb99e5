/*
 * Runs a Google ID token sign-in through Android Credential Manager for a Unity game and reports
 * the outcome back to Unity as one string message. startSignIn moves to the current activity's UI
 * thread, builds a request holding a single Google ID option, and starts an asynchronous
 * credential fetch whose callback runs on a shared background executor. Each path shown ends in a
 * UnitySendMessage call to the named GameObject's OnNativeSignInResult method, with a payload
 * prefixed by "success:", "cancelled:" or "error:".
 */
package com.evmetor.googlesignin;

import android.app.Activity;
import android.os.CancellationSignal;

import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.unity3d.player.UnityPlayer;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GoogleCredentialManagerBridge {
    /**
     * Unity method that receives every result string; the text after the prefix is the ID token on
     * success, empty on cancel, or an error message.
     */
    private static final String CALLBACK_METHOD = "OnNativeSignInResult";
    /**
     * Created once when the class loads and reused by every sign-in, so callbacks run off the UI
     * thread, one at a time.
     */
    private static final Executor CALLBACK_EXECUTOR = Executors.newSingleThreadExecutor();

    public static void startSignIn(String serverClientId, String gameObjectName) {
        // Unity's static activity reference can be null; in that case Unity gets an error at once
        // and no dialog is attempted.
        Activity activity = UnityPlayer.currentActivity;
        if (activity == null) {
            UnityPlayer.UnitySendMessage(gameObjectName, CALLBACK_METHOD, "error:No Unity activity");
            return;
        }
        // Credential UI must be attached to an Activity context and started on the main thread
        activity.runOnUiThread(() -> {
            // Catches failures while building the request or starting the call, so they reach
            // Unity as "error:" instead of escaping the UI-thread Runnable.
            try {
                // Configure the dialog to display every Google account the user has, not just authorized ones
                GetGoogleIdOption googleIdOption = new GetGoogleIdOption.Builder()
                        .setServerClientId(serverClientId)
                        .setFilterByAuthorizedAccounts(false)
                        .build();
                GetCredentialRequest credentialRequest = new GetCredentialRequest.Builder()
                        .addCredentialOption(googleIdOption)
                        .build();
                CredentialManager credentialManager = CredentialManager.create(activity);
                // The CancellationSignal is created inline and kept nowhere, so this code never
                // cancels the request; results arrive on CALLBACK_EXECUTOR.
                credentialManager.getCredentialAsync(
                        activity,
                        credentialRequest,
                        new CancellationSignal(),
                        CALLBACK_EXECUTOR,
                        new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                            @Override
                            public void onError(GetCredentialException e) {
                                // Both cases send "cancelled:" with an empty payload, so Unity
                                // cannot tell a dismissed dialog from having no credentials; for
                                // other errors a null message yields "error:null".
                                if (e instanceof GetCredentialCancellationException || e instanceof NoCredentialException) {
                                    // User dismissed the dialog or has no saved credentials
                                    UnityPlayer.UnitySendMessage(gameObjectName, CALLBACK_METHOD, "cancelled:");
                                } else {
                                    UnityPlayer.UnitySendMessage(gameObjectName, CALLBACK_METHOD, "error:" + e.getMessage());
                                }
                            }

                            @Override
                            public void onResult(GetCredentialResponse response) {
                                try {
                                    // Credential manager will return a Credential generic type, we then check the Type
                                    // and if it is a Google ID token we cast it and grab the token string
                                    Credential credential = response.getCredential();
                                    if (credential instanceof CustomCredential) {
                                        CustomCredential customCredential = (CustomCredential) credential;
                                        // Only a custom credential whose type is the Google ID
                                        // token type is accepted; anything else falls through to
                                        // the unexpected-type error.
                                        if (GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(customCredential.getType())) {
                                            // If parsing the credential data throws, the catch
                                            // below turns it into an "error:" message.
                                            GoogleIdTokenCredential googleCredential = GoogleIdTokenCredential.createFrom(customCredential.getData());
                                            UnityPlayer.UnitySendMessage(gameObjectName, CALLBACK_METHOD, "success:" + googleCredential.getIdToken());
                                            return;
                                        }
                                    }
                                    UnityPlayer.UnitySendMessage(gameObjectName, CALLBACK_METHOD, "error:Unexpected credential type");
                                } catch (Exception e) {
                                    UnityPlayer.UnitySendMessage(gameObjectName, CALLBACK_METHOD, "error:" + e.getMessage());
                                }
                            }
                        });
            } catch (Exception e) {
                UnityPlayer.UnitySendMessage(gameObjectName, CALLBACK_METHOD, "error:" + e.getMessage());
            }
        });
    }
}
