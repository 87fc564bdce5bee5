/*
 * Wraps a source flow so each value it emits goes through a
 * LegacyShopViewModelHandleLoadDataFilterCollector before reaching the downstream collector.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LegacyShopViewModelHandleLoadDataFilter<T>(private val source: Flow<T>): Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect ( LegacyShopViewModelHandleLoadDataFilterCollector<T>(collector) )
        }
}
