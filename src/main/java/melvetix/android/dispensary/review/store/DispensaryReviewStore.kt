/*
 * Store holding ComposeDispensaryReviewState, starting from the NONE state.
 */
package melvetix.android.dispensary.review.store

import melvetix.android.state.SapphireStore

class DispensaryReviewStore : SapphireStore<ComposeDispensaryReviewState>(
    initialState = ComposeDispensaryReviewState.NONE
)
