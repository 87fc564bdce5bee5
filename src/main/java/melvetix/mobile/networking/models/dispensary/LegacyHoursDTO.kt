/*
 * Serializable legacy hours for one day: optional open and close timestamps read through a
 * nullable date-time serializer, and an optional open flag.
 */
package melvetix.mobile.networking.models.dispensary

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer

@Serializable
data class LegacyHoursDTO(
  @Serializable(with = NullableNativeDateTimeSerializer::class) val open: ZonedDateTime? = null,
  @Serializable(with = NullableNativeDateTimeSerializer::class) val close: ZonedDateTime? = null,
  val isOpen: Boolean? = null,
)
