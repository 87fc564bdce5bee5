package melvetix.android.dispensary.menu.itemdetail

/** What the menu item page's toolbar shows once the item has loaded. */
data class MenuItemViewState(val title: String)
