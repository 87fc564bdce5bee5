/*
 * Converts LatLonDTO into app location models: toCoordinate fills missing values with 0.0, and
 * toDispensaryLocation returns null unless both values are set.
 */
@file:JvmName("LatLonDTOKt")

package melvetix.mobile.networking.models.common

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.DispensaryLocation

fun LatLonDTO.toCoordinate(): Coordinate {
    return Coordinate(lat ?: 0.0, lon ?: 0.0)
}

fun LatLonDTO.toDispensaryLocation(mainAddressLocation: LatLonDTO?): DispensaryLocation? {
    val local = this
    val lat = local.lat ?: return null
    val lon = local.lon ?: return null

    // The flag is true only when both values equal mainAddressLocation's, so a null argument gives
    // false.
    return DispensaryLocation(
        (lat == mainAddressLocation?.lat && lon == mainAddressLocation?.lon),
        toCoordinate()
    )
}
