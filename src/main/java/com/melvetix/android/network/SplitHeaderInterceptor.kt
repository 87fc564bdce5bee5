/*
 * Adds an X-Split-Key header to outgoing requests that pass the Melvetix check, using the stored
 * Split user key or, failing that, the installation key; all other requests proceed untouched.
 */
package com.melvetix.android.network

import melvetix.android.core.config.remoteconfig.SplitUserStore
import melvetix.android.core.network.common.isAMelvetixRequest
import okhttp3.Interceptor
import okhttp3.Response

class SplitHeaderInterceptor(private val splitUserStore: SplitUserStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Requests the Melvetix check rejects pass through unchanged and never carry the Split key.
        if (!request.isAMelvetixRequest()) {
            return chain.proceed(chain.request())
        }

        val splitKey = splitUserStore.getSplitKey()
        // With no key, or a blank one, the request proceeds without the header.
        if (!splitKey.isNullOrBlank()) {
            request = request.newBuilder()
                .addHeader("X-Split-Key", splitKey)
                .build()
        }

        return chain.proceed(request)
    }
}
