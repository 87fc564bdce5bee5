/*
 * Drives the deal details screen. init starts a deal load whose actions are dispatched into
 * DealDetailsStore, and it reruns that load whenever the view emits a retry click. Two store
 * subscriptions read the state: one turns each change of load state into rows rendered on the main
 * thread, and the other logs an analytics open on success. Click streams from the view become
 * navigation calls back on the view.
 */
package melvetix.android.deals.details

import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.FragmentSingleton
import melvetix.android.core.ResourceProvider
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.model.dispensary.formattedAddress
import melvetix.android.core.network.clients.DealsApiClient
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.BasePresenter
import melvetix.android.core.ui.botanic.BotanicErrorVM
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.core.ui.ext.orEmpty
import melvetix.android.core.ui.rv.LoadingVM
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.deals.R
import melvetix.android.deals.details.store.DealDetailsState
import melvetix.android.deals.details.store.DealDetailsStore
import melvetix.android.deals.details.store.LoadDealCommand
import melvetix.android.state.LoadState
import melvetix.android.state.dispatchTo
import melvetix.android.ui.deals.card.DealViewModelFactory
import melvetix.android.ui.deals.recyclerview.DealCardViewV2RVM
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryPromotion

@FragmentSingleton
class DealDetailsPresenter(
    private val store: DealDetailsStore,
    private val apiClient: DealsApiClient,
    private val locationService: LocationService,
    private val resProvider: ResourceProvider,
    private val localeProvider: LocaleProvider,
    private val analyticsContext: DealDetailsAnalyticsContext,
    private val dealViewModelFactory: DealViewModelFactory
) : BasePresenter<DealDetailsView>() {

    /**
     * The retry stream is read from the view once, when this chain is subscribed; each retry click
     * then resubscribes to the command's actions, loading the same dealId again. The store and
     * view subscriptions are set up before that.
     */
    fun init(dealId: String) {
        observeStore()
        observeView()

        // Reload the deal each time the view asks for a retry.
        disposables += LoadDealCommand(dealId, apiClient).actions()
            .repeatWhen { view?.observeRetryClick().orEmpty() }
            .dispatchTo(store)
    }

    private fun observeStore() {
        renderDetailsOnDealLoad()
        logOpenOnLoaded()
    }

    private fun observeView() {
        handleNavigationToDispensaryDirections()
        handleNavigationToDispensary()
        navigateToDealDetailsOnDealClicked()
    }

    private fun handleNavigationToDispensaryDirections() {
        // The clicked Dispensary is reduced to its formattedAddress; the callback uses the
        // presenter's current view rather than the lambda parameter.
        safeObserveView { view ->
            view.observeDispensaryDirectionsClick()
                .subscribeWithOnNext { this@DealDetailsPresenter.view?.goToDirections(it.formattedAddress) }
        }
    }

    private fun handleNavigationToDispensary() {
        safeObserveView { view ->
            view.observeViewDispensaryClick()
                .subscribeWithOnNext { dispensary: Dispensary -> this@DealDetailsPresenter.view?.goToDispensary(dispensary.slug) }
        }
    }

    private fun navigateToDealDetailsOnDealClicked() {
        safeObserveView { view ->
            view.observeDealClick()
                .subscribeWithOnNext { promotion: DispensaryPromotion -> view.goToDealDetails(promotion.id) }
        }
    }

    /**
     * Renders only when loadState differs from the previous emission, so a data change while
     * loadState stays Success is not redrawn. createVMs runs on the store's emitting thread; only
     * renderVMs moves to the main thread.
     */
    private fun renderDetailsOnDealLoad() {
        disposables += store.observeState()
            .distinctUntilChanged { state: DealDetailsState -> state.loadState }
            .map { state: DealDetailsState -> createVMs(state) }
            .observeOnMainThread()
            .subscribeWithOnNext { vms -> view?.renderVMs(vms) }
    }

    /**
     * Init and InProgress give a single LoadingVM, and Error gives a single error row. Success
     * gives summary, dispensary and terms rows, plus related deals when there are any. state.data
     * is read only in the Success branch.
     */
    private fun createVMs(state: DealDetailsState): List<MappingModel<*>> {
        val vms = mutableListOf<MappingModel<*>>()

        when (state.loadState) {
            LoadState.Init, LoadState.InProgress -> {
                vms += LoadingVM()
            }

            LoadState.Success -> {
                vms += SummaryVM(state.data)
                // The device location is read at the moment the list is built and passed with the
                // dispensary into the display model.
                vms += DispensaryDetailsVM(
                    resProvider.getString(R.string.deal_details_label_dispensary_details),
                    DispensaryDisplayModel(
                        state.data.dispensary,
                        locationService.getDeviceLocation().latLng,
                        resProvider,
                        localeProvider
                    )
                )
                vms += DealTermsOfUseVM(localeProvider.getTouUrl())

                // Example: a dispensary with three promotions yields four rows, the last holding
                // three cards each tagged with its own RelatedDealClick; with no promotions the
                // row is omitted and three remain.
                if (state.data.dispensary.promotions.isNotEmpty()) {
                    vms += RelatedDealsVM(
                        resProvider.getString(R.string.deal_details_label_related_deals),
                        state.data.dispensary.promotions
                            .map { promotion ->
                                DealCardViewV2RVM(
                                    clickEvent = DealDetailsEvent.RelatedDealClick(promotion),
                                    viewModel = dealViewModelFactory.newDealCardViewModel(promotion)
                                )
                            }
                    )
                }
            }

            is LoadState.Error -> {
                vms += BotanicErrorVM(resProvider.getString(R.string.deal_details_error_load))
            }
        }
        return vms
    }

    /**
     * Fires on each transition into success: Init, InProgress, Success logs once, and a later
     * Error followed by Success logs again.
     */
    private fun logOpenOnLoaded() {
        disposables += store.observeState()
            .distinctUntilChanged { state: DealDetailsState -> state.loadState }
            .filter { state: DealDetailsState -> state.loadState.isSuccess }
            .subscribeWithOnNext { analyticsContext.logOpen() }
    }
}
