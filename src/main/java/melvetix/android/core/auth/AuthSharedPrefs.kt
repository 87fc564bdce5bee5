package melvetix.android.core.auth

import javax.inject.Qualifier

/**
 * Shared prefs used for any Authentication purposes. Can be injected
 * into classes using:
 * ```
 * @Inject
 * @AuthSharedPrefs
 * lateinit var prefs: SharedPreferences
 * ```
 */
@Qualifier
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthSharedPrefs
