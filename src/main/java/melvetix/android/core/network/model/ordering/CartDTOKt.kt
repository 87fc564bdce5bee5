/*
 * Maps a cart response object to the Cart model, substituting Dispensary.NONE, -1, an empty list
 * or 0.0 for missing fields and dividing cent amounts by 100.
 */
package melvetix.android.core.network.model.ordering

import melvetix.android.core.network.model.dispensary.toDispensary
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.ordering.Cart

/**
 * A subtotal of 1250 becomes 12.5, and a null tax becomes 0.0.
 */
fun CartDTO.toCart(): Cart = Cart(
    dispensary = dispensaryData?.toDispensary() ?: Dispensary.NONE,
    id = id ?: -1,
    items = cartItems?.map { it.toCartItem() } ?: emptyList(),
    reservationId = reservationId ?: -1,
    subtotal = subtotal?.div(100.0) ?: 0.0,
    tax = tax?.div(100.0) ?: 0.0,
    totalDiscounts = totalDiscountsCents?.div(100.0) ?: 0.0,
)
