/*
 * Posts a new dispensary review and reports progress as state actions. InProgress comes first,
 * then the returned review id and Success, or Error carrying the thrown exception.
 */
package melvetix.android.dispensary.review

import melvetix.android.state.LoadState
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.networking.models.dispensary.CreateDispensaryReviewParams
import melvetix.mobile.ui.state.ActionEmitter
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.emitAll
import java.util.concurrent.CancellationException

class SubmitDispensaryReviewCommand(
        private val slug: String,
        private val review: CreateDispensaryReviewParams,
        private val apiClient: MelvetixApiClient
) : Command<WriteDispensaryReviewState> {

    override suspend fun execute(emitter: ActionEmitter<WriteDispensaryReviewState>) {
        emitter.emit(WriteDispensaryReviewStateActions.setSubmitLoadState(LoadState.InProgress))

        try {
            // Suspends until the API returns the new review's id or throws.
            val id = apiClient.createDispensaryReview(slug, review)
            val actions = WriteDispensaryReviewStateActions
            // The id and Success are emitted together in one call, with the id listed first.
            emitter.emitAll(
                    actions.setSubmittedReviewId(id),
                    actions.setSubmitLoadState(LoadState.Success))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure from the request becomes an Error state; only cancellation is rethrown.
            emitter.emit(WriteDispensaryReviewStateActions.setSubmitLoadState(LoadState.Error(e)))
        }
    }
}
