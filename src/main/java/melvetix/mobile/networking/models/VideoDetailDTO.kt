/*
 * Serializable video detail pairing nullable media and advertising sections; with no defaults,
 * both keys are required.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class VideoDetailDTO (
    val media: VideoMediaDTO?,
    val advertising: VideoAdvertisingDTO?
)
