/*
 * Action that replaces only the load state, leaving strain, reviews and pagination as they were.
 */
package melvetix.android.strains.review.list.grox

import melvetix.android.state.Action
import melvetix.android.state.LoadState

class SetLoadState(private val loadState: LoadState) : Action<StrainReviewListState> {

    override fun invoke(old: StrainReviewListState): StrainReviewListState {
        return old.copy(loadState = loadState)
    }
}
