/*
 * Holds the dispensary reviews state, starting from the default NONE state.
 */
package melvetix.android.dispensary.reviews.store

import melvetix.android.state.SapphireStore

internal class DispensaryReviewsStore : SapphireStore<DispensaryReviewsState>(DispensaryReviewsState.NONE)
