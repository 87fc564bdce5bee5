/*
 * Defines the review tab's user actions as a closed set. Each action supplies only its analytics
 * target name, and all of them use the empty default data from ReviewTabBaseEvent.
 */
package melvetix.android.dispensary.reviews

import melvetix.mobile.models.review.DispensaryReview

sealed class ReviewTabEvent : ReviewTabBaseEvent {
  data class ExpandReview(val reviewId: Long, val expanded: Boolean) : ReviewTabEvent() {
    override val analyticsTarget: String = "expand_review"
  }

  data class ToggleHelpful(val review: DispensaryReview) : ReviewTabEvent() {
    override val analyticsTarget: String = "helpful_review"
  }

  /**
   * The fragment holds this event back until the user confirms the report dialog.
   */
  data class FlagReview(val reviewId: Long) : ReviewTabEvent() {
    override val analyticsTarget: String = "flag_review"
  }

  object WriteReviewClick : ReviewTabEvent() {
    override val analyticsTarget: String = "write_review"
  }
}
