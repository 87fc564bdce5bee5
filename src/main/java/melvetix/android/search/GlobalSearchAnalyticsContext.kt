/*
 * Sends global search analytics events to the injected logging framework, reading the query,
 * suggestion counts and result totals from the search store's state at the moment each method is
 * called. Callers should therefore log only after the store holds the state the event describes.
 * Suggestion and performed-search events are built with LogEvent.search, while autocomplete and
 * default-suggestion taps use LogEvent.create with fixed event names.
 */
package melvetix.android.search

import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.search.intro.v2.DefaultSearchSuggestion
import melvetix.android.search.store.SearchStore

const val TARGET_SEARCH_ITEM = "search_item_tap"

@Deprecated(message = "")
class GlobalSearchAnalyticsContext(
    private val searchStore: SearchStore,
    override val loggingFramework: LoggingFramework,
) : AnalyticsContext {
    override val screen = "global_search"

    /** extras available to all global search screens */
    override fun extras() = mapOf(
        "query" to searchStore.state.submittedQuery
    )

    //region - Global Search
    fun logOpenSuggestions() {
        logOpen(Keys.SUBSCREEN_SUGGEST)
    }

    fun logGlobalSearchSuggest() {
        logSearch("suggest", "global_suggest")
    }

    /**
     * The result count is summed over all suggestion groups, so groups with 3 and 2 items log 5;
     * subscreen defaults to an empty string.
     */
    private fun logSearch(subscreen: String = "", searchType: String) {
        val query = searchStore.state.submittedQuery
        val searchEvent = LogEvent.search(
            buildScreenName(subscreen),
            searchType,
            query,
            mapOf(Keys.KEY_RESULT_COUNT to searchStore.state.suggestions.sumOf { it.items.size })
        )
        loggingFramework.logEvent(searchEvent)
    }

    /**
     * Unlike logSearch, this passes the plain screen name and takes its count from the search
     * result's total rather than from the suggestions.
     */
    fun logSearchPerformed() {
        val searchResultTotal =
            searchStore.state.result.totalCount
        val query = searchStore.state.submittedQuery
        val searchEvent = LogEvent.search(
            screen,
            Keys.SEARCH_TYPE_GLOBAL,
            query,
            mapOf(Keys.KEY_RESULT_COUNT to searchResultTotal)
        )
        loggingFramework.logEvent(searchEvent)
    }

    /**
     * Logs the query passed in by the caller rather than the store's submitted query, so the two
     * values need not match.
     */
    fun logAutocompleteSearch(query: String) {
        loggingFramework.logEvent(
            LogEvent.create(
                "search_autocomplete",
                "global_search_autocomplete",
                data = mapOf(
                    "query" to query
                )
            )
        )
    }

    /**
     * The event name is the fixed prefix joined to the suggestion's analyticsTarget, and no extra
     * data map is attached.
     */
    fun logTapDefaultSuggestion(suggestion: DefaultSearchSuggestion) {
        logEvent(
            LogEvent.create(
                "default_search_suggestion__" + suggestion.analyticsTarget,
                "global_search_landing",
            )
        )
    }

    //endregion

    object Keys {
        const val SUBSCREEN_SUGGEST = "suggest"
        const val SEARCH_TYPE_SUGGEST = "global_suggest"
        const val SEARCH_TYPE_GLOBAL = "global_global"
        const val KEY_RESULT_COUNT = "result_count"
        const val TARGET_AUTOCOMPLETE_RESULT = "suggest_result"
        const val TARGET_SEARCH_RESULT_TAB = "search_result_tab"
        const val TARGET_DEFAULT_ITEM = "search_default_item"
    }
}
