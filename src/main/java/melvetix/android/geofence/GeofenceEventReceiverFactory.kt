/*
 * Toothpick factory for GeofenceEventReceiver. Without a scope annotation, the caller's scope is
 * used unchanged. createInstance builds a receiver and fills its Lazy fields through the member
 * injector.
 */
package melvetix.android.geofence

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `GeofenceEventReceiver$$Factory` : Factory<GeofenceEventReceiver> {

      override fun hasScopeAnnotation(): Boolean {
        return false
      }

      override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
      }

      override fun getTargetScope(scope: Scope?): Scope? {
        return scope
      }

      private val memberInjector: MemberInjector<GeofenceEventReceiver> = `GeofenceEventReceiver$$MemberInjector`()

      override fun createInstance(scope: Scope?): GeofenceEventReceiver {
        val activity = GeofenceEventReceiver()
        val targetScope = getTargetScope(scope)
        memberInjector.inject(activity, targetScope)
        return activity
      }
    }
