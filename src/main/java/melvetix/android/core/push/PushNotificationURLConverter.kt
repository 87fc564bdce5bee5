/*
 * Rewrites push-notification URLs. An http or https URL on one of the listed hosts becomes an app
 * deep link when its first path segment is "dispensary-info"; otherwise it gets the
 * age-gate-disabling parameter appended. Any other URL comes back parsed but unchanged.
 */
package melvetix.android.core.push

import android.net.Uri
import melvetix.android.core.appendDisableAgeGateParameter

class PushNotificationURLConverter {

    private val validHosts = listOf(
        "greenguide.example",
        "www.greenguide.example",
        "greenguide-ca.example",
        "www.greenguide-ca.example",
        "www-integration.greenguide-io.example",
        "www-integration.greenguide-ca.example"
    )

    fun convert(url: String): Uri {
        val urlUri = Uri.parse(url)
        // startsWith("http") matches both http and https. A missing scheme or host becomes an
        // empty string and so fails the check.
        if (urlUri.scheme.orEmpty().startsWith("http") && validHosts.contains(urlUri.host.orEmpty())) {
            // Some of our own URLs are treated as deep links instead of a web-view,
            // e.g. "dispensary-info" links
            return when (urlUri.pathSegments.firstOrNull()) {
                "dispensary-info" -> {
                    convertDispensaryLink(urlUri)
                }

                else -> {
                    urlUri.buildUpon()
                        .appendDisableAgeGateParameter()
                        .build()
                }
            }
        }
        return urlUri
    }

    /**
     * Converts [link] "https://host/dispensary-info/<slug>" to an app deep link
     * "<app scheme>://dispensary-info/<slug>"
     */
    private fun convertDispensaryLink(link: Uri): Uri {
        val operation = link.pathSegments.firstOrNull() ?: return link
        val slugs = link.pathSegments.drop(1)
        return link.buildUpon()
            .scheme("melvetix")
            .authority(operation)
            .path(slugs.joinToString("/"))
            .build()
    }
}
