/*
 * Store for a paged tab, starting from the empty default state.
 */
package melvetix.android.account.tabs.store

import melvetix.android.state.SapphireStore

open class MyAccountTabStore<DATA : Any> : SapphireStore<MyAccountTabState<DATA>>(
    MyAccountTabState.none()
)
