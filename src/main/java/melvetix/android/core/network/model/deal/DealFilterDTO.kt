/*
 * Holds one deal filter: an optional key and an optional option list, both null by default.
 */
package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DealFilterDTO(
  val key: String? = null,
  val options: List<DealFilterOptionDTO>? = null,
)
