/*
 * Converts a nullable AppAuth AuthorizationException into a MelvetixAuthException with a coarse
 * MelvetixAuthExceptionType, keeping the AppAuth exception as the cause so callers can branch on
 * the type.
 */
package melvetix.android.core.auth.error

import net.openid.appauth.AuthorizationException

/**
 * Wraps an AppAuth failure with a Melvetix-specific type; the original exception stays available as
 * the cause.
 */
class MelvetixAuthException(val exceptionType: MelvetixAuthExceptionType, cause: Throwable) : Throwable(cause) {

    companion object {
        fun from(exception: AuthorizationException?): MelvetixAuthException? {
            if (exception != null) {
                // Matching relies on AuthorizationException equality, which AppAuth bases on the
                // error type and code.
                return when (exception) {
                    AuthorizationException.TokenRequestErrors.INVALID_GRANT -> MelvetixAuthException(MelvetixAuthExceptionType.INVALID_REFRESH_TOKEN, exception)
                    AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW -> MelvetixAuthException(MelvetixAuthExceptionType.USER_CANCELLED, exception)
                    else -> MelvetixAuthException(MelvetixAuthExceptionType.UNKNOWN, exception)
                }
            }
            // A null input gives null, not an UNKNOWN wrapper.
            return null
        }
    }
}
