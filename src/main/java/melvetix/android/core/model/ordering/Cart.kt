/*
 * Immutable cart snapshot whose defaults (-1 ids, NONE dispensary, empty lists, zero amounts)
 * together form NONE.
 */
package melvetix.android.core.model.ordering

import melvetix.mobile.models.dispensary.Dispensary

data class Cart(
  val id: Long = -1L,
  val reservationId: Long = -1L,
  val dispensary: Dispensary = Dispensary.NONE,
  val items: List<CartItem> = emptyList(),
  val subtotal: Double = 0.0,
  val totalDiscounts: Double = 0.0,
  val tax: Double = 0.0,
  val itemizedTax: List<Tax> = emptyList(),
) {
  companion object {
    val NONE = Cart()
  }
}
