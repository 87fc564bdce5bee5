/*
 * Fetches a product's details by slug and publishes them to page state through emitted actions,
 * marking the load in progress first, then success or an error carrying the thrown cause.
 */
package melvetix.android.product.detail.state

import melvetix.android.state.LoadState
import melvetix.mobile.data.product.ProductDetailPageDataSource
import melvetix.mobile.ui.state.ActionEmitter
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.emitAll

internal class LoadProductDetailsCommand(
  private val dataSource: ProductDetailPageDataSource,
  private val slug: String,
) : Command<ProductDetailPageState> {

  override suspend fun execute(emitter: ActionEmitter<ProductDetailPageState>) {
    emitter.emit(
      ProductDetailPageStateActions.setLoadState(LoadState.InProgress),
    )

    try {
      val product = dataSource.getProductDetails(slug)

      // The product action is listed before the success state, so the product is set ahead of the
      // load being reported done.
      emitter.emitAll(
        listOf(
          ProductDetailPageStateActions.setProduct(product),
          ProductDetailPageStateActions.setLoadState(LoadState.Success),
        ),
      )
    } catch (error: Throwable) {
      emitter.emit(
        ProductDetailPageStateActions.setLoadState(LoadState.Error(error)),
      )
    }
  }
}
