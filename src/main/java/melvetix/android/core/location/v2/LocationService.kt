package melvetix.android.core.location.v2

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import melvetix.android.core.model.location.Location

interface LocationService {
  /**
   * Errors published through observeLocationError; LocationUnavailable carries the underlying
   * failure as its cause and has no message of its own.
   */
  sealed class Error(message: String? = null, cause: Throwable? = null) : Throwable(message, cause) {
    class LocationUnavailable(cause: Throwable) : LocationService.Error(cause = cause)
  }

  fun setPreferredLocation(value: Location)

  /**
   * Get we will us the [preferredLocation] if is valid, else use the [deviceLocation].
   */
  fun getCurrentLocation(): Location

  /**
   * Return the [locationProvider] location if has it
   */
  fun getDeviceLocation(): Location

  /**
   * Return the Location that was selected by the user, if have it
   */
  fun getPreferredLocation(): Location

  fun observeDeviceLocation(): Observable<Location>

  fun observePreferredLocation(): Observable<Location>

  /**
   * Follows the preferred location while one is set, otherwise the device location.
   */
  fun observeLocation(): Observable<Location>

  fun observeLocationError(): Observable<Throwable>

  /**
   * Starts tracking the last known device location once location permission is granted.
   */
  fun initialize(): Disposable

  @Deprecated("New Code should not use request methods")
  fun requestAndGetDeviceLocation(): Single<Location>
}
