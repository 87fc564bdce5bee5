/*
 * Defines a runtime-retained injection qualifier for fields and parameters.
 */
package melvetix.android.core.location

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Qualifier
annotation class PreferredLocationSharedPrefs
