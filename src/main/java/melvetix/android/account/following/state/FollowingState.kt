/*
 * Holds the screen's loaded dispensaries, the server's total count, the load status and the paging
 * position, which starts with pages of 20.
 */
package melvetix.android.account.following.state

import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.dispensary.Dispensary

data class FollowingState(
    val dispensaries: List<Dispensary> = emptyList(),
    val totalCount: Int = 0,
    val loadState: LoadState = LoadState.Init,
    val pagingContext: SapphirePagingContext = SapphirePagingContext(take = 20),
)
