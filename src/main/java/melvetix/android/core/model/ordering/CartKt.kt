/*
 * Computes a cart's item count from line quantities and its payable total from the stored
 * subtotal, discounts and tax.
 */
@file:JvmName("CartKt")

package melvetix.android.core.model.ordering

import melvetix.android.core.model.pickup.OrderMethod

val Cart.totalItemCount: Int
  get() = items.sumOf { it.quantity }

fun Cart.getTotal(orderMethod: OrderMethod?): Double {
  // Example: subtotal 50, discounts 5 and tax 4 give 49 before any fee.
  val preTax = subtotal - totalDiscounts + tax
  // Only delivery orders carry the dispensary's delivery fee
  val deliveryFee = if (orderMethod == OrderMethod.DELIVERY) {
    dispensary.deliveryServiceArea.fee
  } else 0.0
  return preTax + deliveryFee
}
