/*
 * Place with coordinates and address parts, built either from a LatLng or from raw latitude and
 * longitude, and compared by value across all five fields.
 */
package melvetix.android.core.model

/**
 * Every field has a default, so Location() is the empty location used for NONE.
 */
class Location(
    val latLng: LatLng = LatLng.NONE,
    val name: String = "",
    val city: String = "",
    val state: String = "",
    val zip: String = ""
) {
    /**
     * Wraps latitude and longitude into a LatLng; all address strings are required here.
     */
    constructor(
        latitude: Double,
        longitude: Double,
        name: String,
        city: String,
        state: String,
        zip: String
    ) : this(
        latLng = LatLng(latitude, longitude),
        name = name,
        city = city,
        state = state,
        zip = zip
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Location) return false
        if (latLng != other.latLng) return false
        if (name != other.name) return false
        if (city != other.city) return false
        if (state != other.state) return false
        if (zip != other.zip) return false
        return true
    }

    /**
     * Combines fields in the same order that equals checks them, each step being 31 times the
     * prior result plus the next hash.
     */
    override fun hashCode(): Int {
        var result = latLng.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + zip.hashCode()
        return result
    }

    override fun toString(): String =
        "Location(latLng=$latLng, name=$name, city=$city, state=$state, zip=$zip)"

    companion object {
        val NONE = Location()
        /**
         * Fixed fallback place built through the raw-coordinate constructor.
         */
        val HQ = Location(47.606209, -122.332071, "Seattle, WA", "Seattle", "WA", "98104")
    }
}
