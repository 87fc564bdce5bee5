/*
 * Hands an availability-loading command to the view model's store and suspends until store.run
 * returns.
 */
package melvetix.android.product.detail

import melvetix.android.product.detail.state.LoadProductOfferAvailabilityCommand

internal suspend fun runLoadProductOfferAvailabilityCommand(
    model: ProductDetailPageViewModel,
    command: LoadProductOfferAvailabilityCommand,
) {
    model.store.run(command)
}
