/*
 * Serializable pair of optional day and time strings, each null when absent.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
public data class DispensaryScheduleHoursDayTimeDTO(
  val day: String? = null,
  val time: String? = null,
)
