/*
 * Builds a PlaceSearchPresenter for Toothpick by fetching its four dependencies from the scope it
 * is given. getTargetScope hands that scope straight back, and both annotation checks report
 * false, so no scope or singleton binding is declared.
 */
package melvetix.android.location

import melvetix.android.core.ResourceProvider
import melvetix.android.core.location.LocationLookup
import melvetix.android.core.location.RecentLocationsStore
import melvetix.android.core.location.TheseusLocationService
import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by the "$$Factory" class name suffix.
class `PlaceSearchPresenter$$Factory` : Factory<PlaceSearchPresenter> {
    override fun createInstance(scope: Scope): PlaceSearchPresenter {
        // Each getInstance call below resolves against this same scope, so all four types must be
        // reachable from it.
        val targetScope = getTargetScope(scope)
        return PlaceSearchPresenter(
                locationLookup = targetScope.getInstance(LocationLookup::class.java),
                locationService = targetScope.getInstance(TheseusLocationService::class.java),
                recentLocationsStore = targetScope.getInstance(RecentLocationsStore::class.java),
                resourceProvider = targetScope.getInstance(ResourceProvider::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
