/*
 * Holds a dispensary promotion decoded by Moshi, with deal, store and date fields; every property
 * is nullable, so null JSON values decode to null rather than failing.
 */
package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class LegacyDispensaryPromotionDTO(
  val dealId: String?,
  val details: String?,
  val finePrint: String?,
  val storeId: String?,
  val endDate: ZonedDateTime?,
  val startDateString: String?,
  val title: String?,
  val endDateString: String?,
  val startDate: ZonedDateTime?,
  val storeName: String?,
  val storeLogoUrl: String?,
  val imageUrl: String?,
  val storeSlug: String?,
  val storeTeir: Int?,
)
