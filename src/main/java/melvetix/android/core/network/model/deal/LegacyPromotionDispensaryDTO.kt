/*
 * Holds one dispensary from a promotion response with every field nullable, so absent or null JSON
 * keys still decode; toDispensary in the companion file converts it into the app's Dispensary
 * model.
 */
package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.pickup.WeekScheduleDTO

@JsonClass(generateAdapter = true)
data class LegacyPromotionDispensaryDTO(
    val address1: String?,
    val address2: String?,
    val coverImage: String?,
    val deals: List<LegacyDispensaryPromotionDTO>?,
    val id: String?,
    val latitude: Double?,
    val logoImage: String?,
    val longitude: Double?,
    val name: String?,
    val numberOfReviews: Long?,
    val schedule: WeekScheduleDTO?,
    val slug: String?,
    val starRating: Double?,
    val tagline: String?,
    val tier: Int?
)
