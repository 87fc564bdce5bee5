/*
 * Converts a parsed cart item into the CartItem model, filling gaps with -1, 0, 0.0 or empty
 * strings and turning the cent fields into currency units.
 */
package melvetix.android.core.network.model.ordering

import melvetix.mobile.models.ordering.CartItem

fun CartItemDTO.toCartItem(): CartItem = CartItem(
    id = id ?: -1,
    menuItem = menuItemData.toMenuItem(),
    variantId = variantId ?: -1,
    packagePrice = packagePrice ?: 0.0,
    packageSize = packageSize ?: "",
    packageUnit = packageUnit ?: "",
    displaySize = "${packageSize ?: ""} ${packageUnit ?: ""}".trim(),
    quantity = quantity ?: 0,
    price = priceCents?.div(100.0) ?: 0.0,
    priceWithDiscounts = discountedPriceCents?.div(100.0) ?: priceCents?.div(100.0) ?: 0.0,
    savings = savingsCents?.div(100.0) ?: 0.0,
    discountLabel = discountLabel ?: "",
    discountAmount = discountAmount,
)
