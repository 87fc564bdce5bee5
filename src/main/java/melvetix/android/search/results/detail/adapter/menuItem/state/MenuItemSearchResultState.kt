/*
 * Holds one search's dispensary, query, load status and fetched items. A new state starts at Init,
 * with no items and a count of zero.
 */
package melvetix.android.search.results.detail.adapter.menuItem.state

import melvetix.android.state.LoadState
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuItem

data class MenuItemSearchResultState(
    val loadState: LoadState = LoadState.Init,
    val dispensary: Dispensary,
    val query: String,
    val menuItems: List<MenuItem> = listOf(),
    val totalCount: Int = 0
)
