/* Stand-in for the Credential Manager library (androidx.credentials): the user dismissed the dialog. */
package androidx.credentials.exceptions;

public class GetCredentialCancellationException extends GetCredentialException {
    public GetCredentialCancellationException(String message) {
        super(message);
    }
}
