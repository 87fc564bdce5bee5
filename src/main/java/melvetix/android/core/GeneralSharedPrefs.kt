/*
 * Qualifier selecting the general SharedPreferences binding on fields and parameters.
 */
package melvetix.android.core

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class GeneralSharedPrefs
