/*
 * Emits, for each shop state, only the first applied sort converted with toSort, so later entries
 * in appliedSorts never reach downstream.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.FlowCollector

import melvetix.android.core.model.toSort
import melvetix.mobile.models.Sort

public class ShopViewModelAppliedSortCollector<T>(private val downstream: FlowCollector<Sort?>) :
    FlowCollector<ShopState> {

  public override suspend fun emit(it: ShopState) {
    // An empty appliedSorts list still produces an emission, with the value null, rather than
    // being skipped.
    return downstream.emit(it.appliedSorts.firstOrNull()?.toSort())
  }
}
