/*
 * Fetches offers for a product slug, optional variant, fulfillment method, amount and location,
 * and publishes them to page state. It sets the offers load state to in progress first, then to
 * success or to an error carrying the thrown cause. This load state is shared with the
 * availability command, so whichever finishes last decides it.
 */
package melvetix.android.product.detail.state

import melvetix.android.state.LoadState
import melvetix.mobile.data.product.ProductDetailPageDataSource
import melvetix.mobile.data.product.getProductOffers
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.ordering.OrderMethod
import melvetix.mobile.ui.state.ActionEmitter
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.emitAll

internal class LoadProductOffersCommand(
  private val dataSource: ProductDetailPageDataSource,
  private val slug: String,
  private val variantId: Long? = null,
  private val coordinate: Coordinate,
  private val fulfillment: OrderMethod,
  private val amount: String,
) : Command<ProductDetailPageState> {

  override suspend fun execute(emitter: ActionEmitter<ProductDetailPageState>) {
    emitter.emit(
      ProductDetailPageStateActions.setOffersLoadState(LoadState.InProgress),
    )

    try {
      val result = dataSource.getProductOffers(
        slug = slug,
        variantId = variantId,
        fulfillment = fulfillment,
        amount = amount,
        coordinate = coordinate,
      )

      // Offers are set before the success state, so the list is in place when loading is reported
      // done.
      emitter.emitAll(
        listOf(
          ProductDetailPageStateActions.setOffers(result.offers),
          ProductDetailPageStateActions.setOffersLoadState(LoadState.Success),
        ),
      )
    } catch (error: Throwable) {
      emitter.emit(
        ProductDetailPageStateActions.setOffersLoadState(LoadState.Error(error)),
      )
    }
  }
}
