/*
 * Toothpick module that binds SOTYPreferences to SOTYPreferencesProvider, with one provided
 * instance per scope.
 */
package melvetix.android.strains

import toothpick.config.Module

class StrainModule : Module() {
    init {
        bind(SOTYPreferences::class.java).toProvider(SOTYPreferencesProvider::class.java).providesSingletonInScope()
    }
}
