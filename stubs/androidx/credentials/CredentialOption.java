/* Stand-in for the Credential Manager library (androidx.credentials): a kind of credential asked for. */
package androidx.credentials;

/**
 * Holds no type or request data, unlike the library's CredentialOption.
 */
public abstract class CredentialOption {
}
