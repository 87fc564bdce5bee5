/*
 * Stores the page number and page size of the last successful load; the list is untouched.
 */
package melvetix.android.account.tabs.store

class SetPaginationAction<DATA : Any>(
    private val page: Int,
    private val itemsPerPage: Int,
) : (MyAccountTabState<DATA>) -> MyAccountTabState<DATA> {

    override fun invoke(oldState: MyAccountTabState<DATA>) = oldState.copy(
        page = page,
        perPage = itemsPerPage,
    )
}
