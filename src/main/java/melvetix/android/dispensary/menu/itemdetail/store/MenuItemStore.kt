/*
 * Store for the menu item detail state, starting from MenuItemState.NONE.
 */
package melvetix.android.dispensary.menu.itemdetail.store

import melvetix.android.state.SapphireStore

class MenuItemStore : SapphireStore<MenuItemState>(MenuItemState.NONE)
