/*
 * Drives an OAuth authorization-code login through AppAuth and keeps AuthStateManager in step at
 * each stage. beginAuthFlow opens the browser tab. The redirect intent then goes to
 * beginTokenExchange on success or to handleAuthError on failure. beginTokenExchange records the
 * authorization response and trades the code for tokens through tokenExchangeObservable. Each
 * outcome passes through updateAuthState before callers read MelvetixAuthState.
 */
package melvetix.android.core.auth

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.util.ArrayMap
import androidx.browser.customtabs.CustomTabsIntent

import io.reactivex.Single

import javax.inject.Singleton

import melvetix.android.core.config.subconfig.OAuthConfig

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

import timber.log.Timber

@Singleton
class MelvetixAuthenticator(
    private val authService: AuthorizationService,
    private val authStateManager: AuthStateManager,
    private val oAuthConfig: OAuthConfig
) {

    /**
     * The request runs on an AuthorizationService made here for this Activity, not the injected
     * authService. The returned function is the only way to dispose it, so the caller must invoke
     * it when the Activity goes away.
     */
    fun beginAuthFlow(context: Activity, authAction: String?, completed: PendingIntent, cancelled: PendingIntent, stylizedTabIntent: CustomTabsIntent): () -> Unit {
        val authConfig = AuthorizationServiceConfiguration(
            Uri.parse(oAuthConfig.melvetixAuthUrl),
            Uri.parse(oAuthConfig.melvetixTokenUrl)
        )

        authStateManager.clearState(authConfig)

        val redirectUri = Uri.parse(oAuthConfig.melvetixRedirectDeeplink)
        val authRequest = createAuthRequest(authAction, authConfig, redirectUri)

        AuthorizationService(context).let {
            it.performAuthorizationRequest(authRequest, completed, cancelled, stylizedTabIntent)
            return { it.dispose() }
        }
    }

    /**
     * Builds a code-flow request with only the openid scope. A non-null authAction adds one
     * parameter: for example, "signup" adds action=signup to the request, while null adds nothing.
     */
    private fun createAuthRequest(authAction: String?, authConfig: AuthorizationServiceConfiguration, redirectUri: Uri): AuthorizationRequest {
        return AuthorizationRequest.Builder(
            authConfig, oAuthConfig.melvetixClientId, ResponseTypeValues.CODE, redirectUri)
        .apply {
            authAction?.let { setAdditionalParameters(ArrayMap<String, String>().apply {
                put("action", authAction)
            })}
        }
        .setScopes(AuthorizationRequest.Scope.OPENID)
        .build()
    }

    /**
     * If the intent holds no AuthorizationResponse, the Single fails at once with a
     * NullPointerException and no token request is sent.
     */
    fun beginTokenExchange(intent: Intent): Single<MelvetixAuthState> {
        val response = AuthorizationResponse.fromIntent(intent)
        return if (response != null) {
            try {
                // Records the authorization response before the exchange; an exception here is
                // delivered through the Single instead of being thrown to the caller.
                authStateManager.update(response, null)
            } catch (exception: Exception) {
                return Single.error(exception)
            }
            val tokenRequest = response.createTokenExchangeRequest()
            tokenExchangeObservable(tokenRequest)
        } else {
            Single.error(NullPointerException("Cannot authenticate, response is null"))
        }
    }

    /**
     * Stored state is updated before mapping, so the emitted MelvetixAuthState already reflects this
     * token result.
     */
    fun tokenExchangeObservable(request: TokenRequest): Single<MelvetixAuthState> =
        Single.create<TokenResponse> { emitter ->
            authService.performTokenRequest(request, AuthorizationService.TokenResponseCallback { tokenResponse, ex ->
                if (!emitter.isDisposed) {
                    // Nothing is emitted once the subscriber has disposed, and a token response
                    // takes precedence when both arguments are set.
                    if (tokenResponse != null) {
                        emitter.onSuccess(tokenResponse)
                    } else if (ex != null) {
                        emitter.onError(ex)
                    }
                }
            })
        }.doOnSuccess { tokenResponse ->
            updateAuthState(tokenResponse, null)
        }.doOnError { error ->
            updateAuthState(null, error)
        }.map {
            authStateManager.melvetixAuthState
        }


    /**
     * Stores and logs any AuthorizationException carried by the failure intent, then returns the
     * current state either way.
     */
    fun handleAuthError(intent: Intent): MelvetixAuthState {
        val error = AuthorizationException.fromIntent(intent)
        updateAuthState(null, error)
        Timber.e(error, "Error with auth flow.")
        return authStateManager.melvetixAuthState
    }

    private fun updateAuthState(tokenResponse: TokenResponse?, error: Throwable?) {
        if (tokenResponse != null) {
            authStateManager.update(tokenResponse, null)
        } else if (error != null && error is AuthorizationException) {
            // The cast selects the AuthorizationResponse overload of update, since a bare null
            // would also fit the TokenResponse overload.
            authStateManager.update(null as AuthorizationResponse?, error)
        }
    }

    companion object
}
