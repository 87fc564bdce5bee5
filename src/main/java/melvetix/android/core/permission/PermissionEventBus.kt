/*
 * Shares the location-permission state through a BehaviorSubject. The subject is seeded from the
 * application's current permission at construction, and callers of the setter push later changes.
 */
package melvetix.android.core.permission

import android.app.Application
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Singleton
import melvetix.android.core.ext.hasLocationPermission

@Singleton
class PermissionEventBus(application: Application) {

    private val locationPermissionSubject = BehaviorSubject.create<Boolean>().also {
        it.onNext(application.hasLocationPermission)
    }

    fun setLocationPermissionGranted(locationGranted: Boolean) {
        locationPermissionSubject.onNext(locationGranted)
    }

    /**
     * Each subscriber first gets the latest value, then every later update.
     */
    fun observeLocationPermissionGranted(): Observable<Boolean> {
        return locationPermissionSubject
    }
}
