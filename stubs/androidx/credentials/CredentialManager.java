/*
 * Stand-in for the Credential Manager library (androidx.credentials) and the device's sign-in
 * service behind it, which can't be had here. It answers with the credential saved on the device
 * (a run saves one), or with NoCredentialException when none is saved.
 */
package androidx.credentials;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import java.util.concurrent.Executor;

public class CredentialManager {
    private static volatile Credential savedCredential;

    private CredentialManager() {
    }

    public static CredentialManager create(Context context) {
        return new CredentialManager();
    }

    /** Saves the credential that the device holds; null leaves it with none. */
    public static void saveCredential(Credential credential) {
        savedCredential = credential;
    }

    public void getCredentialAsync(Context context, GetCredentialRequest request,
            CancellationSignal cancellationSignal, Executor executor,
            CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        // The request, context and cancellation signal are ignored here, whereas the library shows
        // a sign-in UI and honours cancellation.
        Credential credential = savedCredential;
        executor.execute(() -> {
            if (credential == null) {
                callback.onError(new NoCredentialException("No credentials available"));
            } else {
                callback.onResult(new GetCredentialResponse(credential));
            }
        });
    }
}
