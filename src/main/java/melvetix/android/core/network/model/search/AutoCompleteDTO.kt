/*
 * Moshi model for an autocomplete response, whose suggestions list may be missing or null.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoCompleteDTO(
    val suggestions: List<SuggestionDTO>?
)
