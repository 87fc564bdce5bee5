/*
 * Builds the dependency-injection module that binds Firebase Remote Config, its RemoteConfigClient
 * wrapper and a SharedPreferences instance, each as a singleton.
 */
package melvetix.android.core.config

import android.app.Application
import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import melvetix.android.core.ext.module
import melvetix.android.core.ext.named
import melvetix.android.core.ext.singletonProvidedBy
import toothpick.config.Module
import toothpick.smoothie.provider.SharedPreferencesProvider

fun coreConfigModule(application: Application): Module = module {
    // Firebase Remote Config
    module.bind(FirebaseRemoteConfig::class.java).singletonProvidedBy(FirebaseRemoteConfigProvider())
    // The preferences bound below carry the MelvetixConfigPrefs name and read the application's
    // "Config" preferences file, so only injection points that ask for that name get them.
    module.bind(RemoteConfigClient::class.java).singletonProvidedBy(RemoteConfigClientProvider::class)
    // Preferences
    module.bind(SharedPreferences::class.java).named(MelvetixConfigPrefs::class)
        .singletonProvidedBy(SharedPreferencesProvider(application, "Config"))
}
