/*
 * Function object that hands each load params value to the view model's loadShopResults and
 * suspends until that call returns, keeping no state beyond the view model.
 */
package melvetix.android.shop.unifiedShop

import melvetix.mobile.networking.models.product.GetUnifiedShopProductsParams

// Suspend adapter for the loadShopResults reference used in handleLoadData
internal class UnifiedShopViewModelQueryLoadShopResults(
    private val viewModel: UnifiedShopViewModel,
) : suspend (GetUnifiedShopProductsParams) -> Unit {
    override suspend operator fun invoke(loadParams: GetUnifiedShopProductsParams) {
        this.viewModel.loadShopResults(loadParams)
    }
}
