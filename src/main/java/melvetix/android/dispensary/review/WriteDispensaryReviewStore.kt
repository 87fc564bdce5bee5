/*
 * Provides a Store seeded with a default, empty WriteDispensaryReviewState.
 */
package melvetix.android.dispensary.review

import melvetix.mobile.ui.state.Store

class WriteDispensaryReviewStore : Store<WriteDispensaryReviewState>(
    WriteDispensaryReviewState()
)
