/*
 * Checks each known latitude/longitude query pair on outgoing requests. If either value of a pair
 * is numeric but out of range, it logs an error and removes both parameters of that pair. Missing
 * or non-numeric values are sent unchanged.
 */
package melvetix.android.core.network.interceptors

import melvetix.mobile.logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A basic precondition checker that ensures the Melvetix server is not sent invalid data
 */
object RequestValidationInterceptor : Interceptor {
    private val logger = Logger.withContext("RequestValidationInterceptor")

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var newRequestUrl = request.url
        // Each pair is checked against the original URL, but removals build up on newRequestUrl,
        // so more than one pair can be stripped in a single request.
        for ((latArgName, lonArgName) in possibleLatLonPairs) {
            // If either the latitude or longitude parameter is invalid and not null,
            // then the request is invalid
            val shouldRemoveRequest = latitudeShouldNotBeSent(request.url.queryParameter(latArgName))
                    || longitudeShouldNotBeSent(request.url.queryParameter(lonArgName))
            if (shouldRemoveRequest) {
                logger.error("Missing lat/lon for API request: $request")
                newRequestUrl = newRequestUrl.newBuilder()
                    .removeAllQueryParameters(latArgName)
                    .removeAllQueryParameters(lonArgName)
                    .build()
            }
        }

        // A new request is built only when some pair was removed. Otherwise the original request
        // object is reused.
        val newRequest = if (newRequestUrl != request.url)
            request.newBuilder().url(newRequestUrl).build()
        else request
        return chain.proceed(newRequest)
    }

    private val possibleLatLonPairs = listOf(
        "lat" to "lon",
        "latitude" to "longitude",
        "device_lat" to "device_lon"
    )

    /**
     * The bounds are inclusive: "90" is kept, "90.5" is stripped, and "abc" returns false, so it
     * is still sent.
     */
    private fun latitudeShouldNotBeSent(value: String?): Boolean {
        if (value == null) return false
        val latitude = value.toDoubleOrNull() ?: return false
        return latitude > 90.0 || latitude < -90.0
    }

    private fun longitudeShouldNotBeSent(value: String?): Boolean {
        if (value == null) return false
        val longitude = value.toDoubleOrNull() ?: return false
        // Example: lat=45 with lon=-181 removes both lat and lon.
        return longitude > 180 || longitude < -180
    }
}
