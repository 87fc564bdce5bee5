/*
 * Serializable latitude-longitude pair whose values default to null when absent.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

@Serializable
data class LatLonDTO (
    val lat: Double? = null,
    val lon: Double? = null
)
