/*
 * Holds an optional DayScheduleDTO for each of the seven weekdays, each null when absent; the
 * class carries a deprecation marker.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Deprecated("Deprecated")
data class WeekScheduleDTO(
  val friday: DayScheduleDTO? = null,
  val monday: DayScheduleDTO? = null,
  val saturday: DayScheduleDTO? = null,
  val sunday: DayScheduleDTO? = null,
  val thursday: DayScheduleDTO? = null,
  val tuesday: DayScheduleDTO? = null,
  val wednesday: DayScheduleDTO? = null
)
