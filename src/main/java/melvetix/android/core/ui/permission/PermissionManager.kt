package melvetix.android.core.ui.permission

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Location results from requests are also published, so observers of observeLocationPermission see
 * them.
 */
interface PermissionManager {
    /**
     * @return `true` if the user has granted location permission to the app
     */
    val hasLocationPermission: Boolean

    /**
     * @return `true` if the user has granted notification permission to the app
     */
    val hasNotificationPermission: Boolean

    /**
     * Requests location permissions from the user
     *
     * @param skipRationale optionally choose not to show location request rationale if we should
     * @param callback will be called after location permission request is dismissed by the user
     */
    fun requestLocationPermission(skipRationale: Boolean = false, callback: (granted: Boolean) -> Unit)

    /**
     * Subscribes to changes in location permission
     */
    fun observeLocationPermission(): Observable<Boolean>

    /**
     * Requests notification permissions from the user
     *
     * @return [Single] that emits a boolean indicating notification status
     */
    fun requestNotificationPermission(): Single<Boolean>
}
