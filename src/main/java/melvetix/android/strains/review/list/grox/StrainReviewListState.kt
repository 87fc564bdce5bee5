/*
 * Immutable review list state: the strain, loaded reviews, last appended index range, page, page
 * size, load state and an inline write-review threshold; appendRange stays -1..-1 until an append
 * sets it.
 */
package melvetix.android.strains.review.list.grox

import kotlin.ranges.IntRange
import melvetix.android.state.LoadState
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainReview

data class StrainReviewListState(
    val strain: Strain = Strain.NONE,
    val reviews: List<StrainReview> = listOf(),
    val appendRange: IntRange = -1..-1,
    val page: Int = 0,
    val take: Int = 20,
    val loadState: LoadState = LoadState.Init,
    val showInlineWriteReviewThreshold: Int = 3
)
