/*
 * Holds one row's display title and subtitle with its underlying SearchSuggestion.
 */
package melvetix.android.search.suggestions

import melvetix.mobile.models.SearchSuggestion

data class AutocompleteSuggestionViewModel(
    val title: String,
    val subtitle: String,
    val suggestion: SearchSuggestion
)
