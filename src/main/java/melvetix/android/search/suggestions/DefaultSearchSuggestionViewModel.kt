/*
 * Pairs a default search suggestion with its icon drawable resource, title and description, plus
 * an isNew flag that defaults to false.
 */
package melvetix.android.search.suggestions

import androidx.annotation.DrawableRes
import melvetix.mobile.ui.search.DefaultSearchSuggestion

data class DefaultSearchSuggestionViewModel(
  val suggestion: DefaultSearchSuggestion,
  @DrawableRes val iconResId: Int,
  val title: String,
  val description: String,
  val isNew: Boolean = false
)
