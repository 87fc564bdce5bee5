/*
 * Carries a search result item's tab, type, position and query, and flattens them into the
 * parameter map used by the results item impression and tap events.
 */
package melvetix.mobile.ui.analytics

import java.util.Locale

import melvetix.mobile.models.SearchResultType
import melvetix.mobile.ui.search.SearchResultTabType

data class SearchResultsItemAnalyticsData(
    val tab: SearchResultTabType,
    val type: SearchResultType,
    val position: Int,
    val query: String,
)

fun SearchResultsItemAnalyticsData.toMap() =
    mapOf(
        "tab" to tab.getPluralTitle(false).lowercase(Locale.ROOT),
        "item_type" to type.value,
        "position" to position,
        "query" to query
    )
