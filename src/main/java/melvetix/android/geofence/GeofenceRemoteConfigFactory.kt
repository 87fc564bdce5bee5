/*
 * Factory for GeofenceRemoteConfig. Both the config and its MelvetixRemoteConfig are resolved from
 * the root scope, so the scope passed in must not be null.
 */
package melvetix.android.geofence

import melvetix.android.core.config.MelvetixRemoteConfig

import toothpick.Factory
import toothpick.Scope

class `GeofenceRemoteConfig$$Factory` : Factory<GeofenceRemoteConfig> {
    override fun createInstance(scope: Scope?): GeofenceRemoteConfig {
       val melvetixConfig = getTargetScope(scope).getInstance(MelvetixRemoteConfig::class.java)

        return GeofenceRemoteConfig(melvetixConfig)
    }

    override fun getTargetScope(scope: Scope?): Scope = scope!!.rootScope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = true
}
