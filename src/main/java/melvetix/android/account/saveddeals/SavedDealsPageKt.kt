/*
 * Loads one page of saved deals by fetching favorite menu deals and favorite promotions
 * concurrently with the same take and skip. It lists menu deals before promotions, then derives
 * hasMore from both result sizes.
 */
@file:JvmName("SavedDealsPageKt")

package melvetix.android.account.saveddeals

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.networking.clients.MelvetixApiClient

suspend fun MelvetixApiClient.getSavedDealsPage(
    pagingContext: SapphirePagingContext,
): SavedDealsPage = coroutineScope {
    val take = pagingContext.take
    val skip = pagingContext.skip

    // Inside coroutineScope, a failure in either call cancels the other and propagates to the
    // caller.
    val menuDealsCall = async { getFavoriteDeals(take, skip) }
    val promotionsCall = async { getFavoritePromotions(take, skip) }

    val menuDeals = menuDealsCall.await()
    val promotions = promotionsCall.await()

    val deals = menuDeals.map { SavedDeal.MenuDeal(it) } + promotions.map { SavedDeal.Promotion(it) }
    // More pages may exist if either source returned a full page
    val context = pagingContext.copy(hasMore = menuDeals.size >= take || promotions.size >= take)
    SavedDealsPage(deals, context)
}
