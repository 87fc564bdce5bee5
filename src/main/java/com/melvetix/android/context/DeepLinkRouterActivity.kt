/*
 * Routes each incoming link intent and then closes, so it never shows a screen of its own. After
 * injection, onCreate hands the launching intent to the shared DeepLinkDelegate built from the
 * feature module registries. On a match, it logs the link and its campaign details unless the
 * intent's action marks it as an internal link. With no match, a finder link opens the home screen
 * with the link's query parameters as tab arguments. Any other link opens in a custom tab, and
 * Melvetix links are first rewritten onto the https web host.
 */
package com.melvetix.android.context

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.deeplinkdispatch.DeepLinkResult
import com.melvetix.android.activities.home.navigation.HomeDestination
import javax.inject.Inject
import melvetix.android.core.appendDisableAgeGateParameter
import melvetix.android.core.isAMelvetixDeepLink
import melvetix.android.core.isAMelvetixWebURL
import melvetix.android.core.isFinderDeepLink
import melvetix.android.core.auth.ui.AuthUiDeepLinkModuleRegistry
import melvetix.android.core.config.remoteconfig.FeatureFlagClient
import melvetix.android.core.reporting.analytics.AnalyticsEvents
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.ui.ext.melvetixCustomTabIntent
import melvetix.android.finder.FinderDeeplinkModuleRegistry
import melvetix.android.strains.StrainDeeplinkModuleRegistry
import melvetix.android.userNotifications.UserNotificationsDeepLinkModuleRegistry
import melvetix.android.deals.DealsDeeplinkModuleRegistry
import melvetix.android.delivery.DeliveryDeeplinkModuleRegistry
import melvetix.android.dispensary.DispensaryMenuDeepLinkModuleRegistry
import melvetix.android.ordering.OrderingDeepLinkModuleRegistry
import melvetix.android.pickup.history.ReservationHistoryDeepLinkModuleRegistry
import melvetix.android.shop.ShopDeeplinkModuleRegistry
import melvetix.android.video.VideoDeepLinkModuleRegistry
import melvetix.mobile.logging.Logger
import toothpick.Toothpick

class DeepLinkRouterActivity : AppCompatActivity() {

    @Inject lateinit var analyticsService: LoggingFramework
    @Inject lateinit var featureFlagClient: FeatureFlagClient

    private val logger = Logger.withContext("DeepLinkRouterActivity")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields; this must come before the handlers below, which read
        // analyticsService, or the lateinit access throws.
        Toothpick.inject(this, Toothpick.openScope(application))

        // The delegate reads this activity's intent, matches its URI against every registry, and
        // reports the outcome as a DeepLinkResult.
        val deepLinkResultIntentFallBack =
            deepLinkDelegate.dispatchFrom(this)

        if (deepLinkResultIntentFallBack.isSuccessful) {
            handleDeepLinkSuccess(deepLinkResultIntentFallBack)
        } else {
            handleDeepLinkFailure(intent.data)
        }

        // Runs on success, on failure and after a swallowed error, so the router never stays on
        // the back stack.
        finish()
    }

    private fun handleDeepLinkSuccess(result: DeepLinkResult) {
        // A null or blank uriString skips both analytics events.
        result.uriString?.takeIf { it.isNotBlank() }?.let {
            val map = mutableMapOf<String, Any?>("url" to it)
            // Links the app raises itself carry this action and are kept out of the external-link
            // and campaign analytics.
            if (intent.action != "melvetix.android.INTERNAL_CONTENT_LINK") {
                analyticsService.logEvent(LogEvent("handle_external_link", map))
                logCampaignDetails(it)
            }
        }
    }

    /**
     * A null URI does nothing. Any error from routing is logged rather than thrown, so onCreate
     * still reaches finish().
     */
    private fun handleDeepLinkFailure(uri: Uri?) {
        uri?.let {
            try {
                if (it.isFinderDeepLink()) {
                    handleFinderDeepLink(it)
                } else {
                    navigateWithBrowser(it)
                }
            } catch (throwable: Throwable) {
                logger.error("Failed handle deep link failure for $it", throwable)
            }
        }
    }

    private fun logCampaignDetails(url: String) {
        // A null result from campaignDetails means the URL yields no campaign event, and nothing
        // is logged.
        AnalyticsEvents.campaignDetails(url)?.let { event ->
            analyticsService.logEvent(event)
        }
    }

    private fun navigateWithBrowser(uri: Uri?) {
        uri?.let { originalUri ->
            val targetUri = if (originalUri.isAMelvetixDeepLink()) {
                // Get link details out of the origin URI, and launch with the fallback host.
                val fallbackPath = originalUri.host + originalUri.path

                originalUri.buildUpon()
                    .scheme("https")
                    .authority("www.melvetix.com")
                    .path(fallbackPath)
                    .build()
            } else {
                originalUri
            }
            launchUri(targetUri)
        }
    }

    private fun launchUri(uri: Uri) {
        val intent = melvetixCustomTabIntent(null)
        // Only Melvetix web URLs get the age-gate parameter. Other URLs open unchanged.
        if (uri.isAMelvetixWebURL()) {
            val builder = uri.buildUpon()
            intent.launchUrl(this, builder.appendDisableAgeGateParameter().build())
        } else {
            intent.launchUrl(this, uri)
        }

    }

    private fun handleFinderDeepLink(uri: Uri) {
        // Each query key becomes a string argument. For a repeated key, getQueryParameter returns
        // only the first value, so later values are dropped.
        val args = Bundle()
        uri.queryParameterNames.forEach { key ->
            args.putString(key, uri.getQueryParameter(key))
        }
        val launchIntent =
            HomeDestination(
                context = this,
                initialTabArgs = args,
            ).intent
        // Attaches the original link so the home screen can read the whole URI as well as the
        // copied arguments.
        launchIntent.data = uri
        startActivity(launchIntent)
    }

    /**
     * Built once per process and shared by every router instance. The registries are passed in
     * this order to the delegate.
     */
    companion object {
        /**
         * The global deeplink registry.
         */
        private val deepLinkDelegate = DeepLinkDelegate(
            LegacyDeepLinkModuleRegistry(),
            AuthUiDeepLinkModuleRegistry(),
            FinderDeeplinkModuleRegistry(),
            StrainDeeplinkModuleRegistry(),
            VideoDeepLinkModuleRegistry(),
            UserNotificationsDeepLinkModuleRegistry(),
            DealsDeeplinkModuleRegistry(),
            DeliveryDeeplinkModuleRegistry(),
            DispensaryMenuDeepLinkModuleRegistry(),
            ReservationHistoryDeepLinkModuleRegistry(),
            ShopDeeplinkModuleRegistry(),
            OrderingDeepLinkModuleRegistry()
        )
    }
}
