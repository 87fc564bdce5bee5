/*
 * Serializable video payload; every field defaults to null, so keys absent from the input decode
 * without error.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

/**
 * The images and feedid fields are private, so only the serializer reads them.
 */
@Serializable
data class VideoDTO(val title : String? = null,
                    val mediaid : String? = null,
                    val link : String? = null,
                    val image : String? = null ,
                    private val images : List<VideoImageDTO>? = null,
                    val sources : List<VideoSourceDTO>? = null,
                    val tracks : List<VideoTrackDTO>? = null,
                    private val feedid : String? = null)
