/*
 * Creates GeofenceDelegate instances for Toothpick: each call builds a new object and fills its
 * injected fields through the member injector, using the scope passed in as is.
 */
package melvetix.android.geofence

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `GeofenceDelegate$$Factory` : Factory<GeofenceDelegate> {
  private val memberInjector: MemberInjector<GeofenceDelegate> = `GeofenceDelegate$$MemberInjector`()

  override fun createInstance(scope: Scope): GeofenceDelegate {
    val targetScope = getTargetScope(scope)
    val geofenceDelegate = GeofenceDelegate()
    memberInjector.inject(geofenceDelegate, targetScope)
    return geofenceDelegate
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Both flags are false, so created instances are not held by any scope.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
