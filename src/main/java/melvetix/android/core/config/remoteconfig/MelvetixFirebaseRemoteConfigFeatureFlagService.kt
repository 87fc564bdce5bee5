/*
 * Adapts the Remote Config client to FeatureFlagService: attributes become custom signals, values
 * are read as strings, and readiness becomes an RxJava Single.
 */
package melvetix.android.core.config.remoteconfig

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class MelvetixFirebaseRemoteConfigFeatureFlagService(
  private val remoteConfigClient: MelvetixFirebaseRemoteConfigClient): FeatureFlagService
{
  override fun isEnabled(featureKey: String, attributes: Map<String, Any>?): Boolean? {
    // toBoolean is true only for "true" in any case, so this never returns null.
    return getValue(featureKey, attributes).toBoolean()
  }

  override fun getValue(featureKey: String, attributes: Map<String, Any>?): String {
    return attributes.let {
      // Empty or null attributes send no signals.
      if (!it.isNullOrEmpty()) {
        remoteConfigClient.setCustomSignals(it)
      }
      remoteConfigClient.getTreatment(featureKey)
    }
  }

  override fun observeIsReady(): Single<Boolean> {
    return rxSingle {
      remoteConfigClient.isReady()
    }
  }
}
