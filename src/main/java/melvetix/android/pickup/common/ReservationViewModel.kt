/*
 * Builds the strings and visibility flags for one reservation's detail view from a Reservation. A
 * few values are computed once at construction: the status helper, order number, item count,
 * fulfilment label and cart rows. The remaining properties are getters that reread the reservation
 * on each access. The status helper is built with no createdAt and no previous step, so its title
 * always takes the not-yet-reached wording, for example confirming for CONFIRMED.
 */
package melvetix.android.pickup.common

import melvetix.android.core.ResourceProvider
import melvetix.android.core.datetime.DateTimeFactory
import melvetix.android.core.ext.contains
import melvetix.android.core.ext.toCurrencyString
import melvetix.android.core.ui.datetime.RelativeDateTimeFormatter
import melvetix.mobile.models.dispensary.AddressLayout
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.format
import melvetix.mobile.models.ordering.Reservation
import melvetix.mobile.models.ordering.OrderMethod
import melvetix.mobile.models.ordering.TaxCategory
import melvetix.mobile.models.ordering.totalItemCount
import melvetix.mobile.models.ordering.totalWithTax

class ReservationViewModel(
  val reservation: Reservation,
  private val resourceProvider: ResourceProvider
) {
  private val relativeDateTimeFormatter = RelativeDateTimeFormatter(resourceProvider)
  /**
   * A null status leaves no helper, which makes `status` empty. A missing dispensary is replaced
   * by a default Dispensary().
   */
  private val statusViewModel = reservation.status?.let {
    ReservationStatusViewModel(
      dispensary = reservation.dispensary ?: Dispensary(),
      status = it,
      orderMethod = reservation.orderMethod,
      resourceProvider = resourceProvider
    )
  }
  val orderNumber = resourceProvider.getString(R.string.order_number, reservation.id)
  val orderItemCount = reservation.cart?.totalItemCount?.let {
    resourceProvider.getQuantityString(R.plurals.order_item_count, it, it)
  } ?: ""
  val fulfillmentMethod = when (reservation.orderMethod) {
    OrderMethod.PICKUP -> resourceProvider.getString(R.string.label_pickup)
    OrderMethod.DELIVERY -> resourceProvider.getString(R.string.fulfillment_method_delivery)
  }
  val cartItems = reservation.cart?.items?.map {
    CartItemViewModel(it, resourceProvider)
  } ?: emptyList()

  val dispensaryLogoUrl: String get() = reservation.dispensary?.logoImage ?: ""

  val status: String get() = statusViewModel?.title ?: ""

  val dispensaryName: String get() = reservation.dispensary?.name ?: ""

  /**
   * When the item count is known, the plural resource gets the amount and the count, for example 3
   * items; otherwise only the bare currency amount is shown.
   */
  val subtotal: String
    get() = reservation.cart?.totalItemCount?.let {
      resourceProvider.getQuantityString(R.plurals.tw_my_bag_estimated_subtotal, it, reservation.subtotal.toCurrencyString(), it)
    } ?: reservation.subtotal.toCurrencyString()

  val showSavings: Boolean
    get() = reservation.totalDiscounts > 0

  val savings: String
    get() = "-${reservation.totalDiscounts.toCurrencyString()}"

  /**
   * Each show flag pairs with a tax string from getTax. A flag can be true while the string is
   * empty if the matching entry has no amount.
   */
  val showSalesTax: Boolean
    get() = reservation.itemizedTax.contains { it.category == TaxCategory.SALES }

  val salesTax: String
    get() = getTax(TaxCategory.SALES)

  val showExciseTax: Boolean
    get() = reservation.itemizedTax.contains { it.category == TaxCategory.EXCISE }

  val exciseTax: String
    get() = getTax(TaxCategory.EXCISE)

  val showOtherTax: Boolean
    get() = reservation.itemizedTax.contains { it.category == TaxCategory.OTHER }

  val showDeliveryFee: Boolean
    get() = reservation.orderMethod == OrderMethod.DELIVERY

  val deliveryFee: String
    get() = reservation.deliveryFee.toCurrencyString()

  val otherTax: String
    get() = getTax(TaxCategory.OTHER)

  val orderTotal: String
    get() = reservation.totalWithTax.toCurrencyString()

  val orderDateTime: String
    get() {
      // Converts now into createdAt's own zone so both local times share one clock. Example:
      // created at 09:00 at -05:00 and now 15:00 UTC gives 10:00 local, so one hour apart.
      val createdAt = reservation.createdAt ?: return ""
      val now = DateTimeFactory.now.withZoneSameInstant(createdAt.zone).toLocalDateTime()
      val dateTime = createdAt.toLocalDateTime()
      return relativeDateTimeFormatter.format(
        from = dateTime,
        to = now
      )
    }

  /**
   * Paid online takes precedence over the order method, and an unpaid delivery gets no
   * instructions.
   */
  val paymentInstructions: String
    get() = if (reservation.paidOnline) {
      resourceProvider.getString(R.string.order_details_payment_instructions_paid)
    } else if (reservation.orderMethod == OrderMethod.PICKUP) {
      resourceProvider.getString(R.string.order_details_payment_instructions_pickup)
    } else {
      ""
    }

  val showDeliveryAddress: Boolean
    get() = reservation.orderMethod == OrderMethod.DELIVERY && reservation.deliveryAddress != null

  val deliveryAddress: String
    get() = reservation.deliveryAddress?.format(
      layout = AddressLayout.TWO_LINES,
      withStreet2 = true
    ) ?: ""

  /**
   * trim removes the joining space when either name part is empty.
   */
  val name get() = (reservation.firstName + " " + reservation.lastName).trim()

  /**
   * Takes only the first entry with the category. It returns an empty string when there is none or
   * its amount is null.
   */
  private fun getTax(category: TaxCategory): String {
    return reservation.itemizedTax.find {
      it.category == category
    }?.amount?.toCurrencyString() ?: ""
  }

}
