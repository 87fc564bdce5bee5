/*
 * Turns each list of recent locations the store emits into a reducer that writes that list into
 * PlaceSearchState and marks recents as loaded.
 */
package melvetix.android.location

import io.reactivex.Observable
import melvetix.android.core.location.RecentLocationsStore
import melvetix.android.core.model.location.Location
import melvetix.android.state.SapphireCommand

class LoadRecentLocationsCommand(
    private val recentLocationsStore: RecentLocationsStore
) : SapphireCommand<PlaceSearchState> {
    override fun actions(): Observable<out (PlaceSearchState) -> PlaceSearchState> =
        recentLocationsStore.observe().map(::SetRecentLocationsAction)

    private class SetRecentLocationsAction(
        private val locations: List<Location>
    ) : (PlaceSearchState) -> PlaceSearchState {
        override fun invoke(oldState: PlaceSearchState): PlaceSearchState {
            // The flag is set on every emission, including an empty list, so loaded with no
            // recents differs from not loaded.
            return oldState.copy(recentLocations = locations, isRecentLoaded = true)
        }
    }
}
