/*
 * Shows a menu item's detail page as a RecyclerView list and links the list's click events to
 * navigation, logging and the view model. onViewCreated passes the variant flag to the view model,
 * attaches the adapter, subscribes to adapter events, then calls viewModel.init with the fragment
 * arguments and subscribes to its product, view-state and load-state streams. Every subscription
 * is added to the base class's disposables. The binding is held only between onCreateView and
 * onDestroyView. onInstallModules makes the view model and store one instance per scope, so the
 * offers sheet shares them.
 */
package melvetix.android.dispensary.menu.itemdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import melvetix.android.core.ext.newModule
import melvetix.android.core.fragment.argument
import melvetix.android.core.fragment.optionalArgument
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.model.menu.MenuArguments
import melvetix.android.core.onesignal.MelvetixOneSignal
import melvetix.android.core.onesignal.sendSessionsWithAddToBagClickOutcome
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.botanic.BotanicErrorVH
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.dispensary.databinding.MenuItemFragmentBinding
import melvetix.android.dispensary.menu.itemdetail.offers.OffersBottomSheetDialogFragment
import melvetix.android.dispensary.menu.itemdetail.store.MenuItemStore
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.ui.botanic.registerForBottomAlerts
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuDeal
import melvetix.mobile.models.menu.MenuType
import toothpick.Lazy
import toothpick.Scope

class MenuItemFragment : TheseusBaseFragment() {

    @Inject
    lateinit var adapter: MenuItemAdapter

    @Inject
    lateinit var viewModel: MenuItemDetailsViewModel

    /**
     * Non-null only between onCreateView and onDestroyView, so the code below reaches views
     * through safe calls or the early return in onViewCreated.
     */
    private var viewBinding: MenuItemFragmentBinding? = null

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analyticsContext: MenuItemAnalyticsContext

    @Inject
    lateinit var onesignal: MelvetixOneSignal

    @Inject
    lateinit var productDetailLogger: ProductDetailLogger

    @Inject
    lateinit var localeProvider: Lazy<LocaleProvider>

    /**
     * Property delegates over the fragment arguments. menuType is the only optional one and
     * reaches init as possibly null.
     */
    private val menuItemId by argument<Long>("menu_item_id")
    private val variantId by argument<Long>("menu_item_variant_id")
    private val strainSlug by argument<String>("strain_slug")
    private val menuType by optionalArgument<MenuType>()
    private val showOtherMenuTypeVariants by argument<Boolean>("show_other_menu_type_variants")
    private val hasArrivedFromDispensaryUpdatePush by argument<Boolean>("arrivedFromDispensaryUpdatePush")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = MenuItemFragmentBinding.inflate(inflater, container, false)
        viewBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // The injected adapter can outlive this view, so it is detached before the binding is
        // dropped. Otherwise the adapter would keep the old RecyclerView registered as an
        // observer.
        viewBinding?.menuItemList?.adapter = null
        viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = viewBinding ?: return

        analyticsContext.logOpen()

        NavigationUI.setupWithNavController(viewBinding.toolbar, findNavController())

        // Set here, before observeViewModel calls init.
        viewModel.setShowOtherMenuTypeVariants(showOtherMenuTypeVariants)

        // configureView attaches the adapter first. The event subscriptions then exist before init
        // starts producing items.
        configureView()
        observeViewEvents()
        observeViewModel()
        registerForBottomAlerts()
    }

    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)
        // The first module serves MenuItemAnalyticsContext wherever AnalyticsContext is asked for.
        // The second makes every injection in this scope and its child scopes get the same view
        // model and store.
        scope.installModules(
            newModule {
                bind(AnalyticsContext::class.java).to(MenuItemAnalyticsContext::class.java)
            },
            newModule {
                bind(MenuItemDetailsViewModel::class.java).singletonInScope()
                // The offers sheet's scope is a child of this one, so it reads the page's store.
                bind(MenuItemStore::class.java).singletonInScope()
            }
        )
    }

    private fun render(viewModels: List<MappingModel<*>>) {
        // Replaces the whole list with each new emission rather than merging it.
        adapter.replaceItems(viewModels)
    }

    private fun renderViewState(viewState: MenuItemViewState) {
        viewBinding?.toolbar?.title = viewState.title
    }

    /**
     * Retry taps on error rows become Unit signals, which init receives as its retry trigger.
     */
    private fun observeRetryClick(): Observable<Unit> {
        return adapter.observeEvents()
            .ofType(BotanicErrorVH.RetryClicked::class.java)
            .map { }
    }

    private fun gotoReviewList(slug: String) {
        navigator.navigateTo(NavigationRequest.StrainReviewList(slug))
    }

    private fun showAllOffers() {
        val dialog = OffersBottomSheetDialogFragment()
        dialog.show(childFragmentManager, null)
    }

    private fun navigateToQualifyingOffers(dispensary: Dispensary, offer: MenuDeal) {
        // The dispensary slug serves as both the page slug and the menu slug. An offer titled
        // "Weekend Deal" opens that dispensary's menu filtered to dealTitle "Weekend Deal".
        val request = NavigationRequest.Dispensary(
            slug = dispensary.slug,
            initialMenuArguments = MenuArguments(
                slug = dispensary.slug,
                filters = MenuArguments.MenuFilters(
                    dealTitle = offer.title
                )
            )
        )
        navigator.navigateTo(request)
    }

    private fun observeViewEvents() {

        // Strain click -- navigate to strain screen
        disposables += adapter.observeStrainClick()
            .observeOnMainThread()
            .subscribe { view ->
                val slug = view.strain.slug
                val request = NavigationRequest.Strain(slug)
                navigator.navigateTo(request)
            }

        // Review count click -- navigate to strain reviews
        disposables += adapter.observeStrainReviewCountClick()
            .observeOnMainThread()
            .subscribe {
                gotoReviewList(viewModel.strainSlug)
            }

        // Learn more click -- navigate to strain screen
        disposables += adapter.observeLearnMoreClick()
            .observeOnMainThread()
            .subscribe {
                val request = NavigationRequest.Strain(viewModel.strainSlug)
                navigator.navigateTo(request)
            }

        // Add to bag click
        disposables += adapter.observeAddToBagClick()
            .doOnNext { onesignal.sendSessionsWithAddToBagClickOutcome() }
            .observeOnMainThread()
            .subscribe {
                // addToCart returns a disposable that is added to this fragment's disposables. The
                // tap is logged right after the call, with the variant selected at that moment,
                // which may be null.
                disposables += viewModel.addToCart()
                productDetailLogger.logAvailableForPickupTap(
                    menuItem = viewModel.menuItem,
                    variantId = viewModel.selectedVariant?.id
                )
            }

        // Image click
        disposables += adapter.observeEvents()
            .ofType(MenuItemDetailEvent.ImageClickEvent::class.java)
            .observeOnMainThread()
            .subscribe {
                with(viewModel.menuItem) {
                    productDetailLogger.logImageTap(this)
                    // A menu item without an image URL still opens the photo screen, with an empty
                    // string.
                    showImageDetail(imageUrl.orEmpty())
                }
            }

        disposables += adapter.observeEvents()
            .ofType(MenuItemDetailEvent.VariantClickEvent::class.java)
            .map { it.variant }
            .observeOnMainThread()
            .subscribe {
                viewModel.updateSelectedVariant(it)
            }

        disposables += adapter.observeEvents()
            .ofType(MenuItemDetailEvent.ViewAllOffersClickEvent::class.java)
            .observeOnMainThread()
            .subscribe {
                productDetailLogger.logAllOffersTap()
                showAllOffers()
            }

        // This subscription and the Prop 65 one have no observeOnMainThread, so their navigation
        // runs on the thread that emits the event.
        disposables += adapter.observeEvents()
            .ofType(MenuItemDetailEvent.OfferClickEvent::class.java)
            .map { it.offer }
            .subscribe { deal ->
                productDetailLogger.logOfferTap(deal)
                navigateToQualifyingOffers(viewModel.dispensary, deal)
            }

        disposables += adapter.observeEvents()
            .ofType(MenuItemDetailEvent.Prop65WarningClickEvent::class.java)
            .subscribe {
                navigator.navigateTo(NavigationRequest.Webpage("https://www.p65warnings.ca.gov", useCustomTab = true))
            }

        // Matches every MenuItemDetailEvent, including the types handled above. A variant click
        // therefore reaches both updateSelectedVariant and handleMenuItemDetailEvent.
        disposables += adapter.observeEvents()
            .ofType(MenuItemDetailEvent::class.java)
            .observeOnMainThread()
            .subscribe { event ->
                viewModel.handleMenuItemDetailEvent(event)
            }
    }

    private fun showImageDetail(imageUrl: String) {
        // Once the fragment is detached there is no activity to build the intent from, so the tap
        // is ignored.
        val activity = this.activity ?: return
        val intent = MenuItemPhotoDetailActivity.newIntent(activity, imageUrl)
        startActivity(intent)
    }

    private fun configureView() {
        // RecyclerView holds back the saved scroll state until the adapter has items. Restoring
        // into the still-empty list would lose the position.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        viewBinding?.menuItemList?.adapter = adapter
    }

    private fun observeViewModel() {

        // Call init and start processing the data.
        disposables += viewModel.init(menuItemId, variantId, strainSlug, menuType, observeRetryClick())

        disposables += viewModel
            .observeProductChange()
            .observeOnMainThread()
            .subscribe {
                render(it)
            }

        disposables += viewModel.observeMenuItemViewState()
            .observeOnMainThread()
            .subscribe {
                renderViewState(it)
            }

        disposables += viewModel.observeLoadState()
            .observeOnMainThread()
            .subscribe {
                // Each load state is logged twice: as a page view, and as a strain impression from
                // its data.
                productDetailLogger.logPageView(it)
                productDetailLogger.logMenuItemStrainImpression(it.data)
            }
    }
}
