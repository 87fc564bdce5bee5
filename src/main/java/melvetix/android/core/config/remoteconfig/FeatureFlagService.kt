package melvetix.android.core.config.remoteconfig

import io.reactivex.Single

/**
 * FeatureFlagService provides application wide feature flags that enable or disable behavior.
 */
interface FeatureFlagService {
  /**
   * @param featureKey the key of the feature flag
   * @param attributes a map of attributes to pass in
   * @return TRUE if a feature is enabled for the provided feature key, otherwise FALSE
   */
  fun isEnabled(featureKey: String, attributes: Map<String, Any>? = null): Boolean?

  /**
   * @param featureKey the key of the feature value
   * @param attributes a map of attributes to pass in
   * @return String value of the feature, or null if not available
   */
  fun getValue(featureKey: String, attributes: Map<String, Any>? = null): String?

  /**
   * @return Single boolean value that will be completed when all the flags have been updated.
   */
  fun observeIsReady(): Single<Boolean>
}
