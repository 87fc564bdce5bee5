/*
 * Builds a GeneralPrefsManagerImpl from two field-injected SharedPreferences. Both fields must be
 * injected before get(), and each call returns a new instance with its own Canada subject.
 */
package melvetix.android.core

import android.content.SharedPreferences
import javax.inject.Provider

class GeneralPrefsManagerProvider : Provider<GeneralPrefsManager> {
    @GeneralSharedPrefs
    lateinit var sharedPrefs: SharedPreferences

    @VNextSharedPrefs
    lateinit var vNextSharedPrefs: SharedPreferences

    override fun get(): GeneralPrefsManager {
        return GeneralPrefsManagerImpl(
            sharedPrefs,
            vNextSharedPrefs
        )
    }
}
