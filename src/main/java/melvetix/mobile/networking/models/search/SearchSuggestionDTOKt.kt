/*
 * Maps a decoded suggestion to the app model with fallbacks for missing fields.
 */
@file:JvmName("SearchSuggestionDTOKt")

package melvetix.mobile.networking.models.search

import melvetix.mobile.core.units.Miles
import melvetix.mobile.models.SearchResultType
import melvetix.mobile.models.SearchSuggestion

/**
 * Missing id becomes -1, a null parse gives OTHER, and an absent distance stays null.
 */
internal fun SearchSuggestionDTO.toSearchSuggestion(): SearchSuggestion = SearchSuggestion(
    id = this.id ?: -1,
    title = this.title ?: "",
    type = SearchResultType.parse(this.type ?: "") ?: SearchResultType.OTHER,
    slug = this.slug ?: "",
    link = this.link ?: "",
    distanceMi = this.distanceMi?.let { Miles(it) },
)
