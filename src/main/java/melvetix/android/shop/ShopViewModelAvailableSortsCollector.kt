/*
 * Emits, for each shop state, every available sort converted with toSort, keeping the order of
 * availableSorts.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.FlowCollector

import melvetix.android.core.model.toSort
import melvetix.mobile.models.Sort

public class ShopViewModelAvailableSortsCollector<T>(private val downstream: FlowCollector<List<Sort>>) :
    FlowCollector<ShopState> {

  public override suspend fun emit(it: ShopState) {
    // An empty availableSorts list still produces an emission, an empty list.
    return downstream.emit(it.availableSorts.map { sort -> sort.toSort() })
  }
}
