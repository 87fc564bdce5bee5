/*
 * Gives the strain explorer screen its analytics context, which also logs marquee ad impressions
 * and taps. Both marquee events go through generic log calls under the "strain_list_marquee" key.
 */
package melvetix.android.strains.explore

import melvetix.android.core.model.toAnalyticsData
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.ui.marqueeAd.MarqueeAdAnalyticsContext
import melvetix.mobile.models.MarqueeAd

@Deprecated("")
class StrainExploreAnalyticsContext(
	override val loggingFramework: LoggingFramework
) : AnalyticsContext, MarqueeAdAnalyticsContext {

	override val screen: String = "strain_explorer"

	/**
	 * A new, empty map on each call, so no extra fields are added to events.
	 */
	override fun extras(): Map<String, Any> =
		mutableMapOf()

	/**
	 * Passes the ad's analytics data to the name-taking logImpression overload; logTap below does
	 * the same.
	 */
	override fun logImpression(ad: MarqueeAd) {
		logImpression("strain_list_marquee", ad.toAnalyticsData())
	}

	override fun logTap(ad: MarqueeAd) {
		logTap("strain_list_marquee", ad.toAnalyticsData())
	}

	object Keys {
		const val TARGET_PLAYLIST = "strain_playlist"
	}
}
