package melvetix.android.core.network.interceptors

import okhttp3.Interceptor

/**
 * Identifier wrapper type for externally provided OkHttp interceptors
 */
class ExternalInterceptors(vararg val interceptors: Interceptor)
