/*
 * Pushes user attributes to Swrve: location fields when geocoding, and a single username attribute
 * update when clearing.
 */
package melvetix.android.kitchensink

import com.swrve.sdk.SwrveSDK
import melvetix.android.core.model.location.Location

object SwrveUtils {
    fun geocodeUser(location: Location) {
        // Every value is sent as a string; for example, latitude 12.5 goes out as "12.5" under
        // latitude and as "1250.0" under lat100.
        SwrveSDK.userUpdate(mapOf(
                "postcode" to location.zip,
                "city" to location.city,
                "state" to location.state.shortName,
                "latitude" to location.latLng.latitude.toString(),
                "longitude" to location.latLng.longitude.toString(),
                // Coordinates scaled by 100
                "lat100" to (location.latLng.latitude * 100.0).toString(),
                "lon100" to (location.latLng.longitude * 100.0).toString()
        ))
    }

    fun clearUser() {
        SwrveSDK.userUpdate(mapOf("Username" to ""))
    }
}
