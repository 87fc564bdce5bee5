/*
 * Store for the followed-dispensaries screen, starting from a default FollowingState.
 */
package melvetix.android.account.following.state

import melvetix.mobile.ui.state.Store

class FollowingStore : Store<FollowingState>(
    initialState = FollowingState()
)
