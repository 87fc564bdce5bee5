/*
 * Serializable DTO that holds one optional image URL, which is null when absent.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class MediaDTO(
    val imageUrl: String? = null,
)
