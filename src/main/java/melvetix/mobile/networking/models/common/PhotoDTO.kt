/*
 * Serializable photo record; all fields default to null, and creation time uses a nullable
 * date-time serializer.
 */
package melvetix.mobile.networking.models.common

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer

@Serializable
data class PhotoDTO(
    val id: Long? = null,
    val imageUrl: String? = null,
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val created: ZonedDateTime? = null
)
