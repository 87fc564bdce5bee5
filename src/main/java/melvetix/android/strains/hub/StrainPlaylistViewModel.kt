/*
 * Presents a strain playlist screen backed by a StrainHubStore. Store state is mapped into
 * StateFlows scoped to the given coroutine scope, and the hub fragment gets them again as RxJava
 * Observables. User actions become store dispatches, navigation or analytics calls. init must run
 * first: it seeds an empty store, then subscribes streams that sync the device coordinate, load
 * strains whenever the load parameters change, and load the header metadata once. Sort, filter and
 * paging changes only edit state, and the load stream in init turns them into fetches.
 */
package melvetix.android.strains.hub

import io.reactivex.Observable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.asFlow
import melvetix.android.core.ResourceProvider
import melvetix.android.core.coroutines.ViewModelCoroutineScope
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.core.ui.viewmodel.selectDistinctIn
import melvetix.android.grox.pageable.PagingContext
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.sort.SortMatchers
import melvetix.android.state.LoadState
import melvetix.android.state.run
import melvetix.android.strains.R
import melvetix.android.strains.hub.adapter.StrainHubStrainItemVM
import melvetix.android.strains.hub.state.StrainHubCommandFactory
import melvetix.android.strains.hub.state.StrainHubState
import melvetix.android.strains.hub.state.StrainHubStateActions
import melvetix.android.strains.hub.state.StrainHubStore
import melvetix.android.ui.strain.ComposeStrainCardViewModel
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainPlaylistType
import melvetix.mobile.networking.models.strain.GetStrainPlaylistV2Params
import melvetix.mobile.ui.state.composeActions

class StrainPlaylistViewModel(
  private val strainHubStore: StrainHubStore,
  private val strainHubCommandFactory: StrainHubCommandFactory,
  private val analyticsContext: StrainHubAnalyticsContext,
  private val localeProvider: LocaleProvider,
  private val resourceProvider: ResourceProvider,
  private val strainCardViewModelFactory: ComposeStrainCardViewModel.Factory,
  private val locationService: LocationService,
  private val navigator: Navigator,
  coroutineScope: ViewModelCoroutineScope
) {

  // region State
  val title: StateFlow<String> = strainHubStore.observeState().asFlow()
    .selectDistinctIn(coroutineScope, strainHubStore.state) { it.listTitle }

  val descriptionHtml: StateFlow<String> = strainHubStore.observeState().asFlow()
    .selectDistinctIn(coroutineScope, strainHubStore.state) { it.listDescription }

  val appliedFilters: StateFlow<List<FilterOption>> = strainHubStore
    .observeState().asFlow().selectDistinctIn(coroutineScope, strainHubStore.state) { it.selectedFilters }

  val availableFilters: StateFlow<List<FilterGroup>> = strainHubStore
    .observeState().asFlow().selectDistinctIn(coroutineScope, strainHubStore.state) { it.availableFilters }

  val resultCount: StateFlow<Int> = strainHubStore
    .observeState().asFlow().selectDistinctIn(coroutineScope, strainHubStore.state) { it.totalCount }

  /**
   * Resolves the selection to the matching entry of availableSorts, so consumers get the list's
   * own Sort instance; null when no available sort matches.
   */
  val selectedSort: StateFlow<Sort?> = strainHubStore
    .observeState().asFlow().selectDistinctIn(coroutineScope, strainHubStore.state) { state ->
      state.availableSorts.firstOrNull { it.isSameSortAs(state.selectedSort) }
    }

  /**
   * Each time the strain list changes, every card view model is rebuilt through the factory, not
   * only those for new strains.
   */
  val strains: StateFlow<List<ComposeStrainCardViewModel>> = strainHubStore
    .observeState().asFlow().selectDistinctIn(coroutineScope, strainHubStore.state) { state ->
      state.strains.map { strainCardViewModelFactory.newInstance(strain = it) }
    }

  val showLoading: StateFlow<Boolean> = strainHubStore.observeState().asFlow()
    .selectDistinctIn(coroutineScope, strainHubStore.state) {
      // The spinner stays on while either the strain list or the header metadata is loading.
      it.loadState.inProgress || it.metadataLoadState.inProgress
    }

  val showHeader: StateFlow<Boolean> = strainHubStore.observeState().asFlow()
    .selectDistinctIn(coroutineScope, strainHubStore.state) {
      // observeHeader emits nothing until this turns true, so the header appears only after a
      // successful metadata load.
      it.metadataLoadState.isSuccess
    }

  val showError: StateFlow<Boolean> = strainHubStore.observeState().asFlow()
    .selectDistinctIn(coroutineScope, strainHubStore.state) { it.loadState.isError }

  // endregion

  // region The hub fragment's streams, from the state above
  fun observeHeader(): Observable<StrainHubHeaderVM> =
    combine(showHeader, title, descriptionHtml) { show, title, description ->
      StrainHubHeaderVM(titleText = title, descriptionText = description).takeIf { show }
    }.filterNotNull().distinctUntilChanged().asObservable()

  /**
   * Only wraps each card for the adapter; de-duplication comes from the strains StateFlow.
   */
  fun observeStrains(): Observable<List<MappingModel<*>>> =
    strains.map { cards -> cards.map { StrainHubStrainItemVM(it) } }.asObservable()

  /**
   * Reads the Rx state stream directly, and the list equality check stops repeats when other state
   * fields change.
   */
  fun observeSortOptions(): Observable<List<Sort>> = strainHubStore.observeState()
    .map { it.availableSorts }
    .distinctUntilChanged()

  /**
   * Rx streams cannot carry null, so nothing is emitted while no available sort matches the
   * selection.
   */
  fun observeSelectedSort(): Observable<Sort> = selectedSort.filterNotNull().asObservable()

  /**
   * combine needs a value from all three flows, which StateFlows already hold, so the first view
   * state is emitted on subscribe.
   */
  fun observeViewState(): Observable<StrainHubViewState> =
    combine(title, showError, showLoading) { title, showError, isLoading ->
      StrainHubViewState(title = title, showError = showError, isLoading = isLoading)
    }.distinctUntilChanged().asObservable()

  fun observeShowFilterButton(): Observable<Boolean> =
    availableFilters.map { it.isNotEmpty() }.distinctUntilChanged().asObservable()

  /**
   * Distinct on the count, so swapping one filter for another emits nothing. For example, 0 gives
   * the plain filters label and 3 gives the counted label with 3.
   */
  fun observeFilterButtonText(): Observable<String> = appliedFilters.map { it.size }.distinctUntilChanged()
    .map { count ->
      if (count == 0) resourceProvider.getString(R.string.filters) else resourceProvider.getString(R.string.filters_count, count)
    }
    .asObservable()

  fun logShareTap() {
    analyticsContext.logShareTap()
  }
  // endregion

  val filters: List<FilterGroup>
    get() = strainHubStore.state.availableFilters

  /**
   * Converting to a set drops duplicate options.
   */
  val selectedFilters: Set<FilterOption>
    get() = strainHubStore.state.selectedFilters.toSet()

  val currentAvailableSorts: List<Sort>
    get() = strainHubStore.state.availableSorts

  val currentSelectedSort: Sort?
    get() = strainHubStore.state.selectedSort

  val shareMessage: String
    get() {
      val shareUrl = getShareUrl(playlistType = strainHubStore.state.playlistType)

      // A null playlist type yields a blank URL, and the share message is then empty.
      return if (shareUrl.isBlank()) "" else {
        resourceProvider.getString(
          R.string.strain_hub_text_share_msg,
          strainHubStore.state.listTitle,
          localeProvider.urlForPath(shareUrl)
        )
      }
    }

  /**
   * Returns null when the state has no playlist type, in which case reload starts nothing. Every
   * branch copies filters, sort, paging and coordinate from the same state.
   */
  private fun createLoadParams(currentState: StrainHubState): GetStrainPlaylistV2Params? {
    return when (val playlistType = currentState.playlistType ?: return null) {
      is StrainPlaylistType.Category -> {
        // A blank category name means the unscoped playlist, sent as Default params.
        if (playlistType.categoryName.isBlank()) {
          GetStrainPlaylistV2Params.Default(
            filters = currentState.selectedFilters,
            sort = currentState.selectedSort,
            take = currentState.pagingContext.take,
            skip = currentState.pagingContext.skip,
            coordinate = currentState.coordinate
          )
        } else {

          // Lowercases the name and then capitalises its first character. For example, "INDICA"
          // becomes "Indica" and "hybrid mix" becomes "Hybrid mix".
          val backendCategoryName = playlistType.categoryName
            .lowercase().replaceFirstChar { firstChar ->
              if (firstChar.isLowerCase()) firstChar.titlecase() else firstChar.toString()
            }

          GetStrainPlaylistV2Params.Category(
            categoryName = backendCategoryName,
            filters = currentState.selectedFilters,
            sort = currentState.selectedSort,
            take = currentState.pagingContext.take,
            skip = currentState.pagingContext.skip,
            coordinate = currentState.coordinate
          )
        }
      }

      is StrainPlaylistType.Curated -> {
        GetStrainPlaylistV2Params.Curated(
          playlistSlug = playlistType.slug,
          filters = currentState.selectedFilters,
          sort = currentState.selectedSort,
          take = currentState.pagingContext.take,
          skip = currentState.pagingContext.skip,
          coordinate = currentState.coordinate
        )
      }
    }
  }

  /**
   * Returns one disposable that owns all three subscriptions, and the caller must dispose it. When
   * the store is already past its initial state, the type, filters and sort arguments are ignored.
   */
  fun init(
    type: StrainPlaylistType,
    filters: List<FilterOption> = emptyList(),
    sort: Sort? = null
  ): Disposable {
    return CompositeDisposable().apply {
      if (strainHubStore.state == StrainHubState.INITIAL) {
        seedInitialState(
          type = type,
          filters = filters,
          sort = sort
        )
      }

      // Keep our coordinate in sync with device.
      this += locationService.observeLocation()
        .distinctUntilChanged()
        .subscribe { location ->
          strainHubStore.dispatch(StrainHubStateActions.setCoordinate(location.latLng))
        }

      // On load params change load more strains. The seed pairs the empty state with the current
      // one, so the first load runs at once, also when the coordinate is already set.
      this += strainHubStore
        .observeState()
        .scan(
          /* initial = */ StrainHubState.INITIAL to strainHubStore.state
        ) { accu, value -> accu.second to value }
        .map {
          // Turns each pair of consecutive states into a pair of their load params. Only changes
          // that alter the params pass the filter below, so coordinate or filter edits trigger a
          // load but unrelated state changes do not.
          createLoadParams(currentState = it.first) to
            createLoadParams(currentState = it.second)
        }
        .ofType(Pair::class.java)
        .filter { it.first != it.second }
        .map {
          // Pagination is flagged only when skip grew. For example, skip 0 to 20 loads as a next
          // page, while a sort or filter change resets PagingContext, lowers skip and loads as a
          // fresh list.
          val previousParams = (it.first as GetStrainPlaylistV2Params?)
          val nextParams = (it.second as GetStrainPlaylistV2Params)

          (nextParams to ((previousParams?.skip ?: 0) < nextParams.skip))
        }
        .distinctUntilChanged { it.first }
        .flatMap { params -> strainHubCommandFactory.loadData(params.first, params.second).actions() }
        .subscribeBy(onNext = { strainHubStore.dispatch(it) })

      // Load header metadata when we get a valid playlist type and it is initial
      this += strainHubStore
        .observeState()
        .filter { state ->
          state.playlistType != null && state.metadataLoadState == LoadState.Init
        }
        .map { it.playlistType }
        .ofType(StrainPlaylistType::class.java)
        .take(1)
        .flatMap { playlistType ->
          strainHubCommandFactory
            .loadHeaderMetadata(type = playlistType)
            .actions()
        }
        .subscribeBy(onNext = { strainHubStore.dispatch(it) })
    }
  }

  /**
   * Only advances the paging context. The resulting skip change is what the load stream in init
   * fetches, so this has no effect without an active init subscription.
   */
  fun loadMore() {
    strainHubStore.dispatch { it.copy(pagingContext = it.pagingContext.nextPageContext()) }
  }

  /**
   * Loads the current params as a fresh list without going through the store's change detection.
   * When there is no playlist type, it returns an empty disposable.
   */
  fun reload(): Disposable {
    return createLoadParams(currentState = strainHubStore.state)
      ?.let { loadParams ->
        val command = strainHubCommandFactory.loadData(
          params = loadParams,
          isPaginating = false
        )

        strainHubStore.run(command = command)
      }
      ?: Disposables.empty()
  }

  fun logOpen() {
    analyticsContext.logOpen()
  }

  fun selectSort(
    sort: Sort,
    position: Int
  ) {
    // Ignores a tap on the sort already selected, and any tap while the list is not in a
    // successful load state. In both cases nothing is logged.
    if (SortMatchers.matchingIdentity(strainHubStore.state.selectedSort).invoke(sort) ||
      strainHubStore.state.loadState != LoadState.Success
    ) {
      return
    }

    analyticsContext.logSortOptionTap(
      sort = sort,
      position = position
    )

    // Both actions go in one dispatch, so the load stream sees a single param change and starts
    // from the first page.
    strainHubStore.dispatch(
      composeActions(
        StrainHubStateActions.setSelectedSort(sort),
        StrainHubStateActions.setPagingContext(PagingContext())
      )
    )
  }

  /**
   * Unlike selectSort, there is no guard here. Re-selecting the same filters on the first page
   * leaves the params equal, so no load starts.
   */
  fun selectFilters(filters: Collection<FilterOption>) {
    strainHubStore.dispatch(
      composeActions(
        StrainHubStateActions.setSelectedFilters(filters.toList()),
        StrainHubStateActions.setPagingContext(PagingContext())
      )
    )
  }

  fun selectStrain(strain: Strain) {
    navigator.navigateTo(NavigationRequest.Strain(slug = strain.slug))
  }

  fun selectShare() {
    navigator.navigateTo(NavigationRequest.Share(message = shareMessage))
  }

  /**
   * Both the "strains" category and a blank category share the root path. Any other category or
   * curated slug is appended verbatim.
   */
  private fun getShareUrl(playlistType: StrainPlaylistType?): String = when (playlistType) {
    is StrainPlaylistType.Category -> {
      if (playlistType.categoryName == "strains" || playlistType.categoryName.isBlank()) {
        "strains"
      } else {
        "strains/lists/category/${playlistType.categoryName}"
      }
    }

    is StrainPlaylistType.Curated -> {
      "strains/lists/curated/${playlistType.slug}"
    }

    else -> ""
  }

  private fun seedInitialState(
    type: StrainPlaylistType,
    filters: List<FilterOption>,
    sort: Sort?
  ) {
    // Type, filters and the optional sort are composed into a single dispatch, so observers see
    // one state change rather than several partial ones.
    val actions = mutableListOf<(StrainHubState) -> StrainHubState>(
      StrainHubStateActions.setPlaylistType(type),
      StrainHubStateActions.setSelectedFilters(filters)
    )
    sort?.let { actions += StrainHubStateActions.setSelectedSort(sort) }

    strainHubStore.dispatch(composeActions(actions))
  }
}
