package melvetix.mobile.networking.models.menu

import kotlinx.datetime.DayOfWeek

import melvetix.mobile.models.dispensary.FeaturedMenuDeal
import melvetix.mobile.models.menu.MenuDealKind
import melvetix.mobile.models.menu.MenuType

/**
 * Day names are uppercased to match DayOfWeek constants, so "monday" maps to MONDAY; an
 * unrecognized name throws. discountedPrice is divided by 100, so 1250 becomes 12.5.
 */
fun FeaturedMenuDealDTO.toFeaturedMenuDeal() = FeaturedMenuDeal(
    active = active ?: false,
    daysOfWeek = daysOfWeek?.map { DayOfWeek.valueOf(it.uppercase()) } ?: emptyList(),
    discountedPrice = discountedPrice?.let { it / 100.0 },
    endsAt = endsAt,
    id = id ?: 0,
    imageUrl = imageUrl ?: "",
    startsAt = startsAt,
    title = title ?: "",
    menuItemCategories = menuItemCategories ?: emptyList(),
    menuTypes = buildList {
        // Both flags true gives both menu types; neither gives an empty list.
        if (isMedical == true) add(MenuType.MEDICAL)
        if (isRecreational == true) add(MenuType.RECREATIONAL)
    },
    buyQuantity = buyQuantity,
    getQuantity = getQuantity,
    kind = MenuDealKind.parse(kind ?: ""),
    limitPerOrder = limitPerOrder,
    finePrint = finePrint ?: "",
    shortDisplayTitle = shortDisplayTitle ?: "",
    discountLabel = discountLabel ?: "",
)
