/*
 * Declares a location settings check whose Single emits Unit on success.
 */
package melvetix.android.core.location.v2

import io.reactivex.Single

interface LocationSettingsClient {
    fun checkLocationSettings(): Single<Unit>
}
