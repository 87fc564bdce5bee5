/*
 * Works out whether a strain can be bought near the user. It reads the current location, asks the
 * API client for nearby dispensaries by strain name, and emits a reducer that records the answer
 * in StrainState.
 */
package melvetix.android.strains.store

import io.reactivex.Observable
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.state.SapphireCommand
import melvetix.mobile.models.strain.Strain

class LoadNearbyMenuItemsCommand(
  private val strainApiClient: StrainApiClient,
  private val locationService: LocationService,
  private val strain: Strain,
) : SapphireCommand<StrainState> {
  override fun actions(): Observable<out (StrainState) -> StrainState> {
    val userLocation = locationService.getCurrentLocation()

    // An invalid location completes the stream without emitting, so isAvailableNearby keeps its
    // previous value.
    if (!userLocation.isValid) return Observable.empty()

    return strainApiClient.getNearbyDispensariesForStrain(strain.name, userLocation)
      .map { SetIsAvailableNearbyAction(isAvailableNearby = it.isNotEmpty()) }
      .onErrorReturn { SetIsAvailableNearbyAction(isAvailableNearby = false) }
      .toObservable()
  }

  /**
   * Reducer that copies the old state with only the availability flag replaced.
   */
  private class SetIsAvailableNearbyAction(val isAvailableNearby: Boolean) : (StrainState) -> StrainState {
    override fun invoke(oldState: StrainState): StrainState {
      return oldState.copy(isAvailableNearby = isAvailableNearby)
    }
  }
}
