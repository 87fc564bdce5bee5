package melvetix.android.core.network.interceptors

import javax.inject.Qualifier

/**
 * Qualifier to target specific instances of Network Interceptors for authentication.
 */
@Qualifier
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class MelvetixAuthNetworkInterceptor
