/*
 * Handles permissions for one activity. Status checks read the activity and the notification
 * manager, and notification prompts go to the OneSignal wrapper. A location request returns at
 * once if permission is already held. Otherwise it may show a rationale dialog first, then asks
 * the system through RxPermissions. The outcome is published on the PermissionEventBus and passed
 * to the callback, and the pending request is disposed when the activity is destroyed.
 */
package melvetix.android.core.ui.permission

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import melvetix.android.core.ext.contains
import melvetix.android.core.ext.hasLocationPermission
import melvetix.android.core.ext.shouldShowLocationPermissionRationale
import melvetix.android.core.notification.MelvetixNotificationManager
import melvetix.android.core.onesignal.MelvetixOneSignal
import melvetix.android.core.permission.PermissionEventBus
import melvetix.android.core.ui.R
import melvetix.android.core.ui.SimpleAlertDialogFragment

class PermissionManagerImpl(
    private val activity: AppCompatActivity,
    private val notificationManager: MelvetixNotificationManager,
    private val permissionEventBus: PermissionEventBus,
    private val onesignal: MelvetixOneSignal
) : PermissionManager {

    override val hasLocationPermission: Boolean get() = activity.hasLocationPermission

    override val hasNotificationPermission: Boolean get() = notificationManager.notificationsEnabled

    /**
     * Suppresses consecutive repeats, so bus values true, true, false reach subscribers as true,
     * false.
     */
    override fun observeLocationPermission(): Observable<Boolean> {
        return permissionEventBus
            .observeLocationPermissionGranted()
            .distinctUntilChanged()
    }

    override fun requestNotificationPermission(): Single<Boolean> {
        return onesignal.promptForPushNotifications()
    }

    override fun requestLocationPermission(skipRationale: Boolean, callback: (granted: Boolean) -> Unit) {
        // When permission is already held, no dialog or system prompt appears. The bus still
        // receives true and the callback runs synchronously.
        if (hasLocationPermission) {
            permissionEventBus.setLocationPermissionGranted(true)
            callback(true)
            return
        }

        // The rationale appears only when the caller allows it and the activity reports it should
        // be shown. In that case the system request waits until the dialog is dismissed.
        if (skipRationale.not() && activity.shouldShowLocationPermissionRationale) {
            showPermissionRationale {
                // The single lambda argument cannot match the Boolean first parameter of the
                // public overload, so this resolves to the private request below.
                requestLocationPermission(callback)
            }
        } else {
            requestLocationPermission(callback)
        }
    }

    private fun showPermissionRationale(onDismiss: () -> Unit) {
        val resources = activity.resources
        SimpleAlertDialogFragment().also { fragment ->
            fragment.title = resources.getString(R.string.location_permission_rationale_title)
            fragment.message = resources.getString(R.string.location_permission_rationale_message)
            fragment.positiveButton = resources.getString(R.string.location_permission_rationale_acknowledge_button)
            fragment.onDismiss = onDismiss
            // Shown with a null tag, so nothing prevents several rationale dialogs from being
            // stacked.
            fragment.show(activity.supportFragmentManager, null)
        }
    }

    private fun requestLocationPermission(callback: (granted: Boolean) -> Unit) {
        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        // The bus is updated before the callback, so observers of observeLocationPermission see
        // the result by the time the callback runs.
        val disposable = requestPermissions(*perms)
            .subscribeBy(
                onSuccess = { permissions ->
                    val isGranted = permissions.contains { it.granted }
                    permissionEventBus.setLocationPermissionGranted(isGranted)
                    callback(isGranted)
                }
            )

        // Each request registers its own observer. On destroy it unregisters itself and disposes
        // this request's subscription, so the callback is never called for a destroyed activity.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                activity.lifecycle.removeObserver(this)
                disposable.dispose()
            }
        })
    }


    /**
     * requestEach emits one Permission per requested name, and toList gathers them into a single
     * list once the stream completes.
     */
    private fun requestPermissions(vararg permission: String): Single<List<Permission>> {
        val permissions = RxPermissions(activity)

        // RxPermissions uses RxJava 3, so convert to RxJava 2.
        return RxJavaBridge.toV2Single(
            permissions.requestEach(
                *permission
            ).toList()
        )
    }
}
