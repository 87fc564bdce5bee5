package melvetix.android.geofence

import android.app.NotificationManager

import melvetix.android.core.ResourceProvider
import melvetix.android.core.config.subconfig.OtherConfig
import melvetix.android.nav.Navigator

import toothpick.MemberInjector
import toothpick.Scope

/**
 * Fills all six Lazy fields of the receiver from the given scope. getLazy defers each lookup until
 * get() is called, so a broadcast that returns early never resolves dependencies it does not use,
 * such as Navigator or NotificationManager.
 */
class `GeofenceEventReceiver$$MemberInjector` : MemberInjector<GeofenceEventReceiver> {
    override fun inject(target: GeofenceEventReceiver, scope: Scope) {
        target.otherConfig = scope.getLazy(OtherConfig::class.java)
        target.geofenceLogging = scope.getLazy(GeofenceLogging::class.java)
        target.notificationManager = scope.getLazy(NotificationManager::class.java)
        target.navigator = scope.getLazy(Navigator::class.java)
        target.geofenceNotificationStore = scope.getLazy(GeofenceStore::class.java)
        target.resourceProvider = scope.getLazy(ResourceProvider::class.java)
    }
}
