/*
 * Creates the other-config object for the dependency framework in the requesting scope, unscoped
 * and without singleton provision, resolving both constructor arguments from that scope.
 */
package melvetix.android.core.config.subconfig

import melvetix.android.core.ResourceProvider
import melvetix.android.core.config.CoreConfigParams

import toothpick.Factory
import toothpick.Scope

class `OtherConfig$$Factory` : Factory<OtherConfig> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): OtherConfig {
        val targetScope: Scope = getTargetScope(scope)
        val config = targetScope.getInstance(CoreConfigParams::class.java)
        val resourceProvider = targetScope.getInstance(ResourceProvider::class.java)
        // Both values go straight to the constructor; no member injection follows, since the class
        // declares no injected fields.
        return OtherConfig(config, resourceProvider)
    }

}
