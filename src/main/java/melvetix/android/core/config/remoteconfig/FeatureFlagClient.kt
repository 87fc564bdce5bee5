package melvetix.android.core.config.remoteconfig

import io.reactivex.Single
import melvetix.android.core.model.location.Location

/**
 * FeatureFlagClient provides convenient access to [FeatureFlagService].
 *
 * @property localService an optional local service
 * @property service FeatureFlagService to use
 */
class FeatureFlagClient(
  private val localService: FeatureFlagService? = null,
  private val service: FeatureFlagService,
) {
  /**
   * Gets the flag value based on key and attributes.
   *
   * @param featureKey the key of the feature flag
   * @param attributes a map of attributes to pass in
   * @return (true) if a feature is enabled for the provided feature key, otherwise (false)
   */
  private fun getBooleanValue(featureKey: String, attributes: Map<String, Any>? = null): Boolean {
    // A non-null answer from the local service wins. A null falls through to the main service, and
    // a null from both gives false.
    return localService?.isEnabled(featureKey, attributes) ?: service.isEnabled(featureKey, attributes) ?: false
  }

  private fun getStringValue(featureKey: String, attributes: Map<String, Any>? = null): String {
    // Same precedence as for booleans, with an empty string when neither service has a value.
    return localService?.getValue(featureKey, attributes) ?: service.getValue(featureKey, attributes) ?: ""
  }

  private fun rxGetBooleanValue(featureKey: String, attributes: Map<String, Any>? = null): Single<Boolean> {
    return observeReady().map {
      getBooleanValue(featureKey, attributes)
    }
  }

  private fun rxGetStringValue(featureKey: String, attributes: Map<String, Any>? = null): Single<String> {
    return observeReady().map {
      getStringValue(featureKey, attributes)
    }
  }

  /**
   * When a local service is set, only its readiness is awaited, not the main service's.
   */
  private fun observeReady() = (localService?.observeIsReady() ?: service.observeIsReady())

  /**
   * True makes the map finder read the store locator (/stores/v1), false the finder service
   * (v2/dispensaries).
   */
  val enableFinderStoresV1Datasource: Single<Boolean>
    get() = rxGetBooleanValue("finder_stores_v1_datasource_enabled")

  /**
   * True makes the strain list screen show the Compose strain list, false the strain hub.
   */
  val enableStrainListV2: Single<Boolean>
    get() = rxGetBooleanValue("strain_list_v2_enabled")

  /**
   * Whether delivery (DPP) is offered at the location, decided by its country and state.
   */
  fun isDppEnabled(location: Location): Boolean =
    getBooleanValue("dpp_enabled", mapOf("country" to location.country, "state" to location.state.shortName))
}
