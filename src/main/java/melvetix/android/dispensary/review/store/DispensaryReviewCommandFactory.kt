package melvetix.android.dispensary.review.store

import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.dispensary.review.ComposeDispensaryReviewAnalyticsContext
import melvetix.android.state.SapphireCommand
import melvetix.mobile.networking.models.dispensary.CreateDispensaryReviewParams

/**
 * Various commands for dispensary review updates.
 */
class DispensaryReviewCommandFactory(
    private val dispensaryApiClient: DispensaryApiClient,
    private val analyticsContext: ComposeDispensaryReviewAnalyticsContext
) {

    /**
     * Updates [CreateDispensaryReviewParams] state with provided values.
     */
    fun updateReview(
        quality: Double? = null,
        service: Double? = null,
        atmosphere: Double? = null,
        comments: String? = null,
        isFirstVisit: Boolean? = null,
        isWouldRecommend: Boolean? = null,
        isShopAgain: Boolean? = null,
    ): SapphireCommand<ComposeDispensaryReviewState> = UpdateDispensaryReviewCommand(
        quality = quality,
        service = service,
        atmosphere = atmosphere,
        text = comments,
        isFirstVisit = isFirstVisit,
        isWouldRecommend = isWouldRecommend,
        isWouldShopAgain = isShopAgain
    )

    /**
     * Validates [review] and updates [ComposeDispensaryReviewState.validationResult]
     * and [ComposeDispensaryReviewState.validationLoadState].
     */
    fun validateReview(
        review: CreateDispensaryReviewParams
    ): SapphireCommand<ComposeDispensaryReviewState> = ValidateReviewCommand(
        review = review,
        analyticsContext = analyticsContext
    )

    /**
     * Saves [dispensaryReview] for the dispensary with [slug] and logs the result to analytics.
     */
    fun saveReview(
        dispensaryReview: CreateDispensaryReviewParams,
        slug: String,
    ): SapphireCommand<ComposeDispensaryReviewState> = SaveReviewCommand(
        dispensaryApiClient = dispensaryApiClient,
        review = dispensaryReview,
        dispensarySlug = slug,
        analyticsContext = analyticsContext
    )
}
