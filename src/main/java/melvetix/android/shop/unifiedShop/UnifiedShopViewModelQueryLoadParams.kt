/*
 * Cold flow: each collect call runs the upstream through a collector that asks the view model for
 * load params for every state and forwards only the non-null results.
 */
package melvetix.android.shop.unifiedShop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import melvetix.mobile.networking.models.product.GetUnifiedShopProductsParams

// mapNotNull flow used by handleLoadData: turns shop states into load params
class UnifiedShopViewModelQueryLoadParams(
    private val upstream: Flow<Any?>,
    private val viewModel: UnifiedShopViewModel,
) : Flow<GetUnifiedShopProductsParams> {
    override suspend fun collect(collector: FlowCollector<GetUnifiedShopProductsParams>) {
        upstream.collect(UnifiedShopViewModelQueryLoadParamsCollector<Any?>(collector, viewModel))
    }
}
