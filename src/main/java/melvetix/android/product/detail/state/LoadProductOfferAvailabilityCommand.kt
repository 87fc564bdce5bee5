/*
 * Looks up offer availability for a product at a coordinate, works out which fulfillment methods
 * can be offered, and picks a default method and amount for the page. execute marks the offers
 * load in progress, fetches availability, builds the method list, then chooses a method and an
 * amount within it. All results are emitted together with the success state last, while any thrown
 * error yields an error state instead. Preselect values steer the choice only when they match what
 * is available.
 */
package melvetix.android.product.detail.state

import melvetix.android.state.LoadState
import melvetix.mobile.data.product.ProductDetailPageDataSource
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.product.OfferAmount
import melvetix.mobile.models.product.OfferAvailability
import melvetix.mobile.models.product.Product
import melvetix.mobile.models.product.ProductFulfillmentMethod
import melvetix.mobile.ui.state.ActionEmitter
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.emitAll

internal class LoadProductOfferAvailabilityCommand(
  private val dataSource: ProductDetailPageDataSource,
  private val product: Product,
  private val coordinate: Coordinate,
  private val preselectFulfillmentMethod: ProductFulfillmentMethod? = null,
  private val preselectAmount: String? = null,
) : Command<ProductDetailPageState> {

  override suspend fun execute(emitter: ActionEmitter<ProductDetailPageState>) {
    emitter.emit(
      ProductDetailPageStateActions.setOffersLoadState(LoadState.InProgress),
    )

    try {
      val availability = dataSource.getProductOfferAvailability(
        slug = product.slug,
        coordinate = coordinate,
      )

      // A method counts as available when its availability entry is present at all, whether or not
      // it has any amounts.
      val pickupAvailable = availability.availability.pickup != null
      val deliveryAvailable = availability.availability.delivery != null
      // Shipping is offered only when the product has an affiliate link and shipping available.
      val shippingAvailable = product.affiliateLinkURL.orEmpty().isNotBlank() && product.hasShippingAvailable

      // The order pickup, delivery, shipping decides the fallback choice, since the first entry
      // wins when no preselect matches.
      val availableFulfillmentMethods = buildList {
        if (pickupAvailable) {
          add(ProductFulfillmentMethod.PICKUP)
        }

        if (deliveryAvailable) {
          add(ProductFulfillmentMethod.DELIVERY)
        }

        if (shippingAvailable) {
          add(ProductFulfillmentMethod.SHIPPING)
        }
      }

      val selectedFulfillmentMethod = evaluateSelectedFulfillmentMethod(
        availableFulfillmentMethods = availableFulfillmentMethods,
      )
      // With no available method, the amount stays null too.
      val selectedAmount = if (selectedFulfillmentMethod != null) {
        evaluateSelectedAmount(
          fulfillmentMethod = selectedFulfillmentMethod,
          availability = availability.availability,
        )
      } else {
        null
      }

      emitter.emitAll(
        listOf(
          ProductDetailPageStateActions.setAvailableFulfillmentMethods(availableFulfillmentMethods),
          ProductDetailPageStateActions.setSelectedAmount(selectedAmount),
          ProductDetailPageStateActions.setSelectedFulfillment(selectedFulfillmentMethod),
          ProductDetailPageStateActions.setPickupOfferAvailability(availability.availability.pickup),
          ProductDetailPageStateActions.setDeliveryOfferAvailability(availability.availability.delivery),
          ProductDetailPageStateActions.setOffersLoadState(LoadState.Success),
        ),
      )
    } catch (error: Throwable) {
      emitter.emit(
        ProductDetailPageStateActions.setOffersLoadState(LoadState.Error(error)),
      )
    }
  }

  /**
   * Keeps the preselected method only if it is on offer; e.g. preselect DELIVERY with only PICKUP
   * available returns PICKUP, and an empty list returns null.
   */
  private fun evaluateSelectedFulfillmentMethod(
    availableFulfillmentMethods: List<ProductFulfillmentMethod>,
  ): ProductFulfillmentMethod? {
    if (preselectFulfillmentMethod != null && availableFulfillmentMethods.contains(preselectFulfillmentMethod)) {
      return preselectFulfillmentMethod
    }

    return availableFulfillmentMethods.firstOrNull()
  }

  private fun evaluateSelectedAmount(
    fulfillmentMethod: ProductFulfillmentMethod,
    availability: OfferAvailability,
  ): OfferAmount? {
    // Shipping and any other method carry no amounts here, so they resolve to a null amount.
    val amounts = when (fulfillmentMethod) {
      ProductFulfillmentMethod.PICKUP -> availability.pickup?.amounts.orEmpty()
      ProductFulfillmentMethod.DELIVERY -> availability.delivery?.amounts.orEmpty()
      else -> emptyList()
    }

    if (preselectAmount != null) {
      // Amounts are matched by their value string; an unmatched preselect falls through to the
      // first amount, or to null when there are none.
      amounts.firstOrNull { it.value == preselectAmount }?.let { return it }
    }

    return amounts.firstOrNull()
  }
}
