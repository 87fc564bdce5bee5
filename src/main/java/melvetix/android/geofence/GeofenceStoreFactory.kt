/*
 * Factory for GeofenceStore. It has no scope annotation, so it builds a new store on each request,
 * using the SharedPreferences found in the caller's scope. A null scope throws at the !! call.
 */
package melvetix.android.geofence

import android.content.SharedPreferences

import toothpick.Factory
import toothpick.Scope

class `GeofenceStore$$Factory` : Factory<GeofenceStore> {
    override fun createInstance(scope: Scope?): GeofenceStore {
        val sharedPreferences = getTargetScope(scope)!!.getInstance(SharedPreferences::class.java)

        return GeofenceStore(sharedPreferences)
    }

    override fun getTargetScope(scope: Scope?): Scope? = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation(): Boolean = false
}
