/*
 * Action that either appends a batch of reviews, recording where the new ones sit, or replaces the
 * list outright.
 */
package melvetix.android.strains.review.list.grox

import melvetix.android.state.Action
import melvetix.mobile.models.strain.StrainReview

class UpdateStrainReviewsAction(
    val reviews: List<StrainReview>,
    val append: Boolean
) : Action<StrainReviewListState> {

    override fun invoke(old: StrainReviewListState): StrainReviewListState {
        return if (append) {
            val startAppendingAt = old.reviews.size
            // The end equals the new list size, e.g. 20 existing plus 20 new gives 20..40.
            val appendRange = startAppendingAt..(startAppendingAt + reviews.size)
            old.copy(reviews = old.reviews + reviews, appendRange = appendRange)
        } else {
            // Replacing leaves appendRange unchanged.
            old.copy(reviews = reviews)
        }
    }
}
