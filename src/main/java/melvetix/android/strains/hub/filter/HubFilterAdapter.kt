/*
 * Extends the shared bottom-sheet filter adapter with one more row kind, list separators,
 * alongside whatever rows the base class already renders.
 */
package melvetix.android.strains.hub.filter

import melvetix.android.core.ui.bottomsheetfilter.BotanicBottomSheetFilterAdapter
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterAnalyticsLogger
import melvetix.android.core.ui.rv.ListSeparatorVH
import melvetix.android.core.ui.rv.MappingAdapter
import toothpick.Scope

class HubFilterAdapter(
  scope: Scope,
  analyticsLogger: BottomSheetFilterAnalyticsLogger
) : BotanicBottomSheetFilterAdapter(scope, analyticsLogger) {

  init {
    // Items of type ListSeparatorVM are bound through a ListSeparatorVH holder.
    registerFactory(
      MappingAdapter.SimpleFactory { ListSeparatorVH(it) },
      ListSeparatorVH.ListSeparatorVM::class.java
    )
  }
}
