/*
 * Decodable search suggestion; every field defaults to null, so payloads missing any key still
 * deserialize.
 */
package melvetix.mobile.networking.models.search

import kotlinx.serialization.Serializable

@Serializable
internal data class SearchSuggestionDTO(
    val id: Long? = null,
    val title: String? = null,
    val type: String? = null,
    val slug: String? = null,
    val link: String? = null,
    val distanceMi: Double? = null,
)
