/*
 * Holds shop state in a Store, starting from the all-default ShopState().
 */
package melvetix.android.shop

import melvetix.mobile.ui.state.Store

class ShopStore : Store<ShopState>(ShopState())
