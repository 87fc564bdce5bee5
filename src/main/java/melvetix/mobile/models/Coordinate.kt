package melvetix.mobile.models

import kotlinx.serialization.Serializable

/**
 * A position in degrees; NONE stands for an unknown one.
 */
@Serializable
data class Coordinate(
    val latitude: Double,
    val longitude: Double
) {
    companion object {
        val NONE = Coordinate(latitude = 0.0, longitude = 0.0)
    }
}
