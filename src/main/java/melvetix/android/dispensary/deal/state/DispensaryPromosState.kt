/*
 * Keeps the loaded promotions with their load status and paging position as an immutable value.
 * Each newState returns a copy that changes only the named fields and carries the rest over.
 */
package melvetix.android.dispensary.deal.state

import melvetix.android.state.LoadState
import melvetix.android.state.SapphireLoadableState
import melvetix.android.state.pageable.SapphirePageableState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.dispensary.DispensaryPromotion

/**
 * With no arguments this is the starting state: LoadState.Init, no promotions and a fresh paging
 * context.
 */
data class DispensaryPromosState(
    override val loadState: LoadState = LoadState.Init,
    override val data: List<DispensaryPromotion> = emptyList(),
    override val pagingContext: SapphirePagingContext = SapphirePagingContext()
): SapphirePageableState<DispensaryPromotion> {

    override fun newState(loadState: LoadState, data: List<DispensaryPromotion>): SapphireLoadableState<List<DispensaryPromotion>> {
        return copy(
            loadState = loadState,
            data = data
        )
    }

    override fun newState(pagingContext: SapphirePagingContext): SapphireLoadableState<List<DispensaryPromotion>> {
        return copy(pagingContext = pagingContext)
    }

}
