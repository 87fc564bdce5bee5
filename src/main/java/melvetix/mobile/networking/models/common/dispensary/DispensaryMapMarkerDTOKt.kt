/*
 * Converts a map-marker payload into the domain marker, or into null when the marker has no
 * position to be placed at.
 */
package melvetix.mobile.networking.models.common.dispensary

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.DispensaryMapMarker
import melvetix.mobile.models.dispensary.DispensaryMapMarkerType

public fun DispensaryMapMarkerDTO.toDispensaryMapMarker(): DispensaryMapMarker? {
    // A marker missing either coordinate is dropped. A missing display type falls back to ICON,
    // and a missing image URL becomes an empty string.
    val lat = lat ?: return null
    val lon = lon ?: return null
    return DispensaryMapMarker(
        displayType = displayType?.let { DispensaryMapMarkerType.parse(it) } ?: DispensaryMapMarkerType.ICON,
        imageUrl = imageUrl ?: "",
        coordinate = Coordinate(lat,lon),
    )
}
