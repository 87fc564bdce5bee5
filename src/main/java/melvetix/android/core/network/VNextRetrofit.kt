/*
 * Qualifier naming the Retrofit binding that NetworkModule serves from VNextRetrofitProvider.
 */
package melvetix.android.core.network

import javax.inject.Qualifier

@Qualifier
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class VNextRetrofit
