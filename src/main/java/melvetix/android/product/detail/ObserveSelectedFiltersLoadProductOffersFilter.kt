/*
 * Filters page states so that downstream offer loading only sees complete input, forwarding each
 * passing state whole and unchanged.
 */
package melvetix.android.product.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.product.detail.state.ProductDetailPageState

internal class ObserveSelectedFiltersLoadProductOffersFilter(
    private val source: Flow<ProductDetailPageState>,
) : Flow<ProductDetailPageState> {
    override suspend fun collect(collector: FlowCollector<ProductDetailPageState>) {
        source.collect { value ->
            // Passes on only states with an amount, a fulfillment and a valid location selected.
            val hasSelectedInputs = value.selectedAmount != null &&
                value.selectedFulfillment != null &&
                (value.userLocation?.isValid == true)
            // A null location fails the comparison with true, so it counts as invalid. Rejected
            // states are dropped, not replaced, so the collector may see nothing for a while.
            if (hasSelectedInputs) {
                collector.emit(value)
            }
        }
    }
}
