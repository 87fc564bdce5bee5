/*
 * Holds a day and a time as raw strings, both null by default.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DispensaryScheduleDayTimeDTO(
  public val day: String? = null,
  public val time: String? = null,
)
