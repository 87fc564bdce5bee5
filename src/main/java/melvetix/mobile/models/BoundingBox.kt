package melvetix.mobile.models

import kotlinx.serialization.Serializable

/**
 * Geographic bounding box defined by southwest and northeast coordinates.
 */
@Serializable
class BoundingBox(
    val southwest: Coordinate,
    val northeast: Coordinate,
) {
    /**
     * Gets the center point of the bounding box.
     */
    val center: Coordinate
        get() {
            // Plain average of the corners. For example, southwest (10, 20) and northeast (30, 40)
            // give center (20, 30).
            val latCenter = (southwest.latitude + northeast.latitude) / 2.0
            val lngCenter = (southwest.longitude + northeast.longitude) / 2.0
            return Coordinate(latCenter, lngCenter)
        }

    /**
     * Extends the bounding box to contain the given coordinate.
     */
    fun extend(latLng: Coordinate): BoundingBox {
        // Returns a new box and leaves this one unchanged. A point already inside gives an equal
        // box.
        val newMinLng = minOf(latLng.longitude, southwest.longitude)
        val newMinLat = minOf(latLng.latitude, southwest.latitude)
        val newMaxLng = maxOf(latLng.longitude, northeast.longitude)
        val newMaxLat = maxOf(latLng.latitude, northeast.latitude)
        return BoundingBox(
            southwest = Coordinate(newMinLat, newMinLng),
            northeast = Coordinate(newMaxLat, newMaxLng),
        )
    }

    /**
     * Bounds are strict, so a point exactly on an edge is outside.
     */
    fun contains(latitude: Double, longitude: Double): Boolean =
        latitude > southwest.latitude && latitude < northeast.latitude &&
            longitude > southwest.longitude && longitude < northeast.longitude

    /**
     * Converts the bounding box to a string in the format
     * "(swLongitude,swLatitude,neLongitude,neLatitude)".
     */
    override fun toString(): String {
        // Each corner prints longitude before latitude, the reverse of the Coordinate constructor
        // order.
        return "(${southwest.longitude},${southwest.latitude},${northeast.longitude},${northeast.latitude})"
    }

    /**
     * Value equality over both corners; keep it in step with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoundingBox) return false
        if (southwest != other.southwest) return false
        if (northeast != other.northeast) return false
        return true
    }

    override fun hashCode(): Int {
        var result = southwest.hashCode()
        result = 31 * result + northeast.hashCode()
        return result
    }
}
