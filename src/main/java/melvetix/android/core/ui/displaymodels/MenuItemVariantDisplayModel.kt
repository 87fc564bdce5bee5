/*
 * Turns a menu item variant into price, sale, offer and menu-type strings for display. An active
 * deal supplies the shown price and label, and the variant's own price becomes the original price;
 * an inactive deal is treated as no deal. The offer indicator shows only when no sale indicator
 * does.
 */
package melvetix.android.core.ui.displaymodels

import melvetix.android.core.ext.toCurrencyString
import melvetix.mobile.models.menu.MenuDeal
import melvetix.mobile.models.menu.MenuDealKind
import melvetix.mobile.models.menu.MenuItemVariant
import melvetix.mobile.models.menu.MenuType
import melvetix.mobile.models.menu.displayString

class MenuItemVariantDisplayModel(
    val variant: MenuItemVariant
) {
    private val deal: MenuDeal? = variant.deal?.takeIf { it.active }

    private val offers: List<MenuDeal> = variant.offers ?: emptyList()

    val showSale: Boolean
        get() = deal?.kind == MenuDealKind.SALE

    val discountLabel: String
        get() = deal?.discountLabel ?: ""

    /**
     * Runs during construction, so it depends on deal being initialized above it; moved earlier,
     * deal would still be null and this would always be empty.
     */
    val originalPrice: String = originalPrice()

    val price: String = (deal?.discountedPrice ?: variant.price).toCurrencyString()

    val quantity: String = variant.size.displayString

    /**
     * One offer shows its short title; three offers give "3 offers".
     */
    val offersTitle = when (offers.size) {
        0 -> ""
        1 -> offers[0].shortDisplayTitle
        else -> "${offers.size} offers"
    }

    /**
     * A null or blank discount label hides the sale indicator, even when the deal kind is SALE.
     */
    val showSaleIndicator: Boolean = deal?.discountLabel?.let { it.isNotBlank() } ?: false

    val showOfferIndicator: Boolean = !showSaleIndicator && offers.isNotEmpty()

    val menuType = when (variant.menuType) {
        MenuType.RECREATIONAL -> "REC"
        MenuType.MEDICAL -> "MED"
    }

    private fun originalPrice(): String {
        return if (deal != null) {
            variant.price.toCurrencyString()
        } else {
            ""
        }
    }
}
