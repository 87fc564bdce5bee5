/*
 * Serializable video track record; fields absent from input decode as null.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class VideoTrackDTO(
    val file: String? = null,
    val kind: String? = null,
    val label: String? = null
)
