/*
 * Appends a fetched page's items to the current list and takes its totalCount; other state fields
 * stay unchanged.
 */
package melvetix.android.account.tabs.store

class AppendDataAction<DATA : Any>(
    private val page: MyAccountTabPage<DATA>,
) : (MyAccountTabState<DATA>) -> MyAccountTabState<DATA> {

    override fun invoke(oldState: MyAccountTabState<DATA>): MyAccountTabState<DATA> {
        return oldState.copy(
            data = oldState.data + page.data,
            totalCount = page.totalCount
        )
    }
}
