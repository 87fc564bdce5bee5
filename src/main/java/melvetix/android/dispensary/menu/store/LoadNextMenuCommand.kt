/*
 * Fetches the next page of a dispensary menu and folds it into the menu state. actions first emits
 * an in-progress paging state. It then requests the page after the held paging context with the
 * same filters, sorts, query and boost. On success it emits one composite action that marks
 * success, advances the paging context and appends the items. A failure becomes an error paging
 * state instead of ending the stream with an error.
 */
package melvetix.android.dispensary.menu.store

import io.reactivex.Observable
import io.reactivex.Single
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.grox.pageable.PagingContext
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.mobile.models.menu.Menu
import melvetix.mobile.models.menu.MenuBoost
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuType

class LoadNextMenuCommand(
  private val dispensaryApiClient: DispensaryApiClient,
  private val dispensarySlug: String,
  private val menuType: MenuType?,
  private val filters: Set<MenuFilterOption>,
  private val sorters: List<MenuSort>,
  private val query: String,
  private val boost: MenuBoost?,
  private val pagingContext: PagingContext
) : SapphireCommand<DispensaryMenuState> {
  /**
   * startWith puts the in-progress action ahead of any network result, so loading shows before the
   * page arrives.
   */
  override fun actions(): Observable<out ((DispensaryMenuState) -> DispensaryMenuState)> =
    load().startWith(inProgress())

  private fun inProgress() = DispensaryMenuStateActions.setPagingLoadState(LoadState.InProgress)

  private fun load(): Observable<(DispensaryMenuState) -> DispensaryMenuState> = loadNextPage(pagingContext.nextPageContext())
    .map<(DispensaryMenuState) -> DispensaryMenuState> { data ->
      CompositeAction(
        DispensaryMenuStateActions.setPagingLoadState(LoadState.Success),
        updatePagingContextAction(data),
        appendDataAction(data)
      )
    }.onErrorReturn { throwable ->
      DispensaryMenuStateActions.setPagingLoadState(LoadState.Error(throwable))
    }

  private fun loadNextPage(nextPage: PagingContext): Observable<List<MenuItem>> =
    menuObservable(nextPage)
      .toObservable()
      .map { it.menuItems }

  private fun menuObservable(pageContext: PagingContext): Single<Menu> {
    return dispensaryApiClient.getMenu(
      dispensarySlug,
      menuType,
      filters,
      sorters,
      query,
      boost,
      pageContext.take,
      pageContext.skip
    )
  }

  private fun appendDataAction(data: List<MenuItem>) = { model: DispensaryMenuState ->
    model.copy(model = model.model + data)
  }

  /**
   * The cursor covers the indices the new items take once appended; with 20 items held and 10
   * loaded it is 20 until 30, that is 20 through 29.
   */
  private fun updatePagingContextAction(data: List<MenuItem>) = { model: DispensaryMenuState ->
    model.copy(pagingContext = pagingContext.nextPageContext().copy(cursor = model.model.size until model.model.size + data.size))
  }
}
