/*
 * Serializable holder pairing an ad schedule id with its advertisement list.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class VideoAdvertisingDTO(private val adscheduleid : String?, val schedule : List<VideoAdvertisementDTO>?)
