/*
 * Wraps an Android Geocoder in RxJava Singles that resolve a coordinate pair or a place name to
 * one Location. Both paths ask the platform for at most one address and turn it into a Location
 * through mapFirstToLocation. They then subscribe on the IO scheduler and log either the result or
 * the failure.
 */
package melvetix.android.core.location

import android.location.Geocoder
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import melvetix.android.core.model.location.Location
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.Coordinate

class LocationGeocoder(
  private val geocoder: Geocoder,
) {

  private val logger = Logger.withContext("LocationGeocoder")

  fun reverseGeocode(coordinates: Coordinate): Single<Location> {
    return reverseGeocode(coordinates.latitude, coordinates.longitude)
  }

  fun reverseGeocode(latitude: Double, longitude: Double): Single<Location> {
    // An empty or null answer becomes Location.NONE rather than an error, so doOnError sees only
    // failures raised by the lookup itself.
    return geocoder.getFromLocationCompat(latitude, longitude, maxResults = 1)
      .mapFirstToLocation()
      .subscribeOn(Schedulers.io())
      .doOnSuccess { logger.debug("Reverse geocoded lat/lng to $it") }
      .doOnError { logger.error("Error reverse geocoding $latitude,$longitude", it) }
  }

  fun geocode(locationName: String): Single<Location> {
    return geocoder.getFromLocationNameCompat(locationName, maxResults = 1)
      .mapFirstToLocation()
      .subscribeOn(Schedulers.io())
      .doOnSuccess { logger.debug("Geocoded $locationName to $it") }
      .doOnError { logger.error("Error geocoding $locationName", it) }
  }
}
