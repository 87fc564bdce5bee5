/*
 * Makes a location preferred and adds it to recents, then emits a reducer that hides the screen.
 */
package melvetix.android.location

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import melvetix.android.core.location.RecentLocationsStore
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.model.location.Location
import melvetix.android.state.SapphireCommand

class SavePreferredLocationCommand(
    private val recentLocationsStore: RecentLocationsStore,
    private val locationService: LocationService,
    private val location: Location
) : SapphireCommand<PlaceSearchState> {
    /**
     * Runs on the io scheduler, and the hide action comes only after the add completes, so a
     * failed add never hides the view.
     */
    override fun actions(): Observable<out (PlaceSearchState) -> PlaceSearchState> =
        savePreferredLocation().andThen(Observable.just(HideViewAction())).subscribeOn(Schedulers.io())

    private fun savePreferredLocation(): Completable = recentLocationsStore.add(location)
        .doOnSubscribe {
            locationService.setPreferredLocation(location)
        }
}
