/*
 * Drives the saved-strains screen by deriving StateFlows from the store: strain card view models,
 * a count label, and loading, error and empty flags. After initialize(), any change of
 * pagingContext.page in the store leads to loadStrains, which runs a first-page or pagination
 * command through the store. nextPage() only advances the paging context, so loading follows from
 * that observation. Emissions of favorite IDs from the user view model both prune the strain list
 * and drive the count label.
 */
package melvetix.android.account.savedstrains

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

import melvetix.android.account.R
import melvetix.android.core.ResourceProvider
import melvetix.android.core.coroutines.ViewModelCoroutineScope
import melvetix.android.core.ui.viewmodel.selectDistinctIn
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.android.state.pageable.isFirstPage
import melvetix.android.ui.strain.ComposeStrainCardViewModel
import melvetix.android.user.UserViewModel
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.ui.state.Command

internal class SavedStrainsViewModel(
    private val store: SavedStrainsStore,
    private val apiClient: MelvetixApiClient,
    private val strainCardViewModelFactory: ComposeStrainCardViewModel.Factory,
    private val userViewModel: UserViewModel,
    private val resourceProvider: ResourceProvider,
    private val navigator: Navigator,
    private val coroutineScope: ViewModelCoroutineScope,
) {
    /**
     * Guards initialize() so that repeated calls don't start duplicate collectors on the scope.
     */
    private var isInitialized = false

    val strains = selectState {
        strains.map(strainCardViewModelFactory::newInstance)
    }
    /**
     * Counts the favorite IDs rather than the loaded list, so the label covers every saved strain
     * even before later pages load. It starts as an empty string until the first emission.
     */
    val countLabel = userViewModel.observeFavoriteStrainIds()
        .asFlow()
        .map { strainIds ->
            resourceProvider.getQuantityString(
                R.plurals.saved_strains_count,
                strainIds.size,
                strainIds.size,
            )
        }
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = "",
        )
    val showLoading = selectState { loadState.inProgress }
    val showError = selectState { loadState.isError }
    val showEmpty = selectState { loadState.isSuccess && strains.isEmpty() }

    fun initialize() {
        if (isInitialized) return
        isInitialized = true

        observePagingContext()
        observeFavoriteStrains()
    }

    fun nextPage() {
        val state = store.state
        // Advances only when something is already loaded, the context reports more and no load is
        // running. With an empty list this does nothing.
        if (!state.strains.isEmpty() && state.pagingContext.hasMore && !state.loadState.inProgress) {
            store.updateState(
                SavedStrainsStateActions.setPagingContext(state.pagingContext.nextPage())
            )
        }
    }

    fun retry() {
        // Loads the current context directly, because re-setting the same page would be dropped by
        // the page-distinct filter in observePagingContext.
        loadStrains(store.state.pagingContext)
    }

    fun selectStrain(strain: Strain) {
        navigator.navigateTo(NavigationRequest.Strain(strain.slug))
    }

    fun browseStrains() {
        navigator.navigateTo(
            request = NavigationRequest.StrainExplorer(),
        )
    }

    private fun observePagingContext() {
        // Only page changes pass this filter, so other updates, such as the favorite pruning,
        // don't trigger a refetch.
        store.observeState()
            .distinctUntilChangedBy { state -> state.pagingContext.page }
            .onEach { state ->
                loadStrains(state.pagingContext)
            }
            .launchIn(coroutineScope)
    }

    private fun loadStrains(pagingContext: SapphirePagingContext) {
        // When isFirstPage() is true the load command is used; otherwise the paginate command is
        // used. Both get the same context and client.
        val command: Command<SavedStrainsState> = if (pagingContext.isFirstPage()) {
            LoadSavedStrainsCommand(
                pagingContext = pagingContext,
                apiClient = apiClient,
            )
        } else {
            PaginateSavedStrainsCommand(
                pagingContext = pagingContext,
                apiClient = apiClient,
            )
        }

        coroutineScope.launch {
            store.run(command, uniqueName = "saved-strains-load-data")
        }
    }

    private fun observeFavoriteStrains() {
        userViewModel.observeFavoriteStrainIds()
            .asFlow()
            .onEach { favoriteStrainIds ->
                store.updateState { state ->
                    state.copy(strains = state.strains.filter { strain -> strain.id in favoriteStrainIds })
                }
            }
            .launchIn(coroutineScope)
    }

    private fun <T> selectState(
        selector: SavedStrainsState.() -> T,
    ): StateFlow<T> = store.observeState().selectDistinctIn(coroutineScope, store.state) { it.selector() }
}
