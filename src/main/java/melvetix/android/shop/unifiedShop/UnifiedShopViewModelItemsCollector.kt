/*
 * Each upstream value must be a UnifiedShopState, or the cast throws ClassCastException and ends
 * collection; otherwise only its items list goes downstream.
 */
package melvetix.android.shop.unifiedShop

import kotlinx.coroutines.flow.FlowCollector

import melvetix.android.shop.unifiedShop.state.UnifiedShopState
import melvetix.mobile.models.product.UnifiedProduct

class UnifiedShopViewModelItemsCollector<T>(
    private val downstream: FlowCollector<List<UnifiedProduct>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        this.downstream.emit((value as UnifiedShopState).items)
    }
}
