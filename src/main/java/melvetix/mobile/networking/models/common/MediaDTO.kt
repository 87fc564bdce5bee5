/*
 * Serializable media entry holding one optional image URL, null when absent.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

@Serializable
data class MediaDTO (
    val imageUrl: String? = null
)
