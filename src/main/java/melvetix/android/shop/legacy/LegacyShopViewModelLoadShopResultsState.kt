/*
 * Lets the view model's state-based result load be passed anywhere a suspend function taking
 * LegacyShopState is expected.
 */
package melvetix.android.shop.legacy

// Suspend-adapted reference to LegacyShopViewModel.loadShopResults(LegacyShopState).
internal class LegacyShopViewModelLoadShopResultsState(
    private val viewModel: LegacyShopViewModel
) : suspend  (LegacyShopState) -> Unit {

    /**
     * Although it is named params, the argument holds a whole state.
     */
    override suspend fun invoke(params: LegacyShopState) {
        viewModel.loadShopResults(params)
    }
}
