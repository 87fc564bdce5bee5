/*
 * Lets ReviewsPresenter ask the screen to show one review's details.
 */
package melvetix.android.account.tabs.reviews

import melvetix.mobile.models.user.UserReview

interface UserReviewsView {
  fun showReviewDetails(review: UserReview)
}
