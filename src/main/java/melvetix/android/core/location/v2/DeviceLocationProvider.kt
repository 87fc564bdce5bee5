/*
 * Declares a one-shot and a streaming source of the device's last known Location.
 */
package melvetix.android.core.location.v2

import io.reactivex.Observable
import io.reactivex.Single
import melvetix.android.core.model.location.Location

interface DeviceLocationProvider {
    fun requestLastKnownLocation(): Single<Location>
    fun observeLastKnownLocation(): Observable<Location>
}
