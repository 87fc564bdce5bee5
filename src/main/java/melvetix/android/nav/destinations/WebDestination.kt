/*
 * Turns a URL into a browser intent. The intent getter appends UTM parameters from utmParams when
 * they are present, then passes the result to either the Custom Tab builder or the plain
 * ACTION_VIEW builder depending on useCustomTab. The intent is rebuilt on every access, and the
 * stored url itself is never changed. Subclasses can override intent and call super to add extras.
 */
package melvetix.android.nav.destinations

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import melvetix.android.core.appendUtmParameters
import melvetix.android.nav.NavigationDestination
import melvetix.mobile.core.UtmParams

/**
 * Opens the supplied URL in the system-default browser, or in Chrome Custom Tab
 */
open class WebDestination(
    val url: Uri,
    private val useCustomTab: Boolean = false,
    private val utmParams: UtmParams? = UtmParams.melvetix(),
) : NavigationDestination {

    /**
     * Parses the text with Uri.parse and otherwise behaves like the primary constructor.
     */
    constructor(
        url: String,
        useCustomTab: Boolean = false,
        utmParams: UtmParams? = UtmParams.melvetix(),
    ) : this(Uri.parse(url), useCustomTab, utmParams)

    /**
     * Inside with, this is the nullable UtmParams; when it is null, tagging is skipped and the URL
     * passes through as given.
     */
    override val intent: Intent get() = with(utmParams) {
        val url = url
            .let {
                if (this == null) {
                    return@let it
                }
                it
                    .buildUpon()
                    .appendUtmParameters(
                        source = source,
                        medium = medium,
                        campaign = campaign,
                        sourcePlatform = sourcePlatform
                    )
                    .build()
            }

        if (useCustomTab) {
            createCustomTabIntent(url)
        } else {
            createViewIntent(url)
        }
    }

    /**
     * Returns an [Intent] for opening the [uri] in a Chrome Custom Tab.
     */
    private fun createCustomTabIntent(uri: Uri): Intent {
        // Sets the toolbar and navigation bar to white as the default color scheme.
        val customTabColorScheme = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(Color.WHITE)
            .setNavigationBarColor(Color.WHITE)
            .build()
        val customTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(customTabColorScheme)
            .build()
        val intent = customTabsIntent.intent
        intent.data = uri
        return intent
    }

    /**
     * Returns an [Intent] for opening the [uri] in a plain browser.
     */
    private fun createViewIntent(uri: Uri): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            data = uri
        }
    }
}
