/*
 * Drives a delivery store list screen from a shared store. It turns store state into UI streams
 * for the empty, loading and error views, the result count, sorting and the store cards. It also
 * turns user actions into store dispatches or load commands. initialize must be called first: one
 * subscription picks a location from two sources and writes it, with a reset paging context, into
 * the store. A second subscription runs a load command for each distinct location and dispatches
 * the command's actions. loadMore, applySort and retry read the current state and start a load
 * only when a location is known; otherwise they return an empty disposable. Callers own every
 * returned Disposable.
 */
package melvetix.android.delivery

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import melvetix.android.core.ResourceProvider
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.model.finder.FinderSortOption
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.database.UserDeliveryAddressDataSource
import melvetix.android.delivery.state.DeliveryListLocation
import melvetix.android.delivery.state.DeliveryListLocationSource
import melvetix.android.delivery.state.LoadDeliveryDispensariesCommand
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.nav.arguments.DeliveryListArguments
import melvetix.android.state.run
import melvetix.android.ui.dispensary.card.DispensaryCardViewModel
import melvetix.mobile.compliance.ComplianceService
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.AddressLayout
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.format
import melvetix.mobile.networking.clients.MelvetixApiClient

class DeliveryListViewModel(
  private val store: DeliveryListStore,
  private val apiClient: MelvetixApiClient,
  private val locationService: LocationService,
  private val deliveryAddressDataSource: UserDeliveryAddressDataSource,
  private val resourceProvider: ResourceProvider,
  private val localeProvider: LocaleProvider,
  private val analyticsContext: DeliveryListAnalyticsContext,
  private val navigator: Navigator,
  private val complianceService: ComplianceService
) {

  /**
   * Only successful loads are considered, so the empty view never reacts to a load in progress or
   * to an error. Between successes it emits only when the total count changes.
   */
  val showEmptyView = store.observeState()
    .filter { it.loadState.isSuccess }
    .distinctUntilChanged { it.totalStoreCount }
    .map { it.totalStoreCount == 0 }
    .observeOnMainThread()

  /**
   * Keyed on the whole load state, so it can re-emit the same inProgress value when another part
   * of the load state changes.
   */
  val showLoadingView = store.observeState()
    .distinctUntilChanged { it.loadState }
    .map { it.loadState.inProgress }
    .observeOnMainThread()

  val showErrorView = store.observeState()
    .map { it.loadState.isError }
    .distinctUntilChanged()
    .observeOnMainThread()

  /**
   * Cards are rebuilt on every state emission, including emissions unrelated to the store list.
   */
  val stores: Observable<List<DispensaryCardViewModel>> = store.observeState()
    .map { state -> state.stores.map(::createDispensaryCardViewModel) }
    .observeOnMainThread()

  val sponsoredStores: Observable<List<DispensaryCardViewModel>> = store.observeState()
    .map { state -> state.sponsoredStores.map(::createDispensaryCardViewModel) }
    .observeOnMainThread()

  val resultCount: Observable<String> = store.observeState()
    .distinctUntilChanged { it.totalStoreCount }
    .map {
      // The count is passed twice: once to pick the plural form and once as the format argument.
      // For example, 1 selects the singular text filled with "1".
      resourceProvider.getQuantityString(
        R.plurals.delivery_list_results_counter,
        it.totalStoreCount,
        it.totalStoreCount
      )
    }
    .observeOnMainThread()

  val availableSortOptions = store.observeState()
    .distinctUntilChanged { it.availableSortOptions }
    .map { it.availableSortOptions }
    .observeOnMainThread()

  /**
   * The distinct check runs before nulls are dropped. So for the sequence A, null, A, the option A
   * is emitted twice, and clearing the sort emits nothing.
   */
  val appliedSortOption = store.observeState()
    .distinctUntilChanged { it.appliedSortOption }
    .filter { it.appliedSortOption != null }
    .map { it.appliedSortOption!! }
    .observeOnMainThread()

  val showSortPicker = store.observeState()
    .distinctUntilChanged { it.showSortPicker }
    .map { it.showSortPicker }
    .observeOnMainThread()

  /**
   * Formatting runs before distinctUntilChanged. Addresses that differ only in parts left out of
   * the single line, such as street2, therefore do not re-emit.
   */
  val deliveryAddress = deliveryAddressDataSource.observeLatestDeliveryAddress()
    .map { it.address.format(AddressLayout.SINGLE_LINE, withStreet2 = false) }
    .distinctUntilChanged()
    .observeOnMainThread()

  /**
   * A PublishSubject has no replay, so a request sent before the view subscribes is lost.
   */
  private val showAddressFormSubject = PublishSubject.create<Unit>()
  val showAddressForm: Observable<Unit> = showAddressFormSubject

  fun initialize(args: DeliveryListArguments): Disposable {
    return CompositeDisposable().apply {
      this += handleLoadDispensaries()
      this += handleLocationChange()
      // The form is requested only from the error path of this lookup. A found address leads to no
      // action.
      if (args.autoShowAddressForm) {
        this += deliveryAddressDataSource.getLatestDeliveryAddress()
          .toSingle()
          .subscribeBy(onError = { showAddressFormSubject.onNext(Unit) })
      }
    }
  }

  fun loadMore(): Disposable {
    val currState = store.state
    // Without a location there is nothing to page against, so nothing is loaded.
    val location = currState.location ?: return Disposables.empty()

    // When hasMore is false, no request is made. Otherwise the next page is requested with
    // loadMore set.
    return if (currState.pagingContext.hasMore) {
      store.run(
        LoadDeliveryDispensariesCommand(
          apiClient,
          localeProvider.countryCode,
          location,
          currState.pagingContext.nextPage(),
          loadMore = true
        )
      )
    } else {
      Disposables.empty()
    }
  }

  /**
   * Stores the applied sort and reloads from the first page for the current location; with no
   * location yet, nothing is stored or loaded.
   */
  fun applySort(sort: FinderSortOption): Disposable {
    return if (store.state.location != null) {
      store.dispatch(DeliveryListStateActions.setAppliedSortOption(sort))
      store.run(
        LoadDeliveryDispensariesCommand(
          apiClient,
          localeProvider.countryCode,
          store.state.location!!,
          store.state.pagingContext.reset()
        )
      )
    } else {
      Disposables.empty()
    }
  }

  /**
   * Reuses the paging context unchanged, so the page last requested is tried again rather than
   * starting over.
   */
  fun retry(): Disposable {
    return if (store.state.location != null) {
      store.run(
        LoadDeliveryDispensariesCommand(
          apiClient,
          localeProvider.countryCode,
          store.state.location!!,
          store.state.pagingContext
        )
      )
    } else {
      Disposables.empty()
    }
  }

  fun setShowSortPicker(show: Boolean) {
    store.dispatch(DeliveryListStateActions.setShowSortPicker(show))
  }

  fun selectDeliveryAddressInput() {
    showAddressFormSubject.onNext(Unit)
  }

  fun logEmptyViewImpression() {
    analyticsContext.logEmptyViewImpression()
  }

  fun logBrowseRetailersTap() {
    analyticsContext.logBrowseRetailersTap()
  }

  fun logSortTap() {
    analyticsContext.logSortTap()
  }

  fun logApplySortTap(sort: FinderSortOption) {
    analyticsContext.logApplySortTap(sort)
  }

  fun logDispensaryCardTap(dispensary: Dispensary) {
    analyticsContext.logDispensaryTap(dispensary)
  }

  fun logDispensaryCardImpression(dispensary: Dispensary) {
    analyticsContext.logDispensaryCardImpression(dispensary)
  }

  fun logRetryTap() {
    analyticsContext.logRetryTap()
  }

  fun logErrorViewImpression() {
    analyticsContext.logErrorViewImpression()
  }

  fun navigateToDispensary(slug: String, expanded: Boolean) {
    navigator.navigateTo(NavigationRequest.Dispensary(slug, expanded))
  }

  fun navigateToFinder() {
    navigator.navigateTo(NavigationRequest.Finder())
  }

  /**
   * Each card's display model uses the location service's current position, not the location
   * chosen for the list.
   */
  private fun createDispensaryCardViewModel(dispensary: Dispensary): DispensaryCardViewModel {
    return DispensaryCardViewModel(
      dispensaryViewModel = DispensaryDisplayModel(
        dispensary,
        locationService.getCurrentLocation().latLng,
        resourceProvider,
        localeProvider
      ),
      complianceService = complianceService,
      resourceProvider = resourceProvider
    )
  }

  private fun handleLocationChange(): Disposable {
    return CompositeDisposable().apply {

      // App location changes are mapped to APP_LOCATION entries, while an address without a
      // coordinate yields DeliveryListLocation.NONE.
      val appLocationObservable = locationService.observeLocation()
        .map { DeliveryListLocation(it.latLng, DeliveryListLocationSource.APP_LOCATION) }
        .startWith(DeliveryListLocation.NONE)

      val addressLocationObservable = deliveryAddressDataSource.observeLatestDeliveryAddress()
        .map {
          it.address.coordinate?.let { coordinate ->
            DeliveryListLocation(coordinate, DeliveryListLocationSource.DELIVERY_ADDRESS)
          } ?: DeliveryListLocation.NONE
        }
        .startWith(DeliveryListLocation.NONE)

      // Both sources start with NONE, so combineLatest emits at once. The filter drops the pair
      // while both are NONE. For example, if the app reports X while the address is NONE, X is
      // chosen; when the address later has coordinate Y, Y replaces it.
      this += Observables.combineLatest(appLocationObservable, addressLocationObservable)
        .filter { (appLocation, addressLocation) ->
          appLocation != DeliveryListLocation.NONE || addressLocation != DeliveryListLocation.NONE
        }
        // The delivery address location wins over the app location when both are known
        .map { (appLocation, addressLocation) ->
          if (addressLocation == DeliveryListLocation.NONE) {
            // Reached only when the address has no coordinate. The filter guarantees the app
            // location is known here.
            appLocation
          } else {
            // The debounce collapses near-simultaneous emissions from the two sources into one
            // dispatch. Location and the reset paging context are dispatched together, so any load
            // started for the new location begins from the first page.
            addressLocation
          }
        }
        .debounce(100, TimeUnit.MILLISECONDS)
        .subscribe { location ->
          store.dispatch(
            DeliveryListStateActions.setLocation(location),
            DeliveryListStateActions.setPagingContext(store.state.pagingContext.reset())
          )
        }
    }
  }

  /**
   * Triggers only on a change of location, so sort and paging changes do not fire here. switchMap
   * drops the pending result of a load for a previous location when a new one arrives. The paging
   * context is read from the store when the location arrives, after handleLocationChange has reset
   * it. initialize subscribes this before handleLocationChange so it is listening when the first
   * location is dispatched.
   */
  private fun handleLoadDispensaries(): Disposable {
    return store.observeState()
      .filter { it.location != null }
      .map { it.location!! }
      .distinctUntilChanged()
      .switchMap { location ->
        LoadDeliveryDispensariesCommand(
          apiClient,
          localeProvider.countryCode,
          location,
          store.state.pagingContext
        ).actions()
      }
      .observeOnMainThread()
      .subscribe { store.dispatch(it) }
  }
}
