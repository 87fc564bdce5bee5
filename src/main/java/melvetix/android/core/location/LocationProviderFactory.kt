/*
 * Toothpick factory that builds LocationProvider by constructor, taking all four collaborators
 * from the root scope.
 */
package melvetix.android.core.location

import com.google.android.gms.location.FusedLocationProviderClient

import melvetix.android.core.location.geoip.GeoIpApiClient

import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its class name.
@Suppress("ClassName")
class `LocationProvider$$Factory` : Factory<LocationProvider> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun createInstance(scope: Scope): LocationProvider {
        val currentScope: Scope? = getTargetScope(scope)
        // The !! never throws because getTargetScope returns the root scope, which is non-null.
        return LocationProvider(
            currentScope!!.getInstance(FusedLocationProviderClient::class.java),
            currentScope.getInstance(GeoIpApiClient::class.java),
            currentScope.getInstance(LocationGeocoder::class.java),
            currentScope.getInstance(PlayServicesAvailabilityClient::class.java)
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    /**
     * False here, unlike the provider factories, since LocationProvider is built directly rather
     * than being a provider of other objects.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
