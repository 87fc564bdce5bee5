/*
 * Produces a flow of no-results flags by collecting upstream ShopState through a new
 * NoResultsCollector for each downstream collector.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoResultsFlow(
    private val upstream: Flow<ShopState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NoResultsCollector(collector))
    }
}
