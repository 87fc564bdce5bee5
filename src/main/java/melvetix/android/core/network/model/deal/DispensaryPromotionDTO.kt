/*
 * Holds one dispensary promotion as read from JSON, with an adapter generated by Moshi. Every
 * field is nullable and none has a default, so direct construction must pass all thirteen.
 */
package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import melvetix.android.core.network.model.LatLngDTO

@JsonClass(generateAdapter = true)
data class DispensaryPromotionDTO(
  val id: String?,
  val content: String?,
  val dispensaryId: Long?,
  val dispensaryLocations: List<LatLngDTO>?,
  val dispensaryLogoImageUrl: String?,
  val dispensaryName: String?,
  val dispensarySlug: String?,
  val endDate: ZonedDateTime?,
  val finePrint: String?,
  val imageUrl: String?,
  val startDate: ZonedDateTime?,
  val title: String?,
  val orderNumber: Int?
)
