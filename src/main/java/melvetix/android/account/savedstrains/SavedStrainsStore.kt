/*
 * Binds the generic Store to SavedStrainsState, starting from that state's defaults.
 */
package melvetix.android.account.savedstrains

import melvetix.mobile.ui.state.Store

internal class SavedStrainsStore :
    Store<SavedStrainsState>(initialState = SavedStrainsState())
