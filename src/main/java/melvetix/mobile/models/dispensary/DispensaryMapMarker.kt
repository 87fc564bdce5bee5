/*
 * Serializable marker record with no defaults, so decoding needs the type, image URL and
 * coordinate all present.
 */
package melvetix.mobile.models.dispensary

import kotlinx.serialization.Serializable
import melvetix.mobile.models.Coordinate

@Serializable
data class DispensaryMapMarker(
    val type: DispensaryMapMarkerType,
    val imageUrl: String,
    val coordinate: Coordinate
)
