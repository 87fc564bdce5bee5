/*
 * Saves a review to the API and reports progress as state actions: first an in-progress save
 * state, then success or a save error. Failures are turned into an error action instead of ending
 * the stream.
 */
package melvetix.android.strains.review.compose.grox

import io.reactivex.Observable

import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.core.rx.toObservable
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.android.strains.review.compose.ComposeStrainReviewAnalyticsContext
import melvetix.android.strains.review.compose.ComposeStrainReviewState
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.strain.StrainReview

class SaveReviewCommand(
  private val apiClient: StrainApiClient,
  private val review: StrainReview,
  private val strainSlug: String,
  private val analyticsContext: ComposeStrainReviewAnalyticsContext
) : SapphireCommand<ComposeStrainReviewState> {
  override fun actions(): Observable<out (ComposeStrainReviewState) -> ComposeStrainReviewState> {
    // concat keeps order, so the in-progress action is always emitted before the success or error
    // action.
    return Observable.concat(SetSaveLoadStateAction(LoadState.InProgress).toObservable(), doSave())
  }

  private fun doSave(): Observable<(ComposeStrainReviewState) -> ComposeStrainReviewState> {
    return apiClient
        .createStrainReview(
            strainSlug,
            review
        ).doOnSuccess { analyticsContext.logSaveReviewSuccess(it) }
        .map<(ComposeStrainReviewState) -> ComposeStrainReviewState> { SetSaveLoadStateAction(LoadState.Success) }
        .doOnError {
          // Runs before onErrorReturn, so a failure is reported to analytics and logged before it
          // becomes an action.
          analyticsContext.logSaveReviewError(it)
          Logger.withContext("SaveReviewCommand").error("Failed to save strain review", it)
        }
        .onErrorReturn { SetSaveErrorAction(it) }
        .toObservable()
  }
}
