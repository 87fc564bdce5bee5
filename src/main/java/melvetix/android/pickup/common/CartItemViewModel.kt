/*
 * Wraps one CartItem and exposes its fields as display strings for a cart row, taking localised
 * text from ResourceProvider. quantity and displaySize are fixed at construction, while the other
 * properties are getters that read the item again on each access.
 */
package melvetix.android.pickup.common

import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.toCurrencyString
import melvetix.mobile.models.ordering.CartItem

class CartItemViewModel(private val cartItem: CartItem, private val resourceProvider: ResourceProvider) {
  /**
   * For example, a quantity of 3 gives "Qty 3".
   */
  val quantity = "Qty " + cartItem.quantity
  val displaySize = cartItem.displaySize

  val imageUrl get() = cartItem.menuItem.imageUrl ?: ""
  val name get() = cartItem.menuItem.name
  val brand: String
    get() {
      val brand = cartItem.menuItem.brand.name
      // A blank brand yields an empty string instead of the formatted brand text.
      return if (brand.isBlank()) {
        ""
      } else {
        resourceProvider.getString(melvetix.android.core.ui.R.string.menu_item_text_by_brand, brand)
      }
    }

  val packageSize get() = cartItem.packageSize
  /**
   * For example, displaySize "1g" with quantity 2 gives "1g - 2x".
   */
  val quantityAndWeight get() = cartItem.displaySize + " - " + cartItem.quantity +"x"

  val price get() = cartItem.priceWithDiscounts.toCurrencyString()

  val highlightPrice get() = showSavings
  val showOriginalPrice get() = cartItem.priceWithDiscounts != cartItem.price
  val originalPrice get() = "reg. " + cartItem.price.toCurrencyString()

  /**
   * This is an exact comparison, so only savings of exactly 0.0 hide the savings treatment.
   */
  val showSavings get() = cartItem.savings != 0.0

  val showOfferDiscountTreatment get() = cartItem.discountLabel.isNotBlank()
  /**
   * A non-blank discountLabel takes precedence over the formatted dollar-savings text.
   */
  val savings get() = if (cartItem.discountLabel.isNotBlank()) cartItem.discountLabel else resourceProvider.getString(R.string.cart_item_dollar_discount, cartItem.savings.toCurrencyString())
}
