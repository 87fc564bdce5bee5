/*
 * Turns a legacy promotion payload, where any field may be absent, into the app's
 * DispensaryPromotion with a nested Dispensary built from the store fields. Start and end dates
 * are read into ZonedDateTime through the nullable date-time serializer; everything else stays raw
 * until the mapper fills defaults.
 */
package melvetix.mobile.networking.models.deals

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryPromotion
import melvetix.mobile.models.dispensary.Tier

/**
 * Each property defaults to null, so kotlinx.serialization accepts JSON that omits any key;
 * property names, including storeTeir, are the expected JSON keys.
 */
@Serializable
data class LegacyDispensaryPromotionDTO(
    val dealId: String? = null,
    val details: String? = null,
    val finePrint: String? = null,
    val storeId: String? = null,

    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val endDate: ZonedDateTime? = null,

    private val startDateString: String? = null,

    val title: String? = null,
    private val endDateString: String? = null,

    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val startDate: ZonedDateTime? = null,
    val storeName: String? = null,

    val storeLogoUrl: String? = null,
    val imageUrl: String? = null,
    val storeSlug: String? = null,
    val storeTeir: Int? = null
)

/**
 * Missing strings become empty and dates stay nullable; storeId "42" maps to 42L, while a null or
 * non-numeric id such as "abc" becomes 0L, and a null storeTeir is passed to Tier.from as 0.
 */
fun LegacyDispensaryPromotionDTO.toDispensaryPromotion(): DispensaryPromotion {
    return DispensaryPromotion(
        id = dealId.orEmpty(),
        details = details.orEmpty(),
        finePrint = finePrint.orEmpty(),
        endDate = endDate,
        title = title.orEmpty(),
        startDate = startDate,
        imageUrl = imageUrl.orEmpty(),
        dispensary = Dispensary(
            id = (storeId?.toIntOrNull() ?: 0).toLong(),
            slug = storeSlug.orEmpty(),
            name = storeName.orEmpty(),
            logoImage = storeLogoUrl.orEmpty(),
            featureTier = Tier.from(storeTeir ?: 0)
        )
    )
}
