/*
 * Measures the distance between two coordinates using Android's Location.distanceBetween.
 */
@file:JvmName("CoordinateExtKt")

package melvetix.mobile.networking.models.common

import android.location.Location
import melvetix.mobile.models.Coordinate

fun Coordinate.distanceTo(coordinate: Coordinate): Float {
    // distanceBetween writes the distance in meters into index zero of this array.
    val results = FloatArray(1)

    Location.distanceBetween(
        this.latitude,
        this.longitude,
        coordinate.latitude,
        coordinate.longitude,
        results)

    return results.first()
}
