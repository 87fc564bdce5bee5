/*
 * Finishes an AppAuth authorization flow. execute records the authorization result in an
 * AuthState; for a successful response it then exchanges the code for tokens and fetches the user
 * profile. One AuthState, loaded at construction, is changed by both execute and the
 * token-exchange callbacks and saved through saveAuthState. Only the success path does network
 * work, subscribed on the io scheduler.
 */
package melvetix.android.core.auth.ui.v2

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import melvetix.android.core.auth.util.getAuthToken
import melvetix.android.core.auth.v2.MelvetixAuthPersister
import melvetix.android.core.auth.v2.performTokenRequest
import melvetix.android.core.model.auth.AuthToken
import melvetix.android.core.model.user.User
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.mobile.logging.Logger
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

internal class CompleteAuthenticationTask(
    private val authPersister: MelvetixAuthPersister,
    private val userApiClient: UserApiClient,
    private val loggingFramework: LoggingFramework,
    private val authorizationService: AuthorizationService
) {
    private val logger = Logger.withContext("CompleteAuthenticationTask")

    /**
     * Reuses the persisted state so updates extend it; a new empty AuthState is used only when the
     * persister has none.
     */
    private val authState = authPersister.authState ?: AuthState()

    fun execute(
        response: AuthorizationResponse?,
        error: AuthorizationException?
    ): Completable {
        return when {
            // An authorization error wins even if a response is also present; it is stored and
            // saved, and the caller gets a completed Completable rather than an error.
            error != null -> {
                logger.error("Failed to authenticate user!", error)
                authState.update(
                    null as AuthorizationResponse?,
                    error
                )
                authPersister.saveAuthState(authState)

                Completable.complete()
            }
            response != null -> {
                // The response is applied here but saved only when the token exchange result is
                // handled.
                authState.update(
                    response,
                    null
                )
                completeAuthentication(response)
            }
            else -> {
                logger.error("Unable to complete authentication because " +
                    "the auth response is null and error is null!")

                Completable.complete()
            }
        }
    }

    private fun completeAuthentication(response: AuthorizationResponse): Completable {
        // The token result is saved in doOnSuccess before flatMapCompletable fetches the profile,
        // so a failed profile fetch still leaves the tokens persisted.
        return exchangeToken(response)
            .flatMapCompletable { fetchUser(it.getAuthToken()).ignoreElement() }
            .subscribeOn(Schedulers.io())
    }

    private fun exchangeToken(response: AuthorizationResponse): Single<TokenResponse> {
        val tokenExchangeRequest = response.createTokenExchangeRequest()
        return authorizationService.performTokenRequest(tokenExchangeRequest)
            .doOnSuccess {
                loggingFramework.logEvent(LogEvent.create("login"))
                handleTokenExchangeResult(response = it)
            }
            .doOnError {
                logger.error("Token exchange failed!", it)
                // Only AuthorizationException failures are written to the state; any failure still
                // reaches the subscriber as an error of the Completable.
                if (it is AuthorizationException) {
                    handleTokenExchangeResult(error = it)
                }
            }
    }

    private fun fetchUser(accessToken: AuthToken): Single<User> {
        return userApiClient.getUserProfile(accessToken)
            .doOnSuccess {
                authPersister.user = it
            }
    }

    private fun handleTokenExchangeResult(
        response: TokenResponse? = null,
        error: AuthorizationException? = null
    ) {
        authState.update(
            response,
            error
        )
        authPersister.saveAuthState(authState)
    }
}
