/*
 * Turns a ShopState flow into a GetShopMenuItemsParams flow. Each collect wraps the collector in
 * HandleLoadDataMapNotNullCollector, which drops states that yield null params, and then collects
 * upstream.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.mobile.networking.request.models.menu.GetShopMenuItemsParams

class HandleLoadDataMapNotNullFlow(
    private val upstream: Flow<ShopState>,
    private val viewModel: ShopViewModel
) : Flow<GetShopMenuItemsParams> {
    override suspend fun collect(collector: FlowCollector<GetShopMenuItemsParams>) {
        upstream.collect(HandleLoadDataMapNotNullCollector(collector, viewModel))
    }
}
