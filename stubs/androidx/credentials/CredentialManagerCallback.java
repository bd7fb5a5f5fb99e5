/* Stand-in for the Credential Manager library (androidx.credentials): the answer to a request. */
package androidx.credentials;

public interface CredentialManagerCallback<R, E> {
    void onResult(R result);

    void onError(E e);
}
