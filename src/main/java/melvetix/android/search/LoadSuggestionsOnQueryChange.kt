package melvetix.android.search

private suspend fun loadSuggestionsOnQueryChange(model: SearchViewModel, s: String) {
  // trySend never suspends. If the channel cannot accept the query, it is dropped, and loading
  // still runs.
  model.autocompleteQueryChannel.trySend(s)
  model.loadSuggestions(s)
}
