/*
 * A Toothpick factory that builds TheseusLocationService in the root scope. It takes the store,
 * provider and permissions from that scope and passes them to the constructor.
 */
package melvetix.android.core.location

import melvetix.android.core.MelvetixPermissions
import toothpick.Factory
import toothpick.Scope

class `TheseusLocationService$$Factory` : Factory<TheseusLocationService> {

    override fun getTargetScope(scope: Scope): Scope {
        // The root scope is always returned, so dependencies resolve there whichever scope asks.
        return scope.rootScope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun createInstance(scope: Scope): TheseusLocationService {
        // Using the target scope rather than the scope passed in keeps every dependency lookup in
        // the root scope.
        val targetScope = getTargetScope(scope)
        val preferredLocationStore = targetScope.getInstance(PreferredLocationStore::class.java)
        val locationProvider = targetScope.getInstance(LocationProvider::class.java)
        val melvetixPermissions = targetScope.getInstance(MelvetixPermissions::class.java)
        return TheseusLocationService(preferredLocationStore, locationProvider, melvetixPermissions)
    }
}
