/*
 * A store that starts from a state built for the given dispensary and query, at Init and with no
 * items loaded.
 */
package melvetix.android.search.results.detail.adapter.menuItem.state

import melvetix.android.state.SapphireStore
import melvetix.mobile.models.dispensary.Dispensary

class MenuItemSearchResultStore(
    val dispensary: Dispensary,
    val query: String
) : SapphireStore<MenuItemSearchResultState>(
    initialState = MenuItemSearchResultState(
        dispensary = dispensary,
        query = query
    )
)
