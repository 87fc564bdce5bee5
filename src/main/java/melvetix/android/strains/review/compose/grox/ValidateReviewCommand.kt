/*
 * Checks a review against fixed rules and records the outcome in state. actions() concatenates a
 * reducer that resets validationLoadState to Init with the output of doValidate, a CompositeAction
 * holding the validation result and a Success load state. The review checked is the one given to
 * the constructor, not the one currently in state.
 */
package melvetix.android.strains.review.compose.grox

import io.reactivex.Observable
import melvetix.android.core.rx.toObservable
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.android.strains.review.compose.ComposeStrainReviewAnalyticsContext
import melvetix.android.strains.review.compose.ComposeStrainReviewState
import melvetix.android.strains.review.compose.ComposeStrainReviewValidationResult
import melvetix.mobile.models.strain.StrainReview

class ValidateReviewCommand(
  private val review: StrainReview,
  private val analyticsContext: ComposeStrainReviewAnalyticsContext
) : SapphireCommand<ComposeStrainReviewState> {

  override fun actions(): Observable<out Function1<ComposeStrainReviewState, ComposeStrainReviewState>> {

    // doValidate() is called while this concat is being built, so the checks and analytics logging
    // run when actions() is called, before the Init reducer is emitted.
    return Observable.concat(
      SetValidationLoadState(LoadState.Init).toObservable(),
      doValidate()
    )
  }

  private fun doValidate(): Observable<out Function1<ComposeStrainReviewState, ComposeStrainReviewState>> {

    // Rating must be above zero, so a rating of 0.0 fails; text fails when empty or whitespace
    // only; effects pass with any feeling or benefit, while negatives alone do not count.
    val validationResult = ComposeStrainReviewValidationResult(
      isRatingValid = review.rating > 0.0,
      isTextValid = review.text.isNotBlank(),
      isConsumptionFormValid = review.consumptionForm != null,
      isConsumptionMethodValid = review.consumptionMethod != null,
      isEffectsValid = review.feelings.isNotEmpty() || review.benefits.isNotEmpty()
    )

    // Only rating and text failures are logged; form, method and effects failures reach state
    // without an analytics event.
    if (!validationResult.isRatingValid) {
      analyticsContext.logRatingValidationError()
    }

    if (!validationResult.isTextValid) {
      analyticsContext.logTextValidationError()
    }

    return CompositeAction(
      SetValidationResultAction(validationResult),
      SetValidationLoadState(LoadState.Success)
    ).toObservable()
  }

  private class SetValidationLoadState(
    private val loadState: LoadState
  ) : (ComposeStrainReviewState) -> ComposeStrainReviewState {

    override fun invoke(oldState: ComposeStrainReviewState): ComposeStrainReviewState {

      return oldState.copy(
        validationLoadState = loadState
      )
    }
  }

  private class SetValidationResultAction(
    private val validationResult: ComposeStrainReviewValidationResult
  ) : (ComposeStrainReviewState) -> ComposeStrainReviewState {

    override fun invoke(oldState: ComposeStrainReviewState): ComposeStrainReviewState {

      return oldState.copy(
        validationResult = validationResult
      )
    }
  }
}
