/*
 * Supplies one page of items for a paging context as an Observable list.
 */
package melvetix.android.state.pageable

import io.reactivex.Observable

interface SapphirePageDataSource<T> {
    fun load(pagingContext: SapphirePagingContext): Observable<List<T>>
}
