/*
 * Wraps AppAuth's callback-based token request in an RxJava Single, so callers can compose the
 * token exchange with other reactive steps.
 */
package melvetix.android.core.auth.v2

import io.reactivex.Single
import melvetix.mobile.logging.Logger
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

private val logger: Logger = Logger.withContext("AppAuthExtensions")

fun AuthorizationService.performTokenRequest(tokenRequest: TokenRequest): Single<TokenResponse> = Single.create { emitter ->
    logger.debug("Performing token request with grant type ${tokenRequest.grantType}")
    performTokenRequest(tokenRequest, { response, ex ->
        ex?.let(emitter::tryOnError)
        if (response != null) {
            emitter.onSuccess(response)
        }
    })
}
