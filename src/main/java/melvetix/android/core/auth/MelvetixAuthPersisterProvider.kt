/*
 * Supplies MelvetixAuthPersister instances for dependency injection, resolving their preferences
 * from the application's Toothpick scope.
 */
package melvetix.android.core.auth

import android.app.Application
import android.content.SharedPreferences
import javax.inject.Provider
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.auth.v2.MelvetixAuthPersister
import melvetix.android.core.auth.v2.MelvetixAuthPersisterImpl
import toothpick.Toothpick

class MelvetixAuthPersisterProvider(
    private val application: Application
) : Provider<MelvetixAuthPersister> {

    override fun get(): MelvetixAuthPersister {
        val scope = Toothpick.openScope(application)

        // Each get call builds a new persister from the SharedPreferences bound under the
        // AuthSharedPrefs name, plus the GeneralPrefsManager.
        return MelvetixAuthPersisterImpl(
            scope.getInstance(SharedPreferences::class.java, AuthSharedPrefs::class.java.name),
            scope.getInstance(GeneralPrefsManager::class.java)
        )
    }
}
