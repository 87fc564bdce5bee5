package melvetix.android.core.network.interceptors

import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.MelvetixIdStore
import melvetix.android.core.network.common.isAMelvetixRequest
import okhttp3.Interceptor
import okhttp3.Response

/**
 * For every request to the Melvetix servers, this interceptor will
 * add the "X-Melvetix-Id" header with the melvetixId string on the request
 *
 * Also attaches the current country code - either US or CA
 */
class MelvetixHeaderInjectorInterceptor(
    private val melvetixIdStore: MelvetixIdStore,
    private val generalPrefsManager: GeneralPrefsManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Requests to other hosts pass through untouched, so the id and country headers are never
        // sent to them.
        if (!request.isAMelvetixRequest()) return chain.proceed(request)

        val newRequest = request.newBuilder().apply {
            header("X-Melvetix-Id", melvetixIdStore.melvetixId)

            // header() replaces any existing value, so exactly one country code goes out: CA when
            // flagged, otherwise US.
            if (generalPrefsManager.isUserInCanada)
                header("X-Country-Code", "CA")
            else
                header("X-Country-Code", "US")
        }.build()

        return chain.proceed(newRequest)
    }
}
