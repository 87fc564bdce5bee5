/*
 * Loads home screen data. Featured and nearby dispensaries come straight from MelvetixApiClient.
 * The home feed comes from ApiOgApi, queried with a parameter map built from the selected
 * location, the device location and the delivery address, then mapped with toHome. Each of those
 * three inputs adds parameters only when it differs from its NONE value.
 */
package melvetix.android.core.network.clients

import io.reactivex.Single

import melvetix.android.core.model.home.Home
import melvetix.android.core.model.location.Location
import melvetix.android.core.model.user.UserDeliveryAddress
import melvetix.android.core.network.apis.ApiOgApi
import melvetix.android.core.network.model.home.toHome
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.AddressLayout
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.format
import melvetix.mobile.networking.clients.MelvetixApiClient

class HomeFeedApiClient(private val apiOg: ApiOgApi, private val melvetixApi: MelvetixApiClient) {

  private val logger = Logger.withContext("HomeFeedApiClient")

  fun getMobileFeatured(location: Coordinate): Single<List<Dispensary>> {
    return melvetixApi.rxGetHomepageFeatured(location)
  }

  fun getHomeFeed(location: Location, deviceLocation: Location, deliveryAddress: UserDeliveryAddress): Single<Home> {
    return apiOg.getHomeFeed(feedParamsMap(location, deviceLocation, deliveryAddress))
      .map { it.toHome() }
      .doOnError { logger.error(it.message ?: "", it) }
  }

  fun getNearbyDispensaries(coordinate: Coordinate): Single<List<Dispensary>> {
    return melvetixApi.rxGetHomepageNearbyDispensaries(coordinate)
  }

  private fun feedParamsMap(location: Location, deviceLocation: Location, userDeliveryAddress: UserDeliveryAddress): MutableMap<String, Any> {
    return buildMap {
      put("platform", "android")
      put("skip_trending_strains", true)
      put("skip_mobile_featured", true)
      put("skip_dispensaries_near_you", true)

      // Location coordinates go out as strings, whereas the delivery coordinates below are put as
      // Double values.
      if (location != Location.NONE) {
        put("lat", location.latLng.latitude.toString())
        put("lon", location.latLng.longitude.toString())
        if (location.state.name.isNotBlank()) {
          put("region", location.state.name)
        }
        if (location.state.shortName.isNotBlank()) {
          put("delivery_state", location.state.shortName)
        }
      }

      if (userDeliveryAddress != UserDeliveryAddress.NONE) {
        // A delivery address without a coordinate still sends delivery_lat and delivery_lon, both
        // as 0.0. They go out next to the formatted single-line address, which includes street2.
        put("delivery_lat", userDeliveryAddress.address.coordinate?.latitude ?: 0.0)
        put("delivery_lon", userDeliveryAddress.address.coordinate?.longitude ?: 0.0)
        put("delivery_address", userDeliveryAddress.address.format(layout = AddressLayout.SINGLE_LINE, withStreet2 = true))
      }

      if (deviceLocation != Location.NONE) {
        put("device_lat", deviceLocation.latLng.latitude.toString())
        put("device_lon", deviceLocation.latLng.longitude.toString())
      }
    }.toMutableMap()
  }
}
