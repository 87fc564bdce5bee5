/*
 * Clears the search query, applied filters and menu boost, and copies every other field unchanged.
 */
package melvetix.android.dispensary.menu.store

class ResetFiltersAction : (DispensaryMenuState) -> DispensaryMenuState {
  override fun invoke(oldState: DispensaryMenuState) =
    oldState.copy(searchQuery = "", appliedFilters = setOf(), menuBoost = null)
}
