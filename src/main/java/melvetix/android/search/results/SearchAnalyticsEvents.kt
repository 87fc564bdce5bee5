/*
 * Builds tap events for search results. Each event carries the submitted query and a tab label in
 * its extras map, and item taps also add the item's index.
 */
package melvetix.android.search.results

import melvetix.android.core.reporting.analytics.LogEvent

object SearchAnalyticsEvents {

  fun searchResultsTabTap(tab: String, query: String) = LogEvent(
    event = "tap_search_results_tab",
    extras = mutableMapOf(
      Pair("query", query),
      Pair("tab", tab)
    )
  )

  fun searchResultsItemTap(tab: String, query: String, index: Int) = LogEvent(
    event = "tap_search_results_item",
    extras = mutableMapOf(
      Pair("query", query),
      Pair("tab", tab),
      Pair("index", index)
    )
  )
}
