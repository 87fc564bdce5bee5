/*
 * Maps a network cart line to the app's CartItem, dividing cent amounts by 100 and filling absent
 * fields with empty strings, zero or -1 ids.
 */
package melvetix.mobile.networking.models.ordering

import melvetix.mobile.models.ordering.CartItem

fun CartItemDTO.toCartItem(): CartItem? {
    // A line without menu item data yields null instead of a partial item.
    val menuItemData = menuItemData ?: return null
    val originalPrice = priceCents?.let { it / 100.0 } ?: 0.0
    val discountedPrice = discountedPriceCents?.let { it / 100.0 }
    // A discounted price wins when present: priceCents 1250 with discountedPriceCents 999 gives
    // price 12.5 and priceWithDiscounts 9.99.
    val totalPrice = discountedPrice ?: originalPrice

    return CartItem(
        discountAmount = this.discountAmount,
        discountLabel = this.discountLabel ?: "",
        displaySize = ((this.packageSize ?: "") + " " + (this.packageUnit ?: "")).trim(),
        id = this.id ?: -1L,
        menuItem = menuItemData.toMenuItem(),
        packagePrice = this.packagePrice ?: 0.0,
        packageSize = this.packageSize ?: "",
        packageUnit = this.packageUnit ?: "",
        price = originalPrice,
        priceWithDiscounts = totalPrice,
        quantity = this.quantity ?: 0,
        savings = this.savingsCents?.let { it / 100.0 } ?: 0.0,
        variantId = this.variantId ?: -1L,
    )
}
