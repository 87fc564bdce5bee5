/*
 * Toothpick factory for OkHttpProvider: constructs it, then injects its builder field from the
 * root scope, whatever scope made the request.
 */
package melvetix.android.core.network

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix.
class `OkHttpProvider$$Factory` : Factory<OkHttpProvider> {
    private val memberInjector: MemberInjector<OkHttpProvider> = `OkHttpProvider$$MemberInjector`()

    override fun hasScopeAnnotation(): Boolean = true

    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = true

    override fun createInstance(scope: Scope): OkHttpProvider {
        @Suppress("NAME_SHADOWING")
        val scope = getTargetScope(scope)

        val result = OkHttpProvider()
        // Must run before returning, because get reads okhttpBuilder, which is lateinit and throws
        // if unset.
        memberInjector.inject(result, scope)
        return result
    }

}
