/*
 * Unwraps the envelope into app-model suggestions.
 */
@file:JvmName("SearchSuggestionsEnvelopeDTOKt")

package melvetix.mobile.networking.models.search

import melvetix.mobile.models.SearchSuggestion

/**
 * An absent list yields an empty list, never null.
 */
internal fun SearchSuggestionsEnvelopeDTO.toSearchSuggestions(): List<SearchSuggestion> = this.suggestions?.map {
    it.toSearchSuggestion()
} ?: listOf()
