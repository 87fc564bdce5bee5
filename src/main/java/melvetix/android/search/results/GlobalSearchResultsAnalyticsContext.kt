/*
 * Names the global search analytics screen and adds a tab-change impression on top of the shared
 * analytics context.
 */
package melvetix.android.search.results

import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext

@Deprecated("")
class GlobalSearchResultsAnalyticsContext(
    override val loggingFramework: LoggingFramework
) : AnalyticsContext {

    override val screen = "global_search"

    /**
     * Records only the numeric pager index under "position", not the tab's label.
     */
    fun logTabChange(index: Int) {
        logImpression("search_result_tab", mapOf("position" to index))
    }
}
