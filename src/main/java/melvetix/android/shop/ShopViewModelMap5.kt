package melvetix.android.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect call subscribes to upstream again.
 */
public class ShopViewModelMap5(private val upstream: Flow<ShopState>) : Flow<String?> {

  override suspend fun collect(collector: FlowCollector<String?>) {
    upstream.collect(ShopViewModelMap5Collector<ShopState>(collector))
  }
}
