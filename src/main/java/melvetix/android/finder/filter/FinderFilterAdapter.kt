/*
 * A bottom-sheet filter adapter for the finder: on top of the base adapter, it registers a factory
 * so that list separator models show as separator rows.
 */
package melvetix.android.finder.filter

import melvetix.android.core.ui.bottomsheetfilter.BotanicBottomSheetFilterAdapter
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterAnalyticsLogger
import melvetix.android.core.ui.rv.ListSeparatorVH
import toothpick.Scope

class FinderFilterAdapter(
  scope: Scope,
  analyticsLogger: BottomSheetFilterAnalyticsLogger
) : BotanicBottomSheetFilterAdapter(scope, analyticsLogger) {
  init {
    registerFactory(::ListSeparatorVH, ListSeparatorVH.ListSeparatorVM::class.java)
  }
}
