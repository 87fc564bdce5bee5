/*
 * Logs deal impressions and taps under the screen name "deals", using each deal card's analytics
 * data.
 */
package melvetix.android.deals.v3

import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.ui.deals.compose.DealCardViewModel

@Deprecated("")
class DealsScreenAnalyticsContext(override val loggingFramework: LoggingFramework) :  AnalyticsContext {

    override val screen = "deals"

    fun logDealImpression(viewModel: DealCardViewModel<*>) {
        // Null-valued entries are dropped first, so the cast to a map of non-null values matches
        // what is passed on. Taps are filtered the same way.
        logImpression("deal", viewModel.dealAnalyticsData.filterValues { it != null } as Map<String, Any>)
    }

    fun logDealTap(viewModel: DealCardViewModel<*>) {
        logTap("deal", viewModel.dealAnalyticsData.filterValues { it != null } as Map<String, Any>)
    }
}
