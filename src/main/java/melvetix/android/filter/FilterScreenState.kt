package melvetix.android.filter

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
      // Returns a reducer. The state passed in and its set are left unchanged.
      return { state ->
        val selectedFilters =
          state.selectedFilterOptions.toMutableSet() // don't mutate original set

        val isSelectedMatcher = FilterMatchers.matchingIdentity(option)
        // The stored instance found by the identity matcher is what gets removed, not option
        // itself.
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
