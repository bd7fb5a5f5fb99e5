/* Stand-in for the Credential Manager library (androidx.credentials): a credential that it returns. */
package androidx.credentials;

/**
 * Holds no type or data, unlike the library's Credential, which carries both.
 */
public abstract class Credential {
}
