/*
 * Toothpick factory for VNextRetrofitProvider: constructs it and fills its fields from the root
 * scope.
 */
package melvetix.android.core.network

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix.
class `VNextRetrofitProvider$$Factory` : Factory<VNextRetrofitProvider> {
    /**
     * Typed to BaseRetrofitProvider because the injected fields are inherited;
     * VNextRetrofitProvider declares none of its own.
     */
    private val memberInjector: MemberInjector<BaseRetrofitProvider> = `BaseRetrofitProvider$$MemberInjector`()

    override fun hasScopeAnnotation(): Boolean = true

    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = true

    override fun createInstance(scope: Scope): VNextRetrofitProvider {
        @Suppress("NAME_SHADOWING")
        val scope = getTargetScope(scope)

        val result = VNextRetrofitProvider()
        // Runs before the instance is returned, so the inherited fields are set.
        memberInjector.inject(result, scope)
        return result
    }

}
