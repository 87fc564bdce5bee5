/*
 * Store whose state starts from the defaults: Strain.NONE, no reviews, page 0.
 */
package melvetix.android.strains.review.list.grox

import melvetix.android.core.FragmentSingleton
import melvetix.android.state.SapphireStore

@FragmentSingleton
class StrainReviewListStore : SapphireStore<StrainReviewListState>(
    initialState = StrainReviewListState()
)
