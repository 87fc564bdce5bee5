/*
 * Moshi-serialised menu sort option whose three fields may each be absent from the JSON.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuSortOptionDTO(
  val label: String? = null,
  val value: String? = null,
  val sortOrder: Int? = null,
)
