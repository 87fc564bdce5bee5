/*
 * Analytics callbacks for option clicks, group clicks and applying filters.
 */
package melvetix.android.core.ui.bottomsheetfilter

interface BottomSheetFilterAnalyticsLogger {

  fun logFilterClick(viewModel: BottomSheetFilterVM)

  fun logFilterGroupClick(viewModel: BottomSheetFilterGroupVM)

  fun logApplyFilter()
}
