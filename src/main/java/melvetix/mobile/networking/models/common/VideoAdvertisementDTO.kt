/*
 * Serializable entry of a VideoAdvertisingDTO schedule, holding three nullable strings.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

@Serializable
data class VideoAdvertisementDTO(
    val tag: String?,
    val offset: String?,
    val type: String?
)
