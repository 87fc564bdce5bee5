/*
 * Holds a dispensary update as it arrives over the network, with every field nullable;
 * toDispensaryUpdate maps it into the app's DispensaryUpdate and Dispensary models.
 */
package melvetix.mobile.networking.models.dispensary

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer

/**
 * Both timestamps are read through NullableNativeDateTimeSerializer into nullable ZonedDateTime
 * values.
 */
@Serializable
data class DispensaryUpdateDTO(
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val created: ZonedDateTime?,
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val lastModified: ZonedDateTime?,
    val title: String?,
    val updateText: String?,
    val dispensaryName: String?,
    val dispensarySlug: String?,
    val dispensaryLogo: String?,
)
