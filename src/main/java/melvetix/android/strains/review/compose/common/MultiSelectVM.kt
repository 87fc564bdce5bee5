package melvetix.android.strains.review.compose.common

import melvetix.android.core.ui.rv.MappingModel

/**
 * Row model for a choice of many; both are sets, so duplicates collapse.
 */
interface MultiSelectVM : MappingModel<MultiSelectVM> {
  val options: Set<String>
  val selectedOptions: Set<String>

  /** A row whose options changed (the tags loaded after it was shown) is bound again. */
  override fun areContentsTheSame(otherItem: MultiSelectVM): Boolean = otherItem.options == options
}
