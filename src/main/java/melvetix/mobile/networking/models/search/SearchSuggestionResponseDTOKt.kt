/*
 * Turns a suggestion response into domain suggestions, one per entry, in order.
 */
package melvetix.mobile.networking.models.search

import melvetix.mobile.models.SearchSuggestion

internal fun SearchSuggestionResponseDTO.toSearchSuggestions(): List<SearchSuggestion> {
    // A null list gives an empty list, so callers never get null.
    return suggestions?.map {
        it.toSearchSuggestion()
    } ?: emptyList()
}
