/*
 * Supplies the home feed screen name for the analytics context and logs marquee ad impressions and
 * taps through the two-argument logImpression and logTap, converting each ad to analytics data.
 */
package melvetix.android.home

import melvetix.android.core.model.toAnalyticsData
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.ui.marqueeAd.MarqueeAdAnalyticsContext
import melvetix.mobile.models.MarqueeAd

@Deprecated("Migrate to AnalyticsContext")
class HomeScreenAnalyticsContext(
    override val loggingFramework: LoggingFramework
) : AnalyticsContext,
    MarqueeAdAnalyticsContext {
    override val screen: String = "home_feed"

    override fun logImpression(ad: MarqueeAd) {
        logImpression(SCREEN_NAME, ad.toAnalyticsData())
    }

    override fun logTap(ad: MarqueeAd) {
        logTap(SCREEN_NAME, ad.toAnalyticsData())
    }

    companion object {
        /**
         * Differs from screen, so marquee ad events carry their own label.
         */
        private const val SCREEN_NAME = "homescreen_marquee"
    }
}
