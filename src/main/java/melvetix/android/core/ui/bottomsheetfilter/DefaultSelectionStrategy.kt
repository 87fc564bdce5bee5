/*
 * Default selection policy, which edits the caller's mutable set in place.
 */
package melvetix.android.core.ui.bottomsheetfilter

import melvetix.android.core.model.Filter

class DefaultSelectionStrategy<T : Filter> : SelectionStrategy<T> {

  override fun selects(filter: T, selectedFilters: MutableSet<T>) {
    // A single-select filter clears the set first, so picking single-select C turns {A, B} into
    // {C}.
    if (filter.isSingleSelect) {
      selectedFilters.clear()
    }
    selectedFilters.add(filter)
  }

  // A single-select filter stays selected until another one replaces it.
  override fun deselects(filter: T, selectedFilters: MutableSet<T>) {
    if (!filter.isSingleSelect) {
      selectedFilters.remove(filter)
    }
  }
}
