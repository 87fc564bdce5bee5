/*
 * Pairs an optional opening and closing day-and-time, both null by default.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DispensaryScheduleDTO(
  public val open: DispensaryScheduleDayTimeDTO? = null,
  public val close: DispensaryScheduleDayTimeDTO? = null,
)
