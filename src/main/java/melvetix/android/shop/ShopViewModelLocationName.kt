/*
 * Turns a stream of locations, not shop states, into a stream of location names by wrapping the
 * downstream collector for each collection.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import melvetix.android.core.model.location.Location

public class ShopViewModelLocationName(private val upstream: Flow<Location>) : Flow<String?> {

  override suspend fun collect(collector: FlowCollector<String?>) {
    upstream.collect(ShopViewModelLocationNameCollector<Location>(collector))
  }
}
