/*
 * Groups open periods and a weekly schedule, each null when absent.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleDTO(
  val openPeriods: List<OpenPeriodDTO>? = null,
  val weekly: WeekScheduleDTO? = null
)
