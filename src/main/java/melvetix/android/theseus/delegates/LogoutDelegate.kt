/*
 * Clears local user state when the auth state turns to logged out while a user is still stored.
 * onCreate injects its fields, then subscribes on an io thread. Each such change resets the
 * Melvetix id, clears the user and removes all Firebase App Indexing entries.
 */
package melvetix.android.theseus.delegates

import android.app.Application
import com.google.firebase.appindexing.FirebaseAppIndex
import io.reactivex.schedulers.Schedulers
import melvetix.android.core.ApplicationDelegate
import melvetix.android.core.MelvetixIdStore
import melvetix.android.core.auth.AuthStateManager
import melvetix.android.core.auth.user.MelvetixUserManager
import melvetix.android.core.model.user.User
import timber.log.Timber
import toothpick.Toothpick

class LogoutDelegate: ApplicationDelegate {

    lateinit var authStateManager: AuthStateManager

    lateinit var userManager: MelvetixUserManager

    lateinit var melvetixIdStore: MelvetixIdStore

    override fun onCreate(application: Application) {
        Toothpick.inject(this, Toothpick.openScope(application))

        authStateManager.melvetixAuthStateObservable
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged { it.isLoggedIn }
            .filter { it.isLoggedIn.not() && userManager.user != User.NONE }
            .subscribe {
                // An exception from any of these steps is logged, and the steps after it are
                // skipped. The error does not reach the stream, so later logouts are still
                // handled.
                try {
                    melvetixIdStore.resetMelvetixId()
                    userManager.clearUser()
                    FirebaseAppIndex.getInstance().removeAll()

                } catch (e: Exception) {
                    Timber.e(e, "Error clearing user state")
                }
            }
    }

}
