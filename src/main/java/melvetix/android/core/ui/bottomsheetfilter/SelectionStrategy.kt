package melvetix.android.core.ui.bottomsheetfilter

import melvetix.android.core.model.Filter

/**
 *  A SelectionStrategy defines when a selection is valid and what happens on select/deselect.
 *  These selection strategies are designed to be used with [Filter].
 **/
interface SelectionStrategy<T : Filter> {

  /**
   * Called when a filter IS NOT selected and needs to happen.
   * Adds the filter to the current list of selected filters if valid.
   *
   * @param filter [T] The filter to be selected.
   * @param selectedFilters [Set<T>] The list of currently selected filters.
   */
  fun selects(filter: T, selectedFilters: MutableSet<T>)

  /**
   * Called when a filter IS selected and needs to be deselected.
   * If this deselect is valid, the filter is removed from the list of selected filters.
   *
   * @param filter [T] The filter to be deselected.
   * @param selectedFilters [Set<T>] The list of currently selected filters.
   */
  fun deselects(filter: T, selectedFilters: MutableSet<T>)

  /**
   * Returns true if the [filter] is part of the selected filters contained in [selectedFilters].
   */
  fun isSelected(filter: T, selectedFilters: Set<T>): Boolean {
    // Membership uses the set's own lookup, so it depends on T's equals and hashCode. selects and
    // deselects change the caller's MutableSet in place instead of returning a new set.
    return selectedFilters.contains(filter)
  }
}
