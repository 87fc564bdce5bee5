/*
 * Creates VanillaOkHttpProvider instances for Toothpick. createInstance builds the provider with
 * its no-argument constructor, then the member injector fills its fields from the resolved scope,
 * so the provider can build clients once it is returned.
 */
package melvetix.android.core.network

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick looks this class up by its generated name.
class `VanillaOkHttpProvider$$Factory` : Factory<VanillaOkHttpProvider> {

    private val memberInjector: MemberInjector<VanillaOkHttpProvider> = `VanillaOkHttpProvider$$MemberInjector`()

    /**
     * Uses the caller's scope unchanged, since the provider has no scope annotation of its own.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): VanillaOkHttpProvider {
        val targetScope = getTargetScope(scope)
        return VanillaOkHttpProvider().also { provider ->
            memberInjector.inject(provider, targetScope)
        }
    }
}
