/*
 * Immutable snapshot of place search state: load progress for the search and the lookup, the
 * lookup result, the auto-complete and recent lists, and whether the view shows.
 */
package melvetix.android.location

import melvetix.android.core.location.AutoCompleteLocation
import melvetix.android.core.model.location.Location
import melvetix.android.state.LoadState

data class PlaceSearchState(
    val loadState: LoadState = LoadState.Init,
    val locationLookupLoadState: LoadState = LoadState.Init,
    val locationLookupResult: Location = Location.NONE,
    val autoCompleteResults: List<AutoCompleteLocation> = emptyList(),
    val showView: Boolean = true,
    val recentLocations: List<Location> = emptyList(),
    val isRecentLoaded: Boolean = false
)
