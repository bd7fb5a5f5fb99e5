/* Stand-in for the Credential Manager library (androidx.credentials): no credential is saved. */
package androidx.credentials.exceptions;

public class NoCredentialException extends GetCredentialException {
    public NoCredentialException(String message) {
        super(message);
    }
}
