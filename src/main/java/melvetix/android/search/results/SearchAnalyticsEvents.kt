package melvetix.android.search.results

import melvetix.android.core.reporting.analytics.LogEvent

object SearchAnalyticsEvents {

  fun searchResultsTabTap(tab: String, query: String) = LogEvent(
    name = "tap_search_results_tab",
    attributes = mutableMapOf(
      Pair("query", query),
      Pair("tab", tab)
    )
  )

  /**
   * Index is reported as given, with no offset applied, alongside the tab label and current query.
   */
  fun searchResultsItemTap(tab: String, query: String, index: Int) = LogEvent(
    name = "tap_search_results_item",
    attributes = mutableMapOf(
      Pair("query", query),
      Pair("tab", tab),
      Pair("index", index)
    )
  )
}
