/*
 * Constructs the remote-config object for the dependency framework, resolving both constructor
 * arguments from the root scope.
 */
package melvetix.android.core.config

import android.content.SharedPreferences

import toothpick.Factory
import toothpick.Scope

class `MelvetixRemoteConfig$$Factory` : Factory<MelvetixRemoteConfig> {

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun createInstance(scope: Scope): MelvetixRemoteConfig {
        val targetScope: Scope = getTargetScope(scope)
        val remoteConfigClient = targetScope.getInstance(RemoteConfigClient::class.java)
        // The preferences are looked up by the qualifier's fully qualified name, so this string
        // must match the one used by the binding and by the provider's member injector.
        val configPrefs = targetScope.getInstance(SharedPreferences::class.java, "melvetix.android.core.config.MelvetixConfigPrefs")
        return MelvetixRemoteConfig(remoteConfigClient, configPrefs)
    }
}
