/*
 * Named fence point for a dispensary, compared by value, so name, slug and coordinate must all
 * match; hashing follows the same three fields.
 */
package melvetix.android.core.model

import melvetix.mobile.models.Coordinate

class Geofence(
    val dispensaryName: String,
    val dispensarySlug: String,
    val latLng: Coordinate
) {
    /**
     * Coordinate equality rests on the Coordinate type's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Geofence) return false
        if (dispensaryName != other.dispensaryName) return false
        if (dispensarySlug != other.dispensarySlug) return false
        if (latLng != other.latLng) return false
        return true
    }

    /**
     * Uses the same fields as equals, so equal geofences share a hash.
     */
    override fun hashCode(): Int {
        var result = dispensaryName.hashCode()
        result = 31 * result + dispensarySlug.hashCode()
        result = 31 * result + latLng.hashCode()
        return result
    }

    override fun toString(): String =
        "Geofence(dispensaryName=$dispensaryName, dispensarySlug=$dispensarySlug, latLng=$latLng)"
}
