/*
 * A mapping model that holds only a review header's title text.
 */
package melvetix.android.strains.review.common

import melvetix.android.core.ui.rv.MappingModel

class StrainReviewHeaderVM<MODEL>(
  val title: String
) : MappingModel<StrainReviewHeaderVM<MODEL>>
