/*
 * Defines what the presenter drives: three render calls it always makes on the main thread, and
 * three event streams it subscribes to for save clicks, retries and form edits.
 */
package melvetix.android.dispensary.review

import io.reactivex.Observable

import melvetix.android.dispensary.review.store.ComposeDispensaryReviewFormChangedEvent
import melvetix.android.dispensary.review.store.ComposeDispensaryReviewValidationResult
import melvetix.android.dispensary.review.store.ComposeDispensaryReviewViewState

interface DispensaryEditReviewView {
    fun renderViewState(viewState: ComposeDispensaryReviewViewState)
    fun showConfirmation()
    fun showValidationErrors(validationResult: ComposeDispensaryReviewValidationResult)
    fun observeSaveClickEvent(): Observable<Unit>
    fun observeRetry(): Observable<Unit>
    fun observeFormChangedEvent(): Observable<ComposeDispensaryReviewFormChangedEvent>
}
