/*
 * Keeps an in-memory copy of the signed-in user's follow, favorite, flag and vote id sets. The
 * copy is refreshed from the auth service's user stream. The vote and flag methods send the
 * network call without waiting for it and change the local sets at once. A later distinct user
 * emission overwrites those local changes.
 */
package melvetix.android.core.auth.user

import io.reactivex.schedulers.Schedulers
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.model.user.User
import melvetix.android.core.network.clients.ReviewApiClient
import melvetix.android.core.rx.subscribeEmpty
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.mobile.networking.models.common.ReviewType
import javax.inject.Singleton

@Singleton
class FollowingService(
  private val reviewApiClient: ReviewApiClient,
  authService: MelvetixAuthService
) {

  /**
   * These are vars because updateUserData swaps in new set instances rather than clearing the
   * existing ones.
   */
  private var dispensariesFollowed = mutableSetOf<Long>()
  private var usersFollowed = mutableSetOf<Long>()

  private var strainsFavorited = mutableSetOf<Long>()

  private var strainReviewsFavorited = mutableSetOf<Long>()
  private var dispensaryReviewsFavorited = mutableSetOf<Long>()

  private var reviewsFlagged = mutableSetOf<Long>()
  private var reviewsUpvoted = mutableSetOf<Long>()
  private var reviewsDownvoted = mutableSetOf<Long>()

  init {
    authService.observeUser()
      .subscribeOn(Schedulers.computation())
      .distinctUntilChanged()
      .subscribeWithOnNext(onNext = ::updateUserData)
  }

  /**
   * toMutableSet makes new sets, so duplicate ids collapse and later local add or remove calls
   * leave the User's own collections untouched.
   */
  private fun updateUserData(user: User) {
    this.usersFollowed = user.usersFollowed.toMutableSet()
    this.dispensariesFollowed = user.dispensariesFollowed.toMutableSet()

    this.strainsFavorited = user.strainsFavorited.toMutableSet()

    this.strainReviewsFavorited = user.strainReviewsFavorited.toMutableSet()
    this.dispensaryReviewsFavorited = user.dispensaryReviewsFavorited.toMutableSet()

    this.reviewsFlagged = user.reviewsFlagged.toMutableSet()
    this.reviewsUpvoted = user.reviewsUpvoted.toMutableSet()
    this.reviewsDownvoted = user.reviewsDownvoted.toMutableSet()
  }

  fun isReviewFlagged(id: Long): Boolean =
    reviewsFlagged.contains(id)

// review api

  fun upvoteDispensaryReview(reviewId: Long) {
    reviewApiClient.upvote(reviewId).subscribeEmpty()
    // Upvote and downvote stay exclusive: review 7 downvoted and then upvoted ends up only in
    // reviewsUpvoted.
    reviewsUpvoted.add(reviewId)
    reviewsDownvoted.remove(reviewId)
  }

  fun downvoteDispensaryReview(reviewId: Long) {
    reviewApiClient.downvote(reviewId).subscribeEmpty()
    reviewsUpvoted.remove(reviewId)
    reviewsDownvoted.add(reviewId)
  }

  fun flagDispensaryReview(reviewId: Long) {
    val reviewType = ReviewType.DISPENSARY_REVIEWS
    // reviewsFlagged is not split by review type, so isReviewFlagged cannot tell which type was
    // flagged.
    reviewApiClient.flagReview(reviewType, reviewId).subscribeEmpty()
    reviewsFlagged.add(reviewId)
  }
}
