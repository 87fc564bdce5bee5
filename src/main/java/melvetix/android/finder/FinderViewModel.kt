package melvetix.android.finder

import melvetix.android.finder.store.FinderState
import melvetix.android.nav.arguments.FinderArguments

private const val DEFAULT_MAP_ZOOM_LEVEL = 12f

/**
 * Applied filters are turned into a set before comparing, so their order and duplicates are
 * dropped.
 */
private fun FinderArguments.matches(state: FinderState) =
  retailType == state.mode
    && displayMode == state.displayMode
    && organizationId == state.organizationId
    && filters == state.appliedFilters.toSet()
    && sort == state.appliedSort
