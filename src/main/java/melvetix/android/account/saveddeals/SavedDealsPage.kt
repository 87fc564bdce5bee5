/*
 * Pairs one fetched batch of saved deals with the paging context it was loaded under.
 */
package melvetix.android.account.saveddeals

import melvetix.android.state.pageable.SapphirePagingContext

data class SavedDealsPage(
    val deals: List<SavedDeal>,
    val pagingContext: SapphirePagingContext,
)
