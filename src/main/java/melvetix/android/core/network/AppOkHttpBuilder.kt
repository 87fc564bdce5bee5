package melvetix.android.core.network

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FIELD

/**
 * [OkHttpClient.Builder] with cache and another specific configuration.
 */
@Qualifier @Target(FIELD) @Retention(RUNTIME) annotation class AppOkHttpBuilder
