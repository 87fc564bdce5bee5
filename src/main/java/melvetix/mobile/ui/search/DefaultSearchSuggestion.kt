package melvetix.mobile.ui.search

internal fun DefaultSearchSuggestion.getAnalyticsTarget() =
    when (this) {
        DefaultSearchSuggestion.SHOP ->
            "default_search_suggestion__shop"
        DefaultSearchSuggestion.DEALS ->
            "default_search_suggestion__deals"
        DefaultSearchSuggestion.DOCTORS ->
            "default_search_suggestion__doctors"
    }
