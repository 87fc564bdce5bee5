/*
 * Converts a stored recent-location row into the Location model, wrapping the state string as a
 * StateComponent name and copying postalCode into zip.
 */
package melvetix.android.core.location

import melvetix.android.core.model.location.Location
import melvetix.android.core.model.location.StateComponent
import melvetix.android.database.recentLocation.RecentLocationEntity
import melvetix.mobile.models.Coordinate

internal fun RecentLocationEntity.toLocation(): Location {
    return Location(
        name = name,
        latLng = Coordinate(latitude, longitude),
        city = city,
        state = StateComponent(name = state),
        zip = postalCode,
        country = country,
    )
}
