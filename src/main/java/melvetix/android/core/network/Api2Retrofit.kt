/*
 * Runtime-retained injection qualifier, usable on fields and value parameters.
 */
package melvetix.android.core.network

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Qualifier
annotation class Api2Retrofit
