/*
 * Drives the home screen: location changes from the location service start a home feed fetch whose
 * actions are dispatched into the home store, and the store's states are turned into block view
 * models for the view. init must run while a view is attached, because the click subscriptions are
 * made only against the view present at that moment. All subscriptions share the disposables
 * collection, and detachView stops carousel auto-scroll before the base detach runs.
 */
package melvetix.android.home

import com.melvetix.android.trashwheel.util.UnknownErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import melvetix.android.core.location.TheseusLocationService
import melvetix.android.core.model.Location
import melvetix.android.core.model.home.BlockType
import melvetix.android.core.model.shared.LoadState
import melvetix.android.core.ui.BasePresenter
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.home.block.CarouselBlockVM
import melvetix.android.home.block.GridBlockVM
import melvetix.android.home.block.HomeErrorVM
import melvetix.android.home.block.HomeLoadingVM
import melvetix.android.home.block.ListBlockVM
import melvetix.android.home.block.SideScrollBlockVM
import melvetix.android.home.block.card.CardClickEvent
import melvetix.android.home.state.HomeState
import melvetix.android.home.state.HomeStore
import melvetix.android.home.state.fetch.GetHomeFeed
import melvetix.android.nav.Navigator
import toothpick.Scope

/** Presenter for the [HomeView] */
internal class HomePresenter(
  private val locationService: TheseusLocationService,
  private val scope: Scope,
  private val navigator: Navigator,
  private val homeStore: HomeStore,
): BasePresenter<HomeView>() {

  fun init() {
    observeLocation()
    observeStore()
    observeCardClick()
    observeActionClick()
  }

  override fun detachView() {
    // Called while the view is still set, because after super.detachView the view may no longer be
    // reachable to stop the carousel.
    view?.stopAutoScroll()

    super.detachView()
  }

  // Private Helpers

  private fun observeStore() {
    // Only a change in the block list or the load state reaches rendering; other repeated states
    // are dropped.
    homeStore.states()
        .distinctUntilChanged { it: HomeState -> it.home.blocks to it.home.loadState }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(::renderLoadState, UnknownErrorHandler::throwUnknown)
        .addTo(disposables)
  }

  /** Attach location listener, fetch the home feed on location change */
  private fun observeLocation() {
    // Work moves to the io scheduler, Location.NONE is dropped, and repeated equal locations are
    // skipped, so only a new real location starts a GetHomeFeed. flatMap keeps earlier fetches
    // running beside newer ones, so each fetch dispatches its own actions.
    locationService.observeLocationChangedEvent()
      .observeOn(Schedulers.io())
      .filter { it != Location.NONE }
      .distinctUntilChanged()
      .toObservable()
      .flatMap { GetHomeFeed(it, scope).actions() }
      .subscribe({
        homeStore.dispatch(it)
      },{
        UnknownErrorHandler.throwUnknown(it)
      })
      .addTo(disposables)
  }

  private fun observeCardClick() {
    // With no view attached, the null-checked chain skips the subscription, and clicks stay
    // unobserved until init runs again.
    view?.observeCardClick()?.observeOn(AndroidSchedulers.mainThread())
        ?.subscribe(::handleCardClick)
        ?.addTo(disposables)
  }

  private fun observeActionClick() {
    view?.observeErrorRetryClick()
      ?.observeOn(AndroidSchedulers.mainThread())
      ?.subscribe { handleErrorRetryClick() }
      ?.addTo(disposables)
  }

  private fun renderLoadState(state: HomeState) {
    when(state.home.loadState) {
      LoadState.INIT -> {
      }

      LoadState.IN_PROGRESS -> {
        // Replaces the whole list with one loading item, so blocks already shown are cleared while
        // a fetch runs.
        view?.renderDispensaries(listOf(HomeLoadingVM()))
      }

      LoadState.SUCCESS -> {
        // Each block maps to one view model in the same order, and unlisted types fall back to
        // side-scroll. For example, blocks [GRID, CAROUSEL] give [GridBlockVM, CarouselBlockVM].
        val cardViewModels: List<MappingModel<*>> = state.home.blocks.map {
          when (it.blockType) {
            BlockType.CAROUSEL -> CarouselBlockVM(it, false)
            BlockType.SIDE_SCROLL -> SideScrollBlockVM(it)
            BlockType.LIST -> ListBlockVM(it)
            BlockType.GRID -> GridBlockVM(it)
            else -> SideScrollBlockVM(it)
          }
        }

        view?.renderDispensaries(cardViewModels)
      }

      LoadState.ERROR -> {
        // As with loading, the error item replaces the whole list.
        view?.renderDispensaries(listOf(HomeErrorVM()))
      }
    }
  }

  private fun handleCardClick(clickEvent: CardClickEvent) {
    view?.gotoContentLink(clickEvent.contentLink)
  }

  private fun handleErrorRetryClick() {
    // Intentionally does nothing
  }
}
