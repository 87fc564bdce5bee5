/*
 * Adapts the view model's loadShopResults(params) into a suspend function value, so it can be
 * passed wherever a suspend (GetShopMenuItemsParams) -> Unit is expected.
 */
package melvetix.android.shop

import melvetix.mobile.networking.request.models.menu.GetShopMenuItemsParams

internal class LoadShopResultsParamsFunction(
    private val viewModel: ShopViewModel,
) : suspend (GetShopMenuItemsParams) -> Unit {
    override suspend operator fun invoke(params: GetShopMenuItemsParams) {
        viewModel.loadShopResults(params)
    }
}
