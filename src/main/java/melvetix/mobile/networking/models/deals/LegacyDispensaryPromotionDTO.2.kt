package melvetix.mobile.networking.models.deals

import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryPromotion
import melvetix.mobile.models.dispensary.Tier

/**
 * Null text fields become empty strings. A store id that is null or not an Int becomes 0, and a
 * null storeTeir maps through Tier.from(0).
 */
fun LegacyDispensaryPromotionDTO.toDispensaryPromotion(): DispensaryPromotion {
    return DispensaryPromotion(
        id = dealId.orEmpty(),
        details = details.orEmpty(),
        finePrint = finePrint.orEmpty(),
        expiresOn = endDate,
        title = title.orEmpty(),
        startsOn = startDate,
        imageUrl = imageUrl.orEmpty(),
        dispensary = Dispensary(
            id = (storeId?.toIntOrNull() ?: 0).toLong(),
            slug = storeSlug.orEmpty(),
            name = storeName.orEmpty(),
            logoUrl = storeLogoUrl.orEmpty(),
            tier = Tier.from(storeTeir ?: 0)
        )
    )
}
