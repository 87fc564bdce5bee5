/*
 * Delegates the query to the model's showSuggestionsFor and returns its result.
 */
package melvetix.android.search

private suspend fun showSuggestionsOnQueryChange(model: SearchViewModel, query: String) =
    model.showSuggestionsFor(query)
