/*
 * Runs global search and autocomplete through MelvetixApiClient. Autocomplete suggestions are
 * grouped by their type value into AutoCompleteGroup entries. Full search does not run without a
 * usable location.
 */
package melvetix.android.core.network.clients

import io.reactivex.Single
import melvetix.android.core.model.location.Location
import melvetix.android.core.model.search.AutoCompleteGroup
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.SearchResultType
import melvetix.mobile.models.SearchResults
import melvetix.mobile.models.SearchSuggestion
import melvetix.mobile.networking.clients.MelvetixApiClient

class SearchApiClient(
    private val melvetixApi: MelvetixApiClient
) {

    fun autocomplete(term: String, location: Location): Single<List<AutoCompleteGroup>> =
        melvetixApi.rxGetGlobalSearchSuggestions(term, location.latLng)
            .map { mapAutoCompleteGroups(it) }

    fun globalSearch(
        term: String,
        location: Coordinate?,
        take: Int,
        skip: Int,
        type: SearchResultType?
    ): Single<SearchResults> {
        // A null location or Coordinate.NONE fails the Single with a RuntimeException without
        // calling the API, so subscribers must handle that error.
        return if (location != null && location != Coordinate.NONE)
            melvetixApi.rxGetGlobalSearchResults(term, location, type, take, skip)
        else Single.error(RuntimeException("Location is required for search!"))
    }

    /**
     * groupBy keeps the first-seen order of types and of suggestions within each type. For
     * example, suggestions typed A, B, A give group A with two items, then group B with one.
     */
    private fun mapAutoCompleteGroups(suggestions: List<SearchSuggestion>): List<AutoCompleteGroup> =
        suggestions.groupBy { it.type.value }
            .map { AutoCompleteGroup(it.key, it.value) }

}
