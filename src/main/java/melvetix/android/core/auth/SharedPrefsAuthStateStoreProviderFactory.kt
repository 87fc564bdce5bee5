/*
 * Builds SharedPrefsAuthStateStoreProvider with its no-argument constructor, then fills its field
 * through the member injector, all in the caller's scope.
 */
package melvetix.android.core.auth

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `SharedPrefsAuthStateStoreProvider$$Factory` : Factory<SharedPrefsAuthStateStoreProvider> {
    private val memberInjector: MemberInjector<SharedPrefsAuthStateStoreProvider> = `SharedPrefsAuthStateStoreProvider$$MemberInjector`()

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): SharedPrefsAuthStateStoreProvider {
        val targetScope = getTargetScope(scope)
        val provider = SharedPrefsAuthStateStoreProvider()
        // Injection must happen before the provider is returned, because get reads a lateinit
        // field that stays unset until this call.
        memberInjector.inject(provider, targetScope)
        return provider
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
