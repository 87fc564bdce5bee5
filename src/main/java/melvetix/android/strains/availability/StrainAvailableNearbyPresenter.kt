/*
 * Turns the strain-availability store's state into screen bindings: a title, visibility flags, a
 * header, two dispensary card lists, a strain display model and a loading flag. Some are Rx
 * observables delivered on the main thread, and others are StateFlows held in the given coroutine
 * scope. Call initialize first. It starts the strain load and a one-shot search that waits for the
 * first loaded strain and the first device location, then feeds the search's actions back into the
 * store. selectDispensary reads the loaded strain to build menu filters before navigating.
 */
package melvetix.android.strains.availability

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import java.util.Objects
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.rx2.asFlow
import melvetix.android.core.ResourceProvider
import melvetix.android.core.coroutines.ViewModelCoroutineScope
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.model.menu.MenuArguments
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.core.ui.viewmodel.selectDistinctIn
import melvetix.android.core.ui.viewmodel.selectIn
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.android.state.run
import melvetix.android.strains.R
import melvetix.android.strains.availability.grox.GetDispensariesWithStrainCommand
import melvetix.android.strains.availability.grox.LoadStrainCommand
import melvetix.android.strains.availability.grox.StrainAvailableNearbyState
import melvetix.android.strains.availability.grox.StrainAvailableNearbyStore
import melvetix.android.ui.dispensary.card.DispensaryCardViewModel
import melvetix.android.ui.strain.StrainDisplayModel
import melvetix.mobile.compliance.ComplianceService
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.topFeelingEffects

class StrainAvailableNearbyPresenter(
  private val store: StrainAvailableNearbyStore,
  private val resourceProvider: ResourceProvider,
  private val localeProvider: LocaleProvider,
  private val navigator: Navigator,
  private val complianceService: ComplianceService,
  private val strainApiClient: StrainApiClient,
  private val dispensaryApiClient: DispensaryApiClient,
  private val locationService: LocationService,
  coroutineScope: ViewModelCoroutineScope
) {

  /**
   * A PublishSubject does not replay, so a bottom-sheet request made while nothing is subscribed
   * is dropped.
   */
  private val similarStrainBottomSheetSubject = PublishSubject.create<Unit>()

  /**
   * Stays null until the state produced by LoadStrainCommand holds a strain.
   */
  val strain: Strain? get() = store.state.strain

  /**
   * The title is rebuilt on every state emission, but distinctUntilChanged passes only changes
   * between the available and similar strings.
   */
  val title = store.observeState()
    .map { getScreenTitle(it) }
    .distinctUntilChanged()
    .observeOnMainThread()

  val showExactMatches = store.observeState()
    .asFlow()
    .selectDistinctIn(coroutineScope, store.state) { state ->
      state.exactMatchDispensaries.isNotEmpty()
    }

  val showSimilarMatches = store.observeState().asFlow()
    .selectDistinctIn(coroutineScope, store.state) { state ->
      state.similarMatchDispensaries.isNotEmpty()
    }

  /**
   * Emits once for each new non-null strain. Because of the filter, the orEmpty fallback cannot be
   * reached.
   */
  val exactMatchTitle = store.observeState()
    .distinctUntilChanged { state -> state.strain }
    .filter { state -> state.strain != null }
    .map { state -> state.strain?.let { resourceProvider.getString(R.string.shop_prefix, it.name) }.orEmpty() }
    .observeOnMainThread()

  /**
   * Only a change of loadState to a success state re-emits the list. A change to the dispensaries
   * with the same loadState is not shown. Distances use the store's current searched location,
   * read when mapping runs.
   */
  val exactMatchDispensaries: Observable<List<DispensaryCardViewModel>> = store.observeState()
    .distinctUntilChanged { state -> state.loadState }
    .filter { state -> state.loadState.isSuccess }
    .map { state ->
      state.exactMatchDispensaries.map { dispensary ->
        createDispensaryCardViewModel(dispensary, store.state.searchedLocation.latLng)
      }
    }
    .observeOnMainThread()

  /**
   * Unlike the exact-match list, this one is not gated on a loadState change. Any successful state
   * is mapped, and the selector decides what is passed on.
   */
  val similarMatchDispensaries: StateFlow<List<DispensaryCardViewModel>> =
    store.observeState().asFlow()
      .filter { state -> state.loadState.isSuccess }
      .selectDistinctIn(coroutineScope, store.state) { state ->
        state.similarMatchDispensaries.map { dispensary ->
          createDispensaryCardViewModel(dispensary, store.state.searchedLocation.latLng)
        }
      }

  /**
   * Yields null while no strain is loaded.
   */
  val strainViewModel = store.observeState()
    .asFlow()
    .distinctUntilChangedBy { state -> state.strain }
    .selectIn(coroutineScope, store.state) { state ->
      state.strain?.let { strain -> StrainDisplayModel(strain) }
    }

  val showLoading = store.observeState()
    .map { it.loadState.inProgress }
    .distinctUntilChanged()
    .observeOnMainThread()

  val showSimilarStrainBottomSheet: Observable<Unit> = similarStrainBottomSheetSubject

  fun showSimilarStrainBottomSheet() = similarStrainBottomSheetSubject.onNext(Unit)

  /**
   * Disposing the returned CompositeDisposable cancels both the strain load and the dispensary
   * search.
   */
  fun initialize(slug: String): Disposable = CompositeDisposable().also {
    it += store.run(LoadStrainCommand(slug, strainApiClient))
    it += handleLoadDispensariesWithStrain()
  }

  fun selectDispensary(dispensary: Dispensary) {
    // Returns without navigating if the strain has not loaded yet.
    val strain = store.state.strain ?: return
    val menuArguments = MenuArguments(
      slug = dispensary.slug,
      filters = MenuArguments.MenuFilters(
        strainName = strain.name,
        strainEffects = strain.topFeelingEffects().map { it.name }
      )
    )

    navigator.navigateTo(
      NavigationRequest.Dispensary(
        slug = dispensary.slug,
        initialMenuArguments = menuArguments
      )
    )
  }

  private fun createDispensaryCardViewModel(dispensary: Dispensary, deviceLocation: Coordinate): DispensaryCardViewModel {
    return DispensaryCardViewModel(
      DispensaryDisplayModel(dispensary, deviceLocation, resourceProvider, localeProvider),
      complianceService = complianceService,
      resourceProvider = resourceProvider,
    )
  }

  /**
   * For example, a state with two exact-match dispensaries gives the available-nearby title. An
   * empty exact list gives the similar-nearby title, even when similar matches are also empty.
   */
  private fun getScreenTitle(state: StrainAvailableNearbyState): String {
    return when (state.exactMatchDispensaries.isNotEmpty()) {
      true -> resourceProvider.getString(R.string.title_available_nearby)
      false -> resourceProvider.getString(R.string.title_similar_nearby)
    }
  }

  /**
   * Each zipped source takes only its first item, so the zip emits exactly once, when both a
   * strain and a location exist. Later strain or location changes start no new search. flatMap
   * runs the command and dispatches each of its actions into the store in order.
   */
  private fun handleLoadDispensariesWithStrain(): Disposable {
    return Observables.zip(
      store.observeState().filter { it.strain != null }.map { it.strain!! }.take(1L),
      locationService.observeLocation().take(1L)
    )
      .flatMap { (strain, location) ->
        GetDispensariesWithStrainCommand(
          strain = Objects.requireNonNull(strain),
          location = Objects.requireNonNull(location),
          dispensaryApiClient = dispensaryApiClient,
          pagingContext = SapphirePagingContext(),
        ).actions()
      }.subscribe { action -> store.dispatch(action) }
  }
}
