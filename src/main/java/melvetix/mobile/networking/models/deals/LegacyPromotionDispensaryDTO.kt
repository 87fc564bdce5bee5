package melvetix.mobile.networking.models.deals

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.dispensary.LegacyScheduleDTO

/**
 * Every field defaults to null, so JSON missing any key still decodes.
 */
@Serializable
data class LegacyPromotionDispensaryDTO
/**
 * Private schedule and tagline are still decoded by kotlinx.serialization but hidden from callers.
 */
constructor(
    val address1: String? = null,
    val address2: String? = null,
    val coverImage: String? = null,
    val deals: List<LegacyDispensaryPromotionDTO>? = null,
    val id: String? = null,
    val latitude: Double? = null,
    val logoImage: String? = null,
    val longitude: Double? = null,
    val name: String? = null,
    val numberOfReviews: Long? = null,
    private val schedule: LegacyScheduleDTO? = null,
    val slug: String? = null,
    val starRating: Double? = null,
    private val tagline: String? = null,
    val tier: Int? = null,
)
