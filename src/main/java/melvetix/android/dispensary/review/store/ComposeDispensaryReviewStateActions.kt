/*
 * Builds state-update functions. Each setter captures one value and returns a lambda that maps an
 * old state to a copy with only that field replaced. The input is never mutated, so these lambdas
 * can be chained, and the later one wins on a shared field.
 */
package melvetix.android.dispensary.review.store

import melvetix.android.core.ui.common.ViewError
import melvetix.android.state.LoadState
import melvetix.mobile.networking.models.dispensary.CreateDispensaryReviewParams

object ComposeDispensaryReviewStateActions {

    fun setDispensaryReview(
        dispensaryReview: CreateDispensaryReviewParams
    ): (ComposeDispensaryReviewState) -> ComposeDispensaryReviewState = { oldState ->
        oldState.copy(dispensaryReview = dispensaryReview)
    }

    /**
     * Passing null clears any earlier error, since copy stores whatever value it is given.
     */
    fun setError(error: ViewError?): (ComposeDispensaryReviewState) -> ComposeDispensaryReviewState = { oldState ->
        oldState.copy(error = error)
    }

    fun setValidationLoadState(validationLoadState: LoadState): (ComposeDispensaryReviewState) -> ComposeDispensaryReviewState = { oldState ->
        oldState.copy(validationLoadState = validationLoadState)
    }

    /**
     * Replaces the whole result, so its four flags are not merged with the old ones.
     */
    fun setValidationResult(
        validationResult: ComposeDispensaryReviewValidationResult
    ): (ComposeDispensaryReviewState) -> ComposeDispensaryReviewState = { oldState ->
        oldState.copy(validationResult = validationResult)
    }

    fun setSaveLoadState(saveLoadState: LoadState): (ComposeDispensaryReviewState) -> ComposeDispensaryReviewState = { oldState ->
        oldState.copy(saveLoadState = saveLoadState)
    }

    fun setSlug(slug: String): (ComposeDispensaryReviewState) -> ComposeDispensaryReviewState = { oldState ->
        oldState.copy(slug = slug)
    }
}
