/*
 * Wraps an AppAuth session error, and two instances are equal when their causes are equal.
 */
package melvetix.android.core.auth.v2

import net.openid.appauth.AuthorizationException

class UnknownSessionError(
    override val cause: AuthorizationException,
) : AuthException(cause) {
    override fun equals(other: Any?) = other is UnknownSessionError && other.cause == cause

    override fun hashCode() = cause.hashCode()
}
