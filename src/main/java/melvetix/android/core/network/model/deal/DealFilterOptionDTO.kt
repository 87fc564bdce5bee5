/*
 * Holds one filter option: an optional key and an optional docCount, both null by default.
 */
package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DealFilterOptionDTO(
  val key: String? = null,
  val docCount: Int? = null,
)
