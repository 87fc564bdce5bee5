/*
 * Loads one page of a dispensary menu and reports its progress as state actions. The command first
 * records the search query and an in-progress load state, then the network result. On success, it
 * stores the menu through SetMenuAction and then sets a success load state. On failure, it logs
 * the error and turns it into an error load state instead of ending the stream.
 */
package melvetix.android.dispensary.menu.store

import io.reactivex.Observable
import io.reactivex.Single

import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.core.rx.plus
import melvetix.android.core.rx.toObservable
import melvetix.android.grox.pageable.PagingContext
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.menu.Menu
import melvetix.mobile.models.menu.MenuBoost
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuType

/**
 * Every request parameter is fixed when the command is built, so a new query, filter set or page
 * needs a new command.
 */
class LoadMenuCommand constructor(
    private val dispensaryApiClient: DispensaryApiClient,
    private val dispensarySlug: String,
    private val menuType: MenuType?,
    private val filters: Set<MenuFilterOption>,
    private val sorters: List<MenuSort>,
    private val query: String,
    private val boost: MenuBoost?,
    private val pagingContext: PagingContext
) : SapphireCommand<DispensaryMenuState> {

    private val logger = Logger.withContext("LoadMenuCommand")

    override fun actions() = inProgress() + loadMenu()

    private fun loadMenu(): Observable<out (DispensaryMenuState) -> DispensaryMenuState> =
        menuObservable().toObservable()
            .flatMap { success(it, pagingContext) }
            .onErrorReturn { error ->
                val message = error.message ?: ""
                logger.error(message, error)
                DispensaryMenuStateActions.setLoadState(LoadState.Error(error))
            }

    private fun inProgress(): Observable<(DispensaryMenuState) -> DispensaryMenuState> =
        CompositeAction(
            SetSearchQueryAction(query),
            DispensaryMenuStateActions.setLoadState(LoadState.InProgress)
        ).toObservable()

    /**
     * fromArray emits the menu action first and Success second, so the success state follows the
     * menu action in the same stream.
     */
    private fun success(menu: Menu, pagingContext: PagingContext): Observable<(DispensaryMenuState) -> DispensaryMenuState> =
        Observable.fromArray<(DispensaryMenuState) -> DispensaryMenuState>(
            SetMenuAction(menu, pagingContext),
            DispensaryMenuStateActions.setLoadState(LoadState.Success)
        )

    /**
     * Take and skip from the paging context give the page size and the offset passed to the API
     * client.
     */
    private fun menuObservable(): Single<Menu> =
        dispensaryApiClient.getMenu(
            dispensarySlug,
            menuType,
            filters,
            sorters,
            query,
            boost,
            pagingContext.take,
            pagingContext.skip
        )
}
