/*
 * Turns one cart item into the display strings and flags for a cart row. Only the variant display
 * model is built once, at construction; every other property reads the item again on each access.
 * Prices prefer the discounted price. The savings label picks a percent, dollar or total-savings
 * string from the item's discount type and amount.
 */
package melvetix.android.ordering

import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.toCurrencyString
import melvetix.android.core.ext.toPercentageString
import melvetix.android.core.model.menu.DiscountType
import melvetix.android.core.model.ordering.CartItem
import melvetix.android.core.ui.displaymodels.MenuItemVariantDisplayModel
import melvetix.mobile.models.menu.displayString

class CartItemViewModel(
    private val cartItem: CartItem,
    private val resourceProvider: ResourceProvider
) {
    private val variantDisplayModel = MenuItemVariantDisplayModel(cartItem.variant)

    val imageUrl: String
        get() = cartItem.menuItem.imageUrl ?: ""

    val name: String
        get() = cartItem.menuItem.name

    val brand: String
        get() {
            val name = cartItem.menuItem.brand.name
            // A blank brand name gives an empty string instead of the formatted brand resource.
            return if (name.isBlank()) "" else
                resourceProvider.getString(
                    melvetix.android.core.ui.R.string.menu_item_text_by_brand,
                    name
                )
        }

    val packageSize: String
        get() = cartItem.variant.size.displayString

    val quantityAndWeight: String
        get() = "${variantDisplayModel.quantity} - ${cartItem.quantity}x"

    val price: String
        get() = (cartItem.discountedPrice ?: cartItem.price).toCurrencyString()

    val highlightPrice: Boolean
        get() = showSavings

    val showOriginalPrice: Boolean
        get() = cartItem.discountedPrice != null

    val originalPrice: String
        get() = "reg. " + cartItem.price.toCurrencyString()

    val showSavings: Boolean
        get() = cartItem.savings != 0.0

    val showOfferDiscountTreatment: Boolean
        get() = cartItem.discountType == null ||
                cartItem.discountType == DiscountType.NONE ||
                cartItem.discountAmount == null

    val savings: String
        get() {
            val discountType = cartItem.discountType
            val discountAmount = cartItem.discountAmount
            if (discountType != null && discountAmount != null) {
                if (discountType == DiscountType.PERCENT) {
                    // The amount is a whole percent and is divided by 100 first, so 15 becomes
                    // 0.15 before it is formatted.
                    val percentageStr = (discountAmount / 100.0).toPercentageString()
                    return resourceProvider.getString(R.string.menu_item_label_discount, percentageStr)
                } else if (discountType == DiscountType.DOLLAR) {
                    val amountStr = discountAmount.toDouble().toCurrencyString()
                    return resourceProvider.getString(R.string.menu_item_label_discount, amountStr)
                }
            }

            // Reached when the type or amount is missing, or when the type is neither PERCENT nor
            // DOLLAR. The label then shows the item's total savings.
            return resourceProvider.getString(
                R.string.cart_item_dollar_discount,
                cartItem.savings.toCurrencyString() ?: ""
            )
        }
}
