/*
 * Wrapper whose suggestions list may be absent, decoding as null.
 */
package melvetix.mobile.networking.models.search

import kotlinx.serialization.Serializable

@Serializable
internal data class SearchSuggestionsEnvelopeDTO(
    val suggestions: List<SearchSuggestionDTO>? = null,
)
