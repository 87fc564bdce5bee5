/*
 * Holds the review draft being composed together with its error, validation and save progress,
 * with every field defaulted so a blank state needs no arguments.
 */
package melvetix.android.dispensary.review.store

import melvetix.android.core.ui.common.ViewError
import melvetix.android.state.LoadState
import melvetix.mobile.networking.models.dispensary.CreateDispensaryReviewParams

data class ComposeDispensaryReviewState(
    val dispensaryReview: CreateDispensaryReviewParams = CreateDispensaryReviewParams(),
    val error: ViewError? = null,
    val validationLoadState: LoadState = LoadState.Init,
    val validationResult: ComposeDispensaryReviewValidationResult = ComposeDispensaryReviewValidationResult.NONE,
    val saveLoadState: LoadState = LoadState.Init,
    val slug: String = ""
) {
    companion object {
        /**
         * Equals any default-built state, because data class equality compares every field.
         */
        val NONE = ComposeDispensaryReviewState()
    }
}
