/*
 * Describes rating figures as received in JSON: six nullable Double scores and a nullable Long
 * review count, all defaulting to null.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingsDTO(
  val serviceRating: Double? = null,
  val packagingQualityRating: Double? = null,
  val averageRating: Double? = null,
  val atmosphereRating: Double? = null,
  val easeOfRegistrationRating: Double? = null,
  val reviewCount: Long? = null,
  val qualityRating: Double? = null,
)
