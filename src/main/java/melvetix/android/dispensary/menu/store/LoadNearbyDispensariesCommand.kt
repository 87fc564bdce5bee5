/*
 * Loads the shoppable dispensaries near one coordinate and reports the load into the menu state.
 * Each lifecycle hook maps to a setter on DispensaryMenuStateActions: in progress, success and
 * error set the nearby load state, and the loaded list replaces the nearby dispensaries.
 */
package melvetix.android.dispensary.menu.store

import io.reactivex.Observable
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.grox.loadable.LoadCommand
import melvetix.android.state.LoadState
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Dispensary

class LoadNearbyDispensariesCommand(
  private val coordinate: Coordinate,
  private val dispensaryApiClient: DispensaryApiClient
) : LoadCommand<List<Dispensary>, DispensaryMenuState>() {
  override fun inProgressAction() = DispensaryMenuStateActions.setDispensariesNearbyLoadState(LoadState.InProgress)
  override fun successAction() = DispensaryMenuStateActions.setDispensariesNearbyLoadState(LoadState.Success)
  /**
   * The LoadState.Error keeps the Throwable, so the state holds the actual failure cause.
   */
  override fun errorAction(exception: Throwable) = DispensaryMenuStateActions.setDispensariesNearbyLoadState(LoadState.Error(exception))
  override fun updateDataAction(data: List<Dispensary>) = DispensaryMenuStateActions.setDispensariesNearby(data)

  override fun loadData(): Observable<List<Dispensary>> =
    dispensaryApiClient
      .getShoppableDispensariesNearby(coordinate)
      .toObservable()
}
