/*
 * Reduces location failures to a closed set: errors the user can resolve through a system settings
 * dialog, and everything else. newInstance maps any Throwable into one of these types.
 */
package melvetix.android.core.location.v2

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.common.api.ResolvableApiException

/**
 * Wraps location related errors.
 */
sealed class LocationError : Throwable() {
    companion object {
        /**
         * Existing LocationErrors are returned unchanged, so wrapping an error twice does not turn
         * it into UnknownError.
         */
        fun newInstance(throwable: Throwable): LocationError {
            return when (throwable) {
                is LocationError -> throwable
                is ResolvableApiException -> ResolvableError(throwable)
                else -> UnknownError(throwable)
            }
        }
    }

    /**
     * Use this error to present Location settings - e.g. Enable GPS provider
     */
    class ResolvableError(private val source: ResolvableApiException) : LocationError() {
        @Throws(IntentSender.SendIntentException::class)
        fun startResolutionForResult(activity: Activity, reqCode: Int) {
            // The result of the dialog comes back to the activity's onActivityResult under
            // reqCode.
            source.startResolutionForResult(activity, reqCode)
        }
    }

    /**
     * Catch-all for other errors
     */
    class UnknownError(val source: Throwable) : LocationError()
}
