package melvetix.mobile.networking.models.common

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer

/**
 * Shared highlighted photo model.
 */
@Serializable
class HighlightedPhotoDTO(
    val id: Long? = null,
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val created: ZonedDateTime? = null,
    val imageUrl: String? = null,
)
