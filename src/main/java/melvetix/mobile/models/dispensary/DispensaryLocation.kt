/*
 * Serializable location pairing a coordinate with a primary flag; defaults give a non-primary
 * entry at Coordinate.NONE.
 */
package melvetix.mobile.models.dispensary

import kotlinx.serialization.Serializable
import melvetix.mobile.models.Coordinate

@Serializable
data class DispensaryLocation(
    val isPrimary: Boolean = false,
    val latLng: Coordinate = Coordinate.NONE
)
