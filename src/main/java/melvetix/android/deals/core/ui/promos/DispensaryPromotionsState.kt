/*
 * Holds the paged list of a dispensary's promotions with their load state and paging context. It
 * starts at Init with an empty list and a default context, and each newState overload returns a
 * copy with only the given fields replaced.
 */
package melvetix.android.deals.core.ui.promos

import melvetix.android.state.LoadState
import melvetix.android.state.SapphireLoadableState
import melvetix.android.state.pageable.SapphirePageableState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.dispensary.DispensaryPromotion

data class DispensaryPromotionsState(
        override val pagingContext: SapphirePagingContext = SapphirePagingContext(),
        override val loadState: LoadState = LoadState.Init,
        override val data: List<DispensaryPromotion> = emptyList()
) : SapphirePageableState<DispensaryPromotion> {
    /**
     * Load state and data are swapped together; the paging context is carried over.
     */
    override fun newState(loadState: LoadState, data: List<DispensaryPromotion>):
            SapphireLoadableState<List<DispensaryPromotion>> =
            copy(loadState = loadState, data = data)

    /**
     * Only the paging context changes; promotions and load state stay as they were.
     */
    override fun newState(pagingContext: SapphirePagingContext):
            SapphireLoadableState<List<DispensaryPromotion>> =
            copy(pagingContext = pagingContext)
}
