/*
 * Qualifier for the second OkHttpClient binding, served by VanillaOkHttpProvider; fields only.
 */
package melvetix.android.core.network

import javax.inject.Qualifier

@Qualifier
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class VanillaOkHttp
