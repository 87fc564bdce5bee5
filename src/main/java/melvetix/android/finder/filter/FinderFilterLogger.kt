/*
 * The analytics logger for the finder filter sheet: a filter click and a group click each log one
 * fixed event through the logging framework, and neither uses the clicked view model. Applying
 * filters logs nothing.
 */
package melvetix.android.finder.filter

import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.logEvent
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterAnalyticsLogger
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterGroupVM
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterVM

class FinderFilterLogger(
  private val loggingFramework: LoggingFramework
) : BottomSheetFilterAnalyticsLogger {

  override fun logFilterClick(viewModel: BottomSheetFilterVM) {
    logEvent(loggingFramework, "finder_filter")
  }

  override fun logFilterGroupClick(viewModel: BottomSheetFilterGroupVM) {
    logEvent(loggingFramework, "finder_group")
  }

  override fun logApplyFilter() = Unit
}
