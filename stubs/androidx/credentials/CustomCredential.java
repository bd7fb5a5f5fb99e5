/* Stand-in for the Credential Manager library (androidx.credentials): a credential of a given type. */
package androidx.credentials;

import android.os.Bundle;

public class CustomCredential extends Credential {
    private final String type;
    private final Bundle data;

    public CustomCredential(String type, Bundle data) {
        // Accepts an empty type, which the library refuses.
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Bundle getData() {
        return data;
    }
}
