/*
 * Holds the device location, the user-picked location and the last error in one SapphireStore
 * state, and serves them as current values and as streams. Device locations arrive through
 * initialize, which follows the provider after each permission grant, or through
 * requestAndGetDeviceLocation, which checks location settings first. Picked locations are saved to
 * PreferredLocationStore and then dispatched, so the constructor can reload them. Failures are
 * logged and stored as LocationUnavailable.
 */
package melvetix.android.core.location.v2

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import melvetix.android.core.location.PreferredLocationStore
import melvetix.android.core.model.location.Location
import melvetix.android.core.permission.PermissionEventBus
import melvetix.android.state.CompositeAction
import melvetix.android.state.SapphireStore
import melvetix.mobile.logging.Logger

class LocationServiceImpl(
  private val locationProvider: DeviceLocationProvider,
  private val settingsClient: LocationSettingsClient,
  private val permissionEventBus: PermissionEventBus,
  private val preferredLocationStore: PreferredLocationStore
) : LocationService {
  // The place picked before the app last stopped; an invalid one counts as none picked.
  private val store = SapphireStore(LocationServiceState(preferredLocation = preferredLocationStore.load().takeIf(Location::isValid)))

  private val logger = Logger.withContext("LocationService")

  /**
   * A picked location that fails isValid gives way to the device location, which is Location.NONE
   * until one arrives.
   */
  override fun getCurrentLocation() = getPreferredLocation().takeIf(Location::isValid) ?: getDeviceLocation()
  override fun getDeviceLocation()  = store.state.deviceLocation ?: Location.NONE
  override fun getPreferredLocation() = store.state.preferredLocation ?: Location.NONE

  override fun setPreferredLocation(value: Location) = savePreferredLocation(value)

  /**
   * The caller owns the returned disposable. switchMap drops the previous provider stream on each
   * new grant. An error ends the subscription.
   */
  override fun initialize(): Disposable = CompositeDisposable().apply {
    this += permissionEventBus.observeLocationPermissionGranted()
      .switchMap { locationProvider.observeLastKnownLocation() }
      .subscribeBy(
        onError = ::setLocationError,
        onNext = { store.dispatch(LocationServiceStateActions.setDeviceLocation(it)) }
      )
  }

  /**
   * Device location A, then null, then A emits A once: the null is filtered out, and the final
   * distinctUntilChanged drops the repeated A.
   */
  override fun observeDeviceLocation() = store.observeState()
    .distinctUntilChanged(LocationServiceState::deviceLocation)
    .filter { it.deviceLocation != null }
    .map { it.deviceLocation!! }
    .distinctUntilChanged()

  override fun observePreferredLocation() = store.observeState()
    .distinctUntilChanged(LocationServiceState::preferredLocation)
    .filter { it.preferredLocation != null }
    .map { it.preferredLocation!! }
    .distinctUntilChanged()

  /**
   * Resubscribes only when hasPreferredLocation flips, so unrelated state changes don't restart
   * the inner stream.
   */
  override fun observeLocation(): Observable<Location> = store.observeState()
    .distinctUntilChanged(LocationServiceState::hasPreferredLocation)
    .switchMap {
      if (it.hasPreferredLocation) observePreferredLocation()
      else observeDeviceLocation()
    }

  override fun observeLocationError() = store.observeState()
    .distinctUntilChanged(LocationServiceState::error)
    .filter { it.error != null }
    .map { it.error!! }
    .distinctUntilChanged()

  /**
   * A success stores the location and clears the error in one action. A failure is recorded and
   * still reaches the subscriber.
   */
  override fun requestAndGetDeviceLocation(): Single<Location> {
    return checkSettingsThenRequestLocation()
      .doOnSuccess { store.dispatch(setDeviceLocationLoadedAction(it)) }
      .doOnError(::setLocationError)
  }

  private fun setLocationError(error: Throwable) {
    logger.error("There was an error resolving the users location.", error)
    store.dispatch(LocationServiceStateActions.setError(LocationService.Error.LocationUnavailable(error)))
  }

  /**
   * A failed settings check skips the location request.
   */
  private fun checkSettingsThenRequestLocation() = settingsClient.checkLocationSettings()
    .flatMap { locationProvider.requestLastKnownLocation() }

  private fun savePreferredLocation(location: Location) {
    preferredLocationStore.save(location)
    store.dispatch(LocationServiceStateActions.setPreferredLocation(location))
  }

  private fun setDeviceLocationLoadedAction(location: Location) = CompositeAction(
    LocationServiceStateActions.setDeviceLocation(location),
    LocationServiceStateActions.setError(null)
  )
}
