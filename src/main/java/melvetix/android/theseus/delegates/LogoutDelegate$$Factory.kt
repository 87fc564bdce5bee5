/*
 * Builds LogoutDelegate instances for Toothpick by calling the no-argument constructor, then
 * letting the member injector fill its fields from the scope that createInstance was given.
 */
package melvetix.android.theseus.delegates

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick resolves this factory by its class name.
class `LogoutDelegate$$Factory` : Factory<LogoutDelegate> {
    private val memberInjector: MemberInjector<LogoutDelegate> = `LogoutDelegate$$MemberInjector`()

    override fun createInstance(scope: Scope): LogoutDelegate {
        val targetScope = getTargetScope(scope)
        val instance = LogoutDelegate()
        this.memberInjector.inject(instance, targetScope)
        return instance
    }

    /**
     * Returns the caller's scope unchanged, so the fields are resolved from that scope.
     */
    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
