/*
 * Maps a review and the current user's interaction with it into display values. Once the user has
 * flagged the review, the flag button is disabled and its text switches to the success message. An
 * upvote selects the helpful button and fills its icon. A missing or blank username falls back to
 * the anonymous label, and a missing creation date gives an empty string.
 */
package melvetix.android.core.ui.displaymodels

import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.toMonthDayYearString
import melvetix.android.core.ui.R
import melvetix.mobile.models.review.DispensaryReview
import melvetix.mobile.models.review.ReviewBadge

class DispensaryReviewDisplayModel(
  val review: DispensaryReview,
  val resourceProvider: ResourceProvider
) {
  val flagButtonEnabled = !review.isFlaggedByCurrentUser
  val helpfulButtonSelected = review.isUpvotedByCurrentUser
  val text = review.text

  fun getShowVerifiedShopperBadge(): Boolean = ReviewBadge.VERIFIED_SHOPPER in review.badges

  fun getDate(): String = review.created?.toMonthDayYearString().orEmpty()

  fun getFlagButtonText(): String = when {
    review.isFlaggedByCurrentUser
    -> resourceProvider.getString(R.string.success_review_flagged)
    else
    -> resourceProvider.getString(R.string.label_flag_review)
  }

  fun getHelpfulIcon(): Int = when {
    review.isUpvotedByCurrentUser -> R.drawable.ic_thumbs_up_filled
    else -> R.drawable.ic_thumbs_up
  }

  /**
   * The count is passed twice: first to choose the plural form, then as the format argument, so 3
   * upvotes picks the plural entry for 3 and inserts "3".
   */
  fun getHelpfulText(): String = resourceProvider.getQuantityString(
    R.plurals.template_helpful_counter,
    review.upvotesCount,
    review.upvotesCount
  )

  fun getUsername(): String = review.user?.username.orEmpty()
    .ifBlank { resourceProvider.getString(R.string.label_anonymous) }
}
