/*
 * Converts between the location types the app handles: Places autocomplete predictions and place
 * details, device Location values, recent-location database rows and preference DTOs.
 * Place.toLocation reads city, state, zip and country out of the place's address components
 * through the AddressComponents lookup properties below, each of which picks a component by its
 * type tag. The Location, RecentLocationEntity and PreferredLocationDTO conversions copy fields
 * one to one, with StateComponent split into or rebuilt from separate name and short-name fields.
 */
package melvetix.android.core.location.extensions

import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import melvetix.android.core.location.AutoCompleteLocation
import melvetix.android.core.location.PreferredLocationDTO
import melvetix.android.core.model.location.Location
import melvetix.android.core.model.location.StateComponent
import melvetix.android.database.recentLocation.RecentLocationEntity
import melvetix.mobile.models.Coordinate

/**
 * Passing null to getFullText applies no character style, so the text carries no highlight spans.
 */
fun AutocompletePrediction.toAutoCompleteLocation(): AutoCompleteLocation =
    AutoCompleteLocation(
        id = placeId,
        text = getFullText(null).toString()
    )

/**
 * Predictions with an empty placeId are dropped before mapping.
 */
fun List<AutocompletePrediction>.toAutoCompleteLocationList(): List<AutoCompleteLocation> =
    this
        .filter { it.placeId.isNotEmpty() }
        .map { it.toAutoCompleteLocation() }

// "city" is locality or sublocality
// "state" is administrative_area_level_1
fun Place.toLocation(): Location {
    val lat = location?.latitude
    val lng = location?.longitude
    // Both coordinates are required; without location the result is Location.NONE, even when address
    // data exists.
    if (lat != null && lng != null) {
        // orEmpty turns a missing component or missing name into "", so every string field of the
        // resulting Location is non-null.
        val city = addressComponents?.city?.name.orEmpty()
        val state = addressComponents?.state?.name.orEmpty()
        // shortName is the abbreviated form, which the display name uses, e.g. city "Austin" with
        // stateCode "TX" gives "Austin, TX" when there is no formatted address.
        val stateCode = addressComponents?.state?.shortName.orEmpty()
        val zip = addressComponents?.postalCode?.name.orEmpty()
        val country = addressComponents?.country?.name.orEmpty()
        // The first matching branch wins, so a non-blank formattedAddress always takes priority
        // over the city and state pair.
        val displayName = when {
            !formattedAddress.isNullOrBlank() -> formattedAddress ?: ""
            city.isNotEmpty() && stateCode.isNotEmpty() -> "$city, $stateCode"
            displayName != null && country.isNotBlank() -> "$displayName, $country"
            else -> ""
        }
        return Location(
            latLng = Coordinate(lat, lng),
            name = displayName,
            city = city,
            state = StateComponent(name = state, shortName = stateCode),
            zip = zip,
            country = country
        )
    } else {
        return Location.NONE
    }
}

/**
 * find returns the first component whose types list contains the tag, or null when none does.
 */
private val AddressComponents.locality: AddressComponent?
    get() = asList().find { it.types.contains("locality") }

private val AddressComponents.sublocality: AddressComponent?
    get() = asList().find { it.types.contains("sublocality") }

val AddressComponents.streetNumber: AddressComponent?
    get() = asList().find { it.types.contains("street_number") }

val AddressComponents.street: AddressComponent?
    get() = asList().find { it.types.contains("route") }

/**
 * A locality match is preferred; sublocality is used only when no locality component exists.
 */
val AddressComponents.city: AddressComponent?
    get() = locality ?: sublocality

val AddressComponents.state: AddressComponent?
    get() = asList().find { it.types.contains("administrative_area_level_1") }

val AddressComponents.postalCode: AddressComponent?
    get() = asList().find { it.types.contains("postal_code") }

val AddressComponents.country: AddressComponent?
    get() = asList().find { it.types.contains("country") }

/**
 * The row stored for a recent location; only the state name is kept, as toLocation reads it back.
 */
fun Location.toRecentLocationEntity(): RecentLocationEntity =
    RecentLocationEntity(
        name = name,
        city = city,
        state = state.name,
        postalCode = zip,
        country = country,
        latitude = latLng.latitude,
        longitude = latLng.longitude
    )

/**
 * A location stored in the legacy preferences format.
 */
fun PreferredLocationDTO.toLocation(): Location =
    Location(
        latLng = Coordinate(latitude, longitude),
        name = name,
        city = city,
        state = StateComponent(name = state, shortName = stateShortName),
        zip = zip,
        country = country
    )

/**
 * The preferred location as PreferredLocationStore keeps it; toLocation reads it back.
 */
fun Location.toLocationDTO(): PreferredLocationDTO =
    PreferredLocationDTO(
        latitude = latLng.latitude,
        longitude = latLng.longitude,
        name = name,
        city = city,
        state = state.name,
        stateShortName = state.shortName,
        zip = zip,
        country = country
    )
