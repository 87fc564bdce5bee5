/*
 * Lists the default search suggestions and gives each a fixed analytics target; the exhaustive
 * when forces a target for any new constant.
 */
package melvetix.mobile.ui.search

enum class DefaultSearchSuggestion {
    SHOP,
    DEALS,
    DOCTORS,
}

internal val DefaultSearchSuggestion.analyticsTarget
    get() = when (this) {
        DefaultSearchSuggestion.SHOP ->
            "default_search_suggestion__shop"
        DefaultSearchSuggestion.DEALS ->
            "default_search_suggestion__deals"
        DefaultSearchSuggestion.DOCTORS ->
            "default_search_suggestion__doctors"
    }
