/*
 * Drives the followed-dispensaries screen by exposing read-only StateFlows derived from a
 * FollowingStore and by issuing load commands. After initialize, a collector watches the paging
 * context's page. Each page change runs a load command on the view-model scope, which updates the
 * store and, through it, every derived flow. nextPage only advances the page, and retry re-runs
 * the current page directly.
 */
package melvetix.android.account.following

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import melvetix.android.account.R
import melvetix.android.account.following.state.FollowingState
import melvetix.android.account.following.state.FollowingStateActions
import melvetix.android.account.following.state.FollowingStore
import melvetix.android.account.following.state.LoadFollowedDispensariesCommand
import melvetix.android.account.following.state.PaginateFollowedDispensariesCommand
import melvetix.android.core.ResourceProvider
import melvetix.android.core.coroutines.ViewModelCoroutineScope
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModelFactory
import melvetix.android.core.ui.viewmodel.selectDistinctIn
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.android.state.pageable.isFirstPage
import melvetix.android.ui.dispensary.card.DispensaryCardViewModel
import melvetix.mobile.compliance.ComplianceService
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.ui.state.Command

class FollowingViewModel(
    private val store: FollowingStore,
    private val apiClient: MelvetixApiClient,
    private val dispensaryDisplayModelFactory: DispensaryDisplayModelFactory,
    private val locationService: LocationService,
    private val complianceService: ComplianceService,
    private val resourceProvider: ResourceProvider,
    private val localeProvider: LocaleProvider,
    private val navigator: Navigator,
    private val coroutineScope: ViewModelCoroutineScope
) {
    /**
     * Guards initialize so that only one page observer is started; a second observer would launch
     * a duplicate load on every page change.
     */
    private var isInitialized = false

    /**
     * Card view models are rebuilt each time this selector runs, so the device location is read
     * again for every card.
     */
    val dispensaries = selectState {
        it.dispensaries.map(::createDispensaryCardViewModel)
    }

    val countLabel = selectState {
        resourceProvider.getString(
            R.string.followed_dispensaries_total_count,
            it.totalCount,
            localeProvider.getLocale().run {
                // A total of 1 takes the singular storefront name, while 0 and anything above 1
                // take the plural.
                if (it.totalCount == 1) storefrontName else storefrontNamePlural
            }
        )
    }

    val showLoading = selectState {
        it.loadState.inProgress
    }

    val showError = selectState {
        it.loadState.isError
    }

    /**
     * This is false while loading or after an error, so the empty message appears only once a load
     * has succeeded with no dispensaries.
     */
    val showEmpty = selectState {
        it.loadState.isSuccess && it.dispensaries.isEmpty()
    }

    fun initialize() {
        if (isInitialized) return
        isInitialized = true
        observePagingContext()
    }

    fun nextPage() {
        store.state.let {
            // No page is requested before the first page has results, once the last load found no
            // more, or while a load is running.
            if (it.dispensaries.isEmpty() || !it.pagingContext.hasMore || it.loadState.inProgress) {
                return
            }
            // Only the page changes here; the observer in observePagingContext sees the new page
            // and starts the load.
            store.updateState(FollowingStateActions.setPagingContext(it.pagingContext.nextPage()))
        }
    }

    fun retry() {
        // This loads directly because the page is unchanged, so the page observer would not fire
        // again.
        loadDispensaries(store.state.pagingContext)
    }

    fun selectDispensary(dispensary: Dispensary) {
        navigator.navigateTo(NavigationRequest.Dispensary(dispensary.slug))
    }

    private fun observePagingContext() {
        // Only a change of page passes through, so updates to dispensaries, load state or hasMore
        // start no load; the first emission always passes.
        store.observeState()
            .distinctUntilChangedBy { it.pagingContext.page }
            .onEach {
                loadDispensaries(it.pagingContext)
            }
            .launchIn(coroutineScope)
    }

    private fun loadDispensaries(pagingContext: SapphirePagingContext) {
        val command: Command<FollowingState> = if (pagingContext.isFirstPage()) {
            LoadFollowedDispensariesCommand(pagingContext, apiClient)
        } else {
            PaginateFollowedDispensariesCommand(pagingContext, apiClient)
        }
        coroutineScope.launch {
            store.run(command, "following-load-data")
        }
    }

    private fun createDispensaryCardViewModel(dispensary: Dispensary) = DispensaryCardViewModel(
        dispensaryViewModel = dispensaryDisplayModelFactory.create(
            dispensary = dispensary,
            deviceLocation = locationService.getDeviceLocation().latLng
        ),
        complianceService = complianceService,
        resourceProvider = resourceProvider
    )

    private fun <T> selectState(selector: (FollowingState) -> T): StateFlow<T> =
        store.observeState().selectDistinctIn(coroutineScope, store.state, selector)
}
