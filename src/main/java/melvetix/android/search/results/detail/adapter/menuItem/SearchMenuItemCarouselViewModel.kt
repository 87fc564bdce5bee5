/*
 * Exposes the store's state as Kotlin flows for a menu-item carousel and turns taps into
 * navigation requests. Each public flow converts the store's Rx state stream to a Flow, picks one
 * field and skips repeated values. The caller starts loading with initialize and must dispose the
 * returned Disposable. Navigation reads the store's current state at call time.
 */
package melvetix.android.search.results.detail.adapter.menuItem

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import melvetix.android.core.model.menu.MenuArguments
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.search.results.detail.adapter.menuItem.state.LoadMenuItemSearchResultsCommand
import melvetix.android.search.results.detail.adapter.menuItem.state.MenuItemSearchResultStore
import melvetix.mobile.core.units.toFormattedString
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.networking.clients.MelvetixApiClient

class SearchMenuItemCarouselViewModel(
    val store: MenuItemSearchResultStore,
    private val navigator: Navigator,
    private val apiClient: MelvetixApiClient
) {
    /**
     * Deduplicating here means the four dispensary-derived flows emit only when the dispensary
     * itself changes.
     */
    private val dispensary = store.observeState().asFlow()
        .map { it.dispensary }
        .distinctUntilChanged()

    val dispensaryName = dispensary.map { it.name }
    val dispensaryRating = dispensary.map { it.starRating }
    val dispensaryReviewCount = dispensary.map { it.numberOfReviews }
    /**
     * When the distance is missing, filterNotNull makes this flow emit nothing instead of null.
     */
    val distanceString = dispensary.map { it.distanceMi?.value?.toFormattedString("##.#")?.let { "$it mi away" } }
        .filterNotNull()
    val totalCount = store.observeState().asFlow()
        .map { it.totalCount }
        .distinctUntilChanged()
    val menuItems = store.observeState().asFlow()
        .map { it.menuItems }
        .distinctUntilChanged()
    /**
     * True both before loading starts (init) and while it runs, so the indicator shows from the
     * first frame.
     */
    val showLoadingIndicator = store.observeState().asFlow()
        .map { it.loadState.inProgress || it.loadState.isInit }
        .distinctUntilChanged()

    // Loads the results once, using the first state that hasn't finished loading.
    fun initialize(): Disposable {
        // The filter runs before take(1), so a completed state is skipped and no load starts until
        // a non-completed state arrives; flatMap keeps the command's actions flowing into
        // dispatch.
        return store.observeState()
            .filter { !it.loadState.isCompleted }
            .take(1)
            .flatMap { LoadMenuItemSearchResultsCommand(it.dispensary, it.query, apiClient).actions() }
            .subscribeBy(onNext = store::dispatch)
    }

    fun navigateToDispensaryDetail(includeQuery: Boolean = false) {
        val navigationRequest = NavigationRequest.Dispensary(
            slug = store.state.dispensary.slug,
            initialMenuArguments = if (includeQuery) {
                MenuArguments(
                    slug = store.state.dispensary.slug,
                    query = store.state.query
                )
            } else null
        )
        navigator.navigateTo(navigationRequest)
    }

    fun navigateToMenuItem(menuItem: MenuItem) {
        val navigationRequest = NavigationRequest.MenuItem(menuItem, showOtherMenuTypeVariants = true)
        navigator.navigateTo(navigationRequest)
    }
}
