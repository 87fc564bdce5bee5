/*
 * Deprecated contract that adds impression and tap logging taking a MarqueeAd, beside the
 * inherited AnalyticsContext methods.
 */
package melvetix.android.ui.marqueeAd

import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.mobile.models.MarqueeAd

@Deprecated("")
interface MarqueeAdAnalyticsContext : AnalyticsContext {
  fun logImpression(ad: MarqueeAd)
  fun logTap(ad: MarqueeAd)
}
