/*
 * Reducer that applies an up vote, down vote or flag to one review in the reviews list, built only
 * through the companion factories so each instance holds one review id and one vote type. It
 * copies the list, swaps in an updated copy of the matching review and returns a new state.
 */
package melvetix.android.dispensary.reviews.store

import melvetix.mobile.models.review.DispensaryReview

internal class UpdateDispensaryReviewVotesAction private constructor(
    private val reviewId: Long,
    private val type: VoteType,
) : (DispensaryReviewsState) -> DispensaryReviewsState {

    override fun invoke(oldState: DispensaryReviewsState): DispensaryReviewsState {
        val reviewIndex = oldState.reviews.indexOfFirst { it.id == reviewId }

        // An id not found in the list leaves the state unchanged, so a vote for a review no longer
        // listed does nothing.
        if (reviewIndex == -1) {
            return oldState
        }

        val oldReviews = oldState.reviews
        val newReviews = oldReviews.toMutableList()
        val review = newReviews[reviewIndex]
        val newReview = when (type) {
            VoteType.UpVote, VoteType.DownVote -> {
                // Example: with upvotesCount 5, an up vote gives 6 and sets isUpvotedByCurrentUser
                // true; a down vote gives 4 and sets it false.
                val isUpVote = type == VoteType.UpVote
                review.copy(
                    upvotesCount = (review.upvotesCount + if (isUpVote) 1 else -1),
                    isUpvotedByCurrentUser = isUpVote
                )
            }
            VoteType.Flag -> {
                review.copy(isFlaggedByCurrentUser = true)
            }
        }

        newReviews[reviewIndex] = newReview

        return oldState.copy(reviews = newReviews)
    }

    companion object {
        fun forUpVote(reviewId: Long) =
            UpdateDispensaryReviewVotesAction(reviewId, VoteType.UpVote)

        fun forDownVote(reviewId: Long) =
            UpdateDispensaryReviewVotesAction(reviewId, VoteType.DownVote)

        fun forFlag(reviewId: Long) =
            UpdateDispensaryReviewVotesAction(reviewId, VoteType.Flag)
    }

    enum class VoteType {
        UpVote, DownVote, Flag
    }
}
