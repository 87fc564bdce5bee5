package melvetix.android.core

import javax.inject.Qualifier

/**
 * Shared prefs used for any purpose outside of authentication. Can be injected
 * into classes using:
 * ```
 * @Inject
 * @VNextSharedPrefs
 * lateinit var prefs: SharedPreferences
 * ```
 */
@Qualifier
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class VNextSharedPrefs
