/*
 * A filter group expand strategy whose collapse and expand both do nothing, so this strategy never
 * changes the set of expanded filters passed in.
 */
package melvetix.android.finder.filter

import melvetix.android.core.model.finder.FinderSearchFilter
import melvetix.android.core.ui.bottomsheetfilter.FilterGroupExpandStrategy

object FinderFilterExpandStrategy : FilterGroupExpandStrategy<FinderSearchFilter> {
  override fun collapse(filter: FinderSearchFilter, expandedFilters: MutableSet<FinderSearchFilter>) = Unit
  override fun expand(filter: FinderSearchFilter, expandedFilters: MutableSet<FinderSearchFilter>) = Unit
}
