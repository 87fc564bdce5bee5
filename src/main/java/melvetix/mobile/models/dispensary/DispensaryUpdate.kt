/*
 * Serializable update posted for a dispensary, holding its title, content and the full Dispensary
 * it concerns.
 */
package melvetix.mobile.models.dispensary

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer

/**
 * Either timestamp may be null, so both use the nullable date-time serializer.
 */
@Serializable
data class DispensaryUpdate(
    @Serializable(NullableNativeDateTimeSerializer::class)
    val postedOn: ZonedDateTime?,

    @Serializable(NullableNativeDateTimeSerializer::class)
    val lastModified: ZonedDateTime?,

    val title: String,
    val content: String,
    val dispensary: Dispensary
)
