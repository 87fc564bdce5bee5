/*
 * Groups autocomplete search suggestions that share one type string.
 */
package melvetix.android.core.model.search

import melvetix.mobile.models.SearchSuggestion

data class AutoCompleteGroup(
  val type: String,
  val items: List<SearchSuggestion>
)
