/*
 * OkHttp interceptor that passes each request through a RequestSigner and sends on whatever it
 * returns.
 */
package melvetix.android.core.auth.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class OAuthInterceptor(
    private val requestSigner: RequestSigner
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val signedRequest = requestSigner.sign(request)
        return chain.proceed(signedRequest)
    }
}
