/*
 * One cart line tying a menu item and variant to a quantity and price; the discounted price,
 * discount type and discount amount default to null.
 */
package melvetix.android.core.model.ordering

import melvetix.android.core.model.menu.DiscountType
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuItemVariant

data class CartItem(
  val id: Long = -1L,
  val menuItem: MenuItem = MenuItem.NONE,
  val variant: MenuItemVariant = MenuItemVariant.NONE,
  val quantity: Int = 0,
  val price: Double = 0.0,
  val discountedPrice: Double? = null,
  val savings: Double = 0.0,
  val discountType: DiscountType? = null,
  val discountAmount: Long? = null,
) {
  companion object {
    /**
     * Sentinel line with quantity 0, so it adds nothing to a cart's totalItemCount.
     */
    val NONE = CartItem()
  }
}
