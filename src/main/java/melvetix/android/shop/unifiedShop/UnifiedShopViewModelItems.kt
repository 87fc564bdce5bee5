/*
 * Cold flow: each collect call collects the upstream again and passes on the items list of every
 * emitted shop state.
 */
package melvetix.android.shop.unifiedShop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import melvetix.mobile.models.product.UnifiedProduct

class UnifiedShopViewModelItems(
    private val upstream: Flow<Any?>,
) : Flow<List<UnifiedProduct>> {
    override suspend fun collect(collector: FlowCollector<List<UnifiedProduct>>) {
        upstream.collect(UnifiedShopViewModelItemsCollector<Any?>(collector))
    }
}
