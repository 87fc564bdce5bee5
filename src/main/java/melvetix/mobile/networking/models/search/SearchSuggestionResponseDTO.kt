/*
 * Deserializable search suggestion payload, where a missing suggestions key decodes as null.
 */
package melvetix.mobile.networking.models.search

import kotlinx.serialization.Serializable

@Serializable
internal data class SearchSuggestionResponseDTO(
    val suggestions: List<SearchSuggestionDTO>? = null,
)
