package melvetix.android.dispensary.review

import androidx.compose.foundation.relocation.BringIntoViewRequester

/** Scrolls the field of the given validation error into view. */
internal suspend fun bringErrorIntoView(
    requesters: Map<WriteDispensaryReviewValidationField, BringIntoViewRequester>,
    error: WriteDispensaryReviewValidationError,
) {
    // getValue throws NoSuchElementException if no requester is registered for the error's field.
    requesters.getValue(error.field).bringIntoView()
}
