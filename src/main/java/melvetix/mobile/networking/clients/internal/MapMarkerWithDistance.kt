/*
 * Pairs a map marker with its distance from the search center.
 */
package melvetix.mobile.networking.clients.internal

import melvetix.mobile.models.dispensary.DispensaryMapMarker

internal data class MapMarkerWithDistance(
    val mapMarker: DispensaryMapMarker,
    val distance: Float,
)
