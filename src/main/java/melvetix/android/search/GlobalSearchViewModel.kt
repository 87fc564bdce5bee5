/*
 * Turns typing and search submissions from the fragment into SearchStore actions, and exposes
 * filtered views of the store's state that tell the UI when to show suggestions, the intro,
 * results or a finished search. init() must be called to connect the subjects to the store and to
 * start a fetch for each new submitted query.
 */
package melvetix.android.search

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxCompletable
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.network.clients.SearchApiClient
import melvetix.android.search.store.SearchState
import melvetix.android.search.store.SearchStore
import melvetix.android.search.store.cmd.GetResultsCommand
import melvetix.android.search.store.cmd.UpdatePartialQueryAction
import melvetix.android.search.store.cmd.UpdateQueryAction
import melvetix.android.state.LoadState

class GlobalSearchViewModel(
  private val searchStore: SearchStore,
  private val searchApiClient: SearchApiClient,
  private val locationService: LocationService
) {

  /**
   * A PublishSubject drops events sent before init() subscribes.
   */
  private val typingEventSubject = PublishSubject.create<String>()
  private val searchEventSubject = PublishSubject.create<String>()

  fun init(): Disposable = CompositeDisposable().apply {
    this += observeSearchEvents()
    this += observePartialQueryEvents()
    this += searchOnQueryChange()
  }

  fun observePartialQueryChange(): Observable<SearchState> = searchStore
    .observeState().asObservable()
    .distinctUntilChanged { state -> state.partialQuery }
    .filter { state -> state.partialQuery.isNotEmpty() }

  fun observeEmptyStateOnPartialQueryChange(): Observable<SearchState> = searchStore
    .observeState().asObservable()
    .distinctUntilChanged { state -> state.submittedQuery to state.partialQuery }
    .filter { state -> state.submittedQuery.isEmpty() && state.partialQuery.isEmpty() }

  fun observeQueryChange(): Observable<SearchState> = searchStore
    .observeState().asObservable()
    .distinctUntilChanged { state -> state.submittedQuery }
    .skip(1)
    .filter { state -> state.submittedQuery.isNotEmpty() }

  fun observeSearchCompleted(): Observable<SearchState> = searchStore
    .observeState().asObservable()
    .distinctUntilChanged { state -> state.resultLoadState }
    .filter { state -> state.resultLoadState == LoadState.Success }

  fun onTextChange(text: String) {
    typingEventSubject.onNext(text)
  }

  fun onSearchEventChange(text: String) {
    searchEventSubject.onNext(text)
  }

  /**
   * Reads the current location at call time and hands the submitted query, that location and the
   * API client to the store as one GetResultsCommand.
   */
  private fun searchQuery(searchState: SearchState) = rxCompletable { searchStore.run(
    GetResultsCommand(
      searchState.submittedQuery,
      locationService.getCurrentLocation().latLng,
      searchApiClient
    )
  ) }.subscribe()

  private fun observePartialQueryEvents(): Disposable {
    return typingEventSubject
      .filter { text -> text != searchStore.state.submittedQuery || text.isEmpty() }
      .map(::UpdatePartialQueryAction)
      .subscribe({ searchStore.updateState(it) }, {})
  }

  private fun observeSearchEvents(): Disposable {
    return searchEventSubject
      .map(::UpdateQueryAction)
      .subscribe({ searchStore.updateState(it) }, {})
  }

  private fun searchOnQueryChange(): Disposable {
    return observeQueryChange().subscribe { searchState ->
      searchQuery(searchState)
    }
  }
}
