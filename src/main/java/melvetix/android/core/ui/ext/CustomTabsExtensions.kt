/*
 * Builds and launches browser custom tabs with a white toolbar and navigation bar.
 * launchMelvetixIntent applies that color scheme, sets the URL and an android-app referrer for the
 * calling package, and starts the activity. If no activity handles the intent, it shows a
 * no-browser dialog and logs an error event describing the intent and the handlers found.
 * melvetixCustomTabIntent only builds a themed intent, after an optional configuration block,
 * without launching it.
 */
package melvetix.android.core.ui.ext

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.nav.NoBrowserErrorDialog
import melvetix.mobile.logging.Logger
import toothpick.Toothpick

private val logger: Logger = Logger.withContext("CustomTabsExtensions")

fun CustomTabsIntent.Builder.applyMelvetixTheme(): CustomTabsIntent.Builder {
    val params = CustomTabColorSchemeParams.Builder()
        .setToolbarColor(Color.WHITE)
        .setNavigationBarColor(Color.WHITE)
        .build()

    return setDefaultColorSchemeParams(params)
}

fun CustomTabsIntent.Builder.launchMelvetixIntent(activity: FragmentActivity, url: String) {
    val customTabsIntent: CustomTabsIntent = applyMelvetixTheme().build()
    customTabsIntent.intent.data = Uri.parse(url)
    customTabsIntent.intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://${activity.packageName}"))
    try {
        activity.startActivity(customTabsIntent.intent)
    } catch (e: ActivityNotFoundException) {
        // The dialog is shown before the diagnostics, so a logging failure cannot stop it from
        // appearing.
        NoBrowserErrorDialog().safeShow(activity, "NoBrowserErrorDialog")
        try {
            // MATCH_DEFAULT_ONLY makes handler_count and handlers reflect the activities that
            // would answer this exact intent.
            val resolved = activity.packageManager.queryIntentActivities(customTabsIntent.intent, PackageManager.MATCH_DEFAULT_ONLY)
            val framework = Toothpick.openScope(activity).getInstance(LoggingFramework::class.java)
            val event = LogEvent(
                "error", mutableMapOf(
                    "screen" to "custom_tab",
                    "target" to "custom_tab",
                    "exception" to (e.message ?: "no message"),
                    "intent" to customTabsIntent.intent.toString(),
                    "intent_uri" to customTabsIntent.intent.toUri(Intent.URI_INTENT_SCHEME),
                    "handler_count" to resolved.size,
                    "handlers" to resolved.map { it.activityInfo.toString() }
                )
            )
            framework.logEvent(event)
        } catch (e2: Exception) {
            // Exceptions from querying or logging are caught here, so they do not reach the
            // caller.
            logger.error(e2.message ?: "", e2)
        }
    }
}

/**
 * The configure block runs after the theme is applied, so it can override the default colors
 * before build.
 */
fun melvetixCustomTabIntent(configure: (CustomTabsIntent.Builder.() -> Unit)? = null): CustomTabsIntent {
    @Suppress("DEPRECATION")
    return CustomTabsIntent.Builder()
        .applyMelvetixTheme()
        .also { configure?.invoke(it) }
        .build()
}
