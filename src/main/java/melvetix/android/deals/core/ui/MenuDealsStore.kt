/*
 * Seeds a store of menu deal state with the empty default state.
 */
package melvetix.android.deals.core.ui

import melvetix.android.state.SapphireStore

class MenuDealsStore : SapphireStore<MenuDealsState>(
        initialState = MenuDealsState()
)
