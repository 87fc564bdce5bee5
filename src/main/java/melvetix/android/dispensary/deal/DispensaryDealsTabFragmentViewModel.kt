/*
 * Builds the row models for a dispensary's deals tab from two stores, one for menu deals and one
 * for promotions, and starts their page loads. initialize or reload run a load command on each
 * store. observeVMs merges the two state streams and turns each pair of states into rows through
 * createVMs. loadMore and loadMorePromos each fetch the next page for one store. Clicks on a row
 * go to the tab controller for a menu deal or to the navigator for a promotion.
 */
package melvetix.android.dispensary.deal

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.ResourceProvider
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.core.ui.botanic.BotanicErrorVM
import melvetix.android.core.ui.rv.LoadingVM
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.deals.core.ui.LoadMenuDealsCommand
import melvetix.android.deals.core.ui.MenuDealsState
import melvetix.android.deals.core.ui.MenuDealsStore
import melvetix.android.deals.core.ui.promos.DispensaryPromotionsState
import melvetix.android.deals.core.ui.promos.DispensaryPromotionsStore
import melvetix.android.deals.core.ui.promos.LoadDispensaryPromosCommand
import melvetix.android.dispensary.DispensaryTabController
import melvetix.android.dispensary.R
import melvetix.android.dispensary.core.DispensaryStore
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.state.run
import melvetix.android.ui.deals.card.DealViewModelFactory
import melvetix.android.ui.deals.recyclerview.DealCardViewV2RVM
import melvetix.android.ui.recyclerview.EmptyVM
import melvetix.android.ui.recyclerview.TextBlockRVM
import melvetix.mobile.models.dispensary.DispensaryPromotion
import melvetix.mobile.models.menu.MenuDeal

class DispensaryDealsTabFragmentViewModel(
  private val dispensaryStore: DispensaryStore,
  private val menuDealsStore: MenuDealsStore,
  private val promotionsStore: DispensaryPromotionsStore,
  private val dispensaryApiClient: DispensaryApiClient,
  private val resProvider: ResourceProvider,
  private val dealViewModelFactory: DealViewModelFactory,
  private val tabController: DispensaryTabController,
  private val navigator: Navigator
) {

  fun initialize(): Disposable {
    // The guard skips loading only when both stores have completed. If either one has not, reload
    // resets and refetches both, including a store that had already finished.
    if (menuDealsStore.state.loadState.isCompleted && promotionsStore.state.loadState.isCompleted) {
      return Disposables.empty()
    }
    return reload()
  }

  fun observeVMs(): Observable<List<MappingModel<*>>> {
    // Keying distinctUntilChanged on loadState passes on a new state only when its load state
    // changes. Filtering out the init state keeps combineLatest silent until both stores have
    // started loading.
    val ps = promotionsStore.observeState()
      .distinctUntilChanged { it.loadState }
      .filter { !it.loadState.isInit }
    val ms = menuDealsStore.observeState()
      .distinctUntilChanged { it.loadState }
      .filter { !it.loadState.isInit }

    // combineLatest emits only after each stream has emitted once. The final distinctUntilChanged
    // drops a row list that equals the previous one.
    return Observable.combineLatest(ms, ps, ::createVMs).distinctUntilChanged()
  }

  fun observeScrollToTop(): Observable<Unit> {
    val ps = promotionsStore.observeState()
      .distinctUntilChanged { it.loadState }
      .filter { it.loadState.isSuccess }
    val ms = menuDealsStore.observeState()
      .distinctUntilChanged { it.loadState }
      .filter { it.loadState.isSuccess }
    // zip pairs the first success from each store. If menu deals succeed first, the emission waits
    // for promotions to succeed too. take(1) then emits once and completes, so a later reload does
    // not scroll the list again.
    return Observable.zip(ms, ps) { _, _ -> Unit }.take(1)
  }

  fun selectMenuDeal(menuDeal: MenuDeal) {
    tabController.navigateToMenu(menuDeal)
  }

  fun selectPromotion(deal: DispensaryPromotion) {
    navigator.navigateTo(NavigationRequest.Promotion(deal.id))
  }

  internal fun createVMs(
    menuDealsState: MenuDealsState,
    promotionsState: DispensaryPromotionsState
  ): List<MappingModel<*>> {
    val ms = menuDealsState.loadState
    val ps = promotionsState.loadState
    // show loading state while both are loading
    if (ms.inProgress && ps.inProgress) {
      return listOf(LoadingVM(inline = false))
    }
    // show error
    if (ms.isError || ps.isError) {
      return listOf(
        BotanicErrorVM(resProvider.getString(R.string.dispensary_deals_tab_error), true)
      )
    }

    val mData = menuDealsState.data
    val pData = promotionsState.data
    val hasDealsAndPromos = mData.any() || pData.any()
    // if nothing to display, show empty vm
    if (ms.isSuccess && ps.isSuccess && !hasDealsAndPromos) {
      return listOf(EmptyVM(message = resProvider.getString(R.string.dispensary_deals_tab_empty)))
    }

    val models = ArrayList<MappingModel<*>>()

    // add menu deals
    if (mData.any()) {
      models += TextBlockRVM(resProvider.getString(R.string.menu_deals_description))
      models += mData.map { createMenuDealRecyclerViewModel(it) }
    }
    // if deals are still loading, show loading
    if (ms.inProgress) {
      models += LoadingVM(inline = false)
    }

    // add dispensary promotions
    if ((ps.isSuccess || ps.inProgress) && pData.any()) {
      // Promotions already loaded stay shown while a further page loads, ordered by sortOrder
      // rather than arrival order.
      val promoModels = pData.sortedBy { p -> p.sortOrder }.map {
        createPromotionRecyclerViewModel(it)
      }.toMutableList<MappingModel<*>>()
      if (ps.inProgress) {
        // The carousel's adapter maps LoadingVM to a card-shaped loading holder, so this entry
        // shows as a trailing placeholder card.
        promoModels += LoadingVM()
      }
      models += DispensaryPromosCarouselRVM(
        title = resProvider.getString(R.string.dispensary_promotions),
        description = resProvider.getString(R.string.dispensary_promotions_description),
        recyclerVMs = promoModels
      )
    }

    return models
  }

  fun loadMore(): Disposable {
    // The next page comes from the store's current paging context. Menu deals are requested by
    // dispensary slug, while promotions use the dispensary id.
    val cmd = LoadMenuDealsCommand(
      dispensaryApiClient,
      dispensaryStore.state.dispensary.slug,
      pagingContext = menuDealsStore.state.pagingContext.nextPage()
    )
    return menuDealsStore.run(cmd)
  }

  fun loadMorePromos(): Disposable {
    val cmd = LoadDispensaryPromosCommand(
      dispensaryApiClient,
      dispensaryStore.state.dispensary.id,
      pagingContext = promotionsStore.state.pagingContext.nextPage()
    )
    return promotionsStore.run(cmd)
  }

  fun reload(): Disposable {
    // Both loads share one CompositeDisposable, so a single dispose from the caller cancels both.
    val dd = CompositeDisposable()
    val mCmd = LoadMenuDealsCommand(
      dispensaryApiClient,
      dispensaryStore.state.dispensary.slug,
      pagingContext = menuDealsStore.state.pagingContext.reset()
    )
    dd += menuDealsStore.run(mCmd)
    val pCmd = LoadDispensaryPromosCommand(
      dispensaryApiClient,
      dispensaryStore.state.dispensary.id,
      pagingContext = promotionsStore.state.pagingContext.reset()
    )
    dd += promotionsStore.run(pCmd)
    return dd
  }

  /**
   * Menu deals and promotions both use the same card row type. Only their click events differ,
   * which lets a handler tell which kind of row was tapped.
   */
  private fun createMenuDealRecyclerViewModel(menuDeal: MenuDeal) = DealCardViewV2RVM(
    viewModel = dealViewModelFactory.newDealCardViewModel(menuDeal),
    clickEvent = DealTabEvent.MenuDealClick(menuDeal)
  )

  private fun createPromotionRecyclerViewModel(promotion: DispensaryPromotion) =
    DealCardViewV2RVM(
      viewModel = dealViewModelFactory.newDealCardViewModel(promotion),
      clickEvent = DealTabEvent.DealClickEvent(deal = promotion)
    )
}
