/*
 * Fetches the first page of a dispensary's menu that matches the search query and turns the
 * outcome into state reducers. actions emits an in-progress reducer first, then either a success
 * reducer from loadedResults and loadedState or an error reducer from loadFailed. The caller
 * applies each reducer to the current MenuItemSearchResultState.
 */
package melvetix.android.search.results.detail.adapter.menuItem.state

import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxSingle
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.Menu
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuSortOrder
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.networking.models.menu.GetMenuParams

class LoadMenuItemSearchResultsCommand(
    private val dispensary: Dispensary,
    private val query: String,
    private val apiClient: MelvetixApiClient
) : SapphireCommand<MenuItemSearchResultState> {

    /**
     * A failure is turned into a reducer by onErrorReturn, so the stream always emits exactly two
     * reducers and completes rather than ending in an error.
     */
    override fun actions(): Observable<(MenuItemSearchResultState) -> MenuItemSearchResultState> {
        return rxSingle {
            // Asks for ten items starting at skip 0, so only the first page is loaded. The results
            // are sorted ascending by the serp_shop key, with an empty label.
            apiClient.getMenu(
                slug = dispensary.slug,
                params = GetMenuParams(
                    sorters = listOf(MenuSort(label = "", key = "serp_shop", value = MenuSortOrder.ASC)),
                    query = query,
                    take = 10,
                    skip = 0
                )
            )
        }
            .toObservable()
            .map { results -> loadedResults(results) }
            .onErrorReturn { e -> loadFailed(e) }
            .startWith(MenuItemSearchResultStateActions.setLoadState(LoadState.InProgress))
    }

    private fun loadedResults(results: Menu): (MenuItemSearchResultState) -> MenuItemSearchResultState {
        return { state -> loadedState(results, state) }
    }

    /**
     * Replaces the items and the count instead of appending to them; dispensary and query stay as
     * they were.
     */
    private fun loadedState(menu: Menu, state: MenuItemSearchResultState): MenuItemSearchResultState {
        return state.copy(
            loadState = LoadState.Success,
            menuItems = menu.menuItems,
            totalCount = menu.totalCount
        )
    }

    private fun loadFailed(t: Throwable): (MenuItemSearchResultState) -> MenuItemSearchResultState {
        Logger.error("Failed to load menu item search results", t)
        return MenuItemSearchResultStateActions.setLoadState(LoadState.Error(t))
    }
}
