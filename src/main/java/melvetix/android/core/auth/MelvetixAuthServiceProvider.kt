/*
 * Assembles the auth service by hand from the application scope. It reads the named auth
 * preferences and the general prefs, wraps both in a persister, and passes lazy handles for the
 * user API client and logging.
 */
package melvetix.android.core.auth

import android.app.Application
import android.content.SharedPreferences
import javax.inject.Provider
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.auth.v2.MelvetixAuthPersisterImpl
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.auth.v2.MelvetixAuthServiceImpl
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.reporting.analytics.LoggingFramework
import toothpick.Toothpick

class MelvetixAuthServiceProvider(private val application: Application) : Provider<MelvetixAuthService> {

    override fun get(): MelvetixAuthService {
        // Opens the scope keyed by the application, so the CoreAuthModule bindings must already be
        // installed there.
        val scope = Toothpick.openScope(application)
        // The name must be the AuthSharedPrefs class name to match the withName binding; an
        // unnamed lookup would not get the "Auth" preferences.
        val authSharedPrefs =
            scope.getInstance(SharedPreferences::class.java, AuthSharedPrefs::class.java.name)
        val generalPrefs =
            scope.getInstance(GeneralPrefsManager::class.java)
        val persister = MelvetixAuthPersisterImpl(
            authSharedPrefs,
            generalPrefs
        )
        return MelvetixAuthServiceImpl(
            persister,
            application,
            scope.getLazy(UserApiClient::class.java)!!,
            scope.getLazy(LoggingFramework::class.java)!!,
        )
    }
}
