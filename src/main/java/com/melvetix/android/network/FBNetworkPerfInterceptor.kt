/*
 * Times each OkHttp call as a Firebase Performance HTTP metric when collection is enabled,
 * recording URL, method, request size, response size, content type and status code; when
 * collection is off, the request passes through unmeasured.
 */
package com.melvetix.android.network

import com.google.firebase.perf.FirebasePerformance
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A OkHttp interceptor which logs Firebase Network Performance.
 */
class FBNetworkPerfInterceptor(private val firebasePerf: FirebasePerformance) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (firebasePerf.isPerformanceCollectionEnabled) {
            val originalRequest = chain.request()
            val url = originalRequest.url.toString()
            // A request with no body reports a payload size of 0.
            val contentLength = originalRequest.body?.contentLength() ?: 0L
            val method = originalRequest.method.uppercase(Locale.US)
            val httpMetric = firebasePerf.newHttpMetric(url, method)
            httpMetric.setRequestPayloadSize(contentLength)
            httpMetric.start()
            val response = chain.proceed(originalRequest)
            try {
                // A missing or non-numeric content-length header yields 0; for example, a response
                // with no such header is recorded as 0 bytes.
                val responseContentLength = response.header("content-length", "0")?.toLongOrNull() ?: 0L
                httpMetric.setResponsePayloadSize(responseContentLength)
                httpMetric.setResponseContentType(response.header("content-type", null))
                httpMetric.setHttpResponseCode(response.code)
            } catch (ex: Exception) {
                // nothing
            } finally {
                // The metric is stopped even if reading the response fails, and such failures are
                // swallowed so the response is still returned.
                httpMetric.stop()
            }
            return response
        }
        else {
            return chain.proceed(chain.request())
        }
    }
}
