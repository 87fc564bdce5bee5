package melvetix.android.kitchensink

import melvetix.android.core.config.MelvetixRemoteConfig
import toothpick.Factory
import toothpick.Scope

@Suppress("unused") // looked up by class name by Toothpick
class `KitchenSinkRemoteConfig$$Factory` : Factory<KitchenSinkRemoteConfig> {
    /**
     * MelvetixRemoteConfig must be resolvable from the target scope.
     */
    override fun createInstance(scope: Scope): KitchenSinkRemoteConfig =
            KitchenSinkRemoteConfig(
                    getTargetScope(scope).getInstance(MelvetixRemoteConfig::class.java)
            )

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With both false, each request builds a new instance in the caller's scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false
}
