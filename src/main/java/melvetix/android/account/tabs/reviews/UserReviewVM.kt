/*
 * Pairs a review with the Card drawn for it, wraps that card in a CardVM, and gives the list its
 * diff rules and an analytics payload.
 */
package melvetix.android.account.tabs.reviews

import melvetix.android.core.model.block.Card
import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.block.card.CardVM
import melvetix.android.core.ui.rv.MappingModel
import melvetix.mobile.models.user.UserReview

data class UserReviewVM(
  val card: Card,
  val review: UserReview
) : MappingModel<UserReviewVM>, AnalyticalVM {

  val cardVM = CardVM(card, AnalyticsPayloadV2(""))

  override val analyticsPayload = AnalyticsPayloadV2(
    "review",
    subscreen = "reviews"
  )

  /**
   * Rows match when their card ids match, and ReviewsPresenter sets those ids from the review ids.
   */
  override fun areItemsTheSame(otherItem: UserReviewVM): Boolean {
    return this.card.id == otherItem.card.id
  }

  /**
   * Data class equality compares only card and review, not cardVM or analyticsPayload.
   */
  override fun areContentsTheSame(otherItem: UserReviewVM): Boolean {
    return this == otherItem
  }

}
