/*
 * Injects OAuthCancelledActivity fields from a Toothpick scope: first the TheseusBaseActivity
 * fields through that class's injector, then melvetixAuthenticator.
 */
package melvetix.android.core.auth.ui

import melvetix.android.core.auth.MelvetixAuthenticator
import melvetix.android.core.ui.`TheseusBaseActivity$$MemberInjector`

import toothpick.MemberInjector
import toothpick.Scope

class `OAuthCancelledActivity$$MemberInjector`: MemberInjector<OAuthCancelledActivity> {

    private val superMemberInjector = `TheseusBaseActivity$$MemberInjector`()

    override fun inject(target: OAuthCancelledActivity, scope: Scope) {
        // Base-class fields come first, so inherited members are set just as for any
        // TheseusBaseActivity.
        superMemberInjector.inject(target, scope)

        target.melvetixAuthenticator = scope.getInstance(MelvetixAuthenticator::class.java)
    }
}
