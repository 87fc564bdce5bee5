/*
 * Serializable pairing of adscheduleid with a nullable list of VideoAdvertisementDTO entries.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

@Serializable
data class VideoAdvertisingDTO(
    val adscheduleid: String?,
    val schedule: List<VideoAdvertisementDTO>?,
)
