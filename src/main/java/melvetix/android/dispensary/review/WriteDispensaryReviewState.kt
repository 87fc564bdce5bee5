/*
 * Holds the review form's inputs and submit status as one immutable value, with defaults that
 * describe an empty form.
 */
package melvetix.android.dispensary.review

import melvetix.android.state.LoadState

/**
 * All ratings start at 0 and submittedReviewId starts as null.
 */
data class WriteDispensaryReviewState(
    val slug: String = "",
    val qualityRating: Int = 0,
    val serviceRating: Int = 0,
    val atmosphereRating: Int = 0,
    val text: String = "",
    val isFirstVisit: Boolean = false,
    val wouldRecommend: Boolean = false,
    val wouldShopAgain: Boolean = false,
    val submitLoadState: LoadState = LoadState.Init,
    val submittedReviewId: Long? = null,
    val showsValidationErrors: Boolean = false,
)
