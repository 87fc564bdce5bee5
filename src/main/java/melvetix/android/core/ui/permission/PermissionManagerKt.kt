@file:JvmName("PermissionManagerKt")

package melvetix.android.core.ui.permission

import io.reactivex.Single

/**
 * Requests location permissions from the user
 *
 * @param skipRationale optionally choose not to show location request rationale if we should
 * @return [Single] that contains whether permission was granted or not
 */
fun PermissionManager.requestLocationPermission(skipRationale: Boolean = false): Single<Boolean> {
    // Emits once, when the callback fires. If the callback never runs, the Single never completes.
    return Single.create { emitter ->
        requestLocationPermission(skipRationale) { granted ->
            emitter.onSuccess(granted)
        }
    }
}
