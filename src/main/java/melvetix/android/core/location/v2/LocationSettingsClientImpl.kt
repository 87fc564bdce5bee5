/*
 * Checks the device location settings against a balanced-power location request through the Play
 * services SettingsClient, logs the reported setting states, and exposes the outcome as a
 * Single<Unit>. Both request builders run again on each call to checkLocationSettings, so no
 * request object is shared between calls.
 */
package melvetix.android.core.location.v2

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import io.reactivex.Single
import melvetix.android.core.ext.toSingle
import melvetix.mobile.logging.Logger

class LocationSettingsClientImpl(
    private val settingsClient: SettingsClient
) : LocationSettingsClient {
    override fun checkLocationSettings(): Single<Unit> {
        val request = createLocationSettingsRequest()
        val task = settingsClient.checkLocationSettings(request)

        // Results are only logged; map drops them so callers learn just whether the Single
        // succeeded or failed.
        return task.toSingle()
            .doOnSuccess {
                // locationSettingsStates can be null, hence the safe calls; in that case each line
                // logs the text null.
                val results = it.locationSettingsStates

                logger.debug("Location settings results:")
                logger.debug("  Is GPS present? ${results?.isGpsPresent}")
                logger.debug("  Is location present? ${results?.isLocationPresent}")
                logger.debug("  Is location usable? ${results?.isLocationUsable}")
                logger.debug("  Is network location present? ${results?.isNetworkLocationPresent}")
                logger.debug("  Is network location usable? ${results?.isNetworkLocationUsable}")
            }
            .map { }
    }


    private fun createLocationSettingsRequest(): LocationSettingsRequest {
        val locationRequest = createLocationRequest()

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)

        return builder.build()
    }


    private fun createLocationRequest(): LocationRequest {
        return LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
    }


    private val logger = Logger.withContext("LocationSettingsClientImpl")
}
