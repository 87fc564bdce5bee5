/*
 * Sets up geofence monitoring at app start. After injection it checks remote config, location
 * permission and the store's update flag, then waits for the first location near either reference
 * point. It then registers every geofence from remote config with Play services. The outcome goes
 * to the logger, and on success the store is told the geofences were updated.
 */
package melvetix.android.geofence

import android.annotation.SuppressLint
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.math.min
import melvetix.android.core.ApplicationDelegate
import melvetix.android.core.MelvetixPermissions
import melvetix.android.core.location.TheseusLocationService
import melvetix.android.core.location.extensions.pipeTo
import melvetix.android.core.location.extensions.toAndroidLocation
import melvetix.android.core.model.Location
import toothpick.Lazy
import toothpick.Toothpick

/**
 * Configures Geofences based on location data from remote config.
 */
class GeofenceDelegate : ApplicationDelegate {

  @Inject lateinit var permissions: MelvetixPermissions
  @Inject lateinit var geofenceRemoteConfig: GeofenceRemoteConfig
  @Inject lateinit var locationService: TheseusLocationService
  @Inject lateinit var geofenceLogger: Lazy<GeofenceLogging>
  @Inject lateinit var geofenceStore: Lazy<GeofenceStore>

  override fun init(application: Application) {
    super.init(application)
  }

  override fun onCreate(application: Application) {
    // Must run first: every lateinit field is read in shouldConfigureGeofences and would throw if
    // accessed before injection.
    Toothpick.inject(this, Toothpick.openScope(application))

    if (shouldConfigureGeofences()) {
      locationService.requestLocation()
      // The work runs on the computation scheduler, and take(1) keeps only the first location that
      // passes the filter; if the stream ends with none, singleOrError fails and onError logs it.
      locationService.observeLocationChangedEvent()
          .subscribeOn(Schedulers.computation())
          .filter(this::filterOnDistance)
          .take(1)
          .singleOrError()
          .flatMap { requestObservable(application) }
          .subscribeBy(
              onError = {
                geofenceLogger.get().logGeofencesAddFailed(it.message ?: it.javaClass.canonicalName)
              },
              onSuccess = {
                geofenceStore.get().geofencesUpdated()
                geofenceLogger.get().logGeofencesAddSuccess()
              }
          )
    }
  }

  /**
   * Checks run in order and stop at the first false, so the Lazy store is only resolved once
   * config and permission both pass.
   */
  private fun shouldConfigureGeofences(): Boolean =
      when {
        !geofenceRemoteConfig.areGeofenceNotificationsEnabled() -> false
        !permissions.checkHasLocationPermission() -> false
        !geofenceStore.get().shouldUpdateGeofences() -> false
        else -> true
      }

  // check if user is within 100 miles of Seattle or Phoenix
  @Suppress("MagicNumber")
  private fun filterOnDistance(location: Location): Boolean =
      location.toAndroidLocation().run { min(distanceTo(SEATTLE), distanceTo(PHOENIX)) < 160934 }

  /**
   * Wraps the async add call in a Maybe; toSingle(Unit) turns completion with no value into a Unit
   * success for the chain in onCreate.
   */
  @SuppressLint("MissingPermission")
  private fun requestObservable(application: Application): Single<Unit> =
      Maybe.create<Unit> { emitter ->
        val request = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofences(geofenceRemoteConfig.geofences.map {
              // Each config entry becomes a 30 m circle that fires on both enter and exit, and its
              // request id joins slug and name with a '|' between them.
              Geofence.Builder()
                  .setRequestId("${it.dispensarySlug}|${it.dispensaryName}")
                  .setCircularRegion(it.latLng.latitude, it.latLng.longitude, 30f)
                  .setTransitionTypes(
                      Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                  .setExpirationDuration(604800000L)
                  .build()
            })
            .build()

        val client = LocationServices.getGeofencingClient(application)
        val intent =
            Intent(application, GeofenceEventReceiver::class.java)

        // Permission is checked again because this runs only after a location has arrived, later
        // than the check in onCreate.
        if (permissions.checkHasLocationPermission()) {
          client
              .addGeofences(request,
                  PendingIntent.getBroadcast(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
              .pipeTo(emitter) { /* no op */ }
        } else {
          emitter.onError(RuntimeException("Location permission not provided"))
        }
      }.toSingle(Unit)
}
