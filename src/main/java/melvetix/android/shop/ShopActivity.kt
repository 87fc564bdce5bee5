/*
 * Hosts the shop screen as a Compose activity opened through the "shop" web deep link. The modules
 * installed in onInstallModules supply the injected view model and analytics context. onCreate
 * builds a themed scaffold and renders UnifiedShopScreen. That screen's content starts the view
 * model with arguments parsed from the launching intent once the lifecycle reports ON_CREATE. The
 * screen calls back into showSortModal and showShopFilters, which open dialogs whose choices are
 * handed back to the same view model.
 */
package melvetix.android.shop

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import melvetix.android.core.config.remoteconfig.FeatureFlagClient
import melvetix.android.core.deeplink.WebDeepLink
import melvetix.android.core.FragmentSingleton
import melvetix.android.core.ui.FragmentModule
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.core.ui.analytics.AnalyticsModule
import melvetix.android.core.ui.compose.UpNavigationButton
import melvetix.android.core.url.QueryParamParser
import melvetix.android.filter.FilterScreenFragment
import melvetix.android.nav.DeepLinkDispatchUtils
import melvetix.android.nav.arguments.UnifiedShopArguments
import melvetix.android.shop.unifiedShop.UnifiedShopScreen
import melvetix.android.shop.unifiedShop.UnifiedShopScreenViewModel
import melvetix.android.sort.SortDialogFragment
import melvetix.android.ui.botanic.compose.BotanicTheme
import melvetix.android.ui.botanic.compose.BotanicTopAppBar
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.analytics.AnalyticsEvents
import toothpick.Scope

@WebDeepLink("shop")
class ShopActivity : TheseusBaseActivity() {

    @Inject
    lateinit var unifiedShopViewModel: UnifiedShopScreenViewModel

    @Inject
    lateinit var analyticsContext: AnalyticsContext

    @Inject
    lateinit var featureFlagClient: FeatureFlagClient

    /**
     * Called before the injected fields are read, so every binding they need must be installed
     * here.
     */
    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)
        // ShopModule is installed after the base modules, so the injected fields above resolve
        // from this scope.
        // The unified shop's view model and store live as long as the screen that shows them: this
        // activity, or elsewhere its fragment.
        scope.bindScopeAnnotation(FragmentSingleton::class.java)
        scope.installModules(FragmentModule(), AnalyticsModule("shop", scope), ShopModule(scope))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BotanicTheme {
                Scaffold(
                    topBar = {
                        BotanicTopAppBar(
                            title.toString(),
                            navIcon = { UpNavigationButton { finish() } }
                        )
                    }
                ) {
                    Box(modifier = Modifier.padding(it)) {
                        val lifecycleOwner = LocalLifecycleOwner.current
                        // Initializes the view model with the launch arguments once the owner is created
                        DisposableEffect(lifecycleOwner) {
                            val observer = LifecycleEventObserver { _, event ->
                                if (event == Lifecycle.Event.ON_CREATE) {
                                    // The observer is added after the owner may already be
                                    // created, and the lifecycle replays ON_CREATE to it on
                                    // registration, so initialize still runs. It runs again each
                                    // time the effect re-registers with a new owner. The returned
                                    // disposable is kept in the activity's disposables.
                                    disposables += unifiedShopViewModel.initialize(getArguments())
                                }
                            }

                            lifecycleOwner.lifecycle.addObserver(observer)

                            onDispose {
                                // Without this, a re-run of the effect would leave the old
                                // observer attached alongside the new one.
                                lifecycleOwner.lifecycle.removeObserver(observer)
                            }
                        }
                        // The screen gets function references rather than lambdas, so the dialogs
                        // it opens are created and shown by this activity's fragment manager.
                        UnifiedShopScreen(
                            model = unifiedShopViewModel,
                            analyticsContext = analyticsContext,
                            showShopFilters = ::showShopFilters,
                            showSortModal = ::showSortModal
                        )
                    }
                }
            }
        }
    }

    /**
     * Suspends until appliedSort and availableSorts have each emitted, and takes only that first
     * value, so the dialog shows a snapshot rather than tracking later changes.
     */
    private fun showSortModal() {
        lifecycleScope.launch {
            val selectedSort = unifiedShopViewModel.appliedSort.first()
            val sortOptions = unifiedShopViewModel.availableSorts.first()
            // Fragment transactions and dialog setup happen in a child coroutine pinned to the
            // main dispatcher.
            launch(Dispatchers.Main) {
                getMenuSortDialog().apply {
                    setAvailableSorts(sortOptions)
                    setSelectedSortOption(selectedSort)
                    // A chosen option is logged to analytics before it is applied to the view
                    // model.
                    setOnSortSelected { selectedSortOption ->
                        analyticsContext.logEvent(AnalyticsEvents.applySort(selectedSortOption))
                        unifiedShopViewModel.applySort(selectedSortOption)
                    }
                }.show(supportFragmentManager, "sort-dialog")
            }
        }
    }

    /**
     * Looks up the fragment under the same "sort-dialog" tag used by show. A fragment of another
     * type or no fragment yields a fresh SortDialogFragment; otherwise the existing instance is
     * reconfigured and shown again.
     */
    private fun getMenuSortDialog(): SortDialogFragment {
        val existingDialog = supportFragmentManager.findFragmentByTag("sort-dialog")
        return if (existingDialog == null || existingDialog !is SortDialogFragment) {
            SortDialogFragment()
        } else {
            existingDialog
        }
    }

    private fun showShopFilters(
        selectedFilterGroup: FilterGroup?,
        availableFilters: List<FilterGroup>,
        appliedFilters: List<FilterOption>
    ) {
        // Applied filters become a set, so duplicate options collapse to one. A new fragment is
        // created on every call and shown without a tag, and its result callback passes the chosen
        // filters to applyFilters.
        FilterScreenFragment.newInstance(availableFilters, appliedFilters.toSet(), selectedFilterGroup) {
            unifiedShopViewModel.applyFilters(it)
        }.show(supportFragmentManager, null)
    }

    /**
     * Only an intent that carries a deep link with a readable URI gets parsed values; every other
     * case falls back to default arguments. For example, a shop URI with no "q" parameter gives an
     * empty search query. When the URI has several sorts, only the first is used, and when it has
     * none, initialSort is null.
     */
    private fun getArguments(): UnifiedShopArguments = when {
        DeepLinkDispatchUtils.containsDeepLink(intent) -> {
            DeepLinkDispatchUtils.getDeepLinkUri(intent)?.let { uri ->
                UnifiedShopArguments(
                    searchQuery = QueryParamParser.getString(uri, "q") ?: "",
                    fulfillmentMethods = QueryParamParser.getProductFulfillmentMethods(uri),
                    initialFilters = QueryParamParser.getFilters(uri).toSet(),
                    initialSort = QueryParamParser.getArraySort(uri).firstOrNull()
                )
            } ?: UnifiedShopArguments()
        }
        else -> UnifiedShopArguments()
    }
}
