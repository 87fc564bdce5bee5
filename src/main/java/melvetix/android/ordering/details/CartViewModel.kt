/*
 * Turns a reservation's cart into the summary lines of a bag view: subtotal, savings, total and
 * one line per tax category. Each tax flag checks for the same category that its text getter looks
 * up, and that getter returns an empty string when the category is absent. The total depends on
 * the order method passed in, which may be null.
 */
package melvetix.android.ordering.details

import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.contains
import melvetix.android.core.ext.toCurrencyString
import melvetix.android.core.model.ordering.Cart
import melvetix.android.core.model.ordering.Reservation
import melvetix.android.core.model.ordering.TaxCategory
import melvetix.android.core.model.ordering.getTotal
import melvetix.android.core.model.ordering.totalItemCount
import melvetix.android.core.model.pickup.OrderMethod
import melvetix.android.ordering.R

class CartViewModel(
    private val reservation: Reservation,
    private val orderMethod: OrderMethod?,
    private val resourceProvider: ResourceProvider
) {
    private val cart = reservation.cart

    val subtotal: String
        get() {
            // The item count picks the plural form and also fills the second format argument,
            // after the subtotal.
            val quantity = cart.totalItemCount
            return resourceProvider.getQuantityString(
                R.plurals.tw_my_bag_estimated_subtotal,
                quantity,
                cart.subtotal.toCurrencyString(),
                quantity
            )
        }

    val showSavings: Boolean
        get() = cart.totalDiscounts > 0.0

    val savings: String
        get() = "-${cart.totalDiscounts.toCurrencyString()}"

    val total: String
        get() = cart.getTotal(orderMethod).toCurrencyString()

    val showSalesTax: Boolean
        get() = cart.itemizedTax.contains { it.category == TaxCategory.SALES }

    val salesTax: String
        get() = getTax(TaxCategory.SALES)

    val showExciseTax: Boolean
        get() = cart.itemizedTax.contains { it.category == TaxCategory.EXCISE }

    val exciseTax: String
        get() = getTax(TaxCategory.EXCISE)

    val showOtherTax: Boolean
        get() = cart.itemizedTax.contains { it.category == TaxCategory.OTHER }

    val otherTax: String
        get() = getTax(TaxCategory.OTHER)


    private fun getTax(category: TaxCategory): String {
        // Takes only the first entry of the category, so further entries in that category are not
        // summed.
        return cart.itemizedTax.find { it.category == category }
            ?.let { it.amount.toCurrencyString() } ?: ""
    }
}
