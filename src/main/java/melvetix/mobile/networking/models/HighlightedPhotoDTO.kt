/*
 * Serializable photo record with an id, creation time and image URL, each optional and null by
 * default.
 */
package melvetix.mobile.networking.models

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer

/**
 * The creation time needs its own serializer, since kotlinx.serialization has none built in for
 * ZonedDateTime.
 */
@Serializable
class HighlightedPhotoDTO(
    val id: Long? = null,
    @Serializable(NullableNativeDateTimeSerializer::class)
    val created: ZonedDateTime? = null,
    val imageUrl: String? = null,
)
