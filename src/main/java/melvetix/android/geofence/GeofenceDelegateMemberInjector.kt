/*
 * Fills GeofenceDelegate's injected fields from a Toothpick scope: permissions, remote config and
 * location service resolve at once, while logger and store resolve only on their first get().
 */
package melvetix.android.geofence

import melvetix.android.core.MelvetixPermissions
import melvetix.android.core.location.TheseusLocationService
import toothpick.MemberInjector
import toothpick.Scope

class `GeofenceDelegate$$MemberInjector` : MemberInjector<GeofenceDelegate> {
  override fun inject(target: GeofenceDelegate, scope: Scope) {
    target.permissions =
        scope.getInstance(MelvetixPermissions::class.java)
    target.geofenceRemoteConfig =
        scope.getInstance(GeofenceRemoteConfig::class.java)
    target.locationService =
        scope.getInstance(TheseusLocationService::class.java)
    target.geofenceLogger = scope.getLazy(GeofenceLogging::class.java)
    target.geofenceStore = scope.getLazy(GeofenceStore::class.java)
  }
}
