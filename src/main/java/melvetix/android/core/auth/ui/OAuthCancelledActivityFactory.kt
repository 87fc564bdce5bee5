/*
 * Creates OAuthCancelledActivity instances for Toothpick and fills their fields through the member
 * injector, resolving from the scope passed in.
 */
package melvetix.android.core.auth.ui

import toothpick.Factory
import toothpick.Scope

class `OAuthCancelledActivity$$Factory` : Factory<OAuthCancelledActivity> {

    private val memberInjector = `OAuthCancelledActivity$$MemberInjector`()

    override fun createInstance(scope: Scope): OAuthCancelledActivity {
        val targetScope = getTargetScope(scope)
        val activity = OAuthCancelledActivity()
        // Fields are injected before the instance is returned, so callers receive it with its
        // lateinit field set.
        memberInjector.inject(activity, targetScope)
        return activity
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
