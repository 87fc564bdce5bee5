/*
 * Checks a review draft locally, without network calls, and reports the outcome through the state.
 * The validation load state is first reset to Init, then a validation result and a Success load
 * state are emitted together. Failed rating or text checks are also logged to analytics.
 */
package melvetix.android.dispensary.review.store

import io.reactivex.Observable
import melvetix.android.core.rx.toObservable
import melvetix.android.dispensary.review.ComposeDispensaryReviewAnalyticsContext
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.mobile.networking.models.dispensary.CreateDispensaryReviewParams

/**
 * Validates dispensary [review] and fires appropriate [analyticsContext] actions on error.
 * Updates [ComposeDispensaryReviewState.validationResult] and [ComposeDispensaryReviewState.validationLoadState].
 */
class ValidateReviewCommand(
    private val review: CreateDispensaryReviewParams,
    private val analyticsContext: ComposeDispensaryReviewAnalyticsContext
) : SapphireCommand<ComposeDispensaryReviewState> {
    /**
     * validate() runs while this concat is built, so its checks and analytics logging happen when
     * actions() is called, before subscription.
     */
    override fun actions(): Observable<out Action<ComposeDispensaryReviewState>> =
        Observable.concat(
            SetValidationLoadState(LoadState.Init).toObservable(),
            validate()
        )

    private fun validate(): Observable<Action<ComposeDispensaryReviewState>> {
        // Each rating must be strictly positive, and the text must contain a non-whitespace
        // character. For example, atmosphere 0.0 with text "  " fails both checks.
        val validationResult = ComposeDispensaryReviewValidationResult(
            isAtmosphereRatingValid = review.atmosphereRating > 0,
            isQualityRatingValid = review.qualityRating > 0,
            isServiceRatingValid = review.serviceRating > 0,
            isTextValid = review.text.isNotBlank()
        )

        // A single rating log covers any number of failing ratings.
        if (!validationResult.isAtmosphereRatingValid
            || !validationResult.isQualityRatingValid
            || !validationResult.isServiceRatingValid
        ) {
            analyticsContext.logRatingValidationError()
        }

        if (!validationResult.isTextValid) {
            analyticsContext.logTextValidationError()
        }

        // The result and Success actions are wrapped in one CompositeAction, emitted as a single
        // item.
        return CompositeAction(
            SetValidationResultAction(validationResult),
            SetValidationLoadState(LoadState.Success)
        ).toObservable()
    }

    private class SetValidationResultAction(
        private val validationResult: ComposeDispensaryReviewValidationResult
    ) : Action<ComposeDispensaryReviewState> {
        override fun invoke(
            oldState: ComposeDispensaryReviewState
        ): ComposeDispensaryReviewState =
            oldState.copy(validationResult = validationResult)
    }

    /**
     * Also used with Init at the start of actions().
     */
    private class SetValidationLoadState(private val loadState: LoadState) :
        Action<ComposeDispensaryReviewState> {
        override fun invoke(
            oldState: ComposeDispensaryReviewState
        ): ComposeDispensaryReviewState = oldState.copy(validationLoadState = loadState)
    }
}
