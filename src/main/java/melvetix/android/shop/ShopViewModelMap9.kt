package melvetix.android.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import melvetix.mobile.models.Sort

/**
 * Emits the applied sort per state; each collect re-subscribes to upstream.
 */
public class ShopViewModelMap9(private val upstream: Flow<ShopState>) : Flow<Sort?> {

  override suspend fun collect(collector: FlowCollector<Sort?>) {
    upstream.collect(ShopViewModelMap9Collector<ShopState>(collector))
  }
}
