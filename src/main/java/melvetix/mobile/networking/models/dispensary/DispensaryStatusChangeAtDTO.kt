/*
 * Serializable status change record holding a weekday, a raw type string and a local time, all
 * optional.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

@Serializable
public data class DispensaryStatusChangeAtDTO(
  val day: DayOfWeek? = null,
  val type: String? = null,
  val time: LocalTime? = null,
)
