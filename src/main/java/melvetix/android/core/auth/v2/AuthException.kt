/*
 * Common base type for the authentication errors the auth layer reports.
 */
package melvetix.android.core.auth.v2

abstract class AuthException(cause: Throwable? = null): Exception(cause) {
}
