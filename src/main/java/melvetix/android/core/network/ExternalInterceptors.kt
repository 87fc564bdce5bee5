/*
 * Wraps OkHttp interceptors in a list; the vararg form builds that list.
 */
package melvetix.android.core.network

import okhttp3.Interceptor

class ExternalInterceptors(val interceptors: List<Interceptor>) {
  constructor(vararg interceptors: Interceptor) : this(interceptors.toList())
}
