/*
 * Reduces the finder state with a newly chosen set of search filters, replacing the applied
 * filters and possibly the applied sort while keeping the search input and other fields.
 */
package melvetix.android.finder.store

import melvetix.android.core.model.finder.FinderSearchFilter
import melvetix.android.finder.filter.toFilterOption
import melvetix.android.finder.store.filter.FINDER_SEARCH_SORT_AGG
import melvetix.android.finder.toSort
import melvetix.mobile.models.Sort

internal class ApplyFiltersAction(
  private val filters: List<FinderSearchFilter>,
) : Function1<FinderState, FinderState> {

  override fun invoke(oldState: FinderState): FinderState {
    val transformableFilters = filters.toMutableList()

    // A sort filter becomes the applied sort instead of a filter option
    var updatedAppliedSort = oldState.appliedSort
    // Only the first filter with the sort key is taken; a second one would remain in the list and
    // be mapped as an ordinary option.
    val sort = filters.firstOrNull { it.keyName == FINDER_SEARCH_SORT_AGG }
    if (sort != null) {
      transformableFilters -= sort
      updatedAppliedSort = sort.toSort()
    }

    val appliedOptions = transformableFilters.map { it.toFilterOption() }

    return oldState.copy(
      appliedFilters = appliedOptions,
      appliedSort = updatedAppliedSort,
      searchInput = oldState.searchInput,
    )
  }

  override fun toString(): String = "ApplyFiltersCommand(filters=$filters)"
}
