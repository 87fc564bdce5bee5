/*
 * Builds analytics events. The campaign parser reads utm_ query parameters from a URL and returns
 * a "campaign_details" event only when source, medium and campaign are all non-blank, and null
 * otherwise. Any exception thrown while parsing is logged and also yields null instead of
 * propagating.
 */
package melvetix.android.core.reporting.analytics

import android.net.Uri
import melvetix.mobile.logging.Logger

object AnalyticsEvents {

    /**
     * @param url the full web URL that was used for campaign
     */
    fun campaignDetails(url: String): LogEvent? = try {
        val parsed = Uri.parse(url)
        val source = parsed.getQueryParameter("utm_source")
        val medium = parsed.getQueryParameter("utm_medium")
        val campaign = parsed.getQueryParameter("utm_campaign")

        // the source, medium, and campaign should always be included
        if (source.isNullOrBlank() || medium.isNullOrBlank() || campaign.isNullOrBlank()) {
            null
        } else {
            val data = mutableMapOf<String, Any?>(
                "source" to source,
                "medium" to medium,
                "campaign" to campaign
            )
            // the rest are optional
            val optionalKeys = parsed.queryParameterNames
                .filter {
                    it.startsWith("utm_")
                        && it != "utm_source"
                        && it != "utm_medium"
                        && it != "utm_campaign"
                }
            // Optional keys are renamed: three have fixed names, and the rest just lose the "utm_"
            // prefix, e.g. "utm_placement" becomes "placement". Blank values are skipped.
            for (optionalKey in optionalKeys) {
                // When a key repeats in the query, getQueryParameter returns its first value.
                val value = parsed.getQueryParameter(optionalKey)
                if (!value.isNullOrBlank()) {
                    val transformedKey = when (optionalKey) {
                        "utm_id" -> "campaign_id"
                        "utm_term" -> "term"
                        "utm_content" -> "content"
                        else -> optionalKey.substring(UTM_PREFIX_LENGTH) // trim "utm_"
                    }
                    data[transformedKey] = value
                }
            }

            LogEvent.create("campaign_details", data)
        }
    } catch (t: Throwable) {
        Logger.withContext("AnalyticsEvents.campaignDetails")
            .error("Failed to parse campaign details from $url", t)
        null
    }

    /**
     * Creates a tap event on the given screen with target "pickup_punchout" and the passed data.
     */
    fun tapAddToCartOnWeb(screen: String, data: Map<String, Any?> = mutableMapOf()) = LogEvent.tap(
        screen,
        "pickup_punchout",
        data
    )
}

private const val UTM_PREFIX_LENGTH = 4
