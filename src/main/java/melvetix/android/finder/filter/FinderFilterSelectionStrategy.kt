/*
 * Applies tap rules to the sheet's shared selection set and logs each tap. Selecting a
 * single-select filter first removes every selected filter with the same key name, so it replaces
 * its group's choice. Deselecting removes only multi-select filters. Sort taps use their own
 * analytics event, and sort deselections are not logged.
 */
package melvetix.android.finder.filter

import melvetix.android.core.model.finder.FinderSearchFilter
import melvetix.android.core.ui.bottomsheetfilter.SelectionStrategy
import melvetix.android.finder.log.FinderTabAnalyticsContext

class FinderFilterSelectionStrategy(
  private val finderTabAnalyticsContext: FinderTabAnalyticsContext
) :
  SelectionStrategy<FinderSearchFilter> {

  override fun selects(
    filter: FinderSearchFilter,
    selectedFilters: MutableSet<FinderSearchFilter>
  ) {
    if (filter.isSingleSelect) {
      selectedFilters.removeAll { it.keyName == filter.keyName }
    }

    selectedFilters.add(filter)

    when (filter.keyName) {
      "sort" -> finderTabAnalyticsContext.logSortTap(filter)
      else -> finderTabAnalyticsContext.logFilterTap(filter, true)
    }
  }

  override fun deselects(
    filter: FinderSearchFilter,
    selectedFilters: MutableSet<FinderSearchFilter>
  ) {
    if (filter.isMultiSelect) {
      selectedFilters.remove(filter)
    }

    if (filter.keyName != "sort") {
      finderTabAnalyticsContext.logFilterTap(filter, false)
    }
  }
}
