/*
 * Extensions that turn AppAuth state or token responses into the app's AuthToken, with an empty
 * string standing in for a missing access token.
 */
package melvetix.android.core.auth.util

import melvetix.android.core.model.auth.AuthToken
import net.openid.appauth.AuthState
import net.openid.appauth.TokenResponse

/**
 * A missing or blank token type falls back to Bearer.
 */
val AuthState.tokenType: String
    get() = this.lastTokenResponse?.tokenType
        ?.takeIf { it.isNotBlank() }
        ?: "Bearer"

fun AuthState.getAuthToken() = AuthToken(type = tokenType, token = this.accessToken.orEmpty())

/**
 * Unlike the AuthState version, a missing token type becomes an empty string here, not Bearer.
 */
fun TokenResponse.getAuthToken() = AuthToken(type = this.tokenType.orEmpty(),
        token = this.accessToken.orEmpty())
