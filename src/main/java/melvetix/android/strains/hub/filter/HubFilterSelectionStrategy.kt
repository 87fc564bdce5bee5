/*
 * Selects and deselects hub filters by editing the caller's mutable set in place.
 */
package melvetix.android.strains.hub.filter

import melvetix.android.core.model.Filter
import melvetix.android.core.ui.bottomsheetfilter.SelectionStrategy

object HubFilterSelectionStrategy : SelectionStrategy<Filter> {
    override fun selects(filter: Filter, selectedFilters: MutableSet<Filter>) {
        // Selecting an equal filter again leaves the set unchanged, and removing an absent one
        // does nothing.
        selectedFilters.add(filter)
    }

    override fun deselects(filter: Filter, selectedFilters: MutableSet<Filter>) {
        selectedFilters.remove(filter)
    }

}
