@file:JvmName("BoundingBoxKt")

package melvetix.mobile.models

/**
 * Returns true if the latitude/longitude of the passed [Coordinate] is contained by this
 * [BoundingBox]
 */
operator fun BoundingBox.contains(latLng: Coordinate): Boolean {
    // Delegates to the latitude/longitude overload, so both forms share one containment rule.
    return contains(latLng.latitude, latLng.longitude)
}
