/*
 * Creates OAuthCompleteActivity instances for Toothpick and fills their fields through the member
 * injector, resolving from the scope passed in.
 */
package melvetix.android.core.auth.ui

import toothpick.Factory
import toothpick.Scope

class `OAuthCompleteActivity$$Factory` : Factory<OAuthCompleteActivity> {

    private val memberInjector = `OAuthCompleteActivity$$MemberInjector`()

    override fun createInstance(scope: Scope): OAuthCompleteActivity {
        val targetScope = getTargetScope(scope)
        val activity = OAuthCompleteActivity()
        // Fields are injected before the instance is returned, so both lateinit fields are already
        // set.
        memberInjector.inject(activity, targetScope)
        return activity
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
