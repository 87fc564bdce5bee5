/*
 * Builds an OAuthAuthenticator for Toothpick by resolving its three constructor dependencies from
 * the scope it is given, creating a new authenticator on each call.
 */
package melvetix.android.core.auth.interceptor

import melvetix.android.core.auth.AuthStateManager
import melvetix.android.core.config.subconfig.OAuthConfig

import net.openid.appauth.AuthorizationService

import toothpick.Factory
import toothpick.Scope

class `OAuthAuthenticator$$Factory` : Factory<OAuthAuthenticator> {

    override fun createInstance(scope: Scope): OAuthAuthenticator {
        val targetScope = getTargetScope(scope)
        val authService = targetScope.getInstance(AuthorizationService::class.java)
        val authStateManager = targetScope.getInstance(AuthStateManager::class.java)
        val oAuthConfig = targetScope.getInstance(OAuthConfig::class.java)
        return OAuthAuthenticator(authService, authStateManager, oAuthConfig)
    }

    /**
     * Dependencies are resolved in the passed scope itself.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With both flags false, the class declares neither a scope annotation nor a
     * singleton-in-scope annotation to Toothpick.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
