/*
 * Holds the saved-deals state, starting from a default-constructed SavedDealsState.
 */
package melvetix.android.account.saveddeals

import melvetix.mobile.ui.state.Store

class SavedDealsStore : Store<SavedDealsState>(initialState = SavedDealsState()) {
}
