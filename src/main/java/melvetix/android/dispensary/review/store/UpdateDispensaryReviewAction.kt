/*
 * Reducer that merges partial edits into the review draft held in the state: each non-null
 * argument replaces its field, and each null argument keeps the current value.
 */
package melvetix.android.dispensary.review.store

import melvetix.mobile.networking.models.dispensary.CreateDispensaryReviewParams

class UpdateDispensaryReviewAction(
    private val quality: Double? = null,
    private val service: Double? = null,
    private val atmosphere: Double? = null,
    private val text: String? = null,
    private val isFirstVisit: Boolean? = null,
    private val isWouldRecommend: Boolean? = null,
    private val isWouldShopAgain: Boolean? = null
) : Action<ComposeDispensaryReviewState> {
    override fun invoke(
        oldState: ComposeDispensaryReviewState
    ): ComposeDispensaryReviewState {

        val review = oldState.dispensaryReview

        // Null means unchanged, so no field can be cleared here. For example, quality 4.0 with all
        // else null, on a draft with quality 2.0 and service 3.0, yields quality 4.0 and service
        // 3.0.
        val newQuality = quality ?: review.qualityRating
        val newService = service ?: review.serviceRating
        val newAtmosphere = atmosphere ?: review.atmosphereRating
        val newComments = text ?: review.text
        val newIsFirstVisit = isFirstVisit ?: review.isFirstVisit
        val newIsWouldRecommend = isWouldRecommend ?: review.wouldRecommend
        val newIsWouldShopAgain = isWouldShopAgain ?: review.wouldShopAgain

        // Only dispensaryReview changes; the other state fields are copied as they are.
        return oldState.copy(
            dispensaryReview = review.copy(
                atmosphereRating = newAtmosphere,
                isFirstVisit = newIsFirstVisit,
                qualityRating = newQuality,
                serviceRating = newService,
                text = newComments,
                wouldRecommend = newIsWouldRecommend,
                wouldShopAgain = newIsWouldShopAgain
            )
        )
    }
}
