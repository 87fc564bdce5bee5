/*
 * Builds one reducer per state field, and each reducer copies its input with only that field
 * replaced. The load command uses setLoadState for its in-progress and error steps. When two
 * reducers set the same field, the one applied later wins.
 */
package melvetix.android.search.results.detail.adapter.menuItem.state

import melvetix.android.state.LoadState
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuItem

internal object MenuItemSearchResultStateActions {

    fun setLoadState(loadState: LoadState): (MenuItemSearchResultState) -> MenuItemSearchResultState =
        { it.copy(loadState = loadState) }

    fun setDispensary(dispensary: Dispensary): (MenuItemSearchResultState) -> MenuItemSearchResultState =
        { it.copy(dispensary = dispensary) }

    fun setQuery(query: String): (MenuItemSearchResultState) -> MenuItemSearchResultState =
        { it.copy(query = query) }

    fun setMenuItems(menuItems: List<MenuItem>): (MenuItemSearchResultState) -> MenuItemSearchResultState =
        { it.copy(menuItems = menuItems) }

    fun setTotalCount(totalCount: Int): (MenuItemSearchResultState) -> MenuItemSearchResultState =
        { it.copy(totalCount = totalCount) }
}
