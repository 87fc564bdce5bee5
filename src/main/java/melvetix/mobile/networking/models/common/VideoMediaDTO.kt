/*
 * Serializable media record with a VideoDTO playlist; values may be null, but without defaults
 * each key must be present.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

@Serializable
data class VideoMediaDTO(
    val title: String?,
    val description: String?,
    val kind: String?,
    val playlist: List<VideoDTO>?
)
