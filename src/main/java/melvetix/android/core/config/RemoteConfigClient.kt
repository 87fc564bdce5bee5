/*
 * Thin wrapper that reads strings and flags from Firebase Remote Config and triggers its fetch and
 * activation.
 */
package melvetix.android.core.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigClient(private val remoteConfig: FirebaseRemoteConfig) {

    /**
     * A blank value counts as unset, so a stored " " with default "x" returns "x".
     */
    fun getValue(key: String, defaultValue: String = "") = remoteConfig.getString(key).ifBlank { null } ?: defaultValue

    fun isEnabled(key: String): Boolean = remoteConfig.getBoolean(key)

    fun fetchValues(cacheExpiration: Long? = null) {
        if (cacheExpiration != null) {
            remoteConfig.fetch(cacheExpiration)
        } else {
            remoteConfig.fetch()
        }
    }

    fun activateValues() {
        remoteConfig.activate()
    }
}
