/*
 * Toothpick factory that builds LegalApiClient in the root scope, passing it the MelvetixVNextApi
 * instance resolved there.
 */
package melvetix.android.core.network

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix.
class `LegalApiClient$$Factory` : Factory<LegalApiClient> {
    override fun hasScopeAnnotation(): Boolean = true

    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): LegalApiClient {
        val apiClass = MelvetixVNextApi::class.java
        // Rebinding to the root scope means the API comes from there, not from the child scope
        // that asked.
        @Suppress("NAME_SHADOWING")
        val scope = getTargetScope(scope)
        return LegalApiClient(scope.getInstance(apiClass))
    }
}
