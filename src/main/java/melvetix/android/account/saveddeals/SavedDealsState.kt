/*
 * Holds the screen's deals, load status and paging position, starting empty at LoadState.Init with
 * a default paging context.
 */
package melvetix.android.account.saveddeals

import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext

data class SavedDealsState(
    val deals: List<SavedDeal> = emptyList(),
    val loadState: LoadState = LoadState.Init,
    val pagingContext: SapphirePagingContext = SapphirePagingContext(),
)
