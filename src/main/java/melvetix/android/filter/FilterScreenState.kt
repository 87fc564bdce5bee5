/*
 * Holds the immutable filter screen state and small helpers around it: a reducer factory that
 * toggles one option in the selection, a search helper over option titles and values, and two Rx
 * operators that pass a state on only when the selected group or the selection changes.
 */
package melvetix.android.filter

import io.reactivex.Observable
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption

data class FilterScreenState(
  val groups: List<FilterGroup> = emptyList(),
  val selectedGroup: FilterGroup? = null,
  val selectedFilterOptions: Set<FilterOption> = emptySet(),
  val searchQuery: String = ""
) {

  companion object {

    /** Creates a copy of the current state with the [FilterOption] added or removed from [selectedFilterOptions]. */
    fun toggleFilterOption(option: FilterOption): (FilterScreenState) -> FilterScreenState {
      // Membership is tested with FilterMatchers.matchingIdentity instead of the set's own
      // equality, and the stored element that matches is the one removed; e.g. with selection {A},
      // toggling A gives {} and toggling B gives {A, B}.
      return { state ->
        val selectedFilters =
          state.selectedFilterOptions.toMutableSet() // don't mutate original set

        val isSelectedMatcher = FilterMatchers.matchingIdentity(option)
        val foundOption = selectedFilters.firstOrNull(isSelectedMatcher)

        if (foundOption != null) {
          selectedFilters.remove(foundOption)
        } else {
          selectedFilters.add(option)
        }

        state.copy(selectedFilterOptions = selectedFilters)
      }
    }
  }
}

fun List<FilterOption>.getMatchingFilters(searchQuery: String): List<FilterOption> {
    // Each whitespace-separated word of the query is matched literally; any word may match.
    val pattern = Regex(searchQuery.split("\\s+".toRegex()).filter { it.isNotEmpty() }.joinToString("|") { Regex.escape(it) }, RegexOption.IGNORE_CASE)
    // A blank query yields an empty pattern, which matches every option; "red  shoe" becomes
    // red|shoe.
    return filter {
        pattern.containsMatchIn(it.title) ||
                pattern.containsMatchIn(it.value)
    }
}

fun Observable<FilterScreenState>.onGroupSelected(): Observable<FilterScreenState> =
        this.distinctUntilChanged { state -> state.selectedGroup }
                .filter { it.selectedGroup != null }

fun Observable<FilterScreenState>.onSelectedFilterOptionsChanged(): Observable<FilterScreenState> =
        this.distinctUntilChanged { state -> state.selectedFilterOptions }
