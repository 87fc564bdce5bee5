/*
 * Serializable image description; every field defaults to null, so each JSON key is optional.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class VideoImageDTO (
    val src: String? = null,
    val width: Int? = null,
    val type: String? = null
)
