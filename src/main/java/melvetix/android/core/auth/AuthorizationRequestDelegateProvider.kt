/*
 * Builds the authorization request delegate for an activity by wrapping an AppAuth
 * AuthorizationService created from that activity.
 */
package melvetix.android.core.auth

import androidx.appcompat.app.AppCompatActivity
import javax.inject.Provider
import melvetix.android.core.auth.ui.v2.AuthorizationRequestDelegate
import melvetix.android.core.auth.ui.v2.StandardAuthorizationRequestDelegate
import net.openid.appauth.AuthorizationService

class AuthorizationRequestDelegateProvider(
    private val activity: AppCompatActivity,
) : Provider<AuthorizationRequestDelegate> {
    /**
     * Each call creates a new AuthorizationService; the module's providesSingletonInScope limits
     * this to one call per scope.
     */
    override fun get(): AuthorizationRequestDelegate =
        StandardAuthorizationRequestDelegate(AuthorizationService(activity))
}
