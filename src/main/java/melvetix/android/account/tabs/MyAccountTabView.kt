/*
 * Render target, plus the refresh and load-more triggers the base presenter subscribes to.
 */
package melvetix.android.account.tabs

import io.reactivex.Observable

interface MyAccountTabView {

    fun render(vm: MyAccountTabViewVM)

    fun observeEvents(): Observable<MyAccountTabEvent>

    fun observeRefresh(): Observable<Unit>

    fun observeLoadMore(): Observable<Unit>
}
