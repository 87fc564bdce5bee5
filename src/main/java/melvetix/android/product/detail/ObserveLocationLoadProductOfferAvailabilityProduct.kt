/*
 * Turns a flow of page states into a flow of their products; each collection starts its own
 * collection of the source.
 */
package melvetix.android.product.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.product.detail.state.ProductDetailPageState
import melvetix.mobile.models.product.Product

internal class ObserveLocationLoadProductOfferAvailabilityProduct(
    private val source: Flow<ProductDetailPageState>,
) : Flow<Product?> {
    override suspend fun collect(collector: FlowCollector<Product?>) {
        // Emits once per state, including null products and repeated unchanged ones.
        source.collect { value -> collector.emit(value.product) }
    }
}
