/*
 * Toothpick factory for GeoDataClientProvider: createInstance builds the provider in the root
 * scope and has the member injector set its Application field, which get() needs before it can
 * run.
 */
package melvetix.android.core.location

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick locates this factory by its class name.
@Suppress("ClassName")
class `GeoDataClientProvider$$Factory` : Factory<GeoDataClientProvider> {
    private val memberInjector: MemberInjector<GeoDataClientProvider> =
        `GeoDataClientProvider$$MemberInjector`()

    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun createInstance(scope: Scope): GeoDataClientProvider {
        val currentScope: Scope? = getTargetScope(scope)
        val provider = GeoDataClientProvider()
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
