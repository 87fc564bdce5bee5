/*
 * Extensions that add campaign query parameters to link builders and that classify a Uri as a web
 * link, an app-scheme deep link or a finder link.
 */
package melvetix.android.core

import android.net.Uri

@Deprecated("use appendutmparameters instead, to allow passing source-platform")
fun Uri.Builder.appendUtmSource(value: String) = appendQueryParameter("utm_source", value)

@Deprecated("use appendutmparameters instead, to allow passing source-platform")
fun Uri.Builder.appendUtmMedium(value: String) = appendQueryParameter("utm_medium", value)

@Deprecated("use appendutmparameters instead, to allow passing source-platform")
fun Uri.Builder.appendUtmCampaign(value: String) = appendQueryParameter("utm_campaign", value)

fun Uri.Builder.appendUtmParameters(
    source: String,
    medium: String,
    campaign: String,
    sourcePlatform: String? = null
): Uri.Builder {
    // Source and medium are always appended, even when blank; campaign and source platform are
    // added only when they hold non-blank text.
    var builder = appendQueryParameter("utm_source", source).appendQueryParameter("utm_medium", medium)

    if (campaign.isNotBlank())
        builder = builder.appendQueryParameter("utm_campaign", campaign)

    // Example: appendUtmParameters("app", "share", "") with no platform adds only utm_source=app
    // and utm_medium=share.
    if (!sourcePlatform.isNullOrBlank())
        builder = builder.appendQueryParameter("utm_source_platform", sourcePlatform)

    return builder
}

fun Uri.Builder.appendDisableAgeGateParameter(): Uri.Builder {
    return appendQueryParameter("disable_age_gate", "true")
}

fun Uri.isAMelvetixWebURL(): Boolean {
    return host?.contains("melvetix.com", ignoreCase = true) == true
            || host?.contains("melvetix.io", ignoreCase = true) == true
            || host?.contains("melvetix.ca", ignoreCase = true) == true
}

fun Uri.isAMelvetixDeepLink(): Boolean {
    // Scheme is compared ignoring case; a Uri with no scheme is not a deep link.
    return scheme?.equals("melvetix", true) ?: false
}

fun Uri.isFinderDeepLink(): Boolean {
    return if (isAMelvetixDeepLink()) {
        host == "finder" || host == "dispensaries"
    } else {
        path == "/dispensaries"
    }
}
