package melvetix.android.search.store

import melvetix.android.core.model.search.AutoCompleteGroup
import melvetix.android.search.results.detail.adapter.menuItem.state.MenuItemSearchResultStore
import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.SearchResultType
import melvetix.mobile.models.SearchResults
import melvetix.mobile.ui.search.SearchResultTabType

/**
 * State of the Search Screen.
 * * Know what the current search query is
 * * Additional state for the search query (loading, error, loaded)
 * * The auto-complete suggestions for the search query
 */
data class SearchState(
    val submittedQuery: String = "",
    /** The text typed so far, before it is submitted (the MID search screens dispatch it). */
    val partialQuery: String = "",

    val suggestionLoadState: LoadState = LoadState.Init,
    val suggestions: List<AutoCompleteGroup> = emptyList(),

    val resultLoadState: LoadState = LoadState.Init,
    val result: SearchResults = SearchResults(),

    val pagination: Map<SearchResultType, SapphirePagingContext> = mapOf(),
    val paginationLoadState: LoadState = LoadState.Init,

    val location: Coordinate? = null,
    val displayMode: SearchDisplayMode = SearchDisplayMode.DEFAULT_SUGGESTIONS,
    val selectedTab: SearchResultTabType = SearchResultTabType.ALL
) {
    /** True once a query has been submitted, as against the partial text of the field. */
    val isExact: Boolean get() = submittedQuery.isNotBlank()

    /** The submitted query, or the typed text while nothing is submitted. */
    val currentQuery: String get() = submittedQuery.ifEmpty { partialQuery }

    /** One menu-item store per dispensary with matching menu items, for the MID results' carousels. */
    val menuItemResultsCache: Map<String, MenuItemSearchResultStore> by lazy {
        result.dispensariesWithMenuItems.associate { it.slug to MenuItemSearchResultStore(it, submittedQuery) }
    }
}
