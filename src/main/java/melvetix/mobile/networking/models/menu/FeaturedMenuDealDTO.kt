/*
 * Holds a featured menu deal as decoded by kotlinx.serialization and maps it to the
 * FeaturedMenuDeal model. Every field is nullable and defaults to null, so keys missing from the
 * payload still decode. Both date fields go through NullableNativeDateTimeSerializer. The mapper
 * replaces nulls with false, zero, empty strings or empty lists, and leaves the quantities, order
 * limit, dates and price nullable.
 */
package melvetix.mobile.networking.models.menu

import java.time.ZonedDateTime

import kotlinx.datetime.DayOfWeek
import kotlinx.serialization.Serializable

import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.models.dispensary.FeaturedMenuDeal
import melvetix.mobile.models.menu.MenuDealKind
import melvetix.mobile.models.menu.MenuType

@Serializable
data class FeaturedMenuDealDTO(
    val id: Long? = null,
    val active: Boolean? = null,
    val daysOfWeek: List<String>? = null,
    val discountAmount: Double? = null,
    val discountType: String? = null,
    val discountedPrice: Long? = null,
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val endsAt: ZonedDateTime? = null,
    val imageUrl: String? = null,
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val startsAt: ZonedDateTime? = null,
    val title: String? = null,
    val menuItemCategories: List<String>? = null,
    val isMedical: Boolean? = null,
    val isRecreational: Boolean? = null,
    val buyQuantity: Int? = null,
    val getQuantity: Int? = null,
    val kind: String? = null,
    val limitPerOrder: Int? = null,
    val finePrint: String? = null,
    val shortDisplayTitle: String? = null,
    val discountLabel: String? = null
)

/**
 * Day names are upper-cased before DayOfWeek.valueOf, so "monday" becomes MONDAY, and an
 * unrecognised name throws IllegalArgumentException. The price is divided by 100.0, so 1250
 * becomes 12.5.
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
    categories = menuItemCategories ?: emptyList(),
    applicableMenuTypes = buildList {
        // Only an explicit true adds a menu type, and null counts as false. A deal with both flags
        // null gets an empty list. One with both true lists MEDICAL, then RECREATIONAL.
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
