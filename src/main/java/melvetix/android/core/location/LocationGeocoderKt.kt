/*
 * Adapts Geocoder lookups to RxJava Singles across Android versions, and reduces an address list
 * to a single Location. From API 33 (Tiramisu) each lookup uses the listener-based overload, with
 * SingleGeocodeListener driving the emitter. Earlier releases call the blocking overload inside
 * Single.create, so the work runs on whatever scheduler subscribes; LocationGeocoder sets that to
 * IO.
 */
@file:JvmName("LocationGeocoderKt")

package melvetix.android.core.location

import android.location.Address
import android.location.Geocoder
import android.os.Build
import io.reactivex.Single
import java.io.IOException
import melvetix.android.core.model.ext.toLocation
import melvetix.android.core.model.location.Location

internal fun Single<List<Address>>.mapFirstToLocation(): Single<Location> {
  // Only the first address is converted: a list of two maps the first one, and an empty list gives
  // Location.NONE.
  return map { it.firstOrNull()?.toLocation() ?: Location.NONE }
}

@Suppress("DEPRECATION")
internal fun Geocoder.getFromLocationNameCompat(
  locationName: String,
  maxResults: Int,
): Single<List<Address>> {
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    Single.create { emitter -> getFromLocationName(locationName, maxResults, SingleGeocodeListener(emitter)) }
  } else {
    Single.create { emitter ->
      val result = try {
        getFromLocationName(locationName, maxResults)
      } catch (error: IOException) {
        // tryOnError does nothing if the subscriber has already disposed, so a late IOException
        // does not reach the global RxJava error handler.
        emitter.tryOnError(error)
        return@create
      }
      // The blocking overload's result is nullable; null is sent as an empty list, which later
      // maps to Location.NONE.
      emitter.onSuccess(result ?: emptyList())
    }
  }
}

@Suppress("DEPRECATION")
internal fun Geocoder.getFromLocationCompat(
  latitude: Double,
  longitude: Double,
  maxResults: Int,
): Single<List<Address>> {
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    Single.create { emitter -> getFromLocation(latitude, longitude, maxResults, SingleGeocodeListener(emitter)) }
  } else {
    Single.create { emitter ->
      val result = try {
        getFromLocation(latitude, longitude, maxResults)
      } catch (error: IOException) {
        emitter.tryOnError(error)
        return@create
      }
      emitter.onSuccess(result ?: emptyList())
    }
  }
}
