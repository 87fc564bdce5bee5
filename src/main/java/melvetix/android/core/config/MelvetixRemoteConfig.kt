/*
 * Returns flags and values where a locally stored preference for a key overrides the remote
 * client's answer.
 */
package melvetix.android.core.config

import android.content.SharedPreferences

import javax.inject.Singleton

@Singleton
class MelvetixRemoteConfig(private val remoteConfigClient: RemoteConfigClient,
                         @MelvetixConfigPrefs private val configPrefs: SharedPreferences) {

    fun isEnabled(key: String): Boolean {
        return configPrefs.getBoolean(key, remoteConfigClient.isEnabled(key))
    }

    fun getValue(key: String): String {
        // The remote value is evaluated as the default before the lookup; a null result fetches it
        // again.
        return configPrefs.getString(key, remoteConfigClient.getValue(key))
            ?: remoteConfigClient.getValue(key)
    }

}
