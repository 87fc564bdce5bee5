/*
 * Serializable map-marker payload. Every field is nullable and defaults to null, so absent JSON
 * keys still decode.
 */
package melvetix.mobile.networking.models.common.dispensary

import kotlinx.serialization.Serializable

@Serializable
public data class DispensaryMapMarkerDTO(
    val displayType: String? = null,
    val imageUrl: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
)
