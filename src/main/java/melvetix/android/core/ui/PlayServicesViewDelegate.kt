/*
 * Checks Play Services availability for an activity and reacts only to failures. Resolvable
 * availability errors open the client's resolution dialog, errors of other types are logged, and
 * the caller owns the returned subscription.
 */
package melvetix.android.core.ui

import android.app.Activity
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import melvetix.android.core.location.PlayServicesAvailabilityClient
import melvetix.android.core.location.PlayServicesAvailabilityError
import melvetix.mobile.logging.Logger

/**
 * View delegate for play services
 */
class PlayServicesViewDelegate(private val playServicesAvailabilityClient: PlayServicesAvailabilityClient) {

    private val logger = Logger.withContext("PlayServicesViewDelegate")

    /**
     * Only onError is handled, so the caller must dispose the returned Disposable when the
     * activity goes away.
     */
    fun checkPlayServicesAvailability(activity: Activity): Disposable =
            playServicesAvailabilityClient.observePlayServicesAvailable()
                    .subscribeBy(onError = { handleError(activity, it) })

    private fun handleError(activity: Activity, error: Throwable) {
        when(error) {
            is PlayServicesAvailabilityError -> if(error.isResolvable) {
                val dialog = playServicesAvailabilityClient.getErrorDialog(activity, error.code, REQ_RESOLVE_PLAY_SERVICES)
                // The client may return no dialog, in which case nothing is shown.
                dialog?.show()
            }
            else -> logger.error(error.message ?: "", error)
        }
    }
}

private const val REQ_RESOLVE_PLAY_SERVICES = 2420
