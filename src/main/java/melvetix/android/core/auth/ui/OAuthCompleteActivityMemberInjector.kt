/*
 * Injects OAuthCompleteActivity fields from a Toothpick scope: first the TheseusBaseActivity
 * fields through that class's injector, then the authenticator and the user manager.
 */
package melvetix.android.core.auth.ui

import melvetix.android.core.auth.MelvetixAuthenticator
import melvetix.android.core.auth.user.MelvetixUserManager
import melvetix.android.core.ui.`TheseusBaseActivity$$MemberInjector`

import toothpick.MemberInjector
import toothpick.Scope

class `OAuthCompleteActivity$$MemberInjector`: MemberInjector<OAuthCompleteActivity> {

    private val superMemberInjector = `TheseusBaseActivity$$MemberInjector`()

    override fun inject(target: OAuthCompleteActivity, scope: Scope) {
        // Base-class fields come first, so inherited members are set before this class's own
        // fields.
        superMemberInjector.inject(target, scope)

        target.melvetixAuthenticator = scope.getInstance(MelvetixAuthenticator::class.java)
        target.melvetixUserManager = scope.getInstance(MelvetixUserManager::class.java)
    }
}
