package melvetix.android.core.network

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FIELD

/**
 * Base [OkHttpClient.Builder] with logging and base interceptors.
 */
@Qualifier @Target(FIELD) @Retention(RUNTIME) annotation class BaseOkHttpBuilder
