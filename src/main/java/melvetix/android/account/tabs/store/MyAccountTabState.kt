/*
 * Immutable state of one paged tab: accumulated items, total count, pagination, load status and
 * last error; none() gives empty defaults with perPage 20.
 */
package melvetix.android.account.tabs.store

import melvetix.android.state.LoadState

data class MyAccountTabState<DATA : Any>(
    val data: List<DATA> = emptyList(),
    val totalCount: Int = 0,
    val page: Int = 0,
    val perPage: Int = 20,
    val loadState: LoadState = LoadState.Init,
    val refreshed: Boolean = false,
    val error: Throwable? = null,
) {

    companion object {
        fun <DATA : Any> none(): MyAccountTabState<DATA> =
            MyAccountTabState()
    }
}
