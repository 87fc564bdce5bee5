/*
 * Serializable video image record; every field defaults to null, so omitted keys still decode.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

@Serializable
data class VideoImageDTO(
    val src: String? = null,
    val width: Int? = null,
    val type: String? = null
)
