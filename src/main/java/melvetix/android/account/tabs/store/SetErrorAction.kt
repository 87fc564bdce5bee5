/*
 * Records a failure in both loadState and error, leaving the list, count and pagination as they
 * were.
 */
package melvetix.android.account.tabs.store

import melvetix.android.state.LoadState

class SetErrorAction<DATA : Any>(
    private val error: Throwable,
) : (MyAccountTabState<DATA>) -> MyAccountTabState<DATA> {

    override fun invoke(oldState: MyAccountTabState<DATA>) = oldState.copy(
        loadState = LoadState.Error(error),
        error = error,
    )
}
