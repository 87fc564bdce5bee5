/*
 * Holds the paged menu deals with their load state and paging context. It starts at Init with no
 * deals and a default context, and both newState overloads return altered copies.
 */
package melvetix.android.deals.core.ui

import melvetix.android.state.LoadState
import melvetix.android.state.SapphireLoadableState
import melvetix.android.state.pageable.SapphirePageableState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.menu.MenuDeal

data class MenuDealsState(
        override val pagingContext: SapphirePagingContext = SapphirePagingContext(),
        override val loadState: LoadState = LoadState.Init,
        override val data: List<MenuDeal> = emptyList()
) : SapphirePageableState<MenuDeal> {
    /**
     * Replaces load state and data together, leaving the paging context unchanged.
     */
    override fun newState(loadState: LoadState, data: List<MenuDeal>): SapphireLoadableState<List<MenuDeal>> =
            copy(loadState = loadState, data = data)

    /**
     * Changes only the paging context, keeping the loaded deals and load state.
     */
    override fun newState(pagingContext: SapphirePagingContext): SapphireLoadableState<List<MenuDeal>> =
            copy(pagingContext = pagingContext)
}
