/*
 * Toothpick factory for GeoIpApiProvider: createInstance makes the provider in the root scope and
 * injects the Retrofit named by MelvetixWebRetrofit, so get() can build the API only after
 * injection.
 */
package melvetix.android.core.location

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick locates this factory by its class name.
@Suppress("ClassName")
class `GeoIpApiProvider$$Factory` : Factory<GeoIpApiProvider> {
    private val memberInjector: MemberInjector<GeoIpApiProvider> = `GeoIpApiProvider$$MemberInjector`()

    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun createInstance(scope: Scope): GeoIpApiProvider {
        val currentScope: Scope? = getTargetScope(scope)
        val provider = GeoIpApiProvider()
        // Without this step retrofit stays uninitialized and get() throws.
        memberInjector.inject(provider, currentScope)
        return provider
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return true
    }
}
