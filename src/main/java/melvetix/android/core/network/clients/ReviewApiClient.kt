/*
 * Forwards review voting and flagging to MelvetixApiClient as Completables, adding no mapping or
 * scheduling.
 */
package melvetix.android.core.network.clients

import io.reactivex.Completable
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.networking.models.common.ReviewType

class ReviewApiClient(
    private val melvetixApiClient: MelvetixApiClient
) {

    fun upvote(reviewId: Long): Completable = melvetixApiClient.rxUpvoteReview(reviewId)

    /**
     * downvote maps to the request that deletes the review's upvote, not to a separate down-vote
     * request.
     */
    fun downvote(reviewId: Long): Completable = melvetixApiClient.rxDeleteReviewUpvote(reviewId)

    fun flagReview(type: ReviewType, reviewId: Long): Completable = melvetixApiClient.rxFlagReview(type, reviewId)

}
