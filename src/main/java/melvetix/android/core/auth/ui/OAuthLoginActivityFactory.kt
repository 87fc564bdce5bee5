/*
 * Toothpick factory that builds an OAuthLoginActivity with its no-argument constructor and fills
 * its fields through the member injector. It declares no scope annotations, so it uses the scope
 * passed in unchanged.
 */
package melvetix.android.core.auth.ui

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `OAuthLoginActivity$$Factory` : Factory<OAuthLoginActivity> {

    private val memberInjector: MemberInjector<OAuthLoginActivity> = `OAuthLoginActivity$$MemberInjector`()

    override fun createInstance(scope: Scope): OAuthLoginActivity {
        val targetScope = getTargetScope(scope)
        val action: OAuthLoginActivity = OAuthLoginActivity()
        // Without this call the lateinit authenticator and state manager would throw when onCreate
        // first reads them.
        memberInjector.inject(action, targetScope)
        return action
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

}
