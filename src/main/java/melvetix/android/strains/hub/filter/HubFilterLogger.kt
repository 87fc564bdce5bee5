/*
 * Reports filter-sheet interactions as tap events on the injected analytics context, using one
 * fixed event name for each kind of interaction. The view model passed in is not added to the
 * event.
 */
package melvetix.android.strains.hub.filter

import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterAnalyticsLogger
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterGroupVM
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterVM

class HubFilterLogger(private val analyticsContext: AnalyticsContext) : BottomSheetFilterAnalyticsLogger {
  override fun logFilterClick(viewModel: BottomSheetFilterVM) {
    analyticsContext.logTap("filter_option")
  }

  override fun logFilterGroupClick(viewModel: BottomSheetFilterGroupVM) {
    analyticsContext.logTap("filter_group")
  }

  override fun logApplyFilter() {
    analyticsContext.logTap("filter_apply")
  }
}
