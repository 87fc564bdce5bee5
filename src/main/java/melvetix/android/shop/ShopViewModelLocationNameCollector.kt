/*
 * Emits each incoming location's name unchanged, one emission per location, so repeated names are
 * forwarded again.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.FlowCollector

import melvetix.android.core.model.location.Location

public class ShopViewModelLocationNameCollector<T>(
  private val downstream: FlowCollector<String?>
) : FlowCollector<Location> {

  public override suspend fun emit(it: Location) {
    val name = it.name
    downstream.emit(name)
  }
}
