/*
 * Runtime-retained injection Qualifier for both fields and constructor or method parameters.
 */
package melvetix.android.core.network

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Qualifier
annotation class MelvetixRetrofit
