/*
 * Loads one page of promotions for a fixed dispensary by forwarding the paging context's skip and
 * take to the API client and returning the result as an Observable.
 */
package melvetix.android.dispensary.deal.state

import io.reactivex.Observable

import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.state.pageable.SapphirePageDataSource
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.dispensary.DispensaryPromotion

class DispensaryPromosPageDataSource(
	private val dispensaryId: Long,
	private val apiClient: DispensaryApiClient
) : SapphirePageDataSource<DispensaryPromotion> {
	override fun load(pagingContext: SapphirePagingContext): Observable<List<DispensaryPromotion>> {
		// The context's skip and take are passed on unchanged, and this class holds no paging
		// state beyond the dispensary id.
		return apiClient
			.getPromotions(dispensaryId, pagingContext.skip, pagingContext.take)
			.toObservable()
	}
}
