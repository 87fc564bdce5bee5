/*
 * Sets LoginDelegate's two lateinit fields from the given scope, an AuthStateManager and a
 * MelvetixUserManager; this has to run before onCreate subscribes, because the subscription reads
 * both fields.
 */
package melvetix.android.theseus.delegates

import melvetix.android.core.auth.AuthStateManager
import melvetix.android.core.auth.user.MelvetixUserManager
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick resolves this injector by its class name.
class `LoginDelegate$$MemberInjector` : MemberInjector<LoginDelegate> {
    override fun inject(target: LoginDelegate, scope: Scope) {
        target.authStateManager = scope.getInstance(AuthStateManager::class.java)
        target.userManager = scope.getInstance(MelvetixUserManager::class.java)
    }
}
