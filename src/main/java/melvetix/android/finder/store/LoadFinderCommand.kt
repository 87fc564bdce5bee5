/*
 * Builds a store query from the search strategy, filters, sort, retail type and paging window, and
 * runs it through the data source. The resulting state reducers are emitted in order: first a
 * setup reducer, then one that merges the fetched results. isPaginating, derived from skip,
 * decides three things: which setup reducer runs, whether results replace or append to the list,
 * and how errors surface. Errors are logged. A failed first load becomes an Error load state,
 * while a failed later page ends the stream without changing state.
 */
package melvetix.android.finder.store

import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.data.finder.FinderDataSource
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.dispensary.RetailType
import melvetix.mobile.models.finder.FinderResults
import melvetix.mobile.networking.models.dispensary.FinderSearchStrategy
import melvetix.mobile.networking.models.dispensary.GetFinderStoresParams

class LoadFinderCommand constructor(
    private val searchStrategy: FinderSearchStrategy,
    private val filters: List<FilterOption>,
    private val finderDataSource: FinderDataSource,
    private val retailType: RetailType,
    private val paginationContext: SapphirePagingContext,
    private val sort: Sort? = null,
    private val shouldCreateInitialBoundingBox: Boolean
) : SapphireCommand<FinderState> {

    private val logger = Logger.withContext("LoadFinderCommand")
    /**
     * A skip of 0 marks a fresh search. Any positive skip, such as 20, marks a later page whose
     * results are appended.
     */
    private val isPaginating = paginationContext.skip > 0

    override fun actions(): Observable<out (FinderState) -> FinderState> {
        return loadFinder()
    }

    private fun loadFinder(): Observable<(FinderState) -> FinderState> {
        // startWith emits the setup reducer before the query result arrives, so InProgress is set
        // and the prompt hidden first.
        return finderSearch()
            .startWith(getInitialActions())
            .doOnError { logger.error(it.message ?: "", it) }
            .onErrorResumeNext { error: Throwable ->
                if (!isPaginating) {
                    // A fresh load has nothing to show, so the error is surfaced through the load
                    // state.
                    Observable.just(SetLoadState(LoadState.Error(error)))
                } else {
                    // For a later page, the already loaded stores stay visible and the error is
                    // only logged.
                    Observable.empty()
                }
            }
    }

    // Actions for updating list of dispensaries.
    private fun finderSearch(): Observable<(FinderState) -> FinderState> {
        return getFinderResults().toObservable()
            .map { finderSearch -> UpdateFinderSearch(finderSearch, isPaginating) }
    }

    private fun getInitialActions(): (FinderState) -> FinderState {
        return if (!isPaginating) {
            // Starting a new search so dismiss any prompts to Search this area
            CompositeAction(
                SetShowSearchThisAreaAction(false),
                SetLoadState(LoadState.InProgress)
            )
        } else {
            SetShowSearchThisAreaAction(false)
        }
    }

    private fun getFinderResults(): Single<FinderResults> {
        // rxSingle runs the suspending call as a Single, and an exception thrown by the call
        // becomes the Single's error.
        return rxSingle {
            finderDataSource.getDispensaries(getFinderQuery())
        }
    }

    private fun getFinderQuery(): GetFinderStoresParams {
        val take = paginationContext.take
        val skip = paginationContext.skip

        return GetFinderStoresParams(
            searchStrategy,
            filters,
            sort,
            take,
            skip,
            retailType,
            shouldCreateInitialBoundingBox
        )
    }

    class UpdateFinderSearch(
        private val finderSearch: FinderResults,
        private val paginate: Boolean
    ) : (FinderState) -> FinderState {

        override fun invoke(oldState: FinderState): FinderState {
            val newDispensaries =
                if (paginate) {
                    // Old stores stay first and each page adds its sponsored stores before its
                    // organic ones. For example, 20 loaded stores plus 2 sponsored and 18 organic
                    // give 40.
                    oldState.dispensaries + (finderSearch.sponsoredStores + finderSearch.organicStores)
                } else {
                    finderSearch.sponsoredStores + finderSearch.organicStores
                }

            // Filters, sorts, total count and initial bounding box are replaced by the latest page
            // on every load, not merged.
            return oldState.copy(
                dispensaries = newDispensaries,
                filters = finderSearch.availableFilters,
                availableSorts = finderSearch.availableSorts,
                loadState = LoadState.Success,
                totalCount = finderSearch.totalCount.toInt(),
                initialBoundingBox = finderSearch.initialBoundingBox
            )
        }
    }
}
