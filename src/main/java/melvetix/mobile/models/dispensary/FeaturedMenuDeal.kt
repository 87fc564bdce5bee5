/*
 * Holds one featured menu deal as serializable data: weekdays and optional start and end times,
 * price and savings, eligible categories and menu types, buy and get quantities, a per-order limit
 * and display text.
 */
package melvetix.mobile.models.dispensary

import java.time.ZonedDateTime
import kotlinx.datetime.DayOfWeek
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.models.menu.MenuDealKind
import melvetix.mobile.models.menu.MenuType

/**
 * Every parameter has a default, so input lacking a field still decodes, taking id -1, empty
 * strings and lists, or null.
 */
@Serializable
data class FeaturedMenuDeal(
    val active: Boolean = false,
    val daysOfWeek: List<DayOfWeek> = emptyList(),
    val discountedPrice: Double? = null,
    @Serializable(NullableNativeDateTimeSerializer::class) val endsAt: ZonedDateTime? = null,
    val id: Long = -1,
    val imageUrl: String = "",
    @Serializable(NullableNativeDateTimeSerializer::class) val startsAt: ZonedDateTime? = null,
    val title: String = "",
    val totalSavings: Long? = null,

    val categories: List<String> = emptyList(),
    val applicableMenuTypes: List<MenuType> = emptyList(),
    val buyQuantity: Int? = null,
    val getQuantity: Int? = null,
    val kind: MenuDealKind? = null,
    val limitPerOrder: Int? = null,
    val finePrint: String = "",
    val shortDisplayTitle: String = "",
    val discountLabel: String = "",
) {
    companion object {
        /**
         * Built only from defaults, so data-class equality makes any default-constructed deal
         * equal to NONE.
         */
        val NONE = FeaturedMenuDeal()
    }
}
