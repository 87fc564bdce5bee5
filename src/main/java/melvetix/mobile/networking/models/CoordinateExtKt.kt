/*
 * Measures the distance between two coordinates using Android's Location helper.
 */
@file:JvmName("CoordinateExtKt")

package melvetix.mobile.networking.models

import android.location.Location
import melvetix.mobile.models.Coordinate

fun Coordinate.distanceTo(other: Coordinate): Float {
    // distanceBetween writes the distance in metres into index 0 of this array.
    val distance = floatArrayOf(0f)
    Location.distanceBetween(
        latitude,
        longitude,
        other.latitude,
        other.longitude,
        distance
    )
    return distance.first()
}
