/*
 * Queues the query for autocomplete, then loads suggestions for it.
 */
package melvetix.android.search

private suspend fun loadSuggestionsOnQueryChange(model: SearchViewModel, query: String) {
  model.autocompleteQueryChannel.trySend(query)
  model.loadSuggestions(query)
}
