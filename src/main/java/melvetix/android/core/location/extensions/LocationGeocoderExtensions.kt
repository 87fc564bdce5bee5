/*
 * Lets callers reverse-geocode a map LatLng by splitting it into the latitude and longitude
 * overload.
 */
package melvetix.android.core.location.extensions

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single
import melvetix.android.core.location.LocationGeocoder
import melvetix.android.core.model.location.Location

fun LocationGeocoder.reverseGeocode(coordinates: LatLng): Single<Location> =
    reverseGeocode(coordinates.latitude, coordinates.longitude)
