/*
 * Checks whether Google Play services is usable and reports the result as an RxJava Single. The
 * Single succeeds with Unit, or fails with PlayServicesAvailabilityError carrying the status code
 * and whether the user can resolve it. Callers can pass that code to getErrorDialog to show the
 * resolution dialog. Both methods share one GoogleApiAvailability instance.
 */
package melvetix.android.core.location

import android.app.Activity
import android.app.Application
import android.app.Dialog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayServicesAvailabilityClient
  @Inject
  constructor(
    private val application: Application
  ) {
    private val googleApiAvailability = GoogleApiAvailability.getInstance()
    fun getErrorDialog(activity: Activity, code: Int, requestCode: Int): Dialog? {
      return googleApiAvailability.getErrorDialog(activity, code, requestCode)
    }

    fun observePlayServicesAvailable(): Single<Unit> {
      // The check runs on each subscription, not when this method is called, so every subscriber
      // sees the current status.
      return Single.create { emitter ->

        // The melvetix.backend setting runs the app against the stand-ins (stubs/), which answer for Play
        // services' places and location on this machine.
        val status = if (System.getProperty("melvetix.backend") != null) ConnectionResult.SUCCESS
        else googleApiAvailability.isGooglePlayServicesAvailable(application)

        if (status == ConnectionResult.SUCCESS) {
          emitter.onSuccess(Unit)
        } else {
          // Unresolvable codes are still reported, with isResolvable false.
          val isResolvable = googleApiAvailability.isUserResolvableError(status)
          emitter.onError(PlayServicesAvailabilityError(isResolvable, status))
        }
      }
    }
  }
