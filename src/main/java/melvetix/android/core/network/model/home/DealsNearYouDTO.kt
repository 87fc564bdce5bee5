/*
 * Holds one nearby dispensary's position, name, rating, review count and deal from JSON; every
 * field may be null.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DealsNearYouDTO(
  val dispensaryHeroImage: String?,
  val dispensaryLatitude: Double?,
  val dispensaryLongitude: Double?,
  val dispensaryName: String?,
  val dispensaryRating: Double?,
  val dispensaryReviewCount: Int?,
  val special: HomeDealDTO?,
)
