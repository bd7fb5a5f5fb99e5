/* Stand-in for Google's sign-in library: a credential whose data holds a Google ID token. */
package com.google.android.libraries.identity.googleid;

import android.os.Bundle;

import androidx.credentials.CustomCredential;

public class GoogleIdTokenCredential extends CustomCredential {
    /**
     * Not the string held by the library's constant of the same name.
     */
    public static final String TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "google_id_token";
    private static final String ID_TOKEN = "id_token";

    public GoogleIdTokenCredential(String idToken) {
        super(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, bundle(idToken));
    }

    private static Bundle bundle(String idToken) {
        Bundle data = new Bundle();
        data.putString(ID_TOKEN, idToken);
        return data;
    }

    public static GoogleIdTokenCredential createFrom(Bundle data) {
        return new GoogleIdTokenCredential(data.getString(ID_TOKEN));
    }

    public String getIdToken() {
        return getData().getString(ID_TOKEN);
    }
}
