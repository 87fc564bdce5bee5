/*
 * Sets LogoutDelegate's three lateinit fields from the given scope: the auth state manager, the id
 * store and the user manager. This has to run before onCreate's subscription reads them.
 */
package melvetix.android.theseus.delegates

import melvetix.android.core.MelvetixIdStore
import melvetix.android.core.auth.AuthStateManager
import melvetix.android.core.auth.user.MelvetixUserManager
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick resolves this injector by its class name.
class `LogoutDelegate$$MemberInjector` : MemberInjector<LogoutDelegate> {
    override fun inject(target: LogoutDelegate, scope: Scope) {
        target.authStateManager = scope.getInstance(AuthStateManager::class.java)
        target.melvetixIdStore = scope.getInstance(MelvetixIdStore::class.java)
        target.userManager = scope.getInstance(MelvetixUserManager::class.java)
    }
}
