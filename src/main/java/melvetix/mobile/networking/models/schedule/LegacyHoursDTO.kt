package melvetix.mobile.networking.models.schedule

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer

/**
 * Opening hours for a single day. You probably want [toDaySchedule].
 */
@Serializable
data class LegacyHoursDTO(
  @Serializable(with = NullableNativeDateTimeSerializer::class) val open: ZonedDateTime? = null,
  @Serializable(with = NullableNativeDateTimeSerializer::class) val close: ZonedDateTime? = null,
  val isOpen: Boolean? = null,
)
