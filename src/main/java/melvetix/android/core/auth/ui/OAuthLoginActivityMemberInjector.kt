/*
 * Sets an OAuthLoginActivity's injected fields from a Toothpick scope: the base activity's members
 * first, then the authenticator and auth state manager.
 */
package melvetix.android.core.auth.ui

import melvetix.android.core.auth.AuthStateManager
import melvetix.android.core.auth.MelvetixAuthenticator
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.core.ui.`TheseusBaseActivity$$MemberInjector`

import toothpick.MemberInjector
import toothpick.Scope

class `OAuthLoginActivity$$MemberInjector`() : MemberInjector<OAuthLoginActivity> {

    private val superMemberInjector: MemberInjector<TheseusBaseActivity> = `TheseusBaseActivity$$MemberInjector`()

    override fun inject(target: OAuthLoginActivity, scope: Scope) {
        // The base class members are injected first so the superclass is complete before this
        // subclass's own fields are set.
        superMemberInjector.inject(target, scope)

        target.melvetixAuthenticator = scope.getInstance(MelvetixAuthenticator::class.java)
        target.authStateManager = scope.getInstance(AuthStateManager::class.java)
    }
}
