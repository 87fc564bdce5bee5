package melvetix.android.strains.review.compose.common

import melvetix.android.core.ui.rv.MappingModel

/**
 * Row model for a single-choice question, holding the chosen option.
 */
interface SingleSelectVM : MappingModel<SingleSelectVM> {
  val selectedOption: String
}
