package melvetix.android.core.network

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix.
class `ProfileApiClient$$Factory` : Factory<ProfileApiClient> {
    override fun hasScopeAnnotation(): Boolean = true

    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    /**
     * False: only this client instance is scoped, and it provides nothing further.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): ProfileApiClient {
        val apiClass = MelvetixApi::class.java
        // MelvetixApi is resolved from the root scope, never from the child scope that asked.
        @Suppress("NAME_SHADOWING")
        val scope = getTargetScope(scope)
        return ProfileApiClient(scope.getInstance(apiClass))
    }

}
