/*
 * Turns bottom sheet filter interactions into menu analytics events. Clicks on a filter item or
 * group are logged only when the view model's filter is a ProductFilter, and for items its parent
 * must be one too. Other filter types are silently ignored. Each event starts from filterTapEvent
 * with an action entry, then gets details added and is sent to the logging framework.
 */
package melvetix.android.dispensary.menu

import kotlin.collections.mutableMapOf

import melvetix.android.core.model.menu.ProductFilter
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterAnalyticsLogger
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterGroupVM
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterVM

class MenuFilterLogger(
  private val loggingFramework: LoggingFramework
) : BottomSheetFilterAnalyticsLogger {
  /**
   * Applying filters logs nothing.
   */
  override fun logApplyFilter() {}
  override fun logFilterClick(viewModel: BottomSheetFilterVM) {
    val parent = viewModel.parent
    val filter = viewModel.filter
    if (filter is ProductFilter && parent is ProductFilter) {
      // Logs the inverse of the current isSelected, so a click on an item that is not selected
      // logs "select".
      logFilterAction(filter, parent, !viewModel.isSelected)
    }
  }

  override fun logFilterGroupClick(viewModel: BottomSheetFilterGroupVM) {
    val filter = viewModel.filter
    if (filter is ProductFilter) {
      // A group that is not expanded logs "expand"; an expanded one logs "collapse".
      logFilterGroupAction(filter, !viewModel.isExpanded)
    }
  }

  private fun logFilterGroupAction(filter: ProductFilter, expand: Boolean) {
    filterGroupTapEvent(if (expand) "expand" else "collapse").apply {
      put("name", filter.title)
    }.also { event ->
      loggingFramework.logEvent(event)
    }
  }

  private fun logFilterAction(filter: ProductFilter, parent: ProductFilter?, select: Boolean) {
    filterItemTapEvent(if (select) "select" else "unselect").apply {
      put("name", filter.title)
      put("type", if (filter.isSortType()) "sort" else "filter")
      if (parent != null) {
        put("parent", parent.title)
        // If the filter is not among the parent's children, indexOf gives -1 and that value is
        // logged as is. Example: the third of four children logs position 2, group_size 4 and
        // position_percent 0.5. With no children, the float division gives negative infinity
        // instead of throwing.
        val indexOf = parent.children.indexOf(filter)
        val size = parent.children.size
        put("position", indexOf)
        put("group_size", size)
        put("position_percent", indexOf.toFloat() / size)
      }
    }.also { event -> loggingFramework.logEvent(event) }
  }

  private fun filterGroupTapEvent(action: String) = filterTapEvent(eventName = "menu_filter_group_tap", action = action)

  private fun filterItemTapEvent(action: String) = filterTapEvent(eventName = "menu_filter_item_tap", action = action)

  /**
   * Each event starts with only the action entry, and the callers add the rest through put.
   */
  private fun filterTapEvent(eventName: String = "menu_filter_tap", action: String) = LogEvent(
    eventName,
    mutableMapOf("action" to action)
  )
}
