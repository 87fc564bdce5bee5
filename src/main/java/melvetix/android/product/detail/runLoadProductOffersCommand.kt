/*
 * Passes an offers-loading command to the model's store and returns once its run call completes.
 */
package melvetix.android.product.detail

import melvetix.android.product.detail.state.LoadProductOffersCommand

internal suspend fun runLoadProductOffersCommand(
    model: ProductDetailPageViewModel,
    command: LoadProductOffersCommand,
) {
    model.store.run(command)
}
