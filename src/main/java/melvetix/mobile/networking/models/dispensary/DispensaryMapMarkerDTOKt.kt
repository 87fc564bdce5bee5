/*
 * Turns a serialized map marker into the app's marker model, discarding it when it lacks a
 * position.
 */
@file:JvmName("DispensaryMapMarkerDTOKt")

package melvetix.mobile.networking.models.dispensary

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.DispensaryMapMarker
import melvetix.mobile.models.dispensary.DispensaryMapMarkerType

fun DispensaryMapMarkerDTO.toDispensaryMapMarker(): DispensaryMapMarker? {
    // Returns null unless both latitude and longitude are present, so no marker gets a partial
    // coordinate.
    val lat = this.lat ?: return null
    val lon = this.lon ?: return null
    // If the display type is missing, or parse returns null for it, the type falls back to ICON.
    return DispensaryMapMarker(
        type = displayType?.let { DispensaryMapMarkerType.parse(it) } ?: DispensaryMapMarkerType.ICON,
        imageUrl = imageUrl ?: "",
        coordinate = Coordinate(latitude = lat, longitude = lon),
    )
}
