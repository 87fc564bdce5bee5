/*
 * Replaces the list and totalCount with a fetched page's, as on a first load or refresh.
 */
package melvetix.android.account.tabs.store

class SetDataAction<DATA : Any>(
    private val page: MyAccountTabPage<DATA>,
) : (MyAccountTabState<DATA>) -> MyAccountTabState<DATA> {

    override fun invoke(oldState: MyAccountTabState<DATA>) = oldState.copy(
        data = page.data,
        totalCount = page.totalCount
    )
}
