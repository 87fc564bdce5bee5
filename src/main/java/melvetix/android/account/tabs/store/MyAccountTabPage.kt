/*
 * One fetched batch of items plus a total count defaulting to zero.
 */
package melvetix.android.account.tabs.store

data class MyAccountTabPage<DATA : Any>(
    val data: List<DATA>,
    val totalCount: Int = 0,
)
