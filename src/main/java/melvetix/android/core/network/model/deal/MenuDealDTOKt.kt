package melvetix.android.core.network.model.deal

import melvetix.android.core.model.zonedDateTimeEpoch
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.FeaturedMenuDeal
import melvetix.mobile.models.menu.MenuDeal
import melvetix.mobile.models.menu.MenuDealKind
import melvetix.mobile.models.menu.MenuType

// ==================== Extension Functions ====================

/**
 * Converts [MenuDealDTO] to a [FeaturedMenuDeal].
 *
 * Missing startsAt falls back to the epoch and missing totalSavings to 0.
 */
fun MenuDealDTO.toFeaturedMenuDeal(): FeaturedMenuDeal = FeaturedMenuDeal(
    active = active ?: false,
    // Convert cents to dollars
    discountedPrice = discountedPrice?.let { it / 100.0 },
    endsAt = endsAt,
    id = id ?: 0L,
    imageUrl = imageUrl.orEmpty(),
    startsAt = startsAt ?: zonedDateTimeEpoch,
    title = title.orEmpty(),
    totalSavings = totalSavings ?: 0L,
    applicableMenuTypes = buildList {
        // A null flag counts as false. Both flags true gives [MEDICAL, RECREATIONAL], and neither
        // gives an empty list.
        if (isMedical == true) add(MenuType.MEDICAL)
        if (isRecreational == true) add(MenuType.RECREATIONAL)
    },
    buyQuantity = buyQuantity,
    getQuantity = getQuantity,
    kind = MenuDealKind.parse(kind.orEmpty()),
    limitPerOrder = limitPerOrder,
    finePrint = finePrint.orEmpty(),
    shortDisplayTitle = shortDisplayTitle.orEmpty(),
    discountLabel = discountLabel.orEmpty(),
)

/**
 * Converts [MenuDealDTO] to domain [MenuDeal] model.
 *
 * - isMedical/isRecreational (separate Boolean fields) → menuTypes list
 * - discountedPrice: from API (Long in cents) → Double in dollars
 * - missing dispensary → [Dispensary.NONE]
 */
fun MenuDealDTO.toMenuDeal(): MenuDeal {
    // Unlike toFeaturedMenuDeal, startsAt and totalSavings stay null here instead of falling back.
    // A discountedPrice of 1299 becomes 12.99, and a missing kind is parsed as an empty string.
    return MenuDeal(
        active = active ?: false,
        // Convert cents to dollars
        discountedPrice = discountedPrice?.let { it / 100.0 },
        dispensary = dispensary?.toDispensary() ?: Dispensary.NONE,
        endsAt = endsAt,
        id = id ?: 0L,
        imageUrl = imageUrl.orEmpty(),
        startsAt = startsAt,
        title = title.orEmpty(),
        totalSavings = totalSavings,
        applicableMenuTypes = buildList {
            if (isMedical == true) add(MenuType.MEDICAL)
            if (isRecreational == true) add(MenuType.RECREATIONAL)
        },
        buyQuantity = buyQuantity,
        getQuantity = getQuantity,
        kind = MenuDealKind.parse(kind.orEmpty()),
        limitPerOrder = limitPerOrder,
        finePrint = finePrint.orEmpty(),
        shortDisplayTitle = shortDisplayTitle.orEmpty(),
        discountLabel = discountLabel.orEmpty(),
    )
}
