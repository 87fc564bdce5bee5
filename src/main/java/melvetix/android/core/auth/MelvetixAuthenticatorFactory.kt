/*
 * Toothpick factory that builds MelvetixAuthenticator by resolving its three constructor
 * dependencies from the scope chosen by getTargetScope, then calling the constructor directly.
 */
package melvetix.android.core.auth

import melvetix.android.core.config.subconfig.OAuthConfig

import net.openid.appauth.AuthorizationService

import toothpick.Factory
import toothpick.Scope

/**
 * Resolves all dependencies from the root scope, so one MelvetixAuthenticator serves the whole app.
 */
class `MelvetixAuthenticator$$Factory`: Factory<MelvetixAuthenticator> {
    override fun createInstance(scope: Scope): MelvetixAuthenticator {
        val targetScope = getTargetScope(scope)
        val authService = targetScope.getInstance(AuthorizationService::class.java)
        val authStateManager = targetScope.getInstance(AuthStateManager::class.java)
        val oAuthConfig = targetScope.getInstance(OAuthConfig::class.java)
        return MelvetixAuthenticator(authService, authStateManager, oAuthConfig)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }
}
