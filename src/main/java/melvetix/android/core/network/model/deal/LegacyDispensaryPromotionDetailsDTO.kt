/*
 * Holds a deal and its store, either of which may be absent.
 */
package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegacyDispensaryPromotionDetailsDTO(
  val deal: LegacyDispensaryPromotionDTO?,
  val store: LegacyPromotionDispensaryDTO?
)
