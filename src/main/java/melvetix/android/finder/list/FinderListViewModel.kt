/*
 * Turns the finder store's state into UI-ready streams for a dispensary list screen, and sends
 * user actions back to the store. Each exposed Observable reads observeState, narrows it to one
 * value, drops repeats and delivers on the main thread. availableSorts and selectedSort instead
 * read the current state synchronously. applySort, loadMore and clearFilters dispatch actions to
 * the store, and the resulting state comes back through these same streams.
 */
package melvetix.android.finder.list

import androidx.annotation.VisibleForTesting
import io.reactivex.Observable
import melvetix.android.core.ResourceProvider
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.finder.store.FinderState
import melvetix.android.finder.store.FinderStateActions
import melvetix.android.finder.store.FinderStore
import melvetix.android.finder.store.resetPagination
import melvetix.android.sort.SortMatchers
import melvetix.android.ui.dispensary.card.DispensaryCardViewModel
import melvetix.mobile.compliance.ComplianceService
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.Sort
import melvetix.mobile.models.finder.FinderStoreContext
import melvetix.mobile.ui.state.composeActions

class FinderListViewModel(
    private val finderStore: FinderStore,
    private val resourceProvider: ResourceProvider,
    private val localeProvider: LocaleProvider,
    private val complianceService: ComplianceService
) {
    /**
     * Loading shows both before the first load has started and while a load is running.
     */
    val showLoading: Observable<Boolean> =
        finderStore.observeState()
            .map { it.loadState.isInit || it.loadState.inProgress }
            .distinctUntilChanged()
            .observeOnMainThread()

    /**
     * The key selector compares dispensaries lists by equality, so changes to other state fields,
     * such as totalCount, do not rebuild the cards.
     */
    val dispensaries: Observable<List<DispensaryCardViewModel>> =
        finderStore.observeState()
            .distinctUntilChanged { it.dispensaries }
            .doOnNext(::logDuplicateDispensaries)
            .map(::createDispensaryCardViewModels)
            .observeOnMainThread()

    /**
     * This is keyed on size only, so a new list of the same length emits nothing; emptiness can
     * only change when the size changes.
     */
    val showEmptyView: Observable<Boolean> =
        finderStore.observeState()
            .distinctUntilChanged { it.dispensaries.size }
            .map { it.dispensaries.isEmpty() }
            .observeOnMainThread()

    val resultCount: Observable<Int> =
        finderStore.observeState()
            .map { it.totalCount }
            .distinctUntilChanged()
            .observeOnMainThread()

    /**
     * This is read at call time rather than observed, so it reflects the state at the moment it is
     * accessed.
     */
    val availableSorts
        get() = finderStore.state.availableSorts

    val showSort: Observable<Boolean> =
        finderStore.observeState()
            .map { it.availableSorts.isNotEmpty() }
            .distinctUntilChanged()
            .observeOnMainThread()

    val selectedSortLabel: Observable<String> =
        finderStore.observeState()
            .map { state ->
                // Label of the available sort matching the applied one, or empty
                state
                    .availableSorts
                    .firstOrNull(SortMatchers.matchingIdentity(state.appliedSort))
                    ?.label
                    .orEmpty()
            }
            .distinctUntilChanged()
            .observeOnMainThread()

    val selectedSort: Sort
        get() = finderStore.state.appliedSort

    /**
     * The footer is visible whenever an organization id is set, and clearFilters sets it back to
     * null.
     */
    val showClearFilterFooter: Observable<Boolean> =
        finderStore.observeState()
            .map { it.organizationId != null }
            .distinctUntilChanged()
            .observeOnMainThread()

    /**
     * Pagination is reset together with the sort so that the re-sorted list starts again from the
     * first page.
     */
    fun applySort(sort: Sort) {
        finderStore.dispatch(
            FinderStateActions.resetPagination(),
            FinderStateActions.setAppliedSort(sort)
        )
    }

    /**
     * The next page is derived from the paginationContext in the state at the moment of the call.
     */
    fun loadMore() {
        finderStore.dispatch(
            FinderStateActions.setPaginationContext(
                finderStore.state.paginationContext.nextPage()
            )
        )
    }

    /**
     * The reset and both filter-clearing actions are combined by composeActions and handed to
     * dispatch as a single argument.
     */
    fun clearFilters() {
        finderStore.dispatch(
            composeActions(
                listOf(
                    FinderStateActions.resetPagination(),
                    FinderStateActions.setAppliedFilters(emptyList()),
                    FinderStateActions.setOrganizationId(null)
                )
            )
        )
    }

    /**
     * Groups the list by slug, so slugs [a, b, a] yield a with two entries and b is skipped. An
     * empty list logs nothing.
     */
    @VisibleForTesting
    internal fun logDuplicateDispensaries(state: FinderState) {
        // Log every store slug that appears more than once in the list.
        state.dispensaries
            .groupBy { it.store.slug }
            .filterValues { it.size > 1 }
            .forEach { (storeSlug, duplicates) ->
                val pageContext =
                    "page:${state.paginationContext.page}, " +
                        "take:${state.paginationContext.take}, " +
                        "skip:${state.paginationContext.skip}, " +
                        "location:${state.userLocation?.name}, " +
                        "filters:${state.appliedFilters}, " +
                        "sort:${state.appliedSort}"
                // This logs one error per duplicated slug, not one per extra entry, and names the
                // store of the first entry.
                Logger.withContext("Finder").error(
                    "Found duplicate finder dispensary: ${duplicates.first().store.name} " +
                        "($storeSlug)! State = $pageContext"
                )
            }
    }

    /**
     * Builds one card per FinderStoreContext, keeping list order. Every card gets the same user
     * latLng, which is null when the state has no userLocation.
     */
    @VisibleForTesting
    internal fun createDispensaryCardViewModels(
        state: FinderState
    ): List<DispensaryCardViewModel> =
        state.dispensaries.map { finderStoreContext ->
            DispensaryCardViewModel(
                finderStoreContext,
                state.userLocation?.latLng,
                complianceService = complianceService,
                resourceProvider = resourceProvider,
                localeProvider = localeProvider
            )
        }
}
