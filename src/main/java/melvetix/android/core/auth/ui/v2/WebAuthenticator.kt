/*
 * Starts a browser-based OAuth login or sign-up and reports when the flow ends. Both entry points
 * build an authorization-code request from OAuthConfig and a PendingIntent that reopens
 * AuthCompleteActivity, then give both to the delegate. After that the flow is marked as started
 * on AuthFlowObserver. AuthCompleteActivity later moves the observer to completed, and
 * observeAuthComplete turns the end states into Unit events. Launch failures are logged and
 * swallowed.
 */
package melvetix.android.core.auth.ui.v2

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.ArrayMap
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.Observable
import melvetix.android.core.ActivitySingleton
import melvetix.android.core.auth.ui.AuthFlowObserver
import melvetix.android.core.config.subconfig.OAuthConfig
import melvetix.android.nav.NoBrowserErrorDialog
import melvetix.mobile.logging.Logger
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration

/**
 * Value of the extra "action" parameter that is sent only with sign-up requests. Login sends no
 * extra parameters.
 */
private const val ACTION_SIGN_UP = "sign-up"

@ActivitySingleton
class WebAuthenticator(
    private val activity: AppCompatActivity,
    private val authorizationRequestDelegate: AuthorizationRequestDelegate,
    private val authConfig: OAuthConfig,
    private val authFlowObserver: AuthFlowObserver,
) {
    private val logger = Logger.withContext("WebAuthenticator")

    fun login() {
        authenticate()
    }

    fun signUp() {
        authenticate(ACTION_SIGN_UP)
    }

    /**
     * distinctUntilChanged means two COMPLETED states in a row emit once. Callers get Unit, so
     * they cannot tell a completed flow from a cancelled one.
     */
    fun observeAuthComplete(): Observable<Unit> {
        return authFlowObserver
            .observeAuthFlowState()
            .distinctUntilChanged()
            .filter { it == AuthFlowObserver.State.COMPLETED || it == AuthFlowObserver.State.CANCELLED }
            .map {}
    }

    private fun authenticate(action: String? = null) {
        try {
            performAuthorizationRequest(action)
        } catch (e: Throwable) {
            // Only a missing browser shows the dialog. Every other failure is only logged, and
            // moveToStart is never reached.
            if (e is ActivityNotFoundException) {
                NoBrowserErrorDialog().show(activity.supportFragmentManager, null)
            }
            logger.error(e.message.orEmpty(), e)
        }
    }

    private fun performAuthorizationRequest(action: String? = null) {
        val authRequest = createAuthRequest(action)
        val completedIntent = createCompletePendingIntent()

        authorizationRequestDelegate.performAuthorizationRequest(authRequest, completedIntent)
        // This runs only after the delegate returns without throwing, so a failed launch leaves
        // the observer state unchanged.
        authFlowObserver.moveToStart()
    }

    private fun createCompletePendingIntent(): PendingIntent {
        var flags = 0
        // Android 12 and later require an explicit mutability flag on a PendingIntent. It is mutable so that
        // AppAuth can fill in the authorization response when it sends it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = flags or PendingIntent.FLAG_MUTABLE
        }

        val intent = Intent(activity, AuthCompleteActivity::class.java)
        // The request code is 0 and the intent is the same each time, so repeated logins resolve
        // to the same PendingIntent.
        return PendingIntent.getActivity(activity, 0, intent, flags)
    }

    private fun createAuthRequest(authAction: String? = null): AuthorizationRequest {
        val config = AuthorizationServiceConfiguration(
            Uri.parse(authConfig.melvetixAuthUrl),
            Uri.parse(authConfig.melvetixTokenUrl)
        )

        // The "code" response type selects the authorization code flow, which redirects to the
        // configured deeplink.
        val builder = AuthorizationRequest.Builder(
            config,
            authConfig.melvetixClientId,
            "code",
            Uri.parse(authConfig.melvetixRedirectDeeplink)
        )
        if (authAction != null) {
            builder.setAdditionalParameters(
                ArrayMap<String, String>().apply {
                    put("action", authAction)
                }
            )
        }

        // Only the "openid" scope is requested.
        return builder.setScopes("openid")
            .build()
    }
}
