/*
 * Runtime-retained injection qualifier for fields and parameters that tells same-typed bindings
 * apart.
 */
package melvetix.android.core.location.annotations

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class RecentLocationSharedPrefs
