/*
 * Hosts the deals screen. It inflates a view binding and installs DealsScreenModule into its
 * Toothpick scope so the injected view model can be resolved. It then wires a Compose pager, a
 * category filter list and a loading layout to that view model. Events from the pager and from the
 * filter adapter both go to handleEvent, which turns them into view model calls. View model
 * streams are rendered on the main thread, and every subscription is kept in disposables.
 */
package melvetix.android.deals.v3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.ext.vibrate
import melvetix.android.deals.databinding.DealsScreenBinding
import melvetix.android.deals.R
import melvetix.android.deals.v3.filter.CategoryFiltersAdapter
import melvetix.android.nav.DealNavigationArgs
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.android.ui.botanic.registerForBottomAlerts
import toothpick.Scope
import toothpick.Toothpick

class DealsScreenFragment : TheseusBaseFragment() {

    @Inject lateinit var analyticsContext: DealsScreenAnalyticsContext

    @Inject lateinit var categoryFiltersAdapter: CategoryFiltersAdapter

    @Inject lateinit var viewModel: DealsScreenViewModel

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?., so
     * callbacks that arrive after the view is destroyed do nothing.
     */
    private var viewBinding: DealsScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DealsScreenBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)
        scope.installModules(DealsScreenModule(scope))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerForBottomAlerts()
        analyticsContext.logOpen()
        viewBinding?.toolbar
            ?.let {
                NavigationUI.setupWithNavController(it, findNavController())
            }

        // Observers and the retry listener are attached before initialize is called, and
        // initialize's Disposable joins the same disposables as the streams.
        setupViews()
        observeView()
        observeViewModel()
        // With no arguments, or no parcel under "args", initialize receives null as the selected
        // category.
        val args = arguments?.getParcelable<DealNavigationArgs>("args")
        disposables += viewModel.initialize(args?.selectedCategory)
    }

    override fun onDestroyView() {
        // Closes this fragment's Toothpick scope before the base class tears down the view, and
        // clears the binding last.
        Toothpick.closeScope(this)
        super.onDestroyView()
        viewBinding = null
    }

    private fun setupViews() {
        viewBinding?.let {
            it.composeView.visibility = View.VISIBLE
            it.composeView.setBotanicContent {
                DealsScreenPager(
                    viewModel,
                    analyticsContext,
                    // Pager events go through the same handler as the category filters
                    remember(this) {
                        {
                            when (it) {
                                is DealsScreenEvent -> handleEvent(it)
                            }
                        }
                    },
                )
            }
            it.errorView.setErrorMessage(R.string.deals_error_message)
            it.categoryFilters.adapter = categoryFiltersAdapter
        }
    }

    private fun observeViewModel() {
        disposables += viewModel
            .observeCategoryFilterRVMs()
            .observeOnMainThread()
            .subscribe(categoryFiltersAdapter::replaceItems)

        disposables += viewModel.observeShowErrorState()
            .observeOnMainThread()
            .subscribe(::renderError)

        disposables += viewModel.observeShowEmptyLocation()
            .observeOnMainThread()
            .subscribe(::renderEmptyLocation)
    }

    private fun renderError(showError: Boolean) {
        viewBinding
            ?.loadingLayout
            ?.let {
                if (showError) {
                    it.showErrorState()
                } else {
                    it.showNoneState()
                }
            }
    }

    /**
     * Each true emission builds a fresh EmptyLocationView that replaces the previous empty view.
     * renderError(false) also calls showNoneState, so whichever of the two streams emits last
     * decides what loadingLayout shows.
     */
    private fun renderEmptyLocation(show: Boolean) {
        when {
            show -> {
                val view = EmptyLocationView(requireContext()).apply {
                    setCtaOnClickListener {
                        viewModel.selectSetLocation()
                    }
                }

                viewBinding?.loadingLayout?.setEmptyView(view)
                viewBinding?.loadingLayout?.showEmptyView()
            }
            else -> {
                viewBinding?.loadingLayout?.showNoneState()
            }
        }
    }

    private fun observeView() {
        categoryFiltersAdapter
            .observeEvents()
            .ofType<DealsScreenEvent>()
            .subscribe(::handleEvent)
            .also(disposables::plusAssign)

        // Retry from the error view uses the same reload path as a RetryTap event.
        viewBinding?.errorView?.retryClickListener = { disposables += viewModel.reload() }
    }

    private fun handleEvent(event: DealsScreenEvent) {
        when (event) {
            is DealsScreenEvent.SelectCategoryFilter -> {
                // Gives a short vibration before switching category.
                requireContext().vibrate(10L, 0.7f)
                viewModel.selectCategory(event.category)
            }
            is DealsScreenEvent.DealTap -> viewModel.selectDeal(event.viewModel)
            DealsScreenEvent.RetryTap -> disposables += viewModel.reload()
            // Browsing deals is a switch to the fixed "Online deals" category rather than a
            // separate view model action.
            DealsScreenEvent.BrowseDealsTap -> viewModel.selectCategory("Online deals")
            DealsScreenEvent.ExploreNearbyMenusTap -> viewModel.selectExploreNearbyMenus()
        }
    }
}
