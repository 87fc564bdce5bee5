package melvetix.android.core.network.model.ordering

import melvetix.mobile.models.ordering.CartItem

fun CartItemDTO.toCartItem(): CartItem = CartItem(
    cartItemId = id ?: -1,
    dispensaryMenuItem = menuItemData.toMenuItem(),
    variantId = variantId ?: -1,
    packagePrice = packagePrice ?: 0.0,
    packageSize = packageSize ?: "",
    packageUnit = packageUnit ?: "",
    quantityInfo = "${packageSize ?: ""} ${packageUnit ?: ""}".trim(),
    quantity = quantity ?: 0,
    priceCents = priceCents?.div(100.0) ?: 0.0,
    discountedPriceCents = discountedPriceCents?.div(100.0) ?: priceCents?.div(100.0) ?: 0.0,
    savingsCents = savingsCents?.div(100.0) ?: 0.0,
    discountLabel = discountLabel ?: "",
    discountAmount = discountAmount,
)
