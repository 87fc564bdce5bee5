/*
 * Loads store finder results and turns them into state actions. The stream first emits one
 * combined action that hides the search-this-area prompt and marks loading in progress. It then
 * runs a suspend data-source query built from the geo strategy plus this command's filters, sort
 * and retail type. A result becomes a reducer that replaces the store list, filters and sorts, and
 * a failure is logged and becomes an error load state.
 */
package melvetix.android.finder.store

import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.mobile.data.finder.FinderDataSource
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.dispensary.RetailType
import melvetix.mobile.models.finder.FinderResults
import melvetix.mobile.networking.request.models.finder.GetFinderStoresParams
import melvetix.mobile.ui.finder.FinderGeoSearchStrategy
import timber.log.Timber

class InitialLoadFinderCommand(
    private val geoSearchStrategy: FinderGeoSearchStrategy,
    private val filters: List<FilterOption>,
    private val finderDataSource: FinderDataSource,
    private val sort: Sort? = null,
    private val retailType: RetailType
) : SapphireCommand<FinderState> {

    override fun actions(): Observable<out FinderStateAction> = loadFinder()

    private fun loadFinder(): Observable<FinderStateAction> {
        return finderSearch()
            .startWith(CompositeAction(SetShowSearchThisAreaAction(false), SetLoadState(LoadState.InProgress)))
            .doOnError {
                Timber.e(it)
            }
            .onErrorReturn { SetLoadState(LoadState.Error(it)) }
    }

    private fun finderSearch(): Observable<FinderStateAction> = getFinderResults().toObservable()
        .map(::UpdateFinderSearch)

    /**
     * The suspend call runs only when the stream is subscribed, so each subscription makes its own
     * request.
     */
    private fun getFinderResults(): Single<FinderResults> = rxSingle { finderDataSource.getDispensaries(getFinderQuery()) }

    private fun getFinderQuery(): GetFinderStoresParams {
        // The strategy fills in its fields on default params first; copy then overrides filters,
        // sort and retail type, so those three always come from this command.
        return geoSearchStrategy.apply(GetFinderStoresParams()).copy(filters = filters, sort = sort, retailType = retailType)
    }

    private class UpdateFinderSearch(private val finderSearch: FinderResults) : (FinderState) -> FinderState {
        override fun invoke(oldState: FinderState): FinderState {
            // Sponsored stores come first in the combined list, followed by organic ones.
            val stores = finderSearch.sponsoredStores + finderSearch.organicStores
            return oldState.copy(
                dispensaries = stores,
                filters = finderSearch.availableFilters,
                availableSorts = finderSearch.availableSorts,
                appliedFilters = oldState.appliedFilters,
                loadState = LoadState.Success,
                totalCount = finderSearch.totalCount.toInt()
            )
        }
    }
}
