/*
 * Toothpick factory for OkHttpBuilderProvider: creates it with the no-argument constructor, then
 * fills its fields from the root scope through the member injector.
 */
package melvetix.android.core.network

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix.
class `OkHttpBuilderProvider$$Factory` : Factory<OkHttpBuilderProvider> {
    private val memberInjector: MemberInjector<OkHttpBuilderProvider> = `OkHttpBuilderProvider$$MemberInjector`()

    override fun hasScopeAnnotation(): Boolean = true

    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = true

    override fun createInstance(scope: Scope): OkHttpBuilderProvider {
        @Suppress("NAME_SHADOWING")
        val scope = getTargetScope(scope)

        val result = OkHttpBuilderProvider()
        // Injection must follow construction; get reads these lateinit fields and fails if any is
        // unset.
        memberInjector.inject(result, scope)
        return result
    }

}
