/*
 * Toothpick factory for GeofenceLogging. It is marked as scoped, and its target is the root scope,
 * so the logger and its LoggingFramework are always resolved from the root, whatever scope asks.
 */
package melvetix.android.geofence

import melvetix.android.core.reporting.analytics.LoggingFramework

import toothpick.Factory
import toothpick.Scope

class `GeofenceLogging$$Factory` : Factory<GeofenceLogging> {
      override fun hasScopeAnnotation(): Boolean {
        return true
      }

      override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
      }

      override fun getTargetScope(scope: Scope?): Scope {
        // The !! means a null scope throws NullPointerException here.
        return scope!!.rootScope
      }

      override fun createInstance(scope: Scope?): GeofenceLogging {
        val loggingFramework = getTargetScope(scope).getInstance(LoggingFramework::class.java)
        return GeofenceLogging(loggingFramework)
      }
    }
