/*
 * Creates an API config for the dependency framework directly in the requesting scope, reporting
 * no scope annotation and no singleton provision.
 */
package melvetix.android.core.config.subconfig

import melvetix.android.core.ResourceProvider
import melvetix.android.core.config.CoreConfigParams

import toothpick.Factory
import toothpick.Scope

class `ApiConfig$$Factory` : Factory<ApiConfig> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): ApiConfig {
        val targetScope: Scope = getTargetScope(scope)
        // The parameters come from that scope's binding for the interface, so the active
        // environment depends on how that scope is configured.
        val config = targetScope.getInstance(CoreConfigParams::class.java)
        val resourceProvider = targetScope.getInstance(ResourceProvider::class.java)
        return ApiConfig(config, resourceProvider)
    }

}
