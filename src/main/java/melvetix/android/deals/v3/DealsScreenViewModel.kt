/*
 * The contract the deals screen drives: Rx streams for filter items, carousel items, and error and
 * empty-location flags, plus actions for loading, selection and impression logging.
 */
package melvetix.android.deals.v3

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.ui.deals.compose.DealCardViewModel

interface DealsScreenViewModel {

    /**
     * Calls that return a Disposable hand ownership to the caller; the fragment adds them to its
     * disposables.
     */
    fun initialize(selectedCategory: String? = null): Disposable

    fun observeCategoryFilterRVMs(): Observable<List<MappingModel<*>>>

    fun observeCarouselRVMs(): Observable<List<MappingModel<*>>>

    fun observeShowErrorState(): Observable<Boolean>

    fun loadMore(): Disposable

    fun reload(): Disposable

    fun selectDeal(viewModel: DealCardViewModel<*>)

    fun selectExploreNearbyMenus()

    fun selectSetLocation()

    fun logDealImpression(deal: DealCardViewModel<*>)

    fun observeShowEmptyLocation(): Observable<Boolean>

    fun selectCategory(category: String)

    val carouselRVMs: Observable<List<MappingModel<*>>>
}
