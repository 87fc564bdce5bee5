/*
 * Adds two singletons to the module's scope: a Remote Config client built on first use from the
 * FirebaseRemoteConfig the given scope already holds, and a FeatureFlagClient made by
 * FeatureFlagClientProvider with the debug setting.
 */
package melvetix.android.core.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import melvetix.android.core.config.remoteconfig.FeatureFlagClient
import melvetix.android.core.config.remoteconfig.MelvetixFirebaseRemoteConfigClient
import melvetix.android.core.config.remoteconfig.providers.FeatureFlagClientProvider
import toothpick.Scope
import toothpick.config.Module

class FeatureFlagModule(scope: Scope, isDebugEnabled: Boolean) : Module() {
  init {
    bind(MelvetixFirebaseRemoteConfigClient::class.java)
      .toProviderInstance {
        // This lambda runs when the client is first requested, so FirebaseRemoteConfig must be
        // bound by then.
        MelvetixFirebaseRemoteConfigClient(
          remoteConfig = scope.getInstance(FirebaseRemoteConfig::class.java)
        )
      }
      .providesSingletonInScope()

    bind(FeatureFlagClient::class.java)
      .toProviderInstance(
        FeatureFlagClientProvider(scope, isDebugEnabled)
      )
      .providesSingletonInScope()
  }
}
