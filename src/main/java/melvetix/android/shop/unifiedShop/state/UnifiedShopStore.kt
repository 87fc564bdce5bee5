/*
 * Provides a store for UnifiedShopState that starts from the all-default state.
 */
package melvetix.android.shop.unifiedShop.state

import melvetix.mobile.ui.state.Store

class UnifiedShopStore : Store<UnifiedShopState>(
    initialState = UnifiedShopState()
)
