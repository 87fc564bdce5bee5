/*
 * Points the browser at a dispensary's web menu under the locale's host, optionally filtered by
 * one deal title. It tags the URL with order CTA UTM parameters and adds an app referrer to the
 * inherited intent.
 */
package melvetix.android.nav.destinations

import android.content.Intent
import android.net.Uri
import melvetix.android.core.appendUtmParameters
import melvetix.android.core.locale.LocaleProvider

class WebMenuDestination(
    localeProvider: LocaleProvider,
    dispensarySlug: String,
    dealFilter: String? = null,
) : MelvetixWebDestination(
    localeProvider = localeProvider,
    path = "/dispensary-info/$dispensarySlug/menu",
    customizeUrl = {
        if (dealFilter != null) {
            // Uri.Builder percent-encodes the brackets in this key name.
            appendQueryParameter("deal_title[]", dealFilter)
        }
        appendUtmParameters(
            source = "melvetix",
            medium = "referral",
            campaign = "order_cta",
        )
    }
) {

    override val intent get() = super.intent.apply {
        // Marks the request as coming from the app via the referrer extra.
        putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://melvetix.android"))
    }
}
