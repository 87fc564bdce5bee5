/*
 * Shows a dispensary's menu as a grid list and links the user's actions to the injected view
 * model: search text, scrolling, filter chips, sorting, the menu-type picker and adapter events.
 * It also draws the view model's streams back into the views. onViewCreated sets up the views,
 * then the view subscriptions, then the view-model subscriptions, and only then calls
 * viewModel.init(). Every subscription goes into the inherited disposables container. The view
 * binding exists only between onCreateView and onDestroyView, so each view access goes through a
 * null-safe call.
 */
package melvetix.android.dispensary.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.botanic.BotanicErrorVH
import melvetix.android.core.ui.ext.clear
import melvetix.android.core.ui.ext.hideKeyboard
import melvetix.android.core.ui.ext.orEmpty
import melvetix.android.core.ui.ext.setVisible
import melvetix.android.core.ui.rv.EndlessRecyclerViewScrollListener2
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.dispensary.databinding.FragmentDispensaryMenuBinding
import melvetix.android.dispensary.menu.ui.DispensaryMenuAdapter
import melvetix.android.dispensary.menu.ui.EmptyMenuVH
import melvetix.android.dispensary.menu.ui.InfoTierEmptyView
import melvetix.android.filter.FilterChipList
import melvetix.android.filter.FilterScreenFragment
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.menu.MenuDeal
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuType
import toothpick.Scope

/**
 * goToProductDetails is open, so a subclass can change what tapping a menu item does.
 */
open class DispensaryMenuFragment : TheseusBaseFragment() {
  @Inject lateinit var viewModel: DispensaryMenuViewModel
  @Inject lateinit var adapter: DispensaryMenuAdapter

  @Inject lateinit var analyticsContext: DispensaryMenuAnalyticsContext

  @Inject lateinit var navigator: Navigator

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    // Adds this screen's module to the scope after the base fragment has installed its own.
    scope.installModules(DispensaryMenuFragmentModule(scope))
  }

  /**
   * Created once per fragment instance, not per view, so each new list from configureView gets the
   * same listener.
   */
  private val endlessScrollListener = EndlessRecyclerViewScrollListener2()
  /**
   * Set in onCreateView and cleared in onDestroyView; null whenever no view exists.
   */
  private var viewBinding: FragmentDispensaryMenuBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val b = FragmentDispensaryMenuBinding.inflate(inflater, container, false)
    viewBinding = b
    return b.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    configureView()
    observeView()
    observeViewModel()
    // Runs after all view and view-model subscriptions exist; its disposable joins the same
    // container as theirs.
    disposables += viewModel.init()
  }

  override fun onResume() {
    super.onResume()
    // Releases the analytics impressions the adapter queued while the fragment was paused.
    adapter.dequeueAnalyticsImpressions()
  }

  override fun onPause() {
    super.onPause()
    // Impressions are held in a queue from here until onResume rather than logged while the screen
    // is not resumed.
    adapter.startQueueingAnalyticsImpressions()
  }

  override fun onDestroyView() {
    // The injected adapter lives as long as the fragment, so it is detached first; otherwise it
    // would keep referring to the destroyed list.
    viewBinding?.dispensaryMenuList?.adapter = null
    viewBinding = null
    super.onDestroyView()
  }

  open fun goToProductDetails(menuItem: MenuItem) {
    viewModel.selectMenuItem(menuItem)
  }

  /**
   * A null deal is ignored and the filters stay as they are.
   */
  fun updateFilter(menuDeal: MenuDeal?) {
    menuDeal?.let { viewModel.updateFilter(it) }
  }

  private fun configureView() {
    // The grid asks the adapter for each position's width, e.g. with spanCount 2 an item whose
    // getSpanSize is 2 fills a whole row.
    val layoutManager = GridLayoutManager(requireContext(), adapter.spanCount)
      .apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
          override fun getSpanSize(position: Int) = adapter.getSpanSize(position)
        }
      }
    viewBinding?.dispensaryMenuList?.layoutManager = layoutManager

    // A restored scroll position is applied only once the adapter has items, so it is not lost
    // while the list is still empty.
    adapter.stateRestorationPolicy =
      RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    viewBinding?.dispensaryMenuList?.adapter = adapter
    viewBinding?.dispensaryMenuList?.addOnScrollListener(endlessScrollListener)
    viewBinding?.dispensaryMenuList?.addOnScrollListener(
      object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
          recyclerView: RecyclerView,
          dx: Int,
          dy: Int
        ) {
          // Any vertical scroll hides the keyboard; a purely horizontal scroll (dy == 0) leaves it
          // open.
          if (dy != 0) activity?.hideKeyboard()
        }
      }
    )

    viewBinding?.menuClearSearchButton?.setOnClickListener {
      viewModel.logClearSearchQueryTap()
      // Clearing the input fires a text change, so the search pipeline in observeView sends the
      // empty query to the view model.
      viewBinding?.dispensaryMenuSearchInput?.clear()
    }

    viewBinding?.let {
      it.sortBarComposeView.visibility = View.VISIBLE
      it.filterListComposeView.visibility = View.VISIBLE

      // Tapping the sort bar logs the tap and opens MenuSortDialog in the child fragment manager.
      it.sortBarComposeView.setBotanicContent {
        MenuSortBar(viewModel) {
          analyticsContext.logSortTap()
          MenuSortDialog().show(childFragmentManager, null)
        }
      }

      it.filterListComposeView.setBotanicContent {
        // Both lists start empty until their streams emit, and the chips recompose on each
        // emission.
        val availableFilters by viewModel.availableFilters.subscribeAsState(emptyList())
        val selectedFilters by viewModel.selectedFilters.subscribeAsState(emptyList())

        // An option tap toggles that option in the applied list, e.g. selected [A, B] with B
        // tapped applies [A]. A group tap opens the filter screen on that group; the filter button
        // opens it with no group chosen.
        FilterChipList(
          modifier = Modifier.padding(vertical = 0.dp, horizontal = 16.dp),
          groups = availableFilters,
          options = selectedFilters,
          onFilterButtonClick = {
            analyticsContext.logFilterTap()
            showMenuFilters(
              selectedGroup = null,
              availableFilters = availableFilters,
              appliedFilters = selectedFilters
            )
          },
          onFilterOptionClick = { filterOption: FilterOption, selected: Boolean ->
            if (selected) {
              // Turn OFF selected filters
              viewModel.applyFilters(selectedFilters - filterOption)
            } else {
              // Turn ON selected filters
              viewModel.applyFilters(selectedFilters + filterOption)
            }
          },
          onFilterGroupClick = { filterGroup: FilterGroup ->
            showMenuFilters(
              selectedGroup = filterGroup,
              availableFilters = availableFilters,
              appliedFilters = selectedFilters
            )
          }
        )
      }
    }
  }

  private fun observeMenuEvent(): Observable<MenuEvent> {
    // Keeps only the adapter events of type MenuEvent.
    return adapter.observeEvents()
      .ofType(MenuEvent::class.java)
  }

  private fun observeRetryClick(): Observable<Unit> {
    return adapter.observeEvents()
      .ofType(BotanicErrorVH.RetryClicked::class.java)
      .map { Unit }
  }

  private fun observeView() {
    // Each load-more signal starts a page load whose disposable joins the container; the loaded
    // page arrives through observeNextPage and appendVMs.
    disposables += endlessScrollListener.observeLoadMore().subscribeBy { disposables += viewModel.loadNextPage() }
    observeMenuEmptyImpression()
    // The clear button follows every keystroke, but logging and the query update wait for 250 ms
    // of quiet, e.g. typing "abc" quickly sends one query, "abc". A reset tap clears the search
    // input and resets the filters; a retry tap reloads the menu.
    disposables.addAll(
      observeSearchInputChanged()
        .doOnNext { showClearSearchButton(it.isNotEmpty()) }
        .debounce(250, TimeUnit.MILLISECONDS)
        .doOnNext { viewModel.logSearchQuery(it) }
        .subscribeBy { disposables += viewModel.updateSearchQuery(it) },
      observeMenuEmptyImpression().subscribeBy { analyticsContext.logMenuEmptyStateImpression() },
      observeResetClick().subscribeBy { disposables += viewModel.resetFilters() },
      observeMenuEvent()
        .observeOnMainThread()
        .subscribeBy(onNext = this::handleMenuEvent),
      observeRetryClick().subscribeBy { disposables += viewModel.load() }
    )

    viewBinding?.menuTypeButton?.setOnClickListener {
      viewModel.logMenuTypeButtonClick()
      // The picker opens with the view model's current menu type preselected.
      showMenuTypePicker(viewModel.menuType)
    }
  }

  private fun observeResetClick(): Observable<Unit> {
    // The search input is cleared before the subscriber calls resetFilters, and that clearing also
    // sends an empty query through the debounced search pipeline.
    return adapter.observeEvents()
      .filter { it == EmptyMenuVH.Event.ResetFilter }
      .doOnNext { viewBinding?.dispensaryMenuSearchInput?.clear() }
      .map { Unit }
  }

  private fun handleMenuEvent(menuEvent: MenuEvent) {
    // MenuItemClickEvent is the only case handled here, and it opens the item's product details.
    when (menuEvent) {
      is MenuEvent.MenuItemClickEvent -> goToProductDetails(menuEvent.menuItem)
    }
  }

  private fun observeViewModel() {
    // Every stream moves to the main thread before it touches views. observeVMs replaces the whole
    // list, while observeNextPage appends to it. Because the initial-query subscription starts
    // after the text pipeline, its setText also passes through the search pipeline.
    disposables.addAll(
      viewModel.observeVMs()
        .observeOnMainThread()
        .subscribeBy(onNext = this::renderVMs),
      viewModel.observeNextPage()
        .observeOnMainThread()
        .subscribeBy(onNext = this::appendVMs),
      viewModel.observeMenuControlsEnabled()
        .observeOnMainThread()
        .subscribeBy(onNext = this::setMenuControlsEnabled),
      viewModel.observeShowMedicalIdAlert()
        .observeOnMainThread()
        .subscribe { viewBinding?.medicalIdAlert?.visibility = if (it) View.VISIBLE else View.GONE },
      viewModel.observeShowMenuTypeControl()
        .observeOnMainThread()
        .subscribe { viewBinding?.menuTypeButton?.visibility = if (it) View.VISIBLE else View.GONE },
      viewModel.observeMenuTypeButtonText()
        .observeOnMainThread()
        .subscribe { viewBinding?.menuTypeButton?.text = it },
      viewModel.observeShowInfoTierEmptyView()
        .observeOnMainThread()
        .subscribe {
          // The info-tier empty view and the menu content are never shown at the same time.
          viewBinding?.infoTierEmptyViewContainer?.visibility = if (it) View.VISIBLE else View.GONE
          viewBinding?.menuContent?.visibility = if (it) View.GONE else View.VISIBLE
          if (it) {
            // The composable is set only when the empty view becomes visible; the loading flag
            // starts at false and the nearby list starts empty.
            viewBinding?.infoTierEmptyView?.setBotanicContent {
              val shoppableDispensariesNearbyLoading by
              viewModel.shoppableDispensariesNearbyLoading.subscribeAsState(false)
              val shoppableDispensariesNearby by
              viewModel.shoppableDispensariesNearby.subscribeAsState(emptyList())

              InfoTierEmptyView(
                isLoading = shoppableDispensariesNearbyLoading,
                dispensaries = shoppableDispensariesNearby,
                context = analyticsContext,
                onShowMap = { viewModel.selectShopOtherDispensariesNearby() },
                onDispensaryClick = { dispensary ->
                  navigator.navigateTo(NavigationRequest.Dispensary(dispensary.slug))
                }
              )
            }
          }
        },
      viewModel.observeInitialQuery()
        .observeOnMainThread()
        .subscribe { viewBinding?.dispensaryMenuSearchInput?.setText(it) }
    )
  }

  /**
   * textChanges skips the text present at subscription time. orEmpty provides the fallback stream
   * when the binding is null.
   */
  private fun observeSearchInputChanged(): Observable<String> =
    viewBinding?.dispensaryMenuSearchInput
      ?.textChanges()
      ?.skipInitialValue()
      .orEmpty()
      .map { it.toString() }

  /**
   * Replaces all adapter items; the view model's observeVMs stream calls it.
   */
  @VisibleForTesting
  internal fun renderVMs(vms: List<MappingModel<*>>) =
    adapter.replaceItems(vms)

  /**
   * Adds a loaded page to the end of the current items instead of replacing them.
   */
  internal fun appendVMs(vms: List<MappingModel<*>>) =
    adapter.appendItems(vms)

  private fun showClearSearchButton(show: Boolean) {
    viewBinding?.menuClearSearchButton?.setVisible(show)
  }

  @VisibleForTesting
  internal fun setMenuControlsEnabled(enabled: Boolean) {
    // The search input and the clear button are enabled or disabled together.
    viewBinding?.dispensaryMenuSearchInput?.isEnabled = enabled
    viewBinding?.menuClearSearchButton?.isEnabled = enabled
  }

  private fun observeMenuEmptyImpression(): Observable<Unit> {
    return adapter.observeEvents()
      .filter { it == EmptyMenuVH.Event.LOG_EMPTY_IMPRESSION }
      .map { Unit }
  }

  private fun showMenuFilters(
    selectedGroup: FilterGroup? = null,
    availableFilters: List<FilterGroup>,
    appliedFilters: List<FilterOption>
  ) {
    // The applied filters are passed as a set, and the screen's result goes back through
    // applySelectedFilterOptions.
    FilterScreenFragment.newInstance(
      initialGroups = availableFilters,
      initialSelectedFilters = appliedFilters.toSet(),
      initialSelectedGroup = selectedGroup,
      applyFiltersCallback = { selectedOptions: Collection<FilterOption> -> applySelectedFilterOptions(selectedOptions) }
    ).show(childFragmentManager, null)
  }

  private fun applySelectedFilterOptions(options: Collection<FilterOption>) {
    // An empty selection means a filter reset, which returns a disposable; any other selection is
    // applied directly.
    if (options.isEmpty()) {
      disposables += viewModel.resetFilters()
    } else {
      viewModel.applyFilters(options)
    }
  }

  private fun showMenuTypePicker(menuType: MenuType) {
    val picker = MenuTypePickerDialogFragment.newInstance(menuType)
    // The selection subscription is kept in the fragment's container and is not tied to the
    // dialog's lifetime.
    disposables += picker.observeSelectedMenuType()
      .subscribe(viewModel::selectMenuType)
    picker.show(childFragmentManager, "menu-type-picker")
  }
}
