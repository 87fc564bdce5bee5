/*
 * Saves a review through the API client as a command whose action stream first marks saving as in
 * progress, then emits one action for the outcome. A successful response is logged to analytics
 * and becomes a Success save state. A failure is logged and turned into an error action, so the
 * stream completes without an error.
 */
package melvetix.android.dispensary.review.store

import io.reactivex.Observable
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.core.rx.toObservable
import melvetix.android.dispensary.review.ComposeDispensaryReviewAnalyticsContext
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.mobile.networking.models.dispensary.CreateDispensaryReviewParams

/**
 * Saves dispensary [review] and fires appropriate [analyticsContext] actions.
 */
class SaveReviewCommand(
    private val dispensaryApiClient: DispensaryApiClient,
    private val review: CreateDispensaryReviewParams,
    private val dispensarySlug: String,
    private val analyticsContext: ComposeDispensaryReviewAnalyticsContext
) : SapphireCommand<ComposeDispensaryReviewState> {
    /**
     * concat keeps the InProgress action strictly before the outcome action.
     */
    override fun actions(): Observable<out Action<ComposeDispensaryReviewState>> =
        Observable.concat(
            SetDispensaryEditReviewSaveLoadStateAction(LoadState.InProgress).toObservable(),
            save()
        )

    private fun save(): Observable<out Action<ComposeDispensaryReviewState>> {
        return dispensaryApiClient.createReview(
            dispensarySlug = dispensarySlug,
            review = review
        ).doOnSuccess {
            analyticsContext.logSaveReviewSuccess(it)
        }.map<Action<ComposeDispensaryReviewState>> {
            SetDispensaryEditReviewSaveLoadStateAction(LoadState.Success)
        }.doOnError {
            // This runs before onErrorReturn, which would otherwise replace the failure before
            // this log could see it.
            analyticsContext.logSaveReviewError(it)
        }.onErrorReturn {
            SetDispensaryEditReviewErrorAction(it)
        }.toObservable()
    }
}
