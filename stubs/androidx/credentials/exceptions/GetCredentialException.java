/* Stand-in for the Credential Manager library (androidx.credentials): a failed request. */
package androidx.credentials.exceptions;

/**
 * Concrete and typeless here, whereas the library's is abstract and has a type.
 */
public class GetCredentialException extends Exception {
    public GetCredentialException(String message) {
        super(message);
    }
}
