/*
 * Launches an AppAuth authorization request in a themed Custom Tab that shows the page title. If
 * building or launching that tab throws, it retries with AppAuth's default launch.
 */
package melvetix.android.core.auth.ui.v2

import android.app.PendingIntent
import androidx.browser.customtabs.CustomTabsIntent
import melvetix.android.core.ui.ext.applyMelvetixTheme
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService

class StandardAuthorizationRequestDelegate(
    private val authService: AuthorizationService
) : AuthorizationRequestDelegate {
    override fun performAuthorizationRequest(request: AuthorizationRequest, completedIntent: PendingIntent) {
        try {
            val customTabsIntent = createCustomTabsIntent()
            authService.performAuthorizationRequest(request, completedIntent, customTabsIntent)
        } catch (e: Throwable) {
            authService.performAuthorizationRequest(request, completedIntent)
        }
    }

    private fun createCustomTabsIntent(): CustomTabsIntent {
        return CustomTabsIntent.Builder().applyMelvetixTheme()
            .setShowTitle(true)
            .build()
    }
}
