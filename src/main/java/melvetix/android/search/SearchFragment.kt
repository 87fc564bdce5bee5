/*
 * Hosts the global search screen as a Compose fragment and wires the screen's view models and
 * analytics into SearchScreen. onInstallModules scopes the search store, both view models and two
 * analytics contexts to this fragment, so everything inside it shares one instance of each. When
 * the view is created, the fragment initializes both view models and logs an open event. The
 * filter and sort screens open as child dialogs, and their callbacks send the user's choice back
 * to ProductsTabViewModel.
 */
package melvetix.android.search

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import melvetix.android.core.ext.newModule
import melvetix.android.core.ui.analytics.AnalyticsModule
import melvetix.android.filter.FilterScreenAnalyticsContext
import melvetix.android.filter.FilterScreenAnalyticsContextProvider
import melvetix.android.filter.FilterScreenFragment
import melvetix.android.nav.BottomNavigationRoot
import melvetix.android.search.results.ProductsTabViewModel
import melvetix.android.search.store.SearchStore
import melvetix.android.shop.unifiedShop.state.UnifiedShopStore
import melvetix.android.sort.SortDialogFragment
import melvetix.android.ui.botanic.BotanicComposeFragment
import melvetix.android.ui.botanic.registerForBottomAlerts
import melvetix.android.ui.botanic.compose.BotanicTopAppBar
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.analytics.AnalyticsEvents
import toothpick.Scope

class SearchFragment : BotanicComposeFragment(), BottomNavigationRoot {

  @Inject lateinit var searchViewModel: SearchViewModel
  @Inject lateinit var productsTabViewModel: ProductsTabViewModel
  /**
   * This is the melvetix.mobile.ui AnalyticsContext, not the v2 one bound to
   * SearchAnalyticsContext below; all event logging in this class goes through it.
   */
  @Inject lateinit var analyticsContext: AnalyticsContext

  @Composable override fun Content() {
    Scaffold(
      topBar = {
        BotanicTopAppBar(
          title = findNavController().currentDestination?.label.toString(),
        )
      },
    ) { padding ->
      SearchScreen(
        modifier = Modifier.padding(padding),
        viewModel = searchViewModel,
        productsTabViewModel = productsTabViewModel,
        analyticsContext = analyticsContext,
        showProductFilters = ::showProductFilters,
        showProductSortModal = ::showProductSortModal
      )
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    registerForBottomAlerts()
    // Runs on every view creation, so a recreated view initializes both view models again.
    searchViewModel.initialize()
    productsTabViewModel.initialize()
    analyticsContext.logEvent(AnalyticsEvents.open)
  }

  override fun reset() {
    // Only the search view model is reset here; the products tab's own state is not touched.
    searchViewModel.resetSearch()
  }

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    scope.installModules(
      newModule {
        // singletonInScope gives one instance per fragment scope, shared by every injection point
        // in it.
        bind(SearchStore::class.java).singletonInScope()
        bind(SearchViewModel::class.java).singletonInScope()
        bind(UnifiedShopStore::class.java).singletonInScope()
        bind(ProductsTabViewModel::class.java).singletonInScope()
        // The type is fully qualified because the imported AnalyticsContext is a different type;
        // the provider creates SearchAnalyticsContext with this same scope, once per scope.
        bind(melvetix.android.core.reporting.analytics.v2.AnalyticsContext::class.java).toProviderInstance { SearchAnalyticsContext(scope) }.providesSingletonInScope()
        bind(FilterScreenAnalyticsContext::class.java).toProviderInstance(FilterScreenAnalyticsContextProvider("global_search_filter", scope)).providesSingletonInScope()
      },
      AnalyticsModule("global_search", scope)
    )
  }

  private fun showProductFilters(
    selectedFilterGroup: FilterGroup?,
    availableFilterGroups: List<FilterGroup>,
    appliedFilters: List<FilterOption>
  ) {
    // The applied filters become a set, so duplicate options collapse into one.
    FilterScreenFragment
      .newInstance(
        initialGroups = availableFilterGroups,
        initialSelectedFilters = appliedFilters.toSet(),
        initialSelectedGroup = selectedFilterGroup,
        applyFiltersCallback = { productsTabViewModel.applyFilters(it) },
      )
      .show(childFragmentManager, null)
  }

  private fun showProductSortModal() {
    // The view lifecycle scope cancels this work when the view is destroyed, and first() waits
    // until each flow has emitted once.
    viewLifecycleOwner.lifecycleScope.launch {
      // Collect flows
      val appliedSort = productsTabViewModel.appliedSort.first()
      val availableSorts = productsTabViewModel.availableSorts.first()

      // The dialog is built and shown on the main thread.
      launch(Dispatchers.Main) {
        // Create dialog
        val dialog =
          getSortDialog().apply {
            setAvailableSorts(availableSorts)
            setSelectedSortOption(appliedSort)
            setOnSortSelected { sort ->
                // Tracking
                analyticsContext.logEvent(AnalyticsEvents.applySort(sort))

                // Apply sort to view model
                productsTabViewModel.applySort(sort)
              }
          }

        // Show dialog
        dialog.show(childFragmentManager, "sort-dialog")
      }
    }
  }

  private fun getSortDialog(): SortDialogFragment {
    val fragment = childFragmentManager.findFragmentByTag("sort-dialog")
    // The tag is the same one passed to show, so an existing sort dialog is reused; otherwise a
    // new one is created.
    return if (fragment != null && fragment is SortDialogFragment) fragment else SortDialogFragment()
  }
}
