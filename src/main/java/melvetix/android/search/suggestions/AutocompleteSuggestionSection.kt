/*
 * Groups suggestion rows under one heading title, keeping their list order.
 */
package melvetix.android.search.suggestions

data class AutocompleteSuggestionSection(
    val title: String,
    val suggestions: List<AutocompleteSuggestionViewModel>
)
