/*
 * Lets the view model's parameter-based result load be passed anywhere a suspend function taking
 * GetShopMenuItemsParams is expected.
 */
package melvetix.android.shop.legacy

import melvetix.mobile.networking.request.models.menu.GetShopMenuItemsParams

// Suspend-adapted reference to LegacyShopViewModel.loadShopResults(GetShopMenuItemsParams).
internal class LegacyShopViewModelLoadShopResultsParams(
    private val viewModel: LegacyShopViewModel
) : suspend  (GetShopMenuItemsParams) -> Unit {

    /**
     * Returns once loadShopResults returns, and any exception it throws reaches the caller.
     */
    override suspend fun invoke(params: GetShopMenuItemsParams) {
        viewModel.loadShopResults(params)
    }
}
