package melvetix.android.core.model.ext

import melvetix.android.core.model.location.Location
import melvetix.android.core.model.location.StateComponent
import melvetix.mobile.models.Coordinate

/**
 * The position of a device location fix.
 */
fun android.location.Location.toLatLng(): Coordinate = Coordinate(latitude, longitude)

/**
 * A geocoder result as a Location, named "city, state" when both are known (as Place.toLocation
 * does), else by whichever of them is present.
 */
fun android.location.Address.toLocation(): Location {
    val city = locality.orEmpty()
    val state = adminArea.orEmpty()
    return Location(
        latLng = Coordinate(latitude, longitude),
        name = listOf(city, state).filter { it.isNotEmpty() }.joinToString(", "),
        city = city,
        state = StateComponent(name = state),
        zip = postalCode.orEmpty(),
        country = countryName.orEmpty()
    )
}
