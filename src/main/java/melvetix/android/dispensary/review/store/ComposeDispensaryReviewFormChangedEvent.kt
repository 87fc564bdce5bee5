/*
 * Describes each single-field edit a user can make to the review form as its own event type, each
 * carrying the replacement value for that field; a when over the sealed parent can cover every
 * case without an else branch.
 */
package melvetix.android.dispensary.review.store

sealed class ComposeDispensaryReviewFormChangedEvent {
    class AtmosphereRatingChanged(val newAtmosphereRating: Double) : ComposeDispensaryReviewFormChangedEvent()
    class FirstTimeCheckBoxChanged(val newFirstTime: Boolean) : ComposeDispensaryReviewFormChangedEvent()
    class QualityRatingChanged(val newQualityRating: Double) : ComposeDispensaryReviewFormChangedEvent()
    class RecommendToFriendCheckBoxChanged(val newRecommendToFriend: Boolean) : ComposeDispensaryReviewFormChangedEvent()
    class ReviewTextChanged(val reviewText: String) : ComposeDispensaryReviewFormChangedEvent()
    class ServiceRatingChanged(val newServiceRating: Double) : ComposeDispensaryReviewFormChangedEvent()
    class ShopAgainCheckBoxChanged(val newShopAgain: Boolean) : ComposeDispensaryReviewFormChangedEvent()
}
