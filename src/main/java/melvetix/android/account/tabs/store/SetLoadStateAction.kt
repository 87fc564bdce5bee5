/*
 * Changes only the load status; refreshed is overwritten when given and kept from the old state
 * when null.
 */
package melvetix.android.account.tabs.store

import melvetix.android.state.LoadState

class SetLoadStateAction<DATA : Any>(
    private val newLoadState: LoadState,
    private val refreshed: Boolean? = null,
) : (MyAccountTabState<DATA>) -> MyAccountTabState<DATA> {

    override fun invoke(oldState: MyAccountTabState<DATA>) = oldState.copy(
        loadState = newLoadState,
        refreshed = refreshed ?: oldState.refreshed
    )
}
