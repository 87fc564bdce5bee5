package melvetix.android.core.model.ext

import android.location.Location
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import melvetix.mobile.core.units.Meters
import melvetix.mobile.models.Coordinate

/**
 * A coordinate is usable when it is known: neither null nor Coordinate.NONE.
 */
@OptIn(ExperimentalContracts::class)
fun Coordinate?.isValid(): Boolean {
    contract { returns(true) implies (this@isValid != null) }
    return this != null && this != Coordinate.NONE
}

/**
 * Straight-line distance between two positions, in metres.
 */
fun distanceBetweenLatLng(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Float {
    val results = FloatArray(1)
    Location.distanceBetween(lat1, lon1, lat2, lon2, results)
    return results[0]
}

fun Coordinate.distanceTo(other: Coordinate): Meters =
    Meters(distanceBetweenLatLng(latitude, longitude, other.latitude, other.longitude).toDouble())
