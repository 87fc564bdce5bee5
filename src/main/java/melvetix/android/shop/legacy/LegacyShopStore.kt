/*
 * Holds LegacyShopState in a Store, starting from the state's default constructor values.
 */
package melvetix.android.shop.legacy

import melvetix.mobile.ui.state.Store

class LegacyShopStore : Store<LegacyShopState>(initialState = LegacyShopState())
