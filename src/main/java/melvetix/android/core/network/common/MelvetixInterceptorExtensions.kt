package melvetix.android.core.network.common

import okhttp3.Request

/**
 * The host match on "melvetix" ignores case, but the exclusion checks are case-sensitive.
 */
fun Request.isAMelvetixRequest(): Boolean {
    return url.host.run {
        contains("melvetix", true)
                // Hosts that contain "melvetix" but are served by Amazon or Imgix are excluded
                && !contains("amazonaws")
                && !contains("imgix.net")
    }
}
