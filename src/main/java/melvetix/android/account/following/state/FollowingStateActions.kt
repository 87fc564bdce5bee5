/*
 * Builds reducers for the following store. Each function captures one value and returns a function
 * that copies a state with only that field replaced. They are applied through store.updateState
 * and through a command's emitter.
 */
package melvetix.android.account.following.state

import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.dispensary.Dispensary

object FollowingStateActions {
    fun setDispensaries(dispensaries: List<Dispensary>): (FollowingState) -> FollowingState = {
        it.copy(dispensaries = dispensaries)
    }

    fun setTotalCount(totalCount: Int): (FollowingState) -> FollowingState = {
        it.copy(totalCount = totalCount)
    }

    fun setLoadState(loadState: LoadState): (FollowingState) -> FollowingState = {
        it.copy(loadState = loadState)
    }

    fun setPagingContext(pagingContext: SapphirePagingContext): (FollowingState) -> FollowingState = {
        it.copy(pagingContext = pagingContext)
    }
}
