/*
 * Converts a dispensary record decoded from a promotions response into the app's Dispensary model.
 * Every wire field is nullable, and the mapping function turns absent values into empty strings,
 * an empty list, zero or null, so a partial record still yields a Dispensary.
 */
package melvetix.mobile.networking.models.deals

import kotlinx.serialization.Serializable
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Address
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.Tier
import melvetix.mobile.networking.models.dispensary.LegacyScheduleDTO

/**
 * Each property defaults to null, so keys missing from the JSON decode without error.
 */
@Serializable
data class LegacyPromotionDispensaryDTO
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

/**
 * For id "stores-42" the result id is 42, while a null id or one like "stores-x" yields 0. A
 * location is built only when both latitude and longitude are present; otherwise primaryLocation
 * is null.
 */
fun LegacyPromotionDispensaryDTO.toDispensary(): Dispensary =
    Dispensary(
        address =
            Address(
                address1 = address1 ?: "",
                address2 = address2 ?: "",
            ),
        coverImage = coverImage ?: "",
        promotions = this.deals?.map { it.toDispensaryPromotion() } ?: emptyList(),
        featureTier = Tier.from(tier),
        // Legacy ids look like "stores-<number>"; the numeric part is the database id
        id = id?.replace("stores-", "")?.toLongOrNull() ?: 0,
        logoImage = logoImage ?: "",
        primaryLocation = if (latitude != null && longitude != null) Coordinate(latitude, longitude) else null,
        name = name ?: "",
        numberOfReviews =
            numberOfReviews?.toInt(),
        starRating = starRating,
        slug = slug ?: "",
    )
