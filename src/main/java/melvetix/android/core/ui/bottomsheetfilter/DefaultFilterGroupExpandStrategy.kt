/*
 * Default expansion policy: expanding adds the filter to the caller's mutable set and collapsing
 * removes it, so repeating either call changes nothing.
 */
package melvetix.android.core.ui.bottomsheetfilter

import melvetix.android.core.model.Filter

class DefaultFilterGroupExpandStrategy : FilterGroupExpandStrategy<Filter> {
  override fun expand(filter: Filter, expandedFilters: MutableSet<Filter>) {
    expandedFilters.add(filter)
  }

  override fun collapse(filter: Filter, expandedFilters: MutableSet<Filter>) {
    expandedFilters.remove(filter)
  }
}
