/*
 * Supplies the shared Firebase Remote Config instance with in-app defaults attached.
 */
package melvetix.android.core.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Provider
import javax.inject.Singleton
import toothpick.ProvidesSingletonInScope

@Singleton
@ProvidesSingletonInScope
class FirebaseRemoteConfigProvider : Provider<FirebaseRemoteConfig> {

    override fun get(): FirebaseRemoteConfig {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Keys with no fetched and activated value fall back to the remote_config XML resource.
        remoteConfig.setDefaultsAsync(R.xml.remote_config)
        return remoteConfig
    }
}
