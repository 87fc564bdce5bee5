/*
 * Lets OkHttp recover from an authentication challenge by comparing the access token on the
 * rejected request with the current AuthState from AuthStateManager. A stale token is replaced by
 * the current one. An expired current token is refreshed synchronously through AppAuth's
 * AuthorizationService, and the result is stored through AuthStateManager before the request is
 * re-signed. Every give-up path returns null, so OkHttp hands the original response to the caller.
 */
package melvetix.android.core.auth.interceptor

import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicReference

import melvetix.android.core.auth.AuthStateManager
import melvetix.android.core.auth.util.extractAccessToken
import melvetix.android.core.auth.util.isExpired
import melvetix.android.core.auth.util.sign
import melvetix.android.core.config.subconfig.OAuthConfig

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import timber.log.Timber

class OAuthAuthenticator(private val authService: AuthorizationService,
                         private val authStateManager: AuthStateManager,
                         private val oAuthConfig: OAuthConfig) : Authenticator {

    /**
     * Serializes concurrent challenges. If two requests fail with the same old token, the first
     * refreshes it. Once getAuthState returns the refreshed state, the second takes the
     * different-token branch and is only re-signed.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val failedRequest = response.request
        val authState = authStateManager.getAuthState()

        // If not authorized, give up.
        if (!authState.isAuthorized) {
            Timber.d("Authenticator: Giving up, not authorized.")
            return null
        }

        // If our request was not authenticated, give up.
        val failedRequestAccessToken = extractAccessToken(failedRequest) ?: run {
            Timber.d("Authenticator: Giving up, failed request was not authenticated to begin with.")
            return null
        }

        // The request used the stored token, so only a refresh can help, and a refresh is tried
        // only if that token has expired.
        if (failedRequestAccessToken == authState.accessToken) {
            return if (authState.isExpired()) {
                refreshAccessTokenAndRetryRequest(failedRequest, authState)
            } else {
                Timber.d("Authenticator: Giving up, failed access token is valid but the server rejected it.")
                null
            }
        } else {
            // A different token is already stored; if it has also expired, this branch gives up
            // without refreshing.
            if (authState.isExpired()) {
                return null
            }

            Timber.d("Authenticator: Failed access token was different than what we currently have. Retrying request with current access token.")
            return failedRequest.sign(authState)
        }
    }

    /**
     * Needs both a refresh token and a service configuration. AppAuth failures are written into
     * AuthStateManager before giving up.
     */
    private fun refreshAccessTokenAndRetryRequest(failedRequest: Request, authState: AuthState): Request? {
        // If doesn't have a refresh token, give up.
        if (authState.refreshToken == null) {
            Timber.d("Authenticator: Giving up, can't refresh access token without a refresh token.")
            return null
        }

        // Create the refresh token request.
        val refreshTokenRequest = createRefreshTokenRequest(authState) ?: run {
            Timber.d("Authenticator: Giving up, failed to create refresh token request.")
            return null
        }

        // Refresh  the access token.
        try {
            // Blocks the calling thread until AppAuth's callback fires.
            val tokenResponse = refreshToken(refreshTokenRequest)
            authStateManager.update(tokenResponse, null)
        }
        catch (authorizationException: AuthorizationException) {
            Timber.e(authorizationException, "Authenticator: Giving up, error refreshing access token.")
            authStateManager.update(null, authorizationException)
            return null
        }
        catch (e: InterruptedException) {
            Timber.e(e, "Authenticator: Giving up, error refreshing access token.")
            return null
        }

        return failedRequest.sign(authState)
    }

    /**
     * Builds a refresh_token grant for the configured client ID with the current scopes, or
     * returns null when the AuthState has no service configuration.
     */
    private fun createRefreshTokenRequest(authState: AuthState): TokenRequest? {
        val authorizationServiceConfiguration = authState.authorizationServiceConfiguration

        return if (authorizationServiceConfiguration != null) {
            TokenRequest.Builder(authorizationServiceConfiguration, oAuthConfig.melvetixClientId)
                    .setGrantType(GrantTypeValues.REFRESH_TOKEN)
                    .setScopes(authState.scopeSet)
                    .setRefreshToken(authState.refreshToken)
                    .build()
        } else null
    }

    @Throws(AuthorizationException::class, InterruptedException::class)
    private fun refreshToken(refreshTokenRequest: TokenRequest): TokenResponse {
        Timber.d("Authenticator: Refreshing token.")
        // A semaphore with zero permits works as a one-shot latch: acquire blocks until the
        // callback releases it once. The AtomicReferences carry the callback's results across
        // threads.
        val countDownLatch = Semaphore(0)
        val tokenResponseReference = AtomicReference<TokenResponse?>()
        val authorizationExceptionReference = AtomicReference<AuthorizationException?>()

        authService.performTokenRequest(
                refreshTokenRequest,
                object : AuthorizationService.TokenResponseCallback {
                    override fun onTokenRequestCompleted(tokenResponse: TokenResponse?, ex: AuthorizationException?) {
                        tokenResponseReference.set(tokenResponse)
                        authorizationExceptionReference.set(ex)
                        countDownLatch.release()
                    }
                })
        countDownLatch.acquire()

        // An exception from the callback takes priority and is rethrown for
        // refreshAccessTokenAndRetryRequest to record.
        if (authorizationExceptionReference.get() != null) {
            throw authorizationExceptionReference.get()!!
        }

        // With no exception a response is expected; if both were null, the !! throws
        // NullPointerException.
        return tokenResponseReference.get()!!
    }
}
