/*
 * Hosts the shop screen as Compose content inside a fragment. On view creation it logs an open
 * event, builds a scaffold whose top bar navigates up, and renders UnifiedShopScreen backed by the
 * injected view model. The view model is initialized with arguments read from the fragment bundle
 * once the composition's lifecycle owner delivers ON_CREATE. The screen calls back into the
 * fragment to open a sort dialog or a filter screen as child fragments, and the choices made there
 * are handed back to the view model.
 */
package melvetix.android.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.fragment.findNavController

import io.reactivex.rxkotlin.plusAssign

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import melvetix.android.core.config.remoteconfig.FeatureFlagClient
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.analytics.AnalyticsModule
import melvetix.android.core.ui.compose.UpNavigationButton
import melvetix.android.filter.FilterScreenFragment
import melvetix.android.nav.arguments.UnifiedShopArguments
import melvetix.android.shop.unifiedShop.UnifiedShopScreen
import melvetix.android.shop.unifiedShop.UnifiedShopScreenViewModel
import melvetix.android.sort.SortDialogFragment
import melvetix.android.ui.botanic.compose.BotanicTopAppBar
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.analytics.AnalyticsEvents

import toothpick.Scope

class ShopFragment : TheseusBaseFragment() {

  /**
   * Rebuilt from the bundle on every read; when the fragment has no arguments, a default
   * UnifiedShopArguments is used.
   */
  private val shopArguments: UnifiedShopArguments
    get() = arguments?.let { UnifiedShopArguments.create(it) } ?: UnifiedShopArguments()

  @Inject
  lateinit var analyticsContext: AnalyticsContext

  @Inject
  lateinit var unifiedShopScreenViewModel: UnifiedShopScreenViewModel

  @Inject
  lateinit var featureFlagClient: FeatureFlagClient

  /**
   * Returns an empty ComposeView. Its content is set in onViewCreated, which casts the view back
   * to ComposeView.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ) = ComposeView(requireContext())

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    analyticsContext.logEvent(AnalyticsEvents.open)

    (view as ComposeView).setBotanicContent {
      Scaffold(
        topBar = {
          BotanicTopAppBar(
            title = "Shop",
            navIcon = {
              UpNavigationButton {
                findNavController().navigateUp()
              }
            },
          )
        },
      ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues), contentAlignment = Alignment.TopStart) {
          val owner = LocalLifecycleOwner.current
          // Initializes the view model when the composition's lifecycle is created
          DisposableEffect(owner) {
            // A newly added lifecycle observer is replayed the events up to the owner's current
            // state, so ON_CREATE still arrives when the owner is already created.
            val observer = LifecycleEventObserver { _, event ->
              if (event == Lifecycle.Event.ON_CREATE) {
                // Each ON_CREATE received starts initialization with the current arguments; the
                // returned disposable joins the inherited disposables.
                disposables += unifiedShopScreenViewModel.initialize(shopArguments)
              }
            }

            owner.lifecycle.addObserver(observer)

            // Runs when the effect leaves composition or the owner key changes, so an observer
            // never stays on a lifecycle the effect no longer tracks.
            onDispose {
              owner.lifecycle.removeObserver(observer)
            }
          }

          UnifiedShopScreen(
            model = unifiedShopScreenViewModel,
            analyticsContext = analyticsContext,
            showShopFilters = ::showShopFilters,
            showSortModal = ::showSortModal,
          )
        }
      }
    }
  }

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    // Adds an analytics module labelled "shop" and the shop module after the base class has
    // installed its own.
    scope.installModules(
      AnalyticsModule("shop", scope),
      ShopModule(scope),
    )
  }

  private fun showSortModal() {
    // Tied to the view lifecycle, so the coroutine is cancelled if the view is destroyed while
    // waiting on the flows.
    viewLifecycleOwner.lifecycleScope.launch {
      // first() suspends until each flow emits, then takes that single value as the current sort
      // and the sort options.
      val sort = unifiedShopScreenViewModel.appliedSort.first()
      val availableSorts = unifiedShopScreenViewModel.availableSorts.first()
      launch(Dispatchers.Main) {
        menuSortDialog.apply {
          setAvailableSorts(availableSorts)
          setSelectedSortOption(sort)
          // This lambda's sort shadows the outer one and is the option the user picked; it is
          // logged before being applied.
          setOnSortSelected { sort ->
            analyticsContext.logEvent(AnalyticsEvents.applySort(sort))
            unifiedShopScreenViewModel.applySort(sort)
          }
        }.show(childFragmentManager, "sort-dialog")
      }
    }
  }

  /**
   * Reuses a dialog already attached under the "sort-dialog" tag, so options and listener are set
   * on that instance; otherwise creates a new one.
   */
  private val menuSortDialog
    get() = (childFragmentManager.findFragmentByTag("sort-dialog") as? SortDialogFragment)
      ?: SortDialogFragment()

  private fun showShopFilters(
    selectedGroup: FilterGroup?,
    availableFilters: List<FilterGroup>,
    appliedFilters: List<FilterOption>,
  ) {
    // Applied filters are passed as a set. The dialog is shown without a tag, and the chosen
    // filters go straight to the view model.
    FilterScreenFragment.newInstance(
      initialGroups = availableFilters,
      initialSelectedFilters = appliedFilters.toSet(),
      initialSelectedGroup = selectedGroup,
      applyFiltersCallback = { applyFilters ->
        unifiedShopScreenViewModel.applyFilters(applyFilters)
      },
    ).show(childFragmentManager, null)
  }
}
