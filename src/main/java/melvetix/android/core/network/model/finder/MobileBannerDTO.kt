/*
 * Holds one mobile banner record as it comes from JSON; every field is nullable, so a missing key
 * leaves its field null.
 */
package melvetix.android.core.network.model.finder

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileBannerDTO(
  val bannerId: Long?,
  val imageUrl: String?,
  val dispensarySlug: String?,
  val dispensaryId: Long?,
  val dispensaryName: String?,
  val dispensaryLogo: String?,
  val dispensaryRating: Double?,
  val dispensaryReviewCount: Long?,
)
