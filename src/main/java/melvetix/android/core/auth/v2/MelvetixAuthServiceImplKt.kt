/*
 * Classifies AppAuth errors for refreshToken.
 */
package melvetix.android.core.auth.v2

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationException.TokenRequestErrors.CLIENT_ERROR
import net.openid.appauth.AuthorizationException.TokenRequestErrors.INVALID_GRANT

/**
 * True for any OAuth token error type. Such errors clear the session.
 */
internal fun AuthorizationException.isSessionInvalid() =
    type == AuthorizationException.TYPE_OAUTH_TOKEN_ERROR || this == CLIENT_ERROR

/**
 * Chooses SessionExpired over UnknownSessionError.
 */
internal fun AuthorizationException.isSessionExpired() =
    this == INVALID_GRANT || this == CLIENT_ERROR
