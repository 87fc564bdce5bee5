/*
 * Exposes a nullable location stream by collecting upstream shop states through
 * ShopViewModelLocationCollector, which receives the downstream collector to emit into.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.core.model.location.Location

public class ShopViewModelLocation(private val upstream: Flow<ShopState>) : Flow<Location?> {

  override suspend fun collect(collector: FlowCollector<Location?>) {
    upstream.collect(ShopViewModelLocationCollector(collector))
  }
}
