/*
 * Creates AuthStateManager for the Toothpick injector. Its AuthStateStore comes from the root
 * scope, which getTargetScope always returns, so the store binding must be reachable there.
 */
package melvetix.android.core.auth

import toothpick.Factory
import toothpick.Scope

class `AuthStateManager$$Factory` : Factory<AuthStateManager> {
    override fun createInstance(scope: Scope): AuthStateManager {
        val authStateStore = getTargetScope(scope).getInstance(AuthStateStore::class.java)
        return AuthStateManager(authStateStore)
    }

    override fun hasScopeAnnotation(): Boolean = true

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope {
        // singleton instances are bound to the root scope
        return scope.rootScope
    }
}
