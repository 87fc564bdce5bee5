/*
 * Wraps an autocomplete item for list diffing and exposes its text.
 */
package melvetix.android.core.ui.search

import melvetix.android.core.model.search.AutoCompleteItem
import melvetix.android.core.ui.rv.MappingModel

data class SearchItemViewModel(
  val model: AutoCompleteItem
) : MappingModel<SearchItemViewModel> {

  /**
   * Declared in the body, so the data-class equality behind areItemsTheSame compares model alone.
   */
  val text: String = model.text

  override fun areItemsTheSame(otherItem: SearchItemViewModel): Boolean = this == otherItem

  override fun areContentsTheSame(otherItem: SearchItemViewModel): Boolean =
      model == otherItem.model
}
