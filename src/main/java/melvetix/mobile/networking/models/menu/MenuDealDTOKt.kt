/*
 * Converts a deal payload into the domain deal, filling defaults wherever a value is missing. Menu
 * types come from two boolean flags, and the optional time window comes from two ISO time strings.
 * The remaining fields map directly, falling back to empty, zero or false.
 */
package melvetix.mobile.networking.models.menu

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.DealTimeWindow
import melvetix.mobile.models.menu.MenuDeal
import melvetix.mobile.models.menu.MenuDealKind
import melvetix.mobile.models.menu.MenuType
import melvetix.mobile.networking.models.dispensary.toDispensary

fun MenuDealDTO.toMenuDeal(): MenuDeal {
    // Medical is added before recreational, so a deal flagged for both yields [MEDICAL,
    // RECREATIONAL]; a null or false flag adds nothing.
    val applicableMenuTypes = buildList {
        if (isMedical == true) this.add(MenuType.MEDICAL)
        if (isRecreational == true) this.add(MenuType.RECREATIONAL)
    }

    // Only a window with both ends parseable yields a time window.
    val timeWindow: DealTimeWindow? =
        windowStartTime?.let { startText -> LocalTime.Formats.ISO.parseOrNull(startText) }
            ?.let { startTime ->
                windowEndTime?.let { endText -> LocalTime.Formats.ISO.parseOrNull(endText) }
                    ?.let { endTime ->
                        DealTimeWindow(
                            start = startTime,
                            end = endTime
                        )
                    }
            }

    // Day names are uppercased for DayOfWeek.valueOf, so "monday" becomes MONDAY, while a name
    // outside the enum throws. The price is divided by 100, so 1250 becomes 12.5.
    return MenuDeal(
        active = active ?: false,
        daysOfWeek = this.daysOfWeek?.map { DayOfWeek.valueOf(it.uppercase()) } ?: emptyList(),
        discountedPrice = this.discountedPrice?.toDouble()?.div(100),
        dispensary = this.dispensary?.toDispensary() ?: Dispensary.NONE,
        endsAt = this.endsAt,
        id = this.id ?: 0,
        imageUrl = this.imageUrl ?: "",
        startsAt = this.startsAt,
        title = this.title ?: "",
        categories = this.menuItemCategories ?: emptyList(),
        applicableMenuTypes = applicableMenuTypes,
        buyQuantity = this.buyQuantity,
        getQuantity = this.getQuantity,
        kind = MenuDealKind.parse(value = this.kind ?: ""),
        limitPerOrder = this.limitPerOrder,
        finePrint = this.finePrint ?: "",
        shortDisplayTitle = this.shortDisplayTitle ?: "",
        discountLabel = this.discountLabel ?: "",
        window = timeWindow,
    )
}
