/*
 * Policy for marking a filter group open or closed by changing a shared set.
 */
package melvetix.android.core.ui.bottomsheetfilter

import melvetix.android.core.model.Filter

interface FilterGroupExpandStrategy<T : Filter> {
  fun expand(filter: T, expandedFilters: MutableSet<T>)
  fun collapse(filter: T, expandedFilters: MutableSet<T>)
}
