/*
 * Toothpick factory that builds the client from the GeoIpApi instance held by the root scope.
 */
package melvetix.android.core.location.geoip

import toothpick.Factory
import toothpick.Scope

// Toothpick looks this factory up by its class name
class `GeoIpApiClient$$Factory` : Factory<GeoIpApiClient> {
    /**
     * Always resolves from the root scope, whatever scope asked for the client.
     */
    override fun getTargetScope(scope: Scope) = scope.rootScope

    override fun hasScopeAnnotation() = true

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun createInstance(scope: Scope): GeoIpApiClient {
        return getTargetScope(scope).getInstance(GeoIpApi::class.java)
            .let(::GeoIpApiClient)
    }
}
