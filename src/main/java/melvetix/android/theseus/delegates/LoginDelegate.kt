/*
 * Queues indexing of user data when the auth state turns to logged in and a user is stored.
 * onCreate first injects its fields from the application scope, then subscribes on an io thread
 * and hands work to MelvetixIndexingService.
 */
package melvetix.android.theseus.delegates

import android.app.Application
import com.melvetix.android.trashwheel.util.UnknownErrorHandler
import io.reactivex.schedulers.Schedulers
import melvetix.android.core.ApplicationDelegate
import melvetix.android.core.auth.AuthStateManager
import melvetix.android.core.auth.user.MelvetixUserManager
import melvetix.android.core.auth.user.model.User
import melvetix.android.theseus.services.MelvetixIndexingService
import toothpick.Toothpick

class LoginDelegate: ApplicationDelegate {

	lateinit var authStateManager: AuthStateManager

	lateinit var userManager: MelvetixUserManager

	override fun onCreate(application: Application) {
		Toothpick.inject(this, Toothpick.openScope(application))

		// Only emissions whose isLoggedIn differs from the previous one reach the filter, so a run
		// of logged-in states queues indexing at most once.
		authStateManager.melvetixAuthStateObservable
			.subscribeOn(Schedulers.io())
			.distinctUntilChanged { it.isLoggedIn }
			.filter { it.isLoggedIn && userManager.user != User.NONE }
			.subscribe(
				{
					indexUserData(application)
				},
				UnknownErrorHandler::throwUnknown
			)
	}

	private fun indexUserData(application: Application){
		MelvetixIndexingService.enqueueWork(application)
	}
}
