/*
 * Serializable record of one highlighted strain photo, carrying its id and image URL.
 */
package melvetix.mobile.models.strain

import java.time.ZonedDateTime

import kotlinx.serialization.Serializable

import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer

@Serializable
public data class StrainHighlightedPhoto(
    public val id: Long,
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    public val created: ZonedDateTime?,
    public val imageUrl: String,
)
