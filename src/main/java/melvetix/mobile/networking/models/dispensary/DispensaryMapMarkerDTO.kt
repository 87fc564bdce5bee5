/*
 * Carries a map marker's display type, image URL and coordinates, each nullable and defaulting to
 * null.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
data class DispensaryMapMarkerDTO(
    val displayType: String? = null,
    val imageUrl: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
)
