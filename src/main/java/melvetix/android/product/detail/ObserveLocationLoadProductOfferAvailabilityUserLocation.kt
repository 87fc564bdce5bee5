/*
 * Turns a flow of page states into a flow of their user locations; each collection starts its own
 * collection of the source.
 */
package melvetix.android.product.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.core.model.location.Location
import melvetix.android.product.detail.state.ProductDetailPageState

internal class ObserveLocationLoadProductOfferAvailabilityUserLocation(
    private val source: Flow<ProductDetailPageState>,
) : Flow<Location?> {
    override suspend fun collect(collector: FlowCollector<Location?>) {
        // Emits once per state, including null locations and repeated unchanged ones.
        source.collect { value -> collector.emit(value.userLocation) }
    }
}
