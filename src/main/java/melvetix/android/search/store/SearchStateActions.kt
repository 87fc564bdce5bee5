package melvetix.android.search.store

import melvetix.android.core.model.search.AutoCompleteGroup
import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.SearchResultType
import melvetix.mobile.models.SearchResults
import melvetix.mobile.ui.search.SearchResultTabType

/**
 * Each function returns a lambda that maps one SearchState to a copy with a single field replaced.
 * Related fields such as result and resultLoadState are never changed together, so each needs its
 * own action. When two of these lambdas set the same field, the one applied last wins. Values are
 * stored as given: an empty query, empty lists or maps, and a null location are all accepted.
 */
object SearchStateActions {
    /**
     * Sets the submitted search query
     */
    fun setSubmittedQuery(submittedQuery: String) = { s: SearchState ->
        s.copy(submittedQuery = submittedQuery)
    }

    /**
     * The suggestion load state
     */
    fun setSuggestionLoadState(suggestionLoadState: LoadState) = { s: SearchState ->
        s.copy(suggestionLoadState = suggestionLoadState)
    }

    /** Marks suggestions as loading while the typed text waits for its request. */
    fun setSuggestionsLoading() = setSuggestionLoadState(LoadState.InProgress)

    /**
     * Sets the auto-complete suggestions for the search query
     */
    fun setSuggestions(suggestions: List<AutoCompleteGroup>) = { s: SearchState ->
        s.copy(suggestions = suggestions)
    }

    /**
     * The search result load state
     */
    fun setResultLoadState(resultLoadState: LoadState) = { s: SearchState ->
        s.copy(resultLoadState = resultLoadState)
    }

    /**
     * Sets the search results
     */
    fun setResult(result: SearchResults) = { s: SearchState ->
        s.copy(result = result)
    }

    /**
     * Sets the pagination state
     */
    fun setPagination(pagination: Map<SearchResultType, SapphirePagingContext>) = { s: SearchState ->
        s.copy(pagination = pagination)
    }

    /**
     * The pagination load state
     */
    fun setPaginationLoadState(paginationLoadState: LoadState) = { s: SearchState ->
        s.copy(paginationLoadState = paginationLoadState)
    }

    /**
     * The location from the search request
     */
    fun setLocation(location: Coordinate?) = { s: SearchState ->
        s.copy(location = location)
    }

    /**
     * The current display mode of the search screen
     */
    fun setDisplayMode(displayMode: SearchDisplayMode) = { s: SearchState ->
        s.copy(displayMode = displayMode)
    }

    /**
     * The currently selected tab of the search results screen
     */
    fun setSelectedTab(selectedTab: SearchResultTabType) = { s: SearchState ->
        s.copy(selectedTab = selectedTab)
    }
}
